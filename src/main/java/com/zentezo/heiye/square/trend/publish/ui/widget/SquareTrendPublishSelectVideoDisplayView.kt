/*
 * Shows a selected video's cover, plays the video when the cover is tapped, and asks for
 * confirmation before reporting a delete tap. `bind` stores the model and loads its cover; the
 * cover's click handler reads that stored model at tap time, so taps before `bind` do nothing.
 * `setOnDeleteClickListener` connects the delete icon to a confirm dialog that runs the caller's
 * callback only on confirm.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendPublishViewSelectVideoDisplayBinding
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.video.PPVideoPlayerActivity
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.hy.basic.ext.getDp

class SquareTrendPublishSelectVideoDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with `this` as parent adds the layout's views directly into this ConstraintLayout.
     */
    private val binding: SquareTrendPublishViewSelectVideoDisplayBinding =
        SquareTrendPublishViewSelectVideoDisplayBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Tapping the cover plays the selected video, if it has a URL
        binding.coverImage.click {
            videoInfo?.videoURL?.takeIf { it.isNotEmpty() }?.let { videoUrl ->
                PPVideoPlayerActivity.start(context, videoUrl, videoInfo?.coverURL ?: "")
            }
        }
    }

    /**
     * Changed only through `bind`; it stays null until `bind` runs, and `bind(null)` resets it.
     */
    var videoInfo: SquareTrendFeedVideoInfoBizModel? = null
        private set

    private fun showDeleteConfirm(listener: (String) -> Unit) {
        // Without an AppCompatActivity context there is no fragment manager, so no dialog appears
        // and the delete callback never runs.
        val activity = context as? AppCompatActivity ?: return
        SpiderDialogConfirmDialogBuilder().run {
            // Both flags together mean the dialog closes only through its own buttons.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setMessage(R.string.square_trend_publish_main_dialog_content_delete_video.getString())
            setMessageGravity(Gravity.CENTER)
            setConfirmText(R.string.confirm.getString())
            setOnConfirm(listener)
            buildDialog().show(
                activity.supportFragmentManager,
                SpiderDialogUtil.formatNow()
            )
        }
    }

    /**
     * A null bean clears `videoInfo` and passes an empty URL to the loader; the cover is requested
     * at 108×144 dp.
     */
    fun bind(bean: SquareTrendFeedVideoInfoBizModel?) {
        this.videoInfo = bean
        GlideImageLoader.loadUrlWithSize(
            context,
            binding.coverImage,
            bean?.coverURL ?: "",
            108.getDp(),
            144.getDp()
        )
    }

    /**
     * Each call replaces the previous handler on the delete icon; this view does not clear
     * `videoInfo` itself after a confirmed delete.
     */
    fun setOnDeleteClickListener(listener: () -> Unit) {
        binding.deleteImage.setOnClickListener {
            showDeleteConfirm {
                listener()
            }
        }
    }

    companion object
}
