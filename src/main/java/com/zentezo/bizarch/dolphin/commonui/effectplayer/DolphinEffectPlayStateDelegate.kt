package com.zentezo.bizarch.dolphin.commonui.effectplayer

/**
 * File: DolphinEffectPlayStateDelegate.kt
 * Description: 播放生命周期回调协议
 * Usage:
 * val delegate = object: DolphinEffectPlayStateDelegate {
 *   override fun effectPlayStateStart(player: DolphinEffectPlayerProtocol) {}
 *   override fun effectPlayStateFinished(player: DolphinEffectPlayerProtocol) {}
 *   override fun effectPlayStateCancel(player: DolphinEffectPlayerProtocol) {}
 *   override fun effectPlayStateFailed(player: DolphinEffectPlayerProtocol, error: Throwable?) {}
 *   override fun effectPlay(player: DolphinEffectPlayerProtocol, frame: Int) {}
 * }
 * player.delegate = delegate
 */
interface DolphinEffectPlayStateDelegate {
    // 除 effectPlayStateFinished 外均有默认空实现
    fun effectPlayStateStart(player: DolphinEffectPlayerProtocol) {}
    /**
     * Unlike the other callbacks it has no default body, so every implementer, including object
     * expressions, must override it.
     */
    fun effectPlayStateFinished(player: DolphinEffectPlayerProtocol)
    fun effectPlayStateCancel(player: DolphinEffectPlayerProtocol) {}
    /**
     * error is nullable, so a failure can be reported without a cause.
     */
    fun effectPlayStateFailed(player: DolphinEffectPlayerProtocol, error: Throwable?) {}
    fun effectPlay(player: DolphinEffectPlayerProtocol, frame: Int) {}
}
