/*
 * Binds a square-feed trend card that shows text, a first photo and a voice clip, and keeps one
 * audio player per holder in step with the card and with a full-screen photo dialog. convert fills
 * the text with a three-line expand/collapse toggle, makes the photo open
 * DraggedImageViewerDialog, and makes the voice row start or reset the player. The player's
 * listener updates the duration label, control icon and wave animation, and passes each event on
 * to the dialog while it is showing. Pause, scroll-out and visibility callbacks reset the player.
 * Pause and onViewEnter leave it playing while the dialog is open, since the dialog is handed the
 * same player.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.zalnera.image.loader.options.ImageOptions
import com.zentezo.zalnera.socialbusiness.kotlin.message.TrendSquarePrivateChatActivity
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.StringExt
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.round
import kotlin.math.roundToInt

class SquareTrendVoicePhotoHolder(view: View) : BaseSquareTrendHolder(view) {
    /**
     * One player per holder, reused across binds. convert sets a new source and listener on each
     * bind, and onViewRecycled and onDestroy release it.
     */
    private val player = VoicePlayer(view.context)

    override fun addLayout(parent: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.item_trend_voice_photo_square, parent, true)
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        // Playback keeps running while the photo dialog is showing, because the dialog drives this
        // same player; otherwise pausing stops it.
        if (photoDialog?.isShowing != true) {
            if (player.isLoadMedia) {
                player.reset()
            }
        }
    }

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        player.onDestroy()
    }

    override fun convert(context: Context, provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        super.convert(context, provider, data, position)

        setText(R.id.social_trend_card_image_and_text_content, data.content as CharSequence?)

        // 展开收起逻辑
        val content = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val expand = getView(R.id.tv_expand) as TextView
        val trendContent = getView(R.id.ll_trend_content) as ViewGroup

        // Restores the fully expanded default first, since a recycled holder may still carry the
        // previous item's three-line limit and zero margin. The margin is 12dp in pixels, e.g.
        // density 2.75 gives 12 * 2.75 = 33 px.
        val reset = {
            expand.gone()
            content.maxLines = Int.MAX_VALUE
            val layoutParams = trendContent.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = (12 * context.resources.displayMetrics.density).roundToInt()
            expand.setText(R.string.str_expand)
        }
        reset()
        // lineCount is only known after layout, so the check runs in a posted task. Text longer
        // than three lines is clamped to three, shows the toggle and gets a top margin of 0;
        // shorter text goes back to the default.
        content.post {
            if (content.lineCount > 3) {
                expand.visible()
                content.maxLines = 3
                val layoutParams = trendContent.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 0
            } else {
                reset()
            }
        }
        // The toggle reads its state from maxLines: 3 means collapsed, anything else means
        // expanded.
        expand.setOnClickListener {
            if (content.maxLines == 3) {
                content.maxLines = Int.MAX_VALUE
                expand.setText(R.string.str_collapse)
            } else {
                content.maxLines = 3
                expand.setText(R.string.str_expand)
            }
        }

        // Only the first image is loaded into the card; with a null or empty list the photo gets
        // no new click listener.
        data.images?.firstOrNull()?.let { image ->
            loadImage(R.id.iv_pic, image.url, ImageOptions.defaultOptions())
            setClickListener(R.id.iv_pic) {
                val user = data.user
                val images = data.images
                // The click does nothing when the item has no author or no image list.
                if (user == null || images == null) return@setClickListener
                // The dialog is created lazily and reused until it is dismissed, which clears the
                // field.
                if (photoDialog == null) {
                    photoDialog = DraggedImageViewerDialog(context)
                }
                photoDialog?.apply {
                    setSayHiCallback {
                        // Say-hi opens the private chat only for a non-zero user id. The event
                        // call before it is wrapped so that any Throwable it throws is ignored.
                        if (user.userId != 0L) {
                            try {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_SAYHI_CLICK", 0)
                            } catch (e: Throwable) {
                            }
                            TrendSquarePrivateChatActivity.startFromSayHi2(context, user.userId, user.name, data.id)
                        }
                    }
                    val map = mapOf("momentId" to data.id.toString(), "momentType" to "3")
                    try {
                        val mapStr = if (map != null) Gson().toJson(map).toString() else null
                        if (mapStr != null) {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", mapStr, 1, 0)
                        } else {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", 0)
                        }
                    } catch (e: Throwable) {
                    }
                    // The boolean argument is true only when a session exists and its uid equals
                    // the author's id. The player is passed so the dialog shares playback with the
                    // card, and the clicked view's width and height are passed last.
                    show2(
                            images,
                            0,
                            user.image,
                            user.name,
                            StringExt.toDisplayText(data.content),
                            data.voice?.duration ?: 0,
                            data.user?.userId ?: 0,
                            if (LzSession.getSession().hasSession()) LzSession.getSession().sessionUid == data.user?.userId else false,
                            player,
                            it.width,
                            it.height
                    )
                    // Clearing the field lets the lifecycle callbacks reset the player again and
                    // makes the next click build a fresh dialog.
                    setOnDismissListener {
                        photoDialog = null
                        onImageDialogDismissed()
                    }
                }
            }
        }

        data.voice?.let { voice ->
            // 播放语音
            setText(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), voice.duration))
            // Source and listener are replaced on every bind, so the callbacks below always use
            // the current item's voice.
            player.setUp(voice.url)
            player.setMediaListener(object : SimpleMediaListener() {
                override fun onStart() {
                    super.onStart()
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false) // 动画底座
                    // While playing, the static indicator is hidden and the SVGA wave is shown and
                    // loaded in its place.
                    val svgaImageView = getView(R.id.iv_svga) as SVGAImageView
                    svgaImageView.visible()
                    PPResxManager.loadSvga(svgaImageView, "key_svga_voice_wave") // 加载动画
                    // Events reach the dialog's listener only while it is showing, so the dialog's
                    // controls follow the card's player.
                    if (photoDialog?.isShowing == true) {
                        photoDialog?.get_mediaListener2()?.onStart()
                    }
                }

                override fun onProgress(bufferPercentage: Int, currentPosition: Long, duration: Long) {
                    super.onProgress(bufferPercentage, currentPosition, duration)
                    // Shows the remaining whole seconds, truncated. For example, duration 15000
                    // and position 4200 give 10800, then 10.8, shown as 10.
                    val theCurrentTime = round((duration - currentPosition).toDouble())
                    setText(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), (theCurrentTime / 1000).toInt()))
                    if (photoDialog?.isShowing == true) {
                        photoDialog?.get_mediaListener2()?.onProgress(bufferPercentage, currentPosition, duration)
                    }
                }

                override fun onReset() {
                    super.onReset()
                    // Reset and auto-completion both put back the clip's full duration, the play
                    // icon, and the static indicator in place of the wave.
                    setText(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), voice.duration))
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setViewVisible(R.id.iv_svga, false)
                    if (photoDialog?.isShowing == true) {
                        photoDialog?.get_mediaListener2()?.onReset()
                    }
                }

                override fun onAutoCompletion() {
                    super.onAutoCompletion()
                    setText(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), voice.duration))
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setViewVisible(R.id.iv_svga, false)
                    if (photoDialog?.isShowing == true) {
                        photoDialog?.get_mediaListener2()?.onAutoCompletion()
                    }
                }
            })
            setClickListener(R.id.ll_voice) {
                // isLoadMedia serves as the playing state. A tap on a playing clip resets it, and
                // a tap on an idle clip sends the click event and starts playback.
                if (player.isLoadMedia) {
                    player.reset()
                } else {
                    val map = mapOf("momentId" to data.id.toString(), "momentType" to "3")
                    try {
                        val mapStr = if (map != null) Gson().toJson(map).toString() else null
                        if (mapStr != null) {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", mapStr, 1, 0)
                        } else {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", 0)
                        }
                    } catch (e: Throwable) {
                    }
                    player.start()
                }
            }
        } ?: kotlin.run {
            // Without a voice the row's listener is cleared, so a recycled holder does not keep
            // the previous item's play toggle.
            setClickListener(R.id.ll_voice, null)
        }
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // Reports the card through itemCallback only when it is bound to a trend.
        squareInfo?.trendInfo?.let { itemCallback?.invoke(itemView, it) }
    }

    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        // Same rule as on pause: playback shared with a showing dialog is not interrupted.
        if (photoDialog?.isShowing != true) {
            if (player.isLoadMedia) {
                player.reset()
            }
        }
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
        // Unlike pause and onViewEnter, this stops playback even while the dialog is showing.
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.onDestroy()
    }

    /**
     * Non-null from the first photo click until the dialog is dismissed; the lifecycle and player
     * callbacks check isShowing on it.
     */
    private var photoDialog: DraggedImageViewerDialog? = null

    /**
     * Subclasses the controller only to give the holder a setter for its mMediaListener field.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            this.mMediaListener = listener
        }
    }
}
