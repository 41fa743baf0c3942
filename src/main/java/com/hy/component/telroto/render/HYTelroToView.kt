/*
 * Renders an animation spec as a stack of layer hosts and switches between specs through a fade
 * transition. show builds a LayerTransition that reuses hosts whose layer spec matches at the same
 * index and mounts new hosts at alpha 0 into the chat or effect container. It then waits until
 * every entering host reports its first frame before fading. finishChange promotes the pending
 * group to visibleGroup and releases the exiting hosts. A FrameCursorRegistry shared by all hosts
 * remembers each layer's last frame, and pause, resume, attach and detach act on the active group,
 * meaning the pending one if present, otherwise the visible one.
 */
package com.hy.component.telroto.render

import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.render.internal.LayerHost
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hy.component.telroto.TelroToLog
import com.hy.component.telroto.config.HYTelroToResourceType
import com.hy.component.telroto.config.TelroToResourceProvider
import com.hy.component.telroto.render.internal.EffectLayerHost
import com.hy.component.telroto.render.internal.ImageLayerHost
import com.hy.component.telroto.render.internal.fitWidthCenterOffsetPx
import com.zentezo.walrus.widget.WalrusAnimView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import telroto.anim.TelroToAnimSpec
import telroto.anim.TelroToLayerSpec2 as TelroToLayerSpec

/**
 * Keeps elements with no identical (===) instance in other, so host equality plays no part;
 * createTransition applies it both ways to get the entering and exiting hosts.
 */
private fun List<LayerHost>.filterNotIdentityIn(other: List<LayerHost>): List<LayerHost> {
    MethodTracer.i(75294)
    val list = filter { element ->
        other.none { other -> other === element }
    }
    MethodTracer.o(75294)
    return list
}

/**
 * The when has no else branch, so every state must be listed; chat states use chatContainer and
 * sing states use effectContainer.
 */
private fun usesChatContainer(state: HYTelroToState): Boolean {
    MethodTracer.i(75293)
    val whenBranchMatchedWithChatCondition = when (state) {
        HYTelroToState.ChatIdle, HYTelroToState.ChatSpeaking -> true
        HYTelroToState.SingIdle, HYTelroToState.SingSinging -> false
    }
    MethodTracer.o(75293)
    return whenBranchMatchedWithChatCondition
}

/**
 * 房间形象动画视图，负责增量创建/销毁动画层、执行显示切换与透明度过渡，
 * 并通过 [HYTelroToFadeListener] 通知淡入/淡出的开始与结束。
 *
 * ## 关键字段
 *
 * - [pagAspectRatio]：由 `setPagMetrics` 写入，用于 fitWidth 居中对齐计算。
 * - [imageTopOffset]：图像顶部偏移按 PAG 宽度归一化后的值（`imageTopOffsetInPag / pagWidth`）。
 *
 * ## 承载层
 *
 * - [chatContainer] 与 [effectContainer] 为两个承载层，由 [usesChatContainer] 根据目标状态选择；
 *   [chatContainer] 的 translationY 按 fitWidth + 居中对齐计算。
 * - 切换时入场宿主先以 alpha 0 加入，过渡结束后置为 1，离场宿主随之释放并从父容器移除。
 */
