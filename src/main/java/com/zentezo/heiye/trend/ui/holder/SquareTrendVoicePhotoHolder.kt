/*
 * Binds a square-feed moment card that shows text, its first image and a voice clip, and keeps the
 * card's voice playback in step with a full-screen image viewer. convert fills the views, posts a
 * runnable that collapses long text after layout, and gives a per-holder audio controller a
 * listener that updates the card and forwards each event to the viewer while it shows. onViewEnter
 * and onLifecyclePause reset playback only while no viewer shows, whereas onViewInvisible resets
 * it either way. Click handlers live in the companion and take the holder explicitly; dismissing
 * the viewer clears the holder's dialog reference.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.ui.view.DraggedImageViewerDialog
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import app.main.basic.common.text.TextFormatUtil
import app.main.basic.common.router.user.LiveRouter
import app.main.basic.media.listener.AudioPlayerListener
import app.main.image.load.option.config.ImageOptions
import kotlin.math.roundToInt
import org.json.JSONObject

class SquareTrendVoicePhotoHolder(view: View) :
        BaseSquareTrendHolder(view) {

    /**
     * One controller per holder, reused across binds; convert re-points it at each item's voice
     * URL, and the image viewer receives this same instance, so both control one playback.
     */
    private val player = VoicePlayer(view.context)

    /**
     * Created lazily on the first image click and set back to null on dismissal; the player
     * callbacks forward events only while it is showing.
     */
    private var photoDialog: DraggedImageViewerDialog? = null

    override fun addLayout(parent: ViewGroup) {
        MethodTracer.enter(65137)
        // attachToRoot is true, so the inflated card content is added straight into the parent
        // supplied by the base holder.
        LayoutInflater.from(context).inflate(R.layout.item_trend_voice_photo_square, parent, true)
        MethodTracer.exit(65137)
    }

    override fun convert(context: Context, provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        MethodTracer.enter(65138)
        super.convert(context, provider, data, position)

        //文字
        setText(R.id.social_trend_card_image_and_text_content, data.getContent())

        //展开全文
        val content = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val expand = getView(R.id.tv_expand) as TextView
        val trendContent = getView(R.id.ll_trend_content) as ViewGroup
        // Restores the fully expanded state: toggle hidden, unlimited lines and a 12dp top margin,
        // e.g. density 2.75 gives 12 × 2.75 = 33px. It runs at once so a recycled holder drops the
        // previous item's collapsed state, and the posted runnable calls it again when the text
        // fits.
        val reset = {
            MethodTracer.enter(64151)
            expand.gone()
            //设置TextView所占行数
            content.maxLines = Int.MAX_VALUE

            //设置内容离发表动态者的距离
            val param = trendContent.layoutParams as LinearLayout.LayoutParams
            param.topMargin = (12 * context.resources.displayMetrics.density).roundToInt()

            //展开状态
            expand.setText(R.string.str_expand)
            MethodTracer.exit(64151)

        }
        reset()
        // Posting defers the line count check until the TextView has been laid out, because
        // lineCount is 0 before layout; the same TextView is passed as both content and
        // contentView.
        content.post(ExpandTextRunnable(content, 3, expand, content, trendContent, reset))
        expand.setOnClickListener {
            // toggleExpand treats maxLines == 3 as collapsed, so this value must stay equal to the
            // 3 handed to ExpandTextRunnable.
            toggleExpand(content, expand, it)
        }

        //图片
        data.getImages()?.firstOrNull()?.let { image ->
            setImageUrl(R.id.iv_pic, image.url, ImageOptions.defaultOptions())
            // Only the first image is shown on the card, but the click opens the viewer with the
            // whole image list.
            setOnClickListener(R.id.iv_pic) {
                onImageClick(image, data, this, context, it)
            }
        }

        //音频
        data.getVoice()?.let { userInfo ->
            setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), userInfo.getDuration()))
            player.setUp(userInfo.getUrl())
            // Replaces any listener from an earlier bind; this one captures the current userInfo,
            // so completion and reset restore this item's own duration.
            player.setMediaListener(object : AudioPlayerListener() {

                override fun onStart() {
                    MethodTracer.enter(50262)
                    super.onStart()
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    (getView(R.id.iv_svga) as SVGAImageView).let {
                        it.visible()
                        PPResxManager.loadSvga(it, "key_svga_voice_wave")
                    }
                    // Forwarding to the viewer's mediaListener keeps the viewer's playback
                    // controls in step with the shared player.
                    photoDialog?.let {
                        if (it.isShowing()) {
                            it.mediaListener.onStart()
                        }
                    }
                    MethodTracer.exit(50262)
                }

                override fun onProgress(percent: Int, currentDuration: Long, totalDuration: Long) {
                    MethodTracer.enter(50266)
                    super.onProgress(percent, currentDuration, totalDuration)

                    // Remaining time is total minus current, rounded, then divided by 1000 and
                    // truncated: total 15000 and current 3400 give 11600, shown as 11.
                    val durationMs = Math.rint((totalDuration - currentDuration).toDouble())
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), (durationMs / 1000).toInt()))
                    photoDialog?.let {
                        if (it.isShowing()) {
                            it.mediaListener.onProgress(percent, currentDuration, totalDuration)
                        }
                    }
                    MethodTracer.exit(50266)
                }

                override fun onAutoCompletion() {
                    MethodTracer.enter(50263)
                    super.onAutoCompletion()
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), userInfo.getDuration()))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    // Completion and reset both undo onStart: play icon back, static indicator
                    // shown and the SVGA wave hidden.
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibility(R.id.iv_svga, false)
                    photoDialog?.let {
                        if (it.isShowing()) {
                            it.mediaListener.onAutoCompletion()
                        }
                    }
                    MethodTracer.exit(50263)
                }

                override fun onReset() {
                    MethodTracer.enter(50265)
                    super.onReset()
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), userInfo.getDuration()))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibility(R.id.iv_svga, false)
                    photoDialog?.let {
                        if (it.isShowing()) {
                            it.mediaListener.onReset()
                        }
                    }
                    MethodTracer.exit(50265)
                }

            })
            setOnClickListener(R.id.ll_voice) {
                onVoiceClick(this, data, it)
            }
        } ?: setOnClickListener(R.id.ll_voice, null)

        MethodTracer.exit(65138)
    }

    override fun onViewVisible() {
        MethodTracer.enter(65140)
        super.onViewVisible()

        (data as TrendSquareInfo?)?.getTrendInfo()?.let {
            // Each time the card becomes visible the bound trend info is passed to the item click
            // listener; nothing is invoked when data is null, has no trend info, or no listener is
            // set.
            getItemClickListener()?.invoke(itemView, it)
        }
        MethodTracer.exit(65140)
    }

    override fun onViewInvisible() {
        MethodTracer.enter(65141)
        super.onViewInvisible()
        // Resetting only when media is loaded avoids touching a player that was never started.
        if (player.isLoadMedia()) {
            player.reset()
        }
        MethodTracer.exit(65141)
    }

    override fun onViewRecycled() {
        MethodTracer.enter(65139)
        super.onViewRecycled()
        // A recycled holder may be rebound to another item, so the controller is released here
        // rather than only reset.
        player.onDestroy()
        MethodTracer.exit(65139)
    }

    override fun onViewEnter(enter: Boolean) {
        MethodTracer.enter(65143)
        super.onViewEnter(enter)
        // While the viewer shows, it is driving the shared player, so leaving or pausing must not
        // stop its playback.
        if (photoDialog?.isShowing() != true && player.isLoadMedia()) {
            player.reset()
        }
        MethodTracer.exit(65143)
    }

    override fun onLifecyclePause() {
        MethodTracer.enter(65144)
        super.onLifecyclePause()
        if (photoDialog?.isShowing() != true && player.isLoadMedia()) {
            player.reset()
        }
        MethodTracer.exit(65144)
    }

    override fun onDestroy() {
        MethodTracer.enter(65142)
        super.onDestroy()
        player.onDestroy()
        MethodTracer.exit(65142)
    }

    override fun onViewAttachToWindow() {
        MethodTracer.enter(65145)
        super.onViewAttachToWindow()
        MethodTracer.exit(65145)
    }

    /**
     * 播放音频控件
     */
    inner class VoicePlayer(context: Context) :
            AudioController(context) {

        /**
         * Writes the controller's mMediaListener field directly, so there is one listener at a
         * time and each call replaces the previous one.
         */
        fun setMediaListener(listener: MediaListener) {
            MethodTracer.enter(50374)
            mMediaListener = listener
            MethodTracer.exit(50374)
        }
    }

    class ExpandTextRunnable(
            val content: TextView,
            val maxLines: Int,
            val expand: TextView,
            val contentView: TextView,
            val trendContent: ViewGroup,
            val reset: () -> Unit) : Runnable {

        override fun run() {
            MethodTracer.enter(49972)

            // Compares the measured line count with the limit: 5 lines with maxLines 3 show the
            // toggle, cut the text to 3 lines and drop the top margin; 2 lines fall back to reset.
            val expandVisible = content.lineCount > maxLines
            if (expandVisible) {
                expand.visible()

                //设置TextView所占行数
                contentView.maxLines = maxLines

                //设置内容离发表动态者的距离
                val param = trendContent.layoutParams as LinearLayout.LayoutParams
                // The collapsed card uses no top margin, in contrast to the 12dp that reset sets
                // for the expanded state.
                param.topMargin = 0
            } else {
                reset.invoke()
            }

            MethodTracer.exit(49972)
        }

    }

    companion object {

        @JvmStatic
        private fun toggleExpand(content: TextView, expand: TextView, view: View) {
            MethodTracer.enter(65146)
            //设置TextView所占行数
            if (content.maxLines == 3) {
                content.maxLines = Int.MAX_VALUE
                expand.setText(R.string.str_collapse) // 折叠状态
            } else {
                content.maxLines = 3
                expand.setText(R.string.str_expand) // 展开状态
            }
            MethodTracer.exit(65146)
        }

        @JvmStatic
        private fun onImageClick(image: DetailImage,
                                 data: TrendInfo,
                                 holder: SquareTrendVoicePhotoHolder,
                                 context: Context,
                                 view: View) {
            MethodTracer.enter(65148)
            val user = data.getUser()
            val photos = data.getImages()
            if (user != null && photos != null) {
                // The viewer opens only when the moment has both a user and an image list;
                // otherwise the click does nothing. An existing dialog is reused until dismissal
                // clears it.
                if (holder.photoDialog == null) {
                    holder.photoDialog = DraggedImageViewerDialog(context)
                }
                holder.photoDialog?.let { dialog ->
                    dialog.setSayHiCallback {
                        // The profile opens only for a nonzero user id; the tracking call is
                        // wrapped in runCatching so a reporting failure cannot block navigation.
                        if (user.userId != 0L) {
                            runCatching {
                                SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_SAYHI_CLICK", JSONObject(), false)
                            }
                            LiveRouter.UserProfileNavigator.start(context, user.userId, user.name, data.getMomentId())
                        }
                    }
                    val params = mapOf(
                            "momentId" to data.getMomentId().toString(),
                            "momentType" to "3"
                    )
                    runCatching {
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", JSONObject(params), false)
                    }
                    // The viewer starts at the first image, is sized from the clicked image view,
                    // and receives the holder's player; momentTypeUserId gets the voice duration
                    // or 0, and isMe is true only when logged in as the moment's author.
                    dialog.show2(imageList = photos,
                            firstImageIndex = 0,
                            avatar = user.image,
                            nick = user.name,
                            desc = TextFormatUtil.format(data.getContent()),
                            momentTypeUserId = data.getVoice()?.getDuration() ?: 0,
                            userId = data.getUser()?.userId ?: 0,
                            isMe = if (SessionManager.getInstance().isLogin()) {
                                (SessionManager.getInstance().getUserId() == data.getUser()?.userId)
                            } else {
                                false
                            },
                            mediaPlayer = holder.player,
                            width = view.width,
                            height = view.height)
                    // Registered on every click, so the latest listener set on a reused dialog
                    // handles dismissal.
                    dialog.setOnDismissListener {
                        onPhotoDialogDismiss(holder, it)
                    }
                }
            }
            MethodTracer.exit(65148)
        }

        @JvmStatic
        private fun onPhotoDialogDismiss(holder: SquareTrendVoicePhotoHolder, it: DialogInterface) {
            MethodTracer.enter(65147)
            // With the field null again, onViewEnter and onLifecyclePause may reset the player,
            // and the next image click builds a fresh dialog.
            holder.photoDialog = null
            holder.onDialogDismissed()
            MethodTracer.exit(65147)
        }

        @JvmStatic
        private fun onVoiceClick(holder: SquareTrendVoicePhotoHolder, data: TrendInfo, view: View) {
            MethodTracer.enter(65149)
            // Acts as a toggle: loaded media is reset, otherwise playback starts; the click event
            // is reported only on the start path.
            if (holder.player.isLoadMedia()) {
                holder.player.reset()
            } else {
                val params = mapOf(
                        "momentId" to data.getMomentId().toString(),
                        "momentType" to "3"
                )
                runCatching {
                    SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", JSONObject(params), false)
                }
                holder.player.start()
            }
            MethodTracer.exit(65149)
        }
    }


}
