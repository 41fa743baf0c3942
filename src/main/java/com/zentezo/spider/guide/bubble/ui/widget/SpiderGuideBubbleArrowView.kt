package com.zentezo.spider.guide.bubble.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The arrow under the guide bubble's text; its shape comes from the layout that places it.
 */
class SpiderGuideBubbleArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
