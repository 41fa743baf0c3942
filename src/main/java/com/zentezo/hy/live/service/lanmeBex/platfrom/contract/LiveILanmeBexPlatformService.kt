package com.zentezo.hy.live.service.lanmeBex.platfrom.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveICallListPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIGuestSeatManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveISeatGuestManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallListBannerViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallModelViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveITakeAShotViewModel

/**
 *  麦位功能模块接口
 */
interface LiveILanmeBexPlatformService :
    LiveIBasePlatformServiceContract,
    LiveICallListPresenter,
    LiveIGuestSeatManagerPresenter,
    LiveISeatGuestManagerPresenter,
    LiveITakeAShotViewModel,
    LiveICallModelViewModel,
    LiveICallListBannerViewModel
