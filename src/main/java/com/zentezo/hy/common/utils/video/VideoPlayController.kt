package com.zentezo.hy.common.utils.video

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

/**
 * Plays one video full-size in a container: the thumbnail covers the video until playback starts,
 * and a tap on the video asks for closing.
 */
class VideoPlayController(context: Context) {

    private val videoView = VideoView(context)

    /** Shown over the video until it starts playing. */
    val thumbView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val root = FrameLayout(context).apply {
        addView(
            videoView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        addView(
            thumbView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private var loaded = false

    init {
        videoView.setOnPreparedListener { loaded = true }
        videoView.setOnInfoListener { _, what, _ ->
            if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                thumbView.visibility = View.GONE
            }
            false
        }
    }

    /** A null or empty url leaves nothing to play. */
    fun setUp(url: String?) {
        loaded = false
        if (!url.isNullOrEmpty()) {
            videoView.setVideoURI(Uri.parse(url))
        }
    }

    fun attachTo(container: ViewGroup, onClose: () -> Unit) {
        (root.parent as? ViewGroup)?.removeView(root)
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.setOnClickListener { onClose.invoke() }
    }

    fun start() {
        videoView.start()
    }

    fun pause() {
        videoView.pause()
    }

    /** Whether the media has been prepared and can be paused or resumed. */
    fun isLoadMedia(): Boolean = loaded

    fun onDestroy() {
        videoView.stopPlayback()
        (root.parent as? ViewGroup)?.removeView(root)
    }
}
