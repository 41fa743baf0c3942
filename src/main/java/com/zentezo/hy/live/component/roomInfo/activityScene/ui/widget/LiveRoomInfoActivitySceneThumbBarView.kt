/*
 * Shows an activity-scene strip for the current live room, switching between an activity child
 * view (status 1 in progress, status 2 preview) and a recommend child view (status 3). Data comes
 * from a ViewModel shared with the hosting activity, through its LiveData or through
 * updateActivitySceneInfo. EventBus pushes only ask that ViewModel to reload. renderData filters
 * by live id and reports exposure. It then chooses between an instant swap and a cross-fade, based
 * on the previous currentStatus. The view is its own LifecycleOwner: the LiveData observer is
 * active only between attach (STARTED) and detach (CREATED).
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import event.ActivitySceneChangeEvent
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.activityScene.mvvm.viewModel.LiveRoomInfoActivitySceneViewModel
import com.zentezo.hy.live.component.roomInfo.activityScene.network.model.LiveRoomInfoActivitySceneInfoBizModel
import com.zentezo.hy.live.component.roomInfo.activityScene.util.LiveRoomInfoActivitySceneLogUtil
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewActivitySceneThumbBarBinding
import app.event2.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own LifecycleOwner, so LiveData delivery follows this view's window attachment
 * instead of the host activity's lifecycle.
 */
class LiveRoomInfoActivitySceneThumbBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) , LifecycleOwner {
    // 获取 binding
    private val binding = LiveViewActivitySceneThumbBarBinding.inflate(LayoutInflater.from(context), this, true)

    // 获取 ViewModel
    private val mViewModel: LiveRoomInfoActivitySceneViewModel by lazy {
        // The context must be a FragmentActivity or this cast throws. The ViewModel is scoped to
        // that activity, so every view in it shares one LiveData.
        ViewModelProviders.of(context as FragmentActivity).get(
            LiveRoomInfoActivitySceneViewModel::class.java)
    }
    /**
     * The registry starts in INITIALIZED, so the observer added from init gets nothing until
     * onAttachedToWindow moves it to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Runs after binding and lifecycleRegistry are initialized, since observe needs a non-null
     * owner.
     */
    init {
        initEventsAndClicks()
        observeViewModel()
    }

    /**
     * Last status rendered: 0 means nothing shown, 1 in progress, 2 preview, 3 recommend. Only
     * renderData and reset change it. It selects the animation path and is sent with click
     * reports.
     */
    private var currentStatus: Int = 0
    /**
     * Action string run through goAction when either child view is clicked, taken from the latest
     * accepted data.
     */
    private var action: String = ""

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    private fun observeViewModel() {
        with(mViewModel) {
            // Removing first keeps a single observer, even though this runs from init and again on
            // every attach.
            mActivitySceneLiveData.removeObservers(this@LiveRoomInfoActivitySceneThumbBarView)
            mActivitySceneLiveData.observe(this@LiveRoomInfoActivitySceneThumbBarView, Observer<LiveRoomInfoActivitySceneInfoBizModel> {
                renderData(LiveRoomInfoActivitySceneInfoBean.from(it))
            })
        }
    }

    private fun initEventsAndClicks() {
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Both child views report the same click with the current status and run the same stored
        // action.
        binding.asavStatusActive.click {
            LiveLanvoTixServiceManager.get().getRoomInfoService().reportThumbBarAppClick(LivePlayerHelper.instance.channelId, currentStatus)
            action.goAction(getContext())
        }

        binding.asrvStatusRecommend.click {
            LiveLanvoTixServiceManager.get().getRoomInfoService().reportThumbBarAppClick(LivePlayerHelper.instance.channelId, currentStatus)
            action.goAction(getContext())
        }
    }

