/*
 * Shows a one-time confirmation dialog before a box gift is sent, and lets the send go on only
 * after the user confirms. process checks three things in turn: a remote config switch, a per-user
 * preference flag keyed by getTipKey, and that the context is an Activity. If any check fails, it
 * returns false without showing a dialog. Otherwise it tracks the dialog opening, shows
 * LiveBoxGiftTipDialog and returns true, leaving the outcome to the dialog callbacks. OK records
 * the flag and calls onContinue(null), the agreement link opens a configured action, and cancel
 * only reports, so nothing is sent.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.preprocessor

import android.app.Activity
import android.content.Context

import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftLanvoTixManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftRDSManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil

import live.util.LivePrefs

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * 宝箱礼物预处理器
 *
 * 处理宝箱礼物的确认弹窗逻辑
 *
 * 前置条件：
 * - 礼物类型 = BOX
 *
 * 业务逻辑：
 * 1. 检查远程配置的宝箱提示开关
 * 2. 检查用户是否看过宝箱提示
 * 3. 如果未看过，显示提示弹窗（协议链接 + 确定/取消按钮）
 * 4. 确定后记录 "已看过"，继续送礼
 * 5. 取消后不继续送礼
 */
class LiveRoomGiftSendGiftBoxGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    /**
     * Returns a fixed 20, between the AI processor's 30 and the filling processor's 10.
     */
    override fun priority(): Int = 20

    override fun getName(): String {
        return super.getName()
    }

    /**
     * Only the gift type is checked here. The config switch and the seen flag are applied later in
     * process, so canHandle can be true while process still returns false.
     */
    override fun canHandle(bean: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // 前置条件：礼物类型 = BOX
        return bean.isBoxGift()
    }

    override fun process(
        context: Context,
        liveId: Long,
        bean: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit
    ): Boolean {

        // 检查是否需要显示宝箱提示弹窗
        if (!shouldShowBoxAlert()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("BoxGiftProcessor", "process",
                "无需显示宝箱提示,直接继续送礼"
            )
            // With the switch off, process declines without reading the seen flag or needing an
            // Activity.
            return false
        }

        // 处理宝箱礼物逻辑
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("BoxGiftProcessor", "process",
            "处理宝箱礼物: giftId = ${bean.getProductId()}"
        )

        // 检查用户是否已经看过宝箱提示
        val tipKey = getTipKey()
        // Reads the flag through getBoolean5 with the per-user key. The only write of this key in
        // this class is putBoolean4 in onOkClick, so cancelling or opening the agreement leaves it
        // unset and the dialog appears again on the next box gift.
        val hasSeenTip = LivePrefs.getBoolean5(tipKey)

        if (hasSeenTip) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("BoxGiftProcessor", "process",
                "用户已看过宝箱提示,直接继续送礼"
            )
            return false
        }

        // 显示宝箱提示弹窗
        if (context !is Activity) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("BoxGiftProcessor", "process",
                "Context不是Activity,无法显示弹窗"
            )
            // Without an Activity the dialog cannot be built, so the send goes on as if no alert
            // were configured. No open event is tracked, because reportShowRds comes after this
            // check.
            return false
        }

        // 上报展示 RDS
        reportShowRds(model)

        // The dialog does not block: process returns true right after show(), and the send resumes
        // only if onOkClick later calls onContinue.
        showBoxGiftTipDialog(context, tipKey, model, onContinue)

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("BoxGiftProcessor", "process",
            "宝箱提示弹窗已显示,等待用户操作"
        )
        return true
    }

    override fun onDestroy() {
        // 宝箱处理器无状态，无需释放资源
    }


    /**
     * 检查是否需要显示宝箱提示弹窗
     *
     * 从远程配置获取开关状态
     *
     * @return Boolean 是否需要显示宝箱提示弹窗
     */
    private fun shouldShowBoxAlert(): Boolean {
        // 读取远程配置中的宝箱提示开关
        val alert = HostService.instance.appConfig.getValue(KEY_PERSONAL_BOX_ALERT) as? Int
            ?: KEY_PERSONAL_BOX_ALERT_DEFAULT

        // Any configured Int other than 0 turns the alert on. A value of 1 gives shouldShow =
        // true. An absent key, a non-Int value (the as? cast yields null) or an explicit 0 all end
        // up as the default and give false.
        val shouldShow = alert != KEY_PERSONAL_BOX_ALERT_DEFAULT

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
            .info(
                "BoxGiftProcessor", "shouldShowBoxAlert",
                "宝箱提示开关: alert = $alert, shouldShow = $shouldShow"
            )
        return shouldShow
    }

    /**
     * 获取宝箱提示的唯一标识
     *
     * 基于当前用户ID生成唯一key，用于记录用户是否已看过提示
     *
     * @return String 宝箱提示标识key
     */
    private fun getTipKey(): String {
        val userId = SessionManager.getSessionHelper().getUserId()
        // Joins the prefix and the user id. For example, user id 42 gives BOX_GIFT_DIALOG_TIP_42,
        // so the seen flag is kept per account and another account on the same device sees the
        // dialog again.
        return BOX_GIFT_DIALOG_TIP + userId
    }

    /**
     * 显示宝箱提示弹窗
     *
     * 弹窗内容：
     * - 协议链接（可点击跳转）
     * - 确定按钮 / 取消按钮
     *
     * @param activity Activity 用于显示弹窗
     * @param tipKey String 用户看过提示的记录key
     * @param model LiveRoomGiftSendGiftRdsModel 用于上报 RDS
     * @param onContinue 回调，参数为 giftWord（宝箱礼物为 null）
     */
    private fun showBoxGiftTipDialog(
        activity: Activity,
        tipKey: String,
        model: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit
    ) {
        // 显示宝箱提示弹窗
        LiveBoxGiftTipDialog(activity, object : LiveBoxGiftTipDialog.OnClickListener {
            // Steps run in order: track the confirm, persist the flag, report the click, then
            // continue. The flag is therefore stored before the send resumes, and the gift word
            // passed on is always null.
            override fun onOkClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                    .info(
                        "BoxGiftProcessor", "onOkClick",
                        "用户点击确定,记录已看过并继续送礼"
                    )

                // 上报确定按钮 RDS
                handleOk(model)

                // 记录用户已看过（使用动态生成的 tipKey）
                LivePrefs.putBoolean4(tipKey, true)

                // 上报宝箱确认弹窗点击
                LiveRoomGiftSendGiftLanvoTixManager.get().reportStudioClick(activity)

                // 继续送礼（宝箱礼物固定为 null）
                onContinue(null)
            }

            // Opening the agreement neither sets the seen flag nor calls onContinue, so this path
            // alone never sends the gift.
            override fun onAgreeClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                    .info(
                        "BoxGiftProcessor", "onAgreeClick",
                        "用户点击协议,跳转协议页面"
                    )

                // 上报用户协议 RDS
                handleAgree(model)

                // 获取协议链接并跳转
                val actionString =
                    HostService.instance.getAppConfigParam(KEY_PERSONAL_BOX_ALERT_INFO) as? String
                // actionString is null when the config value is missing or not a String. Any
                // exception from goAction is caught and logged, and the agreement click is
                // reported whether or not the navigation succeeded.
                runCatching {
                    actionString.goAction(activity)
                }.onFailure { error ->
                    LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                        .error(
                            "BoxGiftProcessor", "onAgreeClick",
                            "解析 action 失败, errorMessage = ${error.message}"
                        )
                }

                // 上报宝箱协议点击
                LiveRoomGiftSendGiftLanvoTixManager.get().reportAgreementClick(activity)
            }

            // Cancel only tracks and reports. With no onContinue call and no flag write, the gift
            // is not sent and the dialog will be offered again.
            override fun onCancelClick() {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                    .info(
                        "BoxGiftProcessor", "onCancelClick",
                        "用户点击取消,不送礼"
                    )

                // 上报取消按钮 RDS
                handleCancel(model)

                // 上报宝箱取消点击
                LiveRoomGiftSendGiftLanvoTixManager.get().reportCancelClick(activity)
            }
        }).setChecked(true).show()
    }

    /**
     * 显示宝箱提示弹窗时上报 RDS
     */
    private fun reportShowRds(model: LiveRoomGiftSendGiftRdsModel) {
        // All four tracking helpers pass the same eight model fields, including giftReceiveStatus,
        // and differ only in the RDS manager method they call.
        LiveRoomGiftSendGiftRDSManager.get().trackBoxGiftDialogOpen(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * 处理确定按钮
     */
    private fun handleOk(model: LiveRoomGiftSendGiftRdsModel) {
        LiveRoomGiftSendGiftRDSManager.get().trackBoxGiftConfirmClick(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * 处理用户协议
     */
    private fun handleAgree(model: LiveRoomGiftSendGiftRdsModel) {
        LiveRoomGiftSendGiftRDSManager.get().trackBoxGiftUserAgreementClick(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * 处理取消按钮
     */
    private fun handleCancel(model: LiveRoomGiftSendGiftRdsModel) {
        LiveRoomGiftSendGiftRDSManager.get().trackBoxGiftCancelClick(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * KEY_PERSONAL_BOX_ALERT_DEFAULT is both the fallback and the off value in shouldShowBoxAlert,
     * so a configured 0 and a missing entry behave the same.
     */
    companion object {
        // 远程配置中宝箱提示开关的 key
        private const val KEY_PERSONAL_BOX_ALERT = 1001

        // 远程配置中宝箱协议链接的 key
        private const val KEY_PERSONAL_BOX_ALERT_INFO = 1002

        // 开关未配置时的默认值（关闭）
        private const val KEY_PERSONAL_BOX_ALERT_DEFAULT = 0

        // 用户已看过提示的记录 key 前缀
        private const val BOX_GIFT_DIALOG_TIP = "BOX_GIFT_DIALOG_TIP_"
    }
}
