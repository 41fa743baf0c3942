/*
 * Shows a live room's running mini game as a floating bar, rebuilt from the cached poll model each
 * time a poll result event arrives on the main thread. renderModel reads the model for the current
 * live id, shows or hides the bar's children, wires the operation button for the current user, and
 * for the land mine starter runs a one-second countdown. The view is its own LifecycleOwner:
 * attach moves it to STARTED and registers with EventBus, and detach moves it back to CREATED,
 * unregisters, closes the loading dialog and cancels timers. Button results return through the
 * view model's LiveData and trigger a new poll, which leads back to another render. The tips
 * bubble fades in and out, collapsing on its own 5 seconds after opening through runnables on the
 * shared main handler.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.landMine.ui.dialog.LiveRoomOperationMiniGameSendGiftDialog
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.zentezo.hy.live.service.roomOperation.miniGame.manager.LiveMiniGameEntranceManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationViewMiniGameFloatBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent
import shape.ShapeUtils
import ui.util.ScreenUtils
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable

/**
 * 游戏悬浮窗
 */
class LiveRoomOperationMiniGameFloatView : ConstraintLayout, LifecycleOwner {
    /**
     * Only attach and detach change this state, moving it between STARTED and CREATED; it is never
     * set to DESTROYED here, so the LiveData observers stay registered for the view's whole life.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view; property
     * initializers run before the constructor bodies, so binding is ready when initView runs.
     */
    private val binding: LiveRoomOperationViewMiniGameFloatBinding =
        LiveRoomOperationViewMiniGameFloatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A plain instance created here on first use, in initView, so it lives exactly as long as this
     * view and is not shared through any ViewModelStore.
     */
    private val viewModel: LiveMiniGameOperationViewModel? by lazy {
        LiveMiniGameOperationViewModel()
    }

    private var loadingDialog: SpiderDialogLoadingDialog? = null

