/*
 * Plays one animation at a time inside a container view, using a per-type agent for each
 * WalrusAnimType. playAnim either uses the resource directly or resolves it through a download
 * request, and then playAnimInner releases the previous agent's view when needed, binds the shared
 * listener and starts the agent. The top-level AnimListener receives the agents' callbacks and
 * drives vibration, snapshot capture, monitor events and reports, reading the view's state fields
 * each time. Pending downloads sit in a synchronized map keyed by their callback, and they are
 * released by that callback, by clean() or on detach.
 */
package com.zentezo.walrus.widget

import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.listener.WalrusAnimListenerDelegate
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import walrus.monitor.post.EventPoster
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zentezo.walrus.R
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.WalrusAnimSnapshotParams
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.model.fileIsNotExist
import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectInfoItem
import com.zentezo.walrus.bridge.model.paint.WalrusAnimPaintParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusAnimView
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.utils.SystemAnimationUtil
import com.zentezo.walrus.ext.isNotNull
import com.zentezo.walrus.ext.isNull
import com.zentezo.walrus.request.RequestDispatcher
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import com.zentezo.walrus.snapshot.WalrusSnapshotCapturer
import com.zentezo.walrus.widget.assistant.WalrusAnimAgent
import com.zentezo.walrus.widget.assistant.WalrusAnimAgentImpl
import app.resource.ResourceSource
import walrus.config.CacheDirProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

/**
 * One listener is shared by every agent of a WalrusAnimView. It reads the view's current state on
 * each callback and forwards to the outer listener through super after its own work, with the
 * forwarding and reporting done on the main thread.
 */
class AnimListener(private val view: WalrusAnimView) : WalrusAnimListenerDelegate() {
    override fun onAnimationStart() {
        MethodTracer.i(54653)
        view.startVibrate()
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animViewTag, "${view.animParams?.traceId} onAnimationStart")
        // Clearing this ends the window in which end and cancel logs go under the interrupted
        // trace, so from here on they use animParams.traceId.
        view.pendingTraceId = null
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54657)
            EventPoster.postEvent(GiftEvent.startPlayEvent, view.monitorTaskId, view.animType)
            super.onAnimationStart()
            val type = view.animType
            val params = view.childAnimParams
            // Snapshot preparation needs both the type and the resolved child params, so a start
            // that lacks either one skips capture.
            if (type != null && params != null) {
                view.prepareSnapshot(type, params)
            }
            MethodTracer.o(54657)
        }
        MethodTracer.o(54653)
    }

    override fun onAnimationEnd() {
        MethodTracer.i(54656)
        view.cancelVibrate()
        view.snapshotCapturer?.stopSnapshot()
        // pendingTraceId comes first because animParams already holds the new trace after a
        // replacement. For example, if trace a was running when playAnim with trace b arrived, a's
        // end is logged as a.
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animViewTag, "${view.pendingTraceId ?: view.animParams?.traceId} onAnimationEnd")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54660)
            view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            EventPoster.postEvent(GiftEvent.playSuccessEvent, view.monitorTaskId)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils, "EVENT_WALRUS_PLAY_SUCCESS", HashMap<String, Any?>().apply {
                    put("traceID", view.animParams?.traceId)
                    put("localPath", view.childAnimParams?.filePath)
                    put("animType", view.animType?.type)
                    // putAll runs last, so caller-supplied reportData overrides the fixed keys;
                    // for example, a reportData entry animType=x replaces the type value.
                    view.reportData?.let { putAll(it) }
                }
            )
            super.onAnimationEnd()
            MethodTracer.o(54660)
        }
        MethodTracer.o(54656)
    }

    override fun onAnimationCancel() {
        MethodTracer.i(54655)
        view.cancelVibrate()
        view.snapshotCapturer?.stopSnapshot()
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animViewTag, "${view.pendingTraceId ?: view.animParams?.traceId} onAnimationCancel")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54659)
            super.onAnimationCancel()
            MethodTracer.o(54659)
        }
        MethodTracer.o(54655)
    }

    override fun onError(message: String?) {
        MethodTracer.i(54654)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, WalrusLogger.animViewTag, "${view.animParams?.traceId} onError:$message")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54658)
            // The fixed code 2011 is used both for the monitor event and as the report's code
            // field below.
            EventPoster.postEvent(GiftEvent.playFailEvent, view.monitorTaskId, null, 2011, message)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils, "EVENT_WALRUS_PLAY_FAIL", HashMap<String, Any?>().apply {
                    put("traceID", view.animParams?.traceId)
                    put("localPath", view.childAnimParams?.filePath)
                    put("localFileSize", view.childAnimParams?.fileSize)
                    put("fileUrl", view.childAnimParams?.fileUrl)
                    put("animType", view.animType?.type)
                    put("code", 2011)
                    put("message", message)
                    view.reportData?.let { putAll(it) }
                }
            )
            super.onError(message)
            MethodTracer.o(54658)
        }
        MethodTracer.o(54654)
    }
}

