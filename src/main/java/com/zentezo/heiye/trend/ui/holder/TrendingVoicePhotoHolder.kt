/*
 * Binds one voice-and-photo trend card in a list: body text with a collapse and expand toggle, the
 * first image opening a full-screen viewer dialog, and a voice clip played by a player owned by
 * this holder. convert wires all of this on every bind. The player's listener updates the card's
 * play icon, countdown and wave animation, and passes each event on to the viewer dialog while it
 * is showing. The dialog is handed the same player through show2. Invisible, pause and enter
 * callbacks reset any loaded playback, and recycle and destroy release the player.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.common.media.player.AudioPlayerListener
import com.zentezo.common.module.router.live.navigator.UserProfileNavigator
import com.zentezo.common.module.text.ContentFormatter
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.heiye.trend.ui.view.DraggedImageViewerDialog
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotoView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.image.loader.option.config.ImageOptions
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import org.json.JSONObject
import kotlin.math.roundToInt

class TrendingVoicePhotoHolder(view: View) : LzViewHolder<TrendInfo>(view) {

    /**
     * One player per holder, reused across binds; convert points it at the new voice URL each
     * time, and the viewer dialog receives this same instance.
     */
    private val mPlayer = VoicePlayer(view.context)
    /**
     * Called from onViewVisible with the item view and the bound data; left null, visibility
     * reports nothing.
     */
    var mCobubCallBack: ((view: View, data: TrendInfo) -> Unit)? = null
    /**
     * Set when the image is tapped and cleared by the dismiss listener; player events are
     * forwarded to it only while it is showing.
     */
    private var mPhotoDialog: DraggedImageViewerDialog? = null

    /**
     * Subclass whose only addition is setMediaListener, which writes the inherited mMediaListener
     * field directly.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(mediaListener: MediaListener) {
            MethodTracer.begin(59712)
            this.mMediaListener = mediaListener
            MethodTracer.end(59712)
        }

    }

    /**
     * The callback fires only once data has been bound, since mData is null before the first
     * convert.
     */
    override fun onViewVisible() {
        MethodTracer.begin(53230)
        super.onViewVisible()
        mData?.let { info ->
            mCobubCallBack?.invoke(itemView, info)
        }
        MethodTracer.end(53230)

    }


    override fun onViewInvisible() {
        MethodTracer.begin(53231)
        super.onViewInvisible()
        // Reset runs only when media is loaded, so a card that never played is left alone.
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
        MethodTracer.end(53231)
    }

    override fun onLifecyclePause() {
        MethodTracer.begin(53234)
        super.onLifecyclePause()
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
        MethodTracer.end(53234)
    }

    /**
     * Casts itemView to BaseTrendItemView, so this holder must be built on that view type or
     * attaching throws ClassCastException.
     */
    override fun onViewAttachToWindow() {
        MethodTracer.begin(53235)
        super.onViewAttachToWindow()
        mData?.let {
            (itemView as BaseTrendItemView).renderLiveState(it)
        }
        MethodTracer.end(53235)
    }

    override fun onViewRecycled() {
        MethodTracer.begin(53228)
        super.onViewRecycled()
        mPlayer.onDestroy()
        MethodTracer.end(53228)
    }

    /**
     * Both entering and leaving reset a loaded player; the enter flag is not checked.
     */
    override fun onViewEnter(enter: Boolean) {
        MethodTracer.begin(53233)
        super.onViewEnter(enter)
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
        MethodTracer.end(53233)

    }

    override fun onDestroy() {
        MethodTracer.begin(53232)
        super.onDestroy()
        mPlayer.onDestroy()
        MethodTracer.end(53232)
    }

    /**
     * Fills the card in three parts (text, image, voice); every listener set here captures this
     * bind's data and replaces the previous bind's listener on the same view.
     */
    override fun convert(context: Context, provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        MethodTracer.begin(53222)
        super.convert(context, provider, data, position)
        val photoView = getView<TrendingVoicePhotoView>(R.id.view_voice_photo_trend)
        photoView.setData(data)
        //正文
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        // Same TextView that setText just filled; both names below refer to it.
        val contentAgain = getView<TextView>(R.id.social_trend_card_image_and_text_content)
        val expand = getView<TextView>(R.id.tv_expand)
        val trendContent = getView<ViewGroup>(R.id.ll_trend_content)
        val reset = ResetExpandAction(
            expand, contentAgain, trendContent, context)
        // Runs before measuring because the holder is reused: it clears the previous bind's
        // collapsed lines, hidden button and margin, so lineCount is measured on the full new
        // text.
        reset()
        // Posted so the check runs after layout, when lineCount reflects the new text rather than
        // the old or unmeasured one.
        contentAgain.post(
            ExpandCheckRunnable(
                contentAgain,
                trendingBodyMaxLines,
                expand,
                contentAgain,
                trendContent,
                reset))
        expand.setOnClickListener {
            // Collapsed means maxLines equals exactly 3; any other value, including the unlimited
            // one set by reset, is treated as expanded and collapses to 3.
            if (contentAgain.maxLines == trendingBodyMaxLines) {
                contentAgain.maxLines = Int.MAX_VALUE
                expand.setText(R.string.str_collapse)
            } else {
                contentAgain.maxLines = trendingBodyMaxLines
                expand.setText(R.string.str_expand)
            }
        }

        //图片
        setTextString(R.id.tv_pic_num, "1")
        // Only the first image is used; with a null or empty list no image URL or click listener
        // is set on iv_pic.
        data.images?.firstOrNull()?.let { image ->
            setImageUrl(R.id.iv_pic, image.url, ImageOptions.defaultOptions())
            setOnClickListener(R.id.iv_pic) { view ->
                photoView?.also { pv ->
                    if (pv.pageCode > 0) {
                        // Tracking is sent only for a positive pageCode; every value is
                        // stringified, and runCatching swallows any exception from building or
                        // sending the event.
                        val cobubMap = mapOf("momentId" to data.id.toString(),
                            "page" to pv.pageCode.toString(),
                            "momentType" to TrendInfo.TrendType.toMomentType(data.type).toString())

                        runCatching {
                            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(cobubMap), false)
                        }
                    }
                }
                val user = data.user
                val images = data.images
                // The dialog opens only when both user and images are non-null; otherwise the tap
                // only tracks.
                if (user != null && images != null) {
                    // A dialog still held in mPhotoDialog is reused; the say-hi callback is
                    // replaced on each tap so it captures this bind's data.
                    var photoView1 = mPhotoDialog
                    if (photoView1 == null) {
                        photoView1 = DraggedImageViewerDialog(context)
                    }
                    mPhotoDialog = photoView1.apply {
                        this.setSayHiCallback {
                            // Without a user id the say-hi tap neither tracks nor navigates.
                            val userId = data.user?.userId ?: return@setSayHiCallback
                            runCatching {
                                SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_SAYHI_CLICK",
                                    JSONObject(), false)
                            }
                            UserProfileNavigator.navigate(context, userId)
                        }
                    }
                    val bgUrl = user.image
                    val name = user.name
                    val info = ContentFormatter.format(data.content)
                    // A missing voice gives a zero duration and a missing user gives user id 0.
                    val duration = data.voice?.duration ?: 0
                    val userId = data.user?.userId ?: 0L
                    // True only when logged in and the session user id equals the trend author's
                    // id; logged out it is always false.
                    val showSayHi = if (SessionManager.getInstance().isLogin()) {
                        SessionManager.getInstance().getUserId() == data.user?.userId
                    } else {
                        false
                    }
                    mPhotoDialog?.let {
                        // Opens at image index 0 and passes the shared player plus the tapped
                        // view's width and height.
                        it.show2(images, 0, bgUrl, name, info, duration, userId, showSayHi,
                            mPlayer,view.width,view.height)
                        // Dropping the reference on dismiss stops event forwarding and makes the
                        // next tap build a fresh dialog.
                        it.setOnDismissListener { di -> mPhotoDialog = null }

                    }
                }
            }
        }

        //语音
        data.voice?.let { voice ->
            val duration1 = String.format(context.resources.getString(R.string.common_voice_time), voice.duration)
            setTextString(R.id.tv_duration, duration1)
            // Points the player at this bind's voice URL before the listener is attached.
            mPlayer.setUp(voice.url)
            mPlayer.setMediaListener(object : AudioPlayerListener() {

                // Swaps to the stop icon, hides the static indicator and shows the wave animation
                // loaded under the given resource key.
                override fun onStart() {
                    MethodTracer.begin(38981)
                    super.onStart()
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    val ivSvga = getView<SVGAImageView>(R.id.iv_svga)
                    ivSvga.visible()
                    PPResxManager.loadSvga(ivSvga, "key_svga_voice_wave")
                    mPhotoDialog?.takeIf { it.isShowing }?.mediaListener?.onStart()
                    MethodTracer.end(38981)
                }

                override fun onProgress(bufferingProgress: Int, currentPosition: Long, duration: Long) {
                    MethodTracer.begin(38984)
                    super.onProgress(bufferingProgress, currentPosition, duration)
                    // Remaining time is duration minus position, then whole seconds by truncation:
                    // duration 15000 and position 3400 give 11600, shown as 11.
                    val timeCur = Math.rint((duration - currentPosition).toDouble())
                    val durationTime = String.format(context.resources.getString(R.string.common_voice_time), (timeCur / 1000).toInt())
                    setTextString(R.id.tv_duration, durationTime)
                    mPhotoDialog?.takeIf { it.isShowing }?.mediaListener?.onProgress(bufferingProgress, currentPosition, duration)
                    MethodTracer.end(38984)
                }

                // Completion and reset both restore the full duration text, the play icon and the
                // static indicator, and hide the wave.
                override fun onAutoCompletion() {
                    MethodTracer.begin(38982)
                    super.onAutoCompletion()
                    val duration = String.format(context.resources.getString(R.string.common_voice_time), voice.duration)
                    setTextString(R.id.tv_duration, duration)
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrGone(R.id.iv_svga, false)
                    mPhotoDialog?.takeIf { it.isShowing }?.mediaListener?.onAutoCompletion()
                    MethodTracer.end(38982)
                }

                override fun onReset() {
                    MethodTracer.begin(38983)
                    super.onReset()
                    val duration = String.format(context.resources.getString(R.string.common_voice_time), voice.duration)
                    setTextString(R.id.tv_duration, duration)
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrGone(R.id.iv_svga, false)
                    mPhotoDialog?.takeIf { it.isShowing }?.mediaListener?.onReset()
                    MethodTracer.end(38983)
                }

            })
            // The tap stops a loaded player through reset instead of pausing it, and starts it
            // otherwise; when the trend has no voice, the elvis branch clears this listener.
            setOnClickListener(R.id.ll_voice) { v ->
                photoView?.also {
                    if (it.pageCode > 0) {
                        val cobubMap = mapOf("momentId" to data.id.toString(),
                            "page" to it.pageCode.toString(),
                            "momentType" to TrendInfo.TrendType.toMomentType(data.type).toString())

                        runCatching {
                            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(cobubMap), false)
                        }
                    }
                }
                if (mPlayer.isLoadMedia) {
                    mPlayer.reset()
                } else {
                    mPlayer.start()
                }
            }
        } ?: setOnClickListener(R.id.ll_voice, null)
        MethodTracer.end(53222)
    }

    /**
     * Shared constant and helpers used by convert; the helpers hold only the views passed in.
     */
    companion object {
        // Lines of body text shown before the expand button appears
        private const val trendingBodyMaxLines = 3

        /**
         * Returns the text block to the expanded layout: button hidden, unlimited lines, and a
         * 16dp top margin in pixels (density 2.75 gives 44). It assumes trendContent sits in a
         * LinearLayout.
         */
        private class ResetExpandAction(
            private val expand: TextView,
            private val content: TextView,
            private val trendContent: ViewGroup,
            private val context: Context
        ) : () -> Unit {
            override fun invoke() {
                MethodTracer.begin(63262)
                expand.gone()
                content.maxLines = Int.MAX_VALUE
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = (context.resources.displayMetrics.density.times(16)).roundToInt()
                expand.setText(R.string.str_expand)
                MethodTracer.end(63262)
            }
        }

        /**
         * Run after layout by convert, where content and contentAgain are the same TextView. More
         * than maxLines (5 against 3) shows the button, collapses to 3 and zeroes the top margin;
         * 3 lines or fewer falls through to reset.
         */
        private class ExpandCheckRunnable(
            private val content: TextView,
            private val maxLines: Int,
            private val expand: TextView,
            private val contentAgain: TextView,
            private val trendContent: ViewGroup,
            private val reset: () -> Unit
        ) : Runnable {
            override fun run() {
                MethodTracer.begin(56983)
                content.takeIf { it.lineCount > maxLines }?.let {
                    expand.visible()
                    contentAgain.maxLines = maxLines
                    (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                } ?: reset()
                MethodTracer.end(56983)
            }
        }
    }

}
