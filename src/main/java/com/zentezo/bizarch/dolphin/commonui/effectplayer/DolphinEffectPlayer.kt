/*
 * Acts as one entry view that picks a concrete player from params.playerType, keeps it as its only
 * child, and forwards protocol calls to it. It also passes the child's callbacks on to its own
 * delegate, always naming itself as the player. basePlayer is the only state, and params,
 * isPlaying and effectDuration read through it, with null-safe defaults.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * File: DolphinEffectPlayer.kt
 * Description: 统一入口：根据 DolphinEffectPlayParams.playerType 选择具体播放器，并转发协议与回调
 * Usage:
 * val view = DolphinEffectPlayer(context)
 * view.delegate = this
 * view.playAnim(DolphinEffectPlayParams(url = "https://xxx.pag"))
 */
class DolphinEffectPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DolphinEffectPlayerProtocol, DolphinEffectPlayStateDelegate {

    override var delegate: DolphinEffectPlayStateDelegate? = null

    /**
     * This is null before the first accepted playAnim and after destroy, and every forwarding call
     * is a no-op then.
     */
    private var basePlayer: DolphinEffectBasePlayer? = null

    override val params: DolphinEffectPlayParams?
        get() = basePlayer?.params

    override val isPlaying: Boolean
        get() = basePlayer?.isPlaying == true

    override val effectDuration: Long
        get() = basePlayer?.effectDuration ?: 0L

    override fun pause() {
        basePlayer?.pause()
    }

    override fun pauseAndStep(frame: Int) {
        basePlayer?.pauseAndStep(frame)
    }

    override fun playAnim(params: DolphinEffectPlayParams) {
        // A blank url is rejected before any child is created or swapped, so the current player is
        // left untouched.
        if (params.url.isBlank()) {
            delegate?.effectPlayStateFailed(this, IllegalArgumentException("url 为空"))
            return
        }
        // If the current child is a PAG player and SVGA is requested, the as? cast fails and a new
        // SVGA player is built, which triggers the swap below. The same type twice reuses the
        // existing child.
        val target: DolphinEffectBasePlayer = when (params.playerType) {
            DolphinEffectPlayerType.PAG -> (basePlayer as? DolphinEffectPagPlayer) ?: DolphinEffectPagPlayer(context)
            DolphinEffectPlayerType.SVGA -> (basePlayer as? DolphinEffectSvgaPlayer) ?: DolphinEffectSvgaPlayer(context)
            DolphinEffectPlayerType.IMAGE -> (basePlayer as? DolphinEffectImagePlayer) ?: DolphinEffectImagePlayer(context)
        }
        if (target != basePlayer) {
            // The old child is destroyed before it is detached, and the base destroy clears its
            // delegate, so its late callbacks are not relayed.
            basePlayer?.destroy()
            removeAllViews()
            basePlayer = target
            addView(target, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Set on every call so the child's callbacks always arrive at this wrapper.
        target.delegate = this
        target.playAnim(params)
    }

    override fun replayAnim() {
        basePlayer?.replayAnim()
    }

    override fun stopAnim() {
        basePlayer?.stopAnim()
    }

    /**
     * The wrapper's own delegate is kept, so a later playAnim builds a fresh child and keeps
     * reporting.
     */
    override fun destroy() {
        basePlayer?.destroy()
        basePlayer = null
        removeAllViews()
    }

    override fun updateDynamicEntity(entity: DolphinEffectDynamicEntity) {
        basePlayer?.updateDynamicEntity(entity)
    }

    override fun effectPlayStateStart(player: DolphinEffectPlayerProtocol) {
        // The incoming child is ignored, so the outer delegate sees the same view it holds, even
        // across player swaps.
        delegate?.effectPlayStateStart(this)
    }

    override fun effectPlayStateFinished(player: DolphinEffectPlayerProtocol) {
        delegate?.effectPlayStateFinished(this)
    }

    override fun effectPlayStateCancel(player: DolphinEffectPlayerProtocol) {
        delegate?.effectPlayStateCancel(this)
    }

    override fun effectPlayStateFailed(player: DolphinEffectPlayerProtocol, error: Throwable?) {
        delegate?.effectPlayStateFailed(this, error)
    }

    override fun effectPlay(player: DolphinEffectPlayerProtocol, frame: Int) {
        delegate?.effectPlay(this, frame)
    }
}
