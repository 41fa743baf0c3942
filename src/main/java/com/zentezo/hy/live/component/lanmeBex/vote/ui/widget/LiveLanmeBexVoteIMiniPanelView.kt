/*
 * Lets a mini panel view set or clear its maximize listener.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.view.View

interface LiveLanmeBexVoteIMiniPanelView {
    fun setMaximizeListener (listener: ((View) -> Unit)?)
}
