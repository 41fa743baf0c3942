/*
 * Runs the screen for writing and publishing a post. A post holds text of up to 140 characters, @
 * mentions, a topic, and at most one kind of media: images, dynamic emoji or a video. initView
 * wires the editor, the mention panel, the media buttons and the title bar button. That button
 * runs prePublishTrend, which uploads any images, video cover or video first and then calls
 * publishTrend to build the request for the view model. initData waits for the view model's
 * result, opens the detail page and finishes. The topic id moves through intent extras and saved
 * state under one key, "KEY_TOPIC_ID".
 */
package com.zentezo.heiye.square.trend.publish.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendPublishActivityMainBinding
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.heiye.square.trend.main.useCase.SquareTrendMainAtUserUseCase
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSceneRequest
import com.zentezo.heiye.square.trend.publish.lanvoTix.SquareTrendPublishLanvoTixService
import com.zentezo.heiye.square.trend.publish.mvvm.viewModel.SquareTrendPublishMainViewModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.hy.basic.listeners.SoftKeyBoardListener
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadMultiObserver
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver
import com.zentezo.hy.rome.upload.task.BasicRomeUploadSingleTask
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegateImpl
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout
import com.zentezo.spider.view.core.ext.isVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.utils.KeyboardUtils2 as KeyboardUtils
import app.text.JsonUtils2 as JsonUtils
import app.rome.upload.RomeUploadTaskFactory

/**
 * Description: 发布动态主页面
 */
