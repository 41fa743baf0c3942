/*
 * Lets the host register a config provider and a button-click provider for an integer scene type
 * and set a SealHeader provider. It also requests a game's config by scene type, game id and
 * channel. loadGameConfig returns nothing and delivers the HYFenvaNiaConfigBizModel list only
 * through its optional callback, which defaults to null.
 */
package com.zentezo.hy.small.game.contract

import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.seal.network.SealHeader

interface HYFenvaNiaMiddleConfigContract {

    /**
     * 注册 Game Config
     */
    fun registerGameConfigProvider(sceneType: Int, provider: HYFenvaNiaConfigContract)

    /**
     * 注册 Game 按钮点击事件
     */
    fun registerGameOperateProvider(sceneType: Int, provider: HYFenvaNiaOperateContract)

    /**
     * 设置业务层参数提供者
     */
    fun setHeaderProvider(contract: SealHeader)

    /**
     * 加载游戏配置
     */
    fun loadGameConfig(sceneType: Int,
                       gameId: String,
                       channel: String,
                       callback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)? = null)

}
