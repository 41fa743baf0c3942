/*
 * Requests the official recommended room list from the live service and hands it to the UI through
 * two LiveData streams. fetchOfficialRecommendData runs the request in viewModelScope and shows
 * any prompt the response carries. It posts the mapped room list only when the code is 0, then
 * posts whether the call succeeded. The client is created on first use and reused for later
 * fetches.
 */
package com.zentezo.social.component.session.officialRecommend.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.social.component.session.officialRecommend.bean.SocialOfficialRecommendBean
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestImOfficalRecommend
import fm.lizhi.hy.live.protocol.service.ResponseImOfficalRecommend
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.Lazy
import kotlinx.coroutines.launch

/**
 * 官方推荐 vm
 */
class SocialOfficialRecommendViewModel : BaseV2ViewModel() {

    /**
     * withConfig is applied once, when the client is first built.
     */
    private val liveServiceClientDelegate: Lazy<LiveServiceClient> = lazy {
        MethodTracer.enter(106436)
        val client = LiveServiceClient().withConfig()
        MethodTracer.exit(106436)
        client
    }

    private val liveServiceClient: LiveServiceClient
        get() {
            MethodTracer.enter(105461)
            val instance = liveServiceClientDelegate.value
            MethodTracer.exit(105461)
            return instance
        }

    /**
     * Holds null when a successful response has no data or no room list. A failed call posts
     * nothing here, so the previous list stays.
     */
    private val fetchRoomListMutableLiveData: MutableLiveData<MutableList<SocialOfficialRecommendBean>?> =
        MutableLiveData()
   //获取房间列表数据
    val fetchRoomListLiveData: LiveData<MutableList<SocialOfficialRecommendBean>?>
    get() = fetchRoomListMutableLiveData

    private val fetchRoomListResultMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     *  更新结果：true 成功， false 失败
     */
    val fetchRoomListResultLiveData: LiveData<Boolean>
        get() = fetchRoomListResultMutableLiveData


    fun fetchOfficialRecommendData() {
        MethodTracer.enter(105462)
        viewModelScope.launch {
            MethodTracer.enter(104996)
            val response = liveServiceClient.imOfficalRecommend(
                RequestImOfficalRecommend()
            )
            //处理提示语
            response.data?.prompt?.let {
                // The prompt is shown whatever the response code is, including on failure.
                PromptUtil.getInstance().showPrompt(it)
            }
            if(response.code==0){
                // Only liveId, cover, name and gender are copied from each room.
                fetchRoomListMutableLiveData.postValue(response.data?.roomList?.map {
                    SocialOfficialRecommendBean(
                        liveId = it.liveId,
                        cover = it.cover,
                        name = it.name,
                        gender = it.gender,
                    )
                }?.toMutableList())
            }
            // Posted after the list, and any non-zero code counts as failure.
            fetchRoomListResultMutableLiveData.postValue(response.code==0)
            MethodTracer.exit(104996)
        }
        // This exit runs as soon as the coroutine is launched, before the request finishes.
        MethodTracer.exit(105462)
    }

}
