/*
 * Shows one tile in the publish image grid. bindItem makes the tile square at the given width,
 * remembers the bean, and switches between an add-image icon and a preview in the effect view with
 * a delete button. The delete button reports the bean bound at click time to the single listener
 * last set by setOnDeleteClickListener.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.databinding.SquareTrendPublishItemViewSelectImageDisplayBinding
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSelectImageDisplayItemBean
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import effect2.EffectState
import effect2.LoadConfig

class SquareTrendPublishSelectImageDisplayItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val mBinding = SquareTrendPublishItemViewSelectImageDisplayBinding
        .inflate(LayoutInflater.from(context), this)

    private var itemBean: SquareTrendPublishSelectImageDisplayItemBean? = null
    private var deleteClickListener: ((SquareTrendPublishSelectImageDisplayItemBean) -> Unit)? =
        null

    init {
        // A click does nothing if no bean has been bound yet or no listener has been set.
        mBinding.ivDelete.setOnClickListener {
            itemBean?.run {
                deleteClickListener?.invoke(this)
            }
        }
    }

    private fun setRootViewWidth(viewWidth: Int) {
        val curWidth = mBinding.root.width
        // The root width is 0 before the first layout, so a first bind with 300 sets 300 by 300. A
        // rebind with the same laid-out width skips the layout request.
        if (viewWidth <= 0 || curWidth == viewWidth) {
            return
        }
        val layoutParams = mBinding.root.layoutParams
        layoutParams.width = viewWidth
        layoutParams.height = viewWidth
        mBinding.root.layoutParams = layoutParams
    }

    fun loadEffect(url: String?) {
        // A null or empty url stops any running animation and hides the view. bindItem passes an
        // empty string here to clear the preview.
        if (url.isNullOrEmpty()) {
            if (mBinding.hyEffectView.isRunning()) {
                mBinding.hyEffectView.stopAnim()
            }
            mBinding.hyEffectView.setGone()
            return
        }
        mBinding.hyEffectView.setVisible()
        // The effect is loaded at 120 by 120 dp whatever the tile width is.
        val effectSize = 120.getDp()
        val effectSource = EffectState(url)
        val loadConfig = LoadConfig()
        loadConfig.setSize(effectSize, effectSize)
        effectSource.setOwner(loadConfig)
        effectSource.clearRepeatCount()
        effectSource.setEnabled(true)
        mBinding.hyEffectView.playAnim(effectSource)
    }

    fun bindItem(
        itemViewWidth: Int,
        itemBean: SquareTrendPublishSelectImageDisplayItemBean?,
    ) {
        setRootViewWidth(itemViewWidth)
        // The bean is stored before the branch so the delete click sees this bean. A null bean
        // still resizes the tile but leaves the icons and preview unchanged.
        this.itemBean = itemBean
        this.itemBean?.run {
            if (this.isSelected) {
                mBinding.iftvAddImage.setVisible()
                mBinding.ivDelete.setGone()
                loadEffect("")
            } else {
                mBinding.iftvAddImage.setGone()
                loadEffect(this.imagePath)
                mBinding.ivDelete.setVisible()
            }
        }
    }

    fun setOnDeleteClickListener(listener: (SquareTrendPublishSelectImageDisplayItemBean) -> Unit) {
        this.deleteClickListener = listener
    }

    companion object
}
