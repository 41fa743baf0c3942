/*
 * Runs a full-screen overlay where the user picks one seat avatar from a list and sends a heart
 * choice, or gives up. showGuide starts a session: it sets the active flag, begins observing
 * choice results, fills the adapter and then either plays the one-time guide animations or shows
 * the shot view right away. Tapping a seat pre-selects it and aims the shot view at its centre.
 * Firing the shot marks the seat as chosen and sends a type 1 request, while the give-up button
 * sends type 3. Results come back through the view model's LiveData to handleResult, and release
 * ends the session by resetting selectedSeat, selectedPosition, seatCount and the flags and by
 * removing the observer.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.dating.ui.provider.MiteViaChoiceFunSeatItemViewProvider
import com.zentezo.hy.live.component.lanmeBex.dating.ui.provider.MiteViaFunSeatHeadChoiceItemViewProvider
import com.zentezo.hy.live.component.lanmeBex.ui.adapter.LiveFunSeatMultipleItemAdapter
import com.zentezo.hy.live.component.lanmeBex.ui.layoutmananger.MiteViaLayoutManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaChoiceFunSeat
import com.zentezo.hy.live.service.roomDating.bean.MiteViaHeartChoiceResultBean
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager
import com.zentezo.hy.live.service.roomDating.mvvm.vm.MiteViaViewModel
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaChoiceViewBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.manager.ActivityStack
import app.mitevia.SeatListChangedEvent
import shape.ShapeUtils
import logging.LogHelper
import app.display.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import evnonia.BaseItemDelegate
import effect2.EffectState

/**
 * 速配相关头像选择View
 */