class SquareTrendPublishMainActivity :
    CommonBaseViewModelActivity<SquareTrendPublishActivityMainBinding, SquareTrendPublishMainViewModel>() {

    /**
     * Created in initKeyBoardListener during initView, then released and set to null in onDestroy,
     * so it lives only as long as the page.
     */
    private var keyBoardListener: SoftKeyBoardListener? = null

    /**
     * 话题ID，用于从外部预设话题
     */
    private var topicId = 0L

    /**
     * @用户业务用例
     */
    private var atUserUseCase: SquareTrendMainAtUserUseCase? = null

    companion object {

        /**
         * Used as the log tag for every upload and publish log line in this class.
         */
        const val TAG = "SquareTrendPublishMainActivity"

        /**
         * 发布动态入口页面唤起
         * @param context Context?
         * @param topicID Long 话题ID，用于从外部预设话题
         */
        fun startActivity(context: Context?, topicID: Long = 0L) {
            // A null context is silently ignored and nothing is launched.
            if (context != null) {
                val intent = Intent(context, SquareTrendPublishMainActivity::class.java)
                // Application and Service contexts have no activity task to join, so NEW_TASK is
                // set for them; an activity context launches into its own task unchanged.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The same key is read back in getBundleData and written again in
                // onSaveInstanceState, so all three must stay in step.
                intent.putExtra("KEY_TOPIC_ID", topicID)
                context.startActivity(intent)
            }
        }
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        // A missing bundle, or a bundle without the key, leaves topicId at 0, which
        // topicChooseView receives as its initial topic.
        topicId = bundle?.getLong("KEY_TOPIC_ID") ?: 0L
    }

    /**
     * Called through inflateBinding so the base class can own mBinding.
     */
    fun createBinding(): SquareTrendPublishActivityMainBinding {
        return SquareTrendPublishActivityMainBinding.inflate(layoutInflater)
    }

    fun createViewModel(): SquareTrendPublishMainViewModel {
        // Scoped to this activity, so the same view model instance comes back across configuration
        // changes.
        return ViewModelProviders.of(this).get(SquareTrendPublishMainViewModel::class.java)
    }

    override fun initView() {
        // Reports the page view each time initView runs.
        SquareTrendPublishLanvoTixService.get().reportPublishPageAppViewScreen()
        mBinding.run {
            // The use case watches etContent and drives atUserView; its callback keeps the publish
            // button and the character counter current on every change it reports.
            atUserUseCase =
                SquareTrendMainAtUserUseCase(etContent, atUserView) {
                    setPublishButtonEnable()
                    refreshTextLength()
                }.apply { attachTextWatchers() }
            root.setOnClickListener { spiderDynamicEmojiLayout.setGone() }
            // Starts disabled; only setPublishButtonEnable turns it on, once there is non-blank
            // text or selected media.
            titleBarView.setRightButtonEnabled(false)
            titleBarView.setRightButtonClickListener {
                prePublishTrend()
            }
            // Shows the counter immediately (for example "0/140") before any text is typed.
            refreshTextLength()
            etContent.apply {
                // The 140 here must match the "/140" suffix written by refreshTextLength.
                setMaxLength(140)
                // When the user deletes a mention span from the text, that user is deselected in
                // the panel, so the text and the selection list agree.
                setOnMentionDeleteListener { mentionName ->
                    atUserView.setSelectState(mentionName.userID, false)
                }
            }
            topicChooseView.setTopicID(topicId)
            // Giving the bar a click listener makes it clickable, so taps on its empty area are
            // consumed there instead of reaching root's listener, which would hide the emoji
            // panel.
            clBottomOperationBar.setOnClickListener {}
            // A selected item first asks the use case to delete the last @ mention text and clears
            // the search filter, then inserts the real mention; the counter is refreshed after
            // each text change. Deselecting removes the mention from the text and resets the use
            // case.
            atUserView.setOnItemClickListener { adapterBean, _ ->
                if (adapterBean.isSelected) {
                    // 选中圈友
                    atUserUseCase?.deleteLastAtMention()
                    setPublishButtonEnable()
                    refreshTextLength()
                    mBinding.atUserView.fuzzySearch("")
                    etContent.insertMention(
                        adapterBean.userId, adapterBean.name ?: ""
                    )
                    refreshTextLength()
                } else {
                    // 取消选中圈友
                    etContent.removeMention(adapterBean.userId, true)
                    atUserUseCase?.resetState()
                }
            }

            initEmojiLayout()
            initKeyBoardListener()

            // Only allowed while no media type is set or images are already chosen. With 9 images
            // already, for example, the tap shows a toast instead of opening the picker.
            iftvImage.click {
                isNextSelectOtherResourceType(2) {
                    // 图片最多选择 9 张
                    val size = mBinding.selectMediaDisplayView.getMediaData()?.imageList?.size ?: 0
                    if (size >= 9) {
                        toastShort(R.string.square_trend_publish_main_cannot_select_more)
                    } else {
                        spiderDynamicEmojiLayout.setGone()
                        // The picker opens only after the keyboard helper's delayed callback, with
                        // the emoji panel already hidden.
                        SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(this@SquareTrendPublishMainActivity) {
                            selectMediaDisplayView.openMediaPicker()
                        }
                    }
                }
            }

            // Acts as a toggle: a visible panel is hidden, and a hidden one is shown only while
            // fewer than 9 emoji are selected.
            iftvEmotion.click {
                isNextSelectOtherResourceType(3) {
                    if (spiderDynamicEmojiLayout.isVisible) {
                        spiderDynamicEmojiLayout.setGone()
                    } else {
                        // 表情最多选择 9 个
                        val size = mBinding.selectMediaDisplayView.getMediaData()?.selectedMedia?.size ?: 0
                        // This limit counts selectedMedia, not imageList, so it is separate from
                        // the image limit above.
                        if (size >= 9) {
                            toastShort(R.string.square_trend_publish_main_cannot_select_more)
                        } else {
                            SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(this@SquareTrendPublishMainActivity) {
                                spiderDynamicEmojiLayout.setVisible()
                            }
                        }
                    }
                }
            }

            // Video has no count check here; it only closes the emoji panel and starts video
            // selection.
            iftvVideo.click {
                isNextSelectOtherResourceType(4) {
                    spiderDynamicEmojiLayout.setGone()
                    selectMediaDisplayView.selectVideo()
                }
            }

            ivAtUser.setOnClickListener {
                topicChooseView.dismissGuideBubble()
                // While a mention search is already in progress, the button just reopens the panel
                // instead of typing another "@".
                if (atUserUseCase?.isSearchActive() == true) {
                    mBinding.atUserView.show()
                    return@setOnClickListener
                }
                // 在光标处插入 @ 并弹出软键盘
                val selectionStart = etContent.selectionStart
                // Inserts at the cursor position; when text is null, nothing is inserted but the
                // keyboard is still shown.
                etContent.text?.insert(selectionStart, "@")
                KeyboardUtils.showKeyboard(etContent)
            }

            // Every media add or remove rechecks the button, so removing the last image with no
            // text disables it again.
            selectMediaDisplayView.setOperateListener { _, _ ->
                setPublishButtonEnable()
            }
            // When the panel exits, the filter and the use case state are cleared so the next "@"
            // starts fresh.
            atUserView.setExitCallback {
                mBinding.atUserView.fuzzySearch("")
                atUserUseCase?.resetState()
            }
        }
    }

    override fun initData() {
        mViewModel.mPublishTrendResultLiveData.observe(this, Observer {
            // Null results are ignored; a non-null one opens the new post's detail page and
            // finishes, so Back does not return to the composer.
            it ?: return@Observer
            SquareTrendDetailActivity.start(this, it.trendID)
            finish()
        })
    }

    /**
     * 初始化表情包布局
     */
    private fun initEmojiLayout() {
        mBinding.spiderDynamicEmojiLayout.bindDynamicEmojiFetchDelegate(DynamicEmojiFetchDelegateImpl())
        // The listener gets the binding, not the activity, so it can add emoji and close the panel
        // on its own.
        mBinding.spiderDynamicEmojiLayout.setEmojiStateListener(PublishEmojiStateListener(mBinding))
    }

    /**
     * 检查是否可以插入图片或者表情包或者视频
     *
     * @param resourceType Int
     * @param block Function0<Unit>
     */
    private fun isNextSelectOtherResourceType(
        resourceType: Int,
        block: () -> Unit,
    ) {
        // A current type of 0 lets any kind through; otherwise only the same kind is allowed.
        // Example: with images chosen (2), tapping video (4) shows the "other type" toast and
        // block never runs.
        val type = mBinding.selectMediaDisplayView.currentResourceType
        if (type != 0 && type != resourceType) {
            toastShort(R.string.square_trend_publish_main_cannot_select_other_type)
            return
        }
        block()
    }

    /**
     * 判断按压的点是否在指定的组件内
     */
    private fun isEventInside(event: MotionEvent, view: View): Boolean {
        val rect = Rect()
        // Compares the touch's raw coordinates with the view's global visible rect; a view with
        // nothing visible gives an empty rect that contains no point.
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * 初始化软键盘的监听
     */
    private fun initKeyBoardListener() {
        keyBoardListener = SoftKeyBoardListener(this)
        // Showing the keyboard always hides the emoji panel, so the two never share the bottom of
        // the screen; hiding the keyboard changes nothing.
        keyBoardListener?.setSoftKeyBoardListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                mBinding.spiderDynamicEmojiLayout.setGone()
            }

            override fun keyBoardHide(height: Int) {
            }
        })
    }

    /**
     * 表情包状态监听
     */
    private class PublishEmojiStateListener(
        private val binding: SquareTrendPublishActivityMainBinding,
    ) :
        SpiderDynamicEmojiLayout.EmojiStateListener {

        /**
         * Only full-view picks are added to the media area, and they also close the panel; other
         * picks are ignored here.
         */
        override fun selectEmoji(
            emoji: DynamicEmojiInfo,
            position: Long,
            isFullView: Boolean,
        ) {
            if (isFullView) {
                binding.selectMediaDisplayView.addDynamicEmoji(emoji)
                binding.spiderDynamicEmojiLayout.setGone()
            }
        }

        override fun selectEmojiGroup(groupInfo: DynamicEmojiGroupInfo) {
        }
    }

    /**
     * Touches inside the text box or the @ button skip the panel's outside-touch handling, so
     * tapping them does not count as leaving the mention panel. Every other touch goes to
     * handleOutsideTouch first; normal dispatch follows in all cases.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 校验动态文本框
        if (ev != null && isEventInside(ev, mBinding.etContent)) {
            return super.dispatchTouchEvent(ev)
        }
        // 校验@圈友按钮区域
        if (ev != null && isEventInside(ev, mBinding.ivAtUser)) {
            return super.dispatchTouchEvent(ev)
        }
        // 校验@圈友浮层
        mBinding.atUserView.handleOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, and the field is nulled so no stale listener is left.
        keyBoardListener?.release()
        keyBoardListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are forwarded to the media view, which handles the request codes itself.
        mBinding.selectMediaDisplayView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The dialog appears only after the keyboard helper's delayed callback.
        // super.onBackPressed runs only inside the confirm callback, so dismissing the dialog
        // keeps the page open.
        SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(this) {
            showSecondConfirmDialog {
                super.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the topic currently selected rather than the original topicId, so a restored page
        // keeps the user's choice; 0 when none is selected.
        outState.putLong(
            "KEY_TOPIC_ID",
            mBinding.topicChooseView.getSelectedBean()?.topicId ?: 0L
        )
    }

    /**
     * 更新综合动态发布的总字符数
     */
    private fun refreshTextLength() {
        // Example: 12 counted characters give "12/140"; the count comes from etContent's own
        // getTextLength.
        mBinding.fontTvTextLength.text =
            "${mBinding.etContent.getTextLength()}/140"
    }

    /**
     * 是否可以显示发布按钮点亮状态与触发 “发布”
     */
    private fun setPublishButtonEnable() {
        // Whitespace-only text such as "   " trims to length 0 and counts as blank; any non-null
        // media data enables the button by itself.
        val content = mBinding.etContent.text?.trim()
        val isNotBlankText = (content?.length ?: 0) > 0
        val isNotNullMediaData = mBinding.selectMediaDisplayView.getMediaData() != null
        mBinding.titleBarView.setRightButtonEnabled(isNotBlankText || isNotNullMediaData)
    }

    /**
     * 发布的前置工作资源上传
     */
    private fun prePublishTrend() {
        mBinding.run {
            val mediaData = selectMediaDisplayView.getMediaData()
            // Stays true only when there is no media, or when the video branch finds no videoInfo;
            // every upload branch clears it and publishes from its callback instead.
            var isPublishNow = true
            if (mediaData != null) {
                when (mediaData.mediaType) {
                    2 -> {
                        // The dialog is dismissed in the upload callback before publishing or
                        // showing the failure toast.
                        showProgressDialog(
                            getResString(R.string.square_trend_publish_main_uploading_image_tips),
                            true,
                            null
                        )
                        uploadImages(mediaData.imageList) { isUploadSuccess, uploadedPath ->
                            dismissProgressDialog()
                            if (isUploadSuccess) {
                                // 图片发布
                                publishTrend(imageList = uploadedPath)
                            } else {
                                toastShort(R.string.square_trend_publish_main_upload_media_fail)
                            }
                        }
                        isPublishNow = false
                    }

                    // Emoji need no upload and are published directly with the selected list.
                    3 -> {
                        // 表情发布
                        publishTrend(dynamicEmojiList = mediaData.selectedMedia)
                        isPublishNow = false
                    }

                    4 -> {
                        // 视频发布
                        val videoInfo = mediaData.videoInfo
                        // A video entry without info falls through to the text-only path below.
                        if (videoInfo == null) {
                            isPublishNow = true
                        } else {
                            showProgressDialog(
                                getResString(R.string.square_trend_publish_main_uploading_video_tips),
                                true,
                                null
                            )
                            val videoCover = videoInfo.coverURL ?: ""
                            // With no cover, only the video is uploaded. Otherwise the cover goes
                            // first, and the progress dialog stays up across both uploads until
                            // uploadVideo's result dismisses it.
                            if (videoCover.isEmpty()) {
                                uploadVideo(videoInfo)
                                isPublishNow = false
                            } else {
                                uploadImages(mutableListOf(videoCover)) { isUploadSuccess, uploadedPath ->
                                    if (isUploadSuccess) {
                                        // The uploaded cover path is set on a copy() of the info
                                        // rather than on videoInfo itself, and that copy is what
                                        // uploadVideo sends.
                                        videoInfo.copy().apply {
                                            coverURL = uploadedPath.first()
                                            uploadVideo(this)
                                        }
                                    } else {
                                        dismissProgressDialog()
                                        toastShort(R.string.square_trend_publish_main_upload_media_fail)
                                        SquareTrendPublishLogUtil.getLogProvider().info(
                                            TAG, "prePublishTrend",
                                            "TYPE_TXT_VIDEO uploadImage \u4e0a\u4f20\u89c6\u9891\u9996\u5e27\u56fe\u5931\u8d25"
                                        )
                                    }
                                }
                            }
                            isPublishNow = false
                        }
                    }

                    else -> isPublishNow = false
                }
            }
            // The text-only path publishes only non-empty text; with empty text the click does
            // nothing.
            if (isPublishNow) {
                // 纯文本发布
                if (!etContent.text.isNullOrEmpty() && etContent.text.toString().length > 0) {
                    publishTrend()
                }
            }
        }
    }

    /**
     * 发布综合动态
     * @param imageList 动态中图片列表，内容是上传至ROME的Path路径
     * @param dynamicEmojiList 动态中表情包列表
     * @param videoInfo 视频的相关信息
     */
    private fun publishTrend(
        imageList: List<String>? = null,
        dynamicEmojiList: List<String>? = null,
        videoInfo: SquareTrendFeedVideoInfoBizModel? = null,
    ) {
        // 动态文本内容
        val contentTrendInfo = mBinding.etContent.text?.toString() ?: ""
        // 提及圈友信息
        val contentMentionList = arrayListOf<SquareTrendPublishMentionInfoBizModel>()
        // Each user still selected in the panel at publish time becomes one mention entry.
        mBinding.atUserView.getSelectedUserList().iterator().forEach {
            contentMentionList.add(it.toMentionInfo())
        }
        // Text, mentions, at most one media list and the selected topic (0 when none) go into one
        // request bean.
        val bean = SquareTrendPublishSceneRequest().createBean(
            contentTrendInfo,
            contentMentionList,
            imageList,
            dynamicEmojiList,
            videoInfo,
            mBinding.topicChooseView.getSelectedBean()?.topicId ?: 0L
        )
        // The result arrives through mPublishTrendResultLiveData, which initData observes.
        mViewModel.publishTrend(bean)
    }

    /**
     * 上传图片至ROME
     * @param src List<String>?
     * @param callback Function2<Boolean, List<String>, Unit> 上传结果回调，true：成功；false：失败
     */
    private fun uploadImages(
        src: List<String>?,
        callback: (Boolean, List<String>) -> Unit,
    ) {
        // For a null or empty list, it only logs and returns without calling callback.
        if (src.isNullOrEmpty()) {
            SquareTrendPublishLogUtil.getLogProvider().info(TAG, "uploadImage", "\u4e0a\u4f20\u56fe\u7247\uff0c\u56fe\u7247\u8def\u5f84\u4e3a\u7a7a")
            return
        }
        val uploadConfig =
            BasicRomeUploadConfig.Builder().withUploadScene(1)
                .withTargetDirectory(BasicRomeUploadDirectory.TREND_IMAGE).build()
        // Uploads all paths as one multi-file task into the image directory; uploadedPath carries
        // the remote paths passed on to publishTrend.
        RomeUploadTaskFactory.createMultiTask(src, uploadConfig).startUpload(object : BasicRomeUploadMultiObserver {

            override fun onResult(
                isSuccess: Boolean,
                uploadedPath: MutableList<String>,
                errorCode: Int,
            ) {
                SquareTrendPublishLogUtil.getLogProvider()
                    .info(
                        TAG, "uploadImage",
                        "isSuccess = $isSuccess uploadedPath = ${
                            JsonUtils.toJson(uploadedPath)
                        } errorMsg = $errorCode" + "}"
                    )
                // When isNext() is false, the result is logged but callback is never invoked.
                if (!this@SquareTrendPublishMainActivity.isNext())
                    return
                // The callback touches views and dialogs, so it is moved onto the main thread.
                runOnUiThread {
                    callback.invoke(isSuccess, uploadedPath)
                }
            }

            // Progress is only logged; no UI shows it.
            override fun onProgress(
                doneCount: Int,
                successCount: Int,
                failureCount: Int,
                totalCount: Int,
            ) {
                super.onProgress(doneCount, successCount, failureCount, totalCount)
                SquareTrendPublishLogUtil.getLogProvider().info(
                    TAG, "uploadImage", "\u4e0a\u4f20\u8fdb\u5ea6: doneCount = $doneCount, successCount = $successCount," +
                        " failureCount = $failureCount, totalCount = $totalCount"
                )
            }
        })
    }

    /**
     * 上传视频至ROME
     * @param bean SquareTrendFeedVideoInfoBizModel?
     */
    private fun uploadVideo(bean: SquareTrendFeedVideoInfoBizModel?) {
        // A null bean or an empty videoURL logs and returns, leaving any progress dialog the
        // caller opened still showing.
        if (bean == null || bean.videoURL.isNullOrEmpty()) {
            SquareTrendPublishLogUtil.getLogProvider()
                .info(TAG, "uploadVideo", "\u4e0a\u4f20\u89c6\u9891\uff0c\u89c6\u9891\u8def\u5f84\u4e3a\u7a7a")
            return
        }
        val videoPath = bean.videoURL ?: ""
        val uploadConfig =
            BasicRomeUploadConfig.Builder().withUploadScene(1)
                .withTargetDirectory(BasicRomeUploadDirectory.TREND_VIDEO).build()
        // Uploads the single local video file into the video directory.
        RomeUploadTaskFactory.createSingleTask(videoPath, uploadConfig).startUpload(
            object : BasicRomeUploadSingleObserver {
                override fun onSingleTaskResult(isSuccess: Boolean, uploadedPath: String, errorMsg: String) {
                    SquareTrendPublishLogUtil.getLogProvider().info(
                        TAG, "uploadVideo",
                        "isSuccess = $isSuccess uploadedPath = $uploadedPath errorMsg = $errorMsg"
                    )
                    // The same isNext() check as in uploadImages: when it fails, the result is
                    // logged only.
                    if (!this@SquareTrendPublishMainActivity.isNext()) return
                    runOnUiThread {
                        // Closes the dialog opened in prePublishTrend, whether the cover upload
                        // ran first or not.
                        dismissProgressDialog()
                        if (isSuccess) {
                            // On success, a copy of the bean gets the uploaded video path and is
                            // published as the only media; images and emoji stay null.
                            bean.copy().apply {
                                videoURL = uploadedPath
                                publishTrend(videoInfo = this)
                            }
                        } else {
                            toastShort(R.string.square_trend_publish_main_upload_media_fail)
                            SquareTrendPublishLogUtil.getLogProvider().info(
                                TAG, "prePublishTrend",
                                "TYPE_TXT_VIDEO uploadVideo \u4e0a\u4f20\u89c6\u9891\u5931\u8d25"
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * 向用户确定是否退出发布综合动态的页面
     * @param callback 用户确认退出时的回调
     */
    private fun showSecondConfirmDialog(callback: ((dialog: String) -> Unit)?) {
        // Uses untrimmed text, so whitespace-only content still triggers the dialog.
        val content = mBinding.etContent.text?.toString()
        val mediaData = mBinding.selectMediaDisplayView.getMediaData()
        // With no text and no media, the callback runs at once with an empty string and no dialog
        // is shown.
        if (content.isNullOrEmpty() && mediaData == null) {
            // “动态内容”与“媒体信息”都为空时，直接退出
            callback?.invoke("")
        } else {
            SpiderDialogConfirmDialogBuilder().apply {
                // Tapping outside or pressing Back cannot dismiss the dialog; only its buttons
                // close it. Confirm runs callback, or a no-op when callback is null.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setMessage(getResString(R.string.square_trend_publish_main_dialog_content_delete_content))
                setMessageGravity(Gravity.CENTER)
                setConfirmText(getResString(R.string.confirm))
                setOnConfirm(callback ?: {})
            }
                .buildDialog()
                .show(supportFragmentManager, SpiderDialogUtil.formatNow())
        }
    }

    /**
     * Base-class hook that supplies mBinding through createBinding.
     */
    override fun inflateBinding(): SquareTrendPublishActivityMainBinding {
        return createBinding()
    }

    /**
     * Base-class hook that supplies mViewModel through createViewModel.
     */
    override fun viewModelCreate(): BaseV2ViewModel {
        return createViewModel()
    }
}
