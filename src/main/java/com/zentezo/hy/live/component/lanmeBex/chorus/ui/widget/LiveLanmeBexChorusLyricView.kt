/*
 * A ConstraintLayout widget that shows a karaoke lyric list and a song-name label, fed by two
 * sources: a chorus view model and a real-time lyric manager. On attach it takes the view model
 * from the hosting activity. It then launches one parent job in the view-tree lifecycle scope,
 * whose child coroutines collect each flow while the lifecycle is at least STARTED and pass the
 * values to setLyricData, updateLyricProgress and updateSongName. Each value is dropped unless the
 * room's current mode matches the scene type read from XML, so only the matching instance renders.
 * On detach the job is cancelled and the cached view model, song id, song name and chorus-loaded
 * flag are cleared.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.text.EllipsizeUtil
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.component.mvvm.viewModel.HYKTVViewModel
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricProgressBean
import com.zentezo.hy.ktv.lyric.ui.widget.HYKTVLyricListView
import com.zentezo.hy.ktv.lyric.ui.widget.LyricAlignmentMode
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.lanvoTix.LiveLanmeBexRealTimeLyricLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.setInvisible
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusViewLyricBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Layout attributes are read once in init. Scene type and list alignment are used later: the scene
 * type filters every collected value, and the list alignment is applied each time collection
 * starts.
 */
class LiveLanmeBexChorusLyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "LiveLanmeBexChorusLyricView"
    }

    /**
     * Inflated with this view as the parent, so lyricListView and lyricText are children whose
     * layout params and ConstraintSet entries the position and alignment methods edit in place.
     */
    private val binding = LiveLanmeBexChorusViewLyricBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Stays null until startCollectingAllFlows resolves it and is cleared again by release, so
     * renderSingingInfo only reaches startKTV while the view is attached to an AppCompatActivity.
     */
    private var viewModel  : HYKTVViewModel? = null
    /**
     * Parent of every collector coroutine, because collectWithLifecycle launches inside the scope
     * of this job; cancelling it stops all five flows at once.
     */
    private var lyricJob: Job? = null

    private var lyricListAlignment = 1  // 默认居中（0 为 LEFT，1 为 CENTER）

    /**
     * The last song id and name actually shown. updateSongName compares against them to decide
     * whether to hide or redraw the label.
     */
    private var songId: String? = null
    private var songName: String? = null
    /**
     * Only chorus (non-real-time) lyric data changes this flag. An empty real-time lyric checks it
     * so that it cannot wipe a chorus lyric already on screen.
     */
    private var isChorusLyricLoaded = false  // 合唱歌词是否已被加载过（有非空数据）

    /**
     * 当前歌词视图的布局类型（在 init 阶段从 XML 读取，整个生命周期不变）
     *
     * 取值与 [R.styleable.LiveLanmeBexChorusLyricView_scene_type] 中的枚举保持一致：
     * - `0` — isModeSeven、非 isMultiple 且 isSeatModeNotTwo 时渲染
     * - `1` — isModeSeven、非 isMultiple 且 isSeatModeTwo 时渲染
     * - `2` — isModeSeven 且 isMultiple 时渲染
     * - `3` — isModeTen 时渲染
     */
    private var sceneType: Int = -1

    private var maxVisibleLines: Int = 3

    /**
     * The XML defaults are position 1 (name below the list), name alignment 2 (the centred else
     * branch), list alignment 1 (centre) and scene type -1, which makes collectWithLifecycle drop
     * every value.
     */
    init {
        binding.lyricListView.applyScrollPreset(HYKTVLyricListView.ScrollPreset.BOUNCE)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveLanmeBexChorusLyricView)
        val songNamePosition = typedArray.getInt(R.styleable.LiveLanmeBexChorusLyricView_song_name_position, 1)
        val songNameAlignment = typedArray.getInt(R.styleable.LiveLanmeBexChorusLyricView_song_name_alignment, 2)
        lyricListAlignment = typedArray.getInt(R.styleable.LiveLanmeBexChorusLyricView_lyric_list_alignment, 1)
        sceneType = typedArray.getInt(R.styleable.LiveLanmeBexChorusLyricView_scene_type, -1)
        maxVisibleLines = typedArray.getInt(R.styleable.LiveLanmeBexChorusLyricView_max_visible_lines, 3)
        // All values are copied out before recycling, because the typed array must not be read
        // after recycle.
        typedArray.recycle()
        setSongNamePosition(songNamePosition)
        setSongNameAlignment(songNameAlignment)
        setMaxVisibleLines(maxVisibleLines)
    }

    /**
     * Clearing songId and songName means that after reattaching, the first play state or lyric is
     * treated as a new song and its name is redrawn. Clearing viewModel forces it to be resolved
     * again on the next attach.
     */
    private fun release() {
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "release",
            null
        )
        stopCollectingAllFlows()
        viewModel = null
        songId = null
        songName = null
        isChorusLyricLoaded = false
    }

    /**
     * 设置歌词列表的对齐模式。
     *
     * @param alignment 0=左对齐，1=居中，其他值不做处理
     */
    private fun setLyricListViewAlignment(alignment: Int) {
        // Any value other than 0 or 1 leaves the list's current alignment mode as it was.
        when (alignment) {
            0 -> {
                binding.lyricListView.setLyricAlignmentMode(LyricAlignmentMode.LEFT)
            }
            1 -> {
                binding.lyricListView.setLyricAlignmentMode(LyricAlignmentMode.CENTER)
            }
        }
    }

    /**
     * Called from init with the XML value, and public so callers can change the line count later.
     */
    fun setMaxVisibleLines(maxLines: Int) {
        binding.lyricListView.setMaxVisibleLines(maxLines)
    }

    /**
     * 设置歌名在父容器中的横向对齐方式。
     *
     * 使用 ConstraintSet API 动态调整歌名的左右约束：
     * - 0：连接左边距
     * - 1：连接右边距
     * - 其他：同时连接左右边距（居中）
     *
     * @param alignment 对齐方式，对应 XML 枚举值
     */
    fun setSongNameAlignment(alignment: Int) {
        val id = binding.lyricText.id
        val set = ConstraintSet()
        // Cloning copies every child's current constraints, so only the label's horizontal ends
        // change when applyTo writes the set back to this layout.
        set.clone(this)

        // 先清除已有的水平约束，再按需设置新的约束
        set.clear(id, ConstraintSet.START)
        set.clear(id, ConstraintSet.END)

        // Example: with the default value 2, the else branch ties both START and END to the
        // parent, which centres the label.
        when (alignment) {
            0 -> {
                // 左对齐：连接左边距
                set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
            1 -> {
                // 右对齐：连接右边距
                set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            else -> {
                // 居中：同时连接左右边距
                set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }

        set.applyTo(this)
    }

    /**
     * setSongNamePosition 设置歌名位置（0 为歌词上方，其他为歌词下方）
     */
    fun setSongNamePosition(position : Int){
        // The casts rely on both views being direct children of this ConstraintLayout.
        val lyricListViewParam = binding.lyricListView.layoutParams as ConstraintLayout.LayoutParams
        val lyricTextParam = binding.lyricText.layoutParams as ConstraintLayout.LayoutParams
        //清除所有的竖直约束
        lyricListViewParam.topToTop = ConstraintLayout.LayoutParams.UNSET
        lyricListViewParam.topToBottom = ConstraintLayout.LayoutParams.UNSET
        lyricListViewParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        lyricListViewParam.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

        lyricTextParam.topToTop = ConstraintLayout.LayoutParams.UNSET
        lyricTextParam.topToBottom = ConstraintLayout.LayoutParams.UNSET
        lyricTextParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        lyricTextParam.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

        //竖直约束
        if(position == 0){
            lyricTextParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lyricListViewParam.topToBottom = binding.lyricText.id
            lyricListViewParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // 设置歌词列表的 margin
            lyricListViewParam.setMarginTop(7.dp)
        }else{
            lyricListViewParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lyricTextParam.topToBottom = binding.lyricListView.id
            lyricTextParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // 设置歌名的 margin
            lyricTextParam.setMarginTop(14.dp)
        }
        // Assigning the params back is what makes the view request a new layout with the edited
        // constraints.
        binding.lyricListView.layoutParams = lyricListViewParam
        binding.lyricText.layoutParams = lyricTextParam
    }

    // ==================== 通用工具方法 ====================

    fun <T> collectWithLifecycle(
        scope: CoroutineScope,
        flow: Flow<T>,
        lifecycleOwner: LifecycleOwner,
        action: suspend (T) -> Unit
    ) {
        // collectLatest cancels an action that is still running when a newer value arrives.
        // flowWithLifecycle stops upstream collection below STARTED and starts it again when the
        // owner returns to STARTED.
        scope.launch {
            flow.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest {
                // The check runs again for every value, so a seat-mode change takes effect on the
                // next emission. Values that fail it are discarded, not queued. Example: scene
                // type 1 renders only when the room is in mode seven, is not multiple and is in
                // seat mode two.
                val canRender = when (sceneType) {
                    0 -> LiveRoomSeatManager.getInstance().isModeSeven()
                            && !LiveLanmeBexChorusDataManager.get().isMultiple()
                            && LiveRoomSeatManager.getInstance().isSeatModeNotTwo()
                    1 -> LiveRoomSeatManager.getInstance().isModeSeven()
                            && !LiveLanmeBexChorusDataManager.get().isMultiple()
                            && LiveRoomSeatManager.getInstance().isSeatModeTwo()
                    2 -> LiveRoomSeatManager.getInstance().isModeSeven()
                            && LiveLanmeBexChorusDataManager.get().isMultiple()
                    3 -> LiveRoomSeatManager.getInstance().isModeTen()
                    else -> {
                        // 未配置 scene_type：记录日志并丢弃数据
                        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
                            TAG,
                            "collectWithLifecycle",
                            "未配置 scene_type（值为 $sceneType），歌词数据将被丢弃，请检查布局文件"
                        )
                        false
                    }
                }
                if (canRender) {
                    action(it)
                }
            }
        }
    }

    /**
     * 渲染合唱歌词视图
     *
     * @param liveId   直播间 ID
     * @param songInfo 当前唱歌状态。
     *                 传 null 或 liveId 不大于 0 时，等同于停止当前合唱歌词渲染。
     */
    fun renderSingingInfo(liveId: Long, songInfo: HYKTVSingingInfoBean?) {
        // A null song, a non-positive live id or a missing view model all mean stop.
        if (songInfo == null || liveId <= 0 || viewModel == null) {
            // While the chorus data manager reports initialized, stopKTV is skipped so that the
            // chorus in progress keeps its session.
            if(LiveLanmeBexChorusDataManager.get().initialized) {
                LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
                    TAG,
                    "renderView",
                    "当前合唱中，跳过 stopKTV 操作，直接 return"
                )
                return
            }
            // If the view model is null this does nothing, so a detached view never stops the
            // session.
            viewModel?.stopKTV()
            return
        }
        // The session is started for this live id before the play state is pushed, so the state
        // update applies to the started session.
        viewModel?.startKTV(liveId)
        viewModel?.updatePlayState(songInfo)
    }

    /**
     * The isRealTimeLyric flag picks the source. Example: a chorus lyric with 10 lines sets
     * isChorusLyricLoaded to true, so a later empty real-time lyric is ignored. A later empty
     * chorus lyric sets the flag to false and clears the list.
     */
    fun setLyricData(isRealTimeLyric: Boolean, lyric : HYKTVLyricBean?){
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "resetLyricData",
            "isRealTimeLyric = $isRealTimeLyric line size = ${lyric?.lines?.size ?: 0}, 是否在合唱中：${LiveLanmeBexChorusDataManager.get().initialized}"
        )
        val lines = lyric?.lines
        // 实时歌词为空时：若正在合唱 或者 合唱歌词已经加载过，则忽略本次的空歌词，避免覆盖合唱歌词
        val empty = lines == null || lines.isEmpty()
        if (isRealTimeLyric && empty
            && ((LiveLanmeBexChorusDataManager.get().initialized) || isChorusLyricLoaded)
        ) {
            LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
                TAG,
                "resetLyricData",
                "实时歌词的空数据，不要去覆盖合唱歌词 return"
            )
            return
        }
        // 合唱歌词：记录是否已加载到非空数据
        if (!isRealTimeLyric) {
            // The flag follows whatever the chorus source sent last, empty or not.
            isChorusLyricLoaded = !empty
        }
        // A null lyric is replaced with an empty bean, so the list is cleared rather than left
        // showing old lines.
        binding.lyricListView.setLyric(lyric ?: HYKTVLyricBean())
    }

    /**
     * The view-model progress collector passes 0 as beginTime with its value as offset and the
     * real-time flag false. The real-time source passes both of its fields and true.
     */
    fun updateLyricProgress(beginTime : Long, offset: Long, isRealTimeLyric : Boolean = false){
        binding.lyricListView.updateProgress(
            HYKTVLyricProgressBean(beginTime, offset, null), isRealTimeLyric
        )
    }

    /**
     * Example: while song A shows its name, a state for song B with a blank name hides the label
     * and clears the cached name. The label stays hidden until B arrives with a non-blank name.
     */
    fun updateSongName(songID: String?, songName: String?) {
        // songID 为 null 时不做任何处理
        if (songID == null) {
            return
        }

        // songId 发生变化时，先隐藏歌名视图
        if (this.songId != songID) {
            binding.lyricText.setInvisible()
            // Clearing the cached name makes sure the label is shown again even if the new song
            // has the same title as the old one.
            this.songName = null
        }

        this.songId = songID

        // songName 为空时不做任何处理
        if (songName.isNullOrBlank()) {
            return
        }

        // songName 未变化时不重新展示歌名
        if (songName == this.songName) {
            return
        }

        // 重新展示歌名
        binding.lyricText.setVisible()
        EllipsizeUtil.setQuotedText(binding.lyricText, songName, maxLines = 1)
        this.songName = songName
    }


    /**
     * 检查并启动 Flow 收集
     * 当 View 被添加到窗口时调用
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "onAttachedToWindow",
            null
        )
        // If collection is already active, the guard inside startCollectingAllFlows makes this
        // call log a warning and return.
        startCollectingAllFlows()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 停止收集并清理所有资源
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "onDetachedFromWindow",
            null
        )
        // Detaching cancels every collector, so no lyric or name updates reach a view that is off
        // the window.
        release()
    }

    /**
     * 开始搜集所有的 Flow
     */
    fun startCollectingAllFlows() {
        // 获取 ViewModel
        if (viewModel == null) {
            // ViewModelProvider on the activity returns the activity-scoped instance, shared with
            // anything else in the same activity that asks for HYKTVViewModel. Any other context
            // type leaves the view model null.
            viewModel = (this.context as? AppCompatActivity)?.let {
                ViewModelProvider(it)[HYKTVViewModel::class.java]
            } ?: run {
                LiveLanmeBexChorusLogUtil.getLyricLogProvider().logWarnWithArgs(
                    TAG,
                    "init",
                    "context is not AppCompatActivity, ViewModel will be null"
                )
                null
            }
        }

        // Without a view-tree lifecycle owner no job is launched, but a view model resolved above
        // stays cached for the next call.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if(lifecycleOwner == null){
            LiveLanmeBexChorusLogUtil.getLyricLogProvider().logWarnWithArgs(
                TAG,
                "startCollectingAllFlows",
                "findViewTreeLifecycleOwner returned null, cannot start collecting flows"
            )
            return
        }

        // 检查是否已经在收集
        if (lyricJob?.isActive == true) {
            LiveLanmeBexChorusLogUtil.getLyricLogProvider().logWarnWithArgs(
                TAG,
                "startCollectingAllFlows",
                "flows already collecting, skipping"
            )
            return
        }

        // 设置列表展示对齐方式
        setLyricListViewAlignment(lyricListAlignment)

        // 存储 viewModel 到局部变量，确保在闭包中不会丢失
        val vm = viewModel

        // 启动统一的 Job 管理所有 Flow 的收集
        lyricJob = lifecycleOwner.lifecycleScope.launch {

            // 收集 ViewModel 的 Flow（如果 ViewModel 不为 null）
            if (vm != null) {
                // Chorus lyric data always goes in with isRealTimeLyric false, so it updates
                // isChorusLyricLoaded.
                collectWithLifecycle(this, vm.lyricDataSharedFlow, lifecycleOwner) { lyric ->
                    LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
                        TAG,
                        "lyricDataSharedFlow",
                        "lines = ${lyric?.lines?.size}"
                    )
                    setLyricData(false,lyric)
                }
                collectWithLifecycle(this, vm.lyricProgressStateFlow, lifecycleOwner) { progress ->
                    updateLyricProgress(0,progress)
                }
                // A null play state gives a null song id, which updateSongName ignores.
                collectWithLifecycle(this, vm.playState, lifecycleOwner) { state ->
                    updateSongName(state?.songId, state?.songName)
                }
            } else {
                LiveLanmeBexChorusLogUtil.getLyricLogProvider().logWarnWithArgs(
                    TAG,
                    "startCollectingAllFlows",
                    "ViewModel is null, skipping ViewModel flow collection"
                )
            }

            // 收集 LiveLanmeBexRealTimeLyricDataManager 的 Flow（无论 ViewModel 是否为 null 都收集）
            val realTimeLyricManager = LiveLanmeBexRealTimeLyricDataManager.get()
            // Real-time lyrics carry their own song id and name, so the label follows this source
            // even when there is no view model.
            collectWithLifecycle(this, realTimeLyricManager.lyricSharedFlow, lifecycleOwner) {lyric ->
                setLyricData(true,lyric)
                updateSongName(lyric.songID, lyric.songName)
            }
            collectWithLifecycle(this, realTimeLyricManager.lyricProgressSharedFlow, lifecycleOwner) {progress ->
                updateLyricProgress(progress.beginTime, progress.offset, true)
            }
        }
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "startCollectingAllFlows",
            null
        )
    }

    /**
     * 停止搜集 Flow
     */
    fun stopCollectingAllFlows() {
        // 取消收集 Job
        lyricJob?.cancel()
        // Setting this to null means the isActive guard lets the next startCollectingAllFlows
        // launch a fresh job.
        lyricJob = null
        LiveLanmeBexChorusLogUtil.getLyricLogProvider().logInfoWithArgs(
            TAG,
            "stopCollectingAllFlows",
            null
        )
    }

    /**
     * 重写 setVisibility，在切换到可见状态时上报埋点
     */
    override fun setVisibility(visibility: Int) {
        // The old visibility is read before super changes it, so a report is sent only when the
        // view turns VISIBLE from another state, not on repeated VISIBLE calls.
        val isStateChanged = this.visibility != visibility
        super.setVisibility(visibility)
        if (isStateChanged && visibility == View.VISIBLE) {
            // 埋点：组件曝光
            val liveId = LivePlayerHelper.instance.liveId
            val channelId = LivePlayerHelper.instance.channelId
            val isMultiple = LiveLanmeBexChorusDataManager.get().isMultiple()
            // The real-time lyric exposure is reported only when the chorus is not multiple. The
            // music-personal exposure is reported only when both live id and channel id are
            // positive.
            if (isMultiple.not()){
                LiveLanmeBexRealTimeLyricLanvoTixService.get().reportRealTimeLyricViewElementExposure(channelId)
            }
            val singingState = LiveLanmeBexMusicPersonalDataManager.get().getSingingState()
            if (liveId > 0 && channelId > 0) {
                LiveLanmeBexMusicPersonalLanvoTixService.get().reportLyricViewElementExposure(
                    liveId,
                    singingState,
                    channelId,
                )
            }
        }
    }
}
