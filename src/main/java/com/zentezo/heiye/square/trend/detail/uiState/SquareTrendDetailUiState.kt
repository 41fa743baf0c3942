package com.zentezo.heiye.square.trend.detail.uiState

class SquareTrendDetailUiState {
    var loading = false
    var refreshing = false
    /**
     * Typed Any so it can hold mixed row states, such as comments and footer.
     */
    val items = arrayListOf<Any>()

    companion object
}
