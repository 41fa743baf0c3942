/*
 * Adapts ZalneRaUser items in a multi-type list to rows of the admin-user layout. matchesItem
 * claims any ZalneRaUser, and the layout id serves as both the inflated layout and the view type.
 * convert passes the data to the row view and wraps the row's clicks so they also report the bound
 * adapter position. The two callback fields are read only when a click happens, so they can be set
 * before or after rows are bound.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.live.component.roomMember.ui.adapter.itemView.LiveRoomMemberAdminUserItemView
import com.dorvinia.cylavik.livebusiness.R

import ui.adapter.ViewHolderProvider

class LiveRoomMemberAdminUserItemProvider : ViewHolderProvider(){

    private var removeClickCallback: ((position: Int, data: ZalneRaUser) -> Unit)? = null

    private var permissionClickCallback: ((position: Int, data: ZalneRaUser) -> Unit)? = null


    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(4149)
        val result = item is ZalneRaUser
        MethodTracer.o(4149)
        return result
    }

    /**
     * Returning the layout id as the view type keeps the type distinct from providers that use
     * other layouts.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_member_admin_view_user_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_member_admin_view_user_item
    }

    /**
     * The position captured here is the value at bind time; it is the one passed back when a click
     * fires.
     */
    override fun convert(context: Context, helper: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(4150)
        val itemView = helper.itemView
        // If the row's root is not the admin-user view, nothing is rendered and no click
        // forwarding is installed.
        val adminUserItemView = itemView as? LiveRoomMemberAdminUserItemView
        // Non-ZalneRaUser data becomes null, which renderData ignores, leaving the row as it was.
        adminUserItemView?.renderData(data as? ZalneRaUser)
        adminUserItemView?.setRemoveClickCallback {
            removeClickCallback?.invoke(position, it)
        }
        adminUserItemView?.setPermissionClickCallback {
            permissionClickCallback?.invoke(position, it)
        }

        MethodTracer.o(4150)
    }

    fun setOnPermissionClick(callback: ((position: Int, data: ZalneRaUser) -> Unit)?) {
        permissionClickCallback = callback
    }

    fun setOnRemoveClick(callback: ((position: Int, data: ZalneRaUser) -> Unit)?) {
        removeClickCallback = callback
    }

    companion object
}
