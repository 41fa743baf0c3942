/*
 * Shows a multi-photo voice trend item. It inflates its own layout into a parent and, per rendered
 * trend, makes the content row report a click event keyed by trend id, page and moment type, but
 * only while pageCode is positive.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.Gson
import com.zentezo.heiye.trend.bean.TrendInfo
import com.wbtech.ums.UmsAgent
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 多图图音内容
 */
class TrendingVoicePhotosView : BaseTrendItemView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun renderTrendInfo(viewGroup: ViewGroup): View {
        // Because the layout is attached, the returned View is viewGroup rather than the
        // item_trend_voice_photos root.
        val root = LayoutInflater.from(context).inflate(R.layout.item_trend_voice_photos, viewGroup, true)
        return root
    }

    override fun renderTrendInfo(info: TrendInfo) {
        // findViewById finds ll_trend_content only if the layout is already in this view's
        // hierarchy, so inflation must come before this call.
        findViewById<LinearLayout>(R.id.ll_trend_content).setOnClickListener {
            // only report when the hosting page is known
            if (pageCode > 0) {
                // Example: trendId 7 with pageCode 2 gives momentId "7" and page "2", while
                // momentType comes from TrendInfo.toMomentType.
                val params: Map<String, String>? = mapOf(
                    "momentId" to info.trendId.toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.toMomentType(info.type).toString()
                )
                // runCatching discards any failure, so analytics errors never reach the click
                // handler.
                runCatching {
                    val json = params?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", json, 1, 0)
                    } else {
                        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
                    }
                }
            }
        }
    }

}
