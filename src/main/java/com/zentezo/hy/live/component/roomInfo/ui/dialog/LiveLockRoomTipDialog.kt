/*
 * Shows the lock-room tip as a dialog wrapped in a SafeDialog and plays an SVGA animation inside
 * it. show() builds and shows the wrapper, then stores it in the shared safeDialog field.
 * LockRoomTipCallback dismisses that stored wrapper when the animation finishes.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.svga.SVGATipView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog

/**
 * 上锁房间提示弹窗
 */
@StabilityInferred(parameters = 1)
class LiveLockRoomTipDialog(context: BaseActivity) : Dialog(context, R.style.CommonDialog) {

    companion object {
        /**
         * Holds only one reference, and each show() call replaces it. Reading it before any show()
         * throws UninitializedPropertyAccessException.
         */
        internal lateinit var safeDialog: SafeDialog

        /**
         * 展示
         */
        @JvmStatic
        fun show(context: BaseActivity) {
            val dialog = SafeDialog(
                context,
                LiveLockRoomTipDialog(context)
            )
            dialog.show()
            safeDialog = dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_lock_room_tip_dialog)
        // Must run after setContentView, because findViewById can only find the player once the
        // layout has been set.
        initViews()
    }

    private fun initViews() {
        window?.setBackgroundDrawableResource(R.drawable.common_shape_000000_70_radius_8_bg)
        val svgaPlayer = findViewById<SVGATipView>(R.id.svgaTipView)
        svgaPlayer.playSvga("svga/live_room_info_lock_room.svga", LockRoomTipCallback())
    }
}
