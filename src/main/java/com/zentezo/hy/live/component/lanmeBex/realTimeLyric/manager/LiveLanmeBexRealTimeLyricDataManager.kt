/*
 * Holds one shared real-time lyric state for the live room: the current lyric bean, its playback
 * progress and whether the lyric view should be visible. It publishes these through shared flows
 * that views collect. Lyrics arrive from RTC callbacks in onLIEReceiverLyrics, as full or
 * single-line text, and from server pushes in handlePushData; both paths can call
 * requestFullLyricData, which merges network lines into the current bean and caches the result by
 * song ID. Each show or lyric update refreshes lastLyricUpdateTime and makes sure one timeout
 * coroutine is running, which closes the view once no update arrives within the cloud-configured
 * window. Closing always goes through innerCloseLyricView, and resetData tears down the scope,
 * caches, jobs and state. lyricDataAvailable gates network requests: a push that forbids lyrics
 * turns it off until the next valid RTC lyric turns it back on.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager

import android.os.SystemClock
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricProgressBean
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.useCase.ScopeManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.bean.LiveLanmeBexRealTimeLyricPushBean
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.define.LiveLanmeBexRealTimeLyricPushBizType
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.define.LiveLanmeBexRealTimeLyricRTCLyricType
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.model.LiveLanmeBexRealTimeLyricBizModel
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase.LiveLanmeBexRealTimeLyricFetchDataUseCase
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase.LiveLanmeBexRealTimeLyricLyricCacheUseCase
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util.LiveLanmeBexRealTimeLyricLogUtil
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.core.SpiderCoreComponent
import config.BuildConfig
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent
import app.event2.EventBusHelper
import java.util.TreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.lyric.LyricParser2

// 实时歌词数据管理
class LiveLanmeBexRealTimeLyricDataManager private constructor() {

    /**
     * The default lazy mode is synchronized, so concurrent first calls to get() still share one
     * instance.
     */
    companion object {
        private const val TAG = "LiveLanmeBexRealTimeLyricDataManager"
        // 单例管理器，懒加载初始化
        private val instance: LiveLanmeBexRealTimeLyricDataManager by lazy {
            LiveLanmeBexRealTimeLyricDataManager()
        }
        // 获取单例实例
        fun get(): LiveLanmeBexRealTimeLyricDataManager = instance
    }

    // 关闭视图延时，云控下发
    private val mCloseViewDelayTime by lazy {
        // Read once on first access and kept for the manager's lifetime; handlePushData passes it
        // to delay(), so it is in milliseconds.
        val realTimeLyricCloudConfig = LiveMiddlewareCloudConfigManager.get().getRealTimeLyricConfig()
        realTimeLyricCloudConfig.closeViewDelayTime
    }

    // 关闭视图超时时间，超时无歌词更新则关闭实时歌词视图，云控下发
    private val mCloseViewTimeOutTime by lazy {
        // Compared in milliseconds against SystemClock.elapsedRealtime() deltas in the timeout
        // loop; a value of zero or less closes the view on the loop's first check.
        val realTimeLyricCloudConfig = LiveMiddlewareCloudConfigManager.get().getRealTimeLyricConfig()
        realTimeLyricCloudConfig.closeViewTimeOutTime
    }

    // 懒加载实时歌词数据获取 UseCase
    private val mFetchLyricDataUseCase: LiveLanmeBexRealTimeLyricFetchDataUseCase by lazy {
        LiveLanmeBexRealTimeLyricFetchDataUseCase()
    }

    // 懒加载实时歌词缓存 UseCase
    private val mLyricCacheUseCase: LiveLanmeBexRealTimeLyricLyricCacheUseCase by lazy {
        LiveLanmeBexRealTimeLyricLyricCacheUseCase()
    }

    // 懒加载协程作用域管理 UseCase
    private val mCoroutineScopeUseCase by lazy {
        // getScope() is used with ?. throughout, so when it yields null no job is launched and the
        // job fields stay null; resetData cancels this scope.
        ScopeManager("LiveLanmeBexRealTimeLyricDataManager")
    }

    // 歌词视图当前是否显示，null 表示尚未展示过
    @Volatile
    private var lyricViewShowing: Boolean? = null

    // 关闭歌词视图超时任务
    private var closeViewTimeOutJob: Job? = null

    // 记录最近一次歌词更新的时间，用于超时关闭任务
    @Volatile
    private var lastLyricUpdateTime: Long = 0L

    // 收到推送关闭歌词后的延时关闭任务
    private var pushCloseJob: Job? = null

    // 上一次的歌词模式
    private var lastLyricMode: Int?  = null

    // 布局切换后延时执行的任务
    private var pendingCloseRunnable: Runnable? = null

    // 当前歌词数据
    @Volatile
    private var lyricBean: HYKTVLyricBean = HYKTVLyricBean()

    // 歌词数据流
    private val lyricFlow = MutableSharedFlow<HYKTVLyricBean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // 歌词进度数据流
    private val lyricProgressFlow = MutableSharedFlow<HYKTVLyricProgressBean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // 歌词视图展示流
    private val lyricVisibilityFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Carries the flag from hideLyricViewWithDelay, which is true when the lyric mode is 2. Replay
     * is 0, so only collectors active at emit time receive it; the extra buffer slot with
     * DROP_OLDEST means tryEmit does not fail.
     */
    private val lyricSwitchFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val lyricSwitchSharedFlow = lyricSwitchFlow.asSharedFlow()

    // 歌词数据可用标记，默认可用；数据推送时若房间不允许展示歌词则置为 false 并阻止后续请求
    @Volatile
    private var lyricDataAvailable: Boolean = true

    // 歌词数据 SharedFlow
    val lyricSharedFlow: SharedFlow<HYKTVLyricBean> = lyricFlow.asSharedFlow()
    // 歌词进度 SharedFlow
    val lyricProgressSharedFlow: SharedFlow<HYKTVLyricProgressBean> = lyricProgressFlow.asSharedFlow()
    // 歌词视图显示状态 SharedFlow
    val lyricVisibilitySharedFlow: SharedFlow<Boolean> = lyricVisibilityFlow.asSharedFlow()
    /**
     * Read-only view of lyricSwitchFlow; collectors cannot emit into it.
     */
    fun getLyricSwitchSharedFlow(): SharedFlow<Boolean> = lyricSwitchSharedFlow

    fun isLyricViewShowing(): Boolean {
        // Both null (never shown) and false read as not showing.
        return lyricViewShowing == true
    }

    // 获取当前直播间 ID
    private fun getCurrentLiveId(): Long = LivePlayerHelper.getInstance().liveId

    // 获取最新歌词数据
    fun getLatestLyricBean() = lyricFlow.replayCache.firstOrNull()

    // 获取最新歌词进度数据
    fun getLatestLyricProgress() = lyricProgressFlow.replayCache.firstOrNull()

    // 接收 RTC 推流中的歌词数据
    fun onLIEReceiverLyrics(rtcUID: Long, type: Int, lineNum: Int, offset: Int, songID: String?, lyricString: String?) {

        // 空歌词类型不处理
        if (type == LiveLanmeBexRealTimeLyricRTCLyricType.EMPTY.type) return

        // In mode-ten rooms, RTC lyrics are dropped while the sing status is inactive, before the
        // payload is logged or any state changes.
        if (LiveRoomSeatManager.getInstance().isModeTen() && !LiveLanmeBexMusicPersonalDataManager.get().isSingStatusActive()) {
            val message = "音乐个播房且演唱开关未开启 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "onLIEReceiverLyrics", message)
            return
        }

        // 当前正在合唱
        if (LiveLanmeBexChorusDataManager.get().initialized) {
            val message = "songID:$songID 当前合唱中 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "onLIEReceiverLyrics", message)
            return
        }

        val typeName = LiveLanmeBexRealTimeLyricRTCLyricType.getTypeName(type)
        var lineRemoveR: String? = ""
        // The lyric text is appended to the log only when IS_OPEN_LOG is set; otherwise
        // lineRemoveR stays an empty string. Carriage returns are stripped to keep the lyric
        // inside one log entry.
        if (BuildConfig.IS_OPEN_LOG) {
            lineRemoveR = lyricString?.replace("\r", "")
        }
        val message = "$typeName rtcUID:$rtcUID lineNum:$lineNum offset:$offset songID:$songID$lineRemoveR"
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "onLIEReceiverLyrics", message)

        // A blank song ID stops processing before the view is shown or any data changes.
        if (songID.isNullOrBlank()) {
            val message = "songID 为空 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "onLIEReceiverLyrics", message)
            return
        }
        if (lyricString.isNullOrBlank()) {
            val message = "songID:$songID 歌词内容为空 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "onLIEReceiverLyrics", message)
            return
        }

        // A valid RTC lyric turns network requests back on, even if an earlier show-status push
        // turned them off.
        lyricDataAvailable = true
        // In mode-ten rooms that are not yet singing, a LiveLanmeBexMusicPersonalSingEvent is
        // posted on the event bus.
        if (LiveRoomSeatManager.getInstance().isModeTen() && !LiveLanmeBexMusicPersonalDataManager.get().isSinging()) {
            EventBusHelper.post(LiveLanmeBexMusicPersonalSingEvent())
        }

        val tips = "onLIEReceiverLyrics songID:$songID $typeName 歌词进度有更新，开启歌词视图"
        // The view is shown before parsing, so the visibility event and the timeout baseline
        // refresh happen even if the text later parses to no lines.
        showLyricView(tips)

        val methodName = "onLIEReceiverLyrics"
        // 更新歌词进度
        val updateLyricProgressBlock = {
            LyricParser2.parseLineStartTime(lyricString)?.let {
                // Nothing is emitted when parseLineStartTime returns null. Otherwise the line's
                // start time and the RTC offset are emitted unchanged; for example, a line
                // starting at 12000 with offset 350 emits progress (12000, 350, songID).
                val beginTime = it.toLong()
                lyricProgressFlow.tryEmit(HYKTVLyricProgressBean(beginTime, offset.toLong(), songID))
                val message = "更新歌词进度更新 songID:$songID beginTime：$beginTime offset：$offset"
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, methodName, message)
            }
        }
        // 从 RTC 回调数据更新歌词数据
        val updateLyricDataFromCallbackBlock = {
            val currentLyricBean = LyricParser2.parseLyric(songID, rtcUID.toString(), lyricString)
            // 解析出的歌名为空时，使用缓存中的歌名
            if (currentLyricBean.songName.isNullOrBlank()) {
                // When the parsed text carries no title, the cached bean for the same song ID
                // supplies it, if that cached name is non-blank.
                val secondLyricBean = mLyricCacheUseCase.getLyric(songID)
                val songName = secondLyricBean?.songName?.takeIf { it.isNotBlank() }
                if (songName.isNullOrBlank().not()) {
                    currentLyricBean.songName = songName
                }
            }
            lyricBean = currentLyricBean
            lyricFlow.tryEmit(lyricBean)
        }
        // Set only when the LINE path falls back to callback data and starts a full request; it
        // suppresses the limited-mode request at the end of this call.
        var isRequestedFullLyricData = false
        when (type) {
            // A FULL payload always replaces the current bean and is cached, so later LINE
            // callbacks for this song can reuse it instead of going to the network.
            LiveLanmeBexRealTimeLyricRTCLyricType.FULL.type -> {
                updateLyricDataFromCallbackBlock()
                // 缓存全量歌词
                mLyricCacheUseCase.putLyric(songID, lyricBean)
            }
            LiveLanmeBexRealTimeLyricRTCLyricType.LINE.type -> {
                // 优先使用缓存中的全量歌词，没有则用回调数据并请求全量歌词
                val updateLyricDataFromCacheOrNetworkBlock = {
                    val currentLyricBean = mLyricCacheUseCase.getLyric(songID)
                    if (currentLyricBean != null && (currentLyricBean.lines?.size ?: 0) > 1) {
                        // A cached bean counts as complete only when it has more than one line; a
                        // cached single-line bean falls through to the callback data and a network
                        // request.
                        lyricBean = currentLyricBean
                        lyricFlow.tryEmit(lyricBean)
                    } else {
                        // The single line parsed from the callback is shown at once, and the full
                        // request fills in the rest later.
                        updateLyricDataFromCallbackBlock()
                        if (songID.isNotBlank()) {
                            isRequestedFullLyricData = true
                            requestFullLyricData(false, songID, getCurrentLiveId())
                        } else {
                            val message = "songID:$songID, 歌曲 ID 不合法"
                            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, methodName, message)
                        }
                    }
                }
                // 当前歌词不是该歌曲或行数不足时才更新
                if (lyricBean.songID.isNullOrBlank() || lyricBean.songID != songID || lyricBean.lines?.size ?: 0 <= 1) {
                    // Runs when the held bean has no song ID, belongs to another song, or has at
                    // most one line. With a 30-line bean for song A, a LINE callback for A skips
                    // this and only moves progress, while one for song B replaces the bean.
                    updateLyricDataFromCacheOrNetworkBlock()
                }
            }
        }

        if (type == LiveLanmeBexRealTimeLyricRTCLyricType.LINE.type) {
            // Progress comes only from LINE callbacks, after any bean change above; FULL payloads
            // change content but not position.
            updateLyricProgressBlock()
        }
        // 未请求过全量歌词且歌名为空时，以限制模式请求
        if (!isRequestedFullLyricData && lyricBean.songName.isNullOrBlank()) {
            // Runs on every callback while the title stays blank and this call made no full
            // request, for example a FULL payload with no title and no cached title; it is skipped
            // while lyricDataAvailable is false.
            requestFullLyricData(true, songID, getCurrentLiveId())
        }
        // 更新歌词时间
        lastLyricUpdateTime = SystemClock.elapsedRealtime()
        // 启动关闭歌词视图超时任务
        launchCloseLyricViewTimeOutJob()
    }

    /**
     * Public entry point; it behaves the same as every other close path.
     */
    fun closeLyricView(tag: String?) {
        // 关闭歌词视图
        innerCloseLyricView(tag)
    }

    // 内部统一关闭歌词视图实现
    private fun innerCloseLyricView(tag: String?) {
        val tips = "$tag "
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "innerCloseLyricView", tips)
        // 取消超时任务
        stopCloseLyricViewTimeOutJob()
        // The timeout job and pending runnable are cancelled and the bean is reset before the
        // already-closed check, so a close on a hidden view still clears its data and emits an
        // empty bean.
        cancelPendingCloseCallback()
        // 重置歌词 Bean 为空 data
        resetLyricBean()
        // Only an explicit false returns here; null, meaning never shown, still goes on to emit
        // false.
        if (lyricViewShowing == false) {
            val tips = "$tag 已是关闭态 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "innerCloseLyricView", tips)
            return
        }
        lyricViewShowing = false
        // During a solo chorus the hidden state is recorded, but no false is sent to the
        // visibility collectors.
        if (LiveLanmeBexChorusDataManager.get().initialized && LiveLanmeBexChorusDataManager.get().isSolo()) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "innerCloseLyricView", "$tag 独唱中 return")
            return
        }
        lyricVisibilityFlow.tryEmit(false)
    }

    // 多端在房，被 PC 端顶替时关闭歌词视图
    fun onReplacedByPcClient() {
        // 关闭歌词视图
        innerCloseLyricView("${System.currentTimeMillis()} 多端在房，App 侧已被 PC 端顶替")
    }

    // 更新歌词模式
    fun updateLyricMode(lyricMode: Int) {
        // Outside mode seven the last mode is cleared, so on the next entry into mode seven the
        // first update counts as a change.
        if (!LiveRoomSeatManager.getInstance().isModeSeven()) {
            lastLyricMode = null
            return
        }
        if (lastLyricMode == null || lastLyricMode != lyricMode) {
            // For example, going from mode 1 to mode 2 calls hideLyricViewWithDelay(true), while a
            // repeated update with 2 does nothing.
            hideLyricViewWithDelay(lyricMode == 2)
        }
        lastLyricMode = lyricMode
    }

    fun showLyricView(tag: Any?) {
        // Any of these other activities blocks the show without touching visibility state, the
        // timeout baseline or the timeout job.
        if (LiveRoomSeatManager.getInstance().isTeamWarActive()
            || LiveRoomOperationCrossRoomPKDataManager.get().isInPk()
            || LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active()
        ) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "showLyricView", "$tag 其他玩法进行中，拦截 return")
            return
        }
        // When the view is already showing, the tag is only logged, and true is still re-emitted
        // to current collectors because the flow has no replay.
        if (lyricViewShowing == true) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "showLyricView", tag.toString())
        }
        lyricViewShowing = true
        lyricVisibilityFlow.tryEmit(true)
        // 每次显示歌词，同步刷新关闭超时基准时间并启动超时任务
        lastLyricUpdateTime = SystemClock.elapsedRealtime()
        // 启动关闭歌词视图超时任务
        launchCloseLyricViewTimeOutJob()
    }

    private fun hideLyricViewWithDelay(isHide: Boolean) {
        // Only a view that is showing goes through the switch; a hidden or never-shown view
        // ignores mode changes.
        if (lyricViewShowing != true) {
            return
        }
        lyricSwitchFlow.tryEmit(isHide)
        // The view is marked hidden without emitting false, so collectors see only the switch flag
        // and then the re-show.
        lyricViewShowing = false
        // Cancelling first leaves only the newest runnable pending when modes change quickly.
        cancelPendingCloseCallback()
        // 延迟 100ms 待布局切换后重新展示歌词
        val closeRunnable = Runnable {
            showLyricView("切换布局")
            // The replay caches still hold the last emitted bean and progress, which may be an
            // empty bean after a reset; re-emitting them gives views rebuilt for the new layout
            // their content again.
            getLatestLyricBean()?.let {
                lyricFlow.tryEmit(it)
            }
            getLatestLyricProgress()?.let {
                lyricProgressFlow.tryEmit(it)
            }
        }
        // Stored after posting so cancelPendingCloseCallback, called from close and reset, can
        // remove it from the main handler before it runs.
        SpiderCoreComponent.get().getMainHandler().postDelayed(closeRunnable, 100L)
        pendingCloseRunnable = closeRunnable

    }

    /**
     * The field is cleared even when nothing was pending.
     */
    private fun cancelPendingCloseCallback() {
        pendingCloseRunnable?.let {
            SpiderCoreComponent.get().getMainHandler().removeCallbacks(it)
        }
        pendingCloseRunnable = null
    }

    /**
     * The availability flag is checked both here and in the callback, because a show-status push
     * can turn it off while the request is in flight.
     */
    private fun requestFullLyricData(isRequestLimitMode: Boolean, songID: String, liveID: Long) {
        val tips = "isRequestLimitMode:$isRequestLimitMode songID:$songID liveID:$liveID 开始获取全量歌词"
        if (!lyricDataAvailable) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "requestFullLyricData", "$tips 歌词数据无效 return")
            return
        }
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "requestFullLyricData", tips)
        val onRequestSuccess: (LiveLanmeBexRealTimeLyricBizModel) -> Unit = { model ->
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                TAG,
                "requestFullLyricData",
                "$tips 成功，songName = ${model.songName}"
            )
            if (!lyricDataAvailable) {
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "requestFullLyricData",
                    "$tips 成功，但歌词数据无效 return"
                )
            } else if (model.lyricString.isNullOrBlank()) {
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "requestFullLyricData",
                    "$tips 成功，但无歌词 return"
                )
            } else if (!lyricBean.songID.isNullOrBlank() && lyricBean.songID != songID) {
                // 当前歌词的 songID 与此 songID 不一致，不处理
            } else {

                // Reached only when the held bean has no song ID or the same one, so a response
                // for a song replaced in the meantime is dropped. The held uniqueId is carried
                // into the merged bean.
                val lyricUniqueId = lyricBean.uniqueId.orEmpty()
                val currentLyricBean = LyricParser2.parseLyric(songID, lyricUniqueId, model.lyricString.orEmpty())
                // 校验返回的 songID 与请求的一致
                if(songID == model.songID && !currentLyricBean.lines.isNullOrEmpty()) {
                    // 兜底开启歌词视图
                    val showTips = "requestFullLyricData $tips 成功，兜底开启歌词视图"
                    // The view is shown, and the merge happens, only when the response's song ID
                    // matches the request and its text parses to at least one line.
                    showLyricView(showTips)
                    // 合并策略：可能本地有推送的单行歌词，需要合并到全量歌词中
                    val lyricLineMap = TreeMap<Long, HYKTVLyricLineBean>()
                    // 先放入本地已有歌词，新数据 key 相同时覆盖
                    lyricBean.lines?.forEach { line -> if (line != null) lyricLineMap[line.beginTime] = line }
                    // 全量歌词
                    currentLyricBean.lines?.forEach { line -> if (line != null) lyricLineMap[line.beginTime] = line}
                    // 直接新对象构造
                    val songId = currentLyricBean.songID
                    // The TreeMap orders lines by beginTime, and on equal keys the network line
                    // replaces the local one. For example, local lines at 5000 and 9000 merged
                    // with network lines at 0, 5000 and 7000 give 0, 5000 (network), 7000 and
                    // 9000.
                    val lines = lyricLineMap.values.toMutableList()
                    val songName = model.songName
                    // The merged bean takes its song ID from the parsed bean and its title from
                    // the response model.
                    lyricBean = HYKTVLyricBean(songId, lyricUniqueId, lines, songName)
                    // 通知歌词更新
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "requestFullLyricData", "$tips 成功，更新歌词数据")
                    lyricFlow.tryEmit(lyricBean)
                    // 缓存全量歌词
                    mLyricCacheUseCase.putLyric(songID, lyricBean)
                }
            }
        }
        mFetchLyricDataUseCase.getRealTimeLyricData(isRequestLimitMode, songID, liveID, onRequestSuccess)
    }

    /**
     * Shares the instance lock with stopCloseLyricViewTimeOutJob, so the active check, the launch
     * and the cancel do not interleave. While a job is active, callers only move
     * lastLyricUpdateTime, and the running loop picks up the new value.
     */
    @Synchronized
    private fun launchCloseLyricViewTimeOutJob() {

        if (closeViewTimeOutJob?.isActive == true) {
            return
        }
        // With a null scope the field becomes null, and the next call tries to launch again.
        closeViewTimeOutJob = mCoroutineScopeUseCase.getScope()?.launch {

            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                TAG,
                "launchCloseLyricViewTimeOutJob",
                "【关闭歌词视图超时任务】已启动"
            )
            var hasTimeOut = false
            while (isActive) {
                // 每次按最近一次歌词更新时间重新计算剩余等待时间
                val delta = SystemClock.elapsedRealtime() - lastLyricUpdateTime
                // The remaining wait is recomputed on each pass. For example, with a 5000 ms
                // timeout and the last update 3000 ms ago, it waits 2100 ms; if an update arrives
                // in the meantime, the next pass measures from the new time.
                val waitTime = mCloseViewTimeOutTime - delta
                if (waitTime <= 0) {
                    hasTimeOut = true
                    break
                } else {
                    hasTimeOut = false
                    // The extra 100 ms means that, with no new update, the next check finds the
                    // wait at zero or below and ends the loop instead of sleeping again for a tiny
                    // remainder.
                    delay(waitTime+100)
                }
            }

            if (hasTimeOut) {
                // 当前合唱中，此时不要关闭歌词视图
                if (LiveLanmeBexChorusDataManager.get().initialized) {
                    val logMessage = "当前合唱中，【关闭歌词视图超时任务】不执行"
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                        TAG,
                        "launchCloseLyricViewTimeOutJob",
                        logMessage
                    )
                    // The job ends without closing the view, and no new timeout runs until a later
                    // show or lyric update launches one.
                    return@launch
                }
                // 超时则关闭歌词视图
                val logMessage = "${System.currentTimeMillis()} 未收到歌词更新超过 ${mCloseViewTimeOutTime}ms，【关闭歌词视图超时任务】已执行"
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "launchCloseLyricViewTimeOutJob",
                    logMessage
                )
                    // innerCloseLyricView cancels this same job through
                    // stopCloseLyricViewTimeOutJob; this is the job's last step, so nothing after
                    // it is skipped.
                    innerCloseLyricView(logMessage)
            }
        }
    }

    @Synchronized
    private fun stopCloseLyricViewTimeOutJob() {
        closeViewTimeOutJob?.let {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
                TAG,
                "stopCloseLyricViewTimeOutJob",
                "停止【关闭歌词视图超时任务】"
            )
            it.cancel()
            // Clearing the field lets the next launch call start a fresh job.
            closeViewTimeOutJob = null
            return
        }
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(
            TAG,
            "stopCloseLyricViewTimeOutJob",
            "【关闭歌词视图超时任务】为 null，return"
        )
    }

    fun handlePushData(data: LiveLanmeBexRealTimeLyricPushBean?) {
        if (data == null) {
            val message = "推送数据为空 return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
            return
        }

        val currentLiveId = getCurrentLiveId()
        // Pushes for any live ID other than the player's current one are ignored.
        if (data.liveID != currentLiveId) {
            val message = "非当前直播间，可能已切换房间，currentLiveID:$currentLiveId pushLiveID:${data.liveID} return"
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
            return
        }

        val logMessage = "收到推送，data = $data"
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", logMessage)

        when(data.bizType) {
            LiveLanmeBexRealTimeLyricPushBizType.LYRIC_SHOW_STATUS.type -> {
                // 取消之前的延时关闭任务
                pushCloseJob?.cancel()
                // The latest show-status push wins because the pending close was just cancelled. A
                // true value only re-enables requests and does not show the view itself.
                lyricDataAvailable = data.isShowLyric
                if (lyricDataAvailable) {
                    val message = "收到推送 - 展示歌词，移除【关闭视图延时任务】"
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
                } else {
                    val message = "收到推送 - 关闭歌词，延时 ${mCloseViewDelayTime} 毫秒后执行"
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
                    // 延时关闭歌词视图
                    pushCloseJob = mCoroutineScopeUseCase.getScope()?.launch {
                        delay(mCloseViewDelayTime)
                        val msg = "${System.currentTimeMillis()} 收到推送 - 关闭视图延时任务已执行"
                        innerCloseLyricView(msg)
                    }
                }
            }
            LiveLanmeBexRealTimeLyricPushBizType.LYRIC_CONTENT_CHANGE.type -> {
                val message = "收到推送 - 歌词数据有更新"
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
                val songID = data.songID
                if (songID.isNullOrBlank()) {
                    val message = "收到推送 - 歌词数据有更新，但 songID 为空 return"
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
                    return
                }

                val lyricBeanSongID = lyricBean.songID
                // This also rejects pushes when no lyric is held, because a reset bean's null song
                // ID never equals a non-blank push ID.
                if (!data.songID.isNullOrBlank() && data.songID != lyricBeanSongID) {
                    // 推送的 songID 与当前歌词不一致时不处理
                    val message = "收到推送 - 歌词数据有更新，songID 不一致，旧 songID：$lyricBeanSongID 新 songID：${data.songID} return"
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "handlePushData", message)
                    return
                }
                // data.songID is known non-blank here, so orEmpty only satisfies the type; the
                // push live ID equals the current one, which was checked above.
                requestFullLyricData(false, data.songID.orEmpty(), data.liveID)
            }
        }
    }

    /**
     * Emits a fresh empty bean, so after any close the replay cache holds an empty bean, not
     * nothing.
     */
    private fun resetLyricBean() {
        // 清空歌词数据并通知
        lyricBean = HYKTVLyricBean()
        lyricFlow.tryEmit(lyricBean)
    }

    /**
     * The full reset is skipped only when the view was never shown and nothing was ever emitted.
     * Because resetLyricBean leaves an empty bean in the replay cache, any earlier close makes
     * later resets run in full.
     */
    fun resetData() {
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().logInfoWithArgs(TAG, "resetData", "mIsLyricViewShowing = $lyricViewShowing")
        // 未展示过歌词视图且无歌词数据则无需重置
        if (lyricViewShowing == null && getLatestLyricBean() == null) {
            return
        }
        // 取消协程
        mCoroutineScopeUseCase.cancelScope()
        // 重置数据获取和缓存
        mFetchLyricDataUseCase.reset()
        // Dropping cached lyrics means a later LINE callback for the same song has to fetch full
        // lyrics again.
        mLyricCacheUseCase.evictAll()
        pushCloseJob?.cancel()
        pushCloseJob = null
        cancelPendingCloseCallback()
        stopCloseLyricViewTimeOutJob()

        if (lyricViewShowing == true) {
            // The state returns to null, meaning never shown, and false is emitted only if the
            // view was actually showing.
            lyricViewShowing = null
            lyricVisibilityFlow.tryEmit(false)
        }
        resetLyricBean()
    }
}
