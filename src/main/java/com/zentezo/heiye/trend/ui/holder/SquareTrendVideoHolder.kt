package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.ui.view.AutoImageView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.TrendUserInfo
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import platform.base.social.trend.ui.dialog.UserCardDialog
import platform.base.module.router.service.live.LiveRouter
import platform.base.image.loader.option.config.ImageOptions

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * # 广场圈圈  - 视频贴条子
 */
class SquareTrendVideoHolder(view: View) : BaseSquareTrendHolder(view) {
    /** 内容超过 [maxLines] 行时折叠并显示展开按钮，否则重置 */
    private class ExpandCheckTask(
        private val content: TextView,
        private val maxLines: Int,
        private val expand: TextView,
        private val contentView: TextView,
        private val trendContent: ViewGroup,
        private val reset: () -> Unit
    ) :
        Runnable {
        /**
         * Runs only after the posted layout pass, when lineCount reflects the measured text. If
         * the text exceeds maxLines, it shows the expand button, clamps the text and removes the
         * top margin. Otherwise it calls reset to restore the uncollapsed state. In this holder,
         * content and contentView are the same TextView.
         */
        override fun run() {
            MethodTracer.begin(62382)
            if (content.lineCount > maxLines) {
                expand.visible()
                contentView.maxLines = maxLines
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                reset()
            }
            MethodTracer.end(62382)
        }

    }

    /**
     * Because attachToRoot is true, the inflated item layout is added straight into parent rather
     * than returned for the caller to attach.
     */
    override fun addLayout(parent: ViewGroup) {
        MethodTracer.begin(60563)
        LayoutInflater.from(context).inflate(R.layout.item_trend_video_square, parent, true)
        MethodTracer.end(60563)
    }

    /**
     * When the item becomes visible, its trendInfo and this itemView are handed to
     * videoClickListener(). The nullable cast and the chained lets make this skip silently if the
     * item, its trendInfo or the listener is null.
     */
    override fun onViewVisible() {
        MethodTracer.begin(60564)
        super.onViewVisible()
        (item as TrendSquareInfo?)?.let {
            it.trendInfo
        }?.let {
            videoClickListener()?.invoke(itemView, it)
        }
        MethodTracer.end(60564)
    }

    /**
     * Binds one trend: its text, the collapse state of that text, the expand toggle, and the video
     * cover with its click handler. Every branch sets its state explicitly, so a recycled holder
     * carries nothing over from the previous item.
     */
    override fun convert(
        context: Context,
        provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>,
        data: TrendInfo,
        position: Int
    ) {
        MethodTracer.begin(60565)
        super.convert(context, provider, data, position)
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        val content = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val expand = getView(R.id.tv_expand) as TextView
        val videoView = getView(R.id.iv_video) as AutoImageView
        val trendContent = getView(R.id.fl_trend_content) as ViewGroup
        // Restores the uncollapsed look: no expand button, unlimited lines, a 12dp top margin and
        // the "expand" label. The margin is converted to pixels, so density 3.0 gives 36 px. The
        // lambda is also passed to ExpandCheckTask for texts that fit within the limit.
        val reset = {
            MethodTracer.begin(57183)
            MethodTracer.begin(57181)
            expand.gone()
            content.maxLines = Integer.MAX_VALUE
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                (context.resources.displayMetrics.density * 12).roundToInt()
            expand.setText(R.string.str_expand)
            MethodTracer.end(57181)

            MethodTracer.end(57183)
        }
        reset()
        // The text must be unconstrained when it is laid out, so lineCount reports the full number
        // of lines before the check runs.
        content.maxLines = Integer.MAX_VALUE
        // Posting defers the check until the view has been laid out. The limit of 3 must stay
        // equal to the value that toggleExpand compares against, because that comparison is how
        // collapsed is told apart from expanded.
        content.post(
            ExpandCheckTask(
                content,
                3,
                expand,
                content,
                trendContent,
                reset
            )
        )
        expand.setOnClickListener {
            toggleExpand(content, expand, it)
        }
        // The view's aspect is width over height as a float. For example, 720×1280 gives 0.5625.
        data.video?.let { video ->
            videoView.setAspect(video.width / video.height.toFloat())
            loadImage(R.id.iv_video, video.coverUrl, ImageOptions.defaultOptions())
            setOnClickListener(R.id.iv_video) {
                onVideoClick(
                    context,
                    data,
                    video,
                    this,
                    it
                )
            }
        } ?: "".run {
            // Reached only when the trend has no video. Clearing the listener stops a recycled
            // view from opening the previous item's video.
            setOnClickListener(R.id.iv_video, null)
        }
        MethodTracer.end(60565)
    }

    companion object {
        /**
         * A maxLines value of exactly 3 counts as collapsed. Any other value, such as
         * Integer.MAX_VALUE, counts as expanded. Each click flips between the two states and swaps
         * the label to match.
         */
        private fun toggleExpand(
            content: TextView,
            expand: TextView,
            view: View
        ) {
            MethodTracer.begin(60566)
            if (content.maxLines == 3) {
                content.maxLines = Integer.MAX_VALUE
                expand.setText(R.string.str_collapse)
            } else {
                content.maxLines = 3
                expand.setText(R.string.str_expand)
            }
            MethodTracer.end(60566)
        }

        /**
         * Opens a UserCardDialog for the video. Dismissing it notifies the holder. An avatar click
         * logs an event and opens the author's profile. A content-click event is logged before
         * showVideo is called.
         */
        private fun onVideoClick(
            context: Context,
            data: TrendInfo,
            video: TrendUserInfo,
            holder: SquareTrendVideoHolder,
            view: View
        ) {
            MethodTracer.begin(60568)
            UserCardDialog(context).apply {
                setOnDismissListener {
                    holder.onDialogDismiss()
                }
                setOnAvatarClick {
                    MethodTracer.begin(63749)
                    MethodTracer.begin(63748)
                    // A missing user or a userId of 0 disables avatar navigation entirely. Neither
                    // the event nor the profile navigation happens in that case.
                    data.user?.takeIf { it.userId != 0L }?.let {
                        // Any error from tracking is swallowed, so a tracking failure never blocks
                        // the navigation that follows.
                        try {
                            SpiderLanvoTixManager.getInstance().trackNormalEvent(
                                "EVENT_MOMENT_FEED_SAYHI_CLICK",
                                JSONObject(),
                                false
                            )
                        } catch (e: Throwable) {
                        }
                        LiveRouter.UserProfileNavigator.navigate(
                            context, it.userId, it.name,
                            data.trendId
                        )
                    }
                    MethodTracer.end(63748)
                    MethodTracer.end(63749)
                }
                // Both values are strings: the trend id is converted with toString, and the type
                // is a fixed "4".
                val infomap = mapOf(
                    "momentId" to data.trendId.toString(),
                    "momentType" to "4"
                )
                try {
                    SpiderLanvoTixManager.getInstance().trackNormalEvent(
                        "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK",
                        JSONObject(infomap),
                        false
                    )
                } catch (e: Throwable) {
                }
                showVideo(
                    videoUrl = video.videoUrl,
                    coverUrl = video.coverUrl,
                    avatarUrl = data.user?.getImage(),
                    nickName = data.user?.name,
                    content = data.content,
                    userId = data.user?.userId ?: 0L,
                    isMe = if (SessionManager.getInstance().isLogin())
                        SessionManager.getInstance().getUserId() == data.user?.userId
                    else
                        false
                )?.let {
                    // Only applies when showVideo returns a non-null result. That result is then
                    // made non-cancelable.
                    it.setCancelable(false)
                }
            }
            MethodTracer.end(60568)
        }
    }
}
