/*
 * Root FrameLayout for Walrus views: the three-argument constructor inflates the root layout
 * binding straight into this view, and the shorter constructors chain to it with null attributes
 * and style 0. It also stores an optional factory block for PAG image views and reports a default
 * scale of 1 and FIT_CENTER_WIDTH, which subclasses may override.
 */
package com.zentezo.walrus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.databinding.LayoutWalrusRootLayoutBinding

open class WalrusView : FrameLayout, IWalrusView {

    private var generatePAGImageViewBlock: (() -> View)? = null

    override fun getGeneratePAGImageViewBlock(): (() -> View)? = generatePAGImageViewBlock

    override fun setGeneratePAGImageViewBlock(block: (() -> View)?) {
        generatePAGImageViewBlock = block
    }

    override fun getScale(): Float = 1f

    override fun getScaleType(): Int = WalrusScaleType.FIT_CENTER_WIDTH.nativeInt

    var mViewBinding: LayoutWalrusRootLayoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mViewBinding = LayoutWalrusRootLayoutBinding.inflate(LayoutInflater.from(context), this)
    }
}
