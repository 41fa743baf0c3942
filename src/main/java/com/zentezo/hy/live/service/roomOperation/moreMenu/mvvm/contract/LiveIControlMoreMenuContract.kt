/*
 * Pairs a view-model interface, which requests a live room's control menu by type and id, with a
 * repository interface that fetches it with an extra key and reports to a subscriber.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.contract

import com.zentezo.zalnera.ZalneRaBusiness
import app.subscribe.SafeSubscriber

class LiveIControlMoreMenuContract {

    interface IRepository {
        /**
         * 获取直播间中控菜单
         */
        fun fetchLiveControlMoreMenu(type: Int, id: Long, key: String, callback: SafeSubscriber<ZalneRaBusiness.ResponsePPMenuList>)
    }

    interface IViewModel {

        fun requestLiveControlMoreMenu(type: Int, id: Long)
    }

}
