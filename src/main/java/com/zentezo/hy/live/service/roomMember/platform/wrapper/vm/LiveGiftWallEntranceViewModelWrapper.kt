/*
 * Turns the LiveData-based gift wall view model into a callback API. At construction it observes
 * the model's LiveData and forwards each value to the most recently stored callback.
 * fetchLiveGiftWallEntranceInfo stores the callback and then starts the request.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.vm

import androidx.lifecycle.Observer
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveGiftWallEntranceViewModel
import com.zentezo.hy.live.service.roomMember.platform.contract.vm.LiveIGiftWallEntranceViewModel

/**
 * 直播间-礼物墙入口viewmodel包装类
 */
class LiveGiftWallEntranceViewModelWrapper(livePageSource: LivePageSource) : LiveViewModelWrapper(livePageSource), LiveIGiftWallEntranceViewModel {

    private val mInnerCallBackWrapper by lazy { CallbackHolder() }
    private val mLiveGiftWallEntranceViewModel by lazy { getViewModel(LiveGiftWallEntranceViewModel::class.java) }

    init {
        // If there is no lifecycle owner at construction, no observer is registered and callbacks
        // are never invoked.
        getLifecycleOwner()?.let { owner ->
            mLiveGiftWallEntranceViewModel?.getRequestGetWallEntranceInfo()?.observe(owner, Observer {
                mInnerCallBackWrapper.callback?.invoke(it)
            })
        }
    }

    override fun fetchLiveGiftWallEntranceInfo(userId: Long, callback: ((entranceInfo: CommonUserGiftWallEntrance) -> Unit)?) {
        // This replaces any earlier callback, so when requests overlap, every result goes to the
        // latest caller.
        mInnerCallBackWrapper.callback = callback
        mLiveGiftWallEntranceViewModel?.requestGiftWallEntranceInfo(userId)
    }

    inner class CallbackHolder {
        var callback: ((CommonUserGiftWallEntrance) -> Unit)? = null
    }
}
