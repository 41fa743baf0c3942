/*
 * Runs the media slot of a trend publish form, which shows an add button, an image grid or a video
 * preview depending on a numeric resource type. A lazily created use case does the picking, and
 * its callbacks set the type, fill the matching child view and report operate code 1 with a
 * snapshot from getMediaData. Deleting every image, or the video, resets the type to 0 and reports
 * code 2. Dynamic emoji are kept by preview URL so that getMediaData can turn the shown previews
 * back into resource icons. Detaching from the window destroys the use case and clears the emoji
 * map and the listener, so the listener must be set again after the view is reattached.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.databinding.SquareTrendPublishViewSelectMediaDisplayBinding
import com.zentezo.heiye.square.trend.publish.uiState.SquareTrendPublishSelectMediaUiState
import com.zentezo.heiye.square.trend.publish.useCase.SquareTrendPublishSelectMediaUseCase
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible

/**
 * 选择媒体资源展示控件
 */
class SquareTrendPublishSelectMediaDisplayView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "SquareTrendPublishSelectMediaDisplayView"
    }

    /**
     * Inflated with this view as the parent, so the layout's children live inside this
     * ConstraintLayout.
     */
    private val binding = SquareTrendPublishViewSelectMediaDisplayBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    // 动态表情数据key为图片地址
    private val dynamicEmojiMap by lazy {
        mutableMapOf<String, DynamicEmojiInfo>()
    }

    /**
     * 0 shows only the add button, 2 is images, 3 is dynamic emoji and 4 is video. It changes only
     * through setResourceType.
     */
    var currentResourceType: Int = 0
        private set

    private var publishSelectMediaUseCase: SquareTrendPublishSelectMediaUseCase? = null

    private var operateListener: ((operate: Int, data: SquareTrendPublishSelectMediaUiState?) -> Unit)? =
        null

    init {
        // Makes the add button a square the size of one image-grid item, so it matches the grid's
        // cells.
        binding.addMediaView.apply {
            // 设置新的布局宽高
            val params = layoutParams
            params.width = SquareTrendPublishSelectImageDisplayView.mItemViewWidth
            params.height = SquareTrendPublishSelectImageDisplayView.mItemViewWidth
            layoutParams = params
        }
        binding.addMediaView.click {
            SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                val mediaData = getMediaData()
                val imgSize = mediaData?.imageList?.size ?: 0
                // Only type 2 fills imageList. For example, 3 picked images leave 6 slots, while
                // any other type counts 0 images and leaves 9.
                val remainingCount = 9 - imgSize
                getPublishSelectMediaUseCase()?.showSelectMediaDialog(
                    7,
                    remainingCount
                )
            }
        }

        // A partial delete keeps the current type and reports nothing. Only emptying the grid
        // falls back to the add button.
        binding.selectImageDisplayView.setOnDeleteClickListener { isDeleteAll, _, _ ->
            if (isDeleteAll) {
                resetResourceType()
                // After the reset the type is 0, so getMediaData returns null and the listener
                // receives code 2 with null data.
                operateListener?.invoke(2, getMediaData())
            }
        }
        binding.selectVideoDisplayView.setOnDeleteClickListener {
            resetResourceType()
            operateListener?.invoke(2, getMediaData())
        }
    }

    private fun getMDynamicEmojiMap(): MutableMap<String, DynamicEmojiInfo> {
        return dynamicEmojiMap
    }

    /**
     * Creates the use case and wires its callbacks on first use. After onDestroy sets the field to
     * null, the next call builds a new one.
     */
    private fun getPublishSelectMediaUseCase(): SquareTrendPublishSelectMediaUseCase? {
        if (publishSelectMediaUseCase == null) {
            publishSelectMediaUseCase = SquareTrendPublishSelectMediaUseCase(context).also { useCase ->
                useCase.pathCallback = { images ->
                    // 切换资源类型为图片
                    setResourceType(2)
                    binding.selectImageDisplayView.setImages(2, images)
                    operateListener?.invoke(1, getMediaData())
                }
                // Switches to video mode, binds the chosen video and reports it with code 1.
                useCase.videoCallback = { videoInfo ->
                    setResourceType(4)
                    binding.selectVideoDisplayView.bind(videoInfo)

                    operateListener?.invoke(1, getMediaData())
                }
            }
        }
        return publishSelectMediaUseCase
    }

    private fun resetResourceType() {
        setResourceType(0)
    }

    /**
     * The use case is destroyed before its reference is dropped, so any later access rebuilds it
     * with fresh callbacks.
     */
    private fun onDestroy() {
        getPublishSelectMediaUseCase()?.onDestroy() // 清理useCase资源
        publishSelectMediaUseCase = null // 清理引用
        getMDynamicEmojiMap().clear()
        operateListener = null
        resetResourceType()
    }

    /**
     * A null emoji or a blank preview URL is only logged. For a URL already in the map, the first
     * stored info is kept, but the grid is still set to that single preview.
     */
    fun addDynamicEmoji(emoji: DynamicEmojiInfo?) {
        val emojiUrl = emoji?.previewIcon ?: ""
        if (emoji != null && emojiUrl.isNotBlank()) {
            if (getMDynamicEmojiMap().containsKey(emojiUrl).not()) {
                getMDynamicEmojiMap()[emojiUrl] = emoji
            }
            setResourceType(3)
            binding.selectImageDisplayView.setImages(
                3,
                arrayListOf(emojiUrl)
            )
            operateListener?.invoke(1, getMediaData())
        } else {
            SquareTrendPublishLogUtil.getLogProvider()
                .logError(
                    TAG,
                    "addDynamicEmoji",
                    "动态表情数据异常"
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getPublishSelectMediaUseCase()?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Any type other than 2, 3 or 4, including 0, shows only the add button.
     */
    fun setResourceType(type: Int) {
        currentResourceType = type
        when (type) {
            2, 3 -> {
                binding.addMediaView.setGone()
                binding.selectImageDisplayView.setVisible()
                binding.selectVideoDisplayView.setGone()
            }

            4 -> {
                binding.addMediaView.setGone()
                binding.selectImageDisplayView.setGone()
                binding.selectVideoDisplayView.setVisible()
            }

            else -> {
                binding.addMediaView.setVisible()
                binding.selectImageDisplayView.setGone()
                binding.selectVideoDisplayView.setGone()
            }
        }
    }

    /**
     * Returns a snapshot of what is on screen, or null when no media type is active.
     */
    fun getMediaData(): SquareTrendPublishSelectMediaUiState? {
        val data = SquareTrendPublishSelectMediaUiState().apply {
            this.mediaType = currentResourceType
        }
        return when (currentResourceType) {
            2 -> {
                data.apply {
                    this.imageList = binding.selectImageDisplayView.getImageList()
                }
            }

            // An unmapped preview adds an empty string, so the list keeps one entry per shown
            // preview.
            3 -> {
                val list = arrayListOf<String>()
                binding.selectImageDisplayView.getImageList().forEach { previewIcon ->
                    val emoji = getMDynamicEmojiMap()[previewIcon]
                    val resourceIcon = emoji?.resourceIcon ?: ""
                    list.add(resourceIcon)
                }
                data.apply {
                    this.selectedMedia = list
                }
            }

            4 -> {
                data.apply {
                    this.videoInfo = binding.selectVideoDisplayView.videoInfo
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Uses the same remaining-count rule as the add button, but goes straight to the album without
     * the dialog or the keyboard step.
     */
    fun openMediaPicker() {
        val mediaData = getMediaData()
        val imgSize = mediaData?.imageList?.size ?: 0
        val remainingCount = 9 - imgSize
        getPublishSelectMediaUseCase()?.selectFromAlbum(context, remainingCount)
    }

    fun selectVideo() {
        getPublishSelectMediaUseCase()?.startVideoPick(context)
    }

    fun openMediaPreview() {
        getPublishSelectMediaUseCase()?.openMediaPreview(context, binding.selectImageDisplayView.getImageList())
    }

    /**
     * Tearing down here frees the use case and the listener whenever the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    fun setOperateListener(listener: ((operate: Int, data: SquareTrendPublishSelectMediaUiState?) -> Unit)?) {
        operateListener = listener
    }
}
