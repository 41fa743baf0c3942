/*
 * Shows a full-screen preview of one feed post's media, as either a swipeable image pager or a
 * looping video, along with the author header, the post text and, unless opened from a private
 * chat video, a like and reply bar. start mutes all remote audio through the live service before
 * launching. The activity then keeps remoteAudioMuted in step, unmuting on pause and destroy and
 * muting again whenever video playback resumes. Like clicks go to the view model, and its result
 * is posted as a trend update event and re-rendered from the local trend store. Video progress
 * flows from the player listener into the SeekBar and time labels, while SeekBar drags seek the
 * player and pause and resume around the touch; watched time is reported per play segment, from
 * resumeProgress to the SeekBar position at pause or end.
 */
package com.zentezo.heiye.square.trend.detail.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import app.common.AppContextHolder
import com.bumptech.glide.Priority
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailPreviewActivityBinding
import com.zentezo.heiye.square.trend.detail.mvvm.viewModel.SquareTrendDetailPreviewViewModel
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVideoInfoUiState
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLanvoTixUtil
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.event.SquareTrendMainTrendUpdateEvent
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.video.HYVideoPlayer
import com.zentezo.hy.common.video.listener.HYVideoPlayListener
import com.zentezo.hy.common.video.ui.widget.HYVideoPlayView
import com.zentezo.spider.ui.previewImage.bean.SpiderPreviewImageBean
import com.zentezo.spider.ui.previewImage.ui.widget.SpiderPreviewImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shape.ShapeUtils

/**
 * Each traced method opens with MethodTracer.i and closes with the matching o call, and every
 * early return below closes it first so the pairs stay balanced.
 */
