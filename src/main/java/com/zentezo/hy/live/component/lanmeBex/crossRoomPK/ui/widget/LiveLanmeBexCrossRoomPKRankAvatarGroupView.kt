/*
 * Horizontal or vertical group of three avatar slots for the top three of a cross-room PK ranking.
 * The binding inflates lazily on first access. init sets the spacing, then gives each slot its
 * rank icon and border colour. bindRankUsers pads the incoming list to exactly three entries,
 * using null for missing ranks. It binds each slot's avatar and a click that passes that slot's
 * user, or null, to mOnItemClickListener.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setPaddingRight
import com.zentezo.hy.basic.ext.setPaddingTop
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding

/**
 * 跨房pk排行榜前三头像组
 */
class LiveLanmeBexCrossRoomPKRankAvatarGroupView(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {
    companion object {}

    /**
     * Created on the first getMBinding call and inflated into this view, so the three avatar items
     * become its children.
     */
    private val bindingLazy =
        lazy { LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding.inflate(LayoutInflater.from(context), this) }

    private fun getMBinding(): LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding {
        return bindingLazy.value
    }

    /**
     * Six dp converted to pixels, used as the gap between neighbouring avatars.
     */
    private val padding = 6.getDp()

    /**
     * Receives the clicked slot's user, or null when that rank is empty. It is read at click time,
     * so it can be assigned after bindRankUsers.
     */
    var mOnItemClickListener: ((BasicUserInfo?) -> Unit)? = null

    /**
     * Runs after padding is set, because property initializers and init blocks execute in
     * declaration order. Moving this block above padding would make applyPadding use 0.
     */
    init {
        applyPadding()
        getMBinding().rankAvatarItemViewFirst.setIconAndBorder(
            iconResId = R.drawable.live_room_operation_cross_room_pk_icon_seat_rank_top1,
            borderColorResId = R.color.live_color_ffda89
        )
        getMBinding().rankAvatarItemViewSecond.setIconAndBorder(
            iconResId = R.drawable.live_room_operation_cross_room_pk_icon_seat_rank_top2,
            borderColorResId = R.color.live_color_cfcfcf
        )
        getMBinding().rankAvatarItemViewThird.setIconAndBorder(
            iconResId = R.drawable.live_room_operation_cross_room_pk_icon_seat_rank_top3,
            borderColorResId = R.color.live_color_e0b353
        )
    }


    /**
     * 绑定指定头像展示项
     */
    private fun bindRankItem(itemView: LiveLanmeBexCrossRoomPKRankAvatarItemView, bean: BasicUserInfo?) {
        // Replaces the slot's listener on every bind, so a click reports the bean from the latest
        // bind.
        itemView.setOnClickListener { view ->
            mOnItemClickListener?.invoke(bean)
        }
        itemView.loadAvatar(bean?.avatarURL)
    }

    /**
     * 设置排行榜数据
     */
    fun bindRankUsers(rankUserInfoList: List<BasicUserInfo>?) {
        // Always holds three entries. For example, a two-user list gives [user0, user1, null], so
        // the third slot is still rebound, with a null avatar and null on click.
        val infoList = arrayListOf<BasicUserInfo?>()
        infoList.add(getRankUser(rankUserInfoList, 0))
        infoList.add(getRankUser(rankUserInfoList, 1))
        infoList.add(getRankUser(rankUserInfoList, 2))
        infoList.forEachIndexed { index, info ->
            when (index) {
                0 -> {
                    bindRankItem(getMBinding().rankAvatarItemViewFirst, info)
                }

                1 -> {
                    bindRankItem(getMBinding().rankAvatarItemViewSecond, info)
                }

                2 -> {
                    bindRankItem(getMBinding().rankAvatarItemViewThird, info)
                }
            }
        }
    }

    /**
     * A null list or an out-of-range index yields null instead of throwing.
     */
    private fun getRankUser(rankUserInfoList: List<BasicUserInfo>?, index: Int) =
        if (rankUserInfoList != null && index in rankUserInfoList.indices) {
            rankUserInfoList[index]
        } else {
            null
        }

    private fun applyPadding() {
        // orientation is read during init, after the LinearLayoutCompat constructor has applied
        // the XML attributes. Horizontal adds right padding to the first two avatars, and vertical
        // adds top padding to the last two, so the gaps fall only between items.
        if (orientation == HORIZONTAL) {
            getMBinding().rankAvatarItemViewFirst.setPaddingRight(padding)
            getMBinding().rankAvatarItemViewSecond.setPaddingRight(padding)
        } else {
            getMBinding().rankAvatarItemViewSecond.setPaddingTop(padding)
            getMBinding().rankAvatarItemViewThird.setPaddingTop(padding)
        }
    }
}
