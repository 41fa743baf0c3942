/*
 * Reports that the invite-friend main dialog was shown, through SpiderLanvoTixManager's
 * trackAppViewScreen. The option carries a fixed exclusive id, a title and the caller's numeric
 * source converted to text. One lazily built instance is handed out through get(). Its creation
 * and each lookup are wrapped in MethodTracer i/o calls.
 */
package com.zentezo.heiye.mine.inviteFriend.main.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.inviteFriend.main.lanvoTix.contract.MineInviteFriendMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/***
 * 邀请好友主弹框埋点上报实现类
 */
class MineInviteFriendMainLanvoTixService : MineInviteFriendMainLanvoTixContract {
    
    override fun reportInviteFriendMainViewScreen(source: Int) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("VS2023060901")
                .setTitle("邀请好友弹窗")
                .setSource(source.toString())
                .jsonObject
        )
    }

    companion object {
        /**
         * Built on the first get() call. Kotlin's default lazy is synchronized, so concurrent
         * first calls share one instance.
         */
        private val instance by lazy {
            MethodTracer.i(26181)
            val service = MineInviteFriendMainLanvoTixService()
            MethodTracer.o(26181)
            service
        }

        fun get(): MineInviteFriendMainLanvoTixService {
            MethodTracer.i(26183)
            val instance = instance
            MethodTracer.o(26183)
            return instance
        }
    }
}
