/*
 * Sends team-war requests for a live room and routes the protobuf replies back to callers.
 * startOperation, delayedOperation and endOperation all go through sendOperation, which builds one
 * switch request and sends it as op 4717. fetchTeamWarResult sends op 4718 instead. Each request
 * gets its own subscriber, which checks that the request's liveId still matches the current room
 * or user before showing any server prompt and calling back. All subscribers share this instance's
 * lazily created DisposableGroup.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.network

import account.AccountProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.teamWar.network.contract.LiveRoomOperationTeamWarNetworkContract
import com.zentezo.hy.live.component.roomOperation.teamWar.network.model.LiveRoomOperationTeamWarResultBizModel
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.disposable.DisposableGroup
import app.factory.ServiceFactory
import app.rx.util.CallbackObserver
import app.session2.RequestHeaderBuilder

class LiveRoomOperationTeamWarNetworkService : LiveRoomOperationTeamWarNetworkContract {
    /**
     * Created on first request and handed to each subscriber's CallbackObserver base, so every
     * request sent by this instance joins one group.
     */
    val mRxLifeManager: DisposableGroup by lazy { DisposableGroup() }

    /**
     * Delivers a team-war result to an optional callback. A null callback still lets any server
     * prompt be shown.
     */
    class FetchTeamWarResultSubscriber(
        val liveId: Long,
        val callback: ((LiveRoomOperationTeamWarResultBizModel) -> Unit)?,
        rxLifeManager: DisposableGroup
    ) : CallbackObserver<Any>(rxLifeManager) {

        override fun onError(throwable: Throwable) {
            MethodTracer.i(6748)
            // Failures while fetching the result are ignored.
            MethodTracer.o(6748)
        }

        fun handleTeamWarResult(pbResp: LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult) {
            MethodTracer.i(6749)
            // Only deliver the result while the requested room is still the current one.
            if (this.liveId == LivePlayerHelper.getInstance().getLiveId() || this.liveId == AccountProvider.getInstance().getUserId()) {
                val prompt: LZModelsPtlbuf.Prompt? = pbResp.getPrompt()
                if (prompt != null) {
                    PromptUtil.getInstance().showPromptSimple(prompt)
                }
                // The result callback never looks at rcode, unlike the switch handler. The whole
                // response is converted by LiveRoomOperationTeamWarResultBizModel.from.
                this.callback?.invoke(LiveRoomOperationTeamWarResultBizModel.from(pbResp))
            }
            MethodTracer.o(6749)
        }

        override fun onNext(obj: Any) {
            MethodTracer.i(6750)
            // The cast relies on fetchTeamWarResult mapping the stream to this response type
            // before it subscribes.
            handleTeamWarResult(obj as LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult)
            MethodTracer.o(6750)
        }
    }

    /**
     * Turns a switch response into success or failure on the optional contract, and remembers
     * liveId for the room check.
     */
    class SwitchTeamWarSubscriber(
        val contract: CommonArchitectureNetworkCallbackContract<Boolean>?,
        val liveId: Long,
        rxLifeManager: DisposableGroup
    ) : CallbackObserver<Any>(rxLifeManager) {

        override fun onError(throwable: Throwable) {
            MethodTracer.i(6755)
            // Transport errors reach the contract as the exception message, which can be null.
            this.contract?.onFailure(reason = throwable.message)
            MethodTracer.o(6755)
        }

        fun handleSwitchResult(pbResp: LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch) {
            MethodTracer.i(6756)
            // A response for a room that is no longer current is reported as a failure.
            if (this.liveId == LivePlayerHelper.getInstance().getLiveId() || this.liveId == AccountProvider.getInstance().getUserId()) {
                val prompt: LZModelsPtlbuf.Prompt? = pbResp.getPrompt()
                if (prompt != null) {
                    PromptUtil.getInstance().showPromptSimple(prompt)
                }
                // Only rcode 0 counts as success. Any other code, such as 3, is passed to
                // onFailure as that integer.
                if (pbResp.getRcode() == 0) {
                    this.contract?.onSuccess(true)
                } else {
                    this.contract?.onFailure(pbResp.getRcode())
                }
            } else {
                // Unlike the rcode path, this failure carries a fixed text reason, not a code.
                this.contract?.onFailure(reason = "直播间已切换")
            }
            MethodTracer.o(6756)
        }

        override fun onNext(obj: Any) {
            MethodTracer.i(6757)
            handleSwitchResult(obj as LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch)
            MethodTracer.o(6757)
        }
    }

    override fun startOperation(liveId: Long, warTime: Int, leftCampName: String, rightCampName: String, contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        MethodTracer.i(6759)
        // Only the start request carries a real war time and camp names. The other two operations
        // send 0 and empty topics.
        sendOperation(liveId, 1, warTime, leftCampName, rightCampName, contract)
        MethodTracer.o(6759)
    }

    override fun delayedOperation(liveId: Long, contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        MethodTracer.i(6760)
        // Operation 2 uses the same request shape as a start, with the fields zeroed.
        sendOperation(liveId, 2, 0, "", "", contract)
        MethodTracer.o(6760)
    }

    override fun endOperation(liveId: Long, contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        MethodTracer.i(6761)
        // Operation 3, with the same zeroed fields as the delayed request.
        sendOperation(liveId, 3, 0, "", "", contract)
        MethodTracer.o(6761)
    }

    override fun fetchTeamWarResult(liveId: Long, function: ((LiveRoomOperationTeamWarResultBizModel) -> Unit)?) {
        MethodTracer.i(6762)
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModeTeamWarResult.newBuilder().setHead(RequestHeaderBuilder.buildHead()).setLiveId(liveId)
        val pbRxTask = PBRxTask(requestBuilder, LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult.newBuilder())
        // The result request uses op 4718, while every switch operation uses 4717.
        pbRxTask.setOP(4718)
        // The builder is built into a response before the ServiceFactory transformer is applied.
        pbRxTask.observe()
            .map(LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult.Builder::build)
            .compose(ServiceFactory.create())
            .subscribe(FetchTeamWarResultSubscriber(liveId, function, this.mRxLifeManager))
        MethodTracer.o(6762)
    }

    /**
     * Builds one switch request for all three operations. Both team infos are always attached,
     * even when their topics are empty.
     */
    fun sendOperation(liveId: Long, operation: Int, warTime: Int, leftCampName: String, rightCampName: String, contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        MethodTracer.i(6764)
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveFunModeTeamWarSwitch.newBuilder().setHead(RequestHeaderBuilder.buildHead()).setLiveId(liveId).setOperation(operation)
        requestBuilder.setWarTime(warTime)
        val leftTeamInfo = LZModelsPtlbuf.LiveTeamWarConfigInfo.newBuilder()
        leftTeamInfo.setTopic(leftCampName)
        requestBuilder.setLeftTeamInfo(leftTeamInfo.build())
        val rightTeamInfo = LZModelsPtlbuf.LiveTeamWarConfigInfo.newBuilder()
        rightTeamInfo.setTopic(rightCampName)
        requestBuilder.setRightTeamInfo(rightTeamInfo.build())
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch.newBuilder()
        val pbRxTask = PBRxTask(requestBuilder, responseBuilder)
        pbRxTask.setOP(4717)
        // Subscribing sends the request. The reply arrives asynchronously, is built from its
        // builder, passes through the ServiceFactory transformer and then reaches
        // SwitchTeamWarSubscriber.
        pbRxTask.observe()
            .map(LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarSwitch.Builder::build)
            .compose(ServiceFactory.create())
            .subscribe(SwitchTeamWarSubscriber(contract, liveId, this.mRxLifeManager))
        MethodTracer.o(6764)
    }

    companion object
}
