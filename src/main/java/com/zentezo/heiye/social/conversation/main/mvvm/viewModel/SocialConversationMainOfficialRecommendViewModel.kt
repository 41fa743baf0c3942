/*
 * Loads the official recommended room list from the live service and exposes the list and a
 * success flag as separate LiveData. fetchOfficialRecommendData runs the request in viewModelScope
 * and shows any prompt from the server. On code 0 it maps the rooms to beans and posts them, and
 * it then posts whether the request succeeded. Callers read both results through the two getter
 * methods.
 */
package com.zentezo.heiye.social.conversation.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestImOfficalRecommend

import kotlinx.coroutines.launch

/**
 * <p>描述：官方推荐ViewModel</p>
 */
class SocialConversationMainOfficialRecommendViewModel : BaseV2ViewModel() {

    // 直播服务
    private val liveServiceClientLazy = lazy { LiveServiceClient().withConfig() }
    private val liveServiceClient by liveServiceClientLazy

    // 房间列表liveDate
    private val roomListMutableLiveData = MutableLiveData<List<SocialConversationMainOfficialRecommendBean>>()
    private val roomListLiveData: LiveData<List<SocialConversationMainOfficialRecommendBean>> = roomListMutableLiveData

    // 拉取房间列表结果liveData
    private val fetchRoomListResultMutableLiveData = MutableLiveData<Boolean>()
    internal val fetchRoomListResultLiveData: LiveData<Boolean> = fetchRoomListResultMutableLiveData

    /**
     * 拉取官方推荐房间列表
     */
    fun fetchOfficialRecommendData() {
        // Because this runs in viewModelScope, the request is cancelled when the ViewModel is
        // cleared, and postValue below lets the updates be posted from the coroutine.
        viewModelScope.launch {
            val imOfficalRecommend = liveServiceClient.imOfficalRecommend(RequestImOfficalRecommend())
            // A prompt is shown whenever the response carries one, whatever the result code.
            imOfficalRecommend.data?.prompt?.let { prompt ->
                PromptUtil.getInstance().showPromptFromProto(prompt)
            }
            if (imOfficalRecommend.code == 0) {
                // If data or roomList is absent, this is null and null is posted as the list.
                val data = imOfficalRecommend.data?.roomList?.map {
                    SocialConversationMainOfficialRecommendBean(
                        liveId = it.liveId,
                        cover = it.cover,
                        name = it.name,
                        gender = it.gender
                    )
                }
                // The list is posted only on code 0, so on failure observers keep the previous
                // list.
                roomListMutableLiveData.postValue(data)
            }
            // A flag is posted for every completed request: code 0 posts true, and code 1 posts
            // false with the list unchanged.
            fetchRoomListResultMutableLiveData.postValue(imOfficalRecommend.code == 0)
        }
    }

    /**
     * Returns the read-only view of the room list.
     */
    fun getFetchRoomListLiveData() = roomListLiveData

    fun getFetchRoomListResultLiveData() = fetchRoomListResultLiveData
}
