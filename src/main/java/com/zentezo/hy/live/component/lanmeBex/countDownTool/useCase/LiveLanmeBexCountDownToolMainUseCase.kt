/*
 * Fetches countdown detail and decides whether to pass it on. Each response is converted with
 * from(), checked against the caller's current detail in three ordered steps, and only a bean that
 * passes all of them gets liveId and goes to the callback.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.useCase

import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountDownToolDetailInfoBean
import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.LiveLanmeBexCountDownToolNetworkService
import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.contract.LiveLanmeBexCountDownToolNetworkContract
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolUtil

class LiveLanmeBexCountDownToolMainUseCase {

    companion object {}

    // 网络服务
    private val networkService: Lazy<LiveLanmeBexCountDownToolNetworkContract> = lazy {
        // Created on first fetch and reused for every later fetch by this instance.
        LiveLanmeBexCountDownToolNetworkService()
    }

    /**
     * 获取网络请求接口
     *
     * @return 网络请求接口
     */
    private fun getNetworkContract(): LiveLanmeBexCountDownToolNetworkContract {
        return networkService.value
    }

    /**
     * 拉取倒计时详情数据
     *
     * @param liveId 写入结果的直播ID
     * @param currentDetail 当前的详情，可为null
     * @param callback 回调，返回拉取结果
     */
    fun fetchCountDownDetail(
        roomId: Long,
        liveId: Long,
        currentDetail: LiveLanmeBexCountDownToolDetailInfoBean?,
        callback: ((detail: LiveLanmeBexCountDownToolDetailInfoBean) -> Unit)?
    ) {
        getNetworkContract().fetchData(roomId, liveId) { detailInfo ->
            val newDetailInfo: LiveLanmeBexCountDownToolDetailInfoBean = LiveLanmeBexCountDownToolDetailInfoBean.from(
                detailInfo
            )

            // 当前无详情且新详情处于进行中时不回调
            if (currentDetail == null && LiveLanmeBexCountDownToolUtil.get()
                    .isActive(newDetailInfo)
            ) {
                return@fetchData
            }

            // 切换到另一个有效详情且新详情已结束时不回调
            if ((currentDetail != null
						&& currentDetail.detailId != newDetailInfo.detailId)
				&& (newDetailInfo.detailId > 0)
				&& LiveLanmeBexCountDownToolUtil.get().isEnded(newDetailInfo)
				) {
                return@fetchData
            }

            // 同一详情且满足 hasLaterState 时不回调
            if (currentDetail != null
                && currentDetail.detailId == newDetailInfo.detailId
                && LiveLanmeBexCountDownToolUtil.get()
                    .hasLaterState(newDetailInfo, currentDetail)
            ) {
                return@fetchData
            }
            // liveId is written only after every check passes, so dropped beans stay unchanged; a
            // null currentDetail with an inactive new detail reaches this point.
            newDetailInfo.liveId = liveId
            callback?.invoke(newDetailInfo)
        }
    }
}
