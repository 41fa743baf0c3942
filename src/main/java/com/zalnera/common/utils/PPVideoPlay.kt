/*
 * Stacks three layers in the frame in the order they are added: the video at the bottom, the
 * thumbnail over it, and the close button on top. The thumbnail is hidden when the player reports
 * its first rendered frame. A tap anywhere on the frame toggles between play and pause. loadMedia
 * tracks whether the source last given to setUp has been prepared.
 */
package com.zalnera.common.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

/**
 * Full-size video player: a VideoView with a thumbnail shown until the first frame and a close
 * button at the top end.
 */
class PPVideoPlay(context: Context) : FrameLayout(context) {

    private val videoView = VideoView(context)
    private val thumbView = ImageView(context)
    private val closeView = ImageView(context)
    /**
     * Set by the prepared listener, and cleared by both setUp and onDestroy.
     */
    private var loadMedia = false

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        thumbView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(thumbView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        videoView.setOnPreparedListener { loadMedia = true }
        videoView.setOnInfoListener { _, what, _ ->
            if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                thumbView.visibility = View.GONE
            }
            false
        }
        setOnClickListener {
            if (videoView.isPlaying) videoView.pause() else videoView.start()
        }
    }

    fun getThumbView(): ImageView = thumbView

    fun setUp(url: String?) {
        loadMedia = false
        // A null or empty url keeps whatever path was set before, but loadMedia is still cleared.
        if (!url.isNullOrEmpty()) {
            videoView.setVideoPath(url)
        }
    }

    fun attachToContainer(container: ViewGroup, onClose: () -> Unit) {
        (parent as? ViewGroup)?.removeView(this)
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        closeView.setOnClickListener { onClose() }
    }

    fun start() {
        videoView.start()
    }

    fun isLoadMedia(): Boolean = loadMedia

    fun pause() {
        videoView.pause()
    }

    fun onDestroy() {
        videoView.stopPlayback()
        loadMedia = false
        (parent as? ViewGroup)?.removeView(this)
    }
}