class HYTelroToView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resourceProvider: TelroToResourceProvider? = null,
    chatContainerDecorator: HYTelroToContainerDecorator? = null
) : FrameLayout(context, attrs, defStyleAttr), HYTelroToRenderer {

    companion object {
        /** 效果层（PAG/SVGA）首帧就绪前的默认等待时长。 */
        private const val DEFAULT_EFFECT_FIRST_FRAME_READY_DELAY_MS = 100L
    }

    private val chatContainerDecorator: HYTelroToContainerDecorator?

    private var resourceProvider: TelroToResourceProvider? = resourceProvider
    /**
     * The group that is fully shown; it is replaced only by finishChange and cleared by release.
     */
    private var visibleGroup: AnimationLayerGroup? = null
    /**
     * Non-null from show until finishChange or release; callbacks compare against it by identity
     * and drop work from a transition that has been replaced.
     */
    private var pendingChange: LayerTransition? = null
    private var fadeListener: HYTelroToFadeListener? = null
    /**
     * Null when the metrics had a non-positive width or height.
     */
    private var pagAspectRatio: Float? = null
    private var imageTopOffset: Float = 0f
    private var paused = false
    /**
     * Terminal: once set, every renderer entry point returns early.
     */
    private var released = false

    /**
     * Host coroutines run on the main thread, immediately when already on it, and SupervisorJob
     * keeps one failing child from cancelling the others. release cancels the scope, and it is
     * never recreated.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Clipping is turned off here and on the view itself, so scaled or translated layers may draw
     * past their bounds.
     */
    private val chatContainer: FrameLayout = (chatContainerDecorator?.createContainer(context)
        ?: FrameLayout(context)).apply {
        clipChildren = false
        clipToPadding = false
    }
    private val effectContainer: FrameLayout = FrameLayout(context).apply {
        clipChildren = false
        clipToPadding = false
    }
    /**
     * Shared by every host, so frame positions survive host recreation and reattachment.
     */
    private val frameRecorder = FrameCursorRegistry()
    /**
     * Each scale step is passed to applyScaleToVisibleGroup.
     */
    private val scaleAnimation = ScaleAnimator(::applyScaleToVisibleGroup)

    /** 效果层首帧就绪等待时长，默认 100ms，不可为负。 */
    var effectFirstFrameReadyDelayMs: Long = DEFAULT_EFFECT_FIRST_FRAME_READY_DELAY_MS
        set(value) {
            // Negative values throw IllegalArgumentException.
            require(value >= 0) { "effectFirstFrameReadyDelayMs must be >= 0" }
            field = value
        }

    /**
     * During an animation this is the interpolated value, not the target.
     */
    val currentScale: Float
        get() = scaleAnimation.currentScale

    init {
        clipChildren = false
        clipToPadding = false
        this.chatContainerDecorator = chatContainerDecorator
        addView(chatContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // effectContainer is added second, so its layers draw above the chat container.
        addView(effectContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun applyScaleToVisibleGroup(scale: Float) {
        visibleGroup?.setScale(scale)
        // During a transition both the visible and the pending group are scaled; with nothing
        // pending, getActiveGroup returns visibleGroup, which then receives the same value twice.
        getActiveGroup()?.setScale(scale)
    }

    // region Host 工厂

    /**
     * 根据层首帧的资源类型创建宿主：IMAGE 使用 [ImageLayerHost]，PAG/SVGA 使用 [EffectLayerHost]；
     * 没有首帧或类型缺省时按 IMAGE 处理。
     */
    private fun createHost(
        layer: TelroToLayerSpec,
        provider: TelroToResourceProvider
    ): LayerHost {
        // The cursor is captured so that every frame the host reports is recorded under its layer
        // spec.
        val state = frameRecorder.cursorFor(layer)
        return when (layer.frames.firstOrNull()?.resourceType
            ?: HYTelroToResourceType.IMAGE) {
            HYTelroToResourceType.IMAGE -> ImageLayerHost(
                context = context,
                layerSpec = layer,
                resourceProvider = provider,
                onFrameChanged = { index -> state.index = index }
            )
            HYTelroToResourceType.PAG, HYTelroToResourceType.SVGA -> EffectLayerHost(
                animView = WalrusAnimView(context),
                layerSpec = layer,
                resourceProvider = provider,
                firstFrameReadyDelayMs = { effectFirstFrameReadyDelayMs },
                onFrameChanged = { index -> state.index = index }
            )
        }
    }

    // endregion
    // region 状态切换

    internal fun createTransition(
        current: AnimationLayerGroup?,
        targetSpec: TelroToAnimSpec,
        provider: TelroToResourceProvider
    ): LayerTransition {
        // With no current group, nothing is reused and nothing exits.
        val currentHosts = current?.hosts.orEmpty()
        // 新旧状态使用同一承载层时才允许复用旧宿主
        val currentState = current?.spec?.state
        val canReuseHosts = currentState != null &&
            usesChatContainer(currentState) == usesChatContainer(targetSpec.state)
        // Reuse needs the same index, the same container and an equal layer spec. For example,
        // current [A, B] and target [A, C] in one container reuse A, create C, enter [C] and exit
        // [B].
        val targetHosts = targetSpec.layers.mapIndexed { index, layerSpec ->
            val currentHost = current?.getHost(index)
            if (currentHost != null && canReuseHosts && currentHost.layerSpec == layerSpec) {
                currentHost
            } else {
                createHost(layerSpec, provider)
            }
        }
        return LayerTransition(
            nextGroup = AnimationLayerGroup(targetSpec, targetHosts),
            enteringHosts = targetHosts.filterNotIdentityIn(currentHosts),
            exitingHosts = currentHosts.filterNotIdentityIn(targetHosts)
        )
    }

    /**
     * 入场宿主 alpha 置为 1，释放离场宿主并从父容器移除（已 release 时跳过），
     * `transition.nextGroup` 晋升为新的 [visibleGroup] 并清除 [pendingChange]。
     * `pendingChange !== change` 时静默返回。
     */
    private fun finishChange(change: LayerTransition) {
        // Completions from a transition that has since been replaced end here.
        if (pendingChange !== change) return
        // Forces full opacity even when the fade was skipped or had zero length.
        change.enteringHosts.forEach { it.view.alpha = 1f }
        change.exitingHosts.forEach { host ->
            if (released) return@forEach
            host.release()
            (host.view.parent as? ViewGroup)?.removeView(host.view)
        }
        visibleGroup = change.nextGroup
        pendingChange = null
    }

    /** 有 pending 时先将其直接完成，再按 [finishChange] 收尾。 */
    private fun cancelPendingChange() {
        val change = pendingChange ?: return
        // skipToEnd() runs before finishChange, while pendingChange still refers to this change, so
        // the identity check in finishChange passes.
        change.skipToEnd()
        finishChange(change)
    }

    /**
     * 根据目标状态选择承载层：使用聊天容器的状态走 [chatContainer]（应用 fitWidth + 居中），
     * 其他走 [effectContainer]。
     */
    private fun containerFor(spec: TelroToAnimSpec): FrameLayout =
        if (usesChatContainer(spec.state)) chatContainer else effectContainer

    /** 增量把 enter 层加进对应承载层，按 spec 顺序插入 index 并启动播放。 */
    private fun mountEnteringHosts(change: LayerTransition, targetContainer: FrameLayout) {
        // index is the host's position in nextGroup and becomes its child index at insertion;
        // alpha 0 keeps the host hidden until the fade.
        change.forEachEntering { index, host ->
            host.view.alpha = 0f
            targetContainer.addView(host.view, index)
            // Starts from the cursor's next frame. The first-frame callback removes the host from
            // the transition's pending list, and the fade begins once that list is empty.
            host.start(frameRecorder.cursorFor(host.layerSpec).nextIndex(host.layerSpec), scope) {
                if (pendingChange === change) change.removePending(host)
            }
        }
    }

    /**
     * Example: 750 x 1334 with imageTopOffsetInPag 150 gives an aspect ratio of about 0.562 and an
     * offset of 0.2.
     */
    fun setPagMetrics(pagWidth: Int, pagHeight: Int, imageTopOffsetInPag: Float) {
        pagAspectRatio = if (pagWidth > 0 && pagHeight > 0) {
            pagWidth.toFloat() / pagHeight.toFloat()
        } else {
            null
        }
        // A zero width, or a NaN or infinite offset, leaves the offset at 0.
        imageTopOffset = if (pagWidth > 0 && imageTopOffsetInPag.isFinite()) {
            imageTopOffsetInPag / pagWidth
        } else {
            0f
        }
        updateChatImageAlignment()
    }

    /**
     * 根据当前视图尺寸、PAG 宽高比与归一化顶部偏移，计算 [chatContainer] 的纵向偏移并写入 translationY。
     */
    private fun updateChatImageAlignment() {
        // width and height are 0 before the first layout; onSizeChanged repeats this once real
        // sizes exist.
        chatContainer.translationY = fitWidthCenterOffsetPx(
            viewWidth = width,
            viewHeight = height,
            referenceAspectRatio = pagAspectRatio,
            imageTopOffsetRatio = imageTopOffset
        )
        TelroToLog.info(
            "chatImageAlignment view=${width}x$height offsetPx=${chatContainer.translationY}"
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val group = getActiveGroup()
        TelroToLog.info("viewAttached hasSpec=${group != null} paused=$paused released=$released")
        // While paused, nothing restarts here; resume does that later.
        if (released || paused || group == null) return
        // Captured so that first frames count only toward the transition pending at attach time.
        val attachedChange = pendingChange
        // All hosts restart, image and effect alike; after a detach the cursors are at -1, so
        // advancing layers begin at frame 0.
        group.hosts.forEach { host ->
            host.start(frameRecorder.cursorFor(host.layerSpec).nextIndex(host.layerSpec), scope) {
                if (pendingChange === attachedChange) attachedChange?.removePending(host)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TelroToLog.info("viewDetached layers=${getActiveGroup()?.hosts?.size ?: 0}")
        // Every host is stopped here, not only image hosts as in pause, and image hosts also drop
        // their image.
        getActiveGroup()?.hosts?.forEach { host ->
            host.stop()
            (host as? ImageLayerHost)?.clearImage()
        }
        // Resets cursors so the next attach starts advancing layers from frame 0.
        frameRecorder.resetAll()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 视图尺寸参与 fitWidth 居中计算，尺寸变化后重新对齐
        updateChatImageAlignment()
    }

    // endregion

    private fun getActiveGroup(): AnimationLayerGroup? = pendingChange?.nextGroup ?: visibleGroup

    // region HYTelroToRenderer

    override fun pause() {
        if (released || paused) return
        TelroToLog.info("rendererPause")
        paused = true
        // Only image hosts stop; paused also blocks the restart in onAttachedToWindow until resume
        // is called.
        getActiveGroup()?.stopImageHosts()
    }

    override fun release() {
        if (released) return
        val active = pendingChange
        TelroToLog.debug(
            "rendererRelease active=${getActiveGroup()?.hosts?.size ?: 0} exiting=${active?.exitingHosts?.size ?: 0}"
        )
        // Set before teardown so that finishChange and the public entry points see the view as
        // released.
        released = true
        scope.cancel()
        // Cancelling drops the transition's callbacks, so no fade event reaches the listener.
        active?.cancel()
        // Covers visible, pending and exiting hosts; distinct removes a reused host that appears
        // in two lists, so it is released once.
        val hosts = (visibleGroup?.hosts.orEmpty() + active?.nextGroup?.hosts.orEmpty() + active?.exitingHosts.orEmpty()).distinct()
        hosts.forEach(LayerHost::release)
        scaleAnimation.cancelAnimation()
        chatContainer.removeAllViews()
        effectContainer.removeAllViews()
        visibleGroup = null
        pendingChange = null
        // Cursors are dropped entirely, unlike the reset on detach.
        frameRecorder.clear()
    }

    override fun resetFrameRecord() {
        // Hosts created earlier still write to the cursors they captured, while later starts read
        // fresh cursors at -1.
        frameRecorder.clear()
    }

    override fun resume() {
        // Only a paused view that has not been released resumes.
        if (released || !paused) return
        TelroToLog.info("rendererResume layers=${getActiveGroup()?.hosts?.size ?: 0}")
        paused = false
        val attachedChange = pendingChange
        // Restarts only image hosts, each from its own current frame rather than from the cursor;
        // their first frames still count toward the pending transition captured above.
        getActiveGroup()?.resume(scope) { host ->
            if (pendingChange === attachedChange) attachedChange?.removePending(host)
        }
    }

    override fun setFadeListener(listener: HYTelroToFadeListener?) {
        fadeListener = listener
    }

    override fun setResourceProvider(provider: TelroToResourceProvider) {
        resourceProvider = provider
    }

    override fun setScale(scale: Float, immediately: Boolean) {
        // After release, further scale requests are ignored.
        if (released) return
        scaleAnimation.setScale(scale, immediately)
    }

    override fun show(spec: TelroToAnimSpec, withFadeTransition: Boolean) {
        if (released) return
        // pending 已指向同一 Spec 时忽略
        if (pendingChange?.nextGroup?.matchesSpec(spec) == true) {
            TelroToLog.info("showIgnored sameSpec")
            return
        }
        // 有 pending 时先将其完成，再基于 visibleGroup 创建新的 transition
        cancelPendingChange()
        // 与 visibleGroup 相同的 Spec 同样忽略
        if (visibleGroup?.matchesSpec(spec) == true) {
            TelroToLog.info("showIgnored sameSpec")
            return
        }
        // Throws IllegalArgumentException with this message if no provider has been set.
        val provider = requireNotNull(resourceProvider) {
            "TelroToView 未注入 ResourceProvider:show 前必须先 setResourceProvider"
        }
        // Built against visibleGroup, which after cancelPendingChange already holds the previous
        // pending group.
        val change = createTransition(visibleGroup, spec, provider)
        TelroToLog.debug(
            "rendererShow layers=${spec.layers.size} created=${change.enteringHosts.size} removed=${change.exitingHosts.size} yOffset=${spec.yOffset}"
        )
        // Assigned before mounting so the hosts' first-frame callbacks pass the identity check.
        pendingChange = change
        // 将 spec.yOffset（dp → px）应用到目标组的全部宿主 View
        val translationY = spec.yOffset * resources.displayMetrics.density
        change.nextGroup.hosts.forEach { it.view.translationY = translationY }
        // enter 层按 spec 顺序插入目标层，exit 层由 finishChange 从父容器移除。
        mountEnteringHosts(change, containerFor(spec))

        // The new group takes the current scale at once instead of waiting for the next scale
        // step.
        change.nextGroup.setScale(currentScale)

        // A zero duration still waits for every entering host's first frame. With no entering and
        // no exiting hosts, both callbacks run synchronously inside start.
        change.start(
            duration = if (withFadeTransition) 300L else 0L,
            onStarted = {
                // 仅对当前 pending 触发回调
                if (pendingChange === change) fadeListener?.onFadeStarted(spec.state)
            },
            onFinished = {
                if (pendingChange === change) {
                    // The group is promoted before the listener hears of the end.
                    finishChange(change)
                    fadeListener?.onFadeEnded(spec.state)
                }
            }
        )
    }

    // endregion

    /**
     * 视图级组缩放动画器：维护当前 scale，非立即更新时以 600ms 动画过渡到目标值。
     * 目标值不变时直接返回，立即更新时取消进行中的动画。
     */
    private class ScaleAnimator(private val onUpdate: (Float) -> Unit) {
        private var animator: ValueAnimator? = null
        private var targetScale = 1f
        var currentScale = 1f
            private set

        fun cancelAnimation() {
            animator?.cancel()
            animator = null
        }

        fun setScale(scale: Float, immediately: Boolean) {
            if (immediately) {
                targetScale = scale
                animator?.cancel()
                animator = null
                currentScale = scale
                onUpdate(scale)
                return
            }
            // Repeating the current target returns early, even while the animation toward it is
            // still running, so that animation continues.
            if (targetScale == scale) return

            targetScale = scale
            animator?.cancel()
            // Starting from the interpolated value lets a new target continue from where the
            // previous animation stopped.
            val fromScale = currentScale
            // Already at the target: no animator is created, but the update still runs once.
            if (fromScale == scale) {
                onUpdate(scale)
                return
            }
            animator = ValueAnimator.ofFloat(fromScale, scale).apply {
                duration = 600L
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    currentScale = value
                    onUpdate(value)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Cancelling also ends an animator, so this identity check keeps an ended
                        // animator from clearing the one that replaced it.
                        if (this@ScaleAnimator.animator === animation) {
                            this@ScaleAnimator.animator = null
                        }
                    }
                })
            }
            animator?.start()
        }
    }
}
