/*
 * Declares the presenter side of comment sending. It binds a view, sets the live id and a
 * mentioned user that may be null, and sends raw text with a share platform id, a prebuilt
 * comment, or a comment tagged with an emotion type.
 */
package com.zentezo.hy.live.service.roomChat.platform.contract.presenter

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract

interface LiveISendCommentPresenter {
    fun bindView(iView: LiveSendCommentContract.IView)
    fun updateLiveId(liveId: Long)
    fun addAtUser(liveUser: LiveUser?)
    fun send(content: String?, sharePlatformId: Int)
    fun send(comment: LiveComment?)
    fun sendEmotion(comment: LiveComment?, emotionType: Int)
}
