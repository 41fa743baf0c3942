package com.zentezo.bizarch.dolphin.commonui.effectplayer

/**
 * File: DolphinEffectPlayerProtocol.kt
 * Description: 特效播放协议。定义统一接口，兼容 PAG/SVGA/Image，并允许暂停/单帧步进等能力
 * Usage:
 * val player: DolphinEffectPlayerProtocol = ...
 * player.playAnim(DolphinEffectPlayParams(url = "https://xxx.pag"))
 */
interface DolphinEffectPlayerProtocol {
    /**
     * Callbacks go to delegate, so set it before calling; some players report start before this
     * returns.
     */
    fun playAnim(params: DolphinEffectPlayParams)
    fun replayAnim()
    fun stopAnim()
    fun destroy()
    fun updateDynamicEntity(entity: DolphinEffectDynamicEntity)

    fun pause()                    // 暂停
    fun pauseAndStep(frame: Int)   // 暂停在指定帧（单帧步进）
    val isPlaying: Boolean         // 是否播放中

    val effectDuration: Long       // 总时长，不可计算时返回 0
    /**
     * The last params given to playAnim, or null before the first call.
     */
    val params: DolphinEffectPlayParams?

    var delegate: DolphinEffectPlayStateDelegate?

    // 一维参数快捷入口：play(url)
    // 说明：
    // - 内部转发为 playAnim(DolphinEffectPlayParams(url))
    // - 若需更多配置，请使用 playAnim(params)
    fun play(url: String) = playAnim(DolphinEffectPlayParams(url))
}
