/*
 * Shows a single still image as an effect in a full-size ImageView. playAnim first stores the
 * params, then rejects a blank url, applies the scale type and reports start. It then hands the
 * url to ImageLoaderFacade: loadDirect for http(s) and loadResolved for anything else. The playing
 * flag set here is cleared by stopAnim or by an exception from the load call.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade

/**
 * File: DolphinEffectImagePlayer.kt
 * Description: 图片播放器：加载 http/本地路径，支持 ScaleType 映射
 * Usage:
 * val player = DolphinEffectImagePlayer(context)
 * player.playAnim(DolphinEffectPlayParams(url).apply { scaleType = DolphinEffectPlayerScaleType.CENTER_CROP })
 */
class DolphinEffectImagePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DolphinEffectBasePlayer(context, attrs) {

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Stays true after the image has loaded and is cleared only by stopAnim or a load exception.
     */
    private var playing: Boolean = false

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override val isPlaying: Boolean
        get() = playing

    override fun playAnim(params: DolphinEffectPlayParams) {
        // Params are stored even for a blank url, so a later replayAnim retries them and fails
        // again.
        super.playAnim(params)
        if (params.url.isBlank()) {
            stopAnim()
            delegate?.effectPlayStateFailed(this, IllegalArgumentException("url 为空"))
            return
        }
        // With a null scaleType, the view keeps its current scale type: FIT_CENTER at first, or
        // whatever the previous call set.
        params.scaleType?.let { imageView.scaleType = it.toScaleType() }
        // With autoPlay false, the old image stays on screen until the loader replaces it.
        if (params.autoPlay) {
            // 先清空旧图
            imageView.setImageDrawable(null)
        }
        playing = true
        delegate?.effectPlayStateStart(this)

        // 加载图片（http 与本地路径分别加载）
        val resultError: Throwable? = runCatching {
            if (params.url.isRemoteUrl()) {
                ImageLoaderFacade.loadDirect(imageView, params.url)
            } else {
                ImageLoaderFacade.loadResolved(imageView, params.url)
            }
        }.exceptionOrNull()

        if (resultError != null) {
            playing = false
            delegate?.effectPlayStateFailed(this, resultError)
        }
    }

    override fun replayAnim() {
        params?.let { playAnim(it) }
    }

    override fun stopAnim() {
        playing = false
        imageView.setImageDrawable(null)
    }

    override fun destroy() {
        stopAnim()
        super.destroy()
    }

    private fun String.isRemoteUrl(): Boolean = startsWith("http://", true) || startsWith("https://", true)

    private fun DolphinEffectPlayerScaleType.toScaleType(): ImageView.ScaleType = when (this) {
        DolphinEffectPlayerScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        DolphinEffectPlayerScaleType.FIT_START -> ImageView.ScaleType.FIT_START
        // All three center variants map to ImageView's single FIT_CENTER.
        DolphinEffectPlayerScaleType.FIT_CENTER,
        DolphinEffectPlayerScaleType.FIT_CENTER_WIDTH,
        DolphinEffectPlayerScaleType.FIT_CENTER_HEIGHT -> ImageView.ScaleType.FIT_CENTER

        DolphinEffectPlayerScaleType.FIT_END -> ImageView.ScaleType.FIT_END
        DolphinEffectPlayerScaleType.CENTER -> ImageView.ScaleType.CENTER
        DolphinEffectPlayerScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        DolphinEffectPlayerScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
    }
}
