/*
 * When invoked on a BaseTrendItemView it leaves the live state shown and sets pageCode 3.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView

/**
 * 动态条目视图配置
 */
class TrendInfoItemConfig5(private val clickListener: BaseTrendItemView.OnOperationClickListener) :
    (BaseTrendItemView) -> Unit {
    override fun invoke(itemView: BaseTrendItemView) {
        itemView.isHideLiveState = false
        // More-item clicks on every configured view reach this single listener.
        itemView.onMoreItemClickListener = clickListener
        itemView.pageCode = 3
    }
}
