package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract

/**
 * RoundSingingContract 提供者以惰性初始化创建
 */
private val scenarioContractProvider: () -> LiveLanmeBexRoundSingingSceneContract = object : () -> LiveLanmeBexRoundSingingSceneContract {

    override fun invoke(): LiveLanmeBexRoundSingingSceneContract {
        // Reads roundSingingProvider from the manager on every call, so it returns whatever the manager holds
        // at that moment.
        return LiveLanmeBexRoundSingingManager.get().roundSingingProvider
    }
}
