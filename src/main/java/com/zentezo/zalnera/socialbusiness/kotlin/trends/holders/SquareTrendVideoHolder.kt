/*
 * Binds a feed item showing a text post with a video cover. convert first resets the text to full
 * length, then posts a line-count check that runs after layout. That check either collapses the
 * text to three lines and shows an expand toggle, or reruns the same reset lambda. Tapping the
 * cover opens a draggable video dialog, logs a view event, and wires a say-hi action that opens
 * private chat; items without videoInfo get the cover's click listener cleared. onViewVisible
 * hands the item's trend info to the callback from getSayHiCallback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.zentezo.zalnera.socialbusiness.kotlin.common.views.AutoImageView
import com.zentezo.zalnera.socialbusiness.kotlin.message.TrendSquarePrivateChatActivity
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.TrendDraggedVideoDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.wbtech.ums.b_2
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.roundToInt

/**
 * Trend video item holder.
 * 说明:动态视频
 */
class SquareTrendVideoHolder(view: View) : BaseSquareTrendHolder(view) {
    /**
     * Inflating with attachToRoot true adds the video layout directly into the container supplied
     * by the base holder.
     */
    override fun addLayout(parent: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.item_trend_video_square, parent, true)
    }

    override fun onViewVisible() {
        super.onViewVisible()
        trendSquareInfo?.trendInfo?.let {
            // Runs only when trendSquareInfo, its trendInfo and the callback are all non-null.
            getSayHiCallback()?.invoke(itemView, it)
        }
    }

    override fun convert(
        context: Context,
        provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>,
        data: TrendInfo,
        position: Int
    ) {
        super.convert(context, provider, data, position)

        setText(R.id.social_trend_card_image_and_text_content, data.content)

        // 文字展开功能
        val content =
            getView(R.id.social_trend_card_image_and_text_content) as TextView

        val expand = getView(R.id.tv_expand) as TextView

        val videoView =
            getView(R.id.iv_video) as AutoImageView

        val trendContent =
            getView(R.id.fl_trend_content) as ViewGroup

        // 文字展开功能
        val reset = {
            hide(expand)
            content.maxLines = Int.MAX_VALUE
            val params = trendContent.layoutParams as LinearLayout.LayoutParams
            params.topMargin = context.resources.displayMetrics.run { 12 * density }.roundToInt()
            expand.setText(R.string.str_expand)
            Unit
        }

        // Holders are recycled, so a previous item may have left the text collapsed, the toggle
        // visible and the margin at 0; resetting first clears that state before the new text is
        // measured.
        reset()
        content.maxLines = Int.MAX_VALUE
        // Posting defers the check until the TextView has laid out the new text, because lineCount
        // is only meaningful after layout.
        content.post(
            LineCountChecker(
                content = content,
                maxLines = 3,
                expand = expand,
                trendContent = trendContent,
                reset = reset
            )
        )
        expand.setOnClickListener(
            ExpandClickListener(
                content = content,
                expand = expand
            )
        )

        data.videoInfo?.let {
            // The cover keeps the video's proportions, e.g. 720 by 1280 gives an aspect of 0.5625.
            videoView.aspect = it.width.toFloat() / it.height
            loadImage(R.id.iv_video, it.coverUrl, ImageLoaderOptions.defaultOptions())

            // 拖拽的视频dialog
            setClickListener(R.id.iv_video, object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A new dialog is built on every tap; its dismiss listener forwards to
                    // onVideoDialogDismiss.
                    val dialog = TrendDraggedVideoDialog(context)
                    dialog.setOnDismissListener {
                        onVideoDialogDismiss()
                    }
                    val user = data.user
                    dialog.setSayHiCallback {
                        // Chat opens only for a known author with a non-zero id. The event log is
                        // wrapped so that a tracking failure cannot stop the navigation.
                        if (user?.userId != null && user.userId != 0L) {
                            try {
                                b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_SAYHI_CLICK", 0)
                            } catch (ignore: Throwable) {
                            }
                            TrendSquarePrivateChatActivity.Companion.startFromSayHi2(
                                context,
                                user.userId,
                                user.name,
                                data.momentId
                            )
                        }
                    }

                    // The moment id and type are serialized to JSON with Gson and sent as the
                    // payload of the content-click event.
                    val jsonInfo: Map<String, String> = mapOf(
                        "momentId" to data.momentId.toString(),
                        "momentType" to "4"
                    )
                    //观看
                    try {
                        val logJson: String? = Gson().toJson(jsonInfo).toString()
                        if (logJson != null) {
                            b_2.a(
                                AppContextHolder.getContext(),
                                "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK",
                                logJson,
                                1,
                                0
                            )
                        } else {
                            // Logs the same event without a payload.
                            b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", 0)
                        }
                    } catch (ignore: Throwable) {
                    }
                    // An absent user is passed as id 0. The final flag is true only when a session
                    // exists and its uid equals the author's id.
                    val showResult =
                        dialog.show(
                            it.videoUrl,
                            it.coverUrl,
                            user?.image,
                            user?.name,
                            data.content,
                            if (user == null)
                                0L
                            else
                                user.userId,
                            if (LzSession.getSession().hasSession()) {
                                user != null && LzSession.getSession().getSessionUid() == user.userId
                            } else {
                                false
                            }
                        )
                    // The object returned by show is disabled when it is non-null.
                    showResult?.setEnabled(false)
                }

            })
            //展开视频播放页面
        } ?: setClickListener(R.id.iv_video, null)

    }

    /**
     * Shows the expand button and limits the content to [maxLines] when it is longer, otherwise resets.
     */
    private class LineCountChecker(
        val content: TextView,
        val maxLines: Int,
        val expand: TextView,
        val trendContent: ViewGroup,
        val reset: () -> Unit
    ) : Runnable {
        /**
         * Expects to run after layout. With maxLines 3, a five-line text is clipped to three lines
         * with the toggle shown, while a three-line text goes through reset.
         */
        override fun run() {
            if (content.lineCount > maxLines) {
                show(expand)
                content.maxLines = maxLines
                val params = trendContent.layoutParams as LinearLayout.LayoutParams
                // The collapsed state drops the top margin that reset sets to 12dp.
                params.topMargin = 0
            } else {
                reset()
            }
        }
    }

    /**
     * Toggles the content between three lines and its full length.
     */
    private class ExpandClickListener(
        val content: TextView,
        val expand: TextView
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Decides the state by comparing against a literal 3, which matches the maxLines that
            // convert passes to LineCountChecker. Any other value, including Int.MAX_VALUE, counts
            // as expanded.
            if (content.maxLines == 3) {
                content.maxLines = Int.MAX_VALUE
                expand.setText(R.string.str_collapse)
            } else {
                content.maxLines = 3
                expand.setText(R.string.str_expand)
            }
        }
    }

}
