/*
 * Shows one video in a player screen. The companion's launch and start put the video and thumbnail
 * addresses on an intent as the extras "url" and "thumbUrl", and onCreate reads them back.
 * onCreate builds a PPVideoPlay, loads the thumbnail when one was given, sets the url, attaches
 * the player to the container, and then starts playback in a posted task. onPause pauses the
 * player only when its media is loaded, and onDestroy passes the call on to the player.
 */
package com.zalnera.common.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.appmonitor.core.trace.page.lifecycle.BackPressTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.JvmStatic

class PPVideoPlayerActivity : BaseActivity() {

    private var videoPlayer: PPVideoPlay? = null
    private var url: String? = null
    private var thumbUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.d(93329)
        super.onCreate(savedInstanceState)
        // Both extras are null when the activity is started by an intent that lacks them.
        url = intent.getStringExtra("url")
        thumbUrl = intent.getStringExtra("thumbUrl")

        StatusBarUtils.setTranslucentStatusBar(this, false)
        setContentView(R.layout.common_activity_pp_video_player)

        // status_bar_height
        val statusBarHeight = try {
            // The status bar height is looked up by name. An id of 0 or any exception gives 0,
            // which leaves the container with no top margin.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        } catch (e: Exception) {
            0
        }

        // Pushes the container below the translucent status bar. For example, a 72px status bar
        // gives topMargin = 72.
        val params = findViewById<FrameLayout>(R.id.fl_video_container).layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight

        videoPlayer = PPVideoPlay(this)
        // A null or empty thumbUrl skips the image load.
        if (!thumbUrl.isNullOrEmpty()) {
            videoPlayer?.getThumbView()?.let {
                LZImageLoader.getInstance().displayImage(thumbUrl, it)
            }
        }
        videoPlayer?.setUp(url)
        // The player calls this lambda to close the screen, so the activity never finishes itself
        // here.
        videoPlayer?.attachToContainer(findViewById<FrameLayout>(R.id.fl_video_container)) {
            finish()
        }
        // Posting runs the start after the current main-thread message, so playback begins only
        // once onCreate has returned.
        findViewById<FrameLayout>(R.id.fl_video_container).post {
            startPlayer(this)
        }
        MethodTracer.e(93329)
    }

    companion object {

        /**
         * Does nothing if videoPlayer is still null.
         */
        private fun startPlayer(activity: PPVideoPlayerActivity) {
            MethodTracer.d(93332)
            activity.videoPlayer?.start()
            MethodTracer.e(93332)
        }
        @JvmStatic
        fun start(context: Context, url: String, thumbUrl: String) {
            MethodTracer.d(93333)
            launch(context, url, thumbUrl)
            MethodTracer.e(93333)
        }

        fun launch(
            context: Context,
            url: String,
            thumbUrl: String
        ) {
            MethodTracer.d(91407)
            val intent = Intent().apply {
                putExtra("url", url)
                putExtra("thumbUrl", thumbUrl)
                setClass(context, PPVideoPlayerActivity::class.java)
            }
            context.startActivity(intent)
            MethodTracer.e(91407)
        }
    }

    override fun onPause() {
        MethodTracer.d(93330)
        super.onPause()
        // Pauses only when isLoadMedia() returns true. A null player or one with no media loaded
        // is left alone.
        if (videoPlayer?.isLoadMedia() == true) {
            videoPlayer?.pause()
        }
        MethodTracer.e(93330)
    }

    override fun onDestroy() {
        MethodTracer.d(93331)
        super.onDestroy()
        videoPlayer?.onDestroy()
        MethodTracer.e(93331)
    }

    override fun onBackPressed() {
        MethodTracer.d(93334)
        // Default back handling runs first, and the tracker is told afterwards.
        super.onBackPressed()
        BackPressTracker.onBackPressed()
        MethodTracer.e(93334)
    }
}
