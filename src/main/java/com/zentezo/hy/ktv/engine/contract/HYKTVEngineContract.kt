/*
 * Defines the engine interface: a configuration is set, playback progress is pushed in, background
 * and voice volumes are set with an Int result, and release ends use.
 */
package com.zentezo.hy.ktv.engine.contract

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.config.bean.HYKTVStartConfiguration

/**
 * 引擎统一接口
 */
interface HYKTVEngineContract {
    fun setConfig(config: HYKTVStartConfiguration)

    /**
     * 更新播放进度
     */
    fun updatePlayInfo(playState: HYKTVSingingInfoBean)

    /**
     * 设置背景音量
     */
    fun setMusicVolume(volume: Float): Int

    /**
     * 设置人声音量
     */
    fun setMicVolume(volume: Float): Int

    fun release()
}
