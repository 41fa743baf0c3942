/*
 * A list-item view for one gem type that shows a tinted card, the type's name, a count formatted
 * from its quantity, an optional corner icon and a cover effect. setData does all of the binding
 * and starts the effect at once. The window callbacks then manage that effect: detaching stops it,
 * and attaching replays it only when the effect view is visible and not already running.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGemTypeItemViewBinding
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGemTypeItemBizModel
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader
import shape.ShapeUtils
import effect2.DisplayConfig
import effect2.EffectState

class MineProfileCollectGemTypeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    companion object {}

    /**
     * Created on first access, which happens in setData or onAttachedToWindow.
     */
    private val mBinding by lazy {
        MineProfileCollectGemTypeItemViewBinding
            .inflateInto(LayoutInflater.from(context), this)
    }

    /**
     * Both backgrounds are built once per instance; this one covers the whole item, and the next
     * one sits behind the icon.
     */
    private val primaryBackground: Drawable =
        ShapeUtils.getShape(0)
            .cornerRadius(8f)
            .solidColor("#198858ff")
            .build()

    private val secondaryBackground: Drawable =
        ShapeUtils.getShape(0)
            .cornerRadius(8f)
            .solidColor("#0a875aff")
            .build()

    fun setData(data: MineProfileCollectGemTypeItemBizModel) {

        background = primaryBackground
        mBinding.iconViewBg.background = secondaryBackground

        mBinding.tvName.text = data.name
        // The count text comes from a string resource formatted with data.quantity.
        mBinding.tvCount.text = R.string.mine_profile_collect_gem_count_title.string(data.quantity)
        // Only a non-blank URL starts a load; otherwise the corner icon is cleared.
        if (!data.cornerMarkUrl.isNullOrBlank()) {
            GlideImageLoader.loadImage(context, data.cornerMarkUrl.toString(), mBinding.ivCornerMark)
        } else {
            mBinding.ivCornerMark.setImageDrawable(null)
        }

        // A fresh effect is built from data.cover on every bind and started right away, so
        // rebinding a view replaces its previous effect.
        val effectState = EffectState(data.cover)
        effectState.callback = DisplayConfig()
        effectState.clearRepeatCount()
        mBinding.hyEffectView.playAnim(effectState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRunning check avoids restarting an effect that setData has already started.
        if (mBinding.hyEffectView.isVisible() && !mBinding.hyEffectView.isRunning()) {
            mBinding.hyEffectView.replayAnim(1.0f)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // No flag is kept; the next attach sees the effect is not running and replays it through
        // the check above.
        mBinding.hyEffectView.stopAnim()
    }
}
