/*
 * Like and unlike callback for a trend that keeps the displayed count in step with
 * trendInfo.likeCount. Only a like also asks the holder's presenter to send a trend say-hi
 * request.
 */
package com.zentezo.heiye.trend.ui.holder

import android.widget.TextView

import com.zentezo.heiye.trend.mvvm.component.ILikeOperationComponent

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.bean.TrendInfo

/**
 * 点赞回调
 */
class LikeCallback(
    private val trendInfo: TrendInfo,
    private val likeCountView: TextView,
    private val holder: BaseSquareTrendHolder
) : ILikeOperationComponent.onLikeCallBack {
    override fun onLikeSucessed() {
        MethodTracer.enter(55298)
        // The model is changed before the text is set, so the view shows the new count; for
        // example, 7 becomes 8.
        trendInfo.likeCount++
        likeCountView.text = trendInfo.likeCount.toString()
        holder.presenter.requestTrendSayHi(trendInfo.momentId, 2, 1)
        MethodTracer.exit(55298)
    }

    override fun onUnLikeSucessed() {
        MethodTracer.enter(55299)
        trendInfo.likeCount--
        likeCountView.text = trendInfo.likeCount.toString()
        MethodTracer.exit(55299)
    }
}
