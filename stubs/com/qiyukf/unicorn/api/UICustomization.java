// Stand-in for the Qiyu customer-service SDK (service not rebuilt): chat UI settings.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    public float textMsgSize;
    public float inputTextSize;
    public float tipsTextSize;
}
