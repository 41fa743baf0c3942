/*
 * Loads the anchor task info for a user through the view model's user service client. Any server
 * prompt is shown first. When the response code is 0 and data is present, the task info is
 * converted to a bean and posted to anchorTaskInfoData.
 */
package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemAnchorTaskInfoBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.user.protocol.service.RequestGetAnchorTaskInfo
import fm.lizhi.hy.user.protocol.service.ResponseGetAnchorTaskInfo

suspend fun fetchAnchorUnfinishedTaskInfo(userId: Long, viewmodel: MineHomeMainViewModel) {
    val request = RequestGetAnchorTaskInfo(userId)
    val response = viewmodel.userServiceClient.getAnchorTaskInfo(request)
    // This runs before the code check, so a failed response can still show its prompt to the user.
    response.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
    }
    // On a non-zero code nothing is posted, and observers keep whatever value they last had.
    if (response.code == 0) {
        Logz.i(viewmodel.logTag, "getAnchorUnfinishedTaskInfo-data: ${response.data}")
        val data = response.data
        if (data != null) {
            val anchorTaskInfoBean =
                (data as ResponseGetAnchorTaskInfo).anchorTaskInfo
            // postValue lets this suspend function run on a background dispatcher without touching
            // the main thread.
            viewmodel.anchorTaskInfoData.postValue(
                UserMinePageMenuItemAnchorTaskInfoBean.copyForm(
                    anchorTaskInfoBean
                )
            )
        }
    }
}
