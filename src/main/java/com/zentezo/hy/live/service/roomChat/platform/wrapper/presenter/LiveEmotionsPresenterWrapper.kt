/*
 * Bridges the emotion-list MVP presenter to the platform interface by acting as its view.
 * getEmotionList saves the callback and asks the presenter for the emotions of a live ID and
 * scene. The presenter later hands the list back through setLiveEmotions, which passes it to the
 * saved callback. The callback holder and the presenter are both built lazily, and onDestroy tears
 * down the presenter before the base page wrapper.
 */
package com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIEmotionsPresenter
import com.zentezo.hy.live.service.roomOperation.emotion.mvp.contract.LiveEmotionsContract
import com.zentezo.hy.live.service.roomOperation.emotion.mvp.presenter.LiveEmotionsPresenter

class LiveEmotionsPresenterWrapper(pageSource: LivePageSource) : LivePageWrapper(pageSource), LiveIEmotionsPresenter, LiveEmotionsContract.IView {

    // Holds the caller's callback until the presenter delivers the emotion list
    inner class EmotionsCallback {
        var function: ((list: List<LiveEmotion>) -> Unit)? = null
    }

    private val callbackWrapper = lazy {
        EmotionsCallback()
    }

    private val presenter = lazy {
        LiveEmotionsPresenter(this)
    }

    override fun getEmotionList(liveId: Long, scene: Int, function: ((List<LiveEmotion>) -> Unit)?) {
        // A new request overwrites the previous callback, so only the most recent caller receives
        // the list.
        callbackWrapper.value.function = function
        presenter.value.getLiveEmotions(liveId, scene)
    }

    override fun onDestroy() {
        presenter.value.onDestroy()
        super.onDestroy()
    }

    override fun resetGetEmotionsPerformanceId() {
        presenter.value.reset()
    }

    override fun setLiveEmotions(list: List<LiveEmotion>) {
        // No call is made if no callback was registered.
        callbackWrapper.value.function.let { funtion -> funtion?.invoke(list) }
    }
}
