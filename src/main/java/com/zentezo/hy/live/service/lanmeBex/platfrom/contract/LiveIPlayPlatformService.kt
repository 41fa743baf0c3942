package com.zentezo.hy.live.service.lanmeBex.platfrom.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIClearCharmPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSelectGuestPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSwitchPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIMyHeartbeatMomentPlayingPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveITeamWarInfoPresenter

/**
 * 游玩相关(心动时刻 魅力值 团战)
 */
interface LiveIPlayPlatformService :
    LiveIBasePlatformServiceContract,
    LiveIHeartbeatMomentResultPresenter,
    LiveIClearCharmPresenter,
    LiveIHeartbeatMomentSelectGuestPresenter,
    LiveIHeartbeatMomentSwitchPresenter,
    LiveIMyHeartbeatMomentPlayingPresenter,
    LiveITeamWarInfoPresenter
