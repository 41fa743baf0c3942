package com.zentezo.hy.small.game.contract

/**
 * Per-channel hooks. Every argument of onGameCallBack may be null. The list gives the operate
 * types the game SDK may trigger on its own.
 */
interface HYFenvaNiaChannelCustomizationContract {

    /**
     * 获取当前组件是否需要单独由 小游戏提供 loading
     */
    fun needShowLoadingView(): Boolean

    /**
     * 是否需要中间层自己去实现 ready 按钮相关
     */
    fun isSupportCustomOperateView(): Boolean

    /**
     * 允许 SDK 层自动调用的事件
     */
    fun gameSDKInvokeOperateTypeList(): List<Int>

    /**
     * 游戏回调
     * @param channel 游戏类型
     * @param results  响应回来的监听参数
     * @param contract 回调通知类
     */
    fun onGameCallBack(methodName: String?, channel: String?, results: Map<String, Any?>?, contract: HYFenvaNiaNotificationContract?)

}
