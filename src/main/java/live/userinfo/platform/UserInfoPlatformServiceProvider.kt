/*
 * Supplies the user-info platform service. Both the public factory and the base-class contract
 * hook build a new LiveUserInfoPlatformServiceDispatcher bound to the given page source, so each
 * call returns a separate instance.
 */
package live.userinfo.platform

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.manager.LiveBasePlatformService
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.roomMember.platform.dispatcher.LiveUserInfoPlatformServiceDispatcher

object UserInfoPlatformServiceProvider : LiveBasePlatformService() {

    /** 创建UserInfo服务的分发器 */
    fun createUserInfoService(pageSource: LivePageSource): LiveIUserInfoPlatformService {
        return LiveUserInfoPlatformServiceDispatcher(pageSource)
    }

    /**
     * Delegates to createUserInfoService, so base-class callers get the same dispatcher type.
     */
    override fun createContract(livePageSource: LivePageSource): LiveIBasePlatformServiceContract {
        return createUserInfoService(livePageSource)
    }
}
