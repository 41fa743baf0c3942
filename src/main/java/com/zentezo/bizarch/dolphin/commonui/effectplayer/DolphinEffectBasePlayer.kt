/*
 * Supplies effect players with a FrameLayout host and do-nothing defaults for the play protocol,
 * so subclasses override only what they support. The stored params are the shared state: playAnim
 * records them and updateDynamicEntity writes into them.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * File: DolphinEffectBasePlayer.kt
 * Description: 各播放器基类：实现协议，提供默认空实现与通用行为（params 管理/销毁等）
 * Usage: 继承并按需覆写方法；示例：class PagPlayer: DolphinEffectBasePlayer(ctx) { ... }
 */
abstract class DolphinEffectBasePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DolphinEffectPlayerProtocol {
    override var delegate: DolphinEffectPlayStateDelegate? = null
    override var params: DolphinEffectPlayParams? = null

    override val effectDuration: Long
        get() = 0L

    override val isPlaying: Boolean
        get() = false

    override fun pauseAndStep(frame: Int) = Unit

    /**
     * Goes through the interface default, which wraps the url in DolphinEffectPlayParams and calls
     * playAnim, so a subclass's playAnim override handles it.
     */
    override fun play(url: String) = super.play(url)

    override fun playAnim(params: DolphinEffectPlayParams) {
        this.params = params
    }

    override fun replayAnim() = Unit

    override fun stopAnim() = Unit

    override fun pause() = Unit

    override fun updateDynamicEntity(entity: DolphinEffectDynamicEntity) {
        // 子类可覆写；默认将 entity 记入当前 params
        this.params?.dynamicEntity = entity
    }

    override fun destroy() {
        delegate = null
    }
}
