/*
 * Renders one skill-order chat message as a rounded white card and drives the order actions behind
 * it. Construction inflates the shared card layout and hides the more button. When the subclass
 * supplies a layout id, it also adds that action area and hands it to initView. Callers then pass
 * the chat Message through renderMessage and the order data through renderBaseInfo, which fills in
 * the card and finally pushes the order state through updateBtnState. Refund, completion and
 * start/finish operations go out as protobuf requests through PBRxTask; the refund flow subscribes
 * itself, while the other builders return an Observable for the caller to subscribe.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.PopupWindowCompat
import app.manager.ActivityStack
import com.zentezo.hy.basic.utils.ObjectUtils
import base.app.module.common.router.ActionHost
import base.app.module.common.ui.drawable.ShapeDrawableFactory
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import base.app.module.media.loader.ImageLoader
import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber as ResponseObserver
import app.common.AppContextHolder
import app.common.ResourceStrings as ResourceStringHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * 消息订单消息基类
 */

abstract class BaseChatOrderPlayMsgView @JvmOverloads constructor(context: Context, mOrderPlayMsgBean: OrderPlayMsgBean) : FrameLayout(context) {
    protected var mOrderTitle: TextView? = null//标题
    protected var mOrderCover: ImageView? = null//封面
    protected var mOrderSkillName: TextView? = null//技能名称
    protected var mOrderSkillInfo: TextView? = null//技能信息
    protected var mOrderAmount: TextView? = null//订单数量
    protected var mOrderTime: TextView? = null//时间
    /**
     * Hidden during init; only showMoreBtn makes it visible and wires it to the refund popup.
     */
    protected var mOrderMoreButton: IconFontTextView? = null//更多按钮，用于退单轻车熟路
    /**
     * Holds the subclass action layout; stays empty when getOrderStatusFuctionView returns 0 or
     * less.
     */
    protected var mOrderStatusFuctionLayout: FrameLayout? = null
    /**
     * Stays null until renderMessage; while null, updateBtnState changes only the bean and
     * getMessageUid returns "0".
     */
    protected var mMessage: Message? = null//消息，renderMessage传入
    /**
     * Set from the constructor and replaced on every renderBaseInfo; most methods treat null as no
     * order and return early, return null or return a default.
     */
    protected var mOrderPlayMsgBean: OrderPlayMsgBean? = null

    /**
     * 功能按钮不同的ui显示，如果此方法返回值大于0就inflate对应的layout文件
     * 有些界面没有功能按钮则返回0就可以，比如查看按钮，设备按钮等。
     * @return
     */
    abstract fun getOrderStatusFuctionView(): Int

    /**
     * The bean is stored before init() so the abstract hooks called from it can already read it.
     * Those hooks run inside the base constructor, before any subclass property initializers, so
     * their implementations must not depend on subclass fields.
     */
    init {
        this.mOrderPlayMsgBean = mOrderPlayMsgBean
        init()
    }

    private fun init() {
        // Attaches the shared card layout to this view itself, so every findViewById below
        // searches that layout.
        View.inflate(context, R.layout.social_view_order_play_msg_chat_root, this)
        mOrderTitle = findViewById(R.id.msg_order_title)
        mOrderCover = findViewById(R.id.msg_order_cover)
        mOrderSkillName = findViewById(R.id.msg_order_skillname)
        mOrderSkillInfo = findViewById(R.id.msg_order_skillinfo)
        mOrderAmount = findViewById(R.id.msg_order_amount)
        mOrderTime = findViewById(R.id.msg_order_time)
        mOrderMoreButton = findViewById(R.id.msg_order_more)
        mOrderMoreButton?.run {
            hide()
        }
        mOrderStatusFuctionLayout = findViewById(R.id.order_status_fuction_layout)
        // Gives the card a white background with rounded corners of radius 8.0f.
        ShapeDrawableFactory
                .create(0)
                .cornerRadius(8.0f)
                .solidColor(R.color.white)
                .into(this)

        // getOrderStatusFuctionView is called twice, so it must return the same id each time. A
        // positive id is inflated full-width into the action container and passed to initView,
        // while 0 skips both.
        if (getOrderStatusFuctionView() > 0) {
            val layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            mOrderStatusFuctionLayout!!.addView(LayoutInflater.from(context).inflate(getOrderStatusFuctionView(), null), layoutParams)
            initView(mOrderStatusFuctionLayout!!)
        }
    }

    /**
     * 功能按钮布局加载到容器后，由子类初始化其中的控件
     */
    abstract fun initView(parent: View)