/**
 * 海象动效播放View
 * @see WalrusAnimType
 */
open class WalrusAnimView : WalrusView, IWalrusAnimView {

    private val tag = "WalrusAnimView"

    private val defaultScaleType = WalrusScaleType.FIT_CENTER_WIDTH

    /**
     * Holds the type of the animation last passed to playAnimInner and stays null until then.
     * While it is null, replay, stop, size forwarding and clean do nothing, and isRunning returns
     * false.
     */
    internal var animType: WalrusAnimType? = null

    /**
     * Scale and scale type come from XML attributes or from the setters and are exposed through
     * the IWalrusAnimView getters.
     */
    private var scale = 1f
    override fun getScale(): Float = scale

    private var scaleType: Int = defaultScaleType.nativeInt
    override fun getScaleType(): Int = scaleType

    /**
     * An IO-dispatched scope that releases requests off the caller's thread; SupervisorJob keeps
     * one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Holds one agent per WalrusAnimType value, created on first access, so getOrCreateAgent
     * always finds a non-null type in the map.
     */
    private val mAnimAgents: HashMap<WalrusAnimType, WalrusAnimAgent> by lazy {
        val agents = HashMap<WalrusAnimType, WalrusAnimAgent>()
        for (type in WalrusAnimType.values()) {
            agents[type] = WalrusAnimAgentImpl(type, this)
        }
        agents
    }

    /**
     * Created by the first startVibrate that has vibration items, and dropped by releaseVibrator.
     */
    private var vibrateController: VibrateScheduler? = null
    /**
     * Keeps the last known visibility so that a newly created VibrateScheduler starts with the
     * current state.
     */
    private var visibleOrFocused: Boolean = true
    /**
     * Applied to the agent's view in each playAnimInner, so a change takes effect on the next
     * play.
     */
    internal var autoLifecycleManagement: Boolean = true

    /**
     * The same instance is given to every agent. setAnimListener only swaps its inner delegate, so
     * the agents keep the same callback object.
     */
    private var listenerDelegate: WalrusAnimListenerDelegate = com.zentezo.walrus.widget.AnimListener(this)

    /**
     * Holds the trace id of an animation that was still running when playAnim replaced animParams.
     * It is cleared when the next animation starts.
     */
    internal var pendingTraceId: String? = null

    /**
     * 动效动画参数
     */
    internal var animParams: WalrusAnimParams? = null

    /**
     * 动效动画参数解析后的参数
     * 动效播放使用
     */
    internal var childAnimParams: WalrusChildAnimParams? = null

    /**
     * Maps each download callback to its request so the callback can release its own request.
     * Every access is inside synchronized(requests) because the IO scope touches the map as well.
     */
    private val requests = HashMap<RequestDispatcher.RequestDispatcherResult, WalrusRequest>()

    /**
     * 上报数据
     */
    internal var reportData: HashMap<String, Any?>? = null

    /**
     * Passed to every EventPoster monitor event of the current play.
     */
    internal var monitorTaskId: String? = null

    /**
     * 系统动画关闭回调
     */
    private var systemAnimationClosedCallback: (() -> Unit)? = null

    /**
     * 当前动画的首帧截图功能实现类
     */
    internal var snapshotCapturer: WalrusSnapshotCapturer? = null

