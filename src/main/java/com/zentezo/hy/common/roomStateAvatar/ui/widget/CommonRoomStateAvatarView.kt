/*
 * Shows a user avatar with a room-state badge, a coloured border, a looping wave animation, a
 * living background animation and an optional widget animation layered on top. setRoomState stores
 * the state code in mCurrentRoomState, re-runs the background and wave updates, and then restyles
 * the badge. The start methods check that stored code again, so the wave plays only for states 1
 * and 2, and the background plays only for state 1 with the border enabled. When an animController
 * is set, each start first calls its bindStatus, bindAvatar or bindWidget and plays only if that
 * returns true. Attaching to a window replays all three animations and detaching stops them.
 */
package com.zentezo.hy.common.roomStateAvatar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dpToPxInt
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideUtils
import com.zentezo.hy.common.roomStateAvatar.useCase.CommonRoomStateAvatarViewUseCase
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewRoomStateAvatarBinding
import app.ui.widget.DebouncedClickListener
import effect.EffectParams
import effect.SvgaOptions

/**
 * Only the (Context, AttributeSet) constructor is declared, so any code that creates this view
 * must supply an attribute set.
 */
class CommonRoomStateAvatarView : ConstraintLayout {

    /**
     * Created lazily, so the use case is built on the first click that passes the debounce, not
     * when the view is constructed.
     */
    private val mCommonRoomStateAvatarViewUseCase by lazy { CommonRoomStateAvatarViewUseCase() }

    /**
     * Property initializers run before the constructor body, so the binding already exists when
     * the constructor applies the styled attributes below. Passing this as the root attaches the
     * inflated children directly to this layout.
     */
    private val binding: CommonViewRoomStateAvatarBinding = CommonViewRoomStateAvatarBinding.inflate(LayoutInflater.from(context), this)

    // 1: 直播中, 2: 房间内, 3: 在线, 其他: 无状态
    private var mCurrentRoomState: Int = 0

    // 是否展示边框与状态背景
    private var borderEnabled = true

    private var jumpLiveRoomBlock: (() -> Unit)? = null

    private var jumpPrivateChatPageBlock: (() -> Unit)? = null

    /**
     * Holds the last non-empty widget URL, or null after an empty one. isWidgetShowing reads it,
     * and onAttachedToWindow replays it.
     */
    internal var userAvatarWidgetUrl: String? = null
        private set

    /**
     * When null, animations start unconditionally. When set, every start is gated by the
     * controller's bind call.
     */
    private var animController: CommonRoomStateAvatarViewAnimController? = null

    /**
     * Each attribute defaults to 0, and every setter ignores non-positive values, so a missing
     * attribute leaves the size from the layout file in place.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRoomStateAvatarView)
        setAvatarViewSize(typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_avatar_view_size, 0))
        setStateViewPadding(
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_padding_left, 0),
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_padding_top, 0),
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_padding_right, 0),
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_padding_bottom, 0)
        )
        setStateViewMarginBottom(typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_margin_bottom, 0))
        setIconSize(
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_icon_width, 0),
            typedArray.getDimensionPixelOffset(R.styleable.CommonRoomStateAvatarView_common_state_view_icon_height, 0)
        )
        setStateViewTextSize(typedArray.getDimension(R.styleable.CommonRoomStateAvatarView_common_state_view_text_size, 0.0f))
        // Recycled only after every attribute has been read.
        typedArray.recycle()
        // With state 0 and an empty avatar, loadAvatar returns at once and setRoomState falls to
        // its else branch, which hides the badge and clears the border.
        updateRoomStateAndAvatar(mCurrentRoomState, "")
    }

    private fun setAvatarViewSize(size: Int) {
        if (size <= 0) return
        binding.avatar.layoutParams = binding.avatar.layoutParams.also {
            it.width = size
            it.height = size
        }
    }

    fun setStateViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // All four sides must be positive: for example, left 4 with top 0 skips the whole call,
        // and the existing padding is kept.
        if (paddingLeft <= 0 || paddingTop <= 0 || paddingRight <= 0 || paddingBottom <= 0) return
        binding.roomStateLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun setStateViewMarginBottom(marginBottom: Int) {
        if (marginBottom <= 0) return
        (binding.roomStateLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMarginBottom(marginBottom)
        }
    }

    /**
     * Both the wave view and the online icon get the same size, and both dimensions must be
     * positive.
     */
    fun setIconSize(iconWidth: Int, iconHeight: Int) {
        if (iconWidth <= 0 || iconHeight <= 0) return
        binding.livingWave.layoutParams = binding.livingWave.layoutParams.also {
            it.width = iconWidth
            it.height = iconHeight
        }
        binding.onlineIcon.layoutParams = binding.onlineIcon.layoutParams.also {
            it.width = iconWidth
            it.height = iconHeight
        }
    }

