/*
 * Draws one topic row. bind loads the cover as a square and shows and loads the label image only
 * when a label URL is present. It then sets the title and description. The label loader reports
 * back through LabelLoadCallback, which resizes ivLabel after the image arrives, so the label's
 * final size comes from the loaded image and not from bind. The binding is inflated and attached
 * in the single constructor, the one that XML inflation calls.
 */
package com.zentezo.heiye.square.trend.topic.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.heiye.square.databinding.SquareTrendTopicItemViewTopicListBinding
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.heiye.square.trend.topic.util.SquareTrendTopicLogUtil
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.view.core.ext.dp

class SquareTrendTopicListItemView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SquareTrendTopicItemViewTopicListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        private const val TAG = "SquareTrendTopicListItemView"
    }

    private val binding: SquareTrendTopicItemViewTopicListBinding

    fun bind(itemBean: SquareTrendTopicListItemBean?) {
        // A null bean returns early and leaves the earlier content in place, which matters when
        // rows are recycled.
        itemBean ?: return
        binding.run {
            // The cover is requested at 84 dp on both sides. A null URL becomes an empty string.
            val targetHeight = 84.dp
            GlideImageLoader.loadAvatarWithSize(
                context,
                ivCover,
                itemBean.coverURL ?: "",
                targetHeight,
                targetHeight
            )

            // Visibility is set on every bind, so a recycled row drops an old label when this bean
            // has none.
            ivLabel.quickVisible(!itemBean.labelURL.isNullOrEmpty())

            if (!itemBean.labelURL.isNullOrEmpty()) {
                // The label is requested at 24 by 27 dp, but the callback later overwrites the
                // layout size.
                CommSvgaResEasyUtil.loadImageSized(context, ivLabel, itemBean.labelURL,
                    24.dp, 27.dp,
                    LabelLoadCallback(this)
                )
            }

            tvTitle.text = itemBean.title
            tvDesc.text = itemBean.desc
        }

    }

    // Resizes the label to a fixed height, keeping the loaded image's aspect ratio
    private class LabelLoadCallback(private val binding: SquareTrendTopicItemViewTopicListBinding) : CommSvgaResEasyUtil.ILoadCallback {
        override fun onResult(isSuccess: Boolean, width: Int, height: Int) {
            SquareTrendTopicLogUtil.getLogProvider().log(TAG, "renderView", "isSuccess = $isSuccess, width = $width, height = $height")
            // The zero checks keep the ratio below from dividing by zero. On failure the earlier
            // layout size stays.
            if (isSuccess && width != 0 && height != 0) {
                val layoutParams = binding.ivLabel.layoutParams
                layoutParams.height =
                    18.dp
                // This is integer math. For example, a 60 by 30 image gives a width of 18.dp * 60
                // / 30 = 36.dp, and any remainder is dropped.
                layoutParams.width = layoutParams.height * width / height
                // Setting layoutParams again makes the view request a new layout, so the new size
                // takes effect.
                binding.ivLabel.layoutParams = layoutParams
            }
        }
    }
}