    /**
     * 宝箱错误监听器
     * 用于通知外部宝箱错误事件
     */
    private var treasureErrorListener: WalrusAnimTreasureErrorListener? = null

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    /**
     * Attributes are read only when an AttributeSet is given; otherwise the field defaults,
     * FIT_CENTER_WIDTH and scale 1, stay in place.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WalrusAnimView)
            scaleType = typedArray.getInt(
                R.styleable.WalrusAnimView_walrus_anim_view_scaleType, defaultScaleType.nativeInt
            )

            scale = typedArray.getFloat(R.styleable.WalrusAnimView_walrus_anim_view_scale, 1f)
            typedArray.recycle()
        }
    }

    /**
     * Only stores the value; nothing here requests a layout or a redraw.
     */
    fun setAnimViewScale(scale: Float) {
        this.scale = scale
    }

    fun setAnimViewScaleType(scaleType: WalrusScaleType) {
        this.scaleType = scaleType.nativeInt
    }

    /**
     * Replaces the outer listener behind the shared delegate; passing null detaches it without
     * touching the agents.
     */
    override fun setAnimListener(listener: WalrusAnimListener?) {
        listenerDelegate.delegate = listener
    }

    /**
     * 设置宝箱错误监听器
     */
    override fun setTreasureErrorListener(listener: WalrusAnimTreasureErrorListener?) {
        this.treasureErrorListener = listener
    }

    /**
     * 处理系统动画关闭状态
     * @param type 动画类型
     */
    private fun handleSystemAnimationClosed(type: WalrusAnimType) {
        // Only these three types check the system setting; every other type leaves the callback
        // untouched.
        when (type) {
            WalrusAnimType.TYPE_AVATAR_EFFECT,
            WalrusAnimType.TYPE_PAG,
            WalrusAnimType.TYPE_TREASURE -> {
                val systemAnimationIsClosed = SystemAnimationUtil.isAnimationDisabled(context)
                WalrusLogger.logInfo(
                    this,
                    "${animParams?.traceId} " +
                        "animType:$type, systemAnimationIsClosed:$systemAnimationIsClosed"
                )
                // The callback fires only once: it runs when animations are disabled and is then
                // cleared, so a later play needs a new callback. While animations are enabled, the
                // callback waits for a later play.
                if (systemAnimationClosedCallback != null && systemAnimationIsClosed) {
                    systemAnimationClosedCallback?.invoke()
                    systemAnimationClosedCallback = null
                }
            }
            else -> {}
        }
    }

    /**
     * 设置系统动画关闭回调
     */
    fun setOnSystemAnimationClosedCallback(callback: () -> Unit) {
        systemAnimationClosedCallback = callback
    }

    /**
     * 独立设置是否自动监听生命周期
     */
    override fun setAutoLifecycleManagement(autoLifecycleManagement: Boolean) {
        WalrusLogger.logDebug(
            WalrusLogger.animViewTag,
            "setAutoLifecycleManagement: $autoLifecycleManagement")
        this.autoLifecycleManagement = autoLifecycleManagement
    }

    override fun playAnim(type: WalrusAnimType, params: WalrusAnimParams) {
        // Converts params before any of its fields is read below.
        params.convertByInnerParams()

        // Example: trace a is running and params carries trace b, so pendingTraceId becomes a. If
        // a has already finished, or the two trace ids match, nothing is recorded.
        animParams?.let {
            if (it.traceId != null && it.traceId != params.traceId) {
                if (isRunning()) {
                    pendingTraceId = it.traceId
                }
            }
        }

        // Assigned before handleSystemAnimationClosed so that its log shows the new trace id.
        animParams = params

        handleSystemAnimationClosed(type)

        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, WalrusLogger.animViewTag,
            "${animParams?.traceId} playAnim, type:$type, resource:${params.resource}"
        )

        monitorTaskId = params.monitorTaskId
        reportData = params.reportData

        val resource = params.resource

        // A capturer is created only when snapshots are enabled. Otherwise any previous capturer
        // is kept, since it is set to null only in clean().
        params.animSnapshotParams?.let {
            if (it.enableSnapshot) {
                snapshotCapturer = WalrusSnapshotCapturer.init()
            }
        }

        reportFirstUsed()

