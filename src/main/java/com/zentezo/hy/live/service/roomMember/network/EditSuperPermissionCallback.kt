/*
 * Handles the network result of editing a user's super permission in a live room. Errors are only
 * logged. A successful response is logged, any prompt it carries is shown, and if it holds super
 * permission info, a toast for the permission type appears and the optional callback receives a
 * LiveSuperPermissionInfo built from userId and the response data.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.basic.temp.live.bean.LiveSuperPermissionInfo
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomMember.util.LiveRoomMemberLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

import app.text.JsonUtils2

import fm.lizhi.hy.live.protocol.service.ResponseEditSuperPermission

/**
 * 文件： EditSuperPermissionCallback
 * 功能： 直播间里设置超管的回调
 */
internal class EditSuperPermissionCallback(
    val permissionType: Int,
    val callback: ((LiveSuperPermissionInfo) -> Unit)?,
    val userId: Long
) : MethodCallback<ITResponse<ResponseEditSuperPermission>> {

    /**
     * The callback is not invoked on error, so the caller receives nothing for a failed request.
     */
    override fun onError(e: Exception) {
        LiveRoomMemberLogUtil.roomAdmin.logErrorWithArgs(
            "LiveUserInfoNetworkService",
            "editSuperPermission",
            "editSuperPermission exception = ${e?.message}"
        )
    }

    override fun onSuccess(pResponse: ITResponse<ResponseEditSuperPermission>) {
        LiveRoomMemberLogUtil.roomAdmin.logInfoWithArgs(
            "LiveUserInfoNetworkService",
            "editSuperPermission",
            "editSuperPermission: rcode = ${pResponse?.code}, data = ${JsonUtils2.toJson(pResponse?.data)}"
        )

        // The prompt is shown before the super permission check, so it still appears when the
        // response carries no permission info.
        pResponse?.data?.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        // 没有超管信息时不提示也不回调
        pResponse?.data?.superPermissionInfo ?: return
        // Type 1 shows the opened toast and type 2 the closed toast; any other value shows no
        // toast, but the callback still runs.
        when (permissionType) {
            1 -> toastShort(R.string.live_room_manager_set_open_super_permission)
            2 -> toastShort(R.string.live_room_manager_set_close_super_permission)
        }
        // Reached only when superPermissionInfo is non-null, so the conversion always has
        // permission data to read.
        callback?.invoke(
            LiveSuperPermissionInfo.from(
                userId,
                pResponse.data
            )
        )
    }
}
