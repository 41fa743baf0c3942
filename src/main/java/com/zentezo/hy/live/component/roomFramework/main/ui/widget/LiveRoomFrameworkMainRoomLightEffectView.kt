/*
 * Shows a background light-effect animation while a live room is in a singing state, and hides it
 * otherwise. refreshEffect is the entry point. It reads singing state from several singleton
 * managers and the cross-room PK flag, then either hides the view and stops the animation or calls
 * showEffect. showEffect asks getEffectURL for an asset path based on the seat manager's live mode
 * and seat mode, and starts playback. isPlaying blocks a restart unless the seat layout style has
 * changed. The view starts gone, and detaching clears the animation.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomFrameworkMainViewRoomLightEffectBinding
import effect2.EffectState
import live.sing.log.MelnoRixLogger

/**
 * 房间玩法背景特效
 *
 */
class LiveRoomFrameworkMainRoomLightEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Set to true when playback starts; cleared by hideEffect, by detaching, or when no asset path
     * is found. showEffect uses it to skip a restart.
     */
    private var isPlaying: Boolean = false

    /**
     * Inflated with this view as parent, so the layout's children are attached to this
     * ConstraintLayout.
     */
    private val binding: LiveRoomFrameworkMainViewRoomLightEffectBinding =
        LiveRoomFrameworkMainViewRoomLightEffectBinding.inflate(LayoutInflater.from(context), this)

    init {
        setGone()
    }

    private fun hideEffect() {
        MethodTracer.i(743)
        setGone()
        isPlaying = false
        binding.lightEffectView.stopAnim()
        MethodTracer.o(743)
    }

    /**
     * Mode 7 with seat mode 2, and mode 10, both map to the horizontal asset. Mode 7 with any
     * other seat mode, for example 1, maps to the other asset. Any other mode returns null.
     */
    private fun getEffectURL(): String? {
        MethodTracer.i(745)
        val mode = LiveRoomSeatManager.getInstance().getLiveMode()
        val seatModel = LiveRoomSeatManager.getInstance().getSeatMode()
        val effectUrl = when (mode) {
            7 -> {
                if (seatModel == 2) {
                    "svga/live_room_seating_sing_horizontal_bg_effect.svga"
                } else {
                    "svga/anim_live_room_bg_effect.svga"
                }
            }
            10 -> {
                "svga/live_room_seating_sing_horizontal_bg_effect.svga"
            }
            else -> null
        }
        MethodTracer.o(745)
        return effectUrl
    }

    fun showEffect(isSeatLayoutStyleChange: Boolean) {
        MethodTracer.i(742)
        // The view is made visible before the early-return check, so a repeat call while playing
        // still shows the view.
        setVisible()
        // A seat layout style change forces the asset to be reloaded while playing, because
        // getEffectURL may now return a different path for the new seat mode.
        if (isPlaying && !isSeatLayoutStyleChange) {
            MethodTracer.o(742)
            return
        }
        // Stays false when the path is null or blank; isPlaying is then reset, so the next call
        // tries again.
        var isEffectValid = false
        getEffectURL()?.let { url ->
            if (url.isNotBlank()) {
                isEffectValid = true
                MelnoRixLogger.logDebug("播放房间背景特效 effectURL = $url")
                setVisible()
                isPlaying = true
                with (binding.lightEffectView) {
                    val effectState = EffectState(url).apply {
                        setPending(true)
                        enabled = false
                        clearRepeatCount()
                    }
                    playAnim(effectState)
                }
            }
        }
        if (!isEffectValid) {
            isPlaying = false
        }
        MethodTracer.o(742)
    }

    fun refreshEffect(isSeatLayoutStyleChange: Boolean) {
        MethodTracer.i(741)
        // Counts as singing in three cases: the sing stage is active; a chorus session is
        // initialized while not in mode ten; or personal music is singing in mode ten.
        val isSing = MelnoRixManager.get().isSingStage()
                || (LiveRoomSeatManager.getInstance().isModeTen().not() && LiveLanmeBexChorusDataManager.get().isInitialized())
                || (LiveRoomSeatManager.getInstance().isModeTen() && LiveLanmeBexMusicPersonalDataManager.get().isSinging())
        // Cross-room PK hides the effect even while a singing state holds.
        if (!isSing || LiveRoomOperationCrossRoomPKDataManager.get().isInPk()) {
            hideEffect()
        } else {
            showEffect(isSeatLayoutStyleChange)
        }
        MethodTracer.o(741)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(744)
        super.onDetachedFromWindow()
        // Releases the animation on detach; isPlaying is cleared so the next showEffect restarts it.
        binding.lightEffectView.clear()
        isPlaying = false
        MethodTracer.o(744)
    }
}
