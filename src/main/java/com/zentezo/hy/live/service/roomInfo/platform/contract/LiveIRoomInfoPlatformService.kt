package com.zentezo.hy.live.service.roomInfo.platform.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIManageLockPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIShareInfoPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.scene.LiveIEditRoomInfoScene

/**
 * 直播间信息管理平台接口
 */
interface LiveIRoomInfoPlatformService : LiveIBasePlatformServiceContract, LiveIEditRoomInfoScene,
    LiveIManageLockPresenter, LiveIShareInfoPresenter {

}
