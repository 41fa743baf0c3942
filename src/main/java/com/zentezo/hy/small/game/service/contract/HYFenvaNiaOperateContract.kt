package com.zentezo.hy.small.game.service.contract

import android.app.Activity
import android.view.ViewGroup
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.network.request.HYFenvaNiaOperateRequest
import com.zentezo.hy.small.game.network.request.HYFenvaNiaSubmitDrawingToAuditRequest
import com.zentezo.seal.callback.ISealCallback.LoadGameListener
import com.zentezo.seal.protocol.SealNotificationProtocol
import app.seal.params.SealGameParams

/**
 * Seal游戏操作、加载已经通知等相关服务
 *
 */
interface HYFenvaNiaOperateContract {

    /**
     * 设置游戏通知监听器
     */
    fun setGameNotificationContract(contract: HYFenvaNiaNotificationContract)

    /**
     * 游戏通知协议
     */
    val sealNotificationProtocol: SealNotificationProtocol

    /**
     * 加载游戏
     *
     * @param activity 页面
     * @param gameParams 加载游戏参数
     * @param container 容器
     * @param loadGameListener 加载游戏回调
     */
    fun loadGame(
        activity: Activity,
        gameParams: SealGameParams,
        container: ViewGroup,
        loadGameListener: LoadGameListener?
    )

    /**
     * 用户进入
     *
     * @param request 游戏通用参数
     * @param dataJson 额外参数JSON字符串
     * @param source 来源
     */
    fun userIn(request: HYFenvaNiaOperateRequest, dataJson: String? = null, source: Int = 0)

    /**
     * 用户主动退出
     *
     * @param request 游戏通用参数
     * @param isCancelReady 是否取消准备
     * @param source 来源
     */
    fun userOut(request: HYFenvaNiaOperateRequest, isCancelReady: Boolean, source: Int)

    /**
     * 用户自离
     *
     * @param request 游戏通用参数
     * @param source 来源
     */
    fun userEscape(request: HYFenvaNiaOperateRequest, source: Int)

    /**
     * 用户踢出
     *
     * @param request 游戏通用参数
     * @param isCancelReady 是否取消准备
     * @param source 来源
     */
    fun userKick(
        request: HYFenvaNiaOperateRequest,
        isCancelReady: Boolean,
        source: Int = 0
    )

    /**
     * 用户取消准备
     *
     * @param request 游戏通用参数
     * @param source 来源
     */
    fun userCancelPrepare(request: HYFenvaNiaOperateRequest, source: Int)

    /**
     * 用户准备
     *
     * @param request 游戏通用参数
     * @param source 来源
     */
    fun userPrepare(request: HYFenvaNiaOperateRequest, source: Int)

    /**
     * 游戏开始
     *
     * @param request 游戏通用参数
     * @param source 来源
     */
    fun gameStart(request: HYFenvaNiaOperateRequest, source: Int = 0)

    /**
     * 游戏结束
     *
     * @param request 游戏通用参数
     * @param source 来源
     */
    fun gameEnd(request: HYFenvaNiaOperateRequest, source: Int = 0)

    /**
     * 提交绘画内容到审核
     *
     * @param request 请求参数
     */
    fun submitDrawingToAudit(request: HYFenvaNiaSubmitDrawingToAuditRequest)
}
