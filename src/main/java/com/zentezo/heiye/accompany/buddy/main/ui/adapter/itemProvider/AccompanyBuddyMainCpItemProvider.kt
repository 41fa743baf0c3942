/*
 * Shows a cp relation row of a multi-type list and handles its tap. matchesItem accepts only
 * AccompanyBuddMainBuddyInfo with style ITEM_RELATION_CP. convert binds the row's
 * AccompanyBuddyMainCpContainerView with the current hidden, jumpOnClick and source values and
 * remembers that view. onItemBound goes through handleCpClick, which may navigate through the
 * item's action and then releases the remembered container. The hidden flag from setHidden is read
 * both at bind time and by isItemEnabled, so a change reaches an already bound view only on its
 * next bind.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainCpContainerView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * cp 关系的item
 */
class AccompanyBuddyMainCpItemProvider(
    private val jumpOnClick: Boolean = false,
    private var source: String = "",
) : ViewHolderProvider() {

    companion object {}

    /**
     * Holds only the most recently bound container. With several cp rows, releaseContainer
     * releases only the last one bound, not necessarily the one that was tapped.
     */
    private var cpContainerView: AccompanyBuddyMainCpContainerView? = null


    /**
     * When true, the item reports itself disabled, and the flag is passed into each bind.
     */
    private var hidden: Boolean = false


    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(33905)
        return (item is AccompanyBuddMainBuddyInfo &&
                item.style == AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_CP).apply {
            MethodTracer.o(33905)
        }
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(33909)
        bindCpView(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(33909)
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_relation_cp_container
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_relation_cp_container
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(33910)

        handleCpClick(context, holder as LzViewHolder<*>, data, position)
        MethodTracer.o(33910)
    }


    override fun isItemEnabled(): Boolean {
        return !hidden
    }

    fun bindCpView(context: Context, holder: LzViewHolder<*>, itemData: ItemBean, position: Int) {
        MethodTracer.i(33906)
        // If the item view is not a cp container, nothing is bound and cpContainerView keeps its
        // previous value. itemData is cast without a check and relies on matchesItem having
        // admitted only AccompanyBuddMainBuddyInfo.
        if (holder.itemView is AccompanyBuddyMainCpContainerView) {
            (holder.itemView as AccompanyBuddyMainCpContainerView).bind(
                itemData as AccompanyBuddMainBuddyInfo,
                hidden,
                jumpOnClick,
                source
            )
            cpContainerView = holder.itemView as AccompanyBuddyMainCpContainerView
        }
        MethodTracer.o(33906)
    }

    fun releaseContainer() {
        MethodTracer.i(33908)
        cpContainerView?.release()
        MethodTracer.o(33908)
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }


    fun handleCpClick(context: Context, holder: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(33907)
        super.onItemBound(context, holder, data, position)
        // When the container asks to skip, it is released and no navigation happens.
        if ((holder.itemView as? AccompanyBuddyMainCpContainerView)?.shouldSkip() == true) {
            releaseContainer()
            MethodTracer.o(33907)
            return
        }
        if (data is AccompanyBuddMainBuddyInfo) {
            // If the container already shows this close-friend relation, the method returns early
            // and, unlike the other paths, does not release the container.
            data.closeFriendRelationId?.toLong()?.let {
                if ((holder.itemView as? AccompanyBuddyMainCpContainerView)?.showsRelation(it) == true) {
                    MethodTracer.o(33907)
                    return
                }
            }

            if (jumpOnClick) {
                // An empty action is treated like a null one, so no navigation happens.
                val action = data.action?.takeIf { it.isNotEmpty() }
                val userId = data.userId

                if (action != null) {
                    // A userId of 0 selects relation-based parameters. For example, cpRelationId
                    // 15 gives {relationId=15, source=<source>}, while userId 42 gives
                    // {targetUserId=42, source=<source>}.
                    if (userId == 0L) {
                        val params = hashMapOf<String, String>("relationId" to data.cpRelationId.toString())
                        params["source"] = source
                        action.goAction(context, params, null)

                    } else {
                        val params = hashMapOf<String, String>("targetUserId" to userId.toString())
                        params["source"] = source
                        action.goAction(context, params, null)
                    }
                }
            }
        }
        // Reached on every path except the two early returns above.
        releaseContainer()
        MethodTracer.o(33907)
    }

}
