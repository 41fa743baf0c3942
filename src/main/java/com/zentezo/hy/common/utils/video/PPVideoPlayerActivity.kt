/*
 * Full-screen video screen: start passes the video and thumbnail URLs as extras, and onCreate
 * reads them, builds a VideoPlayController, shows the thumbnail, sets up the URL and attaches the
 * player. Playback starts in a posted task, onPause pauses once media is loaded, and onDestroy
 * passes teardown to the controller.
 */
package com.zentezo.hy.common.utils.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.commonbusiness.databinding.CommonActivityPpVideoPlayerBinding
import com.dorvinia.cylavik.library.LZImageLoader

import kotlin.jvm.JvmStatic

class PPVideoPlayerActivity : BaseActivity() {

    private lateinit var mBinding: CommonActivityPpVideoPlayerBinding
    private var videoUrl: String? = null
    private var thumbUrl: String? = null
    private var player: VideoPlayController? = null

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, thumbUrl: String) {
            // The keys url and thumbUrl must match the ones onCreate reads.
            val intent = Intent()
            intent.putExtra("url", url)
            intent.putExtra("thumbUrl", thumbUrl)
            intent.setClass(context, PPVideoPlayerActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = intent.getStringExtra("url")
        thumbUrl = intent.getStringExtra("thumbUrl")
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        mBinding = CommonActivityPpVideoPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        val statusBarHeight = getStatusBarHeight()
        (mBinding.videoContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        player = VideoPlayController(this)
        if (!thumbUrl.isNullOrEmpty()) {
            player?.thumbView?.let { LZImageLoader.getInstance().displayImage(thumbUrl, it) }
        }
        player?.setUp(videoUrl)
        // The controller calls this callback to close the screen.
        player?.attachTo(mBinding.videoContainer) { finish() }
        // Starting is deferred to a later main-thread message, after onCreate has returned.
        mBinding.videoContainer.post { startPlayer(this) }
    }

    private fun startPlayer(activity: PPVideoPlayerActivity) {
        activity.player?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (player?.isLoadMedia() == true) {
            player?.pause()
        }
    }

}
