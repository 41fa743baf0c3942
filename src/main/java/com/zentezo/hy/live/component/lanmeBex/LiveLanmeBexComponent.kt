/*
 * Wires this component's contract to shared live services by opening the seat-setting activity,
 * reading the current mode from the seat manager singleton and registering two providers with the
 * HYFenvaNiaManager. No state is kept here: every call goes straight to a singleton or platform
 * service. registerFenvaNiaProvider is the only method that changes other objects, so any ordering
 * it needs is up to its callers.
 */
package com.zentezo.hy.live.component.lanmeBex

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomOperation.main.ui.activity.LiveRoomOperationMainFunCallListActivity
import com.zentezo.hy.live.component.lanmeBex.contract.LiveILanmeBexComponentContract
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.provider.LiveLanmeBexFenvaNiaConfigProvider
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseOperateProvider
import platform.CompositePlatformService
import platform.LivePlatformService
import live.util.LiveUtils

@Keep
class LiveLanmeBexComponent : BaseStability(), LiveILanmeBexComponentContract {

    /**
     * The context must be a FragmentActivity and the contract it yields must be a
     * CompositePlatformService, otherwise the casts throw before any activity starts.
     */
    override fun startLiveFunSeatSettingPage(context: Context, liveId: Long, source: String) {
        LiveUtils.startActivitySafely(
            context,
            LiveRoomOperationMainFunCallListActivity.intentFor(
                context,
                liveId,
                (LivePlatformService.instance.getActivityContract(context as FragmentActivity)
                        as CompositePlatformService)
                    .getLiveFunTeamWarData(),
                source
            )
        )
    }

    /**
     * Evaluated on every read with no caching, so it always reflects the seat manager's current
     * liveMode.
     */
    override val liveFunModeType: Int get() {
        return LiveRoomSeatManager.getInstance().liveMode
    }

    /**
     * Both providers are registered under the same key 1, the operate provider first and then the
     * config provider.
     */
    override fun registerFenvaNiaProvider() {
        HYFenvaNiaManager.get().registerGameOperateProvider2(
            1,
            HYFenvaNiaBaseOperateProvider()
        )
        HYFenvaNiaManager.get().registerGameConfigProvider2(
            1,
            LiveLanmeBexFenvaNiaConfigProvider()
        )
    }

}
