/*
 * Shows one pinned chat message read-only: the sender's avatar and name, plus either the message's
 * image or its text, never both. newInstance packs the arguments into a Bundle, onBundleReady
 * copies them into fields, and onSaveInstanceState writes the same keys back. onCreateView calls
 * initView, which reads those fields, so onBundleReady must fill them before the view is built.
 * The image branch sizes the view from the aspect value, loads the image through Glide behind a
 * loading dialog, and enables a save button that writes the image to the gallery on an IO
 * coroutine.
 */
package com.zentezo.hy.live.component.roomChat.topComment.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isGifUrl
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.saveImageToGallery
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomChat.topComment.util.LiveRoomChatTopCommentLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatTopCommentFragmentDetailBinding
import app.common.AppContextHolder
import ui.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shape.ShapeUtils

/**
 * 用户置顶置顶消息详情页，该页面只做同屏消息查看不做编辑及删除操作
 */
class LiveRoomChatTopCommentDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(
            userName: String,
            avatar: String,
            image: String,
            aspect: Float,
            content: String
        ): LiveRoomChatTopCommentDetailFragment {
            // Created by reflection through the no-argument constructor; the state travels only in
            // the arguments Bundle.
            val fragment = LiveRoomChatTopCommentDetailFragment::class.java.newInstance()
            val bundle = Bundle()
            // These key strings must match the ones read in onBundleReady and written in
            // onSaveInstanceState, or the value falls back to its default.
            bundle.putString("KEY_TOP_COMMENT_TARGET_USER_NAME", userName)
            bundle.putString("KEY_TOP_COMMENT_TARGET_USER_AVATAR", avatar)
            bundle.putString("KEY_TOP_COMMENT_TARGET_IMAGE_URL", image)
            bundle.putString("KEY_TOP_COMMENT_TARGET_CONTENT", content)
            bundle.putFloat("KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT", aspect)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated once per fragment instance, on first access, with no parent container; every later
     * access returns the same views.
     */
    private val binding by lazy {
        LiveRoomChatTopCommentFragmentDetailBinding.inflate(LayoutInflater.from(getContext()))
    }
    private var userName = ""
    private var avatarUrl = ""
    private var content = ""
    private var imageUrl = ""
    /**
     * Acts as height divided by width in loadImageDetailInfo; 0 or less picks the fixed-height
     * CENTER_INSIDE layout.
     */
    private var imageAspect = 0f

    /**
     * A missing key yields an empty string or 0f, and an empty string later steers initView away
     * from that branch.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        userName = bundle.getString("KEY_TOP_COMMENT_TARGET_USER_NAME", "")
        avatarUrl = bundle.getString("KEY_TOP_COMMENT_TARGET_USER_AVATAR", "")
        content = bundle.getString("KEY_TOP_COMMENT_TARGET_CONTENT", "")
        imageUrl = bundle.getString("KEY_TOP_COMMENT_TARGET_IMAGE_URL", "")
        imageAspect = bundle.getFloat("KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT", 0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_TOP_COMMENT_TARGET_USER_NAME", userName)
        outState.putString("KEY_TOP_COMMENT_TARGET_USER_AVATAR", avatarUrl)
        outState.putString("KEY_TOP_COMMENT_TARGET_CONTENT", content)
        outState.putString("KEY_TOP_COMMENT_TARGET_IMAGE_URL", imageUrl)
        outState.putFloat("KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT", imageAspect)
    }

    private fun initView() {

        // The save controls start hidden; only loadImageDetailInfo shows them, so text-only
        // messages never offer saving.
        binding.saveIcon.setGone()
        binding.saveBlockView.setGone()

        // 保存背景
        binding.saveBlockView.background = ShapeUtils.getShape(1)
            .solid(R.color.standard_black_50)
            .stroke(1.dp, R.color.standard_white_20)
            .build()


        // 内容信息
        if (imageUrl.isNotEmpty()) {
            // A non-empty image URL wins over text, so content is ignored whenever an image is
            // present.
            loadImageDetailInfo()
        } else if (content.isNotEmpty()) {
            loadTextDetailInfo()
        } else {
            LiveRoomChatTopCommentLogUtil.logProvider().warn("LiveRoomChatTopCommentDetailFragment", "initView", "mImageUrl is empty, mContent is empty")
        }

        // 头像及昵称
        bindUserInfo()

        // 其他点击相应
        binding.blockView.limitClick {
            // Tapping this area closes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
        binding.detailImage.limitClick {
        }
    }

    private fun loadImageDetailInfo() {
        runCatching {
            val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())
            var screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getAppContext())

            binding.detailImage.setVisible()
            binding.content.setGone()

            (binding.avatar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Anchors the avatar above the image instead of above the text view.
                it.bottomToTop = binding.detailImage.id
            }

            // The image is taller than wide, so its height is fixed at half the screen width and
            // its width shrinks by the aspect; a 1080 px screen and aspect 2 give 540 × 270.
            if (imageAspect > 1) {
                (binding.detailImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val maxHeight = (screenWidth * 0.5f).toInt()
                    it.height = maxHeight
                    // Skips the division when the screen width comes back as 0.
                    if (maxHeight > 0) {
                        it.width = (maxHeight / imageAspect).toInt()
                    }
                }
                binding.detailImage.scaleType = ImageView.ScaleType.FIT_XY
            } else if ((imageAspect > 0f && imageAspect < 1f) || imageAspect == 1f) {
                (binding.detailImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Height is the aspect times the screen height, capped at half the screen
                    // width; aspect 0.5 on a 2400 × 1080 screen gives 1200, capped to 540.
                    val height = (imageAspect * screenHeight).toInt()
                    val maxHeight = (screenWidth * 0.5f).toInt()
                    it.height = if (height > maxHeight) {
                        maxHeight
                    } else {
                        height
                    }

                }
                binding.detailImage.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                (binding.detailImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Reached for aspect 0 or below, meaning unknown; the height is still fixed
                    // and the width is left as laid out.
                    it.height = (screenWidth * 0.5f).toInt()
                }
                binding.detailImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            context?.let { ctx ->
                val failure = runCatching {
                    // This dialog is closed on each path: right after a GIF request, in the
                    // non-GIF load callback, or after the fallback load.
                    showMessageDialog(string(R.string.loading), true, null)
                    if (binding.detailImage.layoutParams.width > 0) {
                        // Reuses screenHeight as the requested width: the laid-out width when
                        // positive (only the aspect > 1 branch sets one), otherwise the screen
                        // height.
                        screenHeight = binding.detailImage.layoutParams.width
                    }
                    val loadWidth = screenHeight
                    val loadHeight =
                        if (binding.detailImage.layoutParams.height > 0) binding.detailImage.layoutParams.height else screenWidth / 2
                    if (imageUrl.isGifUrl()) {
                        GlideImageLoader.loadImageSized(
                            ctx,
                            imageUrl,
                            binding.detailImage,
                            loadWidth,
                            loadHeight
                        )
                        // The GIF loader takes no callback, so the dialog closes as soon as the
                        // request is issued, not when the image arrives.
                        dismissDialog()
                    } else {
                        GlideImageLoader.loadImageWithListener(
                            binding.detailImage,
                            imageUrl,
                            loadWidth,
                            loadHeight,
                            callback = {
                                dismissDialog()
                            }
                        )
                    }
                }.exceptionOrNull()
                if (failure != null) {
                    LiveRoomChatTopCommentLogUtil.logProvider().error("LiveRoomChatTopCommentDetailFragment", "loadProgressive", failure.toString())
                    // When the sized load throws, this retries as a plain 200 dp square load.
                    GlideImageLoader.loadUrlWithSize(ctx, binding.detailImage, imageUrl, 200.dp, 200.dp)
                    dismissDialog()
                }
            }
            // Reached even after the fallback load, so saving is offered for whatever the view
            // ends up showing.
            binding.saveIcon.setVisible()
            binding.saveBlockView.setVisible()
            binding.saveIcon.limitClick {
                saveImage()
            }
        }.exceptionOrNull()?.let {
            LiveRoomChatTopCommentLogUtil.logProvider().error("LiveRoomChatTopCommentDetailFragment", "loadImageDetailInfo", it.toString())
        }
    }

    private fun loadTextDetailInfo() {
        runCatching {
            val width = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())
            binding.detailImage.setGone()
            binding.content.setVisible()

            (binding.avatar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomToTop = binding.content.id
            }

            // Placeholder text that the posted block below replaces with the real content.
            binding.content.text = com.zentezo.hy.basic.ext.getString(R.string.app_name)
            // Posted to the view's message queue, so line height and line count are read after the
            // current layout pass.
            binding.content.post {
                runCatching {
                    // Caps lines at 70% of the screen width divided by line height; 1080 px and 54
                    // px lines give 14 lines, and a zero line height gives 20.
                    val maxLines = if (binding.content.lineHeight > 0) {
                        ((width * 0.7f) / binding.content.lineHeight).toInt()
                    } else {
                        20
                    }
                    binding.content.maxLines = maxLines
                    binding.content.setText(content)
                    // A single line is centred; wrapped text is start-aligned.
                    if (binding.content.lineCount == 1) {
                        binding.content.gravity = Gravity.CENTER
                    } else {
                        binding.content.gravity = Gravity.START
                    }
                }.exceptionOrNull()?.let {
                    // On failure the full content is shown without the line cap or gravity change.
                    binding.content.text = content
                    LiveRoomChatTopCommentLogUtil.logProvider().error("LiveRoomChatTopCommentDetailFragment", "loadTextDetailInfo", it.toString())
                }
            }
        }.exceptionOrNull()?.let {
            // Same fallback for failures outside the posted block.
            binding.content.text = content
            LiveRoomChatTopCommentLogUtil.logProvider().error("LiveRoomChatTopCommentDetailFragment", "loadTextDetailInfo", it.toString())
        }
    }

    private fun bindUserInfo() {
        context?.let {
            // The name is shown with a trailing colon, ahead of the message.
            binding.userName.text = "$userName:"
            // The avatar loads at a fixed 36 dp square, and is skipped when the fragment has no
            // context.
            GlideImageLoader.loadUrlWithSize(
                it,
                binding.avatar,
                avatarUrl,
                36.dp,
                36.dp
            )
        }
    }

    private fun saveImage() {
        // Opens the dialog that dismissDialog closes once saving finishes.
        showMessage(com.zentezo.hy.basic.ext.getString(R.string.live_room_chat_top_comment_save_image))
        // Bound to the view lifecycle, so the save job is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Success means only that saveImageToGallery returned without throwing.
            val success = runCatching {
                binding.detailImage.saveImageToGallery()
                true
            }.exceptionOrNull() == null
            // The dialog and toast go back to the main thread.
            withContext(Dispatchers.Main) {
                dismissDialog()
                if (success) {
                    toastShort(R.string.live_room_chat_top_comment_save_success)
                } else {
                    toastShort(R.string.live_room_chat_top_comment_save_fail)
                }
            }
        }
    }
}
