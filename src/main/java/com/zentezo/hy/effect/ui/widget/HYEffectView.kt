/*
 * Plays one animation resource, described by an EffectState, inside a FrameLayout. It picks one of
 * two lazily created agents and hands the work to the inner player that agent returns for the
 * current animType. playAnim bumps a sequence counter, derives animType and the agent from the tag
 * and the pending flag, then either prepares the effect (settling path) or loads and plays it
 * through playEffectWithAgent; keyed resources are first resolved asynchronously through
 * PPResxManager. Player callbacks pass through SuperListenerForwarder, which updates
 * isResourceLoadComplete before reaching the external listener. Player-facing calls such as
 * pauseAnim or currentBitmap do nothing until playAnim has chosen an agent and a type.
 */
package com.zentezo.hy.effect.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.effect.R
import com.zentezo.hy.effect.agent.HYEffectViewAgent
import com.zentezo.hy.effect.agent.HYEffectViewOldAgent
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.contract.HYEffectPlayerContract
import com.zentezo.hy.effect.contract.HYEffectViewAgentContract
import com.zentezo.hy.effect.util.HYEffectLogUtil
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effectconfig.WalrusDebugger
import effect2.EffectState
import app.effect.EffectUtils

/**
 * The XML attributes are read only once, for the scale type.
 */
open class HYEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), HYEffectPlayerContract {

    /**
     * Off by default; enablePrintLog turns it on and nothing turns it back off.
     */
    private var printLog = false

    /**Pag和Svga播放效果放大比例的方式 */
    protected var scaleType: HYEffectScaleType = HYEffectScaleType.FIT_DEFAULT

    /**当前资源文件对应的类型 */
    private var animType: WalrusAnimType? = null

    /**
     * External listener, read at each callback, so replacing it takes effect for a playback
     * already running.
     */
    private var animListener: WalrusAnimListener? = null

    /**当前使用的播放Agent */
    private var agentContract: HYEffectViewAgentContract? = null

    /**新Agent */
    private var newAgent: HYEffectViewAgent? = null

    /**老Agent */
    private var oldAgent: HYEffectViewOldAgent? = null

    /**
     * Incremented by every playAnim call, including null-tag and settling calls. Async callbacks
     * compare their captured value with it: if call A takes 1 and call B takes 2, A's late
     * callback sees 1 != 2 and is dropped.
     */
    private var playAnimSeq = 0

    /**用来转发内部播放器回传的原始监听转发器 */
    private val superListenerLazy = lazy { SuperListenerForwarder(this) }

    /**
     * One forwarder instance, created on first use in playEffectWithAgent and shared by every
     * player this view drives.
     */
    private val mEffectPlaySuperListener: WalrusAnimListener
        get() = superListenerLazy.value

    /**
     * Runs before any agent exists, so agents built later receive the attribute-derived scaleType.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HYEffectView)
        val scaleType = array.getInt(
            R.styleable.HYEffectView_hy_effect_view_scaleType, HYEffectScaleType.FIT_DEFAULT.nativeInt
        )
        array.recycle()
        // An attribute value that matches no entry's nativeInt falls back to FIT_DEFAULT, the same
        // as an unset attribute.
        this.scaleType = HYEffectScaleType.entries.find { it.nativeInt == scaleType }
            ?: HYEffectScaleType.FIT_DEFAULT
    }

    /**
     * Null when no agent has been chosen yet or animType is null, which makes the callers' safe
     * calls no-ops.
     */
    private fun getEffectPlayer(): HYEffectInnerPlayerContract? {
        return agentContract?.getEffectPlayer(animType)
    }

    private fun printLog(event: String, msg: String? = null) {
        if (printLog) {
            HYEffectLogUtil.getLogProvider().logDebugWithArgs(
                "HYEffectView",
                event,
                "hashCode = ${hashCode()} ${if (msg.isNullOrBlank()) "" else "message = $msg"}"
            )
        }
    }

