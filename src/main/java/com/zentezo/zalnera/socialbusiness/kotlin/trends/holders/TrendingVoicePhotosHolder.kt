/*
 * Binds a feed item that pairs a voice clip with a horizontal strip of photos, filling the text,
 * photo list and audio controls from a TrendInfo on each convert call. One VoicePlayer per holder
 * plays the clip, and its listener swaps the play/stop icon, the wave animation and the
 * remaining-time label, relaying the same events to the photo viewer dialog while it is showing.
 * The lifecycle callbacks reset a loaded clip on pause, view enter/exit and invisibility, and
 * destroy the player on recycle or destroy. Tapping a photo opens DraggedImageViewerDialog with
 * this same player, and both photo taps and the voice button log a click event when the photos
 * view's pageCode is positive.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentezo.zalnera.image.loader.options.BlurryOptions
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotosView
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity
import kotlin.math.roundToInt

class TrendingVoicePhotosHolder(view: View) : LzViewHolder<TrendInfo>(view) {

    /**
     * One adapter for the holder's lifetime; convert swaps its list with setNewData on every bind.
     */
    private val trendAdapter = TrendImageAdapter()
    /**
     * Created lazily on the first photo tap and set back to null by its dismiss listener, so the
     * next tap builds a fresh dialog.
     */
    private var photoDialog: DraggedImageViewerDialog? = null  // 图片预览对话框

    /**
     * Gives each photo a 6dp right gap, plus a 16dp left inset on the first and a 16dp right inset
     * on the last; at density 2.0 that is 32px left and 12px right on the first. Because of the
     * else-if, a single photo keeps only the 6dp right gap.
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Compared with trendAdapter's current itemCount to detect the last tile.
            val position = layoutParams.viewAdapterPosition
            outRect.right = (6 * view.resources.displayMetrics.density).roundToInt()
            if (position == 0) {
                outRect.left = (16 * view.resources.displayMetrics.density).roundToInt()
            } else if (position == trendAdapter.itemCount - 1) {
                outRect.right = (16 * view.resources.displayMetrics.density).roundToInt()
            }
        }
    }
    /**
     * Invoked from onViewVisible with the item view and the bound trendInfo; assigned by outside
     * code.
     */
    var cobubCallback: ((view: View, tradeInfo: TrendInfo) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        player.onDestroy()
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        // Reset only when a clip is loaded, so an idle player is left untouched.
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    /**
     * View是否从window上attach了
     */

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        // Skipped before the first bind while trendInfo is null; the cast requires the item view
        // to be a BaseTrendItemView.
        trendInfo?.let {
            (itemView as BaseTrendItemView).renderLiveState(it)
        }
    }

    /**
     * viewPager中不可见
     */
    override fun onViewInvisible() {
        super.onViewInvisible()
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // convert calls setUp and installs a new listener on the next bind.
        player.onDestroy()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        trendInfo?.let {
            cobubCallback?.invoke(itemView, it)
        }
    }

    override fun onViewEnter(enter: Boolean) {
        // Both entering and leaving reset a loaded clip.
        super.onViewEnter(enter)
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    /**
     * Adds only a setter for the inherited mMediaListener, so convert can replace the listener on
     * every bind.
     */
    inner class VoicePlayer : AudioController {

        constructor(context: Context) : super(context)

        fun setMediaListener(mediaListener: MediaListener) {
            mMediaListener = mediaListener
        }
    }

    /**
     * Built once from the item view's context and handed to the photo dialog through show2, so the
     * dialog drives the same playback.
     */
    private val player: VoicePlayer = VoicePlayer(view.context)

    // 动态内容点击打点
    private fun postContentClickEvent(tradeInfo: TrendInfo, pageCode: Int) {
        // Sends moment id, page code and moment type as a Gson JSON string under one event name.
        val map = mapOf(
            "momentId" to tradeInfo.id.toString(),
            "page" to pageCode.toString(),
            "momentType" to TrendInfo.getMomentType(tradeInfo.type).toString()
        )
        // runCatching keeps any Gson or UmsAgent exception from reaching the click handler that
        // called this.
        runCatching {
            val json: String? = Gson().toJson(map).toString()
            if (json != null) {
                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", json, 1, 0)
            } else {
                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
            }
        }
    }

    @Throws(Exception::class)
    override fun convert(
        context: Context,
        provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>,
        tradeInfo: TrendInfo,
        position: Int
    ) {
        // Steps run in order: text and expand state, then photos, then voice; the voice part
        // either returns early or clears the ll_voice listener.
        super.convert(context, provider, tradeInfo, position)
        val voicePhotosView = (getView(R.id.view_voice_photos_trend) as TrendingVoicePhotosView).apply {
            setData(tradeInfo)
        }
        setText(R.id.social_trend_card_image_and_text_content, tradeInfo.content)
        val contentTextView = getView(R.id.social_trend_card_image_and_text_content) as TextView

        val expandBtn = getView(R.id.tv_expand) as TextView
        val trendContentLayout = getView(R.id.ll_trend_content) as LinearLayout
        // Restores the fully expanded look: all lines, hidden button, 16dp top margin on the
        // content layout.
        val initExpandState:()->Unit = {
            expandBtn.gone()
            contentTextView.maxLines = Integer.MAX_VALUE
            (trendContentLayout.layoutParams as LinearLayout.LayoutParams).topMargin =
                (16 * context.resources.displayMetrics.density).roundToInt()
            expandBtn.setText(R.string.str_expand)
        }
        // Applied before measuring so a recycled holder does not keep the previous item's
        // collapsed state.
        initExpandState.invoke()
        // Posted so lineCount reflects the new text after layout; 5 lines collapse to 3 with the
        // button shown and a 0 margin, while 2 lines keep the expanded look.
        contentTextView.post {
            if (contentTextView.lineCount > 3) {
                expandBtn.visible()
                contentTextView.maxLines = 3
                (trendContentLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                initExpandState.invoke()
            }
        }
        expandBtn.setOnClickListener {
            // maxLines of 3 marks the collapsed state; each tap flips it and the label between
            // str_expand and str_collapse.
            if (contentTextView.maxLines == 3) {
                contentTextView.maxLines = Integer.MAX_VALUE
                expandBtn.setText(R.string.str_collapse)
            } else {
                contentTextView.maxLines = 3
                expandBtn.setText(R.string.str_expand)
            }
        }

        val recycleView = (getView(R.id.recyclerview) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(voicePhotosView.context, RecyclerView.HORIZONTAL, false)
            adapter = trendAdapter
        }
        // Removing first stops repeated binds from stacking the same decoration and doubling its
        // offsets.
        recycleView.removeItemDecoration(decoration)
        recycleView.addItemDecoration(decoration)

        val mDetailImages = tradeInfo.images
        if (mDetailImages != null) {
            // Logs only when pageCode is above 0; the dialog opening happens separately in the
            // adapter's click handler.
            trendAdapter.callback = { _, _ ->
                voicePhotosView.pageCode.takeIf { it > 0 }?.let {
                    postContentClickEvent(tradeInfo, it)
                }
            }
            trendAdapter.setNewData(mDetailImages)
        } else {
            // Clears the strip for items with no images.
            trendAdapter.setNewData(null)
        }

        val trendVideoInfo = tradeInfo.voice
        if (trendVideoInfo != null) {
            // Shows the clip's stored duration until playback begins.
            setTextString(R.id.tv_duration, context.resources.getString(R.string.voice_time).format(trendVideoInfo.duration))
            player.setUp(trendVideoInfo.url)
            player.setMediaListener(object : SimpleMediaListener() {
                override fun onStart() {
                    super.onStart()
                    // Playing state: stop icon, static indicator hidden, voice-wave SVGA shown and
                    // loaded by key.
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    val mSVGAImageView = getView(R.id.iv_svga) as SVGAImageView
                    mSVGAImageView.visible()
                    PPResxManager.loadSvga(mSVGAImageView, "key_svga_voice_wave")
                    // Forwarded only while the dialog is showing, keeping its controls in step
                    // with the inline ones.
                    photoDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.getMediaListener2().onStart()
                        }
                    }
                }

                override fun onProgress(percent: Int, currentposition: Long, duration: Long) {
                    super.onProgress(percent, currentposition, duration)
                    // Remaining seconds are (duration - position) / 1000, truncated; 15000 and
                    // 4200 ms give 10800, so 10.
                    setTextString(
                        R.id.tv_duration,
                        context.resources.getString(R.string.voice_time).format((Math.rint((duration - currentposition).toDouble()) / 1000).toInt())
                    )
                    photoDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.getMediaListener2().onProgress(percent, currentposition, duration)
                        }
                    }
                }

                override fun onAutoCompletion() {
                    super.onAutoCompletion()
                    // Back to idle: full duration, play icon, indicator shown, wave hidden.
                    setTextString(R.id.tv_duration, context.resources.getString(R.string.voice_time).format(trendVideoInfo.duration))
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrGone(R.id.iv_svga, false)
                    photoDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.getMediaListener2().onAutoCompletion()
                        }
                    }
                }

                override fun onReset() {
                    super.onReset()
                    // Same idle restore as on completion.
                    setTextString(R.id.tv_duration, context.resources.getString(R.string.voice_time).format(trendVideoInfo.duration))
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrGone(R.id.iv_svga, false)
                    photoDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.getMediaListener2().onReset()
                        }
                    }
                }
            })
            // Each tap logs the click, then stops a loaded clip or starts playback.
            if (setOnClickListener(R.id.ll_voice, View.OnClickListener {
                    voicePhotosView.pageCode.takeIf { it > 0 }?.let {
                        postContentClickEvent(tradeInfo, it)
                    }
                    if (player.isLoadMedia) {
                        player.reset()
                    } else {
                        player.start()
                    }
                }) != null) {
                // Returning skips the clearing call below.
                return
            }
        }
        // Reached when there is no voice or setOnClickListener returned null, so a handler from an
        // earlier bind does not remain.
        setOnClickListener(R.id.ll_voice, null)
    }


    /**
     * Inner so the click handler can read the holder's trendInfo, photoDialog and player.
     */
    inner class TrendImageAdapter : BaseQuickAdapter<DetailImage, LzViewHolder<DetailImage>>(R.layout.item_view_trend_photo) {

        var callback: ((position: Int, detailImage: DetailImage) -> Unit)? = null

        override fun convert(helper: LzViewHolder<DetailImage>, item: DetailImage) {
            // Header count is subtracted so the first photo is 0; it alone shows the badge with
            // the total count, e.g. "4" for four images.
            val position = helper.layoutPosition - getHeaderLayoutCount()
            helper.setVisible(R.id.ll_pic_num, position == 0)
            helper.setTextString(R.id.tv_pic_num, getData().size.toString())
            helper.setImageUrl(R.id.iv_pic, item.url, BlurryOptions.create())
            helper.setOnClickListener(R.id.iv_pic, View.OnClickListener { itemView ->
                callback?.invoke(position, item)
                // Reads the holder's bound trendInfo at tap time; nothing opens without both user
                // and images.
                val trendInfo = trendInfo
                if (trendInfo != null) {
                    val user = trendInfo.user
                    val detailImages = trendInfo.images
                    if (null != user && null != detailImages) {
                        val trendVideoInfo = trendInfo.voice
                        // Zero is passed when the item has no voice clip.
                        val videoDuration = if (trendVideoInfo != null) trendVideoInfo.duration else 0
                        if (null == photoDialog) {
                            photoDialog = DraggedImageViewerDialog(this@TrendingVoicePhotosHolder.getContext())
                        }
                        photoDialog?.apply {
                            setSayHiCallback { _ ->
                                val userId = user.userId
                                // A userId of 0 opens no chat.
                                if (userId != 0L) {
                                    // Swallowing analytics errors lets the chat still open.
                                    try {
                                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_SAYHI_CLICK", 0)
                                    } catch (e: Throwable) {
                                    }

                                    PrivateChatActivity.startFromTrend(context, user.userId)
                                }
                            }
                            // Passes the full image list, tapped index, author details, text, clip
                            // duration, whether the logged-in session uid equals the author, the
                            // shared player and the tapped tile's size.
                            show2(
                                detailImages,
                                position,
                                user.image,
                                user.name,
                                trendInfo.content,
                                videoDuration,
                                user.userId,
                                LzSession.getSession().hasSession() && LzSession.getSession().getSessionUid() == user.userId,
                                player,
                                itemView.width,
                                itemView.height
                            )
                            setOnDismissListener {
                                // Clearing the field makes the next tap create a new dialog.
                                photoDialog = null
                            }
                        }
                    }
                }
            })
        }
    }

}
