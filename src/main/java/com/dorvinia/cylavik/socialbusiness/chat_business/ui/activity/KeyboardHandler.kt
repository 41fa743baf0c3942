/*
 * Receives messages on the thread of the given Looper and passes keyboard expansion changes to the
 * chat activity. Messages with any other what code only reach the base Handler.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class KeyboardHandler(
    private val activity: TrendSquarePrivateChatActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        MethodTracer.begin(112081)

        super.handleMessage(msg)

        // 8: 键盘展开状态变化，obj 为展开状态
        if (msg.what == 8) {
            // The obj of a what-8 message must be a non-null Boolean, or this cast throws.
            activity.setKeyBoardExpanded(msg.obj as Boolean)
        }

        MethodTracer.end(112081)
    }
}