    /**
     * Fades the tips in over 200 ms; fillAfter keeps alpha at 1 after it ends.
     */
    private val tipsViewEnterAnim by lazy {
        AlphaAnimation(0f, 1f).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            fillAfter = true
        }
    }

    /**
     * fillAfter keeps the bubble transparent after this fade, and the exit listener also sets it
     * gone, so only the enter animation makes it visible again.
     */
    private val tipsViewExitAnim by lazy {
        AlphaAnimation(1f, 0f).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            fillAfter = true
        }
    }

    /**
     * Pill background for a clickable operation button.
     */
    private val opEnabledShape by lazy {
        ShapeUtils.create(0)
            .solidColorRes(R.color.color_FFD500)
            .corner(50f)
    }
    /**
     * Pill background used when the current user holds the mine and the safe button is inert.
     */
    private val opDisabledShape by lazy {
        ShapeUtils.create(0)
            .corner(50f)
            .solidColorRes(R.color.color_EDE5F7)
    }

    /**
     * True while a game with status 1 is on screen; the false-to-true change is what expands the
     * tips once per game.
     */
    private var gameActive = false

    /**
     * Last land mine bean seen in the cache, used only by updateCountdown; it is kept when a later
     * model has no bean.
     */
    private var landMineGameBean: LiveLandMineGameBean? = null

    /**
     * Null means no countdown timer is running; startIntervalTask checks this to avoid a second
     * subscription.
     */
    private var intervalDisposable: Disposable? = null

    /**
     * Flipped by the content click and set again inside expandTips and collapseTips.
     */
    private var tipsExpanded = false

    /**
     * Seconds ticked since the last startIntervalTask call, subtracted from the server's remaining
     * time.
     */
    private var elapsedSeconds: Long = 0L

    /**
     * Posted 5000 ms after every expand to collapse the tips automatically.
     */
    private val hideTipsTask = Runnable {
        collapseTips()
    }

    /**
     * expandTips turns the marquee off and posts this to turn it back on 2000 ms later.
     */
    private val enableMarqueeTask = Runnable {
        binding.tvTipsContent.setMarqueeEnable(true)
    }

    constructor(ctx: Context) : super(ctx) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The reference is dropped even when the dialog was not showing, so the next showLoadingDialog
     * builds a new one.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
            loadingDialog = null
        }
    }

    private fun initView() {
        // An empty listener still makes the view clickable, so taps on the bar are consumed
        // instead of reaching views below.
        setOnClickListener {
        }
        val contentLayoutParam = binding.clContent.layoutParams
        // Integer division runs first: on a 1080 px screen with 14.dp = 42 px, 1080 * 3 / 4 = 810,
        // giving 768 px.
        contentLayoutParam.width = ScreenUtils.getScreenWidth(context) * 3 / 4 - 14.dp
        binding.clContent.layoutParams = contentLayoutParam
        // These observers are registered before attach; LiveData holds delivery until the
        // lifecycle reaches STARTED in onAttachedToWindow, and holds it again once detach returns
        // it to CREATED.
        viewModel?.landMinePassOpLiveData?.observe(this) {
            dismissLoadingDialog()
            // On success a new poll runs, and its result event re-renders the bar; on failure only
            // a toast appears.
            if (it) {
                LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled()
            } else {
                toastShort(R.string.live_mini_game_operation_error_retry)
            }
        }
        viewModel?.operationResultLiveData?.observe(this) {
            dismissLoadingDialog()
            // Only results with operationType 2 are acted on; other types just close the loading
            // dialog.
            if (2 == it.operationType) {
                if (it.result) {
                    LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled()
                } else {
                    toastShort(R.string.live_mini_game_operation_error_retry)
                }
            }
        }
        ShapeUtils.create(0)
            .corner(50f)
            .gradientColorRes(R.color.color_47317c, R.color.color_7939ff)
            .gradientOrientation("RIGHT_LEFT")
            .into(binding.clContent)
        ShapeUtils.create(0)
            .corner(50f)
            .solidColorRes(R.color.black_60)
            .into(binding.clTips)
        binding.clContent.click(200) {
            tipsExpanded = !tipsExpanded
            if (tipsExpanded) {
                expandTips()
            } else {
                collapseTips()
            }
        }
    }

    /**
     * The dialog is reused between shows, but its text is reset before each show.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = SpiderDialogLoadingDialog(context).apply {
                setLoadingIcon(R.drawable.common_icon_loading)
            }
        }
        loadingDialog?.apply {
            setLoadingText(getString(R.string.base_loading_dialog_default_tips))
            show()
        }
    }

    /**
     * tvCountDown is not cleared here, so each game branch sets its visibility itself.
     */
    private fun hideAllViews() {
        binding.ivGameIcon.setGone()
        binding.tvContent.setGone()
        binding.tvOperation.setGone()
        binding.ivTipsIcon.setGone()
    }

    /**
     * A null cache model hides the container; any status other than 1 also hides it, resets
     * gameActive so the next game opens the tips again, and stops the timer and handler tasks.
     */
    private fun renderModel() {
        val liveId = LivePlayerHelper.instance.liveId
        val cacheModel = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(liveId)
        cacheModel?.run {
            if (1 != gameStatus) {
                gameActive = false
                stopTasks()
                binding.containerLayout.setGone()
                return
            }
            hideAllViews()
            binding.containerLayout.setVisible()
            // 游戏类型 1:地雷 2:抢皇冠
            if (1 == gameType && null != landMineGameBean) {
                // Copies the model's bean into the field that updateCountdown reads; inside this
                // run block the bare name refers to the model's own bean.
                this@LiveRoomOperationMiniGameFloatView.landMineGameBean = landMineGameBean
            }
            // Expands the tips only on the first render of an active game, not on every poll.
            if (!gameActive) {
                gameActive = true
                expandTips()
            }
            when (gameType) {
                1 -> {
                    binding.ivGameIcon.setVisible()
                    binding.ivGameIcon.setImageResource(R.drawable.live_icon_float_view_land_mine)
                    landMineGameBean?.run {
                        if (LiveMiniGameEntranceManager.get().isCurrentGameUser(gameStartUserId)) {
                            // 当前用户开始游戏
                            binding.tvOperation.setVisible()
                            opEnabledShape.into(binding.tvOperation)
                            // Checked only at render time: endTime 1_000_000 and serverTime
                            // 999_000 give 1000 ≥ 0, so the pass button shows; a negative gap
                            // shows the end button, and the text changes only on a later poll, not
                            // as the countdown ticks.
                            if (endTime - serverTime >= 0L) {
                                binding.tvOperation.text = getString(R.string.live_mini_game_land_mine_float_pass)
                                binding.tvOperation.limitClick {
                                    showLoadingDialog()
                                    // The outcome comes back through landMinePassOpLiveData, whose
                                    // observer closes the loading dialog.
                                    viewModel?.landMineGamePassOp(liveId, holderMineUserId)
                                }
                            } else {
                                binding.tvOperation.text = getString(R.string.live_mini_game_land_mine_float_end)
                                binding.tvOperation.limitClick {
                                    showLoadingDialog()
                                    LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameEndAppClick(liveId)
                                    viewModel?.endLandMineGame(liveId)
                                }
                            }
                            binding.tvContent.setVisible()
                            // Each render resets elapsedSeconds, so the countdown restarts from
                            // the newest server times.
                            startIntervalTask()
                            binding.tvContent.text = getString(R.string.live_mini_game_land_mine_float_content_count_down)
                        } else {
                            // 非当前用户开始游戏
                            binding.tvOperation.setVisible()
                            opEnabledShape.into(binding.tvOperation)
                            binding.tvOperation.text = getString(R.string.live_mini_game_land_mine_float_safe)
                            // The userId > 0 check keeps a missing or zero session id from
                            // matching holderMineUserId.
                            if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().userId > 0 && holderMineUserId == SessionManager.getSessionHelper().userId) {
                                // 当前用户为地雷持有人不能点击安全
                                opDisabledShape.into(binding.tvOperation)
                                // The empty handler replaces any action set by an earlier render,
                                // so the inert button really does nothing.
                                binding.tvOperation.limitClick() {}
                            } else {
                                binding.tvOperation.limitClick() {
                                    // The gift dialog needs a FragmentActivity; in any other
                                    // context the click does nothing.
                                    if (context is FragmentActivity) {
                                        LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameSafeAppClick(
                                            liveId,
                                            holderMineUserId
                                        )
                                        val dialog = LiveRoomOperationMiniGameSendGiftDialog(context as FragmentActivity)
                                        dialog.show()
                                    }
                                }
                            }
                            binding.tvContent.setVisible()
                            binding.tvContent.text = getString(R.string.live_mini_game_land_mine_float_content_playing)
                            binding.tvCountDown.setGone()
                        }
                        binding.ivTipsIcon.setVisible()
                        // An empty string is passed when the gift has no cover.
                        GlideImageLoader.loadImage(this@LiveRoomOperationMiniGameFloatView.context, giftProduct?.cover ?: "", binding.ivTipsIcon)
                        // Uses the application context to format the toast text, with a literal
                        // fallback when the gift has no name.
                        val toastContent = SpiderCoreComponent.get().getApplication().getString(R.string.live_mini_game_land_mine_float_toast, giftProduct?.name ?: "免爆礼物")
                        setTipsContent(toastContent)
                    }
                }
                // The crown game has no operation button and no countdown, just an icon, tips text
                // and status line.
                2 -> {
                    binding.tvCountDown.setGone()
                    binding.ivGameIcon.setVisible()
                    binding.ivGameIcon.setImageResource(R.drawable.live_icon_float_view_grab_crown)
                    setTipsContent(getString(R.string.live_mini_game_grab_crown_float_toast))
                    // 抢皇冠
                    binding.tvContent.setVisible()
                    binding.tvContent.text = getString(R.string.live_mini_game_grab_crown_float_content_playing)
                }
                else -> {
                    // Any other game type hides the whole container.
                    binding.containerLayout.setGone()
                }
            }
        } ?: binding.containerLayout.setGone()
    }

    private fun setTipsContent(content: String) {
        binding.tvTipsContent.setVisible()
        // Text is set only when it differs, so repeated polls with the same message leave the
        // TextView untouched.
        if (content != binding.tvTipsContent.text) {
            binding.tvTipsContent.text = content
        }
    }

    private fun collapseTips() {
        tipsExpanded = false
        // Rotates the arrow back from 180 to 360 degrees, the reverse of expandTips.
        ObjectAnimator.ofFloat(binding.tvArrow, "rotation", 180f, 360f).apply {
            duration = 200
            start()
        }
        // The collapse happens now, so the pending auto-collapse is cancelled.
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(hideTipsTask)
        // Each call replaces the listener: the bubble is visible while fading and becomes gone
        // when the fade ends.
        tipsViewExitAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.clTips.setVisible()
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.clTips.setGone()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.clTips.startAnimation(tipsViewExitAnim)
    }

    private fun expandTips() {
        tipsExpanded = true
        ObjectAnimator.ofFloat(binding.tvArrow, "rotation", 0f, 180f).apply {
            duration = 200
            start()
        }
        binding.clTips.setVisible()
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(hideTipsTask)
        // Removing before reposting restarts the 5-second window on each expand.
        SpiderCoreComponent.get().getMainHandler().postDelayed(hideTipsTask, 5000)
        binding.tvTipsContent.setMarqueeEnable(false)
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(enableMarqueeTask)
        SpiderCoreComponent.get().getMainHandler().postDelayed(enableMarqueeTask, 2000)
        tipsViewEnterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.clTips.setVisible()
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.clTips.startAnimation(tipsViewEnterAnim)
    }

    /**
     * The interval emits at once and then every second; its first tick is delivered to the main
     * thread after this method returns, so the reset below still comes first. Example: with 65_000
     * ms left, the first tick makes elapsedSeconds 1 and shows 00:01:04. If a timer is already
     * running, only the counter is reset.
     */
    fun startIntervalTask() {
        if (null == intervalDisposable) {
            intervalDisposable = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    elapsedSeconds++
                    updateCountdown()
                }
        }
        elapsedSeconds = 0L
    }

    /**
     * The reference is cleared so startIntervalTask can subscribe again.
     */
    fun stopIntervalTask() {
        intervalDisposable?.apply {
            if (!isDisposed) {
                dispose()
                intervalDisposable = null
            }
        }
    }

    fun updateCountdown() {
        landMineGameBean?.apply {
            try {
                // Formatting in GMT turns a millisecond duration into a clock reading: 3_725_000
                // shows 01:02:05, negatives are clamped to 00:00:00, and HH wraps past 24 hours.
                val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
                var diff = endTime - serverTime
                diff -= elapsedSeconds * 1000
                binding.tvCountDown.setVisible()
                binding.tvCountDown.text = simpleDateFormat.format(if (diff < 0) 0L else diff)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * EventBus is registered before the state reaches STARTED, which is when LiveData begins
     * delivering to the observers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * The state returns to CREATED, pausing LiveData delivery without removing observers, so a
     * later reattach resumes both.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        dismissLoadingDialog()
        stopTasks()
    }

    /**
     * Used on detach and when the game stops; gameActive is not reset here.
     */
    private fun stopTasks() {
        stopIntervalTask()
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(hideTipsTask)
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(enableMarqueeTask)
    }

    /**
     * The event's payload is unused; rendering reads the cache manager instead, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMiniGamePoll(@Suppress("UNUSED_PARAMETER") event: LiveRoomOperationFenvaNiaPollResultEvent) {
        renderModel()
    }
}
