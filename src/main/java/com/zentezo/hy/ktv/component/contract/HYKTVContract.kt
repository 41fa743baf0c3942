package com.zentezo.hy.ktv.component.contract

import ktv.download.DownloadConfigBuilder
import builder.HYKTVEngineBuilder
import com.zentezo.hy.ktv.config.bean.HYKTVCommonConfig
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineContract

/**
 * Ktv组件接口协议
 */
interface HYKTVContract {
    /**
     * 获取KTV公共配置
     * @return HYKTVCommonConfig
     */
    fun getKtvCommonConfig(): HYKTVCommonConfig

    /**
     * 初始化组件
     * @param config Function1<DownloadConfigBuilder, Unit>
     */
    fun init(config: DownloadConfigBuilder.() -> Unit)


    /**
     * 刷新Conch Token 并初始化 Conch
     */
    fun refreshTokenAndInitConch()

    /**
     * 释放ktv
     */
    fun release()

    /**
     * 创建HYKTVEngine
     * @param builderAction [@kotlin.ExtensionFunctionType] Function1<HYKTVEngineBuilder, Unit>
     * @return HYKTVEngineContract
     */
    fun createEngine(builderAction: HYKTVEngineBuilder.() -> Unit): HYKTVEngineContract
}