    /**
     * Only stores the message; call it before renderBaseInfo so the updateBtnState at the end of
     * rendering can also write the message extra.
     */
    fun renderMessage(message: Message) {
        this.mMessage = message
    }

    /**
     * 更新功能按钮的状态，
     * 主要是退单轻车熟路等按钮在发起或者同意之后状态与ui的改变
     * 子类覆盖此方法的时候记得调用父类的同名方法，否则可能会出问题
     * @param state
     */
    open fun updateBtnState(state: Int) {
        // The state is kept in the bean so later re-renders through renderBaseInfo re-apply it.
        if (mOrderPlayMsgBean != null) {
            mOrderPlayMsgBean!!.state = state
        }
        // The extra is overwritten with a one-key JSON object rather than merged, e.g. state 3
        // gives {"state": 3}, and the same string is saved for this messageId through
        // RongYunManager.
        if (mMessage != null) {
            val json = "{\"state\": $state}"
            mMessage!!.extra = json
            RongYunManager.getInstance().setMessageExtra2(mMessage!!.messageId, json, null)
        }
    }

    /**
     * 是否为语音服务模式
     * @return
     */
    fun isOfficeService(): Boolean = if (mOrderPlayMsgBean == null) {
        // No bean counts as voice-service mode.
        true
    } else mOrderPlayMsgBean!!.isVoiceServiceMode()

    /**
     * Falls back to "0" before renderMessage; this value is passed as the message uid to the
     * re-review page.
     */
    fun getMessageUid(): String = if (mMessage == null) {
        "0"
    } else mMessage!!.uId


    fun getNjId(): String = if (mOrderPlayMsgBean == null) {
        ""
    } else mOrderPlayMsgBean!!.njUid.toString()

    /**
     * 是否是我的订单。
     * 1用户请求老板的订单。此时是ture
     * 2.老板被人请求。此时为false
     */
    fun isNjMyself(): Boolean = if (mOrderPlayMsgBean == null) {
        // Without a bean this is false, so the refund dialog uses the non-nj text.
        false
    } else mOrderPlayMsgBean!!.isNjMySelf

    /**
     * Operation 2 of getOrderOperationRequest; returns null when no bean is set, as does the
     * operation 1 helper below.
     */
    fun getOrderOperationFinishRequest(): Observable<ZalneRaBusiness.ResponseUserSkillOrderOperation>? {
        return getOrderOperationRequest(2)
    }

    fun getOrderOperationStartRequest(): Observable<ZalneRaBusiness.ResponseUserSkillOrderOperation>? {
        return getOrderOperationRequest(1)
    }

    fun getPayUid(): String = if (mOrderPlayMsgBean == null) {
        ""
    } else mOrderPlayMsgBean!!.payUid.toString()

