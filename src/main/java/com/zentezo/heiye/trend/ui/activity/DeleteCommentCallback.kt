/*
 * Reacts to the result of deleting a comment. Failure shows an error toast; success shows a
 * confirmation toast and asks the activity's presenter to reload the trend.
 */
package com.zentezo.heiye.trend.ui.activity

import app.common.AppContextHolder
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.mvvm.component.ISocialCommon
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class DeleteCommentCallback(private val activity: TrendInfoActivity) :
    ISocialCommon.OnDelectCommentCallBack {
    override fun onDelectCommentFail() {
        MethodTracer.enter(41793)
        ToastUtils.showToast(
            AppContextHolder.getContext(), activity.getString(R.string.social_trend_info_delecomment_fail)
        )
        MethodTracer.exit(41793)
    }

    override fun onDelectCommentSuccess(trendId: Long) {
        MethodTracer.enter(41792)
        ToastUtils.showToast(
            AppContextHolder.getContext(), activity.getString(R.string.social_trend_info_delecomment_success)
        )
        // This reloads by the activity's trendId, not by the trendId argument, and nothing is
        // reloaded when mPresenter is null.
        activity.mPresenter?.requestTrendInfo(activity.trendId)
        MethodTracer.exit(41792)
    }
}
