package com.zentezo.hy.small.game.repository

import com.zentezo.hy.small.game.network.HYFenvaNiaOperateNetworkService
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaOperateNetworkContract

/**
 * 小游戏操作仓库类
 * 主要用于处理与小游戏操作相关的网络请求。
 */
class HYFenvaNiaOperateRepository {

    // 网络操作服务的契约实例，用于执行网络请求
    private val mGameOperateNetworkService: Lazy<HYFenvaNiaOperateNetworkContract> = lazy { HYFenvaNiaOperateNetworkService() }

    /**
     * 获取网络操作服务实例
     *
     * @return HYFenvaNiaOperateNetworkContract 实例，用于执行网络请求
     */
    fun getOperateNetworkService(): HYFenvaNiaOperateNetworkContract {
        // The service is created lazily on first use and reused for the life of this repository.
        return mGameOperateNetworkService.value
    }

    /**
     * 发送游戏操作请求
     *
     * 此函数通过网络服务发送游戏操作请求，以实现与游戏服务器的交互
     *
     * @param type 操作类型
     * @param subtype 操作子类型
     * @param gameId 游戏ID
     * @param roomId 房间 ID，标识玩家所在的游戏房间
     * @param targetUserId 目标用户 ID
     * @param dataJson 操作内容，包含具体的游戏指令或数据
     * @param onFinally 请求完成后的回调函数，用于处理请求结束后的操作
     */
    fun sendGameOperate(
        type: Int,
        subtype: Int,
        gameId: String,
        roomId: Long,
        targetUserId: Long,
        dataJson: String,
        onFinally: (() -> Unit)?
    ) {
        // onFinally is forwarded as is. It may be null, and when it runs is decided by the network
        // service.
        getOperateNetworkService().gameOperate(type, subtype, gameId, roomId, targetUserId, dataJson, onFinally)
    }

    // 将绘画内容提交到审核系统
    /**
     * 将绘画内容提交到审核系统
     *
     * @param content 提交的绘画内容
     * @param gameId 游戏ID，用于标识绘画内容所属的游戏
     * @param roomId 房间ID，用于标识绘画内容所在的房间
     * @param drawerId 绘画参与者ID，用于标识绘画内容的创作者
     */
    fun submitDrawingToAudit2(
        content: String?,
        gameId: String,
        roomId: Long,
        drawerId: Long
    ) {
        // The content is forwarded even when it is null, and no callback reports the result to the
        // caller.
        getOperateNetworkService().submitDrawingToAudit(content, gameId, roomId, drawerId)
    }

    companion object
}
