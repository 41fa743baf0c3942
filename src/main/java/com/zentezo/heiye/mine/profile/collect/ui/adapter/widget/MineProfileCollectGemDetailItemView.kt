/*
 * A list-item view that shows a gem's name, description, animated cover effect and optional corner
 * marks. setData fills the text, stores the cover URL in coverUrl and calls loadAnimation, which
 * builds the effect from that URL, plays it and sets resLoaded. onDetachedFromWindow stops the
 * effect and clears resLoaded. onAttachedToWindow replays the effect only while resLoaded is
 * false, so the flag and the stored URL are the state shared by binding and the window callbacks.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGemDetailItemViewBinding
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailDetailItemBean
import com.zentezo.heiye.mine.profile.main.util.MineProfileMainLogUtil
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.common.glide.GlideImageLoader
import shape.ShapeUtils
import effect2.DisplayConfig
import effect2.EffectState

class MineProfileCollectGemDetailItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {
    companion object {}

    /**
     * Inflated on first access with attachToParent true, so the layout's views become children of
     * this view; the first use is in setData or onAttachedToWindow.
     */
    private val mBinding by lazy {
        MineProfileCollectGemDetailItemViewBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Built once per view instance and reused on every bind.
     */
    private val placeholderDrawable: Drawable =
        ShapeUtils.getShape(0)
            .cornerRadius(8f)
            .solidColorRes(R.color.white_10)
            .build()

    /**
     * Only the top-left and bottom-right corners are rounded.
     */
    private val accentBackground: Drawable =
        ShapeUtils.getShape(0)
            .topLeftRadius(8f)
            .bottomRightRadius(8f)
            .solidColorRes(R.color.mine_color_875aff)
            .build()

    /**
     * Set to true by loadAnimation and cleared on detach; onAttachedToWindow reads it to decide
     * whether to replay.
     */
    private var resLoaded: Boolean = false
    /**
     * loadAnimation reads this field, so calling loadAnimation before setData passes null to
     * EffectState.
     */
    private var coverUrl: String? = null

    fun loadAnimation() {
        MineProfileMainLogUtil.logProvider.e("MineProfileCollectGemDetailItemView", "loadRes", "hashCode = ${hashCode()}")
        resLoaded = true
        val effectState = EffectState(coverUrl)
        effectState.callback = DisplayConfig()
        effectState.clearRepeatCount()
        mBinding.hyEffectView.playAnim(effectState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: the view is detached (resLoaded becomes false) and then reattached with the
        // effect view visible, so the effect replays at 1.0f; right after setData, resLoaded is
        // true and the replay is skipped.
        if (mBinding.hyEffectView.visibility == View.VISIBLE && !resLoaded) {
            MineProfileMainLogUtil.logProvider.e("MineProfileCollectGemDetailItemView", "onAttachedToWindow", "hashCode = ${hashCode()}")
            mBinding.hyEffectView.replayAnim(1.0f)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MineProfileMainLogUtil.logProvider.e("MineProfileCollectGemDetailItemView", "onDetachedFromWindow", "hashCode = ${hashCode()}")
        // Clearing the flag here is what lets the next attach replay the stopped effect.
        resLoaded = false
        mBinding.hyEffectView.stopAnim()
    }

    fun setData(data: MineProfileCollectGemDetailDetailItemBean) {
        Glide.with(context).load(placeholderDrawable).into(mBinding.iconViewBg)
        mBinding.tvName.text = data.name
        mBinding.tvDesc.text = data.desc
        // The URL must be stored before loadAnimation on the next lines reads it.
        coverUrl = data.cover
        mBinding.tvCornerMark.background = accentBackground
        loadAnimation()
        // The text corner mark is toggled by whether status equals 1, independently of the image
        // corner mark below.
        mBinding.tvCornerMark.quickVisible(data.status == 1)

        // A null or blank URL hides the icon; only a non-blank one shows it and loads the image.
        if (!data.cornerMarkUrl.isNullOrBlank()) {
            mBinding.ivCornerMark.visibility = View.VISIBLE
            GlideImageLoader.loadImage(context, data.cornerMarkUrl!!, mBinding.ivCornerMark)
        } else {
            mBinding.ivCornerMark.setGone()
        }
    }
}
