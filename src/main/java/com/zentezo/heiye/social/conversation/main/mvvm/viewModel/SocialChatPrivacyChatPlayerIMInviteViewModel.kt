/*
 * Asks the server whether one user is live now and publishes the result through a single LiveData.
 * getLiveUserDoingStatus builds a protobuf request for one uid and sends it with PBCoTask through
 * fetch. The success and error callbacks then write either the parsed first entry or null into the
 * shared holder that mRequestLiveUserDoingResultLiveData exposes.
 */
package com.zentezo.heiye.social.conversation.main.mvvm.viewModel

import androidx.lifecycle.LiveData

import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

import app.session2.RequestHeaderBuilder

/**
 * <p>描述：邀请IM联系对应的VM</p>
 */
class SocialChatPrivacyChatPlayerIMInviteViewModel : BaseV2ViewModel() {
    /**
     * The holder is created on first access through the delegate below, and the public getter
     * exposes it only as read-only LiveData.
     */
    private val requestLiveUserDoingResultLazy = lazy { UnPeekLiveData.Builder<LiveFollowUser>().build() }
    private val mRequestLiveUserDoingResultUnPeekLiveData by requestLiveUserDoingResultLazy

    /**
     * 获取查看是否开播的通知
     */
    fun getLiveUserDoingStatus(uid: Long) {
        val requestBuilder =
            LZLiveBusinessPtlbuf.RequestLiveUserDoing.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                // Only the one given uid is queried, so at most one entry of the response is used.
                addUserIds(uid)
            }
        fetch(PBCoTask(
            request = requestBuilder,
            resp = LZLiveBusinessPtlbuf.ResponseLiveUserDoing.newBuilder()
        ).apply {
            setOP(4836)
        }.sendAsync(),
            success = {
                if (it.hasRcode() && it.rcode == 0 && it.livefollowuserListCount > 0 && it.livefollowuserListList != null) {
                    // Success needs an rcode that is present and equal to 0 and a non-empty list,
                    // and only the first entry is parsed; for example, rcode 0 with two users
                    // yields the first user.
                    mRequestLiveUserDoingResultUnPeekLiveData.value = LiveFollowUser.parse(it.livefollowuserListList[0])
                } else {
                    // Any other response, such as rcode 1 or an empty list, sets null, the same
                    // value a transport error produces.
                    mRequestLiveUserDoingResultUnPeekLiveData.value = null
                }
            },
            error = {
                mRequestLiveUserDoingResultUnPeekLiveData.value = null
            }
        )
    }

    /**
     * 订阅查看是否开播的通知
     */
    val mRequestLiveUserDoingResultLiveData: LiveData<LiveFollowUser> get() = mRequestLiveUserDoingResultUnPeekLiveData
}
