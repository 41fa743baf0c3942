package com.zentezo.seal.protocol

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import app.seal.params.SealInnerParams

/**
 * 业务方交互— 接入方，调用直播间初始化
 */
interface SealManagerProtocol {

    /**
     * 配置游戏 SDK
     * @param context Context
     * @param channelAppID String业务方AppId
     * @param channelAppKey String业务方AppKey
     * @param channelAppChannel String业务方Channel
     */
    fun initSDK(context: Context, channelAppID: String?, channelAppKey: String?, channelAppChannel: String?)


    /**
     * 装载游戏
     * 加载游戏，添加到容器
     * @param activity Activity
     * @param gameParams 游戏参数
     * @param container ViewGroup
     */
    fun loadGame(
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup,
        traceId: String,
        successBlock: () -> Unit
    )

    /**
     * 销毁游戏对象
     */
    fun destroyGame() : Boolean
}
