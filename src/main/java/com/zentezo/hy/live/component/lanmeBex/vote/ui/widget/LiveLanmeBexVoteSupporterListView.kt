/*
 * Shows a fixed row of three ranked supporter avatars in a horizontal layout. setSupporters fills
 * slot i with data[i], or with an empty-seat image when the list is shorter, and ignores entries
 * after the third. Slot views are inflated on the first call, kept in mItemCache and reused by
 * index on every later call, so the row never holds more than three children. Both binding paths
 * end in setRankStyle, which gives each slot its medal icon and portrait border by position.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.dorvinia.cylavik.livebusiness.R

class LiveLanmeBexVoteSupporterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {
    companion object {}

    /**
     * Slot views in display order. Index i here is also child i of this layout, because each view
     * is added to the cache and to the layout together.
     */
    private val mItemCache: MutableList<View> by lazy {
        mutableListOf()
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * 设置支持者列表
     * @param data 支持者列表
     */
    fun setSupporters(data: List<BasicUserInfo>) {
        // Example: with two users, slots 0 and 1 show their avatars and slot 2 shows the empty
        // seat, still with the third-place icon and border.
        for (i in 0 until 3) {
            val supporter = if (data.size > i) {
                data[i]
            } else {
                null
            }
            val itemView = if (mItemCache.size > i) {
                mItemCache[i]
            } else {
                val itemView = LayoutInflater.from(context).inflate(R.layout.live_room_seating_vote_supporter_item_view, this, false)
                mItemCache.add(itemView)
                addView(itemView)
                itemView
            }
            // Slots after the first get a 6dp start gap. The margin is written on every call onto
            // the cached view's own layout params.
            if (i != 0) {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = getDp(6)
            }
            if (supporter == null) {
                bindEmptySeat(itemView, i)
            } else {
                bindSupporter(itemView, supporter, i)
            }
        }
    }

    private fun bindEmptySeat(itemView: View, index: Int) {
        val ivPortrait: RoundedImageView = itemView.findViewById(R.id.rivPlayerPortrait)
        val ivRank: ImageView = itemView.findViewById(R.id.tvRank)
        ivPortrait.setImageResource(R.drawable.live_room_seating_vote_seat_empty)
        setRankStyle(index, ivRank, ivPortrait)
    }

    private fun bindSupporter(itemView: View, userInfo: BasicUserInfo, index: Int) {
        val ivPortrait: RoundedImageView = itemView.findViewById(R.id.rivPlayerPortrait)
        val ivRank: ImageView = itemView.findViewById(R.id.tvRank)
        // The portrait is requested at 50dp by 50dp.
        GlideImageLoader.loadImageSized(context, userInfo.avatarURL.toString(), ivPortrait, getDp(50), getDp(50))
        setRankStyle(index, ivRank, ivPortrait)
    }

    private fun setRankStyle(index: Int, ivRank: ImageView, ivPortrait: RoundedImageView) {
        // The transparent border is kept only for an index outside 0..2, which setSupporters never
        // passes.
        var borderColor = getColor(R.color.transparent)
        when (index) {
            0 -> {
                ivRank.setImageResource(R.drawable.live_room_seating_vote_double_supporter_ranking_first)
                borderColor = getColor(R.color.live_color_ffda89)
            }

            1 -> {
                ivRank.setImageResource(R.drawable.live_room_seating_vote_double_supporter_ranking_second)
                borderColor = getColor(R.color.live_color_cfcfcf)
            }

            2 -> {
                ivRank.setImageResource(R.drawable.live_room_seating_vote_double_supporter_ranking_third)
                borderColor = getColor(R.color.live_color_e0b353)
            }
        }
        ivPortrait.borderColor = borderColor
    }
}
