/*
 * A full-screen overlay for writing a comment on a trend. It collects text, @-mentions and at most
 * one kind of attachment: a picked image or a dynamic emoji. bindCommentTarget stores the target
 * IDs and opens the view with the keyboard. The text, mention and attachment listeners set up in
 * init all call updateSendButtonEnabled to decide whether sending is allowed. submitComment
 * uploads an attached image first, then sendComment2 builds the request, and SendCommentCallback
 * reports the outcome, resets the form and passes the created comment to the callback set by
 * setCallBack.
 */
package com.zentezo.heiye.square.trend.detail.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailViewSendCommentBinding
import com.zentezo.heiye.square.trend.detail.lanvoTix.SquareTrendDetailLanvoTixService
import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.main.useCase.SquareTrendMainAtUserUseCase
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSendCommentSceneRequest
import com.zentezo.heiye.square.trend.publish.network.SquareTrendPublishNetworkService
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishSendCommentBizModel
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishAtUserItemBean
import com.zentezo.heiye.square.trend.publish.useCase.SquareTrendPublishSelectMediaUseCase
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.heiye.square.trend.publish.util.TrendMentionFormatter
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.KeyboardUtils2 as KeyboardUtils
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadMultiObserver
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegateImpl
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout
import com.zentezo.spider.view.core.ext.isVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import app.text.JsonUtils2 as JsonUtils
import app.rome.upload.RomeUploadTaskFactory

