/*
 * Sends a pat request for a target user through RoomSeatUpdateRepository via the base class's
 * fetch, and shows any server prompt. When rcode is 0 and the returned animation is non-empty, it
 * fills the shared patRecordResponse with the live, sender, target and animation. It then pushes
 * that object to observers of patRecordLiveDataResponse. One response object is reused and mutated
 * across calls rather than created per pat.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.RoomSeatUpdateRepository
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

@StabilityInferred(parameters = 0)
class LiveTakeAShotViewModel : BaseV2ViewModel(), ILiveTakeAShotViewModel {

    private val repository: RoomSeatUpdateRepository by lazy {
        MethodTracer.i(12896)
        RoomSeatUpdateRepository().also {
            MethodTracer.o(12896)
        }
    }

    /**
     * Private and mutable; exposed read-only through patRecordLiveDataResponse.
     */
    private val patRecordLiveData = MutableLiveData<LiveUserRelationPatRecordResponse>()
    /**
     * Each successful pat overwrites these fields in place, so anyone holding this reference sees
     * the newest values.
     */
    var patRecordResponse = LiveUserRelationPatRecordResponse()

    /**
     * The repository takes the arguments in the order targetUserId, source, liveId.
     */
    override fun fetchTakeAShot(liveId: Long, source: Int, targetUserId: Long) {
        MethodTracer.i(12899)
        fetch(
            repository.requestPat(targetUserId, source, liveId),
            success = {
                if (it.hasPrompt()) {
                    // The prompt is shown before rcode is checked, so a failed pat can still show
                    // one.
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                if (it.hasRcode() && it.rcode == 0) {
                    if (it.hasAnimation() && it.animation.isNotEmpty()) {
                        patRecordResponse.liveId = liveId
                        // The sender is read from the session when the response arrives.
                        patRecordResponse.fromUid = SessionManager.getInstance().userId
                        patRecordResponse.targetUid = targetUserId
                        patRecordResponse.animation = it.animation
                        // Assigning the same object again still notifies observers.
                        patRecordLiveData.value = patRecordResponse
                    }
                }
            }
        )
        MethodTracer.o(12899)
    }

    val patRecordLiveDataResponse: LiveData<LiveUserRelationPatRecordResponse>
        get() = patRecordLiveData
}
