/*
 * Shows a user avatar with a voice-room status badge, a living background animation, a sound-wave
 * icon and a looping avatar widget; the integer roomState decides which of these appear and how
 * the badge and border look. Styled attributes size the parts once in init, and then applyState or
 * setRoomState drive the visuals. Window attach and detach start and stop the animations. As a
 * list scroll observer, the view pauses its animations, queues replays on a task scheduler, and
 * queues a reload of an avatar that has not fully loaded. Clicks do nothing until setJumpBlocks
 * has installed the debounced listener.
 */
package com.zentezo.hy.view.roomStateAvatar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widget.DebouncedClickListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.view.R
import com.zentezo.hy.view.databinding.HyViewViewRoomStateAvatarBinding
import com.zentezo.hy.view.middleware.effect.manager.HYViewMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.view.roomStateAvatar.useCase.HYViewRoomStateAvatarViewUseCase
import effect2.DisplayConfig
import effect2.EffectState

/**
 * 语音房用户头像状态控件
 */
class HYViewRoomStateAvatarView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<String> {

    companion object {}

    // 绑定的控件
    private val binding = HyViewViewRoomStateAvatarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // 用例
    private val viewUseCase by lazy {
        // Built on first use, which only happens in the click handler once both jump blocks are
        // set.
        HYViewRoomStateAvatarViewUseCase()
    }

    // 语音房状态：1 直播中，2 在房中，3 在线，其余不展示
    private var roomState = 0

    // 是否显示语音房状态面板
    private var showLiveStatus: Boolean = true

    // 跳转大厅语音房的代码块
    private var jumpLiveRoomBlock: (() -> Unit)? = null

    // 跳转私聊页面代码块
    private var jumpPrivateChatPageBlock: (() -> Unit)? = null

    // 防抖点击监听器
    private val clickGuard = object : DebouncedClickListener(800L) {
        // Runs only for clicks that DebouncedClickListener lets through its 800 ms window, and
        // only when both blocks are non-null. The choice between the two jumps is left to the use
        // case, which gets the current roomState.
        override fun onNoDoubleClick(v: View) {
            jumpLiveRoomBlock?.let { liveRoomBlock ->
                jumpPrivateChatPageBlock?.let { privateChatPageBlock ->
                    viewUseCase.jumpByRoomState(
                        roomState = roomState,
                        jumpLiveRoomBlock = liveRoomBlock,
                        jumpPrivateChatPageBlock = privateChatPageBlock,
                    )
                }
            }
        }
    }

    // 当前头像地址
    private var avatarUrl = ""

    // 缓存加载头像时宽
    private var avatarWidth = 60.dp

    // 缓存加载头像高
    private var avatarHigh = 60.dp

