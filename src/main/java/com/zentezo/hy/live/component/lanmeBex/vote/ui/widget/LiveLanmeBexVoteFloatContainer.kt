/*
 * Layout that holds at most one floating vote panel inside its inflated container, replacing any
 * panel already shown.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteFloatContainerBinding

class LiveLanmeBexVoteFloatContainer  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout on first access, which is the first add or clear call.
     */
    private val mViewBinding by lazy { LiveLanmeBexVoteFloatContainerBinding.inflate(LayoutInflater.from(context), this, true) }

    fun addFloatPanel(floatPanelView: LiveLanmeBexVoteFloatPanelView) {
        // Clearing first keeps only one panel; without it, new panels would stack.
        clearFloatPanels()
        mViewBinding.container.addView(floatPanelView)
    }

    fun clearFloatPanels() {
        mViewBinding.container.removeAllViews()
    }

}
