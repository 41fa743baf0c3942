/*
 * Open base for empty-state rows; the texts start blank, emptyType at -1 and visible at false, and
 * every member can be overridden.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

open class SquareTrendFeedEmptyBaseUiState : ItemBean {
    open var title: String = ""
    open var subtitle: String = ""
    open var actionText: String = ""

    /**
     * 空态类型，默认 -1
     */
    public open var emptyType: Int = -1

    /**
     * 是否可见
     */
    open var visible: Boolean  = false

    companion object
}
