/*
 * Binds a feed card for a post that combines text, a horizontal strip of photos and an optional
 * voice clip. It also keeps the clip's playback state in step with the card and with a full-screen
 * photo viewer. The holder owns one audio controller and one image adapter for its whole life, and
 * each bind reconfigures both from the new TrendInfo. Player callbacks update the card's play
 * icon, remaining-time label and wave animation, then pass the same event to the viewer dialog
 * while it is showing. Lifecycle hooks for pause, destroy, view entry, invisibility and recycling
 * reset or release the player.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.heiye.trend.ui.view.DraggedImageViewerDialog
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotosView
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import common.app.image.loader.option.config.ImageOptions
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import common.app.social.media.listener.AudioPlayerListener
import common.app.social.user.profile.navigation.router.UserProfileNavigator
import org.json.JSONObject
import kotlin.math.roundToInt

class TrendingVoicePhotosHolder(view: View) : LzViewHolder<TrendInfo>(view) {

    /**
     * Created once per holder and reused across binds; setList in convert replaces its contents
     * each time.
     */
    private val trendAdapter = TrendImageAdapter()
    /**
     * The same controller is handed to the photo viewer in show2, so the card and the dialog drive
     * one playback.
     */
    private val player = VoicePlayer(view.context)
    /**
     * Created on the first photo tap and set back to null on dismiss, so player events are
     * forwarded only while a viewer opened from this holder exists.
     */
    private var photoDialog: DraggedImageViewerDialog? = null

    /**
     * Set from outside and invoked from onViewVisible with the bound item; when it is null nothing
     * happens.
     */
    var mCobubCallBack: ((view: View, data: TrendInfo) -> Unit)? = null

    /**
     * Puts a 6dp gap to the right of each photo, a 16dp leading inset on the first and a 16dp
     * trailing inset on the last. For example, at density 2.0 a middle photo gets right = 12px,
     * the first gets left = 32px and the last gets right = 32px. With a single photo the first
     * branch wins, so it keeps the 6dp right gap.
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            MethodTracer.begin(50634)
            super.getItemOffsets(outRect, view, parent, state)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewAdapterPosition
            outRect.right = (6 * view.resources.displayMetrics.density).roundToInt()
            if (position == 0) {
                outRect.left = (16 * view.resources.displayMetrics.density).roundToInt()
            } else if (position == trendAdapter.itemCount - 1) {
                outRect.right = (16 * view.resources.displayMetrics.density).roundToInt()
            }
            MethodTracer.end(50634)
        }
    }

    override fun onDestroy() {
        MethodTracer.begin(43655)
        super.onDestroy()
        player.onDestroy()
        MethodTracer.end(43655)
    }

    override fun onLifecyclePause() {
        MethodTracer.begin(43649)
        super.onLifecyclePause()
        // Pausing the host calls the same teardown as onDestroy rather than just resetting
        // playback.
        player.onDestroy()
        MethodTracer.end(43649)
    }

    /**
     * The enter flag is not checked, so both entering and leaving reset a loaded player.
     */
    override fun onViewEnter(enter: Boolean) {
        MethodTracer.begin(43657)
        super.onViewEnter(enter)
        // Resets only when the player reports loaded media, so an idle card is left untouched.
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.end(43657)

    }

    override fun onViewInvisible() {
        MethodTracer.begin(43653)
        super.onViewInvisible()
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.end(43653)
    }

    override fun onViewVisible() {
        MethodTracer.begin(43651)
        super.onViewVisible()
        (mData)?.let {
            mCobubCallBack?.invoke(itemView, it)
        }
        MethodTracer.end(43651)
    }

    override fun onViewRecycled() {
        MethodTracer.begin(43658)
        super.onViewRecycled()
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.end(43658)
    }

    override fun onViewAttachToWindow() {
        MethodTracer.begin(43659)
        super.onViewAttachToWindow()
        (mData)?.let {
            (itemView as BaseTrendItemView).renderLiveState(it)
        }
        MethodTracer.end(43659)
    }

    override fun convert(
        context: Context,
        provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>,
        data: TrendInfo,
        position: Int
    ) {
        MethodTracer.begin(43646)
        super.convert(context, provider, data, position)
        val imageView = getView(R.id.view_voice_photos_trend) as TrendingVoicePhotosView
        imageView.setData(data)
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        val tvContent = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val tvExpand = getView(R.id.tv_expand) as TextView
        val llTrendContent = getView(R.id.ll_trend_content) as LinearLayout

        // Restores the unfolded default: the toggle is hidden, lines are unlimited, the top margin
        // is 16dp and the label says expand. It runs before measuring so a recycled holder does
        // not keep the previous post's folded state.
        fun reset() {
            tvExpand.gone()
            tvContent.maxLines = Int.MAX_VALUE
            (llTrendContent.layoutParams as LinearLayout.LayoutParams).topMargin = (16 * context.resources.displayMetrics.density).roundToInt()
            tvExpand.setText(R.string.str_expand)
        }
        reset()
        // Once laid out, fold content longer than three lines and show the expand toggle
        tvContent.post {
            // lineCount is only meaningful after layout, which is why this check is posted.
            // Folding to three lines also drops the content block's top margin to zero.
            if (tvContent.lineCount > 3) {
                tvExpand.visible()
                tvContent.maxLines = 3
                (llTrendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                reset()
            }
        }
        tvExpand.setOnClickListener {
            MethodTracer.begin(43660)
            // A maxLines value of exactly 3 marks the folded state; any other value is treated as
            // expanded and folds back to three lines.
            if (tvContent.maxLines == 3) {
                tvContent.maxLines = Int.MAX_VALUE
                tvExpand.setText(R.string.str_collapse)
            } else {
                tvContent.maxLines = 3
                tvExpand.setText(R.string.str_expand)
            }
            MethodTracer.end(43660)
        }
        //用户发布的图片
        val recyclerView = getView(R.id.recyclerview) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(imageView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = trendAdapter
        // The decoration is removed before it is added, so rebinding the same holder never stacks
        // it and doubles the offsets.
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)
        data.images?.let {
            // The tap callback only sends the feed click event when the card's pageCode is
            // positive. runCatching swallows any failure from building the JSON or tracking.
            trendAdapter.callback = { _, _ ->
                if (imageView.pageCode > 0) {
                    val map = mapOf(
                        "momentId" to "${data.id}",
                        "page" to "${imageView.pageCode}",
                        "momentType" to "${TrendInfo.TrendType.toMomentType(data.type)}"
                    )
                    runCatching {
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(map), false)
                    }
                }
            }
            trendAdapter.setList(it)
        } ?: trendAdapter.setList(null)
        // When the post has no voice, the voice area's click listener is removed.
        data.voice?.let { voice ->
            setStringText(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), voice.duration))
            // Each bind loads the new URL and replaces the listener, because the controller holds
            // a single listener.
            player.setUp(voice.url)
            player.setMediaListener(object : AudioPlayerListener() {
                override fun onStart() {
                    MethodTracer.begin(58502)
                    super.onStart()
                    // Playback start swaps in the stop icon, hides the static indicator and shows
                    // the SVGA wave animation in its place.
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    (getView(R.id.iv_svga) as SVGAImageView).run {
                        visible()
                        PPResxManager.loadSvga(this, "key_svga_voice_wave")
                    }
                    photoDialog?.let {
                        if (it.isShowing) {
                            it.mediaListener.onStart()
                        }
                    }
                    MethodTracer.end(58502)
                }

                override fun onAutoCompletion() {
                    MethodTracer.begin(58503)
                    super.onAutoCompletion()
                    // Completion and reset both restore the full duration label, the play icon and
                    // the static indicator, and hide the wave.
                    setStringText(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), voice.duration))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setShown(R.id.iv_svga, false)
                    photoDialog?.let {
                        if (it.isShowing) {
                            it.mediaListener.onAutoCompletion()
                        }
                    }
                    MethodTracer.end(58503)
                }

                override fun onReset() {
                    MethodTracer.begin(58504)
                    super.onReset()
                    setStringText(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), voice.duration))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setShown(R.id.iv_svga, false)
                    photoDialog?.let {
                        if (it.isShowing) {
                            it.mediaListener.onReset()
                        }
                    }
                    MethodTracer.end(58504)
                }

                override fun onProgress(index: Int, current: Long, total: Long) {
                    MethodTracer.begin(58505)
                    super.onProgress(index, current, total)
                    // The remaining time is computed as total minus current, read as milliseconds
                    // and truncated to whole seconds. For example, total 15000 and current 4300
                    // give 10700, which shows as 10.
                    val time = Math.rint(((total - current).toDouble()))
                    setStringText(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), (time / 1000).toInt()))
                    photoDialog?.let {
                        if (it.isShowing) {
                            it.mediaListener.onProgress(index, current, total)
                        }
                    }
                    MethodTracer.end(58505)
                }
            })
            // A tap may first log the same click event as a photo tap, then toggles playback: a
            // loaded player is reset, otherwise playback starts.
            setOnClickListener(R.id.ll_voice) {
                MethodTracer.begin(43661)
                if (imageView.pageCode > 0) {
                    val map = mapOf(
                        "momentId" to "${data.id}",
                        "page" to "${imageView.pageCode}",
                        "momentType" to "${TrendInfo.TrendType.toMomentType(data.type)}"
                    )
                    runCatching {
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(map), false)
                    }
                }
                if (player.isLoadMedia) {
                    player.reset()
                } else {
                    player.start()
                }
                MethodTracer.end(43661)

            }
        } ?: setOnClickListener(R.id.ll_voice, null)
        MethodTracer.end(43646)
    }

    /**
     * Declared inner so that photo taps can reach the holder's bound post, its player and its
     * dialog field.
     */
    inner class TrendImageAdapter : BaseQuickAdapter<DetailImage, LzViewHolder<DetailImage>>(R.layout.item_view_trend_photo) {

        var callback: ((position: Int, item: DetailImage) -> Unit)? = null

        override fun convert(helper: LzViewHolder<DetailImage>, item: DetailImage) {
            MethodTracer.begin(51810)
            // The position excludes adapter headers. Only the first photo shows the count badge,
            // and the badge displays the total number of photos.
            val position = helper.layoutPosition - headerLayoutCount
            helper.setVisible(R.id.ll_pic_num, position == 0)
            helper.setStringText(R.id.tv_pic_num, data.size.toString())
            helper.setImageUrl(R.id.iv_pic, item.url, ImageOptions.defaultOptions())
            helper.setOnClickListener(R.id.iv_pic) { view ->
                MethodTracer.begin(51814)
                // position is captured at bind time, so the callback and the viewer's start index
                // come from that layout position.
                callback?.invoke(position, item)
                this@TrendingVoicePhotosHolder.mData?.let {
                    it.user?.let { user ->
                        it.images?.let { photos ->
                            val infoId = it.voice?.duration ?: 0
                            // An existing dialog is reused instead of creating a second one.
                            if (photoDialog == null) {
                                photoDialog = DraggedImageViewerDialog(this@TrendingVoicePhotosHolder.context)
                            }
                            photoDialog?.let { dialog ->
                                dialog.setSayHiCallback {
                                    // Say-hi is ignored when the user id is 0; otherwise the event
                                    // is logged and navigation goes to that user.
                                    if (user.userId != 0L) {
                                        runCatching {
                                            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MOMENT_FEED_SAYHI_CLICK", JSONObject(), false)
                                        }
                                        UserProfileNavigator.sayHi(dialog.context, user.userId)
                                    }
                                }
                                // The self flag is true only when a session exists and its user id
                                // equals the poster's. The tapped thumbnail's size is passed along
                                // with the shared player.
                                dialog.show2(
                                    photos, position, user.image, user.name, it.content, infoId,
                                    user.userId, SessionManager.getInstance().hasSession() && SessionManager.getInstance().getUserId() == user.userId, player,
                                    view.width, view.height
                                )
                                // Clearing the field on dismiss stops event forwarding and makes
                                // the next tap build a fresh dialog.
                                dialog.setOnDismissListener {
                                    MethodTracer.begin(51812)
                                    photoDialog = null
                                    MethodTracer.end(51812)

                                }
                            }
                        }
                    }
                }
                MethodTracer.end(51814)
            }
            MethodTracer.end(51810)
        }
    }

    /**
     * Exposes a setter for the controller's mMediaListener; each call replaces the previous
     * listener.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            MethodTracer.begin(39155)
            super.mMediaListener = listener
            MethodTracer.end(39155)
        }
    }
}
