package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract

/**
 * RoundSingingStateContract 提供者以惰性初始化创建
 */
private val stateContractProvider: () -> LiveLanmeBexRoundSingingStateContract = object : () -> LiveLanmeBexRoundSingingStateContract {

    override fun invoke(): LiveLanmeBexRoundSingingStateContract {
        // Reads roundSingingStateProvider from the manager on every call, so it returns whatever the manager holds
        // at that moment.
        return LiveLanmeBexRoundSingingManager.get().roundSingingStateProvider
    }
}
