/*
 * Renders a private-chat video message as optional caption text plus a cover image with a play
 * icon, and routes taps to either the message's action or a video preview screen. bind stores the
 * message and sender details, which openVideoPreview later forwards unchanged. bindCover sizes the
 * cover from contentWidth, so contentWidth must be set before bind to get a fixed-size cover;
 * otherwise the cover falls back to an aspect-ratio constraint. Taps on the root run the action,
 * taps on the cover or play icon open the preview, and long presses go up to the parent.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Priority
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatVideoMessage
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewVideoMsgBinding

class SocialChatPrivacyChatVideoMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked on each handled tap: after the action for root taps, but before the preview for
     * cover and play-icon taps.
     */
    var clickBlock: (() -> Unit)? = null

    private val binding =
        SocialChatPrivacyChatViewVideoMsgBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Available width, in the same unit as 129.dp, read by calculateCoverSize; 0 or less switches
     * the cover to the aspect-ratio layout.
     */
    var contentWidth: Int = 0
    private var message: SocialChatPrivacyChatVideoMessage? = null
    private var avatar: String = ""
    private var senderName: String = ""
    private var sentTime: Long = 0L

    init {
        (binding.root.layoutParams as? LayoutParams)?.apply {
            height = LayoutParams.WRAP_CONTENT
        }
        binding.root.limitClick {
            openAction()
            clickBlock?.invoke()
        }

        // Long presses are forwarded to the parent view
        binding.root.setOnLongClickListener {
            CobraClickReport.startTrace(it)
            // Evaluates to false when there is no parent View, so the long press is then not
            // consumed.
            val result = (parent as? View)?.performLongClick() == true
            CobraClickReport.reportSafely(0)
            return@setOnLongClickListener result
        }

        binding.ivVideoCover.limitClick {
            clickBlock?.invoke()
            openVideoPreview()
        }

        binding.ivPlay.limitClick {
            clickBlock?.invoke()
            openVideoPreview()
        }
    }

    /**
     * The sender fields are kept only for openVideoPreview; a null avatar or name becomes an empty
     * string.
     */
    fun bind(data: SocialChatPrivacyChatVideoMessage?, avatar: String?, name: String?, sentTime: Long) {
        message = data
        this.avatar = avatar.orEmpty()
        this.senderName = name.orEmpty()
        this.sentTime = sentTime
        bindContent(data?.content)
        bindCover(data)
    }

    fun openVideoPreview() {
        // Does nothing until bind has received a non-null message.
        val data = message ?: return
        ModuleServiceUtil.SquareModuleService.squareModuleService.startPrivacyChatVideoPreview(
            context,
            data.videoURL,
            data.videoCoverURL,
            data.videoWidth,
            data.videoHeight,
            data.content,
            senderName,
            avatar,
            sentTime
        )
    }

    fun openAction() {
        message?.action.goAction(context)
    }

    fun bindContent(content: String?) {
        if (content.isNullOrBlank()) {
            binding.content.setGone()
        } else {
            binding.content.setVisible()
            binding.content.text = content
        }
    }

    fun bindCover(data: SocialChatPrivacyChatVideoMessage?) {
        // A blank cover URL hides both the cover and the play icon, so neither preview tap target
        // is shown.
        if (data == null || data.videoCoverURL.isBlank()) {
            binding.ivVideoCover.setGone()
            binding.ivPlay.setGone()
            return
        }

        binding.ivVideoCover.setVisible()
        binding.ivPlay.setVisible()
        setupCoverLayout(data)
        binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideImageLoader.loadImageInternal(
            context,
            data.videoCoverURL,
            binding.ivVideoCover,
            isPlainLoad = false,
            width = data.videoWidth,
            height = data.videoHeight,
            priority = Priority.IMMEDIATE
        )
    }

    private fun setupCoverLayout(data: SocialChatPrivacyChatVideoMessage) {
        val (targetWidth, targetHeight) = calculateCoverSize(data)
        // A null value skips every layout change, leaving the previous size in place.
        val lp = binding.ivVideoCover.layoutParams as ConstraintLayout.LayoutParams? ?: return

        lp.startToStart = LayoutParams.PARENT_ID
        // Cleared first so the fixed-size branch stays anchored to the start edge only; the ratio
        // branch sets it again.
        lp.endToEnd = LayoutParams.UNSET

        if (targetWidth > 0 && targetHeight > 0) {
            lp.width = targetWidth
            lp.height = targetHeight
            lp.dimensionRatio = null
        } else if (data.videoWidth > 0 && data.videoHeight > 0) {
            lp.endToEnd = LayoutParams.PARENT_ID
            lp.width = 0
            lp.height = 0
            lp.dimensionRatio = "H,${data.videoWidth}:${data.videoHeight}"
        }
        binding.ivVideoCover.layoutParams = lp
    }

    // Fits the cover to the content width, capping its height at 129dp; (0, 0) when no size is known
    fun calculateCoverSize(data: SocialChatPrivacyChatVideoMessage): Pair<Int, Int> {
        val maxSize = 129.dp
        val localContentWidth = contentWidth
        if (localContentWidth <= 0 || data.videoWidth <= 0 || data.videoHeight <= 0) {
            return 0 to 0
        }

        // Long math avoids Int overflow. Example with 129.dp = 387: width 600 and video 1920x1080
        // give 337, which fits, so the result is (600, 337). A 1080x1920 video gives 1066, which
        // is too tall, so the result is (387*1080/1920 = 217, 387).
        val scaledHeight = (localContentWidth.toLong() * data.videoHeight / data.videoWidth).toInt()
        return if (scaledHeight <= maxSize) {
            // coerceAtLeast(1) stops a very wide video from yielding height 0, which
            // setupCoverLayout would treat as an unknown size.
            localContentWidth to scaledHeight.coerceAtLeast(1)
        } else {
            val fitByHeightWidth = (maxSize.toLong() * data.videoWidth / data.videoHeight).toInt()
            fitByHeightWidth.coerceAtLeast(1) to maxSize
        }
    }
}
