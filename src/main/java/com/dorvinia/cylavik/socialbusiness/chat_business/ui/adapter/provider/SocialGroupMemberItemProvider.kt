/*
 * Binds group member rows in a multi-type list: the adapter picks this provider for
 * SocialGroupMemberBean items and calls convert, which forwards to bindMemberView. Each bind sets
 * the nickname in the current text color, loads the avatar and shows a colored role badge for
 * leaders and deputy leaders. The badge backgrounds are built once and shared by all rows.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.provider

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialGroupMemberBean
import shape.ShapeUtils
import ui.adapter.ViewHolderProvider

class SocialGroupMemberItemProvider(@ColorInt private var textColor: Int) :
    ViewHolderProvider() {

    /**
     * Built on first use; the two badge shapes differ only in fill color.
     */
    private val deputyLeaderDrawable by lazy {
        ShapeUtils.getShape(0)
            .cornerRadius(5.0f)
            .solidColor("#FF80DD").build()
    }

    private val leaderDrawable by lazy {
        ShapeUtils.getShape(0)
            .cornerRadius(5.0f)
            .solidColor("#A280FF").build()
    }

    /**
     * The casts assume items accepted by matchesItem and LzViewHolder holders; anything else
     * throws ClassCastException.
     */
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindMemberView(context, holder as LzViewHolder<*>, item as SocialGroupMemberBean, position)
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialGroupMemberBean
    }

    /**
     * The layout id doubles as the view type, so all rows from this provider share one type.
     */
    override fun getViewType(): Int {
        return R.layout.social_item_view_group_member
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_item_view_group_member
    }

    private fun bindMemberView(context: Context, holder: LzViewHolder<*>, item: SocialGroupMemberBean, position: Int) {
        holder.setText2(R.id.tvNickname, item.name)

        (holder.getView(R.id.tvNickname) as TextView).setTextColor(textColor)

        // The default avatar shows while loading and if the load fails.
        Glide.with(context)
            .load(item.avatarUrl.toString())
            .placeholder(com.dorvinia.cylavik.commonbusiness.R.drawable.common_default_user_avatar)
            .error(com.dorvinia.cylavik.commonbusiness.R.drawable.common_default_user_avatar)
            .into(holder.getView(R.id.ivPortrait) as ImageView)

        // 1: leader, 2: deputy leader
        when (item.identityType) {
            1 -> {
                holder.setVisible(R.id.tvUserIdentity, true)
                holder.setTextRes(R.id.tvUserIdentity, R.string.social_group_chat_leader)
                holder.setBackground2(R.id.tvUserIdentity, getLeaderIcon())
            }
            2 -> {
                holder.setVisible(R.id.tvUserIdentity, true)
                holder.setTextRes(R.id.tvUserIdentity, R.string.social_group_chat_deputy_leader)
                holder.setBackground2(R.id.tvUserIdentity, getDeputyLeaderIcon())
            }
            else -> {
                // Hiding matters because a recycled view may still carry a badge from an earlier
                // row.
                holder.setVisible(R.id.tvUserIdentity, false)
            }
        }
    }

    fun getDeputyLeaderIcon(): Drawable = deputyLeaderDrawable

    fun getLeaderIcon(): Drawable = leaderDrawable

    /**
     * Only rows bound after this call use the new color; nothing here rebinds visible rows.
     */
    fun updateTextColor(color: Int) {
        textColor = color
    }

}
