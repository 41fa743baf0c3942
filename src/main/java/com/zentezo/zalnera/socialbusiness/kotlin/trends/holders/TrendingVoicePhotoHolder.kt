/*
 * Binds a trend item with a voice clip and images into a list row, showing collapsible text, a
 * thumbnail of the first image that opens a full-screen viewer, and a tap-to-play voice bar. One
 * VoicePlayer per holder plays the audio. Its media listener updates the row's countdown,
 * play/stop icon and wave animation, and forwards each event to the viewer dialog while that
 * dialog is showing, so both stay in step. The dialog is created on the first thumbnail tap, is
 * handed the same player, and is dropped on dismiss. Visibility, enter and pause callbacks stop
 * loaded playback, and recycle or destroy releases the player.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.hy.basic.bean.ImageOptionsModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotoView
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.toDisplayText
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.wbtech.ums.b_2
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity
import kotlin.math.roundToInt

/**
 * 语音带图片
 */
class TrendingVoicePhotoHolder(view: View) : LzViewHolder<TrendInfo>(view) {
    /**
     * 图片预览
     */
    private var photoDialog: DraggedImageViewerDialog? = null
    /**
     * Created once per holder and reused across every bind; each convert call with a voice re-runs
     * setUp and installs a fresh listener on this same object.
     */
    private val player: VoicePlayer = VoicePlayer(view.context)

