/*
 * Opens a full-screen image viewer for a tapped picture in a trend item. It first reports the tap
 * through the adapter's optional callback. It then reads the trend, author and image list from the
 * holder and stops quietly if any is missing. The dialog lives on the holder so it is reused
 * across taps. Its say-hi callback, display data and dismiss cleanup are set up on each click.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.view.View
import com.zentezo.zalnera.socialbusiness.kotlin.message.TrendSquarePrivateChatActivity
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.bean.DetailImage
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * Click listener for image items: opens the dragged image viewer dialog.
 */
internal class TrendImageClickListener(
    private val adapter: SquareTrendVoicePhotosHolder.TrendImageAdapter,
    private val position: Int,
    private val image: DetailImage
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This fires before the null checks, so the adapter callback runs even when no viewer
        // opens.
        adapter.onImageClick?.invoke(position, image)
        val holder = adapter.holder
        val trendSquareInfo = holder.trendSquareInfo ?: return
        val trendInfo = trendSquareInfo.trendInfo ?: return
        val user = trendInfo.user ?: return
        val images = trendInfo.images ?: return
        // Trends without video info pass a duration of 0.
        val duration = trendInfo.videoInfo?.duration ?: 0
        // A new dialog is created only when none is held. The dismiss listener clears the field,
        // so the next tap builds a fresh one.
        if (holder.dialog == null) {
            holder.dialog = DraggedImageViewerDialog(holder.context)
        }
        holder.dialog?.let { dialog ->
            dialog.setSayHiCallback {
                // A userId of 0 means the say-hi tap does nothing: no event and no chat.
                if (user.userId != 0L) {
                    // Analytics failures are swallowed so they cannot block opening the chat.
                    try {
                        UmsAgent.onEvent(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_SAYHI_CLICK",
                            0
                        )
                    } catch (e: Throwable) {
                        // ignore
                    }
                    TrendSquarePrivateChatActivity.startFromSayHi2(
                        dialog.context,
                        user.userId,
                        user.name,
                        trendInfo.trendId
                    )
                }
            }
            // The second-to-last argument before the callback is true only when a session exists
            // and its uid equals the author's id. The tapped view's size is passed as well.
            dialog.show2(
                images,
                position,
                user.image,
                user.name,
                trendInfo.content,
                duration,
                user.userId,
                if (SessionManager.getSession().hasSession()) SessionManager.getSession()
                    .getSessionUid() == user.userId else false,
                holder.actionCallback,
                view.width,
                view.height
            )
            // Dismissal stops or resets playback on the holder and releases the dialog reference
            // for the next click.
            dialog.setOnDismissListener {
                holder.resetPlayback()
                holder.dialog = null
            }
        }
    }
}
