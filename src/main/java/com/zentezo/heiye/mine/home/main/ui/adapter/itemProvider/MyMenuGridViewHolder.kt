/*
 * Holds the views of one grid-style menu cell and fills them from a UserMinePageMenuItemBean.
 * bindMenuItem loads the icon and sets the name and the new-label flag. It then hands the badge
 * area to bindBadge and the medal strip to bindMoreInfo. All views are found once at construction,
 * so the inflated layout must contain every id used here. One flow-layout configuration in the
 * companion is shared by all holders.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.ui.widget.GradientTextView
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout

class MyMenuGridViewHolder(view: View) : LzViewHolder<ItemBean>(view) {
    val itemView = view
    val iconView: AppCompatImageView = itemView.findViewById(R.id.ivMenuItemIcon)
    val nameView: AppCompatTextView = itemView.findViewById(R.id.tvMenuItemName)
    val countView: AppCompatTextView = itemView.findViewById(R.id.tvLightenCount)
    val prettyBandView: GradientTextView = itemView.findViewById(R.id.tvPrettyBand)
    val moreInfoLayout: HYViewDeprecatedMultiIconFlowLayout = itemView.findViewById(R.id.milMoreInfo)
    val newLabelView: AppCompatImageView = itemView.findViewById(R.id.ivNew)

    /**
     * A non-empty list fills the flow layout with 14dp items and returns early; a null or empty
     * list hides the layout instead.
     */
    fun bindMoreInfo(moreInfoList: List<MedalBean>?) {
        moreInfoList?.let { medalList ->
            if (medalList.isNotEmpty()) {
                moreInfoLayout.setItems(medalList, 14.dp, medalOption)
                return
            }
        }
        moreInfoLayout.setGone()
    }

    /**
     * structMenuExtra.type picks which of the two badge views is shown, and every branch hides the
     * other one, so at most one badge view is visible after binding; a null extra or an unknown
     * type hides both.
     */
    fun bindBadge(userMinePageMenuItemBean: UserMinePageMenuItemBean) {
        if (userMinePageMenuItemBean.structMenuExtra != null) {
            when (userMinePageMenuItemBean.structMenuExtra?.type) {
                //1:pretty_band -- badge
                1 -> {
                    countView.setGone()
                    prettyBandView.setVisible()
                    prettyBandView.text =
                        userMinePageMenuItemBean.structMenuExtra?.text
                }
                //2:点亮个数
                2 -> {
                    prettyBandView.setGone()
                    // Text that is missing or is not an integer counts as 0, which hides the
                    // counter.
                    val likeCount =
                        userMinePageMenuItemBean.structMenuExtra?.text?.toIntOrNull() ?: 0
                    if (likeCount > 0) {
                        countView.setVisible()
                        // Counts above 9999 are capped in the label: text 12345 shows 9999+, while
                        // text 37 shows 37 inside the same template.
                        val bigTag = if (likeCount > 9999) {
                            "9999+"
                        } else {
                            likeCount
                        }
                        countView.text = "点亮${bigTag}款"
                        countView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.common_color_ff387c
                            )
                        )
                    } else {
                        countView.setGone()
                    }
                }
                else -> {
                    prettyBandView.setGone()
                    countView.setGone()
                }
            }

        } else {
            prettyBandView.setGone()
            countView.setGone()
        }
    }


    fun bindMenuItem(userMinePageMenuItemBean: UserMinePageMenuItemBean) {
        // itemView.context must be non-null here or this throws. The same drawable is used for the
        // placeholder and the error image.
        GlideImageLoader.loadImageFull(
            itemView.context!!,
            userMinePageMenuItemBean.icon,
            iconView,
            false,
            0,
            0,
            placeholder = R.drawable.common_bg_fdfcff_radius_12,
            errorRes = R.drawable.common_bg_fdfcff_radius_12
        )
        // The name is set directly, and the new marker is visible when hasNewLabel returns true
        // and gone otherwise.
        nameView.text = userMinePageMenuItemBean.name
        newLabelView.isVisible = userMinePageMenuItemBean.hasNewLabel()
        // Badge and medal binding run last, and each one sets the visibility of its own views from
        // the same bean.
        bindBadge(userMinePageMenuItemBean)
        bindMoreInfo(userMinePageMenuItemBean.moreInfoList)

    }

    companion object {
        /**
         * Built once on first use and shared by every holder, it gives 4dp spacing between medal
         * items.
         */
        private val medalOption: ProviderBuilder by lazy {
            ProviderBuilder.FlowLayoutConfigBuilder()
                .setItemSpacing(4.dp)
                .build()
        }
    }
}
