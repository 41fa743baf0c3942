package com.zentezo.hy.live.service.roomPendant.platform.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.roomPendant.platform.contract.presenter.LiveIRoomPendantPresenter

/**
 * 直播间坠件平台服务
 * @see LiveIRoomPendantPresenter 处理直播间坠件的接口
 */
interface LiveIRoomPendantPlatformService : LiveIBasePlatformServiceContract,
    LiveIRoomPendantPresenter
