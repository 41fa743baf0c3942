/*
 * Sends a protobuf query about a target uid through an asynchronous task and turns the reply into
 * one LiveData value. A reply with rcode 0 and at least one list entry publishes the parsed first
 * entry, and every other outcome publishes null.
 */
package com.zalnera.sound.mvvm.viewmodel

import androidx.lifecycle.LiveData

import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

import app.network.protocol.helper.PbHelper

/**
 * Asks the server what a user is currently doing in live rooms and publishes the first result,
 * or null when there is none or the request fails.
 */
class PlayerImInviteViewModel : BaseV2ViewModel() {

    private val _requestLiveUserDoingResult by lazy {
        UnPeekLiveData.a<LiveFollowUser>().a()
    }

    /**
     * Read-only view of the private holder, so only this class can set the result.
     */
    val requestLiveUserDoingResult: LiveData<LiveFollowUser>
        get() = _requestLiveUserDoingResult

    fun getLiveUserDoingStatus(uid: Long) {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveUserDoing.newBuilder().apply {
            this.user = PbHelper.getRequestUser()
            // The caller's own request user goes with the queried uid.
            this.targetId = uid
        }
        val task = PBCoTask(requestBuilder, LZLiveBusinessPtlbuf.ResponseLiveUserDoing.newBuilder())
        task.setOP(4836)
        launch(task.sendAsync(),
            success = {
                if (it.hasRcode() && it.rcode == 0 && it.livefollowuserListCount > 0 && it.livefollowuserListList != null) {
                    // Only entry 0 is parsed and any further entries are dropped.
                    _requestLiveUserDoingResult.value = LiveFollowUser.parse(it.livefollowuserListList[0])
                } else {
                    // Null replaces any earlier result, so observers do not keep a stale user.
                    _requestLiveUserDoingResult.value = null
                }
            },
            error = {
                _requestLiveUserDoingResult.value = null
            }
        )
    }
}