    // 记录当前的框架层级滚动回调
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * Every setter called here ignores values of zero or less, and 0 is the default for a missing
     * attribute, so unset attributes keep whatever the layout XML already defines.
     */
    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.HYViewRoomStateAvatarView, 0, 0
        )

        // 应用自定义属性
        setAvatarViewSize(
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_avatar_view_size,
                0,
            ),
        )
        // Padding is applied only when all four values are positive: setting only the left padding
        // to 4px, with the others unset, applies no padding at all.
        setStateViewPadding(
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_padding_left,
                0,
            ),
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_padding_top,
                0,
            ),
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_padding_right,
                0,
            ),
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_padding_bottom,
                0,
            ),
        )
        setStateViewMarginBottom(
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_margin_bottom,
                0,
            ),
        )
        setStateIconSize(
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_icon_width,
                0,
            ),
            ta.getDimensionPixelOffset(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_icon_height,
                0,
            ),
        )
        // getDimension already returns pixels, so setStateViewTextSize applies the value with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        setStateViewTextSize(
            ta.getDimension(
                R.styleable.HYViewRoomStateAvatarView_hy_view_state_view_text_size,
                0f,
            ),
        )

        // The TypedArray must be recycled, so this comes after the last attribute read.
        ta.recycle()

        // With roomState still 0 and an empty url, loadAvatar returns at once and setRoomState(0)
        // takes the else branch, so the view starts with no badge and no avatar border.
        applyState(roomState, "")
        init()
    }

    // 初始化
    private fun init() {}

    // 刷新背景动效
    private fun refreshBgAnim() {
        updateBgLivingAnim()
    }

    /**
     * 设置头像尺寸
     */
    private fun setAvatarViewSize(size: Int) {
        // A size of zero or less leaves the XML size in place; otherwise width and height are both
        // set to the size, which keeps the avatar square.
        if (size <= 0) return

        val layoutParams = binding.avatar.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        binding.avatar.layoutParams = layoutParams
    }

    /**
     * 设置状态控件和背景控件的距离
     */
    private fun setStateViewMarginBottom(bottomSize: Int) {
        if (bottomSize <= 0) return

        val layoutParams = binding.roomState.layoutParams
        // The bottom margin is set only when the badge's layout params support margins; other
        // params are left alone.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            binding.roomState.setMarginBottom(bottomSize)
        }
    }

    /**
     * 设置状态控件的文本尺寸
     */
    private fun setStateViewTextSize(textSize: Float) {
        if (textSize <= 0f) return
        binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    // 停止背景动画
    fun stopBgAnim() {
        binding.livingBg.stopAnim()
    }

    // 停止挂件动效
    fun stopWidgetAnim() {
        binding.avatarWidget.stopAnim()
    }

    /**
     * 设置跳转的块
     */
    fun setJumpBlocks(
        jumpLiveRoomBlock: () -> Unit,
        jumpPrivateChatPageBlock: () -> Unit,
    ) {
        this.jumpLiveRoomBlock = jumpLiveRoomBlock
        this.jumpPrivateChatPageBlock = jumpPrivateChatPageBlock

        // The listener is attached only here, so before this call the view has no click handling
        // from this class.
        setOnClickListener(clickGuard)
    }

    /**
     * 监听列表滚动状态发生变化事件
     */
    override fun onScrollStateChange(
        data: String?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        // The superclass handling runs first, before the avatar check below.
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)

        // 需要再次加载非空但尚未完整加载的头像
        if (!BasicItemProviderUtil.get().isSettling(newScrollState)) {
            // When scrolling is not settling, an avatar with a url that has not fully loaded at
            // avatarWidth×avatarHigh is queued for reload at priority 30. The task id comes from
            // the avatar view's hashCode, and it uses the default avatar as a placeholder.
            if (avatarUrl.isNotEmpty() && !binding.avatar.isFullImageLoaded(
                    avatarUrl ?: "",
                    avatarWidth,
                    avatarHigh
                )
            ) taskScheduler.enqueue(
                id = binding.avatar.hashCode().toString(),
                priority = 30,
                itemView = binding.avatar,
                play = {
                    binding.avatar.loadImage(
                        avatarUrl ?: "",
                        width = avatarWidth,
                        height = avatarHigh,
                        placeholder = R.drawable.common_default_user_avatar,
                    )
                }
            )
        }
    }

    /**
     * 同步刷新正在直播中的声波动效
     */
    fun refreshLivingWave() {
        // States 1 and 2 show the wave; every other state stops it and hides the icon.
        if (1 == roomState || 2 == roomState) {
            playLivingWaveAnim()
        } else {
            stopLivingWaveAnim()
        }
    }

    // 提交运行声波动画动效
    fun playLivingWaveAnim() {
        // The state check is repeated here because this method is public and can be called without
        // going through refreshLivingWave.
        if (1 != roomState && 2 != roomState) {
            return
        }
        // A running animation is not restarted. The second argument tells playAnim whether the
        // list is settling, read through the scrollState callback.
        if (!binding.iconLivingWave.isRunning()) {
            val request = EffectState("svga/anim_wave_white.svga")
            request.prepare()
            binding.iconLivingWave.playAnim(
                request,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            )
        }
    }

    // 提交运行背景动效
    fun updateBgLivingAnim() {
        // The background runs only in state 1 and only while the status panel is shown; any other
        // case stops it.
        if ((1 == roomState) && showLiveStatus) {
            if (!binding.livingBg.isRunning()) {
                val request = EffectState("svga/hy_view_room_state_avatar_bg_living.svga")
                request.prepare()
                binding.livingBg.playAnim(
                    request,
                    BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                )
            }
        } else {
            stopBgAnim()
        }
    }

    /**
     * These restart whatever the current state calls for, since onDetachedFromWindow stopped
     * everything. Passing the stored widgetUrl again replays the widget that was last set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshBgAnim()
        refreshLivingWave()
        updateWidgetUrl(widgetUrl)
    }

    /**
     * All three animations stop. The wave icon is also hidden by stopLivingWaveAnim.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBgAnim()
        stopLivingWaveAnim()
        stopWidgetAnim()
    }

    // 当前展示的挂件
    private var widgetUrl: String? = null

    /**
     * 更新并播放挂件
     */
    fun updateWidgetUrl(newUrl: String?) {
        // A null or empty url clears the stored widget and stops it, so a later reattach or replay
        // shows nothing.
        if (newUrl.isNullOrEmpty()) {
            widgetUrl = null
            stopWidgetAnim()
            return
        }

        // The same url while it is already running is a no-op, which avoids restarting the
        // animation.
        if (widgetUrl == newUrl && binding.avatarWidget.isRunning()) {
            return
        }

        // A different url must stop the old one first, because playWidgetAnim starts nothing while
        // the widget view is running.
        if (widgetUrl != newUrl) {
            stopWidgetAnim()
        }
        widgetUrl = newUrl
        playWidgetAnim(newUrl)
    }

    /**
     * 暂停正在展示的全部挂件视图
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Each animation is paused only if it is running. The scheduler is not used here.
        if (binding.avatarWidget.isRunning()) {
            binding.avatarWidget.pauseAnim()
        }

        if (binding.livingBg.isRunning()) {
            binding.livingBg.pauseAnim()
        }

        if (binding.iconLivingWave.isRunning()) {
            binding.iconLivingWave.pauseAnim()
        }
    }

    /**
     * 播放挂件动效
     */
    fun playWidgetAnim(wiggetUrl: String?) {
        if (wiggetUrl.isNullOrEmpty()) {
            stopWidgetAnim()
            return
        }

        // The widget request loops and is marked not clickable and not animated. Its text comes
        // from the shared memory cache manager's avatarWidgetKey.
        if (!binding.avatarWidget.isRunning()) {
            val request = EffectState(wiggetUrl)
            request.displayConfig = DisplayConfig().apply {
                shown = true
                clickable = false
                animated = false
                text = HYViewMiddlewareEffectMemoryCacheManager.get().avatarWidgetKey
            }
            request.looping = true
            request.enabled = false
            request.prepare()
            binding.avatarWidget.playAnim(
                request,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            )
        }
    }

    /**
     * 加载头像
     *
     * @param url 配置的头像地址
     */
    fun loadAvatar(url: String?) {
        // A null or empty url is ignored, so the previous avatarUrl and image stay in place.
        if (url.isNullOrEmpty()) {
            return
        }
        avatarUrl = url
        // Storing avatarUrl first lets onScrollStateChange reload this url later if the image did
        // not finish loading.
        binding.avatar.loadImage(
            url = url,
            width = 80.dp,
            height = 80.dp,
            isSettling = BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            placeholder = R.drawable.common_default_user_avatar,
        )
    }

    /**
     * 重播全部正在播放的动画
     */
    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // The replay rules match updateBgLivingAnim: state 1 and showLiveStatus, and only when the
        // background is not already running. The replay is queued on the scheduler rather than run
        // at once.
        if (!binding.livingBg.isRunning()
            && 1 == roomState
            && showLiveStatus
        ) {
            taskScheduler.enqueue(
                id = binding.livingBg.hashCode().toString(),
                priority = 30,
                itemView = binding.livingBg,
                play = {
                    binding.livingBg.replayAnim(1f)
                }
            )
        }
        // An empty widgetUrl means no widget is set, or it was cleared, so there is nothing to
        // replay.
        if (!binding.avatarWidget.isRunning() && !widgetUrl.isNullOrEmpty()) {
            taskScheduler.enqueue(
                id = binding.avatarWidget.hashCode().toString(),
                priority = 30,
                itemView = binding.avatarWidget,
                play = {
                    binding.avatarWidget.replayAnim(1f)
                }
            )
        }
        // The wave replay follows the same state 1 or 2 rule as playLivingWaveAnim.
        if (!binding.iconLivingWave.isRunning()) {
            if (1 == roomState || 2 == roomState) {
                taskScheduler.enqueue(
                    id = binding.iconLivingWave.hashCode().toString(),
                    priority = 30,
                    itemView = binding.iconLivingWave,
                    play = {
                        binding.iconLivingWave.replayAnim(1f)
                    }
                )
            }
        }
    }

    /**
     * 设置房间状态
     */
    fun setRoomState(newRoomState: Int) {
        // 记录房间状态
        roomState = newRoomState

        // 刷新动效
        refreshBgAnim()
        // roomState is assigned before both refresh calls because they read the field and not the
        // parameter.
        refreshLivingWave()

        // 刷新控件
        when (newRoomState) {
            // 直播中
            1 -> {
                // In states 1 to 3 the badge is visible only while showLiveStatus is true. Each
                // state sets its own background, text and color, and shows a 2dp border in the
                // state color only while the panel is shown; otherwise the border width is 0.
                binding.roomState.quickVisible(showLiveStatus)
                binding.iconOnline.setGone()
                binding.roomState.setBackgroundResource(R.drawable.hy_view_room_state_avatar_shape_rect_20dp_gradient_fc8eff_8248ff_stroke_1dp_white_30)
                binding.name.text = getString(R.string.hy_view_room_state_avatar_living)
                binding.name.setTextColor(getColor(R.color.standard_white))
                if (showLiveStatus) {
                    binding.avatar.setBorderWidth(2.dp)
                    binding.avatar.setBorderColor(getColor(R.color.hy_view_color_be78ff))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            // 在房中
            2 -> {
                binding.roomState.quickVisible(showLiveStatus)
                binding.iconOnline.setGone()
                binding.roomState.setBackgroundResource(R.drawable.hy_view_room_state_avatar_shape_rect_20dp_gradient_fc62ff_fc8eff_stroke_1dp_white_30)
                binding.name.text = getString(R.string.hy_view_room_state_avatar_in_room)
                binding.name.setTextColor(getColor(R.color.standard_white))
                if (showLiveStatus) {
                    binding.avatar.setBorderWidth(2.dp)
                    binding.avatar.setBorderColor(getColor(R.color.hy_view_color_ff80dd))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            // 在线
            3 -> {
                binding.roomState.quickVisible(showLiveStatus)
                binding.iconOnline.setVisible()
                binding.roomState.setBackgroundResource(R.drawable.hy_view_room_state_avatar_shape_rect_20dp_solid_white_stroke_1dp_2cd75e)
                binding.name.text = getString(R.string.hy_view_room_state_avatar_online)
                binding.name.setTextColor(getColor(R.color.common_color_2CD75E))
                if (showLiveStatus) {
                    binding.avatar.setBorderWidth(2.dp)
                    binding.avatar.setBorderColor(getColor(R.color.common_color_2CD75E))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            else -> {
                // Any state outside 1 to 3 hides the badge and removes the border. The name text
                // and the online icon keep their previous values.
                binding.roomState.setGone()
                binding.avatar.setBorderWidth(0)
            }
        }
    }

    /**
     * 设置用户挂件
     *
     * @param userWidgetUrl 挂件地址
     */
    fun setUserWidgetUrl(userWidgetUrl: String?) {
        // Widget changes go through updateWidgetUrl, so the same-url and clear rules apply here
        // too.
        updateWidgetUrl(userWidgetUrl)
    }

    /**
     * 应用最终配置状态
     */
    fun applyState(
        newRoomState: Int,
        avatarUrl: String?,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null,
    ) {
        // 记录当前框架层级的滚动状态回调
        this.scrollState = scrollState

        // 加载头像
        loadAvatar(avatarUrl)

        // 设置房间状态
        setRoomState(newRoomState)
    }

    /**
     * 设置状态文字icon尺寸
     */
    fun setStateIconSize(width: Int, height: Int) {
        // Both sizes must be positive. The same size goes to both the wave icon and the online
        // icon.
        if (width <= 0 || height <= 0) return

        val layoutParamsLivingWave = binding.iconLivingWave.layoutParams
        layoutParamsLivingWave.width = width
        layoutParamsLivingWave.height = height
        binding.iconLivingWave.layoutParams = layoutParamsLivingWave

        val layoutParamsOnline = binding.iconOnline.layoutParams
        layoutParamsOnline.width = width
        layoutParamsOnline.height = height
        binding.iconOnline.layoutParams = layoutParamsOnline
    }

    /**
     * 设置状态文字控件的边距
     */
    fun setStateViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Like the init path, any non-positive side skips all four.
        if (left <= 0 || top <= 0 || right <= 0 || bottom <= 0) return

        binding.roomState.setPadding(left, top, right, bottom)
    }

    /**
     * 设置是否展示语音房状态面板
     */
    fun setShowLiveStatus(show: Boolean) {
        // This only stores the flag; later setRoomState, updateBgLivingAnim and replay calls read
        // it.
        showLiveStatus = show

        // Both views become visible only when show is true and roomState is 1, 2 or 3; otherwise
        // they are hidden.
        binding.roomState.quickVisible(show && roomState in 1..3)
        binding.livingBg.quickVisible(show && roomState in 1..3)
    }

    // 停止声波动画
    fun stopLivingWaveAnim() {
        // The icon is hidden as well as stopped, so states that stop the wave leave no icon
        // behind.
        binding.iconLivingWave.stopAnim()
        binding.iconLivingWave.setGone()
    }
}