        // Stops the previous play's vibration; the new schedule starts from onAnimationStart.
        cancelVibrate()

        // Typed resources and origin-URL web params play right away; any other resource goes
        // through a download request first.
        when {
            resource is WalrusAnimPaintParams || resource is WalrusTreasureResourceResult || resource is WalrusAvatarEffectInfoItem -> {
                // Each branch needs its own smart cast so that the matching WalrusChildAnimParams
                // constructor overload is chosen.
                if (resource is WalrusAnimPaintParams) {
                    playAnimInner(type, WalrusChildAnimParams(resource, params))
                } else if (resource is WalrusAvatarEffectInfoItem) {
                    playAnimInner(type, WalrusChildAnimParams(resource, params))
                } else if (resource is WalrusTreasureResourceResult) {
                    // 宝箱资源结果
                    playAnimInner(type, WalrusChildAnimParams(resource, params))
                }
            }
            params.webParams?.isLoadOriginUrl == true -> {
                // 直接加载原始URL
                playAnimInner(type, WalrusChildAnimParams(params.webParams, params))
            }
            else -> convertDirectData(params, object : RequestDispatcher.RequestDispatcherResult {
                /**
                 * 释放当前回调对应的请求
                 */
                fun release() {
                    // containsKey covers a request that clean() or onDetachedFromWindow has
                    // already released and removed, so this path does not release it a second
                    // time.
                    synchronized(requests) {
                        if (requests.containsKey(this)) {
                            val request = requests[this]!!
                            RequestDispatcher.releaseRequest(request)
                            requests.remove(this)
                        }
                    }
                }

                // The callback releases its request before playing, so the map holds only pending
                // downloads; a response without a file is reported as an error.
                override fun onSuccess(result: WalrusResponse) {
                    // 释放请求
                    release()
                    val file = result.file
                    if (file != null) {
                        playAnimInner(type, WalrusChildAnimParams(file, params))
                    } else {
                        listenerDelegate.onError("${params.traceId} convertDirectData fail")
                    }
                }

                override fun onError(message: String) {
                    // 释放请求
                    release()
                    listenerDelegate.onError("${params.traceId} $message")
                }

            })
        }
    }

    override fun replayAnim(speed: Float?) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, WalrusLogger.animViewTag,
            "${animParams?.traceId} replayAnim"
        )
        // Does nothing until a type has been played; the speed goes to the agent unchanged.
        animType?.let {
            getOrCreateAgent(it).replay(speed)
        }

    }

    override fun stopAnim() {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, WalrusLogger.animViewTag,
            "${animParams?.traceId} stopAnim,type:${animType}"
        )
        // Stops the agent and hides its view with GONE but leaves it in the container;
        // playAnimInner makes it VISIBLE again on the next play.
        animType?.let {
            val agent = getOrCreateAgent(it)
            agent.stop()
            // 停止快照截取
            snapshotCapturer?.stopSnapshot()

            // 隐藏动画
            getOrCreateAgent(it).getAnimView()?.let { animView ->
                if (animView is View) {
                    animView.visibility = GONE
                }
            }
        }
    }

    /**
     * Releases vibration, snapshot capture and pending downloads but does not stop the agent.
     * Callbacks of released requests later find no entry and skip their own release.
     */
    override fun onDetachedFromWindow() {
        // 停止振动
        clearVibrateState()
        // 停止快照截取
        snapshotCapturer?.stopSnapshot()
        // Requests are released on the IO scope, so the release may still be running when
        // super.onDetachedFromWindow returns.
        scope.launch {
            synchronized(requests) {
                for (entry in requests) {
                    RequestDispatcher.releaseRequest(entry.value)
                }
                requests.clear();
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Logs the measured sizes of both this view and the agent's view, then forwards the change
        // to the current agent's view.
        animType?.let {
            val animView = getOrCreateAgent(it).getAnimView()
            val animViewWidth = animView?.view?.measuredWidth
            val animViewHeight = animView?.view?.measuredHeight
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger, WalrusLogger.animViewTag,
                "${animParams?.traceId} onSizeChanged w/h:${w}/$h, oldW/oldH:$oldw/$oldh, mEffectType:${this.animType}, WalrusAnimViewSize:${this.measuredWidth}/${this.measuredHeight}, AgentAnimViewSize:${animViewWidth}/${animViewHeight}"
            )
            animView?.onViewSizeChanged(w, h, oldw, oldh)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val modeW = MeasureSpec.getMode(widthMeasureSpec)
        val sizeW = MeasureSpec.getSize(widthMeasureSpec)
        val modeH = MeasureSpec.getMode(heightMeasureSpec)
        val sizeH = MeasureSpec.getSize(heightMeasureSpec)
        // An AT_MOST width becomes EXACTLY at the same size, so wrap_content fills the offered
        // width, and height is converted only when width was not AT_MOST. Example: width AT_MOST
        // 1080 with height AT_MOST 600 gives width EXACTLY 1080 while height stays AT_MOST 600.
        if (modeW == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeW, MeasureSpec.EXACTLY)
        } else if (modeH == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeH, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 是否在播放动效
     */
    override fun isRunning(): Boolean {
        // Returns false when no type has been played; otherwise the current agent decides.
        return animType?.let {
            getOrCreateAgent(it).isRunning()
        } ?: false
    }

    override fun clean() {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, WalrusLogger.animViewTag,
            "${animParams?.traceId} clean"
        )

        // Clears the dynamic entity of the current params before the rest of the cleanup.
        animParams?.dynamicEntity?.clearAll()

        // 停止振动
        clearVibrateState()
        // 停止快照截取
        snapshotCapturer?.stopSnapshot()
        // With the capturer dropped, the next play creates one only if snapshots are enabled.
        snapshotCapturer = null
        // 停止下载
        scope.launch {
            synchronized(requests) {
                for (entry in requests) {
                    RequestDispatcher.releaseRequest(entry.value)
                }
                requests.clear()
            }
        }

        // Cleans the agent's view but keeps animType and the view in the container, so replayAnim
        // and isRunning still refer to that agent.
        animType?.let {
            val agent = getOrCreateAgent(it)
            agent.getAnimView()?.clean()
        }
    }

    private fun reportFirstUsed() {
        scope.launch {
        }
    }

    //region 振动
    /**
     * 取消所有的震动任务
     */
    internal fun cancelVibrate() {
        vibrateController?.cancelAll()
    }

    /**
     * 启动震动任务
     */
    internal fun startVibrate() {
        // Without vibration items nothing starts and no controller is created.
        val vibrateInfoItems = animParams?.vibrateInfoItems ?: return
        // The controller is created once and reused; its starting visibility comes from the last
        // visibility or focus change.
        if (vibrateController == null) {
            vibrateController = VibrateScheduler().also {
                it.setVisible(visibleOrFocused)
            }
        }
        vibrateController?.startVibrate(vibrateInfoItems)
    }

    /**
     * 释放振动控制器
     */
    private fun releaseVibrator() {
        // Setting this to null makes the next startVibrate build a fresh controller with the
        // current visibility.
        vibrateController?.cancelAll()
        vibrateController = null
    }
    //endregion

    //region 网络请求
    /**
     * 请求文件
     */
    private fun convertDirectData(
        params: WalrusAnimParams,
        result: RequestDispatcher.RequestDispatcherResult,
    ) {
        WalrusLogger.logDebug(tag, "${animParams?.traceId} convertDirectData")
        ensureCacheDir()

        // A null resource, or one that ResourceSource cannot resolve, reports an error through the
        // shared listener and returns without creating a request.
        val requestSource = params.resource?.let { source ->
            ResourceSource().setSource(source)
        } ?: let {
            listenerDelegate.onError("${params.traceId} resource is null")
            return
        }

        val requestClient = requestSource.resolve(context) ?: let {
            listenerDelegate.onError("${params.traceId} resource is unknown type")
            return
        }
        val request = WalrusRequest(context, requestClient)
        // The request is registered before dispatch so the callback's release() can find it even
        // if dispatch calls back before returning.
        synchronized(requests) {
            requests[result] = request
        }
        RequestDispatcher.dispatch(request, result)
    }

    private fun ensureCacheDir() {
        val cacheDir = File(CacheDirProvider.getConfig().cacheDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }
    //endregion

    //region  新动画View

    /**
     * 添加效果View
     */
    fun addAnimView(animView: IAnimView) {
        // Only a view without a parent is added, since adding a child that already has a parent
        // throws. Binding to this WalrusAnimView happens only on that first add.
        val view = animView.view
        if (view.parent.isNull()) {
            animContainer.addView(view)
            animView.bindWalrusView(this)
        }
    }

    /**
     * 释放不用的效果View
     */
    private fun releaseAgentView(animType: WalrusAnimType) {
        stopAnim()
        val agent = getOrCreateAgent(animType)
        // removeAnimView skips a view that has no parent, so an agent whose view was never added
        // only has that view cleared.
        removeAnimView(agent.getAnimView())
        agent.clearAnimView()
    }

    /**
     * 删除效果View
     */
    private fun removeAnimView(animView: IAnimView?) {
        animView?.view?.let {
            if (it.parent.isNotNull()) {
                animContainer.removeView(it)
            }
        }
    }

    /**
     * 开始动画动画
     */
    private fun playAnimInner(
        type: WalrusAnimType?,
        params: WalrusChildAnimParams,
    ) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger, WalrusLogger.animViewTag,
            "${animParams?.traceId} playAnimInner, type:$type"
        )
        // Stored first so that listener callbacks and prepareSnapshot read the params of this
        // play.
        childAnimParams = params
        // 停止所有不用的View
        animType?.let {
            // The previous agent's view is released when the type changes, and always for VAP and
            // TREASURE. For example, PAG followed by PAG keeps the view, while VAP followed by
            // VAP, or PAG followed by SVGA, releases it.
            if (it != type || it == WalrusAnimType.TYPE_VAP || it == WalrusAnimType.TYPE_TREASURE) {
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger, tag,
                    "${animParams?.traceId} stopAnim because type is not same"
                )
                // The old type is captured as it, so the release targets the previous agent even
                // though animType changes below.
                MainThreadUtil.runOnMainThread {
                    releaseAgentView(it)
                }
            }
        }

        animType = type

        if (type == WalrusAnimType.TYPE_PAG
            || type == WalrusAnimType.TYPE_VAP
            || type == WalrusAnimType.TYPE_SVGA) {
            // For these file-based types, a missing local file posts a fail event with reason 2012
            // and reports an error without starting the agent. By this point animType has already
            // been updated.
            if (params.fileIsNotExist()) {
                EventPoster.postEvent(GiftEvent.playFailEvent, monitorTaskId, reason = 2012, reasonDetail = "")
                listenerDelegate.onError("${params.traceId} file not found")
                return
            }
        }

        // 获取或者创建效果View
        val agent = getOrCreateAgent(type)
        val animView = agent.getAnimView()
        if (animView is View) {
            animView.visibility = VISIBLE
        }
        // Every play rebinds the lifecycle flag and both listeners before play, so setter changes
        // made since the last play reach the agent.
        animView?.setAutoLifecycleManagement(autoLifecycleManagement)
        agent.setAnimListener(listenerDelegate)
        agent.setTreasureErrorListener2(treasureErrorListener)
        agent.play(params)

        // 处理新的动画播放
        if (animType == WalrusAnimType.TYPE_TREASURE) {
            // 宝箱处理
            val treasureAgent = animType?.let { getOrCreateAgent(it) }
            // For treasure, capture is deferred: onNewEffectPlayedBlock is given a block that
            // starts capture on the treasure view when invoked. Nothing is set when the snapshot
            // params or the view are missing.
            val treasureView = treasureAgent?.getAnimView()
            val snapshotParams = childAnimParams?.animSnapshotParams
            if (treasureView != null && snapshotParams != null) {
                childAnimParams?.onNewEffectPlayedBlock = {
                    startSnapshot(type, treasureView, snapshotParams)
                }
            }
        }
    }

    /**
     * 获取动画代理，不存在时返回默认代理
     * @param animType 动画类型
     */
    internal fun getOrCreateAgent(animType: WalrusAnimType?): WalrusAnimAgent {
        // A null type yields a new PAG agent that is not stored in the map, so each such call gets
        // its own unshared agent.
        return animType?.let { mAnimAgents[it] } ?: WalrusAnimAgentImpl(WalrusAnimType.TYPE_PAG, this)
    }

    /**
     * 动画父容器
     */
    private val animContainer: ViewGroup
        get() = mViewBinding.flAnimContainter
    //endregion

    //region 快照操作
    /**
     * 开始首帧截图
     */
    private fun startSnapshot(
        type: WalrusAnimType?,
        iAnimView: IAnimView,
        animSnapshotParams: WalrusAnimSnapshotParams,
    ) {
        // The capturer's bitmap supplier holds this view only weakly and looks up the agent of
        // type on each call, returning null once the view is gone.
        val weakSelf = WeakReference(this)
        snapshotCapturer?.startSnapshot(iAnimView, animSnapshotParams) {
            weakSelf.get()?.getOrCreateAgent(type)?.getSnapshot()
        }
    }

    /**
     * 根据参数准备截图
     */
    internal fun prepareSnapshot(type: WalrusAnimType, params: WalrusChildAnimParams) {
        val animSnapshotParams = params.animSnapshotParams
        if (animSnapshotParams?.enableSnapshot == true) {
            // effectUrl depends on the type: TREASURE uses the base gift id, and WEB with web
            // params uses the web url. Every other case, including WEB without web params, uses
            // fileUrl.
            animSnapshotParams.effectUrl = when {
                type == WalrusAnimType.TYPE_TREASURE -> {
                    params.treasureResult?.baseGift?.giftId
                }
                type == WalrusAnimType.TYPE_WEB && params.webParams.isNotNull() -> {
                    params.webParams?.url
                }
                else -> {
                    params.fileUrl
                }
            }

            animSnapshotParams?.let {
                // Capture starts only when effectUrl is non-empty and animType is set. The view
                // comes from the current type's agent, while type is passed on for the bitmap
                // lookup.
                if (!it.effectUrl.isNullOrEmpty()) {
                    animType?.let { currentType ->
                        val agent = getOrCreateAgent(currentType)
                        agent.getAnimView()?.let { animView ->
                            startSnapshot(type, animView, it)
                        }
                    }
                }
            }

            // Returning here leaves the report below to plays without snapshots enabled, including
            // those with null snapshot params.
            return
        }

        // 未启用截图功能，发送监控日志
        WalrusReportUtils.reportThrottled(
            "EVENT_WALRUS_SNAPSHOT_INFO",
            "SNAPSHOT_DISABLED",
            mutableMapOf(
                "reason" to "未开启截图功能",
                "snapshotParams" to (params.animSnapshotParams.toString())
            )
        )
    }
    //endregion

    private fun clearVibrateState() {
        releaseVibrator()
    }

    /**
     * The framework delivers aggregated visibility on API 24 and later. The value is kept for
     * controllers created later and is pushed to any existing one.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        this.visibleOrFocused = isVisible
        vibrateController?.setVisible(isVisible)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Below API 24, window focus stands in for aggregated visibility, which those versions do
        // not deliver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            WalrusLogger.logInfo(this, "${animParams?.traceId} onWindowFocusChanged:low version check: hasWindowFocus=$hasWindowFocus")
            this.visibleOrFocused = hasWindowFocus
            vibrateController?.setVisible(hasWindowFocus)
        }
    }

    private class AnimListener(private val owner: WalrusAnimView) : WalrusAnimListenerDelegate() {
        override var delegate: WalrusAnimListener? = null

        override fun onAnimationStart() {
            // 停止振动
            owner.cancelVibrate()
            // 准备首帧截图
            owner.animType?.let { type ->
                owner.childAnimParams?.let { params ->
                    owner.prepareSnapshot(type, params)
                }
            }
            delegate?.onAnimationStart()
        }

        override fun onAnimationEnd() {
            // 停止振动
            owner.cancelVibrate()
            delegate?.onAnimationEnd()
            owner.snapshotCapturer?.stopSnapshot()
        }

        override fun onError(message: String?) {
            delegate?.onError(message)
        }

        override fun onAnimRestart() {
            owner.startVibrate()
            delegate?.onAnimRestart()
        }
    }
}
