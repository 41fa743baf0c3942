/*
 * A voice clip control that plays one user's audio through a private AudioController subclass. It
 * switches the play and stop icons and a wave animation by gender and playback state. bindData
 * must run before a tap does anything, because it installs the click and media listeners and loads
 * the url. Playback state lives on the shared CPRoomUserInfo as isPlaying, which updatePlayIcon
 * reads, and it is reported through the listener from setClickPlayStatusListener. Remote live
 * audio is muted on start and unmuted on completion or reset.
 */
package com.zentezo.heiye.home.livehome.views

import android.content.Context
import com.zentezo.hy.basic.ext.quickVisible
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeViewCpRoomVoiceBinding
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.utils.MediaListenerAdapter
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import svga.SvgaPlayHelper

import model.CPRoomUserInfo

class HomeCPRoomVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    var binding: HomeViewCpRoomVoiceBinding
    var data: CPRoomUserInfo? = null
    /**
     * Holds a single listener, replaced by each setter call, which receives the play state and
     * gender on start, completion and reset.
     */
    private var playStatusListener : ((isPlaying:Boolean, gender:Int) -> Unit)? = null

    /**
     * Created on first access, which can also come from resetIfPlaying.
     */
    private val voicePlayer by lazy { VoicePlayer(context) }


    init {
        binding = HomeViewCpRoomVoiceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both listeners capture the data passed here, so each bindData call replaces them with ones
     * bound to the new user.
     */
    private fun initListener(data: CPRoomUserInfo) {
        binding.ivBgVoice.onClick {
            if (voicePlayer.isPlaying) {
                stopPlayback(data)
            } else {
                startPlayback(data)
            }
        }

        voicePlayer.setMediaListener(object : MediaListenerAdapter() {
            // Completion also unmutes remote audio directly, even in mini state, which onReset
            // does not do.
            override fun onAutoCompletion() {
                super.onAutoCompletion()
                playStatusListener?.invoke(false, data.gender)
                stopPlayback(data)
                muteRemoteAudio(false)
                ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(false)
            }

            // Unmutes only through muteRemoteAudio, so in mini state remote audio is left
            // unchanged.
            override fun onReset() {
                super.onReset()
                playStatusListener?.invoke(false, data.gender)
                stopPlayback(data)
                muteRemoteAudio(false)
            }

            override fun onStart() {
                super.onStart()
                playStatusListener?.invoke(true, data.gender)
                muteRemoteAudio(true)
            }
        })
    }

    /**
     * Acts only when isNoMiniState returns false; otherwise the call does nothing.
     */
    fun muteRemoteAudio(shouldMute:Boolean){
        if (!BasicLiveStateUtils.isNoMiniState()) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(shouldMute)
        }
    }

    /**
     * updatePlayIcon shows the stored isPlaying state. setUp is called only when mediaInfo is
     * present, so a null mediaInfo loads no new source.
     */
    fun bindData(data: CPRoomUserInfo) {
        this.data = data
        initListener(data)
        updatePlayIcon(data)
        data.mediaInfo?.let {
            voicePlayer.setUp(it.url)
        }
        if (data.gender == 0) { // 男
            binding.ivBgVoice.setImageResource(R.drawable.home_bg_cp_room_voice_male)
        } else {
            binding.ivBgVoice.setImageResource(R.drawable.home_bg_cp_room_voice_female)
        }
    }

    private fun updatePlayIcon(data: CPRoomUserInfo) {
        if (data.isPlaying) {
            if (data.gender == 0) { // 男
                binding.ivVoicePlayStatus.setImageResource(R.drawable.home_icon_cp_room_voice_stop_male)
            } else {
                binding.ivVoicePlayStatus.setImageResource(R.drawable.home_icon_cp_room_voice_stop_female)
            }
            // Copies the wave view's current size into its frame size; before layout, both values
            // are 0.
            binding.svgaVoiceWave.frameHeight = binding.svgaVoiceWave.height
            binding.svgaVoiceWave.setFrameWidth(binding.svgaVoiceWave.width)
            SvgaPlayHelper.playSvga(binding.svgaVoiceWave, "svga/home_cp_room_sound_wave.svga", true, false)
        } else {
            if (data.gender == 0) { // 男
                binding.ivVoicePlayStatus.setImageResource(R.drawable.home_icon_cp_room_voice_play_male)
            } else {
                binding.ivVoicePlayStatus.setImageResource(R.drawable.home_icon_cp_room_voice_play_female)
            }
        }
    }

    /**
     * isPlaying is set before updatePlayIcon, so the stop icon and wave appear at once without
     * waiting for onStart.
     */
    private fun startPlayback(data: CPRoomUserInfo) {
        voicePlayer.start()
        data.isPlaying = true
        // INVISIBLE keeps the static wave's space in the layout while the SVGA wave is shown.
        binding.ivVoiceWave.visibility = View.INVISIBLE
        binding.svgaVoiceWave.quickVisible(true)
        updatePlayIcon(data)
    }

    fun resetIfPlaying() {
        // Resets only when the player is both playing and has media loaded; otherwise nothing
        // happens.
        if (voicePlayer != null && voicePlayer.isPlaying && voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
    }

    private fun stopPlayback(data: CPRoomUserInfo) {
        if (voicePlayer != null && voicePlayer.isPlaying && voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
        data.isPlaying = false
        binding.ivVoiceWave.visibility = View.VISIBLE
        // The SVGA wave is stopped and hidden together only while it is animating.
        if (binding.svgaVoiceWave.isAnimating){
            binding.svgaVoiceWave.stopAnimation()
            binding.svgaVoiceWave.quickVisible(false)
        }
        updatePlayIcon(data)
    }

    /**
     * Reapplies the icon from the stored flag whenever the view is attached to a window again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        data?.let {
            updatePlayIcon(it)
        }
    }

    fun setClickPlayStatusListener(listener:((isPlaying:Boolean, gender:Int) -> Unit)){
        playStatusListener = listener
    }

    /**
     * A subclass, so that this view can assign the inherited mMediaListener field.
     */
    private inner class VoicePlayer constructor(mContext: Context) : AudioController(mContext) {
        fun setMediaListener(mediaListener: MediaListener) {
            mMediaListener = mediaListener
        }
    }

}
