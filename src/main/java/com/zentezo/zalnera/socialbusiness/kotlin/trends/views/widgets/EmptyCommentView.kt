/*
 * Shows the placeholder for an empty comment list by inflating social_empty_comment_layout into
 * this RelativeLayout.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.dorvinia.cylavik.socialbusiness.R

class EmptyCommentView : RelativeLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context, attrs, defStyleAttr) {
        // Passing this as the root attaches the inflated children directly to this view.
        View.inflate(context, R.layout.social_empty_comment_layout, this)
    }
}
