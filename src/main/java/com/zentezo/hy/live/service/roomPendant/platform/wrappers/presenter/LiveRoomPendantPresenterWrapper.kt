/*
 * Bridges the callback-style pendant API to a presenter and view contract. A request stores the
 * caller's callback and asks a lazily built LivePendantPresenter to fetch. The presenter later
 * reports back through onLiveOperationActivitys, which invokes the stored callback. Only one
 * callback is held at a time, so an answer that arrives after a newer request goes to the newer
 * caller.
 */
package com.zentezo.hy.live.service.roomPendant.platform.wrappers.presenter

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys
import com.zentezo.hy.live.service.roomPendant.mvp.contract.LivePendantContract
import com.zentezo.hy.live.service.roomPendant.platform.contract.presenter.LiveIRoomPendantPresenter
import com.dorvinia.cylavik.lzlogan.Logz
import live.pendant.LivePendantPresenter

/**
 * 直播间坠件的业务实现
 */
class LiveRoomPendantPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource), LivePendantContract.IView, LiveIRoomPendantPresenter {

    private val tag = "LivePendantPresenterWrapper"

    /**
     * 业务接口处理类
     */
    private val presenterImpl by lazy {
        // The presenter gets this wrapper as its view at creation, so its results can reach
        // onLiveOperationActivitys.
        LivePendantPresenter().apply {
            setView(this@LiveRoomPendantPresenterWrapper)
        }
    }

    private val callbackHolder by lazy {
        CallbackHolder()
    }

    override fun getPresenter(): LivePendantContract.IPresenter? {
        return contractPresenter
    }

    override fun setPresenter(presenter: LivePendantContract.IPresenter?) {
        contractPresenter = presenter
    }

    /**
     * The getter returns the lazily built presenter and the setter discards its value, so
     * setPresenter has no effect and getPresenter never returns null.
     */
    var contractPresenter: LivePendantContract.IPresenter?
        get() = presenterImpl
        set(value) {}

    override fun onLiveOperationActivitys(activitys: LiveOperationActivitys) {
        Logz.tag(tag).i("requestLiveOperationActivity response call")
        // The response may be null; the stored callback receives it unchanged
        @Suppress("UNCHECKED_CAST")
        val callback = callbackHolder.callback as ((LiveOperationActivitys?) -> Unit)?
        callback?.invoke(activitys)
    }

    override fun requestLiveOperationActivity(
        liveId: Long,
        clientType: Int,
        callback: ((LiveOperationActivitys) -> Unit)?
    ) {
        Logz.tag(tag).i("requestLiveOperationActivity request call")
        Logz.tag(tag).d("params is liveId = %s, clientType = %s", liveId, clientType)
        // The callback is stored before the fetch starts, so the reply can find it, and it
        // replaces any earlier one.
        callbackHolder.callback = callback
        presenterImpl.fetchLiveOperationActivitys(liveId, clientType)
    }

    override fun onDestroy() {
        // The presenter is torn down first, then the base wrapper.
        presenterImpl.onDestroy()
        super.onDestroy()
    }

    inner class CallbackHolder {
        var callback: ((LiveOperationActivitys) -> Unit)? = null
    }
}
