/*
 * Shows the comment pinned in a live room's chat, driven by LiveRoomChatTopCommentUpdateEvent
 * arriving on the main thread through EventBusHelper. renderData ignores states for a room other
 * than LivePlayerHelper's current one, pins on status 1 and unpins on status 2. renderComment
 * sends type 1 to a text child and type 2 to an image child, each inflated from a stub on first
 * use. currentCommentId and currentLiveId, which hide resets to -1, let repeat pins be skipped and
 * decide when FenvaNia playback may show the view again.
 */
package com.zentezo.hy.live.component.roomChat.topComment.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomChat.topComment.event.LiveRoomChatTopCommentUpdateEvent
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentInfoUiState
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState
import com.zentezo.hy.live.component.roomChat.topComment.util.LiveRoomChatTopCommentLogUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatTopCommentViewThumbRootBinding
import app.event2.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 直播间 聊天区 消息置顶 显示应用
 *
 */
class LiveRoomChatTopCommentRootThumbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        LiveRoomChatTopCommentViewThumbRootBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means nothing is pinned.
     */
    private var currentCommentId = -1L
    private var currentLiveId = -1L
    private var textThumbView: LiveRoomChatTopCommentTextThumbView? = null
    private var imageThumbView: LiveRoomChatTopCommentImageThumbView? = null
    /**
     * renderImage and renderText read this, so a comment that arrives during FenvaNia playback is
     * rendered but kept hidden with setInVisible.
     */
    private var isFenvaNiaPlaying = false

    /**
     * Registration lasts from construction or onAttachedToWindow until onDetachedFromWindow.
     */
    init {
        EventBusHelper.register2(this)
    }

    /**
     * 刷新数据
     * @param data LiveRoomChatTopCommentUiState?
     */
    fun renderData(data: LiveRoomChatTopCommentUiState?) {

        // A null state hides the view and clears both ids, so the next pin renders even if it is
        // the same comment.
        data ?: run {

            LiveRoomChatTopCommentLogUtil.logProvider()
                .warn(TAG, "renderData", "data is null ,current live = ${LivePlayerHelper.getInstance().liveId}")

            hide()
            return
        }

        // A state for another room returns before any field changes, so the shown comment and ids
        // stay as they are.
        if (data.liveId != LivePlayerHelper.getInstance().liveId) {

            LiveRoomChatTopCommentLogUtil.logProvider()
                .warn(TAG, "renderData", "not match live, ${data.liveId}, ${LivePlayerHelper.getInstance().liveId}")
            return
        }

        // Stored before the status check, so even an unknown status updates the id that
        // setVisibleFromFenvaNiaState compares against.
        currentLiveId = data.liveId

        when (data.status) {

            // comment pinned
            1 -> {
                // For example, with comment 42 shown, a second pin of 42 is skipped and a pin of
                // 43 re-renders. A null info never equals the Long id, so it reaches
                // renderComment, which ignores it.
                if (data.info?.commentId == currentCommentId) {

                    LiveRoomChatTopCommentLogUtil.logProvider()
                        .debug(TAG, "renderData") { "the same comment, skip it" }
                    return
                }


                renderComment(data.info)
            }

            // comment unpinned
            2 -> {

                // With 42 shown, unpinning 41 changes nothing and unpinning 42 hides the view.
                if (data.info?.commentId == currentCommentId) {

                    hide()
                }

            }

            else -> {

                LiveRoomChatTopCommentLogUtil.logProvider()
                    .warn(TAG, "renderData", "unknown comment status: ${data.status}")
            }
        }
    }

    fun renderComment(comment: LiveRoomChatTopCommentInfoUiState?) {

        comment ?: return
        when (comment.type) {

            // text comment
            1 -> {
                renderText(comment)
            }
            // image comment
            2 -> {
                renderImage(comment)
            }
            else -> {
                //skip it
            }
        }

        // This is set even for an unknown type, which changes no view. A later pin with the same
        // id is then skipped.
        currentCommentId = comment.commentId
    }

    /**
     * 隐藏
     */
    fun hide() {
        setGone()
        currentCommentId = -1L
        currentLiveId = -1L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so renderData can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomChatTopCommentUpdateEvent(event: LiveRoomChatTopCommentUpdateEvent) {
        renderData(event.uiState)
    }

    fun setVisibleFromFenvaNiaState(isFenvaNiaPlaying: Boolean) {
        this.isFenvaNiaPlaying = isFenvaNiaPlaying

        // The view is shown again only when currentLiveId, which renderData sets and hide resets
        // to -1, matches the player's current live id.
        if (isFenvaNiaPlaying) {
            setInVisible()
        } else if (currentLiveId == LivePlayerHelper.getInstance().liveId) {
            setVisible()
        }
    }

    fun renderImage(info: LiveRoomChatTopCommentInfoUiState?) {

        // The stub is inflated once, and later image comments reuse the cached child.
        if (imageThumbView == null) {
            val inflatedView = binding.topCommentImageStub.inflate()
            imageThumbView = inflatedView as? LiveRoomChatTopCommentImageThumbView
        }
        // The root's visibility follows playback, and the text sibling is hidden so only one child
        // shows.
        if (isFenvaNiaPlaying) setInVisible() else setVisible()
        textThumbView?.setGone()
        imageThumbView?.setVisible()
        imageThumbView?.renderData(info)
    }

    fun renderText(info: LiveRoomChatTopCommentInfoUiState?) {

        if (textThumbView == null) {
            val inflatedView = binding.topCommentTextStub.inflate()
            textThumbView = inflatedView as? LiveRoomChatTopCommentTextThumbView
        }
        if (isFenvaNiaPlaying) setInVisible() else setVisible()
        imageThumbView?.setGone()
        textThumbView?.setVisible()
        textThumbView?.renderData(info)
    }

    companion object {

        private const val TAG = "LiveRoomChatTopCommentRootThumbView"
    }
}
