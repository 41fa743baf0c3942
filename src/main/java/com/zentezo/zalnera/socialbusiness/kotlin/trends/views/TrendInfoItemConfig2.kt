/*
 * A stateless singleton for BaseTrendItemView that shows live state and sets pageCode 1, leaving
 * the more-item listener unset.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView

/**
 * 动态条目视图配置
 */
object TrendInfoItemConfig2 : (BaseTrendItemView) -> Unit {
    override fun invoke(itemView: BaseTrendItemView) {
        itemView.isHideLiveState = false
        itemView.pageCode = 1
    }
}
