/*
 * Requests a pat record through LiveTakeAShotViewModel and returns the
 * LiveUserRelationPatRecordResponse to the listener passed to fetchTakeAShot. A single listener
 * slot in TakeAShotCallbackHolder is read by an observer registered in init. Each new fetch
 * therefore replaces the listener for any response still pending.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveTakeAShotViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveITakeAShotViewModel

class LiveTakeAShotViewModelWrapper constructor(livePageSource: LivePageSource) : LiveViewModelWrapper(livePageSource), LiveITakeAShotViewModel {

    inner class TakeAShotCallbackHolder {
        private var listener: ((LiveUserRelationPatRecordResponse) -> Unit)? = null

        fun getListener(): ((LiveUserRelationPatRecordResponse) -> Unit)? {
            return listener
        }

        fun setListener(listener: ((LiveUserRelationPatRecordResponse) -> Unit)?) {
            this.listener = listener
        }
    }

    private val mInnerCallbackWrapper by lazy {
        TakeAShotCallbackHolder()
    }

    fun getCallbackHolder(): TakeAShotCallbackHolder {
        return mInnerCallbackWrapper
    }


    private var viewModel: LiveTakeAShotViewModel? = null

    init {
        this.viewModel = getViewModel(LiveTakeAShotViewModel::class.java)
        val lifecycleOwner : LifecycleOwner? = getLifecycleOwner()
        lifecycleOwner?.let {
            // The observer is attached only when both a lifecycle owner and the LiveData exist;
            // otherwise listeners never fire.
            viewModel?.patRecordLiveDataResponse?.observe(it,Observer {
               // When a listener is set, a null value makes !! throw a NullPointerException; with
               // no listener the argument is never evaluated.
               getCallbackHolder().getListener()?.invoke(it!!)
            })
        }
    }

    override fun fetchTakeAShot(liveId:Long, seatIndex: Int, patUserId: Long, listener: ((LiveUserRelationPatRecordResponse) -> Unit)?) {
        // Stored before the fetch so that the response observer finds this listener.
        getCallbackHolder().setListener(listener)
        viewModel?.fetchTakeAShot(liveId,seatIndex,patUserId)
    }
}
