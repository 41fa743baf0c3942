/*
 * Reflects one voice clip's playback state in its holder's views. On start it shows the stop icon,
 * hides the static indicator and loads the wave SVGA animation. During progress it shows the
 * remaining seconds. On completion or reset it restores the full duration, the play icon and the
 * indicator, and fades the animation out. The last two handlers perform identical view changes.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVideoInfo
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.SimpleMediaListener
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.round

class VoicePlaybackListener(
    private val trend: TrendVideoInfo,
    private val holder: SquareTrendVoiceHolder,
    /** 动态信息 */
    private val info: TrendInfo,
    private val context: Context
) : SimpleMediaListener() {

    override fun onAutoCompletion() {
        super.onAutoCompletion()

        //播放完毕，重置状态
        holder.setTextById(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), trend.duration))
        holder.setImageRes(R.id.iv_control, R.drawable.ic_trend_play)
        holder.setVisible(R.id.view_svga_indicator, true)
        holder.setVisibleAnimated(R.id.iv_svga, false)
    }

    override fun onProgress(percent: Int, current: Long, total: Long) {
        super.onProgress(percent, current, total)
        //显示秒为更新单位
        val time = (round((total - current).toDouble()) / 1000).toInt()
        holder.setTextById(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), time))

    }

    override fun onReset() {
        super.onReset()
        //恢复时长文字
        holder.setTextById(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), trend.duration))
        holder.setImageRes(R.id.iv_control, R.drawable.ic_trend_play)
        holder.setVisible(R.id.view_svga_indicator, true)
        holder.setVisibleAnimated(R.id.iv_svga, false)
    }

    override fun onStart() {
        super.onStart()
        holder.setImageRes(R.id.iv_control, R.drawable.ic_trend_stop)
        holder.setVisible(R.id.view_svga_indicator, false)
        val ivSvga = holder.getView<SVGAImageView>(R.id.iv_svga)
        ivSvga.visible()
        // The wave animation is looked up by resource key through PPResxManager and played in the
        // view just made visible.
        PPResxManager.loadSvga(ivSvga, "key_svga_trend_voice_wave")
    }
}
