/*
 * Shows confirmation dialogs for adding a user to, or removing them from, the blacklist. On
 * confirm, each dialog checks a button permission key, creates a CommonBizViewModel for the
 * activity and calls requestOperateBlacklist: true in the first dialog, false in the second. Only
 * a true result runs the caller's confirmFunc and shows a toast. A false result or a failed
 * permission check runs neither.
 */
package com.zentezo.hy.common.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel
import com.dorvinia.cylavik.commonbusiness.R
import ui.util.NetworkErrorUtils

object PPPullBlackUtil {

    fun showPullBlackTipDialog(
        activity: BaseActivity,
        targetUid: Long,
        confirmFunc: () -> Unit
    ) {
        MethodTracer.i(43995)
        activity.showDoubleButtonDialog(
            getString(R.string.common_pull_black_tip_title),
            getString(R.string.common_pull_black_tip_msg),
            getString(R.string.cancel),
            getString(R.string.confirm_another),
            {
                MethodTracer.i(43993)
                // When check returns false for btn_key_1, the confirm tap does nothing and no
                // request is sent.
                if (ButtonPermissionChecker.check("btn_key_1")) {
                    CommonBizViewModel
                        .createCommonBizModel(activity)
                        .requestOperateBlacklist(
                            targetUid,
                            true,
                            { result ->
                                MethodTracer.i(43991)
                                // Here the toast comes before confirmFunc, while
                                // showCancelPullBlackTipDialog calls confirmFunc first. Keep this
                                // in mind if confirmFunc closes or changes the activity.
                                if (result) {
                                    NetworkErrorUtils.showShortToastMessage(
                                        activity,
                                        getString(R.string.common_user_pull_black_tip)
                                    )
                                    confirmFunc.invoke()
                                }
                                MethodTracer.o(43991)
                            },
                        )
                }
                MethodTracer.o(43993)
            }
        )
        MethodTracer.o(43995)
    }

    /**
     * Same flow as showPullBlackTipDialog, with its own title and message strings and false in
     * place of true as the blacklist flag.
     */
    fun showCancelPullBlackTipDialog(
        activity: BaseActivity,
        targetUid: Long,
        confirmFunc: () -> Unit
    ) {
        MethodTracer.i(43996)
        activity.showDoubleButtonDialog(
            getString(R.string.common_cancel_pull_black_tip_title),
            getString(R.string.common_cancel_pull_black_tip_msg),
            getString(R.string.cancel),
            getString(R.string.confirm_another),
            {
                MethodTracer.i(43989)
                // Both dialogs share the key btn_key_1, so one permission check governs adding and
                // removing.
                if (ButtonPermissionChecker.check("btn_key_1")) {
                    CommonBizViewModel
                        .createCommonBizModel(activity)
                        .requestOperateBlacklist(
                            targetUid,
                            false,
                            { result ->
                                MethodTracer.i(43987)
                                if (result) {
                                    confirmFunc.invoke()
                                    NetworkErrorUtils.showShortToastMessage(
                                        activity,
                                        getString(R.string.common_user_cancel_pull_black_tip)
                                    )
                                }
                                MethodTracer.o(43987)
                            },
                        )
                }
                MethodTracer.o(43989)
            }
        )
        MethodTracer.o(43996)
    }
}
