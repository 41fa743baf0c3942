package com.dorvinia.cylavik.socialbusiness.quickreply.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Root of a quick-reply row (social_adapter_custom_item). DragAndDropAdapterWrapper hands it the
 * row's click and long-click actions: a long click starts dragging the row.
 */
class DragAndSlideItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDragItemView {

    override fun setOnClickListener(listener: (view: View) -> Unit) {
        super.setOnClickListener { listener(it) }
    }

    override fun setOnLongClickListener(listener: (view: View) -> Unit) {
        super.setOnLongClickListener {
            listener(it)
            true
        }
    }
}
