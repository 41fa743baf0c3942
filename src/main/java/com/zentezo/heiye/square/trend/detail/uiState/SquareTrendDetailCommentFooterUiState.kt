/*
 * A field-less ItemBean, so a list row of this kind carries no data.
 */
package com.zentezo.heiye.square.trend.detail.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SquareTrendDetailCommentFooterUiState : ItemBean {
    companion object
}
