/*
 * Shows a full-screen dialog that plays one video inside a drag container. Dragging fades the
 * video and can dismiss the dialog, a tap toggles playback, and a long press offers to save the
 * file. The constructor inflates the layout through setLayout and wires the container callbacks.
 * show then stores the URL, builds a player inside getVideoContainer, loads the cover, starts
 * playback and shows the dialog. Between onStart and onStop the dialog listens for app run status,
 * resetting the player in the background and destroying it on stop.
 */
package com.zalnera.common.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zalnera.base.utils.AppRunStatusListenerDelegate
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.utils.video.VideoDownloader
import com.zentezo.hy.common.utils.video.PPVideoPlayDrag
import org.json.JSONObject

open class DraggedVideoDialog(context: Context) :
    Dialog(context, R.style.Dialog_upload), AppRunStatusListenerDelegate.OnRunStatusListener {

    /**
     * Null until show runs, so the drag, tap and background callbacks do nothing before that; each
     * show call replaces it with a new player.
     */
    var mVideoPlayer: PPVideoPlayDrag? = null

    /**
     * Set by show; a long press offers saving only once this is non-null.
     */
    var mVideoUrl: String? = null

    init {
        val ownerContext = context
        // setLayout runs from the constructor, so a subclass override executes before the
        // subclass's own property initializers; the inflated layout must contain fl_root as a
        // DragViewContainer.
        setLayout()
        findViewById<DragViewContainer>(R.id.fl_root).setOnDraggedDismissListener(object : DragViewContainer.OnDraggedContainerListener {
                override fun dismiss(view: View) {
                    MethodTracer.d(73647)
                    dismiss()
                    MethodTracer.e(73647)
                }

                override fun onDragged(fraction: Float) {
                    MethodTracer.d(73650)
                    mVideoPlayer?.let { mediaController ->
                        mediaController.playerView?.let {
                            // Fades the player as the drag progresses: a fraction of 0.25 gives
                            // alpha 0.75, and a full drag of 1 makes it transparent.
                            it.alpha = 1 - fraction
                        }
                    }
                    MethodTracer.e(73650)
                }

                override fun onTap() {
                    MethodTracer.d(73649)
                    mVideoPlayer?.let {
                        // The tap is recorded on the player first, then playback flips between
                        // pause and start according to the current playing state.
                        it.handleTap()
                        it.setTapped(true)
                        if (it.isPlaying) {
                            it.pause()
                        } else {
                            it.start()
                        }
                    }
                    MethodTracer.e(73649)
                }

                override fun onLongPress() {
                    MethodTracer.d(73648)
                    mVideoUrl?.let { url ->
                        val contentTxt =
                            ownerContext.resources.getString(R.string.common_str_save_video)
                        val confrimTxt = ownerContext.resources.getString(R.string.confirm)
                        // The prompt uses the constructor's context, and saving runs only if the
                        // user confirms.
                        CommonDialog.showDialogWithCancelable(
                                ownerContext,
                                contentTxt,
                                "",
                                confrimTxt,
                                Runnable {
                                    saveVideo(ownerContext, url)
                                },
                                true
                        ).show()
                    }
                    MethodTracer.e(73648)
                }

                private fun saveVideo(context: Context, url: String) {
                    MethodTracer.d(73651)
                    // The file name is guessed from the URL alone, with no content disposition or
                    // MIME type.
                    VideoDownloader.download(context, url, URLUtil.guessFileName(url, null, null))
                    // The download is already requested, so runCatching swallows any failure in
                    // building or sending the tracking event without affecting it.
                    runCatching {
                        SpiderLanvoTixManager.instance.trackEvent(
                            "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK",
                            JSONObject(
                                mapOf(
                                    "type" to "2"
                                )
                            ),
                            false
                        )
                    }
                    MethodTracer.e(73651)
                }

            })

    }

    open fun getVideoContainer(): FrameLayout {
        MethodTracer.d(70756)
        // apply here only closes the trace; a subclass overriding this decides where show attaches
        // the player.
        return findViewById<FrameLayout>(R.id.fl_video_container).apply {
            MethodTracer.e(70756)
        }
    }

    override fun onAppForeground() {

    }

    override fun onAppBackground() {
        MethodTracer.d(70762)
        // onAppForeground is empty, so playback reset here is not resumed when the app returns.
        mVideoPlayer?.reset()
        MethodTracer.e(70762)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.d(70754)
        super.onCreate(savedInstanceState)
        val window = window
        val lp = window?.attributes
        // Matching the parent on both axes makes the centered dialog fill the screen.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setGravity(Gravity.CENTER)
        window?.attributes = lp
        setCancelable(true)
        // Back cancels the dialog but outside touches do not; gesture dismissal goes through the
        // drag container instead.
        setCanceledOnTouchOutside(false)

        MethodTracer.e(70754)
    }

    override fun onStart() {
        MethodTracer.d(70760)
        super.onStart()
        AppRunStatusListenerDelegate.getInstance().addListener(this)
        MethodTracer.e(70760)
    }

    override fun onStop() {
        MethodTracer.d(70761)
        super.onStop()
        // The player is destroyed whenever the dialog stops, and the listener registered in
        // onStart is removed.
        mVideoPlayer?.onDestroy()
        AppRunStatusListenerDelegate.getInstance().removeListener(this)
        MethodTracer.e(70761)
    }

    open fun setLayout() {
        MethodTracer.d(70755)
        setContentView(R.layout.common_dialog_dragged_video)
        MethodTracer.e(70755)
    }

    /**
     * 播放视频
     * @param videoUrl 视频的链接
     * @param thumbUrl  封面链接
     * @param isLoop 播放完毕是否重复播放
     */
    fun show(
            videoUrl: String,
            thumbUrl: String?,
            isLoop : Boolean = true
    ): PPVideoPlayDrag? {
        MethodTracer.d(70757)
        mVideoUrl = videoUrl

        // The callback given to attachTo dismisses this dialog when the player invokes it.
        mVideoPlayer = PPVideoPlayDrag(context).apply {
            isLooping = isLoop
            attachTo(getVideoContainer()) {
                MethodTracer.d(83911)
                this@DraggedVideoDialog.dismiss()
                MethodTracer.e(83911)
            }

            setUp(videoUrl)
            // The cover loads only if the player exposes a cover view; thumbUrl may be null.
            coverView?.let {
                LZImageLoader.getInstance().displayImage(thumbUrl, it)
            }
            start()
        }
        // The dialog is shown after playback starts, and the player is returned so callers can
        // adjust it.
        show()
        MethodTracer.e(70757)
        return mVideoPlayer
    }

}
