/*
 * Shows the trend that a message refers to. bindData picks a cover URL by resource type and plays
 * it in hyEffectView, or stops and hides that view when there is no cover. A video icon is shown
 * only for type 4, and the text is always set.
 */
package com.zentezo.heiye.square.trend.message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.square.databinding.SquareTrendMessageViewSimpleDetailBinding
import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageSimpleDetailBizModel
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

import effect2.DisplayConfig
import effect2.EffectState

import kotlin.jvm.JvmOverloads

/**
 * The trend a message refers to: its first picture (image, dynamic emoji or video cover, by
 * resource type 2, 3, 4), a video mark for videos, and its text.
 */
class SquareTrendMessageSimpleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as its parent and attached to it.
     */
    private val mBinding = SquareTrendMessageViewSimpleDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null argument clears the text and hides both the cover and the video icon.
     */
    fun bindData(data: SquareTrendMessageSimpleDetailBizModel?) {
        with(mBinding) {
            tvContent.text = data?.content
            // Example: type 2 with imageList ["a","b"] gives "a". Type 2 with an empty list gives
            // null, so the cover is hidden.
            val cover = when (data?.resourceType) {
                2 -> data.imageList.firstOrNull()
                3 -> data.dynamicEmojiList.firstOrNull()
                4 -> data.videoInfo?.coverURL
                else -> null
            }
            if (cover.isNullOrEmpty()) {
                // Stopping first means a reused view does not keep playing its previous cover
                // while hidden.
                hyEffectView.stopAnim()
                hyEffectView.setGone()
            } else {
                hyEffectView.setVisible()
                hyEffectView.playAnim(EffectState(cover).apply { callback = DisplayConfig() })
            }
            // This depends only on the type, so type 4 with no videoInfo shows the icon without a
            // cover.
            if (data?.resourceType == 4) iftvVideoIcon.setVisible() else iftvVideoIcon.setGone()
        }
    }
}
