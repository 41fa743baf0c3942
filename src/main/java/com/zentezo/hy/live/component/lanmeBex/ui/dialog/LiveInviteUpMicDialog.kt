/*
 * Fills an invite-onto-the-mic dialog from inviteInfo with the inviter's name, portrait and age.
 * showDialog binds the views and wires both buttons. For a positive windowCloseTime it schedules
 * autoDismiss on the root view before showing. Every way of closing goes through the overridden
 * dismiss, which removes that pending runnable.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveRoomDaldeVoInfoResponse
import com.zentezo.hy.live.service.lanmeBex.event.LiveReceiveInviteUpMicEvent
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogInviteUpMicDialogBinding

/**
 * 邀请上麦弹窗: shows who invites the user onto the mic. Accepting posts
 * LiveReceiveInviteUpMicEvent, on which the room goes up the mic; the dialog closes by itself
 * after the invite's windowCloseTime (seconds) when that is positive.
 */
class LiveInviteUpMicDialog(val activity: FragmentActivity, val inviteInfo: LiveRoomDaldeVoInfoResponse) : Dialog(activity) {

    private val binding = LiveDialogInviteUpMicDialogBinding.inflate(LayoutInflater.from(activity))

    /**
     * One shared instance, so the runnable posted in showDialog is the same one dismiss removes.
     */
    private val autoDismiss = Runnable { dismiss() }

    init {
        setContentView(binding.root)
    }

    fun showDialog() {
        inviteInfo.user?.let { user ->
            binding.tvNickname.text = user.name
            LZImageLoader.getInstance().displayImage(user.portrait.thumb.file, binding.ivPortrait)
            if (user.age > 0) {
                binding.tvAge.text = user.age.toString()
            } else {
                // Without an age the whole gender and age row is hidden, not just the age text.
                binding.llGenderAge.visibility = View.GONE
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.hlbSureBtn.setOnClickListener {
            LiveReceiveInviteUpMicEvent.post()
            dismiss()
        }
        if (inviteInfo.windowCloseTime > 0) {
            // windowCloseTime is in seconds; for example, 5 posts the dismiss 5000 ms later.
            binding.root.postDelayed(autoDismiss, inviteInfo.windowCloseTime * 1000L)
        }
        show()
    }

    override fun dismiss() {
        binding.root.removeCallbacks(autoDismiss)
        super.dismiss()
    }
}
