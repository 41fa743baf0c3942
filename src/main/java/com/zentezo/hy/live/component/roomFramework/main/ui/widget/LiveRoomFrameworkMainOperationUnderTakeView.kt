/*
 * Listens on the event bus, only while attached to a window, for send-gift requests and
 * first-recharge payment results, and passes them to two lazily built use cases. The contract set
 * through setOperationUnderTakeContractContract supplies the gift display presenter and the
 * new-user welfare view and callback. onAttachedToWindow reads the contract once to show the
 * welfare prompt, so a contract set after attaching does not reach that prompt until the view
 * attaches again. Gift events are dropped while no contract is set.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.pay.PaymentCenter
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainSendGiftUseCase
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainUserWelfareUseCase
import app.event2.EventBusHelper
import app.live.giftevent.LiveRoomMemberUserInfoCardSendGiftOperationEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.comment.LiveFirstRechargePayEvent

/**
 * 直播间操作面板的承接视图
 */
class LiveRoomFrameworkMainOperationUnderTakeView : ConstraintLayout {

    companion object {}

    /**
     * Built on first use, which is the first gift event handled with a contract present.
     */
    private val mSendGiftUseCase: LiveRoomFrameworkMainSendGiftUseCase by lazy {
        MethodTracer.i(728)
        LiveRoomFrameworkMainSendGiftUseCase().apply {
            MethodTracer.o(728)
        }
    }

    private val mUserWelfareUseCase: LiveRoomFrameworkMainUserWelfareUseCase by lazy {
        MethodTracer.i(730)
        LiveRoomFrameworkMainUserWelfareUseCase().apply {
            MethodTracer.o(730)
        }
    }

    /**
     * Null until setOperationUnderTakeContractContract is called; onSendGift does nothing while it
     * is null.
     */
    private var operationUnderTakeContract : LiveRoomFrameworkMainOperationUnderTakeContract? = null

    /**
     * Only the (Context, AttributeSet) constructor exists, so the view can only be built with a
     * non-null attribute set, as during layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onAttachedToWindow() {
        MethodTracer.i(736)
        super.onAttachedToWindow()
        // Registration happens on every attach and is paired with the unregister in
        // onDetachedFromWindow.
        EventBusHelper.register2(this)
        mUserWelfareUseCase.showWelfare(
            context,
            operationUnderTakeContract?.getNewUserWelfareView(),
            operationUnderTakeContract?.getNewUserWelfareCallBack()
        )
        MethodTracer.o(736)
    }


    override fun onDetachedFromWindow() {
        MethodTracer.i(737)
        // Unregisters before super.onDetachedFromWindow so no further events are delivered to a
        // detaching view.
        EventBusHelper.unregister2(this)
        super.onDetachedFromWindow()
        MethodTracer.o(737)
    }

    /**
     * 接收送礼事件，设置送礼上下文后发送礼物
     * @param event LiveRoomMemberUserInfoCardSendGiftOperationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGift(event: LiveRoomMemberUserInfoCardSendGiftOperationEvent) {
        MethodTracer.i(739)
        operationUnderTakeContract?.let {
            // The presenter is set again on every event, so a presenter replaced in the contract
            // is used by the next gift.
            mSendGiftUseCase.setGiftShowPresenter(it.getLiveGiftShowPresenter())
            mSendGiftUseCase.sendGiftWithCallback(
                event.njUserId,
                event.liveId,
                event.receiverUserId,
                event.giftId,
                event.giftPrice,
                event.interactionName,
                event.giftReceiveStatus,
                oSendGiftBalanceNotEnoughCall = {
                    MethodTracer.i(732)
                    if (context is Activity) {
                        // The recharge page opens only when the view's context is an Activity,
                        // with "send_gift" passed as the second argument; with any other context,
                        // insufficient balance has no visible result.
                        PaymentCenter.openRechargeForActivity(context as Activity, "send_gift")
                    }
                    MethodTracer.o(732)
                }
            )
        }
        MethodTracer.o(739)
    }

    /**
     * 接收首充后支付结果
     * @param event LiveFirstRechargePayEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFirstRechargePayResult(event: LiveFirstRechargePayEvent?){
        MethodTracer.i(740)
        // The event, which may be null, is never read; any first-recharge result hides the welfare
        // prompt.
        mUserWelfareUseCase.hideWelfare()
        MethodTracer.o(740)
    }

    /**
     * 设置操作承接协议
     * @param contract LiveRoomFrameworkMainOperationUnderTakeContract
     */
    fun setOperationUnderTakeContractContract(contract: LiveRoomFrameworkMainOperationUnderTakeContract){
        MethodTracer.i(738)
        // Replaces any earlier contract.
        this.operationUnderTakeContract = contract
        MethodTracer.o(738)
    }
}