class SquareTrendDetailPreviewActivity :
    CommonBaseViewModelActivity<SquareTrendDetailPreviewActivityBinding, SquareTrendDetailPreviewViewModel>() {

    companion object {

        /**
         * Key for the serialized card state; it is read by getBundleData and also written back in
         * onSaveInstanceState, so a restored screen finds the card under the same key.
         */
        const val KEY_SQUARE_TREED_FEED_DATA = "KEY_SQUARE_TREED_FEED_DATA"
        const val KEY_IMAGE_POSITION = "KEY_IMAGE_POSITION"

        /**
         * 预览入口来源
         */
        const val KEY_PREVIEW_SOURCE = "KEY_PREVIEW_SOURCE"

        /**
         * 默认，来源于广场动态
         */
        const val SOURCE_SQUARE_TREND = 0

        /**
         * 来源于私聊视频
         */
        const val SOURCE_PRIVACY_CHAT_VIDEO = 1

        const val TAG = "SquareTrendDetailPreviewActivity"

        /**
         * 启动界面的方法
         */
        fun start(
            context: Context,
            data: SquareTrendFeedCardItemUiState,
            position: Int = 0,
            source: Int = SOURCE_SQUARE_TREND,
        ) {
            MethodTracer.i(36118)
            // If the live service does not confirm muting remote audio, nothing is launched and
            // the caller gets no feedback.
            if (!ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(true)) {
                MethodTracer.o(36118)
                return
            }
            val intent = Intent(context, SquareTrendDetailPreviewActivity::class.java)
            intent.apply {
                putExtra(KEY_SQUARE_TREED_FEED_DATA, data)
                putExtra(KEY_IMAGE_POSITION, position)
                putExtra(KEY_PREVIEW_SOURCE, source)
                // Tells the new activity that remote audio is already muted, so
                // setRemoteAudioMuted does not skip the later unmute calls from onPause and
                // onDestroy.
                putExtra("KEY_REMOTE_AUDIO_MUTED", true)
            }
            context.startActivity(intent)
            MethodTracer.o(36118)
        }
    }

    /**
     * Built once on first access and reused as the play button background.
     */
    private val mVideoPlayButtonBackground: Drawable by lazy {
        MethodTracer.i(36132)
        MethodTracer.i(36131)
        val create = ShapeUtils.getShape(1)
            .solidColor(R.color.black_40)
            .build()
        MethodTracer.o(36131)
        MethodTracer.o(36132)
        return@lazy create
    }

    /**
     * The post shown on screen; it stays null when the extra is missing, and then header, media
     * and like rendering are all skipped.
     */
    private var cardState: SquareTrendFeedCardItemUiState? = null
    /**
     * Index of the image to open first; only the image path uses it.
     */
    private var imagePosition: Int = 0
    /**
     * Created at most once, in renderVideo, and only for video posts, so on image previews every
     * video helper does nothing.
     */
    private var videoPlayer: HYVideoPlayer? = null

    /**
     * 因 SeekBar 拖动而导致的暂停标记
     * 用于在拖动松手后判断是否需要自动恢复播放
     */
    private var pausedBySeek = false

    private var previewSource = SOURCE_SQUARE_TREND

    /**
     * 播放视频时是否已主动静音远端音频
     */
    private var remoteAudioMuted: Boolean = false

    /**
     * Needed so that onSquareTrendFeedCardItemViewExposeEvent receives trend update events.
     */
    override fun shouldRegisterEventBus(): Boolean = true

    override fun initView() {
        MethodTracer.i(36151)
        setupWindow()
        onInitView()
        initListener()
        MethodTracer.o(36151)
    }

    override fun initData() {
        MethodTracer.i(36153)
        // The result's isMyLike is passed as the effect flag, so the like animation path runs only
        // when the post ended up liked: liking gives true and unliking gives false.
        mViewModel.getSquareTrendLikeLiveData().observe(this) { result ->
            MethodTracer.i(36134)
            MethodTracer.i(36133)
            // Posts with source 7, the same value onSquareTrendFeedCardItemViewExposeEvent
            // ignores, so this screen does not render its own event a second time.
            cardState?.also {
                // 通知其他页面该动态的点赞数据已更新
                SquareTrendMainTrendUpdateEvent.post(it.trendID, 7)

                renderLikeReplyView(it.trendID, result.isMyLike)
            }
            MethodTracer.o(36133)
            MethodTracer.o(36134)
        }
        MethodTracer.o(36153)
    }

    private fun initListener() {
        MethodTracer.i(36163)
        mBinding.apply {
            iconBack.limitClick {
                MethodTracer.i(36121)
                MethodTracer.i(36120)
                finish()
                MethodTracer.o(36120)
                MethodTracer.o(36121)
            }

            // Any tap on the media area toggles video play; toggleVoicePlay does nothing when
            // there is no player, and on image previews the pager's item click closes the screen
            // instead.
            flMediaContainer.limitClick {
                MethodTracer.i(36123)
                MethodTracer.i(36122)
                toggleVoicePlay()
                MethodTracer.o(36122)
                MethodTracer.o(36123)
            }

            // The effect flag from the bar is forwarded both to the view model request and to the
            // report's action name; clicks are dropped when no card is loaded.
            likeReplyView.setOnLikeClickListener { isNeedPlayLikeEffect ->
                MethodTracer.i(36125)
                MethodTracer.i(36124)
                val value = cardState
                if (value != null) {
                    mViewModel.fetchSquareTrendLike(
                        value.trendID,
                        isNeedPlayLikeEffect,
                        value,
                    )
                    SquareTrendFeedLanvoTixService.get()
                        .reportTrendFeedCardLikeAppClick(
                            value.trendID,
                            SquareTrendFeedLanvoTixUtil.get()
                                .getLikeActionName(isNeedPlayLikeEffect),
                            "图片或视频预览页",
                            value.userInfo?.userInfo?.userId ?: 0L
                        )
                }
                MethodTracer.o(36124)
                MethodTracer.o(36125)
            }

            likeReplyView.setOnReplyClickListener {
                MethodTracer.i(36127)
                MethodTracer.i(36126)
                val value = cardState
                if (value != null) {
                    // Opens the full detail screen for the same post, passing the loaded card
                    // along with its id.
                    SquareTrendDetailActivity.start(
                        this@SquareTrendDetailPreviewActivity,
                        value.trendID,
                        true,
                        value
                    )
                }
                MethodTracer.o(36126)
                MethodTracer.o(36127)
            }

            sbPlayerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    MethodTracer.i(36128)
                    // Both user drags and the programmatic updates from onVideoPlayProcess arrive
                    // here; fromUser is only logged.
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        TAG,
                        "onProgressChanged - 1",
                        "progress = $progress, p2 = $fromUser"
                    )
                    videoPlayer?.apply {
                        // Seeks only when the new value differs from the player's progress, so a
                        // SeekBar update that carries the player's current position does not seek
                        // the player onto itself.
                        if (this.progress != progress) {
                            seek(progress.toFloat())
                            // Updates the label at once instead of waiting for the next progress
                            // callback.
                            tvCurrentTime.text = TimeFormatUtils2.formatDuration(progress.toLong())
                            SquareTrendDetailLogUtil.getDetailLogProvider().e(
                                TAG,
                                "onProgressChanged - 2",
                                "seek progress = $progress"
                            )
                        }
                    }
                    MethodTracer.o(36128)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    MethodTracer.i(36129)
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        TAG,
                        "onStartTrackingTouch",
                        "progress = ${seekBar?.progress}"
                    )
                    videoPlayer?.apply {
                        // Pauses only a playing video and records that the drag caused the pause,
                        // so a video the user had already paused stays paused after the drag ends.
                        if (isPlaying()) {
                            pausedBySeek = true
                            videoPause()
                        }
                    }
                    MethodTracer.o(36129)
                }


                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    MethodTracer.i(36130)
                    // Resumes only when onStartTrackingTouch paused the video, then clears the
                    // flag; videoResume also starts a new play segment at the dropped position.
                    if (pausedBySeek) {
                        pausedBySeek = false
                        videoResume()
                    }
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        TAG,
                        "onStopTrackingTouch",
                        "progress = ${seekBar?.progress}"
                    )
                    MethodTracer.o(36130)
                }
            })
        }
        MethodTracer.o(36163)
    }

    private fun renderLikeReplyView(
        trendId: Long,
        isNeedPlayLikeEffect: Boolean,
    ) {
        MethodTracer.i(36161)
        // Private chat video previews have no like or reply bar, so the bar is hidden and no
        // lookup is made.
        if (previewSource == SOURCE_PRIVACY_CHAT_VIDEO) {
            //没有点赞和回复入口
            mBinding.likeReplyView.setGone()
            MethodTracer.o(36161)
            return
        }
        val currentTrendId = cardState?.trendID
        // Drops updates for other posts, which matters because trend update events from any screen
        // reach this method.
        if (currentTrendId == null || trendId != currentTrendId) {
            MethodTracer.o(36161)
            return
        }
        // Reloads the post from local storage and copies isMyLike and likeCount onto cardState; if
        // the store returns null, the existing counts are shown unchanged.
        SquareTrendMainStorageProvider.get().getTrend(trendId) {
            MethodTracer.i(36138)
            MethodTracer.i(36137)
            if (it != null) {
                cardState?.apply {
                    isMyLike = it.isMyLike
                    likeCount = it.likeCount
                }
            }
            cardState?.apply {
                // With the effect, the counts are applied only when the bar's effect starts, so
                // the number changes together with the animation; without it they are applied at
                // once.
                if (isNeedPlayLikeEffect) {
                    mBinding.likeReplyView.setEffectStartListener {
                        MethodTracer.i(36136)
                        MethodTracer.i(36135)
                        mBinding.likeReplyView.updateCounts(
                            this.isMyLike,
                            this.likeCount,
                            this.replyCount,
                        )
                        MethodTracer.o(36135)
                        MethodTracer.o(36136)
                    }
                } else {
                    mBinding.likeReplyView.updateCounts(
                        this.isMyLike,
                        this.likeCount,
                        this.replyCount,
                    )
                }
            }
            MethodTracer.o(36137)
            MethodTracer.o(36138)
        }
        MethodTracer.o(36161)
    }

    private fun setupWindow() {
        MethodTracer.i(36164)
        with(window) {
            // The translucent flags are cleared because the status and navigation bar colors set
            // below only take effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and without those
            // flags.
            clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            // Lets content draw behind the status and navigation bars, which is why onInitView
            // offsets the header by the status bar height.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
            setNavigationBarColor(Color.BLACK)
            StatusBarUtils.setTranslucentStatusBar(this@SquareTrendDetailPreviewActivity, false)
        }
        MethodTracer.o(36164)
    }

    private fun onInitView() {
        MethodTracer.i(36162)
        (mBinding.llHead.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Pushes the header below the status bar plus 10dp, because the layout is drawn edge
            // to edge.
            topMargin =
                StatusBarUtils.getSystemStatusBarHeight(AppContextHolder.getContext()) + 10.getDp()
        }
        mBinding.iconPlayButton.setBackground(mVideoPlayButtonBackground)
        mBinding.likeReplyView.apply {
            setTextColor(R.color.white)
            setTextSize(14f)
            setNormalLikeIconRes(R.drawable.square_trend_feed_icon_white_un_like)
            setReplyIconRes(R.drawable.square_trend_feed_icon_white_reply)
        }
        //私聊视频预览不能点赞和评论
        if (previewSource == SOURCE_PRIVACY_CHAT_VIDEO) {
            mBinding.likeReplyView.setGone()
        }
        cardState?.apply {
            // The header is filled only when both the card and its nested user info are present.
            userInfo?.userInfo?.apply {
                GlideImageLoader.loadAvatarWithSize(
                    this@SquareTrendDetailPreviewActivity,
                    mBinding.ivPortrait,
                    avatarURL
                )
                mBinding.tvUserNickname.text = nickname
            }
        }
        cardState?.apply {
            mBinding.tvPublishTime.text =
                TimeFormatUtils2.formatPublishTime(this@SquareTrendDetailPreviewActivity, timestamp)
            mBinding.tvTrendContent.setContentData(
                SquareTrendFeedTrendContentExpandView.TrendContentBean(
                    "${contentTxt}",
                    "",
                    0.0,
                    atInfoList,
                )
            )
            // First render, without the like effect; for private chat sources it also hides the
            // bar.
            renderLikeReplyView(trendID, false)
            // Hidden by default and shown again only by the image path.
            mBinding.tvImageNumber.setGone()
            // Value 2 takes the image pager path, 4 takes the video path, and any other value
            // leaves the media area empty.
            when (this.resourceType) {
                2 -> {
                    renderPreviewImageView(
                        container = mBinding.flMediaContainer,
                        data = imageDynamicResourceList,
                        selectedPosition = imagePosition,
                    )
                }

                4 -> {
                    // Mutes remote audio before the video starts; when the screen was opened
                    // through start, the flag is already set and this repeats the mute.
                    setRemoteAudioMuted()
                    mBinding.ivVideoCover.setVisible()
                    // The cover loads at IMMEDIATE priority with the video's own width and height,
                    // or 0 for each when video info is missing.
                    GlideImageLoader.loadImageInternal(
                        this@SquareTrendDetailPreviewActivity,
                        videoInfo?.coverURL,
                        mBinding.ivVideoCover,
                        false,
                        videoInfo?.videoWidth ?: 0,
                        videoInfo?.videoHeight ?: 0,
                        priority = Priority.IMMEDIATE,
                    )
                    renderVideo(
                        container = mBinding.flMediaContainer,
                        data = videoInfo,
                    )
                }

                else -> Unit
            }
        }
        MethodTracer.o(36162)
    }

    override fun viewModelCreate(): SquareTrendDetailPreviewViewModel {
        MethodTracer.i(36174)
        MethodTracer.i(36155)
        val model = ViewModelProviders.of(this).get<SquareTrendDetailPreviewViewModel>(
            SquareTrendDetailPreviewViewModel::class.java
        )
        MethodTracer.o(36155)
        MethodTracer.o(36174)
        return model
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.i(36149)
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            // A missing or wrongly typed extra leaves cardState null.
            cardState =
                get(KEY_SQUARE_TREED_FEED_DATA) as? SquareTrendFeedCardItemUiState
            imagePosition = getInt(KEY_IMAGE_POSITION, 0)
            previewSource = getInt(KEY_PREVIEW_SOURCE, SOURCE_SQUARE_TREND)
            // Only a fresh launch can mark remote audio as muted; after a restore the flag starts
            // false, so unmute calls are skipped until this screen mutes again.
            remoteAudioMuted = (isRestore != true) && getBoolean("KEY_REMOTE_AUDIO_MUTED", false)
        }
        MethodTracer.o(36149)
    }

    override fun inflateBinding(): SquareTrendDetailPreviewActivityBinding {
        MethodTracer.i(36173)
        MethodTracer.i(36154)
        val inflated = SquareTrendDetailPreviewActivityBinding.inflate(layoutInflater)
        MethodTracer.o(36154)
        MethodTracer.o(36173)
        return inflated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(36152)
        super.onCreate(savedInstanceState)
        // The incoming screen has no enter animation and the previous screen fades out.
        overridePendingTransition(0, R.anim.base_fade_out)
        MethodTracer.o(36152)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(36150)
        super.onSaveInstanceState(outState)
        // Saved under the same keys that getBundleData reads.
        outState.putSerializable(KEY_SQUARE_TREED_FEED_DATA, cardState)
        outState.putInt(KEY_PREVIEW_SOURCE, previewSource)
        MethodTracer.o(36150)
    }

    override fun finish() {
        MethodTracer.i(36158)
        super.finish()
        // Applied after super.finish so this screen fades out with no enter animation for the
        // screen below.
        overridePendingTransition(0, R.anim.base_fade_out)
        MethodTracer.o(36158)
    }

    override fun onDestroy() {
        MethodTracer.i(36159)
        super.onDestroy()
        // Stops and releases the player, then gives up the mute this screen holds;
        // setRemoteAudioMuted skips the unmute if onPause already gave it up.
        videoPlayer?.stopPlay(true)
        videoPlayer?.release()
        setRemoteAudioMuted(false)
        MethodTracer.o(36159)
    }

    override fun onPause() {
        MethodTracer.i(36157)
        super.onPause()
        // Leaving the screen pauses playback and gives remote audio back, whether or not a video
        // was playing.
        videoPause()
        setRemoteAudioMuted(false)
        MethodTracer.o(36157)
    }

    override fun onResume() {
        MethodTracer.i(36156)
        super.onResume()
        // Resumes automatically unless the user paused by tapping or a drag paused the video;
        // videoResume also mutes remote audio again.
        if (!wasPlaying && !pausedBySeek) {
            videoResume()
        }
        MethodTracer.o(36156)
    }


    /**
     * 渲染图片预览
     */
    private fun renderPreviewImageView(
        container: FrameLayout,
        data: List<SquareTrendFeedNiceGridViewBean>,
        selectedPosition: Int = 0,
    ) {
        MethodTracer.i(36165)
        val previewImageView = SpiderPreviewImageView(this)
        // Tapping any image closes the preview.
        previewImageView.setItemClickCallback {
            MethodTracer.i(36142)
            MethodTracer.i(36141)
            finish()
            MethodTracer.o(36141)
            MethodTracer.o(36142)
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // Copies only the URL and override size into the pager's beans, keeping the input order so
        // selectedPosition indexes both lists.
        val list = mutableListOf<SpiderPreviewImageBean>()
        data.forEach {
            list.add(
                SpiderPreviewImageBean().apply {
                    imageURL = it.resourceURL
                    overrideWidth = it.overrideWidth
                    overrideHeight = it.overrideHeight
                }
            )
        }

        container.addView(previewImageView, layoutParams)
        // Image previews hide the video progress row and the play button and show the counter.
        mBinding.llVideoPlayProgress.setGone()
        mBinding.iconPlayButton.setGone()
        mBinding.tvImageNumber.setVisible()
        // The counter is one-based: opening at position 2 of 5 images formats the resource with 3
        // and 5.
        mBinding.tvImageNumber.text =
            string(R.string.square_trend_detail_preview_image_number, selectedPosition + 1, data.size)
        previewImageView.showImages(list, selectedPosition)
        // Keeps the counter in step with swipes, using the same one-based rule.
        previewImageView.setOnPageSelectedChangeListener {
            MethodTracer.i(36140)
            MethodTracer.i(36139)
            mBinding.tvImageNumber.text =
                string(R.string.square_trend_detail_preview_image_number, it + 1, data.size)
            MethodTracer.o(36139)
            MethodTracer.o(36140)
        }
        MethodTracer.o(36165)
    }

    private fun renderVideo(
        container: FrameLayout,
        data: SquareTrendFeedVideoInfoUiState?,
    ) {
        MethodTracer.i(36166)
        // Nothing is rendered when the card has no video info.
        data?.also {
            mBinding.llVideoPlayProgress.setVisible()

            //创建视频播放视图
            val hyVideoPlayView = HYVideoPlayView(this).apply {
                container.addView(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                )
            }
            // The player is created only once, loops its video and is attached to the play view
            // just added.
            if (videoPlayer == null) {
                videoPlayer = HYVideoPlayer(this, 1)
                    .apply {
                        attachPlayView(hyVideoPlayView)
                        setLoop(true)
                        setRenderMode(2)
                    }
            }

            // A null or empty URL skips startPlay, leaving only the cover and an empty player
            // view.
            val videoUrl = data.videoURL?.takeIf { it.isNotEmpty() }
            if (videoUrl != null) {
                videoPlayer?.startPlay(videoUrl)
            }
            videoPlayer?.setVideoPlayListener(object : HYVideoPlayListener {
                override fun onVideoPlayEvent(player: HYVideoPlayer?, event: Int, extra: Bundle?) {
                }

                // Progress and duration arrive in milliseconds, as the log labels say, and become
                // the SeekBar position and max, so SeekBar progress is also in milliseconds.
                override fun onVideoPlayProcess(progress: Int, duration: Int) {
                    MethodTracer.i(36143)
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        TAG,
                        "setPlayProgressListener",
                        "progressMs = $progress, durationMs = $duration"
                    )
                    mBinding.apply {
                        // Hides the play button on every progress tick, which covers playback that
                        // started without videoResume, such as the first startPlay.
                        iconPlayButton.setGone()
                        sbPlayerProgress.max = duration
                        sbPlayerProgress.progress = progress
                        tvCurrentTime.setVisible()
                        tvTotalTime.setVisible()
                        tvCurrentTime.text = TimeFormatUtils2.formatDuration(progress.toLong())
                        tvTotalTime.text = TimeFormatUtils2.formatDuration(duration.toLong())
                        llVideoPlayProgress.setVisible()
                    }
                    MethodTracer.o(36143)
                }

                override fun onVideoPlayEnd() {
                    MethodTracer.i(36144)
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        TAG,
                        "setPlayEndListener",
                        "播放结束"
                    )
                    // Reports the finished segment, then resets the segment start to 0 because the
                    // looping player starts over from the beginning.
                    reportVideoPlayResultBack()
                    resumeProgress = 0L
                    MethodTracer.o(36144)
                }
            })


        }
        MethodTracer.o(36166)
    }


    /**
     *  记录视频上一次播放的位置，用于播放结束后计算时长
     */
    private var resumeProgress = 0L

    /**
     * 上报视频播放时长
     */
    private fun reportVideoPlayResultBack() {
        MethodTracer.i(36172)
        // A missing card or missing video info skips the report.
        val feedCardItemUiState = cardState
        if (feedCardItemUiState == null) {
            MethodTracer.o(36172)
            return
        }
        var video = feedCardItemUiState.videoInfo
        if (video == null)  {
            MethodTracer.o(36172)
            return
        }
        // Segment length is the SeekBar position minus the segment start, in whole seconds: at
        // 12500 ms after resuming at 3000 ms it reports 9. A segment under one second, or a
        // position behind the start after a backward seek, reports nothing.
        val wantPlayedLength = mBinding.sbPlayerProgress.progress - resumeProgress
        val totalLength = wantPlayedLength / 1000
        if (totalLength <= 0) {
            MethodTracer.o(36172)
            return
        }
        // 1 when the segment started at 0, and 2 otherwise.
        val playType =
            if (resumeProgress == 0L) 1 else 2
        SquareTrendFeedLanvoTixService.get().reportTrendFeedMediaPlayResultBack(
            cardState?.trendID ?: 0L,
            "视频",
            video.videoURL.toString(),
            totalLength,
            playType,
        )
        MethodTracer.o(36172)
    }

    /**
     * 是否由用户点击暂停
     */
    private var wasPlaying = false

    /**
     * 播放或者暂停语音
     */
    fun toggleVoicePlay() {
        MethodTracer.i(36167)
        // wasPlaying becomes true when this toggle pauses and false when it resumes; onResume
        // reads it so it does not restart a video the user stopped.
        videoPlayer?.apply {
            if (isPlaying()) {
                wasPlaying = true
                videoPause()
            } else {
                wasPlaying = false
                videoResume()
            }
        }
        MethodTracer.o(36167)
    }

    /**
     * 播放或者恢复语音
     */
    private fun videoResume() {
        MethodTracer.i(36168)
        videoPlayer?.apply {
            // A video that is already playing is left alone, so repeated calls neither mute again
            // nor move the segment start.
            if (isPlaying()) {
                MethodTracer.o(36168)
                return
            }
            resume()
            setRemoteAudioMuted()
            mBinding.iconPlayButton.setGone()
            // Starts a new reporting segment at the current SeekBar position.
            resumeProgress = mBinding.sbPlayerProgress.progress.toLong()
            mBinding.iconPlayButton.text = R.string.square_trend_icon_pause.getString()
        }
        MethodTracer.o(36168)
    }

    /**
     * 暂停播放
     */
    private fun videoPause() {
        MethodTracer.i(36169)
        videoPlayer?.apply {
            // A video that is already paused is left alone, so a second pause neither unmutes nor
            // reports twice.
            if (!isPlaying()) {
                MethodTracer.o(36169)
                return
            }
            pause()
            setRemoteAudioMuted(false)
            mBinding.iconPlayButton.setVisible()
            mBinding.iconPlayButton.text = R.string.square_trend_icon_play.getString()
            // Each pause reports the segment played since the last resume.
            reportVideoPlayResultBack()
        }
        MethodTracer.o(36169)
    }


    /**
     * Unmuting is skipped when this screen does not hold the mute, while a mute request is always
     * forwarded. The flag changes only when the live service reports success, so a failed call
     * leaves it as it was.
     */
    private fun setRemoteAudioMuted(muted: Boolean = true) {
        MethodTracer.i(36170)
        if (!muted && !remoteAudioMuted) {
            MethodTracer.o(36170)
            return
        }
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(muted)) {
            remoteAudioMuted = muted
        }
        MethodTracer.o(36170)
    }

    /**
     * 动态更新事件，刷新点赞和回复数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTrendFeedCardItemViewExposeEvent(event: SquareTrendMainTrendUpdateEvent) {
        MethodTracer.i(36160)
        // Events posted with source 7 come from this screen's own like result, which initData has
        // already rendered.
        if (event.source == 7) {
            MethodTracer.o(36160)
            return
        }
        // renderLikeReplyView ignores events for other posts.
        renderLikeReplyView(event.trendId, false)
        MethodTracer.o(36160)
    }
}
