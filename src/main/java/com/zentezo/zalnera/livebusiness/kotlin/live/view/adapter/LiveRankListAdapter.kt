/*
 * Binds fan ranking entries to RecyclerView rows through BaseRecylerAdapter. createItemView
 * inflates each row, and bindItemView fills it from one PPFanRankUser with a rank number, avatar,
 * nickname, gender and age badge, and contribution total.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvinia.cylavik.common.base.models.bean.PPFanRankUser
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

import de.hdodenhof.circleimageview.CircleImageView

class LiveRankListAdapter(list: List<PPFanRankUser>?) : BaseRecylerAdapter<PPFanRankUser>(list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context).inflate(R.layout.item_live_finish_rank_list, parent, false)
    }
    override fun bindItemView(holder: ViewHolder?, position: Int, data: PPFanRankUser?) {
        // holder and data are asserted non-null; a null for either throws a NullPointerException.
        val rank = holder!!.getTextView(R.id.tvRanknum)
        val catar = holder.getView(R.id.ivRankAvatar) as CircleImageView
        val name = holder.getTextView(R.id.tvRankNickName)
        val agesex = holder.getView(R.id.genderRank) as GenderAndAgeLayout
        val money = holder.getTextView(R.id.tvMonmey)

        // The rank is the 1-based list position, so position 0 shows "1"; the order of the list
        // therefore decides each number shown.
        rank.text = String.format("%s", (position + 1))
        name.text = data!!.user.name
        agesex.setAge(data.user.age)
        agesex.setGenderIcon(data.user.gender)
        money.text = String.format("%s", data.totalContribution)

        LZImageLoader.getInstance().displayImage(data.user.portrait, catar)
    }
}
