/*
 * Shows one cell of an image nine-grid as either an animated effect or a static image, chosen by
 * resourceType, where 3 means animated. setData picks the branch, clears the previous load when
 * the type or URL changes, and inflates only the view stub it needs; playEffect then starts or
 * replays the animation. Scroll callbacks from the list pause and queue replays, and once
 * scrolling stops they reload static images that were not fully loaded. reset empties the cell for
 * reuse.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedNiceGridItemViewBinding
import com.zentezo.heiye.square.middleware.effect.manager.SquareMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.effect.ui.widget.HYEffectView

import effect2.DisplayConfig
import effect2.EffectState
import effect2.LoadConfig

import kotlin.jvm.JvmOverloads

/**
 *
 * @description 图片九宫格中动图view
 */
class SquareTrendFeedNineGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BasicSupportScrollStateChangeObserver<SquareTrendFeedNiceGridViewBean> {

    /**
     * Inflated with this view as parent, so the layout is attached to the FrameLayout; its two
     * stubs stay unexpanded until the getters below are called.
     */
    private val binding: SquareTrendFeedNiceGridItemViewBinding =
        SquareTrendFeedNiceGridItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stay null until their stubs are inflated, then are kept and reused across bindings.
     */
    private var staticImage: BasicFeedSizeAwareRoundedImageView? = null
    private var effectView: HYEffectView? = null
    private var data: SquareTrendFeedNiceGridViewBean? = null
    private var listener: SquareTrendFeedCardOnItemEventListener? = null
    private var itemWidth: Int = 0
    private var resourceType: Int = 0
    /**
     * When true, playEffect replays the current animation instead of building a new request;
     * setData, reset and detach all clear it.
     */
    private var replayPending: Boolean = false
    /**
     * Supplied by the list and passed to isSettling at load time to tell whether the list is still
     * settling.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null
    init {
        clipToRoundRect(4.getDp())
    }

    /**
     * Clears the Glide request and drawable so a recycled cell cannot show the old image; views
     * are hidden but stay inflated, so the next setData reuses them.
     */
    fun reset() {
        effectView?.stopAnim()
        effectView?.setGone()
        staticImage?.let {
            Glide.with(it).clear(it)
            it.setImageDrawable(null)
            it.setGone()
        }
        data = null
        listener = null
        itemWidth = 0
        resourceType = 0
        replayPending = false
    }

    /**
     * Requests a square of itemWidth on each side at IMMEDIATE priority, so itemWidth must be
     * stored first, which setData does before playEffect; for example, an itemWidth of 300 gives a
     * 300 by 300 load.
     */
    fun buildRequest(resourceURL: String?, isPlaceHolder: Boolean): EffectState {
        return EffectState(resourceURL).apply {
            callback = DisplayConfig().apply {
                shown = true
                animated = false
                progress = R.drawable.base_default_image
                text = SquareMiddlewareEffectMemoryCacheManager.get().emojiKey
            }
            owner = LoadConfig().apply {
                setSize(itemWidth, itemWidth)
                isEnabled = true
                setPriority(Priority.IMMEDIATE)
            }
            isEnabled = false
            clearRepeatCount()
        }
    }

    /**
     * A ViewStub can be inflated only once, so the result is cached; inflating again would throw
     * because the stub has left its parent.
     */
    fun getEffectView(): HYEffectView {
        return effectView ?: binding.dynamicEffectStub.inflate().findViewById<HYEffectView>(
            R.id.nineGridDynamicEffect
        ).also { effectView = it }
    }

    fun getStaticImageView(): BasicFeedSizeAwareRoundedImageView {
        return staticImage ?: binding.staticImageStub.inflate()
            .findViewById<BasicFeedSizeAwareRoundedImageView>(R.id.nineGridStaticImage)
            .also { staticImage = it }
    }

    /**
     * Reads the stored resourceType, so during setData, until the new value is stored, it still
     * describes the previous binding.
     */
    fun isAnimType(): Boolean = resourceType == 3

    fun setData(
        data: SquareTrendFeedNiceGridViewBean,
        resourceType: Int,
        itemWidth: Int,
        eventListener: SquareTrendFeedCardOnItemEventListener
    ) {
        val isAnim = resourceType == 3
        // 切换类型或资源时清理
        if (isAnimType() != isAnim || this.data?.resourceURL != data.resourceURL) {
            effectView?.stopAnim()
            staticImage?.let { Glide.with(it).clear(it) }
        }

        this.data = data
        this.resourceType = resourceType
        this.itemWidth = itemWidth
        this.listener = eventListener
        this.replayPending = false

        if (isAnim) {
            staticImage?.setGone()
            getEffectView().setVisible()
            playEffect()
        } else {
            effectView?.let {
                it.stopAnim()
                it.setGone()
            }
            getStaticImageView().apply {
                setVisible()
                // The fourth argument tells the loader whether the list is settling at this
                // moment.
                loadImage(
                    data.resourceURL,
                    itemWidth,
                    itemWidth,
                    BasicItemProviderUtil.get()
                        .isSettling(scrollState?.invoke()),
                    R.drawable.common_default_card_user_avatar
                )
            }
        }
    }

    fun playEffect() {
        // Returns without effect if the cell is not animated, the effect view was never inflated,
        // or an animation is already running.
        if (!isAnimType()) return
        val view = effectView ?: return
        if (view.isRunning()) return
        if (replayPending) {
            view.replayAnim(1f.toFloat())
            replayPending = false
            return
        }
        val data = this.data ?: return
        // The same settling flag selects the placeholder request and is passed again to playAnim.
        val isFling =
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
        view.playAnim(
            buildRequest(
                data.resourceURL,
                isPlaceHolder = isFling
            ), isFling
        )
    }

    /**
     * Pauses rather than stops, so the effect can later be replayed through replayAllAnimEffect.
     */
    override fun onDetachedFromWindow() {
        replayPending = false
        effectView?.pauseAnim()
        super.onDetachedFromWindow()
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        val view = effectView ?: return
        if (view.isRunning() && isAnimType()) {
            view.pauseAnim()
        }
    }

    /**
     * The replay is queued on the scheduler, keyed by the view's hash code string, instead of
     * running at once.
     */
    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        val view = effectView ?: return
        if (!view.isRunning() && isAnimType()) {
            taskScheduler.enqueue(view.hashCode().toString(), 1, view) {
                view.replayAnim(1f.toFloat())
            }
        }
    }

    override fun onScrollStateChange(
        data: SquareTrendFeedNiceGridViewBean?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Acts only when the new state is not settling and a bean was given.
        if (!BasicItemProviderUtil.get().isSettling(newScrollState) && data != null) {
            // An empty URL counts as none, so nothing is reloaded.
            val resourceURL = data.resourceURL?.takeIf { it.isNotEmpty() }
            // 停止滚动后补加载未加载完成的静态图
            if (resourceURL != null && !isAnimType()) {
                staticImage?.let {
                    // Reloads only when the image is not loaded at full itemWidth size; this call
                    // passes no settling flag.
                    if (!it.isFullSizeLoaded(resourceURL, itemWidth, itemWidth)) {
                        it.loadImage(
                            resourceURL,
                            itemWidth,
                            itemWidth,
                            placeholder = R.drawable.common_default_card_user_avatar
                        )
                    }
                }
            }
        }
    }
}
