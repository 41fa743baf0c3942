package com.zentezo.hy.basic.ui.multiadapter.define

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView scroll states as an enum; value is the RecyclerView.SCROLL_STATE_* constant.
 */
enum class BasicRecyclerViewItemViewScrollState(val value: Int) {
    SCROLL_STATE_IDLE(RecyclerView.SCROLL_STATE_IDLE),
    SCROLL_STATE_DRAGGING(RecyclerView.SCROLL_STATE_DRAGGING),
    SCROLL_STATE_SETTLING(RecyclerView.SCROLL_STATE_SETTLING);

    companion object {
        /**
         * An unknown value maps to SCROLL_STATE_IDLE.
         */
        @JvmStatic
        fun fromValue(value: Int): BasicRecyclerViewItemViewScrollState =
            values().firstOrNull { it.value == value } ?: SCROLL_STATE_IDLE
    }
}
