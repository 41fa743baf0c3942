/*
 * Exposes one RecyclerView view pool that several feed lists can share to reuse item views.
 */
package com.zentezo.heiye.square.trend.main.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * 提供 Feed 流的 RecycledViewPool
 */
interface SquareTrendFeedRecycledViewPoolProvider {
    val feedRecycledViewPool: RecyclerView.RecycledViewPool
}
