package com.zentezo.bizarch.dolphin.round.interfaces

import com.zentezo.bizarch.dolphin.round.DolphinRoundResourceScheduler
import dolphin.round.model.AudioSource
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundSongInfo

/**
 * [DolphinRoundResourceScheduler] 状态回调。
 */
interface DolphinRoundResourceSchedulerDelegate {

    /**
     * 资源准备完成：包含歌词、音高、音频源。
     *
     * @param scheduler 当前调度器
     * @param didReady 关联的歌曲上下文
     * @param lyric 已加载好的歌词模型
     * @param pitch 已加载好的音高模型
     * @param audioSource 音频源，可能为 null
     */
    fun resourceScheduler(
        scheduler: DolphinRoundResourceScheduler,
        didReady: DolphinRoundSongInfo,
        lyric: DolphinRoundLyricModel,
        pitch: DolphinRoundPitchModel,
        audioSource: AudioSource?,
    )

    /**
     * 资源准备失败。
     *
     * @param scheduler 当前调度器
     * @param didFail 关联的歌曲上下文
     * @param error 错误描述
     */
    fun resourceScheduler(
        scheduler: DolphinRoundResourceScheduler,
        didFail: DolphinRoundSongInfo,
        error: String,
    )
}
