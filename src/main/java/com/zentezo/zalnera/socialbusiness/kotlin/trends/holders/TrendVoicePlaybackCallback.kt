/*
 * Updates a voice trend's inline controls as playback events arrive. Start shows the stop icon,
 * hides the static indicator and plays a wave animation. Progress rewrites the time label.
 * Completion and reset both restore the play icon, the indicator and the full duration text. Each
 * event is also forwarded to the holder's image viewer dialog, but only while it is showing, so
 * both views stay in step.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVideoInfo
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.PlayerStateListener
import com.dorvinia.cylavik.socialbusiness.R

/**
 * Playback callback to update UI for trend voice
 */
class TrendVoicePlaybackCallback(
    private val voice: TrendVideoInfo,
    private val holder: SquareTrendVoicePhotosHolder,
    private val context: Context,
    private val trendInfo: TrendInfo
) : PlayerStateListener() {

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // voice.duration is formatted as-is, while onProgress divides its value by 1000 before
        // formatting into the same string.
        val text = String.format(context.resources.getString(R.string.voice_time), voice.duration)
        holder.setText(R.id.tv_duration, text)
        holder.setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
        holder.setVisible(R.id.view_svga_indicator, true)
        holder.setVisibleOrGone(R.id.iv_svga, false)
        // The event is forwarded only while the dialog is on screen, so a dismissed or absent
        // viewer gets nothing.
        if (holder.dialog?.isShowing == true) {
            holder.dialog?.mediaListener2?.onAutoCompletion()
        }
    }

    override fun onProgress(duration: Int, current: Long, position: Long) {
        super.onProgress(duration, current, position)
        // The label shows position minus current in whole seconds, truncated. For example, 15000 −
        // 4300 = 10700, which becomes 10.7 and then 10.
        val time = Math.rint((position - current).toDouble())
        val text = String.format(context.resources.getString(R.string.voice_time), (time / 1000).toInt())
        holder.setText(R.id.tv_duration, text)
        if (holder.dialog?.isShowing == true) {
            holder.dialog?.mediaListener2?.onProgress(duration, current, position)
        }
    }

    override fun onReset() {
        super.onReset()
        // Reset uses the same restore steps as completion, so a stop by the user looks the same as
        // the voice reaching its end.
        val text = String.format(context.resources.getString(R.string.voice_time), voice.duration)
        holder.setText(R.id.tv_duration, text)
        holder.setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
        holder.setVisible(R.id.view_svga_indicator, true)
        holder.setVisibleOrGone(R.id.iv_svga, false)
        if (holder.dialog?.isShowing == true) {
            holder.dialog?.mediaListener2?.onReset()
        }
    }

    override fun onStart() {
        super.onStart()
        holder.setImageResource(R.id.iv_control, R.drawable.ic_trend_stop)
        holder.setVisible(R.id.view_svga_indicator, false)
        // This cast throws if iv_svga is not an SVGAImageView.
        val svgaImageView = holder.getView(R.id.iv_svga) as SVGAImageView
        svgaImageView.visible()
        // The wave animation is made visible before loading, then loaded by resource key;
        // completion and reset hide it again.
        PPResxManager.loadSvga(svgaImageView, "key_svga_voice_wave")
        if (holder.dialog?.isShowing == true) {
            holder.dialog?.mediaListener2?.onStart()
        }
    }
}
