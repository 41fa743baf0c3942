/*
 * Displays one recommended room card as a rounded ConstraintLayout that inflates its binding once
 * and fills it from a HomeRoomFeedRecommendCardBean in bindCard. bindCard loads the cover, sets
 * the count, name and live mark, and starts the label, wave and live-status animations. Each
 * animation call reads the externally assigned scrollState lambda at that moment. The list calls
 * pauseAllAnimEffect to pause whichever animations are running, and replayAllAnimEffect to queue a
 * deferred restart on the given scheduler.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedRecommendItemViewBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import app.home.liveCardAnim.LiveCardStatusAnimator

class HomeRoomFeedRecommendItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedRecommendCardBean> {

    companion object {}

    private val binding: HomeRoomFeedRecommendItemViewBinding

    /**
     * The owner assigns this lambda; bindCard passes it on or invokes it at bind time. It stays
     * null until assigned, and then the animation calls receive null.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * Built on the first bind that takes the LZImageLoader path, then reused for every later bind;
     * it falls back to the default avatar drawable on error.
     */
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions.Builder().enableMemoryCache().setErrorResId(
            R.drawable.common_default_card_user_avatar
        ).enableFitCenter().build()
    }

    private val mHomeRoomMainFeedRoomMarkUseCase by lazy { LiveCardStatusAnimator() }


    init {
        binding = HomeRoomFeedRecommendItemViewBinding.inflate(LayoutInflater.from(context), this)

        // Rounds the content layout's corners to an 8dp radius so the cover and marks are clipped
        // with it.
        binding.contentLayout.clipToRoundRect(getDp(8))
    }

    fun bindCard(data: HomeRoomFeedRecommendCardBean) {
        MethodTracer.i(32146);
        // A gray switch picks the loader: the Glide path requests the cover at 92dp by 92dp, the
        // other path uses the shared lazy options.
        if (LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
            GlideImageLoader.loadUrlWithSize(
                context, binding.coverImage, data.cover, getDp(92), getDp(92)
            )
        } else {
            LZImageLoader.getInstance().displayImage(data.cover, binding.coverImage, imageLoaderOptions)
        }
        // Shown unformatted, so 12000 appears as "12000".
        binding.totalNumberText.text = data.onlineCount.toString()
        binding.nameText.text = data.name
        binding.liveMarkBanner.setRoomData(data.liveMark)
        // 设置右上角标
        binding.topRightMarkView.quickVisible(data.label.isNotEmpty())
        data.label.takeIf { it.isNotEmpty() }?.let {
            HomeLiveFlowInfoLogicManager.get()
                .playEffectWithScrollState(binding.topRightMarkView, it, scrollState)
        }


        // 判读直播波浪
        binding.livingWaveView.takeIf {
            it.visibility == VISIBLE && !it.isRunning()
        }?.let {
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollStateAlt(
                it, "svga/anim_wave_white_90.svga", scrollState
            )
        }

        // 直播状态标记，播放时参考当前列表的滑动状态
        mHomeRoomMainFeedRoomMarkUseCase.playStatusAnimation(
            binding.liveCardStatusView,
            data.liveStatus,
            clearAfter = BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
        )
        MethodTracer.o(32146);
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(32144);
        // Only running animations are paused; the scheduler argument is not used here.
        if (binding.liveCardStatusView.isRunning()) {
            binding.liveCardStatusView.pauseAnim()
        }

        if (binding.livingWaveView.isRunning()) {
            binding.livingWaveView.pauseAnim()
        }
        if (binding.topRightMarkView.isRunning()) {
            binding.topRightMarkView.pauseAnim()
        }
        MethodTracer.o(32144);
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(32145);
        // Uses this view's hashCode as the key, with 30 and this view; the block runs when the
        // scheduler invokes it, not during this call.
        taskScheduler.enqueue(
            hashCode().toString(),
            30,
            this
        ) {
            MethodTracer.i(32140);
            binding.apply {
                // Each view replays at 1f only if it is not running, so repeated calls don't
                // restart an animation already playing.
                if (!liveCardStatusView.isRunning()) {
                    liveCardStatusView.replayAnim(1f)
                }
                if (!livingWaveView.isRunning()) {
                    livingWaveView.replayAnim(1f)
                }
                if (!topRightMarkView.isRunning()) {
                    topRightMarkView.replayAnim(1f)
                }
            }
            MethodTracer.o(32140);
        }
        MethodTracer.o(32145);
    }
}
