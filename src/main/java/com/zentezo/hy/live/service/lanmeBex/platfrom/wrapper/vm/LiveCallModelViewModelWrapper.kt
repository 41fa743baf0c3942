/*
 * Runs seat layout, call mode and anonymous mode requests through a LiveFunCallModelViewModel and
 * hands each result back to the listener given with the request. Listeners are parked in
 * CallModelCallbackHolder, with one slot per response type. The three LiveData observers
 * registered in init read the current slot through the companion dispatch helpers when a value
 * arrives. A new request of the same kind replaces the earlier listener, so only the latest caller
 * hears the next response.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveFunCallModelViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallModelViewModel

class LiveCallModelViewModelWrapper constructor(livePageSource: LivePageSource) : LiveViewModelWrapper(livePageSource), LiveICallModelViewModel {

    /**
     * Each setter overwrites its slot; passing null silences responses of that type.
     */
    inner class CallModelCallbackHolder {
        private var seatStyleListener: ((LiveSeatStyleResponse) -> Unit)? = null
        private var callModeListener: ((LiveSeatCallModeResponse) -> Unit)? = null
        private var anonymousListener: ((LiveLanmeBexAnonymousModeResponse) -> Unit)? = null

        fun getSeatStyleListener(): ((LiveSeatStyleResponse) -> Unit)? {
            return seatStyleListener
        }

        fun getCallModeListener(): ((LiveSeatCallModeResponse) -> Unit)? {
            return callModeListener
        }

        fun getAnonymousListener(): ((LiveLanmeBexAnonymousModeResponse) -> Unit)? {
            return anonymousListener
        }

        fun setSeatStyleListener(listener: ((LiveSeatStyleResponse) -> Unit)?) {
            this.seatStyleListener = listener
        }

        fun setCallModeListener(listener: ((LiveSeatCallModeResponse) -> Unit)?) {
            this.callModeListener = listener
        }

        fun setAnonymousListener(listener: ((LiveLanmeBexAnonymousModeResponse) -> Unit)?) {
            this.anonymousListener = listener
        }
    }

    private val mInnerCallbackWrapper by lazy {
        CallModelCallbackHolder()
    }

    fun getCallbackHolder(): CallModelCallbackHolder {
        return mInnerCallbackWrapper
    }


    /**
     * Set once in init; if getViewModel returned null, the safe calls skip every fetch.
     */
    private var viewModel: LiveFunCallModelViewModel? = null

    init {
        this.viewModel = getViewModel(LiveFunCallModelViewModel::class.java)
        // Without a lifecycle owner no observers are attached, so fetches still run but listeners
        // are never called.
        val lifecycleOwner: LifecycleOwner? = getLifecycleOwner()
        lifecycleOwner?.let {
            val thisWrapper = this
            viewModel?.run {
                // Observers are tied to lifecycleOwner, so LiveData delivers only while the owner
                // is active and drops them once it is destroyed; a value already held is delivered
                // on activation and is lost if no listener is set yet.
                seatStyleLiveData.observe(lifecycleOwner, Observer {
                    dispatchSeatStyle(thisWrapper, it)
                })
                callModeLiveData.observe(lifecycleOwner, Observer {
                    dispatchCallMode(thisWrapper, it)
                })
                anonymousLiveData.observe(lifecycleOwner, Observer {
                    dispatchAnonymousMode(thisWrapper, it)
                })
            }
        }
    }

    /**
     * Storing the listener first means that even a response set synchronously by the fetch finds
     * it.
     */
    override fun fetchLiveSeatLayoutOperate(liveId: Long, seatIndex: Int, listener: ((LiveSeatStyleResponse) -> Unit)?) {
        getCallbackHolder().setSeatStyleListener(listener)
        viewModel?.fetchLiveSeatLayoutOperate(liveId, seatIndex)
    }

    override fun fetchLiveSeatCallModeOperate(liveId: Long, seatIndex: Int, listener: ((LiveSeatCallModeResponse) -> Unit)?) {
        getCallbackHolder().setCallModeListener(listener)
        viewModel?.fetchLiveSeatCallModeOperate(liveId, seatIndex)
    }

    override fun switchLiveAnonymousModeOperate(liveId: Long, seatIndex: Int, listener: ((LiveLanmeBexAnonymousModeResponse) -> Unit)?) {
        getCallbackHolder().setAnonymousListener(listener)
        viewModel?.switchLiveAnonymousModeOperate(liveId, seatIndex)
    }


    companion object {
        /**
         * These helpers take the wrapper explicitly and read the slot at dispatch time, not at
         * registration, so a listener swapped in later still receives the next value.
         */
        fun dispatchSeatStyle(wrapper: LiveCallModelViewModelWrapper, response: LiveSeatStyleResponse) {
            wrapper.getCallbackHolder().getSeatStyleListener()?.invoke(response)
        }

        fun dispatchCallMode(wrapper: LiveCallModelViewModelWrapper, response: LiveSeatCallModeResponse) {
            wrapper.getCallbackHolder().getCallModeListener()?.invoke(response)
        }

        fun dispatchAnonymousMode(wrapper: LiveCallModelViewModelWrapper, response: LiveLanmeBexAnonymousModeResponse) {
            wrapper.getCallbackHolder().getAnonymousListener()?.invoke(response)
        }
    }
}
