/*
 * Shows a one-time confirmation dialog before a box gift is sent, and decides whether the send
 * waits for it. A box gift here is a normal gift whose typeForAction is 4. canHandle picks out the
 * gift. process then checks, in order, the config switch from shouldShowBoxAlert, the per-user
 * preference flag keyed by getBoxTipKey, and whether the context is an Activity, returning false
 * when any check fails. When all pass, showBoxGiftTipDialog opens the dialog and process returns
 * true. Only the OK button writes the flag and calls onContinue, so cancel and the agreement link
 * leave that send unfinished.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage
import em.GiftSendParams
import org.json.JSONObject
import vz.EventReporter
import wo.PreferenceUtil

/**
 * 宝箱礼物预处理器
 * 
 * 处理逻辑：
 * 1. 检测是否为宝箱礼物（typeForAction == 4）
 * 2. 读取宝箱提示开关配置
 * 3. 检查是否已看过提示
 * 4. 显示提示弹窗,用户确认后继续送礼
 * 5. 用户取消则中断送礼流程
 * 6. 用户点击协议则跳转协议页面,不继续送礼
 */
@StabilityInferred(parameters = 1)
class LiveRoomGiftSendGiftBoxGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    /**
     * Fixed at 20, while the filling gift processor returns 10 and the tacit gift processor
     * returns 30.
     */
    override fun priority(): Int = 20

    /**
     * 判断是否为宝箱礼物
     */
    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // A null normal gift model makes the safe call yield null, which never equals 4, so such
        // items are rejected without an exception.
        val isBoxGift = giftItem.isNormalGift() &&
                giftItem.normalGiftModel()?.typeForAction() == 4
        
        if (isBoxGift) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "BoxGiftProcessor",
                "canHandle",
                "检测到宝箱礼物: giftId = ${giftItem.giftId()}"
            )
        }
        
        return isBoxGift
    }

    /**
     * 获取宝箱提示的 SP key
     * 使用当前会话用户标识作为key的一部分,确保每个用户独立记录
     */
    fun getBoxTipKey(): String {
        // The session uid is part of the key so that the flag one account sets does not hide the
        // tip from another; for uid 123 the key is BOX_GIFT_DIALOG_TIP_123.
        return "BOX_GIFT_DIALOG_TIP_${SessionStorage.getInstance().getSessionUid()}"
    }

    /**
     * 检查是否应该显示宝箱提示
     */
    fun shouldShowBoxAlert(): Boolean {
        // Config value 1001 counts as on only when it is an Int other than zero; a missing value,
        // or a value of another type such as String or Long, falls back to 0 and turns the tip
        // off.
        val alertValue = (ModuleServiceUtil.HostService.hostCommonService.getAppConfig().getValue(1001) as? Int) ?: 0
        val shouldShow = alertValue != 0
        
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            "BoxGiftProcessor",
            "shouldShowBoxAlert",
            "宝箱提示开关: alert = $alertValue, shouldShow = $shouldShow"
        )
        
        return shouldShow
    }

    override fun process(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: GiftSendParams,
        liveId: Long,
        onContinue: (processedText: String?) -> Unit
    ): Boolean {
        // Any Throwable from the config, preference or dialog calls is logged and returns false,
        // the same result as the skip paths below.
        try {
            // 检查是否应该显示弹窗
            if (!shouldShowBoxAlert()) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "process",
                    "无需显示宝箱提示,直接继续送礼"
                )
                return false
            }

            // 检查用户是否已看过提示
            val tipKey = getBoxTipKey()
            // Only onOkClick below sets this flag to true, so cancelling or opening the agreement
            // leaves the tip to appear again on the next box gift send.
            val hasViewed = PreferenceUtil.getBoolean(tipKey)
            
            if (hasViewed) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "process",
                    "用户已看过宝箱提示,直接继续送礼"
                )
                return false
            }

            // 检查 Context 是否为 Activity
            if (context !is Activity) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "process",
                    "Context不是Activity,无法显示弹窗"
                )
                return false
            }

            // 显示宝箱提示弹窗
            showBoxGiftTipDialog(context, tipKey, onContinue)

            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "BoxGiftProcessor",
                "process",
                "宝箱提示弹窗已显示,等待用户操作"
            )
            
            // From here sending resumes only if the user presses OK, which calls onContinue with
            // null text.
            return true

        } catch (e: Throwable) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().error(
                "BoxGiftProcessor",
                "process",
                "处理宝箱礼物失败, errorMessage = ${e.message}"
            )
            return false
        }
    }

    /**
     * 显示宝箱提示弹窗
     */
    fun showBoxGiftTipDialog(
        activity: Activity,
        tipKey: String,
        onContinue: (processedText: String?) -> Unit
    ) {
        // Each callback runs later on user action, after process has already returned true; tipKey
        // and onContinue are captured for that moment.
        val dialog = LiveBoxGiftTipDialog(activity, object : LiveBoxGiftTipDialog.OnClickListener {
            // Only logs and reports the cancel event; onContinue is not called, so this send is
            // dropped.
            override fun onCancelClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "onCancelClick",
                    "用户点击取消,不送礼"
                )
                // 上报取消事件
                EventReporter.onEvent(activity, "EVENT_LIVE_PRESENT_POPUP_CANCLE")
                // 取消则不调用 onContinue,中断送礼流程
            }

            // The flag is written before onContinue runs, so it stays recorded even if the
            // continued send throws.
            override fun onOkClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "onOkClick",
                    "用户点击确定,记录已看过并继续送礼"
                )
                // 记录用户已看过
                PreferenceUtil.putBoolean(tipKey, true)
                // 上报确定事件
                EventReporter.onEvent(activity, "EVENT_LIVE_PRESENT_POPUP_STUDIO")
                // 继续送礼
                onContinue(null)
            }

            // Opens the page described by config param 1002 parsed as JSON; a missing or
            // non-String value skips navigation without a log, and a parse or dispatch failure is
            // caught by runCatching and logged. The agreement event is reported in every case, and
            // sending does not continue.
            override fun onAgreeClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "BoxGiftProcessor",
                    "onAgreeClick",
                    "用户点击协议,跳转协议页面"
                )
                
                // 读取协议跳转配置
                val actionStr = ModuleServiceUtil.HostService.hostCommonService.getAppConfigParam(1002) as? String
                actionStr?.let {
                    kotlin.runCatching {
                        val action = Action.parseJson(JSONObject(it), "")
                        ModuleServiceUtil.HostService.hostActionService.action(action, activity, "")
                    }.onFailure { error ->
                        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().error(
                            "BoxGiftProcessor",
                            "onAgreeClick",
                            "解析协议Action失败, errorMessage = ${error.message}"
                        )
                    }
                }
                
                // 上报协议事件
                EventReporter.onEvent(activity, "EVENT_LIVE_PRESENT_POPUP_AGREEMENT")
                
                // 点击协议不继续送礼
            }
        }).cancelable(true)

        dialog.show()
    }

    companion object
}
