/*
 * Shows one topic choice. bindItem copies the bean's isSelected flag onto the container, the
 * prefix icon and the title, so their selected-state styling follows it. It also writes the title
 * text and makes it bold only when selected. A null bean leaves the previous state.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.heiye.square.databinding.SquareTrendPublishItemViewTopicChooseBinding
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishTopicChooseItemBean

class SquareTrendPublishTopicChooseItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private val mBinding =
        SquareTrendPublishItemViewTopicChooseBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun bindItem(itemBean: SquareTrendPublishTopicChooseItemBean?) {
        itemBean?.run {
            mBinding.containerLayout.isSelected = isSelected
            mBinding.iftvTitlePrefix.isSelected = isSelected
            mBinding.tvTitle.text = title
            mBinding.tvTitle.isSelected = isSelected
            // This reads the flag just set on tvTitle, so the typeface and the selected state
            // cannot disagree.
            mBinding.tvTitle.typeface =
                if (mBinding.tvTitle.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    companion object
}
