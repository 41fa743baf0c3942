/*
 * Fetches a user's gem type list for the profile page through one shared instance, offering a
 * callback form over Rx and a suspend form over coroutines. Both build the same request with a
 * fresh header and the user id, and send it with the same operation code. Both treat only a
 * response whose rcode is present and 0 as success. On failure the callback form shows any prompt
 * and never calls back, while the suspend form returns null without showing a prompt.
 */
package com.zentezo.heiye.mine.profile.collect.network

import com.zentezo.heiye.mine.profile.collect.network.contract.MineProfileCollectGemNetworkContract
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGemTypeListBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import schedulers.IoSchedulers
import app.rx2.BaseObserver
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

/**
 * 我的主页宝石列表网络服务实现
 */
class MineProfileCollectGemNetworkService : MineProfileCollectGemNetworkContract {

    companion object {

        /**
         * Built on the first call to get() and reused afterwards; lazy's default synchronized mode
         * creates a single instance even when several threads make that first call.
         */
        private val instance: MineProfileCollectGemNetworkContract by lazy {
            MineProfileCollectGemNetworkService()
        }

        fun get(): MineProfileCollectGemNetworkContract = instance
    }

    /**
     * 异步请求「我的」主页中我的宝石种类数列表
     * @param userId 要请求的用户 id
     * @param callback 请求成功回调，返回宝石种类列表
     */
    override fun fetchMineGemTypeListAsync(
        userId: Long,
        callback: ((MineProfileCollectGemTypeListBizModel) -> Unit)?
    ) {
        // 构造请求
        val request = ZalneRaBusiness.RequestHYGetTreasureTypeList.newBuilder()
        // A header is built for each call, so no request reuses another request's head.
        request.head = RequestHeaderBuilder.buildHead()
        request.userId = userId
        // 发起请求
        PBRxTask(
            request,
            ZalneRaBusiness.ResponseHYGetTreasureTypeList.newBuilder(),
        ).apply {
            // This operation code picks the endpoint and must stay equal to the one in the suspend
            // variant.
            setOP(12326)
        }.observe()
            .map { pbResp -> pbResp.build() }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : BaseObserver<ZalneRaBusiness.ResponseHYGetTreasureTypeList>() {
                override fun onValue(t: ZalneRaBusiness.ResponseHYGetTreasureTypeList) {
                    // The prompt is shown before rcode is checked, so a server message reaches the
                    // user even when the callback is skipped.
                    if (t.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(t.prompt)
                    }
                    // An absent rcode or a value such as 1 skips the callback entirely, so the
                    // caller gets no failure signal and must not wait on it.
                    if (t.hasRcode() && t.rcode == 0) {
                        callback?.invoke(MineProfileCollectGemTypeListBizModel.from(t))
                    }
                }
            })
    }

    /**
     * 挂起的异步请求「我的」主页中我的宝石种类数列表
     * @param userId 要请求的用户 id
     * @return 宝石种类列表，为空表示失败
     */
    override suspend fun fetchMineGemTypeListAsync(userId: Long): MineProfileCollectGemTypeListBizModel? {
        // 构造请求
        val request = ZalneRaBusiness.RequestHYGetTreasureTypeList.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.userId = userId
        // 发起请求
        val response = PBCoTask(
            request,
            ZalneRaBusiness.ResponseHYGetTreasureTypeList.newBuilder(),
        ).apply {
            setOP(12326)
        }.sendAsync().await().build()
        // Unlike the callback form, no prompt is shown here, and a missing rcode counts as
        // failure.
        if (response.hasRcode() && response.rcode == 0) {
            return MineProfileCollectGemTypeListBizModel.from(response)
        } else {
            return null
        }
    }
}
