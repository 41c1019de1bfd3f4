// Stand-in for the Qiyu customer-service SDK (service not rebuilt): notification settings (none used).
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
