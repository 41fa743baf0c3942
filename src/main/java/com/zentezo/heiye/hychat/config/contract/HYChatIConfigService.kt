package com.zentezo.heiye.hychat.config.contract

import android.content.Context
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITInterceptor

/**
 * 配置的对外接口
 */
interface HYChatIConfigService {

    /**
     * 设置当前的AppId
     * @param appId String AppId代表了当前应用的唯一标识
     */
    fun setAppId(appId: String) : HYChatIConfigService

    /**
     * 设置上下文
     * @param context Context 上下文
     */
    fun setContext(context: Context): HYChatIConfigService

    /**
     * 设置提供请求头信息的方法
     * 请参照[IHeader]
     * @param block 返回当前的请求头信息
     */
    fun setIDLHeader(block: () -> IHeader): HYChatIConfigService

    /**
     * 设置提供拦截器的方法
     * @param block 返回当前的拦截器
     */
    fun setInterceptor(block: () -> ITInterceptor): HYChatIConfigService

    /**
     * 设置提示消息的回调
     * @param block 类型信息请参照[HYChatPrompt]
     */
    fun setPromptHandler(block: (HYChatPrompt) -> Unit): HYChatIConfigService
}
