/*
 * Shows confirmation dialogs for adding a user to or removing them from the blacklist, and sends
 * the matching request only after the user confirms. Both methods take the same path: the dialog's
 * confirm callback checks a button permission, builds a CommonBizViewModel from the activity, and
 * calls requestOperateBlacklist with true to block or false to unblock. On success it shows a
 * toast and runs the caller's confirmFunc. Nothing runs on cancel or on a failed request, so
 * confirmFunc is a success-only hook.
 */
package com.zalnera.common.utils

import com.zalnera.base.ext.showDoubleButtonDialog
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import app.common.ResourceStrings
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object PPPullBlackUtil {
    /**
     * 显示拉黑前提示框
     */
    fun showPullBlackTipDialog(activity: BaseActivity, targetUid: Long, confirmFunc: () -> Unit) {
        // The tracer span covers only building and showing the dialog; the confirm click and the
        // request result arrive later, outside it.
        MethodTracer.begin(80951)
        activity.showDoubleButtonDialog(
            onConfirmClick = {
                if (ButtonPermissionChecker.check("btn_key_1")) {
                    // Passing true asks the blacklist operation to add targetUid.
                    CommonBizViewModel.createCommonBizModel(activity)
                        .requestOperateBlacklist(targetUid, true) { isSuccess ->
                            if (isSuccess) {
                                ToastUtils.show(activity, ResourceStrings.getString(R.string.common_user_pull_black_tip))
                                // Here the toast is shown before confirmFunc runs, while the
                                // unblock path runs confirmFunc first and then shows its toast.
                                confirmFunc.invoke()
                            }
                        }
                }
            },
            title = ResourceStrings.getString(R.string.common_pull_black_tip_title),
            cancelTitle = ResourceStrings.getString(R.string.cancel),
            okTitle = ResourceStrings.getString(R.string.confirm_another),
            content = ResourceStrings.getString(R.string.common_pull_black_tip_msg)
        )
        MethodTracer.end(80951)
    }

    /**
     * 显示取消拉黑前提示框
     */
    fun showCancelPullBlackTipDialog(activity: BaseActivity, targetUid: Long, confirmFunc: () -> Unit) {
        MethodTracer.begin(80952)
        activity.showDoubleButtonDialog(
            onConfirmClick = {
                if (ButtonPermissionChecker.check("btn_key_1")) {
                    // Passing false removes targetUid from the blacklist, behind the same
                    // permission gate and success-only callback as the block dialog.
                    CommonBizViewModel.createCommonBizModel(activity)
                        .requestOperateBlacklist(targetUid, false) { isSuccess ->
                            if (isSuccess) {
                                confirmFunc.invoke()
                                ToastUtils.show(activity, ResourceStrings.getString(R.string.common_user_cancel_pull_black_tip))
                            }
                        }
                }
            },
            title = ResourceStrings.getString(R.string.common_cancel_pull_black_tip_title),
            cancelTitle = ResourceStrings.getString(R.string.cancel),
            okTitle = ResourceStrings.getString(R.string.confirm_another),
            content = ResourceStrings.getString(R.string.common_cancel_pull_black_tip_msg)
        )
        MethodTracer.end(80952)
    }
}
