/*
 * Implements the invite-friend page's network contract with two requests that both report back
 * through the same callback contract. The fan list uses a protobuf task. A request builder is
 * filled with a standard header and paging values, and the response builder is built into a
 * message on the io scheduler. The result code then picks success or failure. The recommend list
 * goes through a lazily created user service client and its method callback. Both paths turn
 * transport errors into a failure that carries the exception message.
 */
package com.zentezo.heiye.mine.inviteFriend.main.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.inviteFriend.main.network.contract.MineInviteFriendMainNetWorkServiceContract
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainFanBizModel
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainRecommendUserBizModel
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.disposable.DisposableGroup
import fm.lizhi.hy.user.protocol.service.RequestInviteRecommendList
import fm.lizhi.hy.user.protocol.service.ResponseInviteRecommendList
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import app.rx.util.CallbackObserver
import scheduler.SchedulerProvider
import app.session2.RequestHeaderBuilder

class MineInviteFriendMainNetWorkService : MineInviteFriendMainNetWorkServiceContract {

    /**
     * Created on first use and then reused, so every fan-list request of this instance hands the
     * same disposable group to its CallbackObserver.
     */
    private val mSpiderRxLifeManager = lazy {
        MethodTracer.i(26240)
        val manager = DisposableGroup()
        MethodTracer.o(26240)
        manager
    }
    /**
     * Built once, on the first recommend-list call, with withConfig applied before any request is
     * sent through it.
     */
    private val mUserServiceClient = lazy {
        MethodTracer.i(26242)
        val client = UserServiceClient().withConfig()
        MethodTracer.o(26242)
        client
    }
    /**
     * Reading this getter is what triggers creation of the lazy group, which happens at the first
     * fan-list subscription.
     */
    private val spiderRxLifeManager: DisposableGroup
        get() {
            MethodTracer.i(26252)
            val value = mSpiderRxLifeManager.value
            MethodTracer.o(26252)
            return value
        }
    private val userServiceClient: UserServiceClient
        get() {
            MethodTracer.i(26253)
            val value = mUserServiceClient.value
            MethodTracer.o(26253)
            return value
        }

    /**
     * 请求我的粉丝列表
     */
    override fun requestFanUserList(userId: Long, start: Int, count: Int, performanceId: String, block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainFanBizModel>) {
        MethodTracer.i(26254)
        // 初始化构造对象
        val request = ZalneRaBusiness.RequestPPRelatedUserList.newBuilder()
        val response = ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder()
        // Inside run, the left sides are builder fields while the right-side names resolve to the
        // method parameters, because locals take precedence over receiver members.
        request.run {
            this.head = RequestHeaderBuilder.buildHead()
            this.userId = userId
            this.start = start
            this.count = count
            this.performanceId = performanceId
        }
        PBRxTask(request, response).run {
            setOP(0x3033)
            // Each emitted response builder is built into a message before the observer sees it.
            observe().map { pbResp ->
                MethodTracer.i(26244)
                val rsp = pbResp.build()
                MethodTracer.o(26244)
                rsp
            }
                .subscribeOn(SchedulerProvider.io())
                .subscribe(object : CallbackObserver<ZalneRaBusiness.ResponsePPRelatedUserList>(spiderRxLifeManager) {

                    override fun onNext(rsp: ZalneRaBusiness.ResponsePPRelatedUserList) {
                        MethodTracer.i(26246)
                        // 设定友好性提示
                        if (rsp.hasPrompt()) {
                            PromptUtil.getInstance().showPromptSimple(rsp.prompt)
                        }

                        // Success needs rcode to be both present and zero; for example, rcode 3
                        // calls onFailure(3), and a missing rcode reports the field's default
                        // value.
                        if (rsp.hasRcode() && rsp.rcode == 0) {
                            block.onSuccess(MineInviteFriendMainFanBizModel.from(rsp))
                        } else {
                            block.onFailure(rsp.rcode)
                        }
                        MethodTracer.o(26246)
                    }

                    override fun onError(throwable: Throwable) {
                        MethodTracer.i(26247)
                        // The base observer's error handling runs first, then the caller is told,
                        // with only the reason set.
                        super.onError(throwable)
                        block.onFailure(reason = throwable.message.string())
                        MethodTracer.o(26247)
                    }
                })
        }
        MethodTracer.o(26254)
    }

    override fun requestInviteRecommendList(userId: Long, score: Int, block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainRecommendUserBizModel>) {
        MethodTracer.i(26255)
        userServiceClient.inviteRecommendList(RequestInviteRecommendList(userId, score), object : MethodCallback<ITResponse<ResponseInviteRecommendList>> {
            override fun onSuccess(response: ITResponse<ResponseInviteRecommendList>) {
                MethodTracer.i(26250)
                response?.run {
                    // A zero code with data is mapped to the biz model; any other code passes code
                    // and msg straight to onFailure.
                    if (code == 0) {
                        data?.let { block.onSuccess(MineInviteFriendMainRecommendUserBizModel.from(it)) }
                    } else {
                        block.onFailure(code, msg)
                    }
                }
                MethodTracer.o(26250)
            }

            override fun onError(e: Exception) {
                MethodTracer.i(26249)
                // Exceptions report only a reason, built from the exception message.
                block.onFailure(reason = e?.message.string())
                MethodTracer.o(26249)
            }
        })
        MethodTracer.o(26255)
    }

}
