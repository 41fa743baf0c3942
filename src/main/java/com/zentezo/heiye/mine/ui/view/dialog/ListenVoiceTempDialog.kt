/*
 * Plays a randomly chosen voice sample in a dialog, with a countdown label, a progress bar and a
 * wave animation. onCreate fills mediaList from UserAuthHelper, picks one entry and binds it.
 * Clicks route through companion functions into togglePlayback, pausePlayback and refreshMedia.
 * The player reports back through PlaybackListener, whose callbacks reach startWave, resetToIdle
 * and updateRemainingTime, so the UI follows player events rather than the clicks. Dismissing runs
 * release, which detaches the listener and frees the player and the animator.
 */
package com.zentezo.heiye.mine.ui.view.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserDialogTryListenerVoiceViewBinding
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.common.utils.voice.ForwardingMediaController
import shape.ShapeUtils
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils as ResUtils
import effect2.EffectState

class ListenVoiceTempDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private lateinit var binding: UserDialogTryListenerVoiceViewBinding

    /**
     * Created on first access; attaching the listener here routes every player event to this
     * dialog until release clears it.
     */
    private val playerLazy = lazy { ForwardingMediaController(this@ListenVoiceTempDialog.context).apply { mMediaListener = PlaybackListener(this@ListenVoiceTempDialog) } }

    private val player: ForwardingMediaController
        get() {
            return playerLazy.value
        }

    private val animatorLazy = lazy {
        // Drives the progress bar from 0 to 1000 over the duration that startWave sets.
        ValueAnimator.ofInt(0, 1000).also { valueAnimator ->
            valueAnimator.addUpdateListener {
                dispatchWaveProgress(this, it.animatedValue as Int)
            }
        }
    }

    private val animator: ValueAnimator
        get() {
            return animatorLazy.value
        }

    private val waveSvgaPath = "svga/voice_listen_widget_wave.svga"

    private val mediaList = mutableListOf<PlayerCommonMedia>()

    var currentMedia: PlayerCommonMedia? = null

    init {
        // Registered in init so release runs on every dismiss, including the close button path.
        setOnDismissListener { handleDismiss(this, it) }
    }

    private fun pickRandomMedia(): PlayerCommonMedia? {
        return if (mediaList.isNotEmpty()) {
            // Math.random is below 1, so the index falls between 0 and size - 1; with three items,
            // 0.7 gives index 2.
            val random = (Math.random() * mediaList.size).toInt()
            if (random >= 0 && random < mediaList.size) {
                mediaList[random]
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserDialogTryListenerVoiceViewBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            ShapeUtils.getShape(0)
                .cornerRadius(12f)
                .solidColor("#ffffff")
                .into(findViewById<RelativeLayout>(R.id.flTryVoiceDialogBg))
        }
        setContentView(binding.root)
        // Back presses and outside touches do not dismiss the dialog; closeVoiceView does.
        setCancelable(false)
        binding.switchOthersLayout.setOnClickListener { onPlayClick(this, it) }
        binding.voicePbLayout.setOnClickListener { onToggleClick(this, it) }
        binding.closeVoiceView.setOnClickListener { onCloseClick(this, it) }
        mediaList.addAll(UserAuthHelper.get().getAuthList())
        refreshMedia()
        bindMedia()
    }

    private fun release() {
        player.mMediaListener = null
        player.reset()
        player.onDestroy()
        animator.removeAllListeners()
        animator.cancel()
    }

    private fun updateRemainingTime(position: Long, duration: Long) {
        // Both zero is treated as no data and shows 0. Otherwise the difference is divided by 1000
        // and truncated: duration 15800, position 3200 gives 12600, shown as 12.
        val remaining = if (position == 0L && duration == 0L) {
            0
        } else {
            (Math.rint((duration - position).toDouble()) / 1000).toInt()
        }
        binding.voiceTimeView.text = remaining.toString()
    }

    private fun refreshMedia() {
        val media = pickRandomMedia()
        if (media != null) {
            currentMedia = media
        }
    }

    private fun setWaveProgress(i: Int) {
        binding.voiceProgressBar.progress = i
    }

    private fun bindMedia(autoPlay: Boolean = false) {
        currentMedia?.let { media ->
            with(binding) {
                // The label starts from the stored duration; startWave scales the same value by
                // 1000 for the animator.
                voiceTimeView.text = media.duration.toString()
                playVoiceEffectView.background = ResUtils.getDrawable(R.drawable.common_ic_voice_listen_wave)
                setWaveProgress(0)
                if (autoPlay) {
                    // Auto-play goes through the same click handler as a user tap, so
                    // togglePlayback decides whether to start.
                    binding.voicePbLayout.performClick()
                }
            }
        }
    }

    private fun togglePlayback() {
        // A playing player is paused instead. Otherwise the current URL is set up and started, and
        // nothing happens if no media is bound.
        if (player.isNotNull() && player.isPlaying()) {
            pausePlayback()
            return
        }
        currentMedia?.let {
            player.setUp(it.url)
            player.start()
        }
    }

    /**
     * Called from the player's onStart, not from the click, so the wave and the animator begin
     * only once playback begins.
     */
    private fun startWave() {
        currentMedia?.let { media ->
            with(binding) {
                tryListenerVoiceIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.common_bg_voice_listen_widget_stop))
                playVoiceEffectView.background = null
                playVoiceEffectView.playAnim(effect2.EffectState(waveSvgaPath).apply {
                    pending = true
                    clearRepeatCount()
                })
                // A 15 second sample animates the progress bar over 15000 ms, after a 100 ms
                // delay.
                animator.setDuration(media.duration * 1000L)
                animator.setStartDelay(100)
                animator.start()
            }
        }
    }

    private fun pausePlayback() {
        // Resetting the player triggers onReset, which reaches resetToIdle through the listener;
        // when nothing plays, the UI is reset directly.
        if (player.isPlaying()) {
            player.reset()
        } else {
            resetToIdle()
        }
    }

    private fun resetToIdle() {
        if (animator.isRunning()) {
            animator.cancel()
        }
        if (binding.playVoiceEffectView.isRunning()) {
            binding.playVoiceEffectView.stopAnim()
        }
        binding.tryListenerVoiceIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.common_bg_voice_listen_widget_play))
        bindMedia()
    }

    companion object {
        internal fun handleDismiss(dialog: ListenVoiceTempDialog, di: DialogInterface?) {
            dialog.release()
        }

        internal fun dispatchProgress(dialog: ListenVoiceTempDialog, position: Long, duration: Long) {
            dialog.updateRemainingTime(position, duration)
        }

        internal fun dispatchWaveProgress(dialog: ListenVoiceTempDialog, i: Int) {
            dialog.setWaveProgress(i)
        }

        internal fun dispatchStart(dialog: ListenVoiceTempDialog) {
            dialog.startWave()
        }

        internal fun dispatchStop(dialog: ListenVoiceTempDialog) {
            dialog.resetToIdle()
        }

        /**
         * Stops the current sample, picks a random one and auto-plays it; the pick may return the
         * same entry.
         */
        internal fun onPlayClick(dialog: ListenVoiceTempDialog, view: View) {
            dialog.pausePlayback()
            dialog.refreshMedia()
            dialog.bindMedia(true)
        }

        internal fun onToggleClick(dialog: ListenVoiceTempDialog, view: View) {
            dialog.togglePlayback()
        }

        internal fun onCloseClick(dialog: ListenVoiceTempDialog, view: View) {
            dialog.dismiss()
        }
    }
}
