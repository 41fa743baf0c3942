package com.zentezo.bizarch.dolphin.gardator.util

import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer

/**
 * EffectPlayer 动画播放的通用工具方法。
 *
 * 封装了 "同一 url 已在播放时不重复播放" 的幂等逻辑。
 */
internal object EffectPlayerUtil {

    /**
     * 播放 PAG 动画，仅当 pagUri 与当前正在播放的不同时才触发 restart。
     *
     * @param pagView  目标 EffectPlayer
     * @param pagUri  PAG 资源 URL
     * @param loopCount 循环次数，默认无限循环
     * @return true 表示确实执行了 playAnim；false 表示跳过（同一 url 已在播放）
     */
    fun playAnimIfChanged(
        pagView: DolphinEffectPlayer,
        pagUri: String,
        loopCount: Int = -1,
    ): Boolean {
        // 前置条件：同一个 url 且仍在播放中 → 不重启
        if (pagUri == pagView.params?.url && pagView.isPlaying) return false
        // Reached when the url differs, nothing is playing, or the player has no params yet.
        val params = DolphinEffectPlayParams(pagUri).apply {
            this.loopCount = loopCount
        }
        // Unlike the item view, smallPagAnim is not set here.
        pagView.playAnim(params)
        return true
    }

    /**
     * 停止动画（如果正在播放）。
     */
    fun stopIfPlaying(pagView: DolphinEffectPlayer) {
        // Skips stopAnim when the player is idle.
        if (pagView.isPlaying) {
            pagView.stopAnim()
        }
    }
}
