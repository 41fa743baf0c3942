/*
 * Contract that each channel module receives from the host. It carries callbacks for game load
 * success or failure and SDK init failure, user and app identity, init configs, and network header
 * and web settings. Modules get it through their constructor when SealModuleProvider creates them.
 */
package com.zentezo.seal

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.seal.params.ChannelErrorInfo
import app.seal.params.SealInnerParams
import com.zentezo.seal.config.SealWebConfig
import com.zentezo.seal.manager.SealInfo
import com.zentezo.seal.network.SealHeader
import liveroom.ExternalInfoProvider
import fm.ocean.seal.protocol.bean.InitSDKConfig

/**
 * Mutable members (callbackMap, sdkConfigList, methodId) are shared with every module built from
 * the same context, so changes made by one module are visible to the others.
 */
interface SealContext {

    /**
     * Game 加载成功
     * */
    val handleLoadGameSuccess: (View, Any?) -> Unit

    /**
     * Game 加载失败
     * */
    val handleLoadGameError: (Int, Exception) -> Unit

    /**
     * SDK初始化失败
     * 回调参数依次为：类型、渠道返回的错误、异常
     * */
    val handleInitSDKFail: (Int, ChannelErrorInfo?, Exception?) -> Unit

    /**
     * 获取 callback
     */
    val callbackMap: MutableMap<String, Any>

    /**
     * 获取UserId
     */
    val userId: String?

    /**
     * 获取AppId
     */
    val appId: String?

    /**
     * 获取SDK 版本号
     */
    val sdkVersion: String

    /**
     * Seal信息
     */
    val sealInfo: SealInfo?

    /**
     * SDK初始化配置集合
     */
    val sdkConfigList: ArrayList<InitSDKConfig>

    /**
     * 组件SDK初始化成功
     * */
    fun checkAllInitSuccess(channel: String)

    /**
     * 获取Seal网络请求Header拦截器
     */
    val sealITHeaderProvider: SealHeader?

    val sealLiveRoomInfoDataSource: ExternalInfoProvider?

    fun loadChannelGame(activity: Activity, gameParams: SealInnerParams, container: ViewGroup)

    /**
     * Seal 网络WebFeature 配置
     */
    val sealWebConfig: SealWebConfig?

    var methodId: Int
}
