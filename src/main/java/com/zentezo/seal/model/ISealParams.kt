package com.zentezo.seal.model

import android.graphics.RectF

import com.zentezo.seal.protocol.SealNotificationProtocol

/**
 * 接入方 需要从接入方传入的参数配置
 */
interface ISealParams {
    /**
     * 渠道
     */
    var channel: String?

    /**
     * 互动id
     */
    var gameId: String?

    /**
     * 昵称
     */
    var nickName: String?

    /**
     * 头像
     */
    var portrait: String?

    /**
     * 语言
     */
    var language: String

    /**
     * 接入方当前的组Id
     */
    var groupId: String?

    /**
     * 角色
     */
    var role: Int

    /**
     * 是否禁止自动获取音频焦点
     */
    var disableAudioFocus: Boolean

    /**
     * 游戏配置
     */
    var gameConfig: String?

    /**
     * 游戏的webview地址
     */
    var webGameUrl: String?

    /**
     * 边距
     */
    var edgeInsets: RectF

    /**
     * 提供一些需要的配置项
     */
    var options: Map<String, Any>?

    /**
     * 此次业务方业务所需的通知代理
     */
    var notificationDelegate: SealNotificationProtocol?

    /**
     * 是否展示游戏加载背景
     */
    var shouldShowLoadingGameBackground: Boolean
}