@Suppress("UNCHECKED_CAST")
class MiteViaChoiceView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding: MiteViaChoiceViewBinding =
        MiteViaChoiceViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Rect passed to showGuide, which showGiveUp later uses to place the shot view.
     */
    private var lastRect: Rect? = null

    private var adapter: LiveFunSeatMultipleItemAdapter<MiteViaChoiceFunSeat>? = null

    //记录前一个选中view位置
    private val preRectLazy = lazy { Rect() }
    /**
     * Global visible rect of the last tapped seat. It gives the shot view its aim point and lets
     * playSelectedSeatAnim centre the effect on that seat.
     */
    private val mPreRect by preRectLazy

    /**
     * selectedSeat and selectedPosition describe the current pick, and a position of -1 means
     * there is none.
     */
    private var selectedSeat: MiteViaChoiceFunSeat? = null
    private var selectedPosition: Int = -1
    /**
     * seatCount is the upper bound that notifyItemAt checks, and it is 0 between sessions.
     */
    private var seatCount: Int = 0
    /**
     * While guideShowing is true, seat taps and the give-up button are ignored.
     */
    private var guideShowing = false
    /**
     * active gates showGuide, refreshSeatList, the seat event handler and hideHeart, so none of
     * them acts outside a session.
     */
    private var active = false
    /**
     * heartHidden makes hideHeart hide the shot view only once per session.
     */
    private var heartHidden = false
    /**
     * Target width-to-height ratio of the step 2 guide animation box.
     */
    private val step2Scale = 1.12
    /**
     * The view model is scoped to the hosting FragmentActivity and is created on first use, so the
     * cast fails only when a context of another type is actually used.
     */
    private val viewModelLazy =
        lazy { ViewModelProviders.of(context as FragmentActivity).get(MiteViaViewModel::class.java) }
    private val mViewModel by viewModelLazy

    init {
        // The isRegistered check avoids registering twice. The matching unregister is in
        // onDetachedFromWindow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setBackgroundResource(R.color.black_70)
        // Gives the give-up button a translucent white pill background with a 26dp radius.
        ShapeUtils.getShape(0)
            .cornerRadius(getDp(26))
            .radius(getDp(26))
            .solid("#33ffffff")
            .into(binding.tvGiveUp)
        initView()
        initListeners()
    }

    /**
     * Time of the last seat list load. refreshSeatList compares it with the cache's save time so
     * that it applies only lists saved after that load.
     */
    private var lastUpdateTime = 0L

    /**
     * 初始化配置
     */
    private fun initView() {
        // The overlay starts hidden and only showGuide makes it visible.
        setGone()
        // Being clickable makes the overlay take taps that land outside its children, so they do
        // not reach views beneath it.
        isClickable = true
        binding.recyclerView.layoutManager = MiteViaLayoutManager()
        // One provider draws seats and sends taps to onSeatClick, and the other draws the head
        // item.
        adapter = LiveFunSeatMultipleItemAdapter<MiteViaChoiceFunSeat>(
            binding.recyclerView,
            MiteViaChoiceFunSeatItemViewProvider { view, position, data ->
                onSeatClick(view, position, data)
            },
            MiteViaFunSeatHeadChoiceItemViewProvider()
        ).apply {
            bindToRecyclerView(binding.recyclerView)
        }
        setupRecycledPools()
    }

    /**
     * For each provider that is a BaseItemDelegate, sets the pool limit from its
     * getMaxRecycledCount, using its layoutRes as the pool key. Other providers keep the default
     * limit.
     */
    private fun setupRecycledPools() {
        adapter?.getDelegate()?.also { delegate ->
            for (i in 0 until delegate.providers.size()) {
                val type = delegate.providers.keyAt(i)
                val provider = delegate.providers[type]
                if (provider is BaseItemDelegate) {
                    val max = provider.getMaxRecycledCount()
                    val layoutRes = provider.layoutRes
                    binding.recyclerView.recycledViewPool.setMaxRecycledViews(layoutRes, max)
                }
            }
        }
    }

    private fun initListeners() {
        // Give-up sends operation 3 with user 0. handleResult then handles the reply in its 3
        // branch.
        binding.tvGiveUp.setOnClickListener {
            if (guideShowing) return@setOnClickListener
            showProgress()
            mViewModel.heartChoice(
                LivePlayerHelper.instance.getLiveId(),
                3,
                0L
            )

        }
        // Firing the shot marks the selected seat as chosen and plays the seat effect at once,
        // then sends operation 1 for that seat's user 500 ms later. With no selection nothing is
        // sent and notifyItemAt(-1) does nothing.
        binding.miteViaChoiceShotView.setChoiceShotListener {
            LogHelper.log(
                "选择了 ${
                    selectedSeat?.liveFunSeat?.seat
                } 号麦"
            )
            selectedSeat?.liveFunSeat?.apply {
                // The posted block reads userId from the seat object captured here. A list refresh
                // within the 500 ms therefore does not change which user is sent.
                TaskExecutor.postDelayedToMain({
                    showProgress()
                    mViewModel.heartChoice(
                        LivePlayerHelper.instance.getLiveId(),
                        1,
                        this.userId
                    )
                }, 500L)
            }
            selectedSeat?.isChoice = true
            notifyItemAt(selectedPosition)
            playSelectedSeatAnim()
        }
        // When the shot view is dismissed, the whole session ends.
        binding.miteViaChoiceShotView.setDismissListener {
            release()
        }
    }


    /**
     * 释放资源并隐藏视图
     */
    fun release() {
        selectedSeat = null
        selectedPosition = -1
        guideShowing = false
        seatCount = 0
        active = false
        heartHidden = false
        setGone()
        binding.apply {
            tvGiveUp.setGone()
            hyEffectViewChoiceEffect.setGone()
            hideGuide()
            tvGiveUp.clearAnimation()
            miteViaChoiceShotView.resetView()
            miteViaChoiceShotView.setGone()
            miteViaCountDown.hide()
        }
        // Stops handleResult from running until the next showGuide observes again.
        mViewModel.getHeartChoiceResultLiveData().removeObserver(resultObserver)
        LogHelper.log("release miteViaChoiceView")
    }

    /**
     * 隐藏引导相关视图
     */
    fun hideGuide() {
        // Clearing guideShowing lets seat taps and the give-up button work again.
        guideShowing = false
        binding.apply {
            hyEffectViewGuideStep1.clear()
            hyEffectViewGuideStep1.setGone()
            hyEffectViewGuideStep2.clear()
            hyEffectViewGuideStep2.setGone()
            hyEffectViewGuideHand.clear()
            hyEffectViewGuideHand.setGone()
            ivGuideChoiceUserFrame.setGone()
        }
        LogHelper.log("hide guide view")
    }

    /**
     * 刷新座位列表
     */
    fun refreshSeatList(seatList: List<LiveFunSeat>) {
        // Example: if the list was loaded at time 1000 and the cache was saved at 900, nothing
        // changes, but a cache saved at 1200 is applied.
        if (!active) return
        if (lastUpdateTime >= MiteViaInfoCacheManager.get().getSeatSaveTime()) return
        // Starts true only when a seat is selected. It turns false once that user is found in the
        // new list, so staying true means the user left the mic.
        var diffLeaveSeat = (selectedSeat != null)
        lastUpdateTime = System.currentTimeMillis()
        seatCount = seatList.size
        adapter?.apply {
            setNewData(
                seatList.mapIndexed { index, funSeat ->
                    MiteViaChoiceFunSeat(
                        funSeat,
                        if (diffLeaveSeat && funSeat.userId == selectedSeat?.liveFunSeat?.userId) {
                            diffLeaveSeat = false
                            selectedPosition = index
                            true
                        } else {
                            funSeat.userId == selectedSeat?.liveFunSeat?.userId
                        }
                    )

                }
            )
            // Points selectedSeat at the new item object at the found index and copies isChoice
            // over, so a choice that was already sent stays marked.
            if (!diffLeaveSeat && selectedSeat != null) {
                val previous = selectedSeat
                selectedSeat = data.getOrNull(selectedPosition)
                selectedSeat?.isChoice = previous?.isChoice == true
            }
        }
        if (diffLeaveSeat) {
            // The selected user is gone, so the pick is dropped, the shot view is reset and a
            // toast is shown.
            selectedSeat = null
            selectedPosition = -1
            binding.miteViaChoiceShotView.resetShot()
            toastShort(R.string.live_dating_heart_user_down_mic)
        }
    }

    /**
     * 调整引导步骤的大小
     */
    fun resizeStep2Guide(rect: Rect) {
        // Space below rect is screen height plus status bar height minus rect.bottom. A box with
        // the step2Scale ratio is fitted into it.
        val height =
            DisplayUtils.getScreenHeight(context) + StatusBarUtils.getSystemStatusBarHeight(context) - rect.bottom
        val width = DisplayUtils.getScreenWidth(context)
        val scale = width.toFloat() / height.toFloat()
        // Example: width 1080 and height 800 give a ratio of 1.35, above 1.12, so the box is
        // 896x800. Height 1200 gives 0.9, so the box is 1080x964.
        val targetWidth = if (scale > step2Scale) {
            (height * step2Scale).toInt()
        } else {
            width
        }
        val targetHeight = if (scale > step2Scale) {
            height
        } else {
            (targetWidth / step2Scale).toInt()
        }
        binding.hyEffectViewGuideStep2.apply {
            // Reassigning the params after editing them makes the view lay out again with the new
            // size.
            val layout = layoutParams as LayoutParams
            layout.width = targetWidth
            layout.height = targetHeight
            layoutParams = layout
        }
        LogHelper.log("resizeStep2Guide targetWidth=$targetWidth, targetHeight=$targetHeight, scale=$scale, step2Scale=$step2Scale")
    }


    /**
     * 设置RecyclerView的顶部边距
     */
    fun setRecyclerTopMargin(topMargin: Int) {
        // Without existing params, it falls back to full width (-1) and wrap-content height (-2).
        val layout = binding.recyclerView.layoutParams as LayoutParams? ?: LayoutParams(-1, -2)
        layout.topMargin = topMargin
        binding.recyclerView.layoutParams = layout
        LogHelper.log("recyclerView location , y=$topMargin")
    }

    /**
     * 显示选择视图
     */
    fun showGuide(seatList: List<LiveFunSeat>?, rect: Rect) {
        // The call is ignored when a session is already active or the list is null or empty.
        // Setting active first blocks repeated calls.
        if (active || seatList.isNullOrEmpty()) return
        active = true
        lastRect = rect
        setVisible()
        observeResult()
        binding.miteViaCountDown.show()
        resizeStep2Guide(rect)
        setRecyclerTopMargin(rect.top)
        seatCount = seatList.size
        // From this moment, refreshSeatList accepts only seat lists the cache saved later.
        lastUpdateTime = System.currentTimeMillis()
        adapter?.apply {
            // An item is marked only when it matches a selection left over from before.
            setNewData(
                seatList.map { funSeat ->
                    MiteViaChoiceFunSeat(
                        funSeat,
                        funSeat.userId == selectedSeat?.liveFunSeat?.userId
                    )
                }
            )
        }
        // The give-up button fades in on both paths below.
        scheduleGuideShow()
        // playGuideStep clears this flag, so the guide plays at most once. After that, the shot
        // view is shown directly.
        if (MiteViaHelper.get().isFirstShotGuide()) {
            playGuideStep()
        } else {
            showGiveUp()
        }
    }

    private fun scheduleGuideShow() {
        // After 300 ms, the give-up button's alpha goes from 0 to 1 over 500 ms.
        TaskExecutor.postDelayedToMain({
            binding.tvGiveUp.setVisible()
            val animation = ObjectAnimator.ofFloat(binding.tvGiveUp, "alpha", 0f, 1f).apply {
                duration = 500L
            }
            animation.start()
        }, 300L)
    }

    private fun showGiveUp() {
        binding.apply {
            // Shows the shot view anchored at the rect saved by showGuide.
            miteViaChoiceShotView.setVisible()
            miteViaChoiceShotView.show(lastRect)
        }

    }

    /**
     * 播放引导步骤动画
     */
    private fun playGuideStep() {
        // Taps stay blocked until step 2 ends or fails, or until release runs.
        guideShowing = true
        binding.hyEffectViewGuideStep1.setVisible()
        binding.hyEffectViewGuideStep2.setVisible()
        // The flag is cleared before any animation plays, so an interrupted guide is not replayed.
        MiteViaHelper.get().setFirstShotGuide(false)
        binding.hyEffectViewGuideStep1.apply {
            playAnim(
                EffectState("svga/anim_live_dating_guide_step1.svga").also {
                    it.pending = true
                    it.repeatCount = 1
                }
            )
        }
        // Only step 2's end or error moves on to the shot view. A cancel calls only super, so the
        // guide state stays as it is.
        binding.hyEffectViewGuideStep2.apply {
            setAnimListener(object : WalrusAnimListener {
                override fun onAnimationCancel() {
                    super.onAnimationCancel()
                }

                override fun onAnimationEnd() {
                    hideGuide()
                    showGiveUp()
                }

                override fun onAnimationStart() {
                    super.onAnimationStart()
                }

                override fun onError(s: String) {
                    hideGuide()
                    showGiveUp()
                }
            })
            playAnim(
                EffectState("svga/anim_live_dating_guide_step2.svga").also {
                    it.pending = true
                    it.repeatCount = 1
                }
            )
        }
        // The 400 ms delay lets the recycler lay out its children before positionHandGuide reads
        // their screen positions.
        TaskExecutor.postDelayedToMain({
            adapter?.data?.apply {

                positionHandGuide(this as List<MiteViaChoiceFunSeat>)
            }
        }, 400L)
    }

    /**
     * 定位手势引导
     */
    private fun positionHandGuide(miteViaFunSeatList: List<MiteViaChoiceFunSeat>) {
        // Index 0 is never a target, so a second child is needed.
        if (binding.recyclerView.childCount <= 1) {
            return
        }
        binding.hyEffectViewGuideHand.setVisible()
        var position: Int = -1
        //找出第一个（不含首位）有人且不是自己的位置
        miteViaFunSeatList.apply {
            run {
                onEachIndexed { index, miteViaFunSeat ->
                    if (miteViaFunSeat.liveFunSeat.userId > 0) {
                        if (SessionManager.getSessionHelper()
                                .getSessionUid() != miteViaFunSeat.liveFunSeat.userId
                        ) {
                            if (index != 0) {
                                position = index
                                return@run
                            }
                        }
                    }
                }
            }

        }
        if (position != -1) {
            //获取child位置
            if (binding.recyclerView.childCount <= position) {
                return
            }
            val view = binding.recyclerView.getChildAt(position)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            //适配iv_guide_choice_user_frame位置
            val params =
                (binding.ivGuideChoiceUserFrame.layoutParams as LayoutParams?)
                    ?: LayoutParams(getDp(72), getDp(72))
            // The frame sits at the child's top-left corner on screen, and the hand is offset 20dp
            // right and 10dp down from it.
            params.leftMargin = location[0]
            params.topMargin = location[1]
            binding.ivGuideChoiceUserFrame.layoutParams = params
            //适配 hy_effect_view_guide_hand位置

            val handParams =
                (binding.hyEffectViewGuideHand.layoutParams as LayoutParams?)
                    ?: LayoutParams(getDp(84), getDp(84))
            handParams.leftMargin = location[0] + getDp(20)
            handParams.topMargin = location[1] + getDp(10)
            binding.hyEffectViewGuideHand.layoutParams = handParams
            binding.hyEffectViewGuideHand.apply {
                playAnim(
                    EffectState("svga/anim_live_dating_guide_hand.svga").also {
                        it.pending = true
                        it.repeatCount = 1
                    }
                )
            }
            // The frame appears 1500 ms after the hand animation starts.
            TaskExecutor.postDelayedToMain({
                binding.ivGuideChoiceUserFrame.setVisible()
            }, DELAY_TIME_1500)
            LogHelper.log(
                "hand choice guide x=${location[0]}, y=${location[1]}, width=${
                    view.measuredWidth
                }, height=${view.measuredHeight}"
            )
        }
    }

    /**
     * 显示进度条
     */
    private fun showProgress() {
        (ActivityStack.getInstance().currentActivity as? BaseActivity)?.showProgressDialog(
            "",
            true,
            null
        )
    }

    /**
     * This matches the registration done in init.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 处理座位更新事件
     */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMiteViaFunSeatUpdateEvent(event: SeatListChangedEvent) {
        // Only redraws the items already in the adapter and does not load new data.
        if (!active) return
        adapter?.notifyDataSetChanged()
    }

    /**
     * 处理座位点击事件
     */
    private fun onSeatClick(view: View, position: Int, data: MiteViaChoiceFunSeat) {
        // Taps are ignored while the guide plays or when the user is already selected.
        if (guideShowing || (selectedSeat?.liveFunSeat != null && data.liveFunSeat.userId == selectedSeat?.liveFunSeat?.userId)) {
            return
        }
        // The old position is notified before selectedPosition changes, so both the old and new
        // items redraw with their updated pre-choice flags.
        data.isPreChoice = true
        selectedSeat?.isPreChoice = false
        notifyItemAt(selectedPosition)
        notifyItemAt(position)
        selectedSeat = data
        selectedPosition = position
        view.getGlobalVisibleRect(mPreRect)
        // The aim point is the centre of the seat's visible rect. For example, a rect of 100..200
        // by 300..400 gives (150, 350).
        binding.miteViaChoiceShotView.setAimPosition(
            PointF(
                (mPreRect.left + mPreRect.width() / 2).toFloat(),
                (mPreRect.top + mPreRect.height() / 2).toFloat()
            )
        )
        LiveLanvoTixServiceManager.get().getRoomDatingService()
            .datingSelectedAvatarAppClick(LivePlayerHelper.instance.getLiveId(), data.liveFunSeat.userId)
    }

    /**
     * 刷新指定位置的item，位置越界时忽略
     */
    private fun notifyItemAt(position: Int) {
        // seatCount is set in showGuide and refreshSeatList and reset to 0 by release. Until the
        // next showGuide, every position is ignored.
        if (position >= 0 && position < seatCount) {
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * 清除选择状态
     */
    fun clearSelection() {
        // Undoes both choice flags, hides the seat effect and resets the shot view. handleResult
        // uses this after a failed result.
        binding.hyEffectViewChoiceEffect.setGone()
        selectedSeat?.isChoice = false
        selectedSeat?.isPreChoice = false
        notifyItemAt(selectedPosition)
        binding.miteViaChoiceShotView.resetView()
        selectedPosition = -1
        selectedSeat = null
    }

    /**
     * 处理心动选择结果
     */
    private fun handleResult(
        activity: BaseActivity,
        result: MiteViaHeartChoiceResultBean
    ) {
        // The dialog opened by showProgress is dismissed whatever the outcome.
        activity.dismissProgressDialog()
        if (result.result) {
            hideHeart()
            // These branches match the values sent by the shot listener (1) and by the give-up
            // button (3). Any other type only hides the shot view.
            when (result.operationType) {
                1 -> {
                    MiteViaHelper.get().updateDatingSeat(
                        2,
                        selectedSeat?.takeIf { it.liveFunSeat != null }?.liveFunSeat?.userId ?: 0L
                    )
                }
                3 -> {
                    MiteViaHelper.get().updateDatingSeat(3)
                }
            }
        } else {
            clearSelection()
        }
    }

    /**
     * 观察心动选择结果
     */
    private fun observeResult() {
        (context as? BaseActivity)?.let {
            // Results arrive only while the context is a BaseActivity. The observer is tied to
            // that activity's lifecycle.
            mViewModel.getHeartChoiceResultLiveData().observe(it, resultObserver)
        }

    }

    /**
     * 心动选择结果观察者
     */
    private val resultObserver = Observer<MiteViaHeartChoiceResultBean> { result ->
        (context as? BaseActivity)?.let {
            handleResult(it, result)
        }

    }

    /**
     * 播放选中座位的动画效果
     */
    private fun playSelectedSeatAnim() {
        // Centres the effect over the seat rect. For example, a 300x300 effect over a 100x100 seat
        // at (50, 200) gets margins (-50, 100).
        val width = binding.hyEffectViewChoiceEffect.measuredWidth - mPreRect.width()
        val height = binding.hyEffectViewChoiceEffect.measuredHeight - mPreRect.height()
        val left = mPreRect.left - width / 2
        val top = mPreRect.top - height / 2
        binding.hyEffectViewChoiceEffect.apply {
            val layout = layoutParams as LayoutParams
            layout.leftMargin = left
            layout.topMargin = top
            layoutParams = layout
        }
        binding.hyEffectViewChoiceEffect.setVisible()
        binding.hyEffectViewChoiceEffect.apply {
            playAnim(
                EffectState("svga/anim_live_dating_selected_seat_bg.svga").also {
                    it.pending = true
                    it.clearRepeatCount()
                }
            )
        }
    }

    private fun hideHeart() {
        // Does nothing outside a session and runs only once per session, until release clears
        // heartHidden.
        if (!active || heartHidden) return
        heartHidden = true
        binding.miteViaChoiceShotView.hide()
    }

    companion object {
        /**
         * Delay in ms before the guide frame appears around the target seat.
         */
        private const val DELAY_TIME_1500 = 1500L
    }

}
