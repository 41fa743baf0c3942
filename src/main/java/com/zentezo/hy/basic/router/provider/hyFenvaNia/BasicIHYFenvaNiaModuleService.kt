package com.zentezo.hy.basic.router.provider.hyFenvaNia

import android.content.Context
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * IHYFenvaNia 模块服务
 * IHYFenvaNia 模块注册该服务
 */

interface BasicIHYFenvaNiaModuleService : IBaseService {

    /**
     * 初始化小游戏SDK
     */
    fun initSDK(context: Context)

    /**
     * 接收小游戏审核结果
     */
    @Throws(InvalidProtocolBufferException::class)
    fun receiveFenvaNiaAuditResult(rawData: ByteString?)
}
