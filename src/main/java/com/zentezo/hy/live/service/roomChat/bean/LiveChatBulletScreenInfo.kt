/*
 * Holds what the chat input needs for bullet-screen sending: a remaining count, a permission code,
 * hint text, and the popup text, button label and action used when permission is missing. The
 * string fields start as empty strings rather than null, and the permission starts at DEFAULT (0).
 */
package com.zentezo.hy.live.service.roomChat.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LiveChatBulletScreenInfo {
    //剩余次数
    var count: Int = 0
    //权限
    @LiveBulletScreenPermission
    var bulletScreenPermission: Int = LiveBulletScreenPermission.DEFAULT
    //输入框里面的提示文案
    var hintText: String? = ""

    //没有权限时，权限弹窗弹出的提示文本
    var popupTips: String? = ""
    //按钮的文本
    var popupConfirmButtonText: String? = ""
    //按钮点击后的交互
    var action: String? = ""

    /**
     * With SOURCE retention the annotation only guides lint checks and is dropped from compiled
     * code, so at runtime bulletScreenPermission is a plain Int that can hold any value.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [LiveBulletScreenPermission.DEFAULT, LiveBulletScreenPermission.HAS_PERMISSION, LiveBulletScreenPermission.NOT_PERMISSION])
    annotation class LiveBulletScreenPermission {

        companion object {
            /**
             * 默认
             */
            const val DEFAULT = 0
            /**
             * 有权限
             */
            const val HAS_PERMISSION = 1
            /**
             * 没有权限
             */
            const val NOT_PERMISSION = 2

        }
    }
}
