/*
 * Wraps LiveRoomInfoEditRepository and adjusts each asynchronous result before passing it to the
 * caller's callback. The callbacks run inside the repository's callbacks, so they run on whatever
 * thread the repository uses. Cover status results get display text and a colour. Live info
 * results update the bulletin and room title from LiveCache. A successful save writes the new
 * values into LiveCache, BulletinStorage and LiveRoomInfoCacheManager, then posts EventBus events.
 * In mode eight, the current user's portrait and name replace the cover and the title.
 */
package com.zentezo.hy.live.component.roomInfo.edit.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.live.component.roomFramework.main.manager.UserManager
import com.zentezo.hy.live.component.roomInfo.edit.mvvm.repository.LiveRoomInfoEditRepository
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoCoverAuditStatusEnum
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import app.event.LiveLabelChangeEvent
import org.greenrobot.eventbus.EventBus
import app.bulletin.BulletinStorage
import app.comment.MessageResult
import app.user2.LiveCache

class LiveRoomInfoEditUseCase constructor(
    private val repository: LiveRoomInfoEditRepository
) {
    fun fetchLiveCoverAuditStatus(callback: (bizModel: LiveRoomInfoEditCoverAuditStatusBizModel) -> Unit) {
        MethodTracer.i(3289)
        repository.fetchLiveCoverAuditStatus { model ->
            MethodTracer.i(3282)
            // In mode eight the cover URL becomes the user's portrait thumbnail, but only when
            // user info is available. Otherwise the repository's URL is kept.
            if (LiveRoomSeatManager.getInstance().isModeEight()) {
                UserManager.get().getUserInfo()?.let {
                    model.coverURL = it.user.portrait.thumb.file
                }
            }
            model.run {
                // Only the "being" and "fail" statuses get new text. Any other status keeps its
                // statusContent and statusColor as delivered. A failed audit shows
                // coverAuditResult, or a fallback string when that is empty.
                if (status == LiveRoomInfoCoverAuditStatusEnum.SUBMIT_COVER_AUDIT_BEING) {
                    statusContent = getString(R.string.live_room_info_edit_cover_status_being)
                } else if (status == LiveRoomInfoCoverAuditStatusEnum.SUBMIT_COVER_AUDIT_FAIL) {
                    statusContent = coverAuditResult.ifEmpty { getString(R.string.live_room_info_edit_cover_status_fail) }
                    statusColor = R.color.color_fe2c55
                }
            }
            // The callback fires for every status, after the model has been changed.
            callback.invoke(model)
            MethodTracer.o(3282)
        }
        MethodTracer.o(3289)
    }

    fun fetchMyLiveInfo(type: Int, callback: (bizModel: LiveRoomInfoEditMyLiveInfoBizModel) -> Unit) {
        MethodTracer.i(3288)
        repository.fetchMyLiveInfo(type) {
            MethodTracer.i(3284)
            // If LiveCache has no entry for the current liveId, the model goes through unchanged
            // and the bulletin is not touched.
            LiveCache.get().getLive(UserManager.get().liveId)?.run {
                BulletinStorage.setBulletin(text)
                it.roomTitleName = name
                if (LiveRoomSeatManager.getInstance().isModeEight()) {
                    UserManager.get().getUserInfo()?.let { userPlus ->
                        it.roomTitleName = userPlus.user.name
                    }
                }
            }
            callback(it)
            MethodTracer.o(3284)
        }
        MethodTracer.o(3288)
    }

    fun saveCurrentLiveInfo(info: LiveRoomInfoEditSaveInfoBizModel, callback: (isSuccess: Boolean) -> Unit) {
        MethodTracer.i(3290)
        repository.saveCurrentLiveInfo(info) { isSuccess ->
            MethodTracer.i(3286)
            // The caches change only on success. The callback still fires when the save fails.
            // Title and intro are applied only when they are non-null, and a new title is also
            // sent out as MessageResult.
            if (isSuccess) LiveCache.get().getLive(UserManager.get().liveId)?.run {
                info.title?.let {
                    name = it
                    EventBus.getDefault().post(MessageResult(it))
                }
                info.intro?.let {
                    text = it
                    BulletinStorage.setBulletin(it)
                }
                // This runs only inside the LiveCache branch, so a missing cached live also skips
                // the room info cache. Here intro, welcome and labelId are copied without null
                // checks. The label event is posted whenever cached info exists, even if the label
                // did not change.
                LiveRoomInfoCacheManager.get().getCachedRoomInfo(UserManager.get().liveId).also { cachedRoomInfo->
                    cachedRoomInfo?.let {
                        it.intro = info.intro
                        it.welcome = info.welcome
                        it.labelId = info.labelId
                        EventBus.getDefault().post(LiveLabelChangeEvent(info.labelText))
                    }
                }
            }

            // The callback runs after all cache updates, so callers already see the saved values.
            callback(isSuccess)
            MethodTracer.o(3286)
        }
        MethodTracer.o(3290)
    }

    companion object
}
