/*
 * Adapts the bubble-effect MVP presenter to the platform presenter interface by serving as that
 * presenter's view. A request stores the caller's callback and then asks the presenter to load the
 * effect list. When the presenter later calls updateBubbleEffects on this object, the stored
 * callback runs with no arguments.
 */
package com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter

import live.comment2.LiveBubbleEffectsModel
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveBubbleEffectsContract
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveBubbleEffectPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIBubbleEffectPresenter

class LiveBubbleEffectPresenterWrapper(pageSource: LivePageSource) : LivePageWrapper(pageSource), LiveIBubbleEffectPresenter, LiveBubbleEffectsContract.IView {

    // Holds the caller's callback until the presenter reports updated bubble effects
    inner class BubbleEffectCallback {
        var function: (() -> Unit)? = null
    }

    private val callbackWrapper = lazy {
        BubbleEffectCallback()
    }

    private val presenter = lazy {
        LiveBubbleEffectPresenter(this, LiveBubbleEffectsModel()) as LiveBubbleEffectsContract.IPresenter
    }

    override fun getLiveGaldaRioEffectList(function: (() -> Unit)?) {
        // Only one callback is kept, so a later request replaces an earlier one that is still
        // waiting.
        callbackWrapper.value.function = function
        presenter.value.getLiveGaldaRioEffectList()
    }

    override fun onDestroy() {
        // Reading value creates the presenter here if no request was ever made.
        presenter.value.onDestroy()
        super.onDestroy()
    }

    override fun updateBubbleEffects() {
        callbackWrapper.value.function?.invoke()
    }
}