    /**
     * Holds the view and looks up view.animListener on every callback instead of capturing it.
     */
    private class SuperListenerForwarder(
        private val view: HYEffectView
    ) : WalrusAnimListener {

        override fun onAnimationStart() {
            // Marking the resource loaded on start is what lets replayAnim and prepareEffect
            // replay it without loading again.
            view.getEffectPlayer()?.isResourceLoadComplete = true
            view.animListener?.onAnimationStart()
        }

        override fun onAnimationEnd() {
            view.animListener?.onAnimationEnd()
        }

        override fun onAnimationCancel() {
            view.animListener?.onAnimationCancel()
        }

        override fun onError(error: String?) {
            // Clearing the flag on error makes the next replayAnim take the reload path.
            view.getEffectPlayer()?.isResourceLoadComplete = false
            view.animListener?.onError(error)
        }
    }

    override fun enablePrintLog() {
        printLog = true
    }

    override fun clear() {
        resetResourceLoadState()
        printLog("clear")
        getEffectPlayer()?.clear()
    }

    override fun currentBitmap(): Bitmap? {
        return getEffectPlayer()?.currentBitmap()
    }

    /**以状态判断是否同一特效 */
    private fun cacheEffectParams(params: EffectState): Boolean {
        // Tags are compared with ==, so two equal strings count as the same resource. With no
        // player, the left side is null and a non-null tag counts as different.
        val isSameResource = getEffectPlayer()?.lastEffectParams?.tag == params.tag
        if (!isSameResource) {
            printLog("cacheEffectParams", "different resource, clear existing, newResource = ${params.tag}")
            getEffectPlayer()?.isResourceLoadComplete = false
        }
        // Stored even for the same resource, so the newest params (callback, volume) replace the
        // old ones.
        getEffectPlayer()?.lastEffectParams = params
        return isSameResource
    }

    override fun getEffectUrl(): String? {
        return getEffectPlayer()?.effectUrl
    }

