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
 * Host services handed to every module. SealModuleProvider.loadModule passes this same instance to
 * each module's constructor. Modules therefore reach callbacks, user and app ids, SDK init
 * configs, network header and web settings only through it. The whole lifetime of loaded modules
 * depends on it.
 */
interface SealContext {

    /**
     * Game 加载成功
     * */
    fun getHandleLoadGameSuccess(): (View, Any) -> Unit

    /**
     * Game 加载失败
     * */
    fun getHandleLoadGameError(): (Int, Exception) -> Unit

    /**
     * SDK初始化失败
     * 回调参数依次为：类型、渠道返回的错误、异常
     * */
    fun getHandleInitSDKFail(): (Int, ChannelErrorInfo?, Exception) -> Unit

    /**
     * 获取 callback
     */
    fun getCallbackMap(): Map<String, (String) -> Unit>

    /**
     * 获取UserId
     */
    fun getUserId(): String?

    /**
     * 获取AppId
     */
    fun getAppId(): String?

    /**
     * 获取SDK 版本号
     */
    fun getSdkVersion(): String

    /**
     * Seal信息
     */
    fun getSealInfo(): SealInfo?

    /**
     * SDK初始化配置集合
     */
    fun getSdkConfigList(): ArrayList<InitSDKConfig>

    /**
     * 组件SDK初始化成功
     * */
    fun checkAllInitSuccess(channel: String)

    /**
     * 获取Seal网络请求Header拦截器
     */
    fun getSealITHeaderProvider(): SealHeader?

    fun getSealLiveRoomInfoDataSource(): ExternalInfoProvider?

    fun loadChannelGame(activity: Activity, gameParams: SealInnerParams, container: ViewGroup)

    /**
     * Seal 网络WebFeature 配置
     */
    fun getSealWebConfig(): SealWebConfig?

    var methodId: Int
}