class SquareTrendDetailSendCommentView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The trend, comment and target comment IDs are passed to the send request unchanged; they
     * keep 0 until bindCommentTarget sets them.
     */
    private var trendId: Long = 0

    private var commentId: Long = 0

    private var targetCommentId: Long= 0

    /**
     * Reply target user: its nickname picks the input hint, and when isFromSecondComment is true
     * it becomes a leading mention in the sent text.
     */
    private var userInfo: BasicUserInfo? = null

    private var isFromSecondComment: Boolean = false

    /**
     * Last keyboard height seen, used by updateImeHeight to skip repeated zero-height inset
     * passes.
     */
    private var imeHeight: Int = 0

    /**
     * Receives the created comment model after a successful send, or null if the response carried
     * none.
     */
    private var callBack: ((SquareTrendDetailCommentBizModel?) -> Unit)? = null
    /**
     * Set true by hideView and false by bindCommentTarget; it stops late picker results and inset
     * passes from changing a closed overlay.
     */
    private var isHidden: Boolean = false

    private var selectMediaUseCase: SquareTrendPublishSelectMediaUseCase? = null

    private var loadingDialog: SpiderDialogLoadingDialog? = null

    private var atUserUseCase: SquareTrendMainAtUserUseCase? = null

    /**
     * The JvmName keeps the property's generated getter from clashing on the JVM with the private
     * getNetworkService function declared below.
     */
    @get:JvmName("networkServiceLazy")
    private val networkService by lazy { SquareTrendPublishNetworkService() }

    /**
     * Inflating with this as parent attaches the layout straight into this ConstraintLayout.
     */
    private val binding: SquareTrendDetailViewSendCommentBinding =
        SquareTrendDetailViewSendCommentBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupEmojiLayout()

        val etContent = binding.etContent
        val atUserView = binding.atUserView
        // The use case watches the text field and the mention list, and runs the lambda whenever
        // mention state changes so the send button is re-evaluated.
        atUserUseCase =
            SquareTrendMainAtUserUseCase(etContent, atUserView) {
                updateSendButtonEnabled()
            }
        atUserUseCase?.attachTextWatchers()

        binding.root.setOnClickListener {
            // 占住区域，不让其他地方点击
        }
        binding.root.setBackgroundResource(R.color.standard_black_60)

        // Tapping the area above the composer closes it.
        binding.viewTop.setOnClickListener { hideView() }

        etContent.maxLength = 130

        // When a mention is deleted from the text, the matching user is unselected in the mention
        // list so both stay in sync.
        etContent.setOnMentionDeleteListener { user -> binding.atUserView.setSelectState(user.userID, false) }

        etContent.setOnMentionDeleteListener { user -> binding.atUserView.setSelectState(user.userID, false) }

        // Image picking is only allowed when nothing is attached or an image already is; the emoji
        // panel is closed before the picker opens.
        binding.iftvImage.click {
            checkMediaTypeAndRun(2) {
                binding.spiderDynamicEmojiLayout.setGone()
                SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                    selectMediaUseCaseOrCreate()?.showSelectMediaDialog(3, 1)
                }
            }
        }
        binding.iftvEmotion.click {
            checkMediaTypeAndRun(3) {
                // The emotion button toggles the emoji panel; opening waits for the keyboard
                // helper so the panel and the keyboard are not both shown.
                if (binding.spiderDynamicEmojiLayout.isVisible) {
                    binding.spiderDynamicEmojiLayout.setGone()
                } else {
                    SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                        binding.spiderDynamicEmojiLayout.setVisible()
                    }
                }
            }
        }

        binding.ivAtUser.setOnClickListener {
            // A second tap while a mention search is active closes the list instead of inserting
            // another "@".
            if (atUserUseCase?.isSearchActive() == true) {
                binding.atUserView.hide()
                return@setOnClickListener
            }
            val cursorPos = binding.etContent.selectionStart
            binding.etContent.text?.insert(cursorPos, "@")
            KeyboardUtils.showKeyboard(binding.etContent)
        }

        // Selecting a user first calls deleteLastAtMention, clears the list filter and then
        // inserts the mention; unselecting removes that user's mention text and resets the search
        // state.
        binding.atUserView.setOnItemClickListener { userItem, _ ->
            if (userItem.isSelected) {
                atUserUseCase?.deleteLastAtMention()
                updateSendButtonEnabled()
                binding.atUserView.fuzzySearch("")
                binding.etContent.insertMention(userItem.userId, userItem.name.orEmpty())
            } else {
                binding.etContent.removeMention(userItem.userId, true)
                atUserUseCase?.resetState()
            }
        }

        // Sending runs through the keyboard helper, so submitComment executes after its delay
        // rather than within the click.
        binding.tvSend.click { SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) { submitComment() } }
        // Removing the attachment may leave nothing to send, so the button is re-checked and the
        // keyboard is brought back.
        binding.commentImageView.setOnDeleteClickListener {
            updateSendButtonEnabled()
            SquareTrendPublishSoftKeyboardUtil.postDelayedAction(context) { KeyboardUtils.showKeyboard(binding.etContent) }
        }

        binding.atUserView.setExitCallback {
            binding.atUserView.fuzzySearch("")
            atUserUseCase?.resetState()
        }

        // 监听软键盘显示
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val keyboardOpen: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The bottom IME inset is the keyboard height in pixels, 0 when it is closed.
            val imeHeightTmp = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            updateImeHeight(keyboardOpen, imeHeightTmp)

            // The keyboard and the emoji panel are exclusive: when the keyboard opens on a visible
            // overlay, the panel is closed.
            if (keyboardOpen && !isHidden && binding.spiderDynamicEmojiLayout.isVisible) {
                binding.spiderDynamicEmojiLayout.setGone()
            }
            insets
        }
    }

    /**
     * Runs after a successful send: it clears the text, attachment and mention selection, disables
     * send and hides the overlay for the next bindCommentTarget.
     */
    private fun resetState() {
        trendId = 0
        commentId = 0
        userInfo = null
        binding.etContent.setText("")
        hideView()
        binding.commentImageView.clear()
        binding.tvSend.setEnabled(false)
        binding.atUserView.clearSelection()
    }

    /**
     * Opens the composer for a target; only trendID is required. With a null or empty nickname the
     * hint is the generic reply text, otherwise the hint names that user.
     */
    fun bindCommentTarget(
        trendID: Long,
        commentID: Long = 0,
        targetCommentID: Long = 0,
        userInfo: BasicUserInfo? = null,
        isFromSecondComment: Boolean = false
    ) {

        this.isHidden = false
        this.trendId = trendID
        this.commentId = commentID
        this.targetCommentId = targetCommentID
        this.userInfo = userInfo
        this.isFromSecondComment = isFromSecondComment
        this.setVisible()
        KeyboardUtils.showKeyboard(binding.etContent)
        val nickname = this.userInfo?.nickname
        binding.etContent.hint = if (nickname.isNullOrEmpty()) {
            getString(R.string.square_trend_detail_comment_reply)
        } else {
            R.string.square_trend_detail_comment_hint_mention.string(nickname)
        }
    }

    private fun getNetworkService(): SquareTrendPublishNetworkService {
        return networkService
    }

    /**
     * Creates the picker on first use. Its pathCallback binds only the first returned path, and it
     * ignores results that arrive after hideView or after the view left the window.
     */
    private fun selectMediaUseCaseOrCreate(): SquareTrendPublishSelectMediaUseCase? {
        if (selectMediaUseCase == null) {
            selectMediaUseCase = SquareTrendPublishSelectMediaUseCase(context).apply {
                pathCallback = {
                    if (!isHidden && isAttachedToWindow) {
                        binding.commentImageView.bindImageUrl(it.first())
                        updateSendButtonEnabled()
                        SquareTrendPublishSoftKeyboardUtil.postDelayedAction(this@SquareTrendDetailSendCommentView.context) {
                            KeyboardUtils.showKeyboard(binding.etContent)
                        }
                    }
                }
            }
        }
        return selectMediaUseCase
    }

    /**
     * Dismisses the dialog and releases the picker; nulling both fields lets a later attach build
     * fresh instances.
     */
    private fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        selectMediaUseCaseOrCreate()?.onDestroy()
        selectMediaUseCase = null
    }

    private fun hideLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Shows the loading dialog, then branches on the attachment's getCount value. With 2 the items
     * are uploaded and sendComment2 gets the uploaded paths. With 3 the extras are sent as emoji
     * icons, a null icon becoming "". With no attachment the text is sent alone, and a failed
     * upload toasts and hides the dialog.
     */
    fun submitComment() {
        showLoadingDialog(getString(R.string.square_trend_publish_main_send_comment_tips))
        val mediaResourceInfo = binding.commentImageView.mediaResourceInfo
        if (mediaResourceInfo != null) {
            when (mediaResourceInfo.getCount()) {
                2 -> {
                    uploadImages(mediaResourceInfo.getItems() as List<String>?) { isSuccess, uploadedPathList ->
                        if (isSuccess) {
                            sendComment2(imageList = uploadedPathList)
                        } else {
                            toastShort(R.string.square_trend_publish_main_upload_media_fail)
                            hideLoadingDialog()
                        }
                    }
                }

                3 -> {
                    sendComment2(dynamicEmojiList = mediaResourceInfo.getExtras()?.map { (it as DynamicEmojiInfo).resourceIcon ?: "" })
                }
            }
        } else {
            sendComment2()
        }
    }

    /**
     * Example: a 0 inset while the stored height is 0 returns early. Opening to 800 sets
     * bottomMargin 800 so the view sits above the keyboard. Closing with 0 then stores 0 and sets
     * the margin back to 0.
     */
    fun updateImeHeight(isKeyboardOpen: Boolean, imeHeight: Int) {
        if (imeHeight <= 0 && this.imeHeight <= 0) return
        this.imeHeight = imeHeight
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.bottomMargin = if (isKeyboardOpen) imeHeight else 0
            layoutParams = params
        }
    }

    fun setCallBack(callback: (SquareTrendDetailCommentBizModel?) -> Unit) {
        callBack = callback
    }

    /**
     * Nested class holding a reference to the view, through which it reaches the view's private
     * state and helpers when the request completes.
     */
    class SendCommentCallback(
        private val imageList: List<String>?,
        private val view: SquareTrendDetailSendCommentView,
        private val dynamicEmojiList: List<String>?,
        private val selectedUserList: List<SquareTrendPublishAtUserItemBean>,
    ) : CommonArchitectureNetworkCallbackContract<SquareTrendPublishSendCommentBizModel> {
        override fun onSuccess(result: SquareTrendPublishSendCommentBizModel?) {
            handleSendSuccess(result)
        }

        /**
         * On failure only the dialog is hidden; text and attachment stay so the user can send
         * again.
         */
        override fun onFailure(code: Int, message: String?) {
            view.hideLoadingDialog()
        }

        /**
         * Reports whether images, emojis and mentions were used, with comment ID 0 when the
         * response lacks one. It then hides the dialog and resets the form before invoking the
         * callback.
         */
        private fun handleSendSuccess(model: SquareTrendPublishSendCommentBizModel?) {
            SquareTrendDetailLanvoTixService.get().reportSendCommentResultBack(
                imageList?.isNotEmpty() == true,
                view.trendId,
                dynamicEmojiList?.isNotEmpty() == true,
                model?.commentDetail?.commentID ?: 0L,
                selectedUserList.isNotEmpty()
            )
            view.hideLoadingDialog()
            view.resetState()
            view.callBack?.invoke(model?.commentDetail)
        }
    }

    /**
     * One dialog instance is built lazily and reused; each call updates its text and shows it
     * again.
     */
    fun showLoadingDialog(content: String) {
        if (loadingDialog == null) {
            loadingDialog = SpiderDialogLoadingDialog(context).apply {
                setLoadingIcon(R.drawable.common_icon_loading)
            }
        }

        loadingDialog?.apply {
            setLoadingText(content)
            show()
        }
    }

    /**
     * Text counts only after trimming, so "   " alone leaves send disabled; any non-empty image
     * path or any emoji extra enables it.
     */
    fun updateSendButtonEnabled() {
        val hasText = binding.etContent.text?.trim()?.isNotEmpty() == true
        val mediaResourceInfo = binding.commentImageView.mediaResourceInfo
        val imagePath = mediaResourceInfo?.getItems()?.first() as String?
        val dynamicEmoji = mediaResourceInfo?.getExtras()?.first()

        binding.tvSend.setEnabled(hasText || imagePath?.isNotEmpty() == true || dynamicEmoji != null)
    }

    /**
     * An empty or null list fails at once with an empty result on the calling thread. Otherwise
     * onResult is posted through View.post, so the callback runs on the UI thread.
     */
    fun uploadImages(filePath: List<String>?, callback: (Boolean, List<String>) -> Unit) {
        if (filePath.isNullOrEmpty()) {
            callback(false, emptyList())
            SquareTrendDetailLogUtil.getCommentLogProvider().info(
                TAG,
                "uploadImage",
                "上传图片，图片路径为空"
            )
            return
        }

        val uploadConfig = BasicRomeUploadConfig.Builder()
            .withUploadScene(1)
            .withTargetDirectory(BasicRomeUploadDirectory.TREND_IMAGE)
            .build()

        RomeUploadTaskFactory.createMultiTask(filePath, uploadConfig)
            .startUpload(object : BasicRomeUploadMultiObserver {
                override fun onResult(isSuccess: Boolean, uploadedPath: MutableList<String>, errorMsg: Int) {
                    SquareTrendDetailLogUtil.getCommentLogProvider().info(
                        TAG,
                        "uploadImage",
                        "isSuccess = $isSuccess uploadedPath = ${JsonUtils.toJson(uploadedPath)} errorMsg = $errorMsg}"
                    )
                    post {
                        callback(isSuccess, uploadedPath)
                    }
                }
            })
    }

    companion object {
        const val TAG: String = "SquareTrendDetailSendCommentView"
    }

    /**
     * Builds mentions from the selected users. Example: a second-level reply to a user while the
     * text is "hi" sends formatMention(nickname) + "hi", with that user's mention added at index 0
     * so it comes before the typed mentions.
     */
    fun sendComment2(
        imageList: List<String>? = null,
        dynamicEmojiList: List<String>? = null
    ) {
        val content = binding.etContent.text?.toString().orEmpty()
        val selectedUserList = binding.atUserView.getSelectedUserList()
        var finalContent = content

        val mentionInfoList = mutableListOf<SquareTrendPublishMentionInfoBizModel>().apply {
            selectedUserList.forEach { userItem -> add(userItem.toMentionInfo()) }
        }

        if (isFromSecondComment && this.userInfo != null) {
            val formattedMention = TrendMentionFormatter.formatMention(this.userInfo!!.nickname)
            finalContent = formattedMention + content

            val mentionInfo = SquareTrendPublishMentionInfoBizModel()
            mentionInfo.sceneType = 2
            mentionInfo.userID = this.userInfo!!.userId
            mentionInfo.text = formattedMention
            // The rule is set to the same formatted text that was prefixed to the content.
            mentionInfo.rule = mentionInfo.text

            mentionInfoList.add(0, mentionInfo)
        }

        val bean = SquareTrendPublishSendCommentSceneRequest().createBean(
            trendID = this.trendId,
            commentID = this.commentId,
            targetCommentID = this.targetCommentId,
            contentTxt = finalContent,
            atInfoList = mentionInfoList,
            imageList = imageList,
            dynamicEmojiList = dynamicEmojiList,
        )
        getNetworkService().sendComment(
            bean,
            SendCommentCallback(imageList, this, dynamicEmojiList, selectedUserList)
        )
    }

    /**
     * Touches inside the text field or the @ button are not passed to handleOutsideTouch, so they
     * leave the mention list open. Every event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && isTouchInside(ev, binding.etContent)) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev != null && isTouchInside(ev, binding.ivAtUser)) {
            return super.dispatchTouchEvent(ev)
        }
        binding.atUserView.handleOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Leaving the window releases the dialog and the picker through onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    /**
     * isHidden is set first so pending picker results and inset callbacks see the overlay as
     * closed; the keyboard is hidden after the helper's delay.
     */
    fun hideView() {
        this.isHidden = true
        binding.spiderDynamicEmojiLayout.setGone()
        this.setGone()
        SquareTrendPublishSoftKeyboardUtil.postDelayedAction(context) { KeyboardUtils.hideKeyboard(binding.etContent, true) }
    }

    /**
     * Called at the start of init; it gives the emoji panel its fetch delegate and handles the
     * picked emoji.
     */
    fun setupEmojiLayout() {
        // 动态表情业务层实现
        binding.spiderDynamicEmojiLayout.bindDynamicEmojiFetchDelegate(
            DynamicEmojiFetchDelegateImpl()
        )
        // 设置动态表情布局状态监听
        binding.spiderDynamicEmojiLayout.setEmojiStateListener(object :
            SpiderDynamicEmojiLayout.EmojiStateListener {

            // Only a new selection is attached. The panel then closes and the keyboard returns so
            // typing can continue.
            override fun selectEmoji(
                emoji: DynamicEmojiInfo,
                groupId: Long,
                isSelectedNew: Boolean
            ) {
                // 动态表情item点击事件回调
                if (isSelectedNew) {
                    binding.commentImageView.bindEmoji(emoji)
                    updateSendButtonEnabled()
                    binding.spiderDynamicEmojiLayout.setGone()
                    KeyboardUtils.showKeyboard(binding.etContent)
                }
            }

            override fun selectEmojiGroup(currentGroup: DynamicEmojiGroupInfo) {
                // 动态表情group切换item点击事件回调
            }
        })
    }

    /**
     * Example: with nothing attached the value is 0 and the block runs. With an image attached
     * (2), tapping emotion (3) shows the "cannot select other type" toast instead.
     */
    fun checkMediaTypeAndRun(resourceType: Int, block: () -> Unit) {
        val imageAndEmoji = binding.commentImageView.mediaResourceInfo?.getCount() ?: 0
        if (imageAndEmoji == 0 || imageAndEmoji == resourceType) {
            block()
        } else {
            toastShort(R.string.square_trend_publish_main_cannot_select_other_type)
        }
    }

    /**
     * Compares the view's on-screen visible bounds with the event's raw screen coordinates,
     * truncated to whole pixels.
     */
    fun isTouchInside(event: MotionEvent, view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
}
