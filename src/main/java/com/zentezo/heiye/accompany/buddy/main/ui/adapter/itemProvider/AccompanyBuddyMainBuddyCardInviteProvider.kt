/*
 * Renders the invite card row of a multi-type list and runs its action. matchesItem claims
 * AccompanyBuddyMainInviteCardBizModel items. convert hands them to bindCardView, which loads the
 * background image and sets the title text and color. onItemBound hands them to openCardAction,
 * which runs the base behaviour first and then fires the card's action. The layout id also serves
 * as the view type, and rows built by this provider are reported as not recyclable.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainInviteCardBizModel
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.parseColor
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import ui.adapter.ViewHolderProvider

class AccompanyBuddyMainBuddyCardInviteProvider(private val userId: Long) : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(33899)
        // apply only runs the tracer exit; the Boolean from the type check is returned unchanged.
        return (item is AccompanyBuddyMainInviteCardBizModel).apply {
            MethodTracer.o(33899)
        }
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(33902)
        bindCardView(context,holder as LzViewHolder<*>,item,position)
        MethodTracer.o(33902)
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_buddy_list_invite_card
    }

    override fun getViewType(): Int {
        // Using the layout id as the view type keeps types distinct as long as each provider uses
        // its own layout.
        return R.layout.accompany_buddy_main_item_buddy_list_invite_card
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(33903)
        openCardAction(context,holder as LzViewHolder<*>, data, position)
        MethodTracer.o(33903)
    }

    fun bindCardView(context: Context, holder: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(33900)
        (data as? AccompanyBuddyMainInviteCardBizModel)?.let {
            val ivCardBg = holder.itemView.findViewById<ImageView>(R.id.ivCardBg)
            GlideImageLoader.loadImage(context, it.cardBackGroundURL, ivCardBg)
            // runCatching swallows failures from the lookup or from parseColor. If titleColor
            // cannot be parsed, the text is already set, so the title shows the new text in its
            // previous color.
            runCatching {
                holder.itemView.findViewById<TextView>(R.id.tvCardTitle).run {
                    text = it.title
                    setTextColor(it.titleColor.parseColor())
                }
            }
        }
        MethodTracer.o(33900)
    }

    fun openCardAction(context: Context, holder: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(33901)
        // The base onItemBound runs before the card's action is started.
        super.onItemBound(context,holder,data,position)

        (data as? AccompanyBuddyMainInviteCardBizModel)?.let {
            // A null action does nothing.
            it.action?.goAction(context)
        }
        MethodTracer.o(33901)
    }


    /**
     * Reports this row type as not recyclable to the adapter.
     */
    override fun isRecyclable(): Boolean = false
}
