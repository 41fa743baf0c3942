/*
 * Shows a full-screen dialog that plays one video inside a draggable container. Dragging fades the
 * player, and a drag that reaches dismissal closes the dialog. A tap toggles play and pause. A
 * long press offers to save the video, which downloads the file and records a tracking event.
 * Callers use show(videoUrl, thumbUrl), which builds the player, attaches it to the container,
 * starts playback and then shows the dialog. While the dialog is started it listens for the app
 * moving to the background and resets the player; onStop destroys the player and stops listening.
 */
package com.zentezo.hy.common.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.utils.video.PPVideoPlayDrag
import com.zentezo.hy.common.utils.video.VideoDownloader
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.LZImageLoader
import org.json.JSONObject

/**
 * Open for subclasses. setLayout runs from init, so an override executes before the subclass's own
 * properties are initialised.
 */
open class DraggedVideoDialog(context: Context) : Dialog(context,
        R.style.Dialog_upload), AppRunStatusListenerDelegate.OnRunStatusListener {

    /**
     * Stays null until show is called; each call to show replaces it with a new player.
     */
    protected var mVideoPlayDrag: PPVideoPlayDrag? = null
    protected var mVideoUrl: String? = null

    init {
        // The content view must be set before the lookup below, and the layout must contain a
        // DragViewContainer with the id fl_root.
        setLayout()
        findViewById<DragViewContainer>(R.id.fl_root)
                .setOnDraggedDismissListener(object : DragViewContainer.OnDraggedContainerListener {
                    override fun onDragged(percent: Float) {
                        MethodTracer.d(83447)
                        // Fades the player in step with the drag: percent 0.25 gives alpha 0.75,
                        // and percent 1 makes it fully transparent.
                        mVideoPlayDrag?.playerView?.alpha = 1 - percent
                        MethodTracer.e(83447)
                    }

                    override fun dismiss(v: View) {
                        MethodTracer.d(83444)
                        this@DraggedVideoDialog.dismiss()
                        MethodTracer.e(83444)
                    }

                    override fun onTap() {
                        MethodTracer.d(83446)
                        // handleTap and setTapped run before isPlaying is read, so the toggle uses
                        // the player's state after those calls.
                        mVideoPlayDrag?.let { drag -> drag.apply {
                            handleTap()
                            setTapped(true)
                            if (isPlaying) {
                                pause()
                            } else {
                                start()
                            }
                        } }

                        MethodTracer.e(83446)
                    }

                    override fun onLongPress() {
                        MethodTracer.d(83445)

                        // Does nothing unless show has set a URL and the top activity is a
                        // FragmentActivity that is neither finishing nor destroyed.
                        mVideoUrl?.let {
                            ActivityStack.getInstance().getTopActivity()?.let { activity ->
                                if (activity is FragmentActivity
                                        && !activity.isFinishing
                                        && !activity.isDestroyed) {
                                    CommonDialog.createConfirmDialog(context,
                                            context.resources.getString(R.string.common_str_save_video),
                                            "",
                                            context.resources.getString(R.string.confirm),
                                            {
                                                saveVideo(context, it)
                                            },
                                            true)
                                            .show(activity.supportFragmentManager,
                                                    SpiderDialogUtil.formatNow())
                                }
                            }
                        }

                        MethodTracer.e(83445)
                    }


                    // The file name is guessed from the URL alone, with no content disposition or
                    // MIME type. The download starts before tracking, and runCatching keeps any
                    // tracking failure from escaping this method.
                    private fun saveVideo(context: Context, url: String) {
                        MethodTracer.d(83448)
                        val filename = URLUtil.guessFileName(url, null, null)
                        VideoDownloader.download(context, url, filename)
                        val map = mapOf("type" to "2")
                        runCatching {
                            SpiderLanvoTixManager.instance.trackEvent(
                                    "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK", JSONObject(map), false)
                        }
                        MethodTracer.e(83448)
                    }
                })
    }

    /**
     * Runs from init; subclasses override it to supply a different layout, which must still
     * contain fl_root.
     */
    open fun setLayout() {
        MethodTracer.d(85146)
        setContentView(R.layout.common_dialog_dragged_video)
        MethodTracer.e(85146)
    }

    /**
     * Override together with setLayout when the layout places the video container under another
     * id.
     */
    open fun videoContainer(): FrameLayout {
        MethodTracer.d(85147)
        val layout = findViewById<FrameLayout>(R.id.fl_video_container)
        MethodTracer.e(85147)
        return layout
    }

    override fun onAppBackground() {
        MethodTracer.d(85152)
        // Resets the player whenever the app goes to the background while the dialog is started.
        mVideoPlayDrag?.reset()
        MethodTracer.e(85152)
    }

    override fun onAppForeground() {
        // 这种不能持续播放
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.d(85145)
        super.onCreate(savedInstanceState)
        // Stretches the window to fill the screen, centres it, and writes the attributes back so
        // the window applies them.
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            window?.setGravity(Gravity.CENTER)
            window?.attributes = this
        }
        // The back key closes the dialog, but touches outside it do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        MethodTracer.e(85145)
    }

    override fun onStart() {
        MethodTracer.d(85150)
        super.onStart()
        // Registered only while the dialog is started; onStop removes the same listener.
        AppRunStatusListenerDelegate.instance.addRunStatusListener(this)
        MethodTracer.e(85150)
    }

    override fun onStop() {
        MethodTracer.d(85151)
        super.onStop()
        // The player is destroyed when the dialog stops and is not reused; a later show call
        // builds a new one.
        mVideoPlayDrag?.onDestroy()
        AppRunStatusListenerDelegate.instance.removeRunStatusListener(this)
        MethodTracer.e(85151)
    }

    /**
     * The order matters: the URL is stored for long press, the player is attached with a callback
     * that dismisses the dialog, the cover gets the thumbnail, playback starts, and only then is
     * the dialog shown. The player is returned so the caller can keep a reference to it.
     */
    fun show(videoUrl: String, thumbUrl: String?, isLoop: Boolean = true): PPVideoPlayDrag? {
        MethodTracer.d(85148)
        mVideoUrl = videoUrl
        mVideoPlayDrag = PPVideoPlayDrag(context).apply {
            isLooping = isLoop
            attachTo(videoContainer()) {
                dismiss()
            }
            setUp(videoUrl)
            coverView?.let { LZImageLoader.getInstance().displayImage(thumbUrl, it) }
            start()
        }
        show()
        MethodTracer.e(85148)
        return mVideoPlayDrag
    }
}
