/*
 * Decides whether clipboard reading may go ahead, asking the user through a confirm dialog and
 * storing the answer as an int in CommonPrefs. handleAgreeState reads the stored value and does
 * one of two things: it runs one of the two callbacks at once, or it calls realShowDialog. The
 * dialog's confirm and cancel handlers write the new state with setAgreeState before invoking the
 * matching callback. The dialogShowing flag keeps repeated requests from stacking dialogs.
 */
package com.zentezo.hy.common.privacyCompliance.util

import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.getString
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.commonbusiness.R
import app.manager.ActivityStack
import common.prefs.CommonPrefs

/**
 * desc：剪切板读取权限相关处理
 */
object CommonPrivacyComplianceClipboardPermissionUtil {

    private const val KEY_CLIPBOARD_PERMISSION_AGREE_STATE = "KEY_CLIPBOARD_PERMISSION_AGREE_STATE"

    /**
     * 用户选择的弹窗是否展示中
     */
    private var dialogShowing = false

    /**
     * 该方法可以代替 #isAgreed() 每次回调都会返回剪切板权限
     * 只弹一次的前提下客户端进行储存状态
     */
    @JvmStatic
    fun handleAgreeState(
        onAllowCall: (() -> Unit)?,
        onNotAllowCall: (() -> Unit)?
    ) {
        // Only the three enum values are handled; any other stored number matches no branch, so
        // neither callback runs.
        when (getAgreeState()) {
            AgreeState.NOT_AGREE.value -> {
                realShowDialog(onAllowCall, onNotAllowCall)
            }

            AgreeState.AGREE.value -> {
                onAllowCall?.invoke()
            }

            AgreeState.NOT_AGREE_CLIPBOARD_PERMISSION.value -> {
                onNotAllowCall?.invoke()
            }
        }
    }

    // 读取储存的同意状态
    fun getAgreeState(): Int {
        // An absent key reads as AGREE, so without a stored choice handleAgreeState runs
        // onAllowCall with no dialog; it shows the dialog only when 0 is stored.
        return CommonPrefs.instance.getInt(
            KEY_CLIPBOARD_PERMISSION_AGREE_STATE,
            AgreeState.AGREE.value
        )
    }

    /**
     * 用户是否同意剪切板权限
     */
    fun isAgreed(): Boolean {
        return getAgreeState() == AgreeState.AGREE.value
    }

    fun realShowDialog(
        onAllowCall: (() -> Unit)?,
        onNotAllowCall: (() -> Unit)?
    ) {
        // The flag is set before the activity checks and cleared on each early return, so a failed
        // attempt does not block later ones; a call that returns early runs neither callback.
        if (dialogShowing) return
        dialogShowing = true
        val topActivity = ActivityStack.getInstance().activeActivity as? FragmentActivity
            ?: run {
                dialogShowing = false
                return
            }
        // When isNext() is false for the top activity, nothing is shown and no callback runs.
        if (topActivity.isNext().not()) {
            dialogShowing = false
            return
        }

        val builder = SpiderDialogConfirmDialogBuilder()
        builder.setTitle(R.string.common_privacy_compliance_clipboard_permission_dialog_title.getString())
        builder.setMessage("“${R.string.app_name.getString()}”${R.string.common_privacy_compliance_clipboard_permission_dialog_content.getString()}")
        builder.setConfirmText(R.string.common_privacy_compliance_clipboard_permission_dialog_confirm_text.getString())
        builder.setCancelText(R.string.common_privacy_compliance_clipboard_permission_dialog_cancel_text.getString())
        builder.setOnConfirm {
            setAgreeState(true)
            onAllowCall?.invoke()
        }
        builder.setOnCancel {
            setAgreeState(false)
            onNotAllowCall?.invoke()
        }
        // The flag is cleared once the dialog is shown, not when it closes.
        builder.onShowCallback = {
            dialogShowing = false
        }
        val dialog = builder.buildDialog()
        dialog.show(topActivity.supportFragmentManager, SpiderDialogUtil.formatNow())
    }

    fun setAgreeState(agreed: Boolean) {
        CommonPrefs.instance.putInt(
            KEY_CLIPBOARD_PERMISSION_AGREE_STATE,
            if (agreed) AgreeState.AGREE.value else AgreeState.NOT_AGREE_CLIPBOARD_PERMISSION.value
        )
    }

    private enum class AgreeState(val value: Int) {
        /**
         * 未同意或者未进行选择
         */
        NOT_AGREE(0),
        AGREE(1),
        NOT_AGREE_CLIPBOARD_PERMISSION(2)
    }

}
