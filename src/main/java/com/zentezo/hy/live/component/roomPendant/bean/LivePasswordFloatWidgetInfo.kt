/*
 * Maps a protocol password floating-widget message onto a mutable holder of portrait, URL,
 * password ID, effective time and action. Each field is copied only when the message says it is
 * present. A missing portrait, URL or action stays null, a missing password ID stays an empty
 * string, and a missing effective time stays 0, so callers must handle both null and empty values.
 */
package com.zentezo.hy.live.component.roomPendant.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LivePasswordFloatWidgetInfo {

    companion object {

        @JvmStatic
        fun parse(passwordFloatWidget: LZModelsPtlbuf.structPasswordFloatWidget): LivePasswordFloatWidgetInfo {
            val passwordFloatWidgetInfo = LivePasswordFloatWidgetInfo()
            if (passwordFloatWidget.hasPortrait()) {
                passwordFloatWidgetInfo.portrait = passwordFloatWidget.portrait
            }
            if (passwordFloatWidget.hasUrl()) {
                passwordFloatWidgetInfo.url = passwordFloatWidget.url
            }
            if (passwordFloatWidget.hasPasswordId()) {
                passwordFloatWidgetInfo.passwordId = passwordFloatWidget.passwordId
            }
            if (passwordFloatWidget.hasEffectiveTime()) {
                passwordFloatWidgetInfo.effectiveTime = passwordFloatWidget.effectiveTime
            }
            if (passwordFloatWidget.hasAction()) {
                passwordFloatWidgetInfo.action = passwordFloatWidget.action
            }
            return passwordFloatWidgetInfo
        }

    }
    //头像
    var portrait: String? = null
    //链接
    var url: String? = null
    // 口令ID
    var passwordId: String = ""
        set(value) {
            field = value
        }
    // 口令有效时间
    var effectiveTime: Int = 0
    var action: String? = null

}
