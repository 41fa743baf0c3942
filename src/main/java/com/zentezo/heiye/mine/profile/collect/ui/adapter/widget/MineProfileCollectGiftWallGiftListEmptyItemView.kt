/*
 * Shows the empty state of a gift list as a vertical, horizontally centered layout whose title and
 * top padding come from bindData.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.zentezo.heiye.mine.databinding.MineProfileCollectGiftWallEmptyItemViewBinding
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGiftWallEmptyItemBean
import com.zentezo.hy.basic.ext.dp

/**
 * 礼物列表没数据
 *
 * @see R.layout.mine_profile_collect_gift_wall_empty_item_view
 */
class MineProfileCollectGiftWallGiftListEmptyItemView(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    companion object

    /**
     * The binding is inflated into this view during construction, so bindData can use it at once.
     */
    val binding = MineProfileCollectGiftWallEmptyItemViewBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        //文字在中间
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun bindData(data: MineProfileCollectGiftWallEmptyItemBean) {
        // Top padding is taken from data.marginTop in pixels as given, and bottom padding is a
        // fixed 34dp.
        setPadding(0, data.marginTop, 0, 34.dp)
        binding.tvEmpty.text = data.emptyTitle
    }

}
