/*
 * A bottom dialog that invites a user to take a mic seat. It shows the user's avatar with a wave
 * effect and a name prefixed by their seat number. A tap on the apply area is routed to a click
 * listener held by LiveNewUserApplyMicHelper, then an analytics event is reported and the dialog
 * closes. mBinding is assigned in createCustomView, so onContentViewCreated relies on that having
 * run first.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog

import app.analytics2.AnalyticsReporter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.ui.dialogs.NewSimpleBottomDialog
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogNewUserApplyMicBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import effect2.EffectState

class LiveNewUserApplyMicDialog constructor(val activity: FragmentActivity, val liveUser: LiveUser) : NewSimpleBottomDialog(activity, R.style.EnlargeDialogTheme) {

    lateinit var mBinding: LiveDialogNewUserApplyMicBinding

    override fun createCustomView(): View {
        mBinding = LiveDialogNewUserApplyMicBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.live_dialog_new_user_apply_mic
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    override fun onContentViewCreated(contentView: View) {
        mBinding.avatarWaveView.run {
            var state = EffectState("key_svga_live_invite_to_line").apply {
                isPending = true
                clearRepeatCount()
            }
            playAnim(state)
        }
        val options = ImageLoaderOptions.Builder()
            .setPlaceholderResId(R.anim.base_anim_load_img)
            .enableCrossFade()
            .enableFitCenter()
            .setErrorResId(R.drawable.base_default_user_cover)
            .setFallbackResId(R.drawable.base_default_user_cover)
            .build()
        LZImageLoader.getInstance()
            .displayImage(liveUser.portrait ?: "", mBinding.portraitImage, options)
        var wheat = ""
        var seat = LiveRoomSeatManager.getInstance().getSeatByUserId(liveUser.id)
        if (seat != null) {
            // Seat numbers are zero-based, so seat 0 is shown as mic 1. A user with no seat gets
            // no prefix and only their name.
            val id = seat.seat + 1
            wheat = "${id}号麦 "
        }
        mBinding.nameText.text = wheat + liveUser.name
        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
        mBinding.applyLayout.setOnClickListener {
            // If the helper's reference or the object it holds is null, no listener is called, but
            // the event is still reported and the dialog still closes.
            val reference = LiveNewUserApplyMicHelper.dialogRef
            if (reference != null) {
                val targetListener =
                    reference.get() as View.OnClickListener?
                targetListener?.onClick(it)
            }
            AnalyticsReporter.trackAppClick(
                "申请上麦",
                "邀请上麦弹窗",
                toUserId = SessionManager.getSessionHelper().getSessionUid().toString()
            )
            dismiss()
        }

    }

}