    fun renderBaseInfo(orderPlayMsg: OrderPlayMsgBean) {
        // The bean is replaced before the views are filled, so the later isOfficeService and
        // updateBtnState calls see this order.
        this.mOrderPlayMsgBean = orderPlayMsg
        mOrderTitle?.text = orderPlayMsg.title
        if (orderPlayMsg.skill != null) {
            if (mOrderSkillName != null) {
                mOrderSkillName?.text = orderPlayMsg.skill?.name.toString()
            }
            if (mOrderSkillInfo != null) {
                // Price and unit are wrapped in brackets, e.g. price 30 and unit "h" show
                // "(30/h)".
                mOrderSkillInfo?.text = "(" + orderPlayMsg.skill?.price.toString() + "/" + orderPlayMsg.skill?.unit + ")"
            }
            val options = ImageLoaderOptions.Builder()
                    .setLoadingAnimation(R.anim.base_anim_load_img)
                    .setRoundCorner(DensityUtils.dpToPx(4.0f))
                    .build()
            // Loads the cover with 4 as the corner value; without a cover URL it passes an empty
            // path with the same default skill placeholder.
            mOrderCover?.context?.let {
                if (orderPlayMsg.skill != null && orderPlayMsg.skill?.cover != null) {
                    ImageLoader.loadRoundImage(it, orderPlayMsg.skill?.cover!!, mOrderCover!!, 4, R.drawable.social_bg_default_skill_img_place)
                } else {
                    ImageLoader.loadRoundImage(it, "", mOrderCover!!, 4, R.drawable.social_bg_default_skill_img_place)
                }
            }
        } else {
            // Without a skill, name and info are cleared but the cover keeps whatever image it
            // had.
            mOrderSkillName?.text = ""
            mOrderSkillInfo?.text = ""
        }

        mOrderAmount?.run {
            // The format string receives orderCount, unitTotal and priceTotal in that order.
            val format = context.resources.getString(R.string.social_ordersheet_msg_desc)
            text = String.format(format, orderPlayMsg.orderCount, orderPlayMsg.unitTotal, orderPlayMsg.priceTotal)
        }

        // Each status picks which labelled timestamps are listed, one per line; a status not
        // matched here leaves the previous time text in place.
        when (orderPlayMsg.status) {
            0 -> {//订单未接收。对方已经付款
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                mOrderTime?.text = ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
            }
            1 -> {//已接收，未开始服务或者取消
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val starTimeStr = if (orderPlayMsg.startTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.startTime!!)
                mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                        + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr)
            }
            2 -> {//开始服务过后
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val starTimeStr = if (orderPlayMsg.startTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.startTime!!)
                val endTimeStr = if (orderPlayMsg.endTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.endTime!!)
                val userConfirmEndTimeStr = if (orderPlayMsg.userConfirmEndTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.userConfirmEndTime!!)

                // Voice-service orders also list the user-confirm end time.
                if (isOfficeService()) {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_endtime) + endTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_user_confirm_endtime) + userConfirmEndTimeStr)
                } else {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_endtime) + endTimeStr)
                }
            }
            OrderPlayMsgBean.STATUS_ORDER_ROLLBACK_APPLY -> {//申请退单
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val starTimeStr = if (orderPlayMsg.startTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.startTime!!)
                val rollbackTimeStr = if (orderPlayMsg.rollbackApplyTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.rollbackApplyTime!!)
                mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                        + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr
                        + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_rollbacktime) + rollbackTimeStr)
            }
            OrderPlayMsgBean.STATUS_ORDER_ROLLBACK_COMPLETE -> {//退单
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val rollbackTimeStr = if (orderPlayMsg.rollbackTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.rollbackTime!!)
                val starTimeStr = if (orderPlayMsg.startTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.startTime!!)
                // When no start time formats, only the creation and refund times are shown.
                if (null == starTimeStr || starTimeStr.isEmpty()) {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_rollbacktime) + rollbackTimeStr)
                } else {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_rollbacktime) + rollbackTimeStr)
                }
            }
            OrderPlayMsgBean.STATUS_ORDER_COMPLETE_WAIT_CONFIRM -> {//待确认已结束
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val starTimeStr = if (orderPlayMsg.startTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.startTime!!)
                val endTimeStr = if (orderPlayMsg.endTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.endTime!!)
                // Only voice-service orders show the end time while waiting for confirmation.
                if (isOfficeService()) {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_endtime) + endTimeStr)
                } else {
                    mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                            + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_starttime) + starTimeStr)
                }
            }
            -1 -> {//取消订单
                val createTimeStr = if (orderPlayMsg.createTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.createTime!!)
                val expireTimeStr = if (orderPlayMsg.expireTime == null) null else TimerUtil.formatDateTime(orderPlayMsg.expireTime!!)
                mOrderTime?.text = (ResourceStringHelper.getString(R.string.social_ordersheet_msg_createtime) + createTimeStr
                        + "\n" + ResourceStringHelper.getString(R.string.social_ordersheet_msg_expiretime) + expireTimeStr)
            }
            else -> {
            }
        }

        // Re-applies the bean's state, which also rewrites the message extra if renderMessage ran
        // first.
        if (mOrderPlayMsgBean != null)
            updateBtnState(mOrderPlayMsgBean!!.state)
    }

    /**
     * 需要对按钮点击事件进行处理
     *
     * @param title 按钮的文字
     */
    fun showMoreBtn(title: String) {
        // Each call replaces the click listener, so the popup shows the latest title.
        if (mOrderMoreButton != null) {
            mOrderMoreButton?.show()
        }
        mOrderMoreButton?.setOnClickListener {
            showRollbackPop(it, title)
        }
    }

    /**
     * 实现pop
     */
    fun showRollbackPop(v: View, title: String) {
        // The popup is inflated against the top activity, not this view's context; nothing is
        // shown when that activity is missing or closing.
        val activity = ActivityStack.getInstance().getTopActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        val rollbackPop = LayoutInflater.from(activity).inflate(R.layout.social_view_rollback_order_pop_layout, null)
        val pop = PopupWindow(rollbackPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rollbackPop.findViewById<TextView>(R.id.tv_rollback_order_title)!!.text = title
        pop.isOutsideTouchable = true
        // Anchors below v, shifted 90dp to the left and aligned to the right; outside touches can
        // dismiss it.
        PopupWindowCompat.showAsDropDown(pop, v, -DensityUtils.dpToPx(90f), 0, Gravity.RIGHT)

        // Tapping anywhere on the popup closes it and starts the refund flow.
        rollbackPop.setOnClickListener {
            if (ObjectUtils.isNotNull(pop) && pop.isShowing) {
                pop.dismiss()
            }
            justOrderRollBack()
        }
    }

    /**
     * 发起退单：通话中只提示；未申请重审时弹出确认框，否则进入重审页面
     */
    fun justOrderRollBack() {
        // During a voice call only a toast is shown and the flow stops.
        if (ActionHost.VoiceCallModule.voiceCallService.isVoiceCalling(false)) {
            ToastUtils.show(context, ResourceStringHelper.getString(R.string.social_order_voicecall_oprn_error_tip))
            return
        }
        // A missing bean also takes the dialog path; requestOrderRollBack then does nothing
        // because it checks the bean again.
        if (mOrderPlayMsgBean == null || mOrderPlayMsgBean!!.state != OrderPlayMsgBean.REPESENTED) {//未申请重审
            val activity = ActivityStack.getInstance().getTopActivity()
            // The confirm dialog needs a live top activity that is a BaseActivity; otherwise the
            // flow stops without feedback.
            if (activity == null || (activity.isDestroyed || activity.isFinishing) || activity !is BaseActivity) {
                return
            }
            val title = ResourceStringHelper.getString(R.string.live_tips_title)
            // The dialog text depends on isNjMyself: one text for the nj side, another for the
            // user side.
            val content = ResourceStringHelper.getString(if (isNjMyself()) //老板
                R.string.social_order_rollback_dialog_nj_content
            else  //用户
                R.string.social_order_rollback_dialog_content
            )
            (activity as AppCompatActivity).showConfirmDialog(title, content, { requestOrderRollBack() })
        } else {
            // Once re-review was requested, the re-review page opens instead, with the order id,
            // payUid and message uid; orderId must be non-null here.
            ActionHost.HostModule.hostModuleService.toPlayOrderRepresentPage(context, mOrderPlayMsgBean!!.orderId!!, getPayUid(), getMessageUid())
        }
    }

    /**
     * 用于直接进行退单
     */
    fun requestOrderRollBack() {
        // Sends the refund apply request with a fresh header and the order id; the whole call is
        // skipped without a bean, and a null orderId throws here.
        if (mOrderPlayMsgBean != null) {
            val builder = ZalneRaBusiness.RequestRollbackOrderApply.newBuilder()
            val ob = ZalneRaBusiness.ResponseRollbackOrderApply.newBuilder()
            builder.setHead(RequestHeaderBuilder.buildHead())
            builder.setOrderId(mOrderPlayMsgBean!!.orderId!!)
            val pbTask = PBRxTask(builder, ob)
            pbTask.setOP(12448)
            pbTask.observe()
                    .map(Function<ZalneRaBusiness.ResponseRollbackOrderApply.Builder, ZalneRaBusiness.ResponseRollbackOrderApply> { pbResp -> pbResp.build() })
                    .subscribe(object : ResponseObserver<ZalneRaBusiness.ResponseRollbackOrderApply>() {

                        // Failures show a toast with the exception message and never reach the
                        // result tracking below.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            ToastUtils.show(AppContextHolder.getContext(), "退单出现异常," + e.message)
                        }

                        override fun onSuccess(apply: ZalneRaBusiness.ResponseRollbackOrderApply?) {
                            // A null response ends here with no state change, prompt or tracking.
                            if (null == apply) {
                                return
                            }
                            // rcode 0 marks the order as ROLLBACK through updateBtnState, in both
                            // the bean and the message extra, and then tracks the agree event.
                            // Tracking errors are swallowed by runCatching.
                            if (apply.rcode == 0) {
                                updateBtnState(OrderPlayMsgBean.ROLLBACK)
                                val params = mapOf("toUserId" to getPayUid())
                                runCatching {
                                    SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MY_IM_AGREE_CHARGEBACK_CLICK", JSONObject(params), false)
                                }
                            } else if (1 == apply.rcode || 2 == apply.rcode) {//1已申请重审 2已经审核完毕,直接跳轉到申请重审頁面，頁面上顯示結果
                                // rcode 1 or 2 opens the re-review page, using this view's context
                                // rather than the observer's; other non-zero codes only show a
                                // prompt.
                                mOrderPlayMsgBean?.let {
                                    ActionHost.HostModule.hostModuleService.toPlayOrderRepresentPage(this@BaseChatOrderPlayMsgView.context, it.orderId!!, getPayUid(), getMessageUid())
                                }
                            }
                            // The server prompt is shown for any rcode, after the branch above.
                            if (apply.hasPrompt()) {
                                PromptUtil.getInstance().showPrompt(apply.prompt)
                            }
                            // Only rcode 0 counts as success; 1 and 2 are tracked as failures.
                            onRollbackOrderResultCobub(apply.rcode == 0)
                        }

                    })
        }
    }

    fun requestCallVoice() {
        if (null == mOrderPlayMsgBean)
            return
        // The role comes from comparing njUid with the session user id. When they differ, the call
        // goes to njUid with isUser false; when they match, it goes to payUid with isUser true.
        val currentUid = SessionManager.getInstance().getUserId()
        val isUser: Boolean
        val targetUid = if (mOrderPlayMsgBean!!.njUid?.toLong() != currentUid) {//本人是用户，打给老板
            isUser = false
            mOrderPlayMsgBean!!.njUid
        } else {//本人是老板,打给用户
            isUser = true
            mOrderPlayMsgBean!!.payUid
        }
        // A missing order id is sent as 0.
        val orderId = mOrderPlayMsgBean!!.orderId?.toLong() ?: 0L
        // A null njUid compares as different and leaves targetUid null, so no call is created.
        if (null != targetUid) {
            ActionHost.VoiceCallModule.voiceCallService.createVoiceCall(targetUid.toLong().toString(), 1, orderId, isUser)
        }

    }


    /**
     * 用于完成语音服务
     */
    fun requestOrderCompleteConfirm(): Observable<ZalneRaBusiness.ResponseOrderCompleteConfirm>? {
        // Null when no bean; otherwise the Observable is returned unsubscribed, so the caller must
        // subscribe and handle the response.
        if (mOrderPlayMsgBean == null) {
            return null
        }

        val builder = ZalneRaBusiness.RequestOrderCompleteConfirm.newBuilder()
        val ob = ZalneRaBusiness.ResponseOrderCompleteConfirm.newBuilder()
        builder.setHead(RequestHeaderBuilder.buildHead())
        builder.setOrderId(mOrderPlayMsgBean!!.orderId!!)
        val pbTask = PBRxTask(builder, ob)
        pbTask.setOP(12449)
        // map only turns the response builder into the built message.
        return pbTask.observe()
                .map(Function<ZalneRaBusiness.ResponseOrderCompleteConfirm.Builder, ZalneRaBusiness.ResponseOrderCompleteConfirm> { pbResp -> pbResp.build() })

    }

    /**
     * operation (0= 撤销开始 1= 请求开始 2：请求结束 3=确认结束 4=请求重审)
     */
    fun getOrderOperationRequest(operation: Int): Observable<ZalneRaBusiness.ResponseUserSkillOrderOperation>? {
        // Same null-bean rule as requestOrderCompleteConfirm; a null orderId throws below.
        if (mOrderPlayMsgBean == null) {
            return null
        }
        val builder = ZalneRaBusiness.RequestUserSkillOrderOperation.newBuilder()
        val ob = ZalneRaBusiness.ResponseUserSkillOrderOperation.newBuilder()
        builder.setHead(RequestHeaderBuilder.buildHead())
        builder.setOrderId(mOrderPlayMsgBean!!.orderId!!)
        // operation is sent as given, with no range check; the start and finish helpers above pass
        // 1 and 2.
        builder.setOperation(operation)
        val pbTask = PBRxTask(builder, ob)
        pbTask.setOP(12392)
        return pbTask.observe()
                .map(Function<ZalneRaBusiness.ResponseUserSkillOrderOperation.Builder, ZalneRaBusiness.ResponseUserSkillOrderOperation> { pbResp -> pbResp.build() })

    }

    /**
     * Reports the refund outcome: type "2" when isNjMySelf, else "1"; scene is the bean's current
     * status; result is "1" for success, "2" otherwise. For example, a failed nj-side refund on
     * status 1 sends type 2, scene 1, result 2.
     */
    protected fun onRollbackOrderResultCobub(success: Boolean) {
        if (mOrderPlayMsgBean == null)
            return
        val postType = if (mOrderPlayMsgBean!!.isNjMySelf) "2" else "1"
        val postRsult = if (success) "1" else "2"
        val map = mapOf("type" to postType,
                "scene" to mOrderPlayMsgBean!!.status.toString(),
                "result" to postRsult,
                "toUserId" to mOrderPlayMsgBean!!.payUid.toString())
        // runCatching keeps a failing JSONObject build or trackEvent call from reaching the
        // caller.
        runCatching {
            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MY_IM_CHARGEBACK_RESULT", JSONObject(map), false)
        }
    }
}