    /**
     * 将另一边控件从左向右推出，然后显示当前控件
     */
    private fun animateToPreview(activityName: String, activityTime: String) {
        // Any exception inside drops to the fallback below, which just shows the activity view
        // without animating.
        kotlin.runCatching {
            val width = binding.asavStatusActive.width
            val width2 = binding.asrvStatusRecommend.width

            // A zero width means a child has not been laid out yet, so the scale math cannot work;
            // the views are swapped directly instead.
            if (width <= 0 || width2 <= 0) {
                binding.asrvStatusRecommend.setGone()
                binding.asavStatusActive.setVisible()
                // Posted so that renderData has stored the new status before the content is filled.
                binding.asavStatusActive.post {
                    when (currentStatus) {
                        1 -> binding.asavStatusActive.setActivitySceneBeingStatus(activityName)
                        2 -> binding.asavStatusActive.showActivityInfo(activityName, activityTime)
                    }
                }
                return@runCatching
            }

            // -----------------利用 动画 显示控件----------------//
            binding.asavStatusActive.alpha = 0f
            binding.asavStatusActive.setVisible()
            // 动画时移动的控件保持从右到左进入，未明确设定 scale 中点位置时默认从左边开始缩放，此时设定在右边
            binding.asavStatusActive.scaleX = width2.toFloat() / width
            binding.asavStatusActive.pivotX = width.toFloat()
            binding.asavStatusActive.pivotY = binding.asavStatusActive.height.toFloat() / 2

            // ----------------- 创建 属性 动画 ----------------//
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedFraction
                    binding.asrvStatusRecommend.alpha = 1f - value

                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.asrvStatusRecommend.setGone()
                    }
                })
                start()
            }

            val fullVisibleScale = 1.0f
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedFraction

                    // With widths 300 and 200 at fraction 0.5, currentWidth is 250 and scaleX
                    // 0.833. The clamp keeps scaleX at 1 when the recommend view is wider than the
                    // activity view.
                    val currentWidth = width2 + (width - width2) * value
                    var scaleX = currentWidth / width
                    if (scaleX > fullVisibleScale) {
                        scaleX = fullVisibleScale
                    } else if (scaleX < 0) {
                        scaleX = 0f
                    }
                    binding.asavStatusActive.scaleX = scaleX
                    binding.asavStatusActive.alpha = value
                }
                addListener(object : AnimatorListenerAdapter() {
                    // About 300 ms later renderData has already stored the new status, so this
                    // picks preview or in-progress content from the new value.
                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束后恢复控件的尺寸和缩放
                        binding.asavStatusActive.scaleX = 1.0f
                        binding.asavStatusActive.pivotX = 0f
                        when(currentStatus) {
                            1 -> {
                                binding.asavStatusActive.setActivitySceneBeingStatus(activityName)
                            }
                            2 -> {
                                binding.asavStatusActive.showActivityInfo(activityName, activityTime)
                            }
                        }
                    }
                })
                start()
            }
        }.exceptionOrNull()?.let {
            binding.asrvStatusRecommend.setGone()
            binding.asavStatusActive.setVisible()
        }
    }

    /**
     * Reverse transition: the activity view shrinks toward the recommend width, anchored on its
     * right edge, while fading out, and the recommend view fades in.
     */
    private fun animateToBeingStatus() {
        kotlin.runCatching {
            val width = binding.asavStatusActive.width
            val width2 = binding.asrvStatusRecommend.width

            if (width <= 0 || width2 <= 0) {
                binding.asavStatusActive.setGone()
                binding.asrvStatusRecommend.setVisible()
                return@runCatching
            }

            // -----------------利用 动画 显示控件----------------//
            binding.asrvStatusRecommend.alpha = 0f
            binding.asrvStatusRecommend.setVisible()
            // 动画时移动的控件保持从左到右移出，未明确设定 scale 中点位置时默认从左边开始缩放，此时设定在右边
            binding.asavStatusActive.pivotX = width.toFloat()
            binding.asavStatusActive.pivotY = binding.asavStatusActive.height.toFloat() / 2

            // ----------------- 创建 属性 动画 ----------------//
            val fullVisibleScale = 1.0f

            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedFraction

                    // With widths 300 and 200 the scale falls from 1 to 0.667; at fraction 0.5 it
                    // is 250 / 300 = 0.833.
                    val currentWidth = width - (width - width2) * value
                    var scaleX = currentWidth / width
                    if (scaleX > fullVisibleScale) {
                        scaleX = fullVisibleScale
                    } else if (scaleX < 0) {
                        scaleX = 0f
                    }
                    binding.asavStatusActive.scaleX = scaleX
                    binding.asavStatusActive.alpha = 1f - value

                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Scale and pivot are reset after hiding, so a later direct show of the
                        // activity view appears at full size.
                        binding.asavStatusActive.setGone()
                        // 动画结束后恢复控件的尺寸和缩放
                        binding.asavStatusActive.scaleX = 1.0f
                        binding.asavStatusActive.pivotX = 0f
                    }
                })
                start()
            }

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedFraction
                    binding.asrvStatusRecommend.alpha = value
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束后恢复控件的尺寸和缩放
                        binding.asrvStatusRecommend.scaleX = 1.0f
                    }
                })
                start()
            }
        }.exceptionOrNull()?.let {
            binding.asavStatusActive.setGone()
            binding.asrvStatusRecommend.setVisible()
        }
    }

    /**
     * Re-registers for push events and re-adds the observer. STARTED makes the observer active, so
     * the latest LiveData value is delivered right away.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register2(this)
        observeViewModel()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // CREATED makes the observer inactive, and it is removed here until the next attach.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        mViewModel.mActivitySceneLiveData.removeObservers(this@LiveRoomInfoActivitySceneThumbBarView)
        if (EventBus.getDefault().isRegistered(this@LiveRoomInfoActivitySceneThumbBarView)) {
            EventBus.getDefault().unregister(this@LiveRoomInfoActivitySceneThumbBarView)
        }
    }

    /**
     * Delivered on the main thread. Only a push for the room now playing triggers a reload; the
     * result comes back through the observed LiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomInfoActivitySceneStatusChangedPushEvent(event: ActivitySceneChangeEvent) {
        if (event.liveId == LivePlayerHelper.instance.liveId) {
            mViewModel.getActivitySceneInfo(event.liveId)
        } else {
            LiveRoomInfoActivitySceneLogUtil.getActivitySceneLogProvider().log(
                "LiveRoomInfoActivitySceneThumbBarView",
                "onLiveRoomInfoActivitySceneStatusChangedPushEvent",
                "当前直播间 id 不匹配, currentLiveId:${LivePlayerHelper.instance.liveId}, event.liveId = ${event.liveId}"
            )
        }
    }

    /**
     * Drops data for another live room and ignores status 0. Otherwise it makes this view visible,
     * dispatches on the new status against the old currentStatus, and then stores the new status
     * and action.
     */
    private fun renderData(info: LiveRoomInfoActivitySceneInfoBean) {
        if (info.liveId != LivePlayerHelper.instance.liveId) {
            LiveRoomInfoActivitySceneLogUtil.getActivitySceneLogProvider().log(
                "LiveRoomInfoActivitySceneThumbBarView",
                "renderData",
                "当前直播间 id 不匹配 curLiveId = ${LivePlayerHelper.instance.liveId}, resp = ${info.liveId}"
            )
            return
        }

        // 状态为 0 时不做处理
        if (info.status == 0) {
            return
        }

        setVisible()

        // Exposure is reported only on a change. Repeated status 1 pushes report once, and reset()
        // makes the next non-zero status report again.
        if (currentStatus != info.status) {
            LiveLanvoTixServiceManager.get().getRoomInfoService().reportThumbBarElementExposure(LivePlayerHelper.instance.channelId, info.status)
        }

        // 1：进行中，2：预告，3：切换到推荐控件
        when (info.status) {
            1 -> showActivity(info.activityName, info.activityTime, false)
            2 -> showActivity(info.activityName, info.activityTime, true)
            3 -> showEndedState()
        }

        // Stored only after dispatch, so showActivity and showEndedState still see the previous
        // status while posted and end-of-animation code sees the new one.
        this@LiveRoomInfoActivitySceneThumbBarView.currentStatus = info.status
        this@LiveRoomInfoActivitySceneThumbBarView.action = info.action
    }

    /**
     * Hides the view and clears the status, so the next non-zero status is shown without
     * animation. The stored action is kept.
     */
    fun reset() {
        setGone()
        this@LiveRoomInfoActivitySceneThumbBarView.currentStatus = 0
    }

    private fun showActivity(activityName: String, activityTime: String, isToPreviewStatus: Boolean) {
        // Only a move from the recommend state (3) animates. From 0, 1 or 2 the activity view is
        // shown and filled at once.
        if (currentStatus == 3) {
            animateToPreview(activityName, activityTime)
        } else {
            binding.asrvStatusRecommend.setGone()
            binding.asavStatusActive.setVisible()
            if (isToPreviewStatus) {
                binding.asavStatusActive.showActivityInfo(activityName, activityTime)
            } else {
                binding.asavStatusActive.setActivitySceneBeingStatus(activityName)
            }
        }
    }

    private fun showEndedState() {

        // Coming from 1 or 2 animates to the recommend view. From 0 or an earlier 3 it switches
        // directly.
        when (currentStatus) {
            1,
            2  -> {
                animateToBeingStatus()
            }
            else -> {
                binding.asavStatusActive.setGone()
                binding.asrvStatusRecommend.setVisible()
            }
        }
    }

    /**
     * A null info is only logged and changes nothing on screen.
     */
    fun updateActivitySceneInfo(info: LiveRoomInfoActivitySceneInfoBean?) {
        if (info != null) {
            renderData(info)
        } else {
            LiveRoomInfoActivitySceneLogUtil.getActivitySceneLogProvider().log(
                "LiveRoomInfoActivitySceneThumbBarView",
                "updateActivitySceneInfo",
                "info is null"
            )
        }
    }

    companion object
}
