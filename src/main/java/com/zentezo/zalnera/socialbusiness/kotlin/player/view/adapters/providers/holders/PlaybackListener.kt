/*
 * Receives playback callbacks for one card's voice and updates the owning holder's time label and
 * play animation. convert creates a new one for each bind and hands it to the holder's
 * VoicePlayer. onStart switches the button to its playing look, and onProgress shows the remaining
 * seconds. onAutoCompletion and onReset restore the full duration and the stopped look.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders

import android.content.Context
import com.zentezo.common.ui.media.SimpleMediaListener
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.socialbusiness.R

class PlaybackListener constructor(
    val card: PlayerUserCard,
    val holder: PlayTabCardListHolder,
    val context: Context,
    val media: PlayerCommonMedia
) : SimpleMediaListener() {


    /**
     * Fixed at construction. It is true only when the user's gender is 0, and false for any other
     * value or a null user.
     */
    private val isMale: Boolean

    init {
        isMale = card.user?.gender == 0
    }

    fun getMale(): Boolean {
        return isMale
    }

    override fun onAutoCompletion() {
        MethodTracer.enter(116453)
        super.onAutoCompletion()
        holder.setText(R.id.tv_voice_time, String.format(
                context.resources?.getString(R.string.common_voice_time)
                        ?: "", media.duration))
        holder.animPlay(false, isMale)
        MethodTracer.exit(116453)
    }

    override fun onProgress(percent: Int, currentPosition: Long, duration: Long) {
        MethodTracer.enter(116455)
        super.onProgress(percent, currentPosition, duration)
        // Remaining time in milliseconds, turned into whole seconds by truncation. For example,
        // duration 15000 and position 3400 give 11600, which shows as 11.
        val dif = Math.rint((duration - currentPosition).toDouble())
        holder.setText(R.id.tv_voice_time, String.format(
                context.resources?.getString(R.string.common_voice_time)
                        ?: "", (dif / 1000).toInt()))
        MethodTracer.exit(116455)
    }

    override fun onReset() {
        MethodTracer.enter(116454)
        // Same text and stopped look as on completion.
        super.onReset()
        holder.setText(R.id.tv_voice_time, String.format(
                context.resources?.getString(R.string.common_voice_time)
                        ?: "", media.duration))
        holder.animPlay(false, isMale)
        MethodTracer.exit(116454)
    }

    override fun onStart() {
        MethodTracer.enter(116456)
        super.onStart()
        holder.animPlay(true, isMale)
        MethodTracer.exit(116456)
    }

}
