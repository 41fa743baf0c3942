package com.zentezo.hy.basic.router.provider.hyResourcePreDownload

import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * HYResourcePreDownload 模块服务
 * HYResourcePreDownload 模块注册该服务
 *
 */
interface BasicIHYResourcePreDownloadModuleService : IBaseService {
    /** 停止轮询检测（礼物动效场景）*/
    fun stopIntervalDetectionTask4GiftEffectScene()

    /** 开启轮询检测（礼物动效场景）*/
    fun startIntervalDetectionTask4GiftEffectScene()

    /** 是否命中悬浮动效灰度 */
    fun isHitGray4FloatScreenScene(): Boolean

    /** 添加动效下载任务（悬浮动效场景）*/
    fun addDownloadTask4FloatScreenScene(
        taskId: String,
        effectUrl: String?,
        callback: () -> Unit
    )
}
