/*
 * Hosts the live-trend state layout: the three-argument constructor inflates its binding straight
 * into this frame, and the two-argument constructor forwards to it with -1 as the style attribute.
 */
package com.zentezo.heiye.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.databinding.HomeLayoutLiveTrendStateBinding

class LiveTrendStateView : FrameLayout {

    companion object {}

    lateinit var binding: HomeLayoutLiveTrendStateBinding

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = HomeLayoutLiveTrendStateBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }
}
