/*
 * Renders the bottom bar of a live-room gift panel: the coin balance, the recharge or new-user
 * welfare entry, the gift count picker and send button, and the parcel record and resolve
 * entrances. The host pushes state in through setShowPanelData, renderGiftTabItemSelectedChange,
 * onGiftItemSelected and renderSelectedReceivers. These cache the panel data, group, selected gift
 * and receivers in fields that later renders and the count popup read back. Clicks go out through
 * the lambdas the host installs, and the send button passes the parsed count label plus the tag of
 * the picked LiveGiftCount. The balance is reloaded on tab changes, on new panel data and when a
 * NetSceneSync ends, through a session listener added at construction and removed on detach.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftOperation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import analytics.CobubTracker
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.basic.ui.activity.LZTradeActivity
import com.zentezo.hy.basic.utils.MediaTypeChecker
import com.zentezo.hy.common.pay.PaymentCenter
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow.LiveMultipleGiftPopupWindow
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelBottomOperationViewBinding
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import common.StringUtils
import com.zentezo.component.itnet.base.ext.toJson
import effect2.EffectState
import navigation.LoginNavigator
import app.request.NetSceneSync
import app.session2.SessionHolder
import org.json.JSONException
import org.json.JSONObject
import app.analytics2.AnalyticsReporter
import java.text.DecimalFormat

/**
 * Child views are switched with setVisible and setGone for each gift type, so each render path
 * hides what the others show, and the most recent render call decides what is on screen.
 */
class LiveRoomGiftGiftPanelBottomOperationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {}

    // 已选礼物
    private var selectedGift: LiveRoomGiftGiftPanelSelectedGiftBean? = null
    // 已选礼物分组
    private var giftGroup: LiveRoomGiftGiftPanelGiftGroupBean? = null

    // 显示礼物分面板数据
    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null
    // 已选中收礼人列表
    private var selectedReceivers = mutableListOf<Any>()

    // 送礼点击事件
    private var onSendGiftListener: ((count: Int, countStr: String) -> Unit)? = null

    // 充值点击事件
    private var onRechargeClickListener: (() -> Unit)? = null
    // 新用户福利点击事件
    private var onNewUserWelfareClickListener: (() -> Unit)? = null

    // 多次送礼弹窗
    private var MultipleGiftPopupWindow: LiveMultipleGiftPopupWindow? = null

    // 新人福利入口动效地址
    private var rechargeGiftImageUrl: String? = null

    // 是否显示新人福利入口
    private var newUserWelfare = false

    // 网络场景结束后按结果刷新余额
    private val netSceneEndListener = ITNetSceneEnd { errType, errCode, errMsg, scene ->
        if (scene is NetSceneSync && MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
            // Only NetSceneSync scenes whose errType and errCode pass MediaTypeChecker trigger a
            // balance reload; other scene ends are ignored.
            refreshCoin()
        }
    }

    private lateinit var binding: LiveRoomGiftGiftPanelBottomOperationViewBinding

    init {
        // Passing this as parent attaches the layout to this ConstraintLayout, and it must run
        // before initListener touches any binding view.
        binding = LiveRoomGiftGiftPanelBottomOperationViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        initListener()
    }

    private fun initListener() {

        // 送礼多数量选择
        binding.multipleLayoutContainer.multipleSelectLayout.limitClick {
            showMultipleGiftPopup()
        }

        // 送礼
        binding.multipleLayoutContainer.sendGiftLayout.limitClick {
            // Stays 0 when the label is blank or not an integer, such as a title from setGiftCount
            // or the text set by setMultipleOptEnabled; the failure is only logged and the send
            // callback still fires.
            var giftNumber = 0
            val giftNumberText = binding.multipleLayoutContainer.multipleNumberText.text.toString()
            if (!StringUtils.isBlank(giftNumberText)) {
                try {
                    giftNumber = giftNumberText.toInt()
                } catch (e: Throwable) {
                    LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logErrorWithArgs(
                        "LiveRoomGiftGiftPanelBottomOperationView", "click send gift",
                        "giftNumber parse fail"
                    )
                }
            }
            // 已选数量选项的文案
            val countString = (binding.multipleLayoutContainer.multipleNumberText.tag as? LiveGiftCount)?.countString ?: ""
            // countString is empty when no LiveGiftCount has been picked, because
            // setMultipleOptEnabled clears the tag.
            onSendGiftListener?.invoke(giftNumber, countString)
        }

        // 充值
        binding.llRechargeContainer.limitClick { handleRechargeClick() }

        // Paired with the removal in onDetachedFromWindow; registration happens only here, at
        // construction.
        SessionHolder.getSessionManager().addNetSceneEndListener(128, netSceneEndListener)

        // 背包记录
        binding.llPackageRecord.limitClick {
            // The host gift service supplies an action as a JSON string; an empty string means no
            // navigation, and malformed JSON is only printed.
            val parcelString = ModuleServiceUtil.HostService.giftService.getGiftPacketRecordActionString()
            if (!StringUtils.isEmpty(parcelString)) {
                try {
                    val action = Action.parseJson(JSONObject(parcelString), "")
                    ModuleServiceUtil.HostService.actionRouter.action(action, context)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // Also called on each switch to the parcel tab, so the resolve entrance is read again from
        // the gift service every time.
        initParcelRecordListener()
    }


    /**
     * Shows 0 when logged out or when the load fails; otherwise the session helper's coin, with
     * null also shown as 0, goes through formatCoinCount.
     */
    fun refreshCoin() {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelBottomOperationView", "refreshCoin", "update user coin"
        )
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            RxDB.load(object : RxDB.RxGetDBDataListener<Int> {
                private fun fetchCoin(): Int? {
                    return SessionManager.getSessionHelper().getCoin()
                }

                private fun showCoin(coin: Int?) {
                    binding.tvUserMoney.text = formatCoinCount((coin ?: 0))
                }

                override fun getData(): Int? {
                    return fetchCoin()
                }

                override fun onFail() {
                    binding.tvUserMoney.text = formatCoinCount(0)
                }

                override fun onSucceed(data: Int?) {
                    showCoin(data)
                }
            })
        } else {
            binding.tvUserMoney.text = formatCoinCount(0)
        }
    }

    /**
     * tab 切换，底部操作栏刷新
     */
    fun renderGiftTabItemSelectedChange(liveGiftGroup: LiveRoomGiftGiftPanelGiftGroupBean) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelBottomOperationView",
            "renderGiftTabItemSelectedChangeData",
            "tab 切换，底部操作栏刷新，groupId = ${liveGiftGroup.groupId}, groupTitle = ${liveGiftGroup.groupTitle}"
        )

        refreshCoin()
        giftGroup = liveGiftGroup

        // groupType 1 and 4 get the recharge entry, 2 gets the parcel record, and any other value
        // leaves visibility as the previous render set it. The count picker is hidden here and
        // only comes back when onGiftItemSelected renders a gift.
        when (liveGiftGroup.groupType) {
            1, 4 -> {
                binding.llRechargeContainer.setVisible()
                binding.multipleLayoutContainer.root.setGone()
                binding.liveInteractButtonWrap.root.setGone()
                binding.livBoxGiftCountInfo.setGone()
                binding.llPackageRecord.setGone()
                binding.llParcelEntrance.setGone()
            }
            2 -> {  // 背包
                initParcelRecordListener()
                binding.llPackageRecord.setVisible()
                binding.liveInteractButtonWrap.root.setGone()
                binding.llRechargeContainer.setGone()
                binding.livBoxGiftCountInfo.setGone()
                binding.multipleLayoutContainer.root.setGone()
            }
        }
    }

    /**
     * 礼物选择变化后的数据刷新
     */
    fun renderSelectedGift(selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean) {
        // Only normal gifts carry this model, so for parcel and decoration gifts nothing here
        // changes. Example: with boxGiftCountInfo non-empty, mGroupSource 0 and two receivers, the
        // check fails and the count picker is shown; with one receiver the box list replaces it.
        selectedItemBean.normalGiftProductBizModel?.let {
            binding.multipleLayoutContainer.sendTitleText.text = getString(R.string.live_room_gift_gift_panel_send_gift_title)
            // 有 boxGiftCountInfo，且 mGroupSource 为 1，或为 0 且最多选了一个人时，展示 boxGiftCountInfo
            if (it.boxGiftCountInfo.isNotEmpty() && (it.mGroupSource == 1 || (it.mGroupSource == 0 && selectedReceivers.size <= 1))) {
                binding.livBoxGiftCountInfo.setVisible()
                binding.multipleLayoutContainer.root.setGone()
                binding.livBoxGiftCountInfo.setBoxGiftList(it.boxGiftCountInfo)
            } else {
                binding.multipleLayoutContainer.root.setVisible()
                binding.livBoxGiftCountInfo.setGone()
            }
        }
    }

    /**
     * 背包礼物是否可以多次赠送
     */
    private fun canUseMultipleParcel(): Boolean {
        // True only for a parcel gift going to at most one receiver, with panel groupSource 0 and
        // a parcel product whose target type is TARGET_TYPE_GUEST_AND_HOST; any null in that chain
        // gives false. The result sets isShowTypeTwoCount on the count popup.
        var canUseMultiple = false
        if (isParcelGift()) {
            val receiversSize = selectedReceivers.size
            val panelData = showPanelData
            val selectedGift = selectedGift
            val parcelModel = selectedGift?.parcelGiftProductBizModel
            if (receiversSize <= 1 && panelData != null && panelData.groupSource == 0 &&
                selectedGift != null && parcelModel != null &&
                LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST == parcelModel.isTargetTypeForWhat()
            ) {
                canUseMultiple = true
            }
        }
        return canUseMultiple
    }

    /**
     * 礼物收礼人变化后的数据刷新
     */
    fun renderSelectedReceivers(selectedReceiverList: List<Any>) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelBottomOperationView",
            "renderSelectedReceiverChangeData",
            "selectedReceiverList = ${selectedReceiverList.toJson()}"
        )

        // The receivers are copied into the view's own list, which renderSelectedGift and
        // canUseMultipleParcel read later.
        selectedReceivers.clear()
        selectedReceivers.addAll(selectedReceiverList)

        // 刷新礼物信息
        selectedGift?.let { selectedItemBean ->
            renderSelectedGift(selectedItemBean)
        }
    }

    fun setGiftCount(liveGiftCount: LiveGiftCount) {
        val countString = liveGiftCount.count.toString()
        // A positive count shows its number, while zero or less shows the option's title, which
        // the send click cannot parse and so reports as 0 together with that option's countString.
        binding.multipleLayoutContainer.multipleNumberText.text = if (liveGiftCount.count > 0) countString else liveGiftCount.title
        binding.multipleLayoutContainer.multipleNumberText.tag = liveGiftCount
    }

    fun setNewUserWelfareData(rechargeGiftImage: String?, clickAction: String?) {
        rechargeGiftImageUrl = rechargeGiftImage
        // The effect plays only while the welfare entry is shown; otherwise the URL is kept until
        // setNewUserWelfareVisible(true) plays it.
        if (newUserWelfare) {
            playNewUserWelfareEffect(rechargeGiftImage)
        }

        // Each call installs a new click handler that captures this clickAction and replaces the
        // previous one.
        binding.effectViewNewUserWelfare.limitClick {
            // 新人福利点击
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                "LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView",
                "onEntranceClick",
                "goto first charge page"
            )
            onNewUserWelfareClickListener?.invoke()

            (context as? FragmentActivity)?.let {
                // Without a FragmentActivity context the recharge action is skipped, but the host
                // listener and the click report still run; a missing liveId is passed as 0.
                RoomGiftRechargeUtils.handleRechargeAction(it, clickAction, showPanelData?.liveId ?: 0L)
            }
            AnalyticsReporter.trackAppClick("首充入口", "房间", null, "button",
                showPanelData?.liveId.toString(), null, null, null,
                null, null, null, "", "29", null, null, 1)
        }
    }

    /**
     * 设置多次送礼支持按钮
     */
    fun setMultipleOptEnabled(isSupportMultipleOpt: Boolean) {
        binding.multipleLayoutContainer.let {
            // Each call resets the label to the default text and clears the tag, so selecting
            // another gift drops any count picked earlier.
            it.multipleNumberText.text = getString(R.string.live_room_gift_gift_panel_bottom_operation_gift_single)
            it.multipleNumberText.tag = null
            // A disabled layout no longer reaches showMultipleGiftPopup, and the arrow icon is
            // hidden to match.
            it.multipleSelectLayout.isEnabled = isSupportMultipleOpt
            if (isSupportMultipleOpt) {
                binding.multipleLayoutContainer.moreIcon.setVisible()
            } else {
                binding.multipleLayoutContainer.moreIcon.setGone()
            }
        }
    }

    /**
     * 清除已选中礼物
     */
    fun clearSelectedGift() {
        // Only the gift is dropped; group, panel data and receivers stay, unlike resetState.
        selectedGift = null
    }

    /**
     * 重置状态
     */
    fun resetState() {
        // Leaves the coin text and the recharge, parcel and welfare views as they are; only the
        // count picker is hidden.
        binding.multipleLayoutContainer.root.setGone()
        showPanelData = null
        selectedGift = null
        giftGroup = null
        selectedReceivers.clear()
    }

    /**
     * 处理余额显示，达到 8 位时换成 x.xw 的格式
     */
    private fun formatCoinCount(fixCoin: Int): String {
        // Counts the characters of the integer, so 12345678 becomes 12345678 / 10000f = 1234.5678,
        // formatted as 1234.6w, while 9999999 stays as it is. A minus sign counts toward the 8
        // characters.
        var showCoin = fixCoin.toString()
        if (!StringUtils.isEmpty(showCoin) && showCoin.length >= 8) {
            try {
                val decimalFormat = DecimalFormat("0.0")
                val value = fixCoin / 10000f
                val formatValue = decimalFormat.format(value)
                showCoin = String.format("%sw", formatValue)
            } catch (e: Throwable) {
            }
        }
        return showCoin
    }

    /**
     * 处理充值点击
     */
    private fun handleRechargeClick() {
        // Logged-out users are sent to login, and the host recharge listener is not called.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            try {
                val obj = JSONObject()
                obj.put("liveId", showPanelData?.liveId)
                CobubTracker.trackEventWithLabelAndFlag(
                    context,
                    "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK",
                    obj.toString(),
                    1
                )
            } catch (e: Throwable) {
            }
            // PaymentCenter is used only when goToH5Recharge returns false and the context is an
            // LZTradeActivity; in other contexts nothing opens, but onRechargeClickListener still
            // runs.
            if (!RoomGiftRechargeUtils.goToH5Recharge(context, false, 0, showPanelData?.liveId ?: 0L, "gift") && (context is LZTradeActivity)) {
                PaymentCenter.gotoRecharge()
            }
            onRechargeClickListener?.invoke()
        } else {
            LoginNavigator.openLogin(context)
        }
    }

    /**
     * 设置多次送礼弹窗
     */
    private fun showMultipleGiftPopup() {
        // Created once and reused, so its listener keeps writing through setGiftCount for the life
        // of this view.
        if (MultipleGiftPopupWindow == null) {
            MultipleGiftPopupWindow = LiveMultipleGiftPopupWindow(context, object : LiveMultipleGiftPopupWindow.onMultipleGiftClickListener {
                override fun onItemMultipleGiftClick(liveGiftCount: LiveGiftCount) {
                    setGiftCount(liveGiftCount)
                }
                override fun onPopDimission() {
                    // Turns the arrow back to 0 after the 180-degree turn made when the popup
                    // opened.
                    binding.multipleLayoutContainer.moreIcon.animate().rotation(0f).setDuration(400).start()
                }
            })
        }
        binding.multipleLayoutContainer.moreIcon.animate().rotation(180f).setDuration(400).start()
        CobubTracker.trackEvent(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST")
        // Recomputed on every open, because the selected gift, receivers or panel data may have
        // changed since the last one.
        MultipleGiftPopupWindow?.isShowTypeTwoCount = canUseMultipleParcel()
        MultipleGiftPopupWindow?.showForAnchor(binding.multipleLayoutContainer.root)
    }

    /**
     * 显示装饰礼物布局
     */
    fun showDecorationGiftLayout() {
        // Uses the same visibility set as renderNormalGiftLayout, but sets the send title directly
        // instead of going through the box-count check in renderSelectedGift.
        binding.llRechargeContainer.setVisible()
        binding.multipleLayoutContainer.root.setVisible()
        binding.liveInteractButtonWrap.root.setGone()
        binding.livBoxGiftCountInfo.setGone()
        binding.llPackageRecord.setGone()
        binding.llParcelEntrance.setGone()
        binding.multipleLayoutContainer.sendTitleText.text = getString(R.string.live_room_gift_gift_panel_send_gift_title)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the balance no longer follows NetSceneSync ends.
        SessionHolder.getSessionManager().removeNetSceneEndListener(128, netSceneEndListener)
    }

    fun onGiftItemSelected(selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelBottomOperationView",
            "onGiftItemSelectedChange",
            "productId = ${selectedItemBean.getProductId()}, productName = ${selectedItemBean.getGiftName()}, groupId = ${selectedItemBean.groupId}"
        )

        // Stored first because renderSelectedGift, isParcelGift and canUseMultipleParcel read this
        // field during the calls below.
        selectedGift = selectedItemBean   // 缓存记录已选的礼物数据

        // 处理布局展示区域
        renderGiftTypeLayout(selectedItemBean)

        // 设置多次送礼支持按钮
        val isSupportMultipleOpt = when (selectedItemBean.giftType) {
            1 -> {  // 普通礼物
                selectedItemBean.normalGiftProductBizModel?.multiple ?: false
            }
            2 -> {  // 背包礼物
                selectedItemBean.parcelGiftProductBizModel?.isSupportMuti ?: false
            }
            4 -> {  // 装饰礼物
                selectedItemBean.decorationGiftItemUiState?.isSpecial() ?: false
            }
            else -> false
        }
        // Runs after the layout render, so the count label and tag are reset last for the new
        // gift; giftType values other than 1, 2 and 4 disable the picker.
        setMultipleOptEnabled(isSupportMultipleOpt)
    }

    /**
     * 显示普通礼物布局
     */
    fun renderNormalGiftLayout(selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean) {
        binding.llRechargeContainer.setVisible()
        binding.multipleLayoutContainer.root.setVisible()
        binding.liveInteractButtonWrap.root.setGone()
        binding.livBoxGiftCountInfo.setGone()
        binding.llPackageRecord.setGone()
        binding.llParcelEntrance.setGone()

        // 刷新礼物相关信息
        renderSelectedGift(selectedItemBean)
    }

    /**
     * 显示背包礼物布局
     */
    fun renderParcelGiftLayout() {
        // Shows the count picker and parcel record and hides recharge; llParcelEntrance keeps
        // whatever initParcelRecordListener last set.
        binding.multipleLayoutContainer.root.setVisible()
        binding.llPackageRecord.setVisible()
        binding.liveInteractButtonWrap.root.setGone()
        binding.llRechargeContainer.setGone()
        binding.livBoxGiftCountInfo.setGone()
        binding.multipleLayoutContainer.sendTitleText.text = getString(R.string.live_room_gift_gift_panel_use_parcel_title)
    }

    /**
     * 显示不同礼物切换后的布局
     */
    fun renderGiftTypeLayout(selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean) {
        // Both side containers are shown for any giftType, while types other than 1, 2 and 4 leave
        // the inner views unchanged.
        binding.clRightContainer.setVisible()
        binding.llLeftContainer.setVisible()
        when (selectedItemBean.giftType) {
            1 -> {  // 普通礼物
                renderNormalGiftLayout(selectedItemBean)
            }
            2 -> {  // 背包礼物
                renderParcelGiftLayout()
            }
            4 -> {  // 装饰礼物布局展示
                showDecorationGiftLayout()
            }
        }
    }


    /**
     * 是否是背包礼物
     */
    fun isParcelGift(): Boolean {
        // Reads the cached gift, so this is false after clearSelectedGift or resetState.
        return selectedGift?.giftType == 2
    }

    fun setOnLiveBoxGiftCountInfoLayoutListener(onLiveBoxGiftCountInfoLayoutListener: ((productId: String, count: Int) -> Unit)?) {
        binding.livBoxGiftCountInfo.setOnLiveBoxGiftCountInfoLayoutListener(onLiveBoxGiftCountInfoLayoutListener)
    }

    fun setOnNewUserWelfareClickListener(onClickListener: (() -> Unit)?) {
        this.onNewUserWelfareClickListener = onClickListener
    }

    /**
     * 设置送礼点击事件
     */
    fun setOnSendGiftClickListener(onClickListener: ((giftNumber: Int, countString: String) -> Unit)?) {
        this.onSendGiftListener = onClickListener
    }

    /**
     * 设置礼物面板数据并刷新余额
     */
    fun setShowPanelData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
        this.showPanelData = showPanelData
        // Every panel data update is followed by a balance reload.
        refreshCoin()
    }

    // 用户余额
    fun setUserCoin(coin: Int) {
        // Skips the session read, and a later refreshCoin overwrites this value.
        binding.tvUserMoney.text = formatCoinCount(coin)
    }

    /**
     * 礼物分解入口
     */
    fun initParcelRecordListener() {
        // Expects a JSON object with isShow, text, icon and action. A parse error leaves the
        // entrance as it was, and an empty string hides it. Each call replaces the click handler
        // with one bound to the latest action.
        val parcelString = ModuleServiceUtil.HostService.giftService.getGiftResolveEntranceActionString()
        if (!StringUtils.isEmpty(parcelString)) {
            try {
                val json = JSONObject(parcelString)
                val icon = json.optString("icon", "")
                val string = json.optString("text", "")
                val action = json.optString("action", "")
                if (json.optBoolean("isShow")) {
                    binding.llParcelEntrance.setVisible()
                } else {
                    binding.llParcelEntrance.setGone()
                }
                binding.tvParcelResolveEntrance.text = string
                if(!StringUtils.isBlank(icon))
                    binding.ivGiftResolveEntrance.setVisible()
                else
                    binding.ivGiftResolveEntrance.setGone()

                if(!StringUtils.isEmpty(icon))
                    LZImageLoader.getInstance().displayImage(icon, binding.ivGiftResolveEntrance)
                binding.llParcelEntrance.limitClick {
                    try {
                        if (!StringUtils.isEmpty(action)) {
                            ModuleServiceUtil.HostService.actionRouter.action(Action.parseJson(JSONObject(action), ""), context)
                        }
                    } catch (e: Throwable) {
                    }
                }
            } catch (e: Throwable) {
            }
        } else {
            binding.llParcelEntrance.setGone()
        }
    }

    fun setNewUserWelfareVisible(isShow: Boolean) {
        newUserWelfare = isShow
        // The welfare effect and the plain recharge text and icon take turns in the recharge slot,
        // and only one of them is visible at a time.
        if (isShow) {
            binding.effectViewNewUserWelfare.setVisible()
            playNewUserWelfareEffect(rechargeGiftImageUrl)
            binding.tvRecharge.setGone()
            binding.iconRecharge.setGone()
        } else {
            binding.effectViewNewUserWelfare.setGone()
            binding.tvRecharge.setVisible()
            binding.iconRecharge.setVisible()
        }
    }
    private fun playNewUserWelfareEffect(effectURL: String?) {
        // Returns early when there is no URL, or when the same URL is already running, so repeated
        // visibility or data calls do not restart the animation.
        if (effectURL.isNullOrEmpty()){
            return
        }
        if (binding.effectViewNewUserWelfare.isRunning() && binding.effectViewNewUserWelfare.getEffectUrl() == effectURL){
            return
        }
        binding.effectViewNewUserWelfare.playAnim(EffectState(effectURL).apply {
            pending = true
            clearRepeatCount()
        })
    }


}
