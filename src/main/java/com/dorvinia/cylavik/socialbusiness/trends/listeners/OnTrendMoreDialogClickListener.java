/*
 * Callback interface that receives a TrendInfo when its delete or report action is chosen.
 */
package com.dorvinia.cylavik.socialbusiness.trends.listeners;

import com.zentezo.heiye.trend.bean.TrendInfo;

public interface OnTrendMoreDialogClickListener {
    void onDelete(TrendInfo trendInfo);

    void onReport(TrendInfo trendInfo);
}
