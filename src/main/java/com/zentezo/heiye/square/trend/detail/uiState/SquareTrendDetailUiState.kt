package com.zentezo.heiye.square.trend.detail.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SquareTrendDetailUiState {
    var loading = false
    var refreshing = false
    /**
     * The list rows, of mixed kinds such as the card, comments and footer.
     */
    val items = arrayListOf<ItemBean>()

    companion object
}