    private fun setStateViewTextSize(textSize: Float) {
        if (textSize <= 0.0f) return
        // getDimension already returned pixels, so the size is applied in pixel units rather than
        // being scaled again.
        binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Only changes visibility. Playback is started separately by startLivingBackgroundAnim.
     */
    fun showLivingBackground() {
        // 仅直播中展示
        if (mCurrentRoomState == 1 && borderEnabled) {
            binding.livingBg.show()
        }
    }

    fun stopWaveAnim() {
        if (binding.livingWave.isRunning()) {
            binding.livingWave.stopAnim()
        }
    }

    fun stopLivingBackgroundAnim() {
        if (binding.livingBg.isRunning()) {
            binding.livingBg.stopAnim()
        }
    }

    fun stopWidgetAnim() {
        if (binding.avatarWidget.isRunning()) {
            binding.avatarWidget.stopAnim()
        }
    }

    /**
     * The click listener is installed here, so the view does not react to taps until the callbacks
     * are supplied.
     */
    fun setJumpCallbacks(jumpLiveRoomBlock: () -> Unit, jumpPrivateChatPageBlock: () -> Unit) {
        this.jumpLiveRoomBlock = jumpLiveRoomBlock
        this.jumpPrivateChatPageBlock = jumpPrivateChatPageBlock
        setOnClickListener(clickListener)
    }

    fun hideWidget() {
        stopWidgetAnim()
        binding.avatarWidget.hide()
    }

    /**
     * Swaps the running wave for the static wave icon. showWaveAnim swaps them back.
     */
    fun showWaveState() {
        stopWaveAnim()
        binding.livingWave.hide()
        binding.waveIcon.show()
    }

    fun hideLivingBackground() {
        stopLivingBackgroundAnim()
        binding.livingBg.hide()
    }

    /**
     * Returns true only when the widget view is visible and is either playing or still has a
     * stored URL.
     */
    fun isWidgetShowing(): Boolean {
        if (binding.avatarWidget.visibility != View.VISIBLE) return false
        if (binding.avatarWidget.isRunning()) return true
        return !userAvatarWidgetUrl.isNullOrEmpty()
    }

    fun isWaveRunning(): Boolean {
        if (binding.livingWave.visibility != View.VISIBLE) return false
        return binding.livingWave.isRunning()
    }

    fun isLivingBackgroundRunning(): Boolean {
        if (binding.livingBg.visibility != View.VISIBLE) return false
        return binding.livingBg.isRunning()
    }

    /**
     * States 1 and 2 make the wave visible. Any other state hides it, stops it and returns before
     * the controller is consulted.
     */
    fun updateWaveAnim() {
        // 直播中或房间内才展示波纹
        val shouldLoad = mCurrentRoomState == 1 || mCurrentRoomState == 2
        binding.livingWave.visibleOrGone(shouldLoad)
        if (!shouldLoad) {
            stopWaveAnim()
            return
        }
        if (animController != null) {
            if (animController?.bindAvatar(this) == true) {
                startWaveAnim()
            }
        } else {
            startWaveAnim()
        }
    }

    // 启动直播中/房间内头像的波纹动画
    fun startWaveAnim() {
        // Rechecks the state because this method is public and can be called directly, bypassing
        // updateWaveAnim.
        if (mCurrentRoomState != 1 && mCurrentRoomState != 2) {
            return
        }
        if (binding.livingWave.isRunning()) {
            return
        }
        binding.livingWave.play(
            EffectParams(
                "svga/anim_wave_white.svga"
            ).apply { setLoop(-1) }
        )
    }

    /**
     * Performs no state check itself. For any state other than 1, or with the border disabled,
     * startLivingBackgroundAnim stops the background instead of playing it.
     */
    fun updateLivingBackground() {
        if (animController != null) {
            if (animController?.bindStatus(this) == true) {
                startLivingBackgroundAnim()
            }
        } else {
            startLivingBackgroundAnim()
        }
    }

    // 启动/更新直播中头像描边的背景
    fun startLivingBackgroundAnim() {
        // The stop also runs for a non-living state, so switching away from state 1 ends a
        // background that was already playing.
        if (mCurrentRoomState != 1 || !borderEnabled) {
            stopLivingBackgroundAnim()
            return
        }
        if (binding.livingBg.isRunning()) {
            return
        }
        binding.livingBg.play(
            EffectParams(
                "svga/common_room_state_avatar_bg_living.svga"
            ).apply { setLoop(-1) }
        )
    }

    /**
     * The earlier detach stopped all animations, so the running checks fail here and each
     * animation is started again. The stored widget URL is reloaded as well.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLivingBackground()
        updateWaveAnim()
        updateWidgetUrl(userAvatarWidgetUrl)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLivingBackgroundAnim()
        stopWaveAnim()
        stopWidgetAnim()
    }

    fun updateWidgetUrl(widgetUrl: String?) {
        // A null or empty URL stops the animation and clears userAvatarWidgetUrl.
        if (widgetUrl.isNullOrEmpty()) {
            userAvatarWidgetUrl = null
            stopWidgetAnim()
            return
        }
        // When the same URL is already playing, returning here keeps the widget from restarting.
        if (userAvatarWidgetUrl.equals(widgetUrl) && binding.avatarWidget.isRunning()) {
            return
        }
        // loadWidgetAnim returns early while an animation is running, so the old one must be
        // stopped before a new URL can play.
        stopWidgetAnim()
        userAvatarWidgetUrl = widgetUrl
        if (animController != null) {
            if (animController?.bindWidget(this, widgetUrl) == true) {
                loadWidgetAnim(widgetUrl)
            }
        } else {
            loadWidgetAnim(widgetUrl)
        }
    }

    // 加载头像动效
    fun loadWidgetAnim(widgetUrl: String?) {
        // Called with a new URL, it does nothing while another widget is running. updateWidgetUrl
        // stops the widget first for that reason.
        if (widgetUrl.isNullOrEmpty()) {
            stopWidgetAnim()
            return
        }
        if (binding.avatarWidget.isRunning()) {
            return
        }
        binding.avatarWidget.play(
            EffectParams(widgetUrl).apply {
                setSvgaOptions(
                    SvgaOptions().apply {
                        setCacheEnabled(true)
                        setClearsAfterStop(false)
                        setClearsAfterDetached(false)
                        setAutoRelease(false)
                        // Measured sizes are 0 before the first layout pass, so 72dp is used as
                        // the decode size until the view has been measured.
                        setHeight(if (binding.avatarWidget.measuredHeight == 0) dpToPxInt(72) else binding.avatarWidget.measuredHeight)
                        setWidth(if (binding.avatarWidget.measuredWidth == 0) dpToPxInt(72) else binding.avatarWidget.measuredWidth)
                        // The same cache key is passed for every widget URL.
                        setCacheKey("KEY_CACHE_SQUARE_TREND_FEED_AVATAR_WIDGET")
                    }
                )
                setSmallPagAnim(true)
                setLoop(0)
            }
        )
    }

    /**
     * A null or empty URL leaves the current image unchanged. The gray flag selects Glide at an
     * 80dp target size; otherwise CommSvgaResEasyUtil loads the image.
     */
    fun loadAvatar(avatar: String?) {
        if (avatar.isNullOrEmpty()) return
        if (ModuleServiceUtil.LiveService.service.isHitGray4ImagePerformanceOpt()) {
            GlideUtils.loadAvatar(context, binding.avatar, avatar, dpToPxInt(80), dpToPxInt(80))
        } else {
            CommSvgaResEasyUtil.loadImage(context, binding.avatar, avatar)
        }
    }


    /**
     * The state must be stored first, because the two update calls below read mCurrentRoomState
     * rather than the parameter.
     */
    fun setRoomState(roomState: Int) {
        mCurrentRoomState = roomState

        updateLivingBackground()
        // 更新波纹动画
        updateWaveAnim()
        // 更新角标
        when (roomState) {
            1 -> { // 直播中
                // With the border disabled, the badge is gone and the border width is 0, but the
                // text, colours and badge background are still set.
                binding.roomStateLayout.visibleOrGone(borderEnabled)
                binding.onlineIcon.hide()
                binding.roomStateLayout.setBackgroundResource(R.drawable.common_room_state_avatar_shape_rect_20dp_gradient_fc8eff_8248ff_stroke_1dp_white_30)
                binding.nameText.text = getString(R.string.common_room_state_avatar_living)
                binding.nameText.setTextColor(getColor(R.color.standard_white))
                if (borderEnabled) {
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                    binding.avatar.setBorderColor(getColor(R.color.common_color_be78ff))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            2 -> { // 房间内
                binding.roomStateLayout.visibleOrGone(borderEnabled)
                binding.onlineIcon.hide()
                binding.roomStateLayout.setBackgroundResource(R.drawable.common_room_state_avatar_shape_rect_20dp_gradient_fc62ff_fc8eff_stroke_1dp_white_30)
                binding.nameText.text = getString(R.string.common_room_state_avatar_in_room)
                binding.nameText.setTextColor(getColor(R.color.standard_white))
                if (borderEnabled) {
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                    binding.avatar.setBorderColor(getColor(R.color.common_color_ff80dd))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            3 -> { //在线
                binding.roomStateLayout.visibleOrGone(borderEnabled)
                binding.onlineIcon.show()
                binding.roomStateLayout.setBackgroundResource(R.drawable.common_room_state_avatar_shape_rect_20dp_solid_white_stroke_1dp_2cd75e)
                binding.nameText.text = getString(R.string.common_room_state_avatar_online)
                binding.nameText.setTextColor(getColor(R.color.common_color_2CD75E))
                if (borderEnabled) {
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                    binding.avatar.setBorderColor(getColor(R.color.common_color_2CD75E))
                } else {
                    binding.avatar.setBorderWidth(0)
                }
            }

            else -> {       // 无状态,隐藏角标
                binding.roomStateLayout.hide()
                binding.avatar.setBorderWidth(0)
            }
        }
    }

    /**
     * Nothing is replayed here. The controller takes effect on the next update or start call.
     */
    fun setAnimController(animController: CommonRoomStateAvatarViewAnimController?) {
        this.animController = animController
    }

    fun setWidgetUrl(widgetUrl: String?) {
        updateWidgetUrl(widgetUrl)
    }

    /**
     * The avatar is loaded before the state is applied. An empty avatar URL keeps the old image
     * while the state still changes.
     */
    fun updateRoomStateAndAvatar(roomState: Int, userAvatar: String?) {
        loadAvatar(userAvatar)
        setRoomState(roomState)
    }

    /**
     * onNoDoubleClick runs only for the clicks that DebouncedClickListener lets through,
     * configured with 800. The use case then picks a target from the current state code.
     */
    private val clickListener = object : DebouncedClickListener(800) {
        override fun onNoDoubleClick(v: View) {
            // setJumpCallbacks sets both callbacks together, so this check only fails before it
            // has been called.
            if (jumpLiveRoomBlock != null && jumpPrivateChatPageBlock != null) {
                mCommonRoomStateAvatarViewUseCase.jumpToRoom(
                    mCurrentRoomState,
                    jumpLiveRoomBlock!!,
                    jumpPrivateChatPageBlock!!
                )
            }
        }
    }

    /**
     * Only restores visibility, without starting playback or reloading the URL.
     */
    fun showWidget() {
        binding.avatarWidget.show()
    }

    /**
     * Has no effect unless the state is 1 or 2, matching the states in which the wave is allowed.
     */
    fun showWaveAnim() {
        if (mCurrentRoomState == 1 || mCurrentRoomState == 2) {
            binding.livingWave.show()
            binding.waveIcon.hide()
        }
    }

    /**
     * Updates only badge and background visibility, without restyling the avatar border or
     * starting or stopping playback. For example, disabling it in state 3 hides the badge, but the
     * green 2dp border stays until setRoomState runs again.
     */
    fun setBorderEnabled(enabled: Boolean) {
        borderEnabled = enabled
        binding.roomStateLayout.visibleOrGone(enabled && mCurrentRoomState in 1..3)
        binding.livingBg.visibleOrGone(enabled && mCurrentRoomState == 1)
    }

    companion object
}
