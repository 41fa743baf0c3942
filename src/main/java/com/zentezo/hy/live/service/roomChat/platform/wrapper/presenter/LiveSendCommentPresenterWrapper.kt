/*
 * Exposes the comment-sending presenter through the platform interface by forwarding every call to
 * a single LiveSendCommentPresenter created on first use. Unlike the sibling wrappers, this object
 * is not the presenter's view; a view is attached from outside through bindView. Whichever method
 * runs first creates the presenter, onDestroy included, and onDestroy releases it before the base
 * page wrapper.
 */
package com.zentezo.hy.live.service.roomChat.platform.wrapper.presenter

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveSendCommentPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveISendCommentPresenter

class LiveSendCommentPresenterWrapper(pageSource: LivePageSource) : LivePageWrapper(pageSource), LiveISendCommentPresenter {

    private val presenter = lazy {
        LiveSendCommentPresenter()
    }

    override fun bindView(iView: LiveSendCommentContract.IView) {
        presenter.value.bindView(iView)
    }

    override fun addAtUser(user: LiveUser?) {
        presenter.value.addAtUser(user)
    }

    override fun send(content: String?, type: Int) {
        // This overload is routed to sendShare, not send, so plain content with a type goes
        // through the share path.
        presenter.value.sendShare(content, type)
    }

    override fun send(comment: LiveComment?) {
        presenter.value.send(comment)
    }

    override fun sendEmotion(emotionComment: LiveComment?, liveEmotion: Int) {
        presenter.value.sendEmotion(emotionComment, liveEmotion)
    }

    override fun updateLiveId(liveId: Long) {
        presenter.value.updateLiveId(liveId)
    }

    override fun onDestroy() {
        presenter.value.onDestroy()
        super.onDestroy()
    }
}