    /**
     * Holders are reused for different items, so each step here first puts back state a previous
     * item may have left, such as the collapsed text, the listeners and the duration label.
     */
    override fun convert(context: Context, provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        super.convert(context, provider, data, position)
        val trendingVoicePhotoView = findViewById(R.id.view_voice_photo_trend) as TrendingVoicePhotoView
        trendingVoicePhotoView.data = data
        setCharSequence(R.id.social_trend_card_image_and_text_content, data.content)

        val contentView = findViewById(R.id.social_trend_card_image_and_text_content) as TextView
        val expandView = findViewById(R.id.tv_expand) as TextView
        val contentLayout = findViewById(R.id.ll_trend_content) as ViewGroup
        // Restores the expanded layout: toggle hidden, unlimited lines, a 16dp top margin (at
        // density 2.75 that is 44px) and the expand label. It runs right away, so a reused row
        // never shows the last item's collapsed state.
        fun reset() {
            expandView.gone()
            contentView.maxLines = Int.MAX_VALUE
            val layoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = (context.resources.displayMetrics.density * 16).roundToInt()
            expandView.setText(R.string.str_expand)
        }
        reset()
        // lineCount is only known after layout, so the check is posted to run after the text is
        // measured. Text over three lines is cut to three, the toggle is shown and the top margin
        // becomes zero.
        contentView.post {
            //大于3行，显示展开布局
            if (contentView.lineCount > 3) {
                expandView.visible()
                contentView.maxLines = 3
                val layoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 0
            } else {
                reset()
            }
        }
        expandView.setOnClickListener {
            // maxLines equal to 3 serves as the collapsed flag, so each tap flips between three
            // lines and unlimited lines and swaps the label to match.
            if (contentView.maxLines == 3) {
                contentView.maxLines = Int.MAX_VALUE
                expandView.setText(R.string.str_collapse)
            } else {
                contentView.maxLines = 3
                expandView.setText(R.string.str_expand)
            }
        }

        //图片区域
        setText(R.id.tv_pic_num, "1")
        // Only the first image is shown. With a null or empty list, no thumbnail or click handler
        // is set in this block.
        data.images?.firstOrNull()?.apply {
            //显示图片
            setImage(R.id.iv_pic, url, ImageOptionsModel.getMomentCommonOptions())
            setOnClickListener(R.id.iv_pic) { clickedView ->
                if (trendingVoicePhotoView.pageCode > 0) {
                    val params = mapOf(
                            "momentId" to data.id.toString(),
                            "page" to trendingVoicePhotoView.pageCode.toString(),
                            "momentType" to TrendInfo.MomentType.toMomentType(data.type).toString())
                    runCatching {
                        val json: String? = params?.let { Gson().toJson(it).toString() }
                        if (json != null) {
                            b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", json, 1, 0)
                        } else {
                            b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
                        }
                    }
                }

                val author = data.user
                val images = data.images
                // The viewer opens only when both the author and the image list are non-null.
                if (author != null && images != null) {
                    //显示大图
                    if (photoDialog == null) {
                        photoDialog = DraggedImageViewerDialog(context)
                    }
                    photoDialog?.apply {
                        // Logs a say-hi event and opens a private chat with the author. It does
                        // nothing when the author has no userId.
                        this.setSayHiCallback {
                            data.user?.userId?.let { userId ->
                                runCatching {
                                    b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_SAYHI_CLICK", 0)
                                }
                                PrivateChatActivity.startFromTrend(context, userId)
                            }
                        }
                        // Opens at index 0 to match the thumbnail and hands over the shared
                        // player, so audio started in the viewer is the same playback the row
                        // tracks. self is true only when a session exists and its uid equals the
                        // author's id. The origin size comes from the tapped view.
                        show2(data = images,
                                position = 0,
                                authorImage = author.getImage(),
                                authorName = author.name,
                                content = data.content.toDisplayText(),
                                duration = data.voice?.duration ?: 0,
                                authorId = data.user?.userId ?: 0L,
                                self = LzSession.getSession().takeIf { it.hasSession() }?.run {
                                    getSessionUid() == data.user?.userId
                                } ?: false,
                                voice = player,
                                originWidth = clickedView.width,
                                originHeight = clickedView.height)
                        setOnDismissListener {
                            // Clearing the field also ends the forwarding of player events, since
                            // each listener callback checks photoDialog first.
                            photoDialog = null
                        }
                    }
                }
            }


        }

        //语音区域
        data.voice?.run {
            val voiceTimerStr = context.resources.getString(R.string.voice_time)
            setText(R.id.tv_duration, String.format(voiceTimerStr, duration))
            // Loads this item's URL into the shared player. setMediaListener then replaces the
            // previous bind's listener, because it assigns the single mMediaListener field.
            player.setUp(url)
            player.setMediaListener(object : SimpleMediaListener() {
                // When playback finishes, the full duration, play icon and static indicator come
                // back and the wave animation is hidden.
                override fun onAutoCompletion() {
                    super.onAutoCompletion()
                    val voiceTimerStr = context.resources.getString(R.string.voice_time)
                    setText(R.id.tv_duration, String.format(voiceTimerStr, this@run.duration))
                    //播放按钮
                    setImageRes(R.id.iv_control, R.drawable.ic_trend_play)
                    //SVGA播放器
                    setVisible(R.id.view_svga_indicator, true)
                    setViewVisible(R.id.iv_svga, false)

                    // Events are passed on only while the dialog is showing, so a hidden dialog
                    // does not change its own controls.
                    photoDialog?.apply {
                        if (this@apply.isShowing()) {
                            getMediaListener2().onAutoCompletion()
                        }
                    }
                }

                override fun onProgress(progress: Int, current: Long, total: Long) {
                    super.onProgress(progress, current, total)
                    // Remaining milliseconds are total minus current, and dividing by 1000 then
                    // truncating gives whole seconds. For example, total 15000 and current 3400
                    // leave 11600, which shows as 11.
                    val stime = total - current
                    val stime1 = Math.rint(stime.toDouble())
                    val voiceTimerStr = context.resources.getString(R.string.voice_time)
                    setText(R.id.tv_duration, String.format(voiceTimerStr, (stime1 / 1000).toInt()))
                    photoDialog?.apply {
                        if (this@apply.isShowing()) {
                            getMediaListener2().onProgress(progress, current, total)
                        }
                    }
                }

                // A reset restores the same idle look as completion and forwards the reset to a
                // showing dialog.
                override fun onReset() {
                    super.onReset()
                    val voiceTimerStr = context.resources.getString(R.string.voice_time)
                    setText(R.id.tv_duration, String.format(voiceTimerStr, this@run.duration))
                    //播放按钮
                    setImageRes(R.id.iv_control, R.drawable.ic_trend_play)
                    //SVGA播放器
                    setVisible(R.id.view_svga_indicator, true)
                    setViewVisible(R.id.iv_svga, false)

                    photoDialog?.apply {
                        if (this@apply.isShowing()) {
                            getMediaListener2().onReset()
                        }
                    }
                }

                // On start the stop icon is shown, the static indicator is swapped for the wave
                // animation, and that animation is started from the resource manager.
                override fun onStart() {
                    super.onStart()
                    //播放按钮
                    setImageRes(R.id.iv_control, R.drawable.ic_trend_stop)
                    //SVGA播放器
                    setVisible(R.id.view_svga_indicator, false)
                    (findViewById(R.id.iv_svga) as SVGAImageView).apply {
                        this.visible()
                        PPResxManager.startSVGBySign(this, "key_svga_voice_wave")
                    }
                    photoDialog?.apply {
                        if (this@apply.isShowing()) {
                            getMediaListener2().onStart()
                        }
                    }
                }
            })
            // Logs the same content-click event as the thumbnail, then toggles playback: loaded
            // media is reset, which stops it, and anything else is started.
            setOnClickListener(R.id.ll_voice) {
                if (trendingVoicePhotoView.pageCode > 0) {
                    val params = mapOf(
                            "momentId" to data.id.toString(),
                            "page" to trendingVoicePhotoView.pageCode.toString(),
                            "momentType" to TrendInfo.MomentType.toMomentType(data.type).toString())
                    runCatching {
                        val json: String? = params?.let { Gson().toJson(it).toString() }
                        if (json != null) {
                            b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", json, 1, 0)
                        } else {
                            b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
                        }
                    }
                }
                if (player.isLoadMedia) {
                    player.reset()
                } else {
                    player.start()
                }
            }
        } ?: setOnClickListener(R.id.ll_voice, null)
    }

    /**
     * Playback is reset on both enter and leave, since the enter flag is not checked.
     */
    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        if (player.isLoadMedia) {
            player.reset()
        }
    }

    /**
     * The cast means the item view must be a BaseTrendItemView. Nothing is rendered if no data has
     * been bound yet.
     */
    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        mData?.apply {
            (itemView as BaseTrendItemView).renderLiveState(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        player.onDestroy()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // This releases the player object, which stays in the holder. The next convert sets it up
        // again.
        player.onDestroy()
    }


    override fun onViewVisible() {
        super.onViewVisible()
        // Passes the row view and its bound item to the owner's callback, and is skipped when no
        // item is bound.
        mCobubCallBack?.invoke(itemView, mData ?: return)
    }

    var mCobubCallBack: ((view: View, data: TrendInfo) -> Unit)? = null

    /**
     * Adds only a way to assign the controller's mMediaListener, which the holder uses to install
     * its row-updating listener.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            mMediaListener = listener
        }
    }
}
