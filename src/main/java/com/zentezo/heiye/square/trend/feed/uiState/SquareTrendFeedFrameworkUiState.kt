/*
 * Holds one nullable ViewHolderProvider as content; this class is not itself an ItemBean.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import ui.adapter.ViewHolderProvider

public class SquareTrendFeedFrameworkUiState {
    public var content: ViewHolderProvider? = null

    public companion object
}
