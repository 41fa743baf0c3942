package com.zentezo.heiye.home.privacy.bean

/**
 * 隐私协议更新弹窗数据: the dialog's title and content, and when the update took effect (ms; 0 when
 * unknown). The dialog shows when startTime is later than the user's last agreement.
 */
class HomePrivacyUpdateAlertBean {
    var title: String? = null
    var content: String? = null
    var startTime: Long = 0L
}
