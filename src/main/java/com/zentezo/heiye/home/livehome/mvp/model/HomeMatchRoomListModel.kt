/*
 * Sends the two match-room protobuf requests through PBRxTask and turns each outcome into listener
 * calls. Each method builds a request with a fresh rcode from PbRequestHelper and sets a fixed op
 * on the task. It then builds the response message in map, switches to the main thread and reports
 * through a BaseObserver bound to this repository. MethodTracer begin/end pairs wrap each method
 * and each callback, so an early return would leave one open.
 */
package com.zentezo.heiye.home.livehome.mvp.model

import android.annotation.SuppressLint
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.livehome.mvp.contract.HomeMatchRoomListContract
import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPCateMatchCards
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPCateMatchOperate
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCateMatchCards
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCateMatchOperate
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.rx2.BaseObserver
import pbrequest.PbRequestHelper
import schedulers.AppSchedulers

/**
 * 首页赛事房间列表 M 层
 */
class HomeMatchRoomListModel : BaseRepository(), HomeMatchRoomListContract.IModel {

    /**
     * The Disposable returned by subscribe is discarded, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    override fun requestPPCateMatchCards(
        cateId: String?,
        callBack: HomeMatchRoomListContract.IMatchCardCallBackListener
    ) {
        MethodTracer.begin(114284)
        val request =
            RequestPPCateMatchCards.newBuilder().apply {
                rcode =
                    PbRequestHelper.create()
                // A null or non-numeric cateId such as "abc" leaves the field unset, so the
                // request goes out without a category. "42" sets cateId to 42.
                cateId?.toLongOrNull()?.let {
                    this.cateId = it
                }
            }
        val responseBuilder = ResponsePPCateMatchCards.newBuilder()
        PBRxTask(request, responseBuilder).apply {
            // op is set inside apply, so it is in place before observe() starts the request.
            op = 12657
        }.observe()
            .map { pbResp ->
                MethodTracer.begin(114269)
                // build() turns the filled response builder into the message passed downstream.
                val resp = pbResp.build()
                MethodTracer.end(114269)
                resp
            }
            .observeOn(AppSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ResponsePPCateMatchCards>(this) {
                override fun onError(throwable: Throwable) {
                    MethodTracer.begin(114272)
                    // BaseObserver's own error handling runs before the listener is told.
                    super.onError(throwable)
                    callBack.onError(throwable)
                    MethodTracer.end(114272)
                }

                override fun onSuccess(resp: ResponsePPCateMatchCards) {
                    MethodTracer.begin(114271)
                    // Success needs an rcode that is present and equal to 0. A missing rcode, or a
                    // value such as 1, goes to onError with a bare Throwable that carries no
                    // message.
                    if (resp.hasRcode() && resp.rcode == 0) {
                        callBack.onSuccess(resp)
                    } else {
                        callBack.onError(Throwable())
                    }
                    MethodTracer.end(114271)
                }
            })
        MethodTracer.end(114284)
    }

    @SuppressLint("CheckResult")
    override fun requestPPCateMatchOperate(
        cateId: String,
        callBack: HomeMatchRoomListContract.IMatchOperateCallBackListener
    ) {
        MethodTracer.begin(114285)
        val request =
            RequestPPCateMatchOperate.newBuilder().apply {
                rcode =
                    PbRequestHelper.create()
                // Unlike the card request, cateId is assigned as given, with no numeric parsing.
                this.cateId = cateId
                operateType = 1
            }
        val responseBuilder = ResponsePPCateMatchOperate.newBuilder()
        PBRxTask(request, responseBuilder).apply {
            op = 12658
        }.observe()
            .map { pbResp ->
                MethodTracer.begin(114276)
                val resp = pbResp.build()
                MethodTracer.end(114276)
                resp
            }
            .observeOn(AppSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ResponsePPCateMatchOperate>(this) {
                override fun onError(throwable: Throwable) {
                    MethodTracer.begin(114282)
                    super.onError(throwable)
                    // Transport or parse failures reach the listener with the real throwable,
                    // unlike the null passed for server-side rejections below.
                    callBack.onError(throwable)
                    MethodTracer.end(114282)
                }

                override fun onSuccess(resp: ResponsePPCateMatchOperate) {
                    MethodTracer.begin(114281)
                    // The prompt check runs before the rcode check and does not return. A response
                    // with a prompt and rcode 0 therefore calls onError(null) and then onSuccess.
                    // A response with neither calls onError(null).
                    if (resp.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(resp.prompt)
                        callBack.onError(null)
                    }
                    if (resp.hasRcode() && resp.rcode == 0) {
                        callBack.onSuccess(resp)
                    } else if (!resp.hasPrompt()) {
                        callBack.onError(null)
                    }
                    MethodTracer.end(114281)
                }
            })
        MethodTracer.end(114285)
    }
}
