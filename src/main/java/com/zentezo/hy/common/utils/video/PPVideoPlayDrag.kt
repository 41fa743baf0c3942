package com.zentezo.hy.common.utils.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

/**
 * The player of the draggable video dialog: the video full-size in the dialog's container, its
 * cover shown until the first frame and again after a reset. Taps are handled by the dialog
 * (handleTap, setTapped, then pause or start); a tapped player is one the user paused or resumed.
 */
class PPVideoPlayDrag(context: Context) {

    private val videoView = VideoView(context)

    /** Shown over the video until it starts playing. */
    val coverView: ImageView? = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val root = FrameLayout(context).apply {
        addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(coverView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The view the video plays in (the dialog fades it while dragging). */
    val playerView: View?
        get() = videoView

    /** Whether the video starts over when it ends. */
    var isLooping = true

    /** Whether the user paused or resumed this player with a tap. */
    var isTapped = false
        private set

    private var onClose: (() -> Unit)? = null

    val isPlaying: Boolean
        get() = videoView.isPlaying

    init {
        videoView.setOnPreparedListener { player: MediaPlayer -> player.isLooping = isLooping }
        videoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                coverView?.visibility = View.GONE
            }
            false
        }
        videoView.setOnErrorListener { _, _, _ ->
            onClose?.invoke()
            true
        }
    }

    /** Puts the player into the container; onClose asks the owner to close (the video failed). */
    fun attachTo(container: ViewGroup, onClose: () -> Unit) {
        (root.parent as? ViewGroup)?.removeView(root)
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.onClose = onClose
    }

    /** A null or empty url leaves nothing to play. */
    fun setUp(url: String?) {
        if (!url.isNullOrEmpty()) {
            videoView.setVideoURI(Uri.parse(url))
        }
    }

    /** A tap on the video: the cover gives way to the video. */
    fun handleTap() {
        coverView?.visibility = View.GONE
    }

    fun setTapped(tapped: Boolean) {
        isTapped = tapped
    }

    fun start() {
        videoView.start()
    }

    fun pause() {
        videoView.pause()
    }

    /** Back to the start, paused, with the cover shown. */
    fun reset() {
        videoView.pause()
        videoView.seekTo(0)
        coverView?.visibility = View.VISIBLE
        isTapped = false
    }

    fun onDestroy() {
        videoView.stopPlayback()
        (root.parent as? ViewGroup)?.removeView(root)
        onClose = null
    }
}
