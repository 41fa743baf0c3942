/*
 * A list row for one room admin, showing avatar, nickname and a super-permission icon. renderData
 * fills the views and wires three click targets: the delete area calls the remove callback, the
 * icon calls the permission callback, and the whole row opens the user's page through UserService
 * by id. Callbacks live in fields that are read at click time, so setting them before or after
 * renderData works. A null user leaves both the shown content and the earlier handlers in place.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewJockeyManagerUserListItemBinding

class LiveRoomMemberAdminUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Inflation attaches the layout directly into this RelativeLayout, so the binding's views
     * become its children.
     */
    private val binding = LiveViewJockeyManagerUserListItemBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {}

    private var removeCallback: ((data: ZalneRaUser) -> Unit)? = null

    private var permissionCallback: ((data: ZalneRaUser) -> Unit)? = null

    fun renderData(data: ZalneRaUser?) {
        MethodTracer.i(4158)
        data?.let {
            GlideImageLoader.loadUrlWithError(context, binding.ivLiveManagerAvatar, it.portrait)
            binding.tvLiveManagerNickname.text = it.name
            // Only a type of 1 shows the open icon; any other value, or a null
            // superPermissionInfo, shows the closed one, so a type of 2 shows closed.
            binding.ivSuperPermission.setImageResource(
                if (it.superPermissionInfo?.type == 1){
                    R.drawable.live_room_member_admin_icon_super_permission_open
                }else {
                    R.drawable.live_room_member_admin_icon_super_permission_close
                }
            )
            // Each handler closes over the user passed to this call and hands that user to its
            // callback.
            binding.flDeleteRoomManagerPermission.click { _ ->
                removeCallback?.invoke(it)
            }
            binding.ivSuperPermission.click { _ ->
                permissionCallback?.invoke(it)
            }
            binding.root.click { _ ->
                UserService.SERVICE.startUserPlusActivity(it.id, "")
            }
        }
        MethodTracer.o(4158)
    }

    fun setPermissionClickCallback(callback: ((ZalneRaUser) -> Unit)?) {
        permissionCallback = callback
    }

    fun setRemoveClickCallback(callback: ((ZalneRaUser) -> Unit)?) {
        removeCallback = callback
    }
}
