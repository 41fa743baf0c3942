/*
 * Shows one attachment for a comment, either a dynamic emoji or an image URL, as a thumbnail with
 * a delete button. The bind methods store the attachment in mediaResourceInfo with a type code in
 * count (3 for emoji, 2 for image), and renderImage then loads it and sizes the thumbnail by
 * orientation. Delete asks for confirmation before clearing the view and notifying the listener,
 * and tapping an image opens it in the picker's preview.
 */
package com.zentezo.heiye.square.trend.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailViewCommentImageBinding
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import app.ui.widget.ImagePickerHelper
import model.page.PageData

class SquareTrendDetailCommentImageView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Longest side of the thumbnail in pixels, converted once from 120 dp; the shorter side is
         * chosen per orientation.
         */
        private val IMAGE_SIZE = getDp(120)
    }

    val binding: SquareTrendDetailViewCommentImageBinding = SquareTrendDetailViewCommentImageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * 评论资源内容
     */
    var mediaResourceInfo: PageData? = null
        private set

    /**
     * Called after a confirmed delete, once the view is cleared; null until
     * setOnDeleteClickListener is called.
     */
    private var onDeleteClickListener: (() -> Unit)? = null

    init {
        binding.ivDelete.limitClick {
            // Nothing happens while empty; the stored count picks the dialog text, and on confirm
            // the view is cleared first, so the outside listener sees mediaResourceInfo as null.
            mediaResourceInfo?.let { params ->
                SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                    showDeleteDialog(params.count) {
                        clear()
                        onDeleteClickListener?.invoke()
                    }
                }
            }
        }
        binding.ivPhoto.limitClick {
            mediaResourceInfo?.let { emojiInfo ->
                if (emojiInfo.count == 2) {
                    SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                        ImagePickerHelper.getInstance()
                            .pickImagesFromList(
                                context,
                                FunctionConfig.Builder()
                                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                                    .setColumnCount(0)
                                    .build(),
                                emojiInfo.items
                                    ?.map { thumb ->
                                        BaseMedia().apply {
                                            // items holds the URL strings stored by bindImageUrl;
                                            // the same URL serves as both original and thumbnail
                                            // path.
                                            originPath = thumb as String
                                            thumbPath = originPath
                                        }
                                    }
                            )
                    }
                }
            }
        }
        // Starts the widget hidden with no attachment.
        clear()
    }

    private fun renderImage(iconUrl: String?) {
        // A null or empty URL hides both the photo and the delete button; clear relies on this to
        // hide the widget.
        if (iconUrl.isNullOrEmpty()) {
            binding.ivPhoto.setGone()
            binding.ivDelete.setGone()
        } else {
            binding.ivPhoto.setVisible()
            binding.ivDelete.setVisible()
            CommSvgaResEasyUtil.loadImageSized(
                context,
                binding.ivPhoto,
                iconUrl,
                IMAGE_SIZE,
                IMAGE_SIZE,
                object : CommSvgaResEasyUtil.ILoadCallback {
                    override fun onResult(isSuccess: Boolean, width: Int, height: Int) {
                        SquareTrendDetailLogUtil.getCommentLogProvider().log(
                            "SquareTrendDetailCommentImageView",
                            "renderView",
                            "isSuccess = $isSuccess, width = $width, height = $height"
                        )
                        // On a failed load or a zero size the previous layout size is kept.
                        // Example: a 400x300 image is wider than tall, so it gets 120 dp by 68 dp;
                        // 300x400 gets 90 dp by 120 dp; an equal-sided image gets 120 dp by 120
                        // dp.
                        if (isSuccess && width != 0 && height != 0) {
                            var measureWidthForEmjo = IMAGE_SIZE
                            var measureHeightForEmjo = IMAGE_SIZE
                            // 横向的
                            if (width > height) {
                                measureWidthForEmjo = IMAGE_SIZE
                                measureHeightForEmjo = getDp(68)
                            } else if (width < height) {
                                measureWidthForEmjo = getDp(90)
                                measureHeightForEmjo = IMAGE_SIZE
                            }
                            // The params are assigned back so the view is laid out again with the
                            // new size.
                            val layoutParams = binding.ivPhoto.layoutParams
                            layoutParams.width = measureWidthForEmjo
                            layoutParams.height = measureHeightForEmjo
                            binding.ivPhoto.layoutParams = layoutParams
                        }
                    }
                }
            )
        }
    }

    fun bindEmoji(dynamicEmojiInfo: DynamicEmojiInfo) {
        // Type code 3 marks an emoji; the emoji object goes into extras, and only its preview icon
        // is rendered.
        mediaResourceInfo = PageData().apply {
            count = 3
            extras = listOf(dynamicEmojiInfo)
        }
        renderImage(dynamicEmojiInfo.previewIcon)
    }

    fun bindImageUrl(imageURL: String) {
        // Type code 2 marks an image; the URL goes into items, where the photo tap reads it back.
        mediaResourceInfo = PageData().apply {
            count = 2
            items = listOf(imageURL)
        }
        renderImage(imageURL)
    }

    fun clear() {
        // Drops the attachment and hides both views without calling the delete listener.
        mediaResourceInfo = null
        renderImage(null)
    }

    // 展示删除提示
    fun showDeleteDialog(resourceType: Int, listener: (String) -> Unit) {
        // Code 3 gets the emotion wording and any other code the image wording; the dialog ignores
        // back and outside touches, and listener runs from the confirm button.
        val message = if (3 == resourceType) {
            getString(R.string.square_trend_publish_main_dialog_content_delete_emotion)
        } else {
            getString(R.string.square_trend_publish_main_dialog_content_delete_image)
        }
        // If the context is not an AppCompatActivity, no dialog appears and listener is never
        // called.
        val activity = this.context as? AppCompatActivity
        activity?.let {
            SpiderDialogConfirmDialogBuilder().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setMessage(message)
                setMessageGravity(Gravity.CENTER)
                setConfirmText(getString(R.string.confirm))
                setOnConfirm(listener)
            }.buildDialog().show(activity.supportFragmentManager, SpiderDialogUtil.formatNow())
        }
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        // Replaces any earlier listener; only one is kept.
        onDeleteClickListener = listener
    }
}
