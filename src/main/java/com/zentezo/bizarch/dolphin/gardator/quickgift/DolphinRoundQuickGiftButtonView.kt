/*
 * Renders a fixed-size quick gift button and plays a one-shot send-gift animation above it. The
 * button's background PAG is chosen by team from a bound view model. Binding registers a price
 * observer and starts the background, and later price changes push new dynamic parameters into the
 * running player. Each sendGiftEffect call gets a UUID request ID, which is kept in
 * activeRequestID. A newer call, a detach or an unbind ends the older request, and player
 * callbacks or late avatar loads for any other ID are ignored. Outcomes reach the delegate as
 * start, finish, cancel or fail, keyed by request ID.
 */
package com.zentezo.bizarch.dolphin.gardator.quickgift

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectDynamicEntity
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayStateDelegate
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayerProtocol
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayerScaleType
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * 快捷送礼按钮 View。
 *
 * 职责：
 * 1. 渲染按钮背景 PAG 动画
 * 2. 播放送礼动画 PAG
 */
class DolphinRoundQuickGiftButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    // ── 事件回调 ─────────────────────────────────────────────────────────
    var onClick: (() -> Unit)? = null

    /**
     * Receives gift animation events keyed by request ID. Failures found before playback are
     * reported synchronously from inside sendGiftEffect, before it returns.
     */
    var delegate: DolphinRoundQuickGiftButtonViewDelegate? = null

    // ── ViewModel 绑定 ───────────────────────────────────────────────────
    private var viewModel: DolphinRoundQuickGiftButtonViewModel? = null

    /** 价格变化 → 重新应用背景 PAG 的动态参数 */
    private val priceTextObserver = object : Observable.OnPropertyChangedCallback() {
        // Posts to the view's message queue so the player update runs on the UI thread, whichever
        // thread changed the price. The update swaps dynamic parameters without restarting the
        // background animation.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateDynamicEntity() }
        }
    }

    // ── 按钮背景 PAG 播放器 ─────────────────────────────────────────────
    private val effectPlayer = DolphinEffectPlayer(context)
    /**
     * Both fields remember what the background player last played, and refreshButtonEffect replays
     * only when either differs. Unbind and detach reset them to null so the next refresh always
     * replays.
     */
    private var teamType: DolphinGardaTorTeamType? = null
    private var dynamicEntity: DolphinEffectDynamicEntity? = null

    // ── 顶部送礼动画 PAG 播放器（懒加载） ──
    private var activeRequestID: String = ""

    /**
     * Held as a var so releaseSendGiftEffectView can swap in a fresh Lazy after destroying the
     * player, and the next access then builds a new one. An empty activeRequestID means no gift
     * animation is in flight.
     */
    private var sendGiftEffectAnimViewLazy = createSendGiftEffectAnimViewLazy()

    private fun createSendGiftEffectAnimViewLazy(): Lazy<DolphinEffectPlayer> = lazy {
        DolphinEffectPlayer(context).apply {
            isClickable = false
            isFocusable = false
        }
    }

    private val sendGiftEffectAnimView: DolphinEffectPlayer
        get() = sendGiftEffectAnimViewLazy.value

    // ── 头像加载协程 ──────────────────────────
    private var sendJob: Job? = null

    // ── 协程作用域 ───────────────────────────────────
    private val scope = CoroutineScope(Dispatchers.Main)

    // 送礼动画播放状态回调，只处理当前 activeRequestID 对应的动画
    private val playStateDelegate = object : DolphinEffectPlayStateDelegate {
        // Finish, cancel and fail each clear the overlay before notifying the delegate, so a
        // delegate that starts a new gift effect from this callback sees no active request. The
        // empty-ID check drops callbacks that arrive after release has cleared activeRequestID.
        override fun effectPlayStateFinished(player: DolphinEffectPlayerProtocol) {
            val requestID = activeRequestID
            if (requestID.isEmpty()) return
            DLog.logInfo(TAG, DLog.formatMessage(null, "sendGiftEffect finished", mapOf("requestID" to requestID)))
            resetSendGiftEffect()
            delegate?.sendGiftEffectDidFinish(this@DolphinRoundQuickGiftButtonView, requestID)
        }

        override fun effectPlayStateCancel(player: DolphinEffectPlayerProtocol) {
            val requestID = activeRequestID
            if (requestID.isEmpty()) return
            DLog.logInfo(TAG, DLog.formatMessage(null, "sendGiftEffect cancelled by system", mapOf("requestID" to requestID)))
            resetSendGiftEffect()
            delegate?.sendGiftEffectDidCancel(this@DolphinRoundQuickGiftButtonView, requestID)
        }

        override fun effectPlayStateFailed(player: DolphinEffectPlayerProtocol, error: Throwable?) {
            val requestID = activeRequestID
            if (requestID.isEmpty()) return
            DLog.logWarning(TAG, DLog.formatMessage(null, "sendGiftEffect failed", mapOf("requestID" to requestID, "error" to (error?.message ?: "unknown"))))
            resetSendGiftEffect()
            delegate?.sendGiftEffectDidFail(this@DolphinRoundQuickGiftButtonView, requestID, error)
        }

        // Start only notifies, and the overlay stays attached until a finish, cancel or fail
        // callback.
        override fun effectPlayStateStart(player: DolphinEffectPlayerProtocol) {
            val requestID = activeRequestID
            if (requestID.isEmpty()) return
            DLog.logInfo(TAG, DLog.formatMessage(null, "sendGiftEffect start", mapOf("requestID" to requestID)))
            delegate?.sendGiftEffectDidStart(this@DolphinRoundQuickGiftButtonView, requestID)
        }
    }

    // ── init ────────────────────────────────────────────────────────────
    init {
        // Clipping is off so the gift overlay, placed with negative margins in sendGiftEffect, can
        // draw outside this button's bounds.
        clipChildren = false
        clipToPadding = false
        effectPlayer.also { player ->
            addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The background player takes no touches, so taps reach this container's own click
            // listener.
            player.isClickable = false
            player.isFocusable = false
        }
        isClickable = true
        isFocusable = true
        // Each tap is wrapped in a click trace, with startTrace before onClick runs and
        // reportSafely after it.
        setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            onClick?.invoke()
            CobraClickReport.reportSafely(0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // Ignores the parent's specs and always measures 86 by 94 dp. At density 2.75 that gives
        // 236.5 and 258.5, which round to 237 by 259 pixels.
        val width = (86 * density).roundToInt()
        val height = (94 * density).roundToInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    // ── ViewModel 绑定 ───────────────────────────────────────────────────

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // Any other view model type makes this cast throw ClassCastException.
        bindQuickGiftViewModel(viewModel as DolphinRoundQuickGiftButtonViewModel)
    }

    private fun onBindingReady() {}

    /**
     * Also stores the entity, so a later refreshButtonEffect sees the same object and does not
     * replay.
     */
    private fun updateDynamicEntity() {
        val vm = viewModel ?: return
        val entity = vm.effectParams
        dynamicEntity = entity
        effectPlayer.updateDynamicEntity(entity)
    }

    fun bindQuickGiftViewModel(viewModel: DolphinRoundQuickGiftButtonViewModel) {
        // Unbinding first removes the observer from any previous view model and stops both
        // players. A gift animation in flight is released here without any delegate callback.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(null, "bind quick gift button viewModel"))
        this.viewModel = viewModel
        viewModel.price.addOnPropertyChangedCallback(priceTextObserver)
        onBindingReady()
        // Unbind has just reset teamType to null, so this replays whenever the selected PAG is
        // non-empty.
        refreshButtonEffect()
    }

    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(null, "unbind quick gift button viewModel"))
        viewModel?.price?.removeOnPropertyChangedCallback(priceTextObserver)
        effectPlayer.stopAnim()
        releaseSendGiftEffectView()
        viewModel = null
        teamType = null
        dynamicEntity = null
    }

    // ── 顶部送礼动画 PAG 播放器封装 ─────────────────────────────────────

    private fun releaseSendGiftEffectView() {
        // Clearing the ID before stopping makes any state callback raised by stopAnim return early
        // in playStateDelegate. The delegate is also detached from the player.
        activeRequestID = ""
        val player = sendGiftEffectAnimView
        player.delegate = null
        player.stopAnim()
        player.destroy()
        (player.parent as? ViewGroup)?.removeView(player)
        sendGiftEffectAnimViewLazy = createSendGiftEffectAnimViewLazy()
    }

    private fun resetSendGiftEffect() {
        releaseSendGiftEffectView()
    }

    fun playEffectAnim(url: String, dynamicEntity: DolphinEffectDynamicEntity?) {
        val params = DolphinEffectPlayParams(url).apply {
            this.dynamicEntity = dynamicEntity
            this.loopCount = -1
            this.smallPagAnim = true
        }
        effectPlayer.playAnim(params)
    }

    /** 头像加载完成后播放送礼 PAG；requestID 已不是当前请求时丢弃 */
    private fun playSendGiftEffect(requestID: String, pagAsset: String, avatarBitmap: Bitmap?) {
        // An avatar load that finishes after a newer call or an unbind carries a stale ID and is
        // dropped here.
        if (activeRequestID != requestID) {
            DLog.logInfo(TAG, DLog.formatMessage(null, 
                "sendGiftEffect avatar discarded, requestID mismatch",
                mapOf("requestID" to requestID, "activeID" to activeRequestID)
            ))
            return
        }

        // 用头像位图替换 PAG 中的 avatar 占位图
        val entity: DolphinEffectDynamicEntity? = avatarBitmap?.let {
            DolphinEffectDynamicEntity().apply {
                addImage("avatar", it)
            }
        }

        DLog.logInfo(TAG, DLog.formatMessage(null, "sendGiftEffect playAnim", mapOf("requestID" to requestID, "pagAsset" to pagAsset)))

        sendGiftEffectAnimView.playAnim(
            DolphinEffectPlayParams(pagAsset).apply {
                this.dynamicEntity = entity
                loopCount = 1
                smallPagAnim = true
                scaleType = DolphinEffectPlayerScaleType.FIT_XY
            }
        )
    }

    /**
     * 播放送礼动画。
     *
     * @param isFromCurrentUser true = 自己送礼，false = 他人送礼
     * @param avatarURI 头像 URI，null 或空表示无需加载头像
     * @return 本次动画的 requestID
     */
    fun sendGiftEffect(isFromCurrentUser: Boolean, avatarURI: String?): String {
        val vm = viewModel
        // Each early failure still creates a fresh request ID and reports it through
        // sendGiftEffectDidFail before returning it, so the caller can match the callback. The
        // active request is left untouched.
        if (visibility != VISIBLE) {
            val requestID = UUID.randomUUID().toString()
            DLog.logWarning(TAG, DLog.formatMessage(null, "sendGiftEffect failed: quick gift button is hidden", mapOf("requestID" to requestID)))
            delegate?.sendGiftEffectDidFail(this, requestID, IllegalStateException("quick gift button is hidden"))
            return requestID
        }
        if (vm == null) {
            val requestID = UUID.randomUUID().toString()
            DLog.logWarning(TAG, DLog.formatMessage(null, "sendGiftEffect failed: viewModel is null", mapOf("requestID" to requestID)))
            delegate?.sendGiftEffectDidFail(this, requestID, IllegalStateException("viewModel is null"))
            return requestID
        }

        // For the user's own gifts, TEAM_B gets blueEffectPag, and TEAM_A and UNKNOWN get
        // redEffectPag. Gifts from others always use otherEffectPag.
        val pagAsset = if (isFromCurrentUser) {
            when (vm.teamType) {
                DolphinGardaTorTeamType.TEAM_B -> vm.blueEffectPag
                DolphinGardaTorTeamType.TEAM_A, DolphinGardaTorTeamType.UNKNOWN -> vm.redEffectPag
            }
        } else {
            vm.otherEffectPag
        }

        if (pagAsset.isEmpty()) {
            val requestID = UUID.randomUUID().toString()
            DLog.logWarning(TAG, DLog.formatMessage(null, "sendGiftEffect failed: pagAsset is empty", mapOf("requestID" to requestID)))
            delegate?.sendGiftEffectDidFail(this, requestID, IllegalStateException("pagAsset is empty"))
            return requestID
        }

        val oldRequestID = activeRequestID
        // Only one gift animation runs at a time. The previous request is reported cancelled and
        // its player destroyed before the new ID is set.
        if (oldRequestID.isNotEmpty()) {
            DLog.logInfo(TAG, DLog.formatMessage(null, "sendGiftEffect interrupted by new play", mapOf("oldRequestID" to oldRequestID)))
            delegate?.sendGiftEffectDidCancel(this, oldRequestID)
            releaseSendGiftEffectView()
        }

        val requestID = UUID.randomUUID().toString()
        activeRequestID = requestID

        // 动画叠加层
        val density = resources.displayMetrics.density
        val effectView = sendGiftEffectAnimView
        // The overlay is 120 by 220 dp, shifted 17 dp left and 173 dp up, so most of it sits above
        // the 94 dp button. At density 3 that is 360 by 660 px, with margins of -51 and -519.
        val params = LayoutParams(
            (120 * density).roundToInt(),
            (220 * density).roundToInt()
        ).apply {
            leftMargin = (leftMarginOffset * density).roundToInt()
            topMargin = (-173 * density).roundToInt()
        }
        effectView.layoutParams = params
        if (effectView.parent == null) {
            // Index 0 puts the overlay before the background player in drawing order, so where the
            // two overlap the background draws on top.
            addView(effectView, 0)
        }
        effectView.delegate = playStateDelegate

        // 异步加载头像仅在外部提供 avatar URI 时执行。
        if (!avatarURI.isNullOrEmpty()) {
            // Cancels an older avatar load. A load left running when the new call has no avatar is
            // still caught by the ID check in playSendGiftEffect.
            sendJob?.cancel()
            sendJob = scope.launch {
                // The bitmap loads on the IO dispatcher, and playback resumes on Main because
                // scope uses Dispatchers.Main. Any exception during the load becomes a null
                // bitmap.
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        ImageLoaderFacade.loadBitmap(context, avatarURI)
                    } catch (e: Exception) {
                        null
                    }
                }
                // 加载完成后播放动画
                playSendGiftEffect(requestID, pagAsset, bitmap)
            }
            sendJob?.invokeOnCompletion { sendJob = null }
        } else {
            playSendGiftEffect(requestID, pagAsset, null)
        }
        // Returned at once. With an avatar URI, the animation starts only after the load
        // completes.
        return requestID
    }

    /**
     * 读 viewModel 状态，阵营或动态参数变化时重新播放按钮 PAG。
     * 调用时机：绑定 ViewModel、onAttachedToWindow。
     */
    private fun refreshButtonEffect() {
        val vm = viewModel ?: return
        val newTeamType = vm.teamType
        val newEntity = vm.effectParams
        val pag = selectButtonPag(vm, newTeamType)

        // An empty PAG stops the background but leaves teamType and dynamicEntity as they were.
        if (pag.isEmpty()) {
            effectPlayer.stopAnim()
            return
        }

        val teamChanged = newTeamType != teamType
        // Compared by identity: a new entity object from effectParams restarts the loop even if
        // its content is equal.
        val entityChanged = newEntity !== dynamicEntity

        if (teamChanged || entityChanged) {
            teamType = newTeamType
            dynamicEntity = newEntity
            playEffectAnim(pag, newEntity)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshButtonEffect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sendJob?.cancel()
        sendJob = null
        effectPlayer.stopAnim()
        // Reports the in-flight gift as cancelled before release clears the ID. The pending avatar
        // load was cancelled above, so it cannot play afterwards.
        val requestID = activeRequestID.takeIf { it.isNotEmpty() }
        if (requestID != null) {
            delegate?.sendGiftEffectDidCancel(this, requestID)
        }
        releaseSendGiftEffectView()
        // Resetting these makes the refresh in onAttachedToWindow replay the background after
        // reattachment.
        teamType = null
        dynamicEntity = null
    }

    companion object {
        private const val TAG = "DolphinRoundQuickGiftButtonView"

        /** 送礼动画 PAG view 在按钮容器中的左偏移（dp） */
        const val leftMarginOffset = -17

        /**
         * Uses the same team mapping as the gift overlay: TEAM_B is blue, and TEAM_A and UNKNOWN
         * are red.
         */
        private fun selectButtonPag(
            vm: DolphinRoundQuickGiftButtonViewModel,
            teamType: DolphinGardaTorTeamType
        ): String {
            return when (teamType) {
                DolphinGardaTorTeamType.TEAM_A, DolphinGardaTorTeamType.UNKNOWN -> vm.redButtonPag
                DolphinGardaTorTeamType.TEAM_B -> vm.blueButtonPag
            }
        }
    }
}
