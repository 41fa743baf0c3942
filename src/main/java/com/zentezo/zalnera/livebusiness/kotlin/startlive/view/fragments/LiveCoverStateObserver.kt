/*
 * Shows the live cover's review status in the fragment. On each update it maps the status code to
 * a localized text, then shows it in the fragment's audit state view, unless the view model flag
 * says to hide that view.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.zentezo.zalnera.livebusiness.kotlin.common.enums.MyLiveCoverState
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

/**
 * 观察直播封面审核状态
 */
internal class LiveCoverStateObserver(
    private val model: StartLiveProfileViewModel,
    private val fragment: StartLiveProfileFragment
) : Observer<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus?> {
    // 观察直播封面审核状态
    override fun onChanged(it: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus?) {
        // A null response is ignored and leaves the view as it was.
        it?.run {
            // 审核状态文本
            val auditStateText = when (status) {
                // Each status is matched against the code of a MyLiveCoverState entry; any other
                // code gives an empty text.
                MyLiveCoverState.NO_COMMIT.code -> // 未提交
                    fragment.resources.getString(R.string.live_audit_state_no_commit)
                MyLiveCoverState.AUDITING.code -> // 审核中
                    fragment.resources.getString(R.string.live_audit_state_auditing)
                MyLiveCoverState.NO_PASS.code -> // 未通过
                    fragment.resources.getString(R.string.live_audit_state_no_pass)
                MyLiveCoverState.PASS.code -> // 通过
                    fragment.resources.getString(R.string.live_audit_state_pass)
                else -> ""
            }
            // 显示/隐藏 封面审核状态 view
            fragment.getCoverAuditStateView().let {
                // 最终封面审核状态view显隐判断
                val isShowCoverAuditView = model.mIsShowCoverAuditState.value ?: true
                // An unset flag counts as true, so the view is shown by default. For example, with
                // status equal to AUDITING.code and no flag value, the view shows the auditing
                // text and is VISIBLE.
                if (isShowCoverAuditView) {
                    it.text = auditStateText
                    // An empty text from an unknown status code hides the view rather than showing
                    // it blank.
                    it.visibility = if (auditStateText.isNotBlank()) View.VISIBLE else View.GONE
                } else {
                    // When the flag is false, the view stays hidden whatever the status is.
                    it.visibility = View.GONE
                }
            }
        }
    }

}
