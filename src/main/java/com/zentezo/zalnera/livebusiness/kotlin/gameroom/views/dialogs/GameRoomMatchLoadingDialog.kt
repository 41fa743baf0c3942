/*
 * Shows a match-loading animation that closes itself three seconds after the dialog is created.
 * Every dismissal, whether timed or started elsewhere, runs the dismiss listener, which calls
 * onFinish.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.zentezo.hy.basic.resx.PPResxManager
import com.dorvinia.cylavik.livebusiness.R
import kotlinx.android.synthetic.main.dialog_match_game_room_loading.*

/**
 * 匹配动画view
 */
class GameRoomMatchLoadingDialog(context: Context) : Dialog(context, R.style.CommonDialogNoBackground) {

    interface OnFinishListenter {
        fun onFinish()
    }

    // May stay null. The dialog then closes without notifying anyone.
    var onFinishListenter: OnFinishListenter? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_match_game_room_loading)
        PPResxManager.loadSvga(mSVGAImageView, "key_svga_match_loading")

        // The delay is 3 * 1000 ms, counted from onCreate rather than from when the animation
        // starts.
        mSVGAImageView?.postDelayed({
            if (mSVGAImageView != null && mSVGAImageView.a()) {
                mSVGAImageView.d()
                mSVGAImageView.clearsAfterStop
            }
            dismiss()
        }, 3 * 1000)

        // The listener is registered in onCreate, so it only covers dismissals after creation, the
        // timed one included.
        setOnDismissListener {
            if (mSVGAImageView != null && mSVGAImageView.a()) {
                mSVGAImageView.d()
                mSVGAImageView.clearsAfterStop
            }
            onFinishListenter?.onFinish()
        }
    }
}
