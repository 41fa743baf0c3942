/*
 * Renders one activity-resource card in a room feed grid: a cover image, an anchor avatar, the
 * room name, an online count, a row of member avatars and a looping wave effect. setData stores
 * the bean and calls renderCard, which fills every view and starts the wave. The feed drives
 * animation through the scroll-state observer callbacks: onScrollStateChange routes to bindData,
 * and pause/replay act on the wave view. Sizes come from a shared, lazily computed card width,
 * with every inner dimension scaled from a 166dp-wide design.
 */
package com.zentezo.heiye.home.room.feed.activityResource.ui.adapter.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedActivityResourceCardViewBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.activityResource.bean.HomeRoomFeedActivityResourceCardBean
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.view.core.ext.isVisible
import ui.util.ScreenUtils

class HomeRoomFeedActivityResourceCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), BasicSupportScrollStateChangeObserver<Any> {

    companion object {
        // Half of the screen width minus 16dp on both sides and a 12dp gap between cards
        private val viewWidth: Int by lazy {
            (ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication()) - 16.getDp() * 2 - 12.getDp()) / 2
        }

        /**
         * Ratio of the real card width to the 166dp design width. For example, on a 360dp screen
         * the card is (360 - 32 - 12) / 2 = 158dp wide, so the scale is 158 / 166 ≈ 0.95.
         */
        private val viewScale: Float by lazy {
            viewWidth / 166.getDp().toFloat()
        }
    }

    private lateinit var binding: HomeRoomFeedActivityResourceCardViewBinding

    private var cardData: HomeRoomFeedActivityResourceCardBean? = null

    /**
     * Supplies the current feed scroll state on demand. It is handed to the avatar row and to the
     * wave effect player so they can read the state when they run.
     */
    private var scrollStateProvider: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
        get() = scrollStateProvider
        set(value) {
            scrollStateProvider = value
        }

    init {
        // Passing this as the root attaches the inflated layout directly to this ConstraintLayout.
        binding = HomeRoomFeedActivityResourceCardViewBinding.inflate(LayoutInflater.from(context), this)
        // Runs at construction, when the view usually has no layoutParams yet, so only the child
        // sizes can apply here; the outer size is applied again from setData.
        adjustLayoutSizes()
    }

    fun hasCardData(): Boolean {
        return cardData != null
    }

    /**
     * Calls the observer's default onScrollStateChange, then forwards only the member avatar list
     * to the avatar row. It does not change cardData.
     */
    fun bindData(
        data: HomeRoomFeedActivityResourceCardBean?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        binding.liveUpMicPortraitLayout.onScrollStateChange(
            data?.memberAvatarList, currentScrollState, newScrollState, taskScheduler
        )
    }

    fun updateMemberAvatars() {
        val hasAvatars = !cardData?.memberAvatarList.isNullOrEmpty()
        binding.liveUpMicPortraitLayout.apply {
            mAvatarBorderWidth = 0.5f.getDp()
            // An empty list replaces a null or empty member list, so the row is still cleared.
            val avatarsToSet = if (hasAvatars) cardData?.memberAvatarList else arrayListOf()
            setAvatars(avatarsToSet, scrollState)
        }
    }

    /**
     * A null url becomes an empty string, so a missing url falls back to the default avatar
     * drawable.
     */
    fun loadAnchorAvatar(url: String?) {
        GlideImageLoader.loadWithErrorPlaceholder(
            context, url.orEmpty(), binding.ivAnchorAvatar, R.drawable.common_default_card_user_avatar
        )
    }

    fun renderCard(activityResourceCard: HomeRoomFeedActivityResourceCardBean) {
        // setData stores cardData before it calls this method, so the guard only stops direct
        // calls made before any data has been set.
        if (!hasCardData()) return
        GlideImageLoader.loadWithParams(
            context,
            activityResourceCard.cardImageURL,
            binding.ivCover,
            placeholderResId = R.drawable.common_bg_fdfcff_radius_12,
            errorResId = R.drawable.common_bg_fdfcff_radius_12
        )
        // The anchor avatar is loaded from the bean's liveCoverURL field.
        loadAnchorAvatar(activityResourceCard.liveCoverURL)
        updateMemberAvatars()
        // A null or empty liveName shows as an empty string.
        binding.tvRoomName.text = if (TextUtils.isEmpty(activityResourceCard.liveName)) "" else activityResourceCard.liveName
        playWaveAnim()
        binding.tvOnlineCount.text = activityResourceCard.liveTotalCount.toString()
        // The typeface is created from the asset file each time a card is rendered.
        binding.tvOnlineCount.setTypeface(
            Typeface.createFromAsset(AppContextHolder.getAppContext().assets, "iconfont/pbTypefaceFont.ttf"),
            Typeface.BOLD
        )
    }

    fun playWaveAnim() {
        if (!hasCardData()) return
        // Starts the effect only when the wave view is visible and idle, so repeated calls from
        // renderCard and onAttachedToWindow do not restart a running animation.
        if (binding.effectViewLivingWave.isVisible && !binding.effectViewLivingWave.isRunning()) {
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(
                binding.effectViewLivingWave, "svga/anim_wave_white_90.svga", scrollState
            )
        }
    }

    /**
     * Any Throwable raised while sizing is swallowed, so the card keeps whatever sizes it already
     * had.
     */
    fun adjustLayoutSizes() {
        try {
            layoutParams?.let {
                // When the height is not viewWidth, the width is set to viewWidth and the height
                // uses the design ratio 220/166. With a 158dp width, the height is about 209dp.
                if (it.height != viewWidth) {
                    it.width = viewWidth
                    it.height = viewWidth * 220 / 166
                    layoutParams = it
                }
            }
            binding.ivAnchorAvatar.layoutParams?.let {
                // For example, 26dp × 0.95 gives an avatar of about 24.7dp, truncated to whole
                // pixels. The height then copies the width to keep it square.
                it.width = (26.getDp() * viewScale).toInt()
                it.height = it.width
                binding.ivAnchorAvatar.layoutParams = it
            }
            binding.tvRoomName.maxWidth = (100.getDp().toFloat() * viewScale).toInt()
            binding.ivRoomNameBg.layoutParams?.let {
                it.width = (144.getDp() * viewScale).toInt()
                it.height = (20.getDp() * viewScale).toInt()
                binding.ivRoomNameBg.layoutParams = it
            }
            (binding.ivAnchorAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // These margins are changed on the existing params object in place, without
                // assigning it back.
                topMargin = (51.getDp() * viewScale).toInt()
            }
            (binding.liveUpMicPortraitLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                bottomMargin = (53.getDp() * viewScale).toInt()
            }
        } catch (error: Throwable) {
            // Sizing is best effort; failures are ignored
        }
    }

    /**
     * Returns the avatar row's startOrStopTransAnim result while the row is visible, and false
     * otherwise without calling it.
     */
    fun isUpMicActive(): Boolean {
        return if (binding.liveUpMicPortraitLayout.isVisible) {
            binding.liveUpMicPortraitLayout.startOrStopTransAnim()
        } else {
            false
        }
    }

    /**
     * Restarts the wave when the view is attached again, for example after it scrolls back into
     * the list.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playWaveAnim()
    }

    override fun onPageVisible(visible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        super.onPageVisible(visible, taskScheduler)
    }

    override fun onScrollStateChange(
        data: Any?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        // The cast accepts only null or a HomeRoomFeedActivityResourceCardBean.
        bindData(data as HomeRoomFeedActivityResourceCardBean?, currentScrollState, newScrollState, taskScheduler)
    }

    /**
     * Pauses only a running wave, so calling it twice is harmless.
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        if (binding.effectViewLivingWave.isRunning()) binding.effectViewLivingWave.pauseAnim()
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        if (!binding.effectViewLivingWave.isRunning()) {
            // The replay is queued on the feed scheduler under a key built from the wave view's
            // hash code, instead of running immediately. It is skipped if the wave is already
            // running.
            taskScheduler.enqueue(binding.effectViewLivingWave.hashCode().toString(), 1, binding.effectViewLivingWave) {
                binding.effectViewLivingWave.replayAnim(1.0f)
            }
        }
    }

    fun setData(activityResourceCard: HomeRoomFeedActivityResourceCardBean?) {
        // A null card keeps the previously stored data and the views as they are.
        if (activityResourceCard != null) {
            this.cardData = activityResourceCard
            renderCard(activityResourceCard)
        }
        // Runs on every call, including null, so the outer size is applied once the view has
        // layoutParams from its parent.
        adjustLayoutSizes()
    }
}
