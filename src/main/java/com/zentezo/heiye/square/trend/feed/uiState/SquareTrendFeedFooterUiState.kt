/*
 * Stateless ItemBean with no data, so only its type tells it apart from other rows.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SquareTrendFeedFooterUiState : ItemBean {
    companion object

}
