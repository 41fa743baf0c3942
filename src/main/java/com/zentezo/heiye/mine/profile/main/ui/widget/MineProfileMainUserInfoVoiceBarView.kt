/*
 * Shows and drives one user's voice bar: bindVoice stores the user id and voice, and refreshView
 * picks one of three looks from them. Taps lead either to togglePlay or to the edit dialog,
 * depending on whether a voice exists and whether the viewer owns it. togglePlay starts playback
 * through CommonVoicePlayManager and, for other users' voices, a ValueAnimator that widens a
 * progress mask. stopPlayback undoes both and is reached from a second tap, the playback
 * completion callback, the animator's end or detaching. Delete and upload events from the voice
 * editor replace voiceMedia and redraw.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewUserInfoVoiceBarBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.ui.view.EditVoiceDialogActivity
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import user.media.LocalFileInfo
import user.media.PlayerMediaHolder
import app.event2.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Voice bar on a profile. The profile owner taps it to record or edit a voice, and other users tap
 * it to play. It subscribes to the event bus when built or attached and unsubscribes when detached.
 */
class MineProfileMainUserInfoVoiceBarView(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {
    /**
     * Null means the user has no voice; this decides both the icon tap route and the refreshView
     * branch.
     */
    private var voiceMedia: PlayerCommonMedia? = null
    private val binding: MineProfileMainViewUserInfoVoiceBarBinding
    /**
     * Holds the last animator started so stopPlayback can cancel it; it is never cleared back to
     * null.
     */
    private var durationAnimator: ValueAnimator? = null
    /**
     * Set true when a tap starts playback; set false in stopPlayback and in the delete handler.
     */
    private var playing = false
    /**
     * Stays -1 until bindVoice, so before binding isOwnVoice is true only if the session uid is
     * also -1.
     */
    private var userId: Long = -1

    init {
        this.binding = MineProfileMainViewUserInfoVoiceBarBinding.inflate(LayoutInflater.from(context), this)
        this.userId = -1L
        // Registering at construction lets editor events reach the view before it is first
        // attached.
        EventBusHelper.register2(this)
        initListeners()
    }

    /**
     * openEditVoiceDialog opens the editor only when this returns true; the cast to Activity is
     * preceded there by a BaseActivity check.
     */
    private fun checkRecordPermission(): Boolean {
        MethodTracer.onMethodEnter(27961)
        // Asks for recording and storage permissions with request code 1010
        val requestPermissionsIfNeeded = PermissionUtil.requestPermission(
            getContext() as Activity,
            1010,
            PermissionUtil.PermissionEnum.RECORD,
            PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE
        )
        MethodTracer.onMethodExit(27961)
        return requestPermissionsIfNeeded
    }

    private fun initListeners() {
        MethodTracer.onMethodEnter(27955)
        // Icon tap: with a voice it plays or stops, even for the owner; with no voice it opens the
        // editor.
        binding.ivVoice.limitClick {
            MethodTracer.onMethodEnter(27949)
            if (this.voiceMedia != null) {
                this.togglePlay()
            } else {
                this.openEditVoiceDialog()
            }
            MethodTracer.onMethodExit(27949)
        }
        // Root tap: the owner always edits, others toggle playback; a non-owner with no voice
        // never gets here because refreshView hides the bar.
        binding.clRootView.limitClick {
            MethodTracer.onMethodEnter(27951)
            if (this.isOwnVoice()) {
                this.openEditVoiceDialog()
            } else {
                this.togglePlay()
            }
            MethodTracer.onMethodExit(27951)
        }
        MethodTracer.onMethodExit(27955)
    }

    private fun openEditVoiceDialog() {
        MethodTracer.onMethodEnter(27960)
        val liveService: ILiveCommonModuleService? = LiveService.liveCommonModuleService
        // Editing the voice is refused with a toast while the user is live.
        if (liveService != null && liveService.isLiving()) {
            toastShort(getString(R.string.edit_record_open_live_error_tip))
            MethodTracer.onMethodExit(27960)
            return
        }

        // The BaseActivity check guards the cast below; if permissions are not yet granted, no
        // dialog opens on this tap.
        if (getContext() is BaseActivity && checkRecordPermission()) {
            val activity = getContext() as BaseActivity

            val voiceMedia = this.voiceMedia
            // An existing voice is handed to the editor only when its URL is non-empty; otherwise
            // the editor opens empty for a new recording.
            if (voiceMedia != null && !voiceMedia.url.isEmpty()) {
                EditVoiceDialogActivity.Companion.show(activity, voiceMedia)
            } else {
                EditVoiceDialogActivity.Companion.show(activity)
            }
        }
        MethodTracer.onMethodExit(27960)
    }

    /**
     * The animator's current int value becomes the mask width in pixels on every frame.
     */
    private fun updateWidth(valueAnimator: ValueAnimator) {
        MethodTracer.onMethodEnter(27967)
        this.binding.viewProgressMask.setVisible()
        val layoutParams = this.binding.viewProgressMask.getLayoutParams()
        layoutParams.width = valueAnimator.getAnimatedValue() as Int
        this.binding.viewProgressMask.setLayoutParams(layoutParams)
        MethodTracer.onMethodExit(27967)
    }

    /**
     * Can run several times for one playback, since the tap, the completion callback and the
     * animator end all call it; each run leaves the same idle UI.
     */
    private fun stopPlayback() {
        MethodTracer.onMethodEnter(27962)
        CommonVoicePlayManager.get().resetState()
        this.playing = false
        if (this.durationAnimator != null) {
            this.durationAnimator!!.cancel()
        }
        val layoutParams = this.binding.viewProgressMask.getLayoutParams()
        layoutParams.width = 0
        this.binding.viewProgressMask.setLayoutParams(layoutParams)
        this.binding.viewProgressMask.setGone()
        // The owner sees the edit prompt, others see the duration, for example 15 gives "15s", or
        // "0s" with no voice.
        this.binding.tvVoiceDesc.setText(
            if (this.isOwnVoice()) R.string.mine_profile_main_voice_edit.string() else (if (this.voiceMedia != null) "${this.voiceMedia!!.duration}s" else "0s")
        )
        this.binding.ivVoice.setImageResource(R.drawable.mine_profile_main_img_voice_listen_widget_play_bg)
        MethodTracer.onMethodExit(27962)
    }

    fun togglePlay() {
        MethodTracer.onMethodEnter(27956)
        if (this.playing) {
            this.stopPlayback()
        } else {
            // The icon switches to stop before playback begins.
            this.playing = true
            this.binding.ivVoice.setImageResource(R.drawable.mine_profile_main_img_voice_listen_widget_stop_bg)
            val voiceMedia = this.voiceMedia
            if (voiceMedia != null) {
                // The progress mask only runs for other users' voice
                if (!this.isOwnVoice()) {
                    this.startDurationAnimation(voiceMedia.duration.toLong())
                }
                // When playback completes, the callback resets the bar through stopPlayback.
                CommonVoicePlayManager.get().playNonSeekable(
                    getContext(), voiceMedia.url, voiceMedia.duration, { this.stopPlayback() })
            }
        }
        // Reported after the state change, so the label names the new state: "play" after
        // starting, "stop" after stopping.
        MineProfileMainLanvoTixService.get().reportMineProfileMainVoiceBarAppClick(
            this.userId,
            if (this.playing) "play" else "stop"
        )
        MethodTracer.onMethodExit(27956)
    }

    fun isOwnVoice(): Boolean {
        MethodTracer.onMethodEnter(27959)
        // The viewer owns this bar when the session uid equals the bound userId.
        val own: Boolean =
            SessionManager.getSessionHelper().getSessionUid() == this.userId
        MethodTracer.onMethodExit(27959)
        return own
    }

    fun refreshView() {
        MethodTracer.onMethodEnter(27958)
        // A voice shows play icon and label; no voice but owner shows the record prompt; no voice
        // for another user hides the bar.
        if (this.voiceMedia != null) {
            setVisible()
            this.binding.ivVoice.setImageResource(R.drawable.mine_profile_main_img_voice_listen_widget_play_bg)
            this.binding.tvVoiceDesc.setText(
                if (this.isOwnVoice()) R.string.mine_profile_main_voice_edit.string() else this.voiceMedia!!.duration.toString() + "s"
            )
        } else if (this.isOwnVoice()) {
            setVisible()
            this.binding.ivVoice.setImageResource(R.drawable.mine_profile_main_img_tips_record)
            this.binding.tvVoiceDesc.setText(R.string.mine_profile_main_voice_record.string())
        } else {
            setGone()
        }
        MethodTracer.onMethodExit(27958)
    }

    /**
     * Must be called before taps mean anything, because userId decides ownership and voiceMedia
     * decides what plays.
     */
    fun bindVoice(userId: Long, voiceMedia: PlayerCommonMedia?) {
        MethodTracer.onMethodEnter(27963)
        this.userId = userId
        this.voiceMedia = voiceMedia
        this.refreshView()
        MethodTracer.onMethodExit(27963)
    }

    fun startDurationAnimation(duration: Long) {
        MethodTracer.onMethodEnter(27957)
        // Grows the progress mask from 0 to the full width over the voice duration in seconds
        val animator = ValueAnimator.ofInt(0, width)
        animator.setDuration(duration * 1000)
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator ->
            this.updateWidth(
                valueAnimator
            )
        })
        // When the animation ends, the playback UI is reset, so the full mask and the stop
        // coincide.
        animator.addListener(animationEnd = { _: Animator? -> this.stopPlayback() })
        animator.start()
        this.durationAnimator = animator
        MethodTracer.onMethodExit(27957)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching unregisters, so reattaching must register again to keep receiving editor
        // events.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.onMethodEnter(27964)
        super.onDetachedFromWindow()
        // The player is reset and the bar returned to idle so no sound outlives the view.
        CommonVoicePlayManager.get().handleReset()
        EventBusHelper.unregister2(this)
        this.stopPlayback()
        MethodTracer.onMethodExit(27964)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditVoiceDeleteEvent(event: PlayerMediaHolder?) {
        MethodTracer.onMethodEnter(27965)
        // After deletion the owner sees the record prompt and other users' bars are hidden.
        this.playing = false
        CommonVoicePlayManager.get().resetState()
        this.voiceMedia = null
        this.refreshView()
        MethodTracer.onMethodExit(27965)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditVoiceUploadSuccessEvent(event: LocalFileInfo) {
        MethodTracer.onMethodEnter(27966)
        // Events with an empty local path are ignored; otherwise the local file becomes the
        // playable URL, with its duration truncated to Int.
        if (!TextUtils.isEmpty(event.localPath)) {
            val media = PlayerCommonMedia()
            media.url = event.localPath
            media.duration = event.duration.toInt()
            this.voiceMedia = media
            this.refreshView()
        }
        MethodTracer.onMethodExit(27966)
    }
}
