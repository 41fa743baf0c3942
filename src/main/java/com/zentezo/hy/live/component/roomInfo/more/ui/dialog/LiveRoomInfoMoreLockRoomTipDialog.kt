/*
 * Shows a dialog that plays the lock-room SVGA animation as soon as it is created, and closes it
 * when the animation ends or reports an error. show builds the dialog, links it to a DialogHolder
 * and stores that holder in a companion field, and the animation listener dismisses through that
 * field. On detach, the dialog clears the field only if it still points to this dialog's own
 * holder.
 */
package com.zentezo.hy.live.component.roomInfo.more.ui.dialog

import android.app.Dialog
import android.os.Bundle
import app.dialog.DialogHolder
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import effect2.EffectState

/**
 * 直播间更多弹框，锁房提示弹框，播放锁房动画
 */
class LiveRoomInfoMoreLockRoomTipDialog(context: BaseActivity) :
    Dialog(context, R.style.CommonDialog) {

    companion object {

        /**
         * Holds the most recently shown dialog while it is attached. The animation listener
         * dismisses through it.
         */
        private var safeDialog: DialogHolder? = null

        @JvmStatic
        fun show(context: BaseActivity) {
            val dialog = LiveRoomInfoMoreLockRoomTipDialog(context)
            // The holder is set on the dialog before showDialog, so the identity check on detach
            // can match it.
            safeDialog = DialogHolder(context, dialog).also { dialog.holder = it }.apply {
                showDialog()
            }
        }
    }

    private class AnimListener : WalrusAnimListener {

        override fun onAnimationStart() {
            super.onAnimationStart()
        }

        override fun onError(message: String) {
            super.onError(message)
            safeDialog?.dismissDialog()
        }

        override fun onAnimationEnd() {
            safeDialog?.dismissDialog()
        }

        override fun onAnimationCancel() {
            super.onAnimationCancel()
        }
    }

    private var holder: DialogHolder? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The identity check stops an older dialog that detaches late from clearing a newer
        // dialog's holder.
        if (safeDialog === holder) {
            safeDialog = null
        }
        holder = null
    }

    /**
     * 播放锁房动画
     */
    fun playLockAnim() {
        window?.setBackgroundDrawableResource(R.drawable.common_shape_000000_70_radius_8_bg)
        findViewById<HYEffectView>(R.id.hyEffectViewLockRoom).apply {
            setAnimListener(AnimListener())
        }.playAnim(
            EffectState("svga/live_room_info_lock_room.svga").apply {
                setPending(true)
                setRepeatCount(1)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_room_info_more_dialog_lock_room_tip)
        // This runs after setContentView because playLockAnim looks up the effect view in that
        // layout.
        playLockAnim()
    }
}
