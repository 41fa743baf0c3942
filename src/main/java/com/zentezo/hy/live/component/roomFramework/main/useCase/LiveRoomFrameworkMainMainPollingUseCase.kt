/*
 * Requests a live room's main data through a lazily created network service and, when the response
 * succeeds with rcode 0, writes each section it carries into the live, enter-data, my-live and
 * user-info caches. It also moves the live engine to the returned state and reports close state to
 * the close-live manager. Before the request, a one-shot pull-stream flag is derived from the
 * exposure switch. After the cache work, any rcode is handled and the caller's block receives the
 * raw result. User info is saved through an RxDB query task.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import com.zentezo.hy.basic.utils.ResponseCodeHelper
import com.zentezo.hy.live.component.common.bean.MyLiveBean
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainShouldCloseLiveManager
import com.zentezo.hy.live.component.roomFramework.main.network.LiveRoomFrameworkMainNetworkService
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveMainData
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.disposable.DisposableGroup
import app.user2.LiveCache
import app.user2.MyLiveCache
import app.storage2.UserPlusStorage

class LiveRoomFrameworkMainMainPollingUseCase {

    /**
     * Created on first access and then reused for every request made by this instance.
     */
    private val mLiveRoomFrameworkMainNetworkService by lazy {
        LiveRoomFrameworkMainNetworkService()
    }

    fun getNetworkService(): LiveRoomFrameworkMainNetworkService {
        return mLiveRoomFrameworkMainNetworkService
    }

    /**
     * 请求直播间主数据，成功后更新直播缓存、用户信息及关播状态
     *
     * @param extra 额外参数
     */
    @Suppress("DuplicatedCode")
    fun requestLiveMainData(
        rxLifeManager: DisposableGroup,
        liveId: Long, source: String?,
        hostId: Long, flag: Int,
        rFlag: Int, closeType: Int,
        extra: String?,
        block: ((Boolean, ResponseLiveMainData?) -> Unit)?
    ) {
        // 曝光开关打开且 flag 为 1 时只携带一次 closeType，之后传 -1
        val pullStreamFlag = if (LiveHomeExposureUtil.isExposureEnabled() && flag == 1) {
            // Clearing the switch here makes the next call with flag 1 send -1. For example, the
            // first call sends closeType 2 and the second sends -1, until the switch is turned
            // back on elsewhere.
            LiveHomeExposureUtil.setExposureEnabled(false)
            closeType
        } else {
            -1
        }

        // closeType is passed as is, and pullStreamFlag is passed next to it as the one-shot copy.
        getNetworkService().requestLiveMainData(
            rxLifeManager,
            liveId, source, hostId, flag, rFlag, closeType, extra, pullStreamFlag
        ) { isSuccess, data ->
            runCatching {
                // With a null response, all cache work and rcode handling are skipped, but block
                // is still called.
                if (data != null) {
                    // A response without an rcode is treated like a failure here, so no cache is
                    // touched.
                    if (isSuccess && data.hasRcode() && data.rcode == 0) {
                        if (data.hasLive()) {
                            // The cached live returned here is the one that receives the host id
                            // on the next line.
                            val live = LiveCache.getInstance().putProtoLive(data.live)
                            // The live message carries no host; the response's user is the room's host.
                            if (data.hasUserPlus()) live.jockey = data.userPlus.user.userId
                        }
                        if (data.hasLiveEnterData()) {
                            LiveCache.getInstance().updateEnterData(data.liveEnterData)
                        }
                        if (data.hasState()) {
                            // The state is stored under the requested liveId, not the id inside
                            // data.live, and the engine scene follows the same state.
                            LiveCache.getInstance().updateStateAndUrl(liveId, data.state, data.pullStreamUrl)
                            LiveEngineManager.setScene(data.state)
                        }
                        if (data.hasUserPlus()) {
                            // The user info is saved through an RxDB query task rather than
                            // directly in this callback.
                            RxDB.query(UserPlusTask(data))
                        }
                        if (data.hasMyLive()) {
                            // The live inside the my-live data, if present, is also put into
                            // LiveCache.
                            val myLiveBean = MyLiveBean(data.myLive)
                            MyLiveCache.getInstance().cacheBean(myLiveBean)
                            myLiveBean.live?.let {
                                LiveCache.getInstance().putLive(it)
                            }
                        }
                        // A missing shouldClose field counts as false.
                        val shouldClose = if (data.hasShouldClose()) {
                            data.shouldClose
                        } else {
                            false
                        }

                        // The close state is reported only when performanceId is present.
                        // Otherwise the computed shouldClose goes unused.
                        if (data.hasPerformanceId()) {
                            LiveRoomFrameworkMainShouldCloseLiveManager.get().updateCloseLive(liveId, rFlag, flag, data.performanceId, shouldClose)
                        }
                    }

                    // This runs for any response that carries an rcode, including failed and
                    // nonzero ones.
                    if (data.hasRcode()) {
                        ResponseCodeHelper.handleRcode(data.rcode)
                    }
                }
                // The block is called for both success and failure, and data may be null.
                block?.invoke(isSuccess, data)
            }
        }
    }

    // 通过 RxDB 任务保存返回数据中的用户附加信息
    class UserPlusTask(
        private val data: ResponseLiveMainData
    ) : RxDB.DbQuery<Any?>() {

        /**
         * This delegates to getInstance, which saves the user info and always returns false.
         */
        override fun queryData(): Any {
            return getInstance()
        }

        fun getInstance(): Boolean {
            UserPlusStorage.getInstance().saveUserPlusProto(data.userPlus)
            return false
        }
    }
}
