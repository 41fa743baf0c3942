/*
 * Implements the room chat platform service by forwarding each call to one of three presenter
 * wrappers, all built for the same page source. Each wrapper is constructed only when one of its
 * methods is first called, and later calls reuse that instance. On destroy, the base class is torn
 * down first, and then the factory entry for this page source is removed.
 */
package com.zentezo.hy.live.service.roomChat.platform.dispatcher

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIBubbleEffectPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIEmotionsPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveISendCommentPresenter
import com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter.LiveBubbleEffectPresenterWrapper
import com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter.LiveEmotionsPresenterWrapper
import com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter.LiveSendCommentPresenterWrapper
import app.live.roomchat.RoomChatPlatformServiceFactory

/**
 * pageSource is passed to the base class and is also kept to build the wrappers and to key the
 * factory removal.
 */
class LiveRoomChatPlatformServiceDispatcher(private val pageSource: LivePageSource) : LiveBasePlatformService2(pageSource), LiveIRoomChatPlatformService {

    /**
     * 发送评论Presenter 懒加载
     */
    private val sendCommentPresenterLazy = lazy {
        LiveSendCommentPresenterWrapper(pageSource)
    }

    /**
     * 气泡效果Presenter 懒加载
     */
    private val bubbleEffectPresenterLazy = lazy {
        LiveBubbleEffectPresenterWrapper(pageSource)
    }


    /**
     * 表情Presenter 懒加载
     */
    private val emotionsPresenterLazy = lazy {
        LiveEmotionsPresenterWrapper(pageSource)
    }


    private val sendCommentPresenter: LiveISendCommentPresenter
        get() = sendCommentPresenterLazy.value

    private val bubbleEffectPresenter: LiveIBubbleEffectPresenter
        get() = bubbleEffectPresenterLazy.value

    private val emotionsPresenter: LiveIEmotionsPresenter
        get() = emotionsPresenterLazy.value


    override fun addAtUser(user: LiveUser?) {
        sendCommentPresenter.addAtUser(user)
    }


    override fun bindView(iView: LiveSendCommentContract.IView) {
        sendCommentPresenter.bindView(iView)
    }


    override fun getLiveGaldaRioEffectList(callback: (() -> Unit)?) {
        bubbleEffectPresenter.getLiveGaldaRioEffectList(callback)
    }

    override fun getEmotionList(emotionId: Long, type: Int, callback: ((List<LiveEmotion>) -> Unit)?) {
        emotionsPresenter.getEmotionList(emotionId, type, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The wrappers are not released here; only the factory's entry for this page source is
        // removed.
        RoomChatPlatformServiceFactory.removeContract(pageSource)
    }

    override fun resetGetEmotionsPerformanceId() {
        emotionsPresenter.resetGetEmotionsPerformanceId()
    }

    override fun send(content: String?, type: Int) {
        sendCommentPresenter.send(content, type)
    }

    override fun sendEmotion(comment: LiveComment?, type: Int) {
        sendCommentPresenter.sendEmotion(comment, type)
    }

    override fun updateLiveId(liveId: Long) {
        sendCommentPresenter.updateLiveId(liveId)
    }


    override fun send(comment: LiveComment?) {
        sendCommentPresenter.send(comment)
    }

}
