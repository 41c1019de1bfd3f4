// Stand-in for the Mob ShareSDK (service not rebuilt): name of the WeChat moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
