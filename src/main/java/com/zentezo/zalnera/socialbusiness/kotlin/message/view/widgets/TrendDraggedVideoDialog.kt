/*
 * Shows a full-screen video dialog for a feed post, with the publisher's avatar, name and
 * collapsible text over the player, plus a row that opens a chat or a profile. The base dialog
 * plays the video through show(); this subclass fills its own views first and then resizes the
 * player's video view. Drag, long-press and tap gestures from the root container reach
 * DragListener, which fades the mask, offers to save the video, dismisses the dialog or toggles
 * photo mode. Two observed properties, isOpen and isPhotoMode, turn each assignment into view
 * updates, and hasVoiceInfo, set by show(), tells the photo-mode observer whether the publisher
 * row may come back.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.toDisplayText
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.zalnera.common.utils.DraggedVideoDialog
import com.zalnera.common.utils.PPVideoPlayDrag
import com.zalnera.common.utils.VideoDownloader
import com.wbtech.ums.UmsAgent
import com.renrerel.devkit.media.core.MediaController
import com.dorvinia.cylavik.common.base.router.user.UserProfileRouter
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.LZImageLoader
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TrendDraggedVideoDialog(context: Context) : DraggedVideoDialog(context) {

    /**
     * Keeps the dialog so it can reach the current player and URL when a gesture happens; the
     * context is used for the save prompt and the download.
     */
    private class DragListener(private val dialog: TrendDraggedVideoDialog, private val context: Context) : DragViewContainer.OnDraggedContainerListener {

        override fun onDragged(progress: Float) {
            // The mask fades as the drag advances: progress 0.25 gives alpha 0.75. Nothing happens
            // when no player exists.
            dialog.playDrag()?.maskView()?.alpha = 1f - progress
        }

        override fun onLongPress() {
            // No save prompt appears without a URL.
            val url = dialog.playUrl() ?: return
            CommonDialog.createDialog(
                context,
                context.resources.getString(R.string.str_save_video),
                "",
                context.resources.getString(com.dorvinia.cylavik.commonbusiness.R.string.confirm),
                SaveVideoRunnable(url, context),
                true
            ).show()
        }

        override fun dismiss(v: View) {
            dialog.dismiss()
        }

        override fun onTap() {
            // Photo mode only toggles while a player exists, so a tap before that changes nothing.
            if (dialog.playDrag() != null) {
                dialog.isPhotoMode = !dialog.isPhotoMode
            }
        }

        /**
         * Runs when the save prompt is confirmed: it starts the download under a file name guessed
         * from the URL, then reports the save click with type "2".
         */
        private class SaveVideoRunnable(private val url: String, private val context: Context) : Runnable {

            override fun run() {
                VideoDownloader.download(context, url, URLUtil.guessFileName(url, null, null))
                val map: Map<String?, Any?>? = mapOf("type" to "2")
                // Any failure while building or sending the report is swallowed, so it cannot
                // interrupt the download that has already started.
                try {
                    val json = map?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.a(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK",
                            json,
                            1,
                            0
                        )
                    } else {
                        UmsAgent.a(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK",
                            0
                        )
                    }
                } catch (t: Throwable) {
                    // 忽略上报异常
                }
            }
        }

    }

    init {
        // The root container passes every drag gesture to DragListener. The arrow flips isOpen,
        // whose observer rewrites the text's line limit and the arrow's rotation.
        findViewById<DragViewContainer>(R.id.fl_root)!!.setOnDraggedDismissListener(DragListener(this, context))
        findViewById<IconFontTextView>(R.id.tv_arrow)!!.setOnClickListener {
            isOpen = !isOpen
        }
    }

    companion object {
        /**
         * Line limit for the collapsed post text; the arrow is shown only when the text has more
         * lines than this.
         */
        const val MAX_COLLAPSED_LINES = 2
    }

    override fun setLayout() {
        setContentView(R.layout.dialog_trend_dragged_video)
    }

    override fun videoContainer(): FrameLayout {
        return findViewById(R.id.fl_video_container)
    }

    private var sayHiCallback: ((View) -> Unit)? = null

    /**
     * True only when the last show() call had avatar, name and content all non-null.
     */
    private var hasVoiceInfo = false

    fun setSayHiCallback(callback: (View) -> Unit) {
        sayHiCallback = callback
    }

    /**
     * Both delegates run afterChange on every assignment, even when the value is unchanged, so
     * assigning the same value reapplies its view state.
     */
    private var isOpen: Boolean by ExpandObserver(false, this)
    private var isPhotoMode: Boolean by VoiceInfoObserver(false, this)

    private class ExpandObserver(initialValue: Boolean, private val dialog: TrendDraggedVideoDialog) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                // Expanded means no line limit and the arrow at 270 degrees; collapsed means 2
                // lines and 90 degrees.
                dialog.findViewById<TextView>(R.id.tv_content)!!.maxLines = Int.MAX_VALUE
                dialog.findViewById<IconFontTextView>(R.id.tv_arrow)!!.rotation = 270f
            } else {
                dialog.findViewById<TextView>(R.id.tv_content)!!.maxLines = MAX_COLLAPSED_LINES
                dialog.findViewById<IconFontTextView>(R.id.tv_arrow)!!.rotation = 90f
            }
        }
    }

    private class VoiceInfoObserver(initialValue: Boolean, private val dialog: TrendDraggedVideoDialog) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Photo mode hides the publisher info and every player layer. Leaving photo mode shows
            // them all again, the publisher info only if show() displayed it.
            if (newValue) {
                dialog.findViewById<LinearLayout>(R.id.ll_voice_info)?.gone()
                dialog.playDrag()?.videoView()?.gone()
                dialog.playDrag()?.overlayView()?.gone()
                dialog.playDrag()?.maskView()?.gone()
                dialog.playDrag()?.controlView()?.gone()
            } else {
                if (dialog.hasVoiceInfo) dialog.findViewById<LinearLayout>(R.id.ll_voice_info)?.visible()
                dialog.playDrag()?.videoView()?.visible()
                dialog.playDrag()?.overlayView()?.visible()
                dialog.playDrag()?.maskView()?.visible()
                dialog.playDrag()?.controlView()?.visible()
            }
        }
    }

    /**
     * 播放视频，并展示发布者信息
     *
     * @param isSelf 是否为自己发布，自己发布时隐藏打招呼入口
     * @param isLoop 视频是否循环播放
     * @return 视频播放控制实例
     */
    fun show(
        videoUrl: String,
        thumbUrl: String?,
        avatar: String?,
        name: String?,
        content: String?,
        userId: Long,
        isSelf: Boolean = false,
        isLoop: Boolean = true
    ): PPVideoPlayDrag? {
        // The publisher row is filled only when all three values are present; any null leaves it
        // hidden by the check below.
        avatar?.let { avatar ->
            name?.let { name ->
                content?.let { content ->
                    findViewById<LinearLayout>(R.id.ll_voice_info).visible()
                    LZImageLoader.getInstance().displayImage(avatar, findViewById<CircleImageView>(R.id.iv_avatar))
                    findViewById<TextView>(R.id.tv_name).text = name
                    findViewById<TextView>(R.id.tv_content).text = content.toDisplayText()
                    // The line count is known only after layout, so the check waits for a posted
                    // run. A count of 3 shows the arrow, while 2 hides it. Setting isOpen to false
                    // also collapses text left expanded by an earlier show().
                    findViewById<TextView>(R.id.tv_content).post {
                        findViewById<IconFontTextView>(R.id.tv_arrow).visibility = if (findViewById<TextView>(R.id.tv_content).lineCount > MAX_COLLAPSED_LINES) View.VISIBLE else View.GONE
                        isOpen = false
                    }
                }
            }
        }
        hasVoiceInfo = avatar != null && name != null && content != null
        if (avatar == null || name == null || content == null) {
            findViewById<LinearLayout>(R.id.ll_voice_info).gone()
        }
        // The greeting row is hidden when isSelf is true.
        findViewById<LinearLayout>(R.id.ll_say_hi).visibility = if (!isSelf) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_say_hi).setOnClickListener {
            // An id of 0 or less makes both the greeting row and the profile row do nothing. A set
            // callback replaces the default action, which opens a private chat and resets the
            // player if isLoadMedia() is true.
            if (userId > 0) {
                if (this.sayHiCallback != null) {
                    sayHiCallback?.invoke(it)
                } else {
                    PrivateChatActivity.startFromTrend(context, userId)
                    val mediaController: MediaController? = playDrag()
                    if (mediaController != null && mediaController.isLoadMedia()) {
                        mediaController.reset()
                    }
                }
            }
        }

        findViewById<LinearLayout>(R.id.ll_user_info).setOnClickListener {
            if (userId > 0) {
                UserProfileRouter.startUserProfile(context, userId)
            }
        }

        // The resize runs after the base show() returns the player instance, which this method
        // returns unchanged.
        return super.show(videoUrl, thumbUrl, isLoop).apply {
            // 直接设置视频区域高度为240dp
            playDrag()?.videoView()?.apply {
                // For example, at density 2.75 the 240 dp height becomes 660 px. The cast requires
                // the video view's layout params to be RelativeLayout params; otherwise a
                // ClassCastException is thrown.
                val density = resources.displayMetrics.density
                (layoutParams as RelativeLayout.LayoutParams).height = (240 * density).roundToInt()
            }
        }
    }
}
