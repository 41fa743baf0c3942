/*
 * A mall entrance button whose icon and visibility come from an activity-scoped config ViewModel.
 * loadMallEntrance stores liveId and njUserId and asks the ViewModel to fetch. While the view is
 * attached, it observes the config LiveData through its own lifecycle and passes each value to
 * bindConfig. bindConfig stores the config, sets the background from the icon URL or a default
 * drawable, then calls setVisibilityByMode, which fades the view in or out. Clicks run the
 * config's action and showing reports an exposure, both using the stored ids.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainMallConfigViewModel
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainMallEntranceConfigBizModel
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R

/**
 *
 * 小互动-互动-商城入口
 *
 */
class LiveRoomOperationFenvaNiaMallEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), LifecycleOwner {

    companion object {}

    /**
     * The view acts as its own LifecycleOwner, and the registry moves to STARTED on attach and
     * DESTROYED on detach, so observation follows window attachment.
     */
    private val mLifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * The ViewModel is scoped to the activity, so the same instance is shared with anything there
     * asking for this class; the cast throws if the view's context is not a FragmentActivity.
     */
    private val mViewModel: LiveRoomOperationMainMallConfigViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity).get(LiveRoomOperationMainMallConfigViewModel::class.java)
    }

    /**
     * Null until bindConfig runs and again after reset; while null, clicks do nothing and
     * showWithFadeIn hides the view.
     */
    private var mallEntranceConfig: LiveRoomOperationMainMallEntranceConfigBizModel? = null

    var keyBoardOpen: Boolean = false

    init {
        //先设置默认图
        setBackgroundResource(R.drawable.live_room_operation_small_game_mall_entrance)

        limitClick {
            this.onMallEntranceClick()
        }
    }

    /**
     * 监听商城配置数据
     */
    private fun observeMallEntranceConfig() {
        mViewModel.liveMallEntranceConfigLiveData.observe(this, Observer {
            this@LiveRoomOperationFenvaNiaMallEntranceView.bindConfig(it, LiveRoomOperationFenvaNiaInfoCacheManager.get().isEnabled())
        })
    }

    /**
     * Both stay 0 until loadMallEntrance runs and are used only for the click and exposure
     * reports.
     */
    private var liveId = 0L
    private var njUserId = 0L

    /**
     * 加载商城入口数据
     */
    fun loadMallEntrance(liveId: Long, gameRoomId: Long, njUserId: Long) {
        this.njUserId = njUserId
        this.liveId = liveId
        mViewModel.fetchMallEntranceConfig(liveId, gameRoomId)
    }

    /**
     * 商城入口点击
     */
    fun onMallEntranceClick() {
        mallEntranceConfig?.let { configModel ->
            configModel.action.goAction(context)
            LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaMallEntranceAppClick(liveId, njUserId)
        }
    }

    /**
     * 淡出消失
     */
    fun fadeOut() {
        val animator = animate()
        animator.alpha(0f)
        animator.duration = 600
        // The view's ViewPropertyAnimator is reused, so the listener is cleared on both end and
        // cancel; left in place, it would also hide the view when a later fade-in finishes.
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                animate().setListener(null)
                setGone()
            }

            override fun onAnimationCancel(animation: Animator) {
                animate().setListener(null)
                setGone()
            }

            override fun onAnimationStart(animation: Animator) {}

        })
        animator.start()
    }

    override val lifecycle: Lifecycle get() {
        return mLifecycleRegistry
    }

    /**
     * 商城入口Model
     */
    fun bindConfig(data: LiveRoomOperationMainMallEntranceConfigBizModel?, isGameMode: Boolean) {
        mallEntranceConfig = data

        // A null config or an empty URL skips loading and updates visibility at once with the
        // default icon.
        if (data?.mallIconURL.isNullOrEmpty()) {
            setBackgroundResource(R.drawable.live_room_operation_small_game_mall_entrance)
            setVisibilityByMode(isGameMode)
            return
        }

        // Visibility is applied only in the callbacks, after the image load succeeds or fails.
        LZImageLoader.getInstance().loadImage(
            data?.mallIconURL,
            object : ImageLoadingListener {
                override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                    bitmap?.let {
                        if (!bitmap.isRecycled) {
                            background = BitmapDrawable(resources, bitmap)
                        } else {
                            setBackgroundResource(R.drawable.live_room_operation_small_game_mall_entrance)
                        }
                    } ?: setBackgroundResource(R.drawable.live_room_operation_small_game_mall_entrance)

                    setVisibilityByMode(isGameMode)
                }

                override fun onException(url: String?, view: View?, e: Exception?) {
                    setBackgroundResource(R.drawable.live_room_operation_small_game_mall_entrance)
                    setVisibilityByMode(isGameMode)
                }
            })
    }

    fun reset() {
        mallEntranceConfig = null
        setGone()
    }

    /**
     * 淡入展示
     */
    fun showWithFadeIn() {
        val config = mallEntranceConfig
        if (config?.visible == 1) {
            // Cancelling first fires a running fade-out's cancel callback, which hides the view;
            // setVisible has to come after it, or that callback would undo it.
            animate().cancel()
            setVisible()
            alpha = 0f
            val animator = animate()
            animator.alpha(1f)
            animator.duration = 600
            animator.start()

            // The exposure is reported on every fade-in, including each keyboard close and each
            // game open.
            LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaMallEntranceElementExposure(liveId, njUserId)
        } else {
            setGone()
        }
    }

    fun onGameOpened() = setVisibilityByMode(true)

    fun onGameClosed() = setVisibilityByMode(false)

    /**
     * 互动模式设置控件显示模式
     */
    fun setVisibilityByMode(isGameMode: Boolean) {
        if (isGameMode) {
            showWithFadeIn()
        } else {
            fadeOut()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moving to STARTED makes the observer active, so it receives any config already held by
        // the LiveData right away.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        observeMallEntranceConfig()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        mViewModel.liveMallEntranceConfigLiveData.removeObservers(this)
        animate().cancel()
        clearAnimation()
    }

    /**
     * An open keyboard hides the view at once without fading; closing the keyboard shows the view
     * again only if the config still has visible equal to 1.
     */
    fun setKeyBordOpenState(openState: Boolean) {
        keyBoardOpen = openState

        if (openState) {
            setGone()
        } else {
            showWithFadeIn()
        }
    }
}
