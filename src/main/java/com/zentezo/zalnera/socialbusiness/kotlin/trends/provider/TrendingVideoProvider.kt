/*
 * Binds feed items of video type to a TrendingVideoView row inside a multi-type list adapter.
 * create runs once per new row view: it hands the view to the construction delegate and passes any
 * optional click callback on to the holder. convert runs on every bind and fills the video, the
 * text and the avatar. For the text, convert first restores the fully expanded state, then posts a
 * LineCountChecker that collapses long text to three lines after layout, and ExpandToggleListener
 * switches it afterwards. Tapping the avatar may log an analytics event and then opens a video
 * dialog.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.zalnera.image.loader.options.AvatarImageOptions
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.TrendDraggedVideoDialog
import com.zentezo.zalnera.socialbusiness.kotlin.trends.holders.TrendingVideoHolder
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVideoView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity
import kotlin.math.roundToInt

class TrendingVideoProvider(
    viewCreateDelegate: ((view: BaseTrendItemView) -> Unit),
    cobub: ((view: View, data: TrendInfo) -> Unit)? = null
) :
    ItemProvider<TrendInfo, TrendingVideoHolder>() {
    private var mViewCreateDelegate: ((view: BaseTrendItemView) -> Unit) = viewCreateDelegate
    private var cobubCallback: ((view: View, data: TrendInfo) -> Unit)? = cobub

    override fun isInstance(item: Any, position: Int): Boolean {
        // Only TrendInfo items whose type is 5 are claimed by this provider; any other item is
        // left for other providers to match.
        return item is TrendInfo && item.type == 5 // 视频类型
    }

    override fun layout(): Int {
        return R.layout.item_view_trend_video
    }

    override fun viewType(): Int {
        // The layout id doubles as the view type, so each distinct row layout yields a distinct
        // type.
        return R.layout.item_view_trend_video
    }

    override fun create(view: View): TrendingVideoHolder {
        // The cast assumes the layout's root view is a TrendingVideoView; any other root throws
        // ClassCastException here.
        mViewCreateDelegate(view as TrendingVideoView)
        val viewHolder = TrendingVideoHolder(view)
        cobubCallback?.let {
            viewHolder.setCobubCallBack { v, data -> it(v, data) }
        }
        return viewHolder
    }

    override fun convert(
        context: Context,
        helper: TrendingVideoHolder,
        data: TrendInfo,
        position: Int
    ) {
        val trendingVideoView = helper.getView<TrendingVideoView>(R.id.view_video_trend)
        trendingVideoView.setData(data)
        helper.setText(R.id.social_trend_card_image_and_text_content, data.content)

        val content = helper.getView<TextView>(R.id.social_trend_card_image_and_text_content)
        val expand = helper.getView<TextView>(R.id.tv_expand)
        val trendContent = helper.getView<ViewGroup>(R.id.fl_trend_content)

        // Rows are recycled, so a previous bind may have left the text at three lines, the toggle
        // visible and a zero margin. This lambda undoes all three; at density 2.0 the margin is 16
        // * 2.0 = 32 px.
        val reset = {
            expand.gone()
            content.maxLines = Int.MAX_VALUE
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                (context.resources.displayMetrics.density * 16).roundToInt()
            expand.setText(R.string.str_expand)
        }
        reset()

        // lineCount is only reliable after the TextView has laid out the new text, so the check is
        // posted rather than run inline; reset is passed so short text returns to the expanded
        // state.
        content.post(LineCountChecker(content, 3, expand, content, trendContent, reset))
        expand.setOnClickListener(ExpandToggleListener(content, expand))

        // With no videoInfo, the elvis branch clears the avatar listener so a recycled row keeps
        // no click from an earlier item.
        data.videoInfo?.let { video ->
            trendingVideoView.setVideoInfo(video.videoUrl, video.coverUrl)
            helper.setImage(R.id.iv_avatar, video.imageUrl, AvatarImageOptions.create())
            helper.setOnClickListener(R.id.iv_avatar) {
                val view = helper.itemView as TrendingVideoView
                val pageCode = view.pageCode
                // The feed-click event is only sent when the row has a positive page code;
                // runCatching drops any serialization or reporting failure so the dialog still
                // opens.
                if (pageCode > 0) {
                    val map = mapOf(
                        "momentId" to data.id.toString(),
                        "page" to view.pageCode.toString(),
                        "momentType" to TrendInfo.typeName(data.type).toString()
                    )
                    runCatching {
                        val json = Gson().toJson(map)
                        UmsAgent.onEvent(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_CONTENT_CLICK",
                            json,
                            1,
                            0
                        )
                    }
                }
                // The last show argument is true only when a session is logged in and its userId
                // equals the author's; a missing author passes 0 as the id.
                TrendDraggedVideoDialog(context).apply {
                    setSayHiCallback {
                        data.user?.let {
                            val userId = it.userId
                            runCatching {
                                UmsAgent.onEvent(
                                    AppContextHolder.getContext(),
                                    "EVENT_MOMENT_FEED_SAYHI_CLICK",
                                    0
                                )
                            }

                            // Nothing happens on say-hi when the item has no user.
                            PrivateChatActivity.startFromTrend(context, userId)
                        }
                    }
                }.show(
                    video.title,
                    video.imageUrl,
                    data.user?.image,
                    data.user?.name,
                    data.content,
                    data.user?.userId ?: 0L,
                    LzSession.getSession().isLogin && LzSession.getSession().userId == data.user?.userId
                )?.apply {
                    // show may return null, in which case this call is skipped.
                    setOpen(false)
                }
            }
        } ?: helper.setOnClickListener(R.id.iv_avatar, null)
    }


    // 判断内容是否超过指定行数
    class LineCountChecker(
        private val content: TextView,
        private val maxLines: Int,
        private val expand: TextView,
        private val contentView: TextView,
        private val trendContent: ViewGroup,
        private val reset: () -> Unit
    ) : Runnable {
        override fun run() {
            // reset left maxLines unlimited, so lineCount is the full count: with 5 lines and a
            // limit of 3, the text is clamped, the toggle shown and the top margin set to 0.
            if (content.lineCount > maxLines) {
                expand.visible() // 行数超过最大限制，显示展开的按钮
                contentView.maxLines = maxLines // 默认显示指定行数
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                reset.invoke()
            }
        }
    }

    // 展开与收起
    class ExpandToggleListener(
        private val content: TextView,
        private val expand: TextView
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The collapsed state is recognised only by maxLines equalling 3, the same limit
            // convert passes to LineCountChecker; any other value is treated as expanded and
            // collapses to 3.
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