    override fun isRunning(): Boolean {
        return getEffectPlayer()?.isRunning() ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        printLog("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        printLog("onDetachedFromWindow")
    }

    override fun pauseAnim() {
        printLog("pauseAnim")
        getEffectPlayer()?.pauseAnim()
    }

    /**
     * The public single-argument form is never the settling case.
     */
    override fun playAnim(params: EffectState) {
        playAnim(params, false)
    }

    override fun replayAnim(speed: Float?) {
        replayAnim(speed, null)
    }

    override fun resetResourceLoadState() {
        getEffectPlayer()?.resetResourceLoadState()
    }

    override fun setAnimListener(listener: WalrusAnimListener?) {
        this.animListener = listener
    }

    override fun stopAnim() {
        printLog("stopAnim")
        getEffectPlayer()?.stopAnim()
    }

    override fun playAnim(params: EffectState, isSettling: Boolean) {
        printLog("playAnim")

        // Records the settling flag on the caller's callback before any early return.
        params.callback?.checked = isSettling

        // Captured for the asynchronous key lookup below.
        val playAnimSeqNow = ++playAnimSeq

        // A null tag hides the view and resets the current player's load state without switching
        // agent or type.
        if (params.tag == null) {
            printLog("playEffect", "resource is null, hide")
            resetResourceLoadState()
            setGone()
            return
        }

        // The old player and image state are captured before animType and the agent change. A
        // static-image player that is being replaced is cleared, for example an image followed by
        // a .pag resource.
        val oldPlayer = getEffectPlayer()
        val isOldImg = animType == WalrusAnimType.TYPE_IMAGE || isStaticImage(oldPlayer?.effectUrl)
        // params.pending overrides the debugger default and decides both the player type and the
        // agent.
        val newPending: Boolean = params.pending ?: WalrusDebugger.isPending
        this.animType = resolveAnimType(params.tag, newPending)
        this.agentContract = getAgent(newPending)
        val newPlayer = getEffectPlayer()
        if (oldPlayer != newPlayer && isOldImg && oldPlayer != null) {
            oldPlayer.clear()
        }
        // Settling requests never reach the loading code below; prepareEffect decides between
        // replaying, playing an image, or only stopping.
        if (isSettling) {
            prepareEffect(params)
            return
        }
        // 缓存最后一次播放的特效参数
        cacheEffectParams(params)

        // Reset after caching, so every non-settling play counts as a fresh load until
        // onAnimationStart fires.
        getEffectPlayer()?.isResourceLoadComplete = false
        printLog("playEffect", "start load")

        setVisible()

        val resource: Any = params.tag ?: return
        val isImg = isStaticImage(resource)
        // Only String tags reach playEffectWithAgent. The branches recompute the same type as
        // resolveAnimType for file-like strings.
        if (resource is String) {
            when {
                EffectUtils.isPagFile(resource) -> animType = WalrusAnimType.TYPE_PAG
                EffectUtils.isImageFile(resource) || EffectUtils.isSvgaOrZipFile(resource) -> {
                    animType = if (newPending && EffectUtils.isImageFile(resource)) {
                        WalrusAnimType.TYPE_IMAGE
                    } else {
                        WalrusAnimType.TYPE_SVGA
                    }
                }
                // A key is looked up asynchronously, and animType stays TYPE_SVGA from
                // resolveAnimType. The tag is rewritten to the real file path; a missing or null
                // file plays nothing.
                resource.contains("key_svga_") -> {
                    PPResxManager.loadResource(resource) { realFile ->
                        // 仅处理最近一次播放请求且仍挂载在窗口上的回调
                        if (playAnimSeqNow == playAnimSeq && isAttachedToWindow) {
                            realFile?.takeIf { it.exists() }?.let {
                                params.tag = it.absolutePath
                                playEffectWithAgent(params)
                            }
                        } else {
                            HYEffectLogUtil.getLogProvider().logDebugWithArgs(
                                "HYEffectView",
                                "playAnim",
                                "getResxFile callback dropped, playAnimSeq = $playAnimSeqNow, curPlayAnimSeq = $playAnimSeq, key = $resource"
                            )
                        }
                    }
                    // Returning here skips the static-image marking, which does not apply to keyed
                    // resources.
                    return
                }

            }
            // Strings that match no branch still get here with a null animType and take the
            // fallback in playEffectWithAgent.
            playEffectWithAgent(params)
        }
        // Static images are marked loaded right away, so a later replayAnim skips them instead of
        // loading again.
        if (isImg) {
            getEffectPlayer()?.isResourceLoadComplete = true
            printLog("playEffect", "static image, mark load complete")
        }
    }

    private fun prepareEffect(
        params: EffectState
    ) {

        // Same resource and already loaded means a replay at speed 1 is enough. Otherwise the
        // current animation is stopped; an image is shown at once through the non-settling
        // playAnim, and any other resource only waits for a later play or replay.
        val isSameResource = cacheEffectParams(params)
        when {
            isSameResource && getEffectPlayer()?.isResourceLoadComplete == true -> {
                printLog("prepareEffect", "effect already loaded, replay")
                replayAnim(1f)
            }

            else -> {
                stopAnim()
                if (isStaticImage(params.tag)) {
                    printLog("prepareEffect", "static image, playEffect directly")
                    playAnim(params)
                } else {
                    printLog("prepareEffect", "isSameResource = $isSameResource")
                }
            }
        }

    }

    /**
     * True only for String tags that EffectUtils reports as image files.
     */
    private fun isStaticImage(resource: Any?): Boolean {
        return resource is String && EffectUtils.isImageFile(resource)
    }

    /**
     * 使用当前Agent播放
     * @param params 资源信息
     */
    private fun playEffectWithAgent(
        params: EffectState
    ) {
        // Copied to a local so the null check holds inside the lambda.
        val type = animType
        if (type != null) {
            // The order matters: the agent adds the type's view, hides the others, shows this one,
            // then its player gets the forwarder before playAnim.
            val player = agentContract?.run {
                addEffectView(type)
                hideEffectViews(type)
                showEffectView(type)
                getEffectPlayer(type)?.apply {
                    setAnimListener(mEffectPlaySuperListener)
                    playAnim(type, params, params.resizeParams)
                }
            }
            // When the type is null or the agent returns no player, the agent is still asked to
            // show the view for that (possibly null) type.
            if (player != null) {
                return
            }
        }
        agentContract?.showEffectView(type)
    }


    /**
     * 按是否使用新播放器选择 Agent，不存在时创建并缓存
     * @param isUseNewPlayer 是否使用新播放器
     */
    private fun getAgent(isUseNewPlayer: Boolean): HYEffectViewAgentContract {
        // One agent of each kind is cached, so switching pending mode back and forth reuses the
        // earlier instances.
        return if (isUseNewPlayer) {
            newAgent ?: HYEffectViewAgent(context, scaleType, this).also {
                newAgent = it
            }
        } else {
            oldAgent ?: HYEffectViewOldAgent(context, scaleType, this).also {
                oldAgent = it
            }
        }
    }

    /**
     * For example, "a.pag" gives TYPE_PAG; an image file gives TYPE_IMAGE with the new player and
     * TYPE_SVGA otherwise; a "key_svga_" string gives TYPE_SVGA; anything else gives null.
     */
    private fun resolveAnimType(resource: Any?, isUseNewPlayer: Boolean): WalrusAnimType? =
        when {
            resource is String -> {
                when {
                    EffectUtils.isPagFile(resource) -> WalrusAnimType.TYPE_PAG
                    EffectUtils.isImageFile(resource) || EffectUtils.isSvgaOrZipFile(resource) -> {
                        if (isUseNewPlayer && EffectUtils.isImageFile(resource)) {
                            WalrusAnimType.TYPE_IMAGE
                        } else {
                            WalrusAnimType.TYPE_SVGA
                        }
                    }

                    resource.contains("key_svga_") -> WalrusAnimType.TYPE_SVGA
                    else -> null
                }
            }

            else -> null
        }

    override fun replayAnim(
        speed: Float?,
        dontLoadResourceCallback: (() -> Unit)?
    ) {
        // Checks run in order: static image, loaded resource, then the unloaded fallback.
        val isStaticImage = isStaticImage(getEffectPlayer()?.lastEffectParams?.tag)
        when {
            isStaticImage -> {
                when {
                    // A static image that is already loaded is left alone; one not yet loaded is
                    // played again from the cached params.
                    getEffectPlayer()?.isResourceLoadComplete == true -> {
                        printLog("replayAnim", "static image, skip replay")
                    }

                    else -> {
                        val last = getEffectPlayer()?.lastEffectParams ?: return
                        printLog("replayAnim", "static image not loaded, playEffect")
                        playAnim(last)
                    }
                }
            }

            getEffectPlayer()?.isResourceLoadComplete == true -> {
                printLog("replayAnim", "resource loaded, replay, speed = $speed")
                getEffectPlayer()?.replayAnim(speed)
            }

            else -> {
                // A supplied callback replaces the reload. Without one, the cached params are
                // played again, with speed, when given, written into last.volume first.
                when (dontLoadResourceCallback) {
                    null -> {
                        val last = getEffectPlayer()?.lastEffectParams
                        val isCacheResource = getEffectPlayer()?.lastEffectParams?.tag != null
                        when {
                            last != null && isCacheResource -> {
                                printLog(
                                    "replayAnim",
                                    "resource not loaded, fallback playEffect, speed = $speed"
                                )
                                speed?.let { last.volume = it }
                                playAnim(last)
                            }
                            else -> {
                                printLog("replayAnim", "resource not loaded and no cached params, skip")
                            }
                        }
                    }

                    else -> {
                        dontLoadResourceCallback()
                    }
                }
            }
        }
    }

    companion object
}
