/*
 * Renders one buddy-relation card: avatar, level badge, names, relation name, declaration and day
 * count, styled from the relation's CloseFriendConfig. bindBuddyInfo is the entry point; status 2
 * switches the card to a countdown driven by SubscribeTimeManage listeners, styled differently for
 * the editable (own) side and the other side, while other statuses show the day count and the
 * configured skin. Edit mode reveals operation buttons whose confirm dialogs send requests through
 * an activity-scoped ViewModel. The shared operationRelationData observer applies a result only
 * when operationPending marks this card as the sender, then updates buddyInfo in place and
 * rebinds. Timer listeners are removed on detach and re-added on attach while the status is still
 * 2.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProviders

import app.dialog.DialogHolder

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zentezo.heiye.mine.databinding.MineProfileBuddyMainItemViewBinding
import com.zentezo.heiye.mine.middleware.effect.manager.MineMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyMainViewModel
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService
import com.zentezo.heiye.mine.ui.view.dialog.UserDeclarationEditDialog
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.parseColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

import effect2.DisplayConfig
import effect2.EffectState

import fm.lizhi.hy.asset.protocol.CloseFriendConfig

import kotlin.math.roundToInt

import shape.ShapeUtils

import com.dorvinia.cylavik.sdk.platformtools.ColorUtils as ResourceHelper

/**
 * Holds one bound BuddyInfo at a time in a field. Most handlers read buddyInfo and isSelf from the
 * fields. The click listeners created in bindBuddyInfo and showOperationButtons instead capture
 * the object passed to those calls.
 */
class   MineProfileBuddyMainItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Countdown callback for the editable side. It is kept in a field so detach can unregister it
     * and attach can register it again.
     */
    private var listener: SubscribeTimeManage.OnTimeListener? = null
    /**
     * Countdown callback for the non-editable side, handled the same way as listener.
     */
    private var otherSideListener: SubscribeTimeManage.OnTimeListener? = null
    /**
     * Number of timer callbacks since the last reset. Both listeners add to this one counter, and
     * only bindBuddyInfo and resetCountDown set it back to zero; startCountDown does not.
     */
    private var elapsedTicks: Int = 0 //倒计时时间
    /**
     * Mutated in place by the ViewModel observer and the declaration dialog callback, so the
     * caller's BuddyInfo object sees those changes too.
     */
    private var buddyInfo: BuddyInfo? = null
    private var editStateClickListener: EditStateClickListener? = null
    /**
     * Controls whether declaration editing is offered, and whether an empty declaration shows the
     * edit entry or hides the declaration area.
     */
    private var isSelf: Boolean = false
    private var binding: MineProfileBuddyMainItemViewBinding
    /**
     * ViewGroup calls this when one of this layout's children is detached, and both timer
     * listeners are unregistered at that point.
     */
    override fun detachViewFromParent(index: Int) {
        super.detachViewFromParent(index)
        if (listener != null) {
            SubscribeTimeManage.getInstance().removeListener(listener!!)
        }
        if (otherSideListener != null) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
        }
    }

    /**
     * Only the listener matching the current side is registered again, and only while status is 2.
     * Removing it first keeps a listener that is still registered from being added a second time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (buddyInfo?.status != 2) return
        if (buddyInfo?.editable == true && listener != null) {
            SubscribeTimeManage.getInstance().removeListener(listener!!)
            SubscribeTimeManage.getInstance().addListener(listener!!)
        } else if (buddyInfo?.editable != true && otherSideListener != null) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
            SubscribeTimeManage.getInstance().addListener(otherSideListener!!)
        }
    }

    /**
     * Ticking stops while the card is off screen, but the listener objects stay so
     * onAttachedToWindow can reuse them. Because elapsedTicks counts callbacks, the displayed time
     * resumes where it stopped instead of catching up.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (listener != null) {
            SubscribeTimeManage.getInstance().removeListener(listener!!)
        }
        if (otherSideListener != null) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
        }
    }

    /**
     * Text and colour for the confirm dialog built by showConfirmDialog. desColor holds a resolved
     * colour value, which defaults to black_30 when the bean is created.
     */
    data class DialogInfoBean(
        var title: String,
        var subTitle: String,
        var des: String,
        var okTitle: String,
        var cancel: String,
        var desColor: Int = R.color.black_30.getColor()
    )

    /**
     * Avatar loads fall back to the default user avatar both when the URL is missing and when
     * loading fails.
     */
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar).build()
    }

    /**
     * Used for the relation-name background image, with its own default on a missing URL or
     * failure.
     */
    private val relationLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.user_bg_relation_default)
            .setErrorResId(R.drawable.user_bg_relation_default).build()
    }

    /**
     * Used for the static card skin when no background effect URL is configured.
     */
    private val cardBgLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.user_bg_card_default)
            .setErrorResId(R.drawable.user_bg_card_default)
            .build()
    }

    /**
     * Built on first access, which is the initViews call during construction. The white_20 rounded
     * rectangle backs the recover label.
     */
    private val shapeRectWhite20 by lazy {
        ShapeUtils
            .getShape(0)
            .setSolidColorRes(R.color.white_20)
            .setCornerRadius(20.getDp())
            .build()
    }
    /**
     * The top-to-bottom gradient with 20dp corners is shared by the edit label and the hide/show
     * label.
     */
    private val shapeRectWhite2f7c7ff by lazy {
        ShapeUtils
            .getShape(0)
            .setGradientColors("#FFFFFF", "#F7C7FF")
            .setGradientOrientation("TOP_BOTTOM")
            .setCornerRadius(20.getDp())
            .build()
    }

    /**
     * The binding must be inflated first because every later step reads it. postAdjustSize is
     * posted, so it runs after this constructor has returned.
     */
    init {
        binding = MineProfileBuddyMainItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        postAdjustSize()
        initViews()
        bindViewModel()
    }

    /**
     * Sizes the relation-name background from the card's measured size on the next main-thread
     * pass. For example, a card 360 wide and 530 high gives 360 × 0.6111111 ≈ 220 and 530 ×
     * 0.11320755 ≈ 60. It runs once per construction, so later card size changes are not
     * reapplied.
     */
    fun postAdjustSize() {
        post {
            binding.let {
                val widthFactor = 0.6111111f
                val labelWidth = it.cardView.width * widthFactor
                // A card that has not been laid out yet reports 0, and the layout's own size is
                // then kept.
                if (labelWidth > 0) {
                    it.ivRelationNameBg.layoutParams.width = labelWidth.roundToInt()
                }
                val heightFactor = 0.11320755f
                val labelHeight = it.cardView.height * heightFactor
                if (labelHeight > 0) {
                    it.ivRelationNameBg.layoutParams.height = labelHeight.roundToInt()
                }
            }
        }
    }

    /**
     * Applies the label backgrounds and the avatar click action once; the per-buddy content is set
     * later by bindBuddyInfo.
     */
    fun initViews() {
        binding.let {
            it.tvReverso.background = shapeRectWhite20
            it.tvEdit.background = shapeRectWhite2f7c7ff
            it.tvHideOrShowRelation.background = shapeRectWhite2f7c7ff

            it.ivAvatar.apply {
                setOnClickListener {
                    // Opens the user page for the bound buddy. It does nothing until a BuddyInfo
                    // with a user id has been bound.
                    buddyInfo?.userId?.toLong()?.let {
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it, "")
                    }
                }
            }
        }
    }

    /**
     * True while the operation buttons and mask are shown. Declaration taps then close edit mode
     * instead of opening the dialog.
     */
    private var editMode: Boolean? = false

    /**
     * Set by the confirm action in showConfirmDialog and cleared by the observer, so only the card
     * that sent a request reacts to its result.
     */
    private var operationPending: Boolean? = false


    /**
     * Stays null when the context is not an AppCompatActivity. Confirm actions then send nothing,
     * because the call goes through viewModel?.
     */
    private var viewModel: MineProfileBuddyMainViewModel? = null

    /**
     * The ViewModel is scoped to the activity, so every card in that activity observes the same
     * operationRelationData.
     */
    fun bindViewModel() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).let { activity ->
                viewModel = ViewModelProviders.of(activity).get(MineProfileBuddyMainViewModel::class.java)
                // LiveData delivers its latest value to a new observer, and all cards share this
                // LiveData. The operationPending check stops stale results and other cards'
                // results from being applied here.
                viewModel?.operationRelationData?.observe(activity) { response ->
                    if (operationPending != true) return@observe
                    operationPending = false
                    // Edit mode is closed whatever the outcome, including a failed response.
                    hideOperationButtons()
                    when (response.operate) {
                        // Operate 3 locks the relation and 4 unlocks it. Only a successful
                        // response changes isLock and rebinds, which refreshes the lock icon.
                        3, 4 -> {
                            buddyInfo?.takeIf { response.response.suc }?.let {
                                it.isLock = response.operate == 3
                                bindBuddyInfo(context, it, isSelf)
                            }
                        }

                        else -> {
                            // Covers every other operate code, including 1 from the recover dialog
                            // and 2 from the lift button.
                            val operationSuccess = response.response.suc
                            val countdown: Long? = response.response.countDown
                            // A positive countdown puts the card into status 2 as the editable
                            // side. For example, 86400000 ms starts a countdown from 86400
                            // seconds.
                            if (countdown != null && countdown > 0) {
                                buddyInfo?.editable = true
                                buddyInfo?.status = 2
                                startCountDown(context, true, countdown)
                                // Same three-way declaration rule as in bindBuddyInfo. Because
                                // status is already 2, the edit entry shown here is not clickable.
                                if (buddyInfo?.declaration.isNullOrEmpty() && isSelf) {
                                    showDeclarationEditEntry()
                                } else {
                                    if (buddyInfo?.declaration.isNullOrEmpty() && !isSelf) {
                                        hideDeclarationViews()
                                    } else {
                                        showDeclarationViews()
                                    }
                                }
                            } else if (operationSuccess) {
                                // Listeners and dimmed state are cleared before rebinding.
                                // Otherwise an old countdown would keep rewriting the day text
                                // after status returns to 1.
                                resetCountDown()
                                buddyInfo?.let {
                                    it.status = 1
                                    it.editable = false
                                    bindBuddyInfo(context, it, isSelf)
                                }
                                if (buddyInfo?.declaration.isNullOrEmpty() && isSelf) {
                                    showDeclarationEditEntry()
                                } else {
                                    if (buddyInfo?.declaration.isNullOrEmpty() && !isSelf) {
                                        hideDeclarationViews()
                                    } else {
                                        showDeclarationViews()
                                    }
                                }

                            }
                        }
                    }

                }
            }
        }


    }

    /**
     * Replaces the bound data and redraws every field. The status then selects between the normal
     * skin and a countdown. Callers may pass a null context; the countdown then produces null time
     * text.
     */
    fun bindBuddyInfo(
        context: Context?,
        buddyInfo: BuddyInfo,
        isSelf: Boolean
    ) {
        // Restarts the tick count so a countdown started from this bind counts from the full
        // countDown value.
        elapsedTicks = 0
        this@MineProfileBuddyMainItemView.buddyInfo = buddyInfo
        this.isSelf = isSelf
        binding.let { binding ->
            binding.tvLevelName.text = "LV ${buddyInfo.level}"
            // levelColor is converted through parseColor even when closeFriendConfig is null.
            binding.tvLevelName.setTextColor(buddyInfo.closeFriendConfig?.levelColor.parseColor())
            LZImageLoader.getInstance().displayImage(
                buddyInfo.avatar,
                binding.ivAvatar,
                imageLoaderOptions
            )


            binding.tvUserNames.text = buddyInfo.userName
            binding.tvDeclaration.text = buddyInfo.declaration

            binding.tvRelationName.text = buddyInfo.relation


            // The three cases are: an empty declaration on one's own card shows the edit entry, an
            // empty one on another user's card hides the declaration area, and otherwise the text
            // is shown without the entry.
            if (buddyInfo.declaration.isNullOrEmpty() && isSelf) {
                showDeclarationEditEntry()
            } else {
                if (buddyInfo.declaration.isNullOrEmpty() && !isSelf) {
                    hideDeclarationViews()
                } else {
                    showDeclarationViews()
                }
            }
            binding.ivLock.apply {
                // The lock icon appears only on one's own card, so other viewers never see that a
                // relation is hidden.
                val isVisibleProfile = buddyInfo.isLock && isSelf
                visibility = if (isVisibleProfile) View.VISIBLE else View.GONE
            }
            // Any status other than 2 shows the day count, restores clickability and applies the
            // configured skin. Status 2 does none of this and only starts the countdown.
            if (buddyInfo.status != 2) {
                binding.tvDays.text = (buddyInfo.formDay).toString() + "天"
                // This listener captures the buddyInfo argument, not the field, so it keeps acting
                // on the object from this call.
                binding.tvDeclaration.setOnClickListener {
                    if (editMode == true) {
                        hideOperationButtons()
                    } else {
                        buddyInfo.closeFriendRelationId?.let { closeFriendRelationId ->
                            showDeclarationEditDialog(closeFriendRelationId)
                        }
                    }
                }
                binding.ivAvatar.isClickable = true
                binding.editDeclarationEntry.isClickable = true
                binding.tvDeclaration.isClickable = true
                buddyInfo.closeFriendConfig?.let {
                    bindCloseFriendConfig(it)
                }

            } else {
                // With status 2 and a null countDown, no timer starts and the views keep whatever
                // state they had before.
                buddyInfo.countDown?.let {
                    startCountDown(context, buddyInfo.editable == true, it)
                }
            }
        }
    }

    /**
     * Shows the entry for adding a declaration. During status 2 it stays visible but is made not
     * clickable, and no listener is attached.
     */
    fun showDeclarationEditEntry() {
        binding.let { binding ->
            binding.editDeclarationEntry.setVisible()
            binding.tvDeclaration.setVisible()
            if (buddyInfo?.status == 2) {
                binding.editDeclarationEntry.isClickable = false
            } else {
                binding.editDeclarationEntry.setOnClickListener {
                    val closeFriendRelationId = buddyInfo?.closeFriendRelationId
                    if (closeFriendRelationId != null) {
                        if (editMode == true) {
                            hideOperationButtons()
                        } else {
                            showDeclarationEditDialog(closeFriendRelationId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the declaration text without the add entry.
     */
    fun showDeclarationViews() {
        binding.let { binding ->
            binding.editDeclarationEntry.setGone()
            binding.tvDeclaration.setVisible()
        }
    }

    /**
     * Hides the declaration area completely.
     */
    fun hideDeclarationViews() {
        binding.let { binding ->
            binding.editDeclarationEntry.setGone()
            binding.tvDeclaration.setGone()
        }
    }

    /**
     * Opens the editor only for one's own card. The relation id, not the user id, identifies what
     * is being edited.
     */
    fun showDeclarationEditDialog(closeFriendRelationId: Long) {
        if (!isSelf) return
        val dialog =
            if (context != null) UserDeclarationEditDialog(
                context,
                buddyInfo?.declaration
            ) else null
        dialog?.setUserId(closeFriendRelationId)
        // The callback runs with the saved text. On success, edit mode is closed, the text and
        // buddyInfo are updated, and the same three-way visibility rule runs again.
        dialog?.setCallback { declaration, success ->
            if (success) {
                if (isEditing()) {
                    hideOperationButtons()
                }
                binding.let { binding ->
                    binding.tvDeclaration.text = declaration
                }
                buddyInfo?.declaration = declaration
                if (declaration.isNullOrEmpty() && isSelf) {
                    showDeclarationEditEntry()
                } else {
                    if (declaration.isNullOrEmpty()
                        && !isSelf
                    ) {
                        hideDeclarationViews()
                    } else {
                        showDeclarationViews()
                    }
                }
            }
        }
        dialog?.let {
            // The dialog cannot be dismissed by back or outside taps, so it closes only through
            // its own actions.
            it.setCancelable(false)
            it.show()
        }
        // The screen-view report is sent right after the dialog is shown. A missing user id is
        // sent as the text "null".
        MineProfileModifyInfoLanvoTixService.get().reportBuddyDeclarationDialogViewScreen(buddyInfo?.userId.toString())
    }

    /**
     * Lets callers check edit mode without reading the nullable editMode field.
     */
    fun isEditing(): Boolean {
        return editMode == true
    }

    // 仅在自己可编辑且处于冷静期时弹出恢复关系的确认框
    fun showRecoverRelationDialog(closeFriendRelationId: Long): Boolean {
        // Returns true only when the recover dialog was shown; the caller handles the false case.
        // Confirming the dialog sends operate 1.
        if (buddyInfo?.editable == true && buddyInfo?.status == 2) {
            showConfirmDialog(
                closeFriendRelationId,
                DialogInfoBean(
                    context.getString(R.string.user_buddy_reverso_relation_title),
                    context.getString(R.string.user_buddy_lift_relation, buddyInfo?.userName),
                    R.string.mine_profile_buddy_warn_tip.getString(),
                    context.getString(R.string.user_buddy_reverso_relation_ok),
                    context.getString(R.string.user_buddy_lift_relation_cancel),
                    R.color.color_ff013a.getColor()
                ),
                1
            )
            return true
        }
        return false
    }

    /**
     * Applies the relation's visual skin: colours, the relation-name background, labels, the card
     * background or effect, the avatar widget and the declaration background. Called for the
     * normal state and for the editable countdown.
     */
    fun bindCloseFriendConfig(
        closeFriendConfig: CloseFriendConfig
    ) {


        // Resets the 0.5 alpha that startCountDown may have applied, so a rebind after the
        // countdown shows the card at full opacity.
        binding.let { binding ->
            binding.cardLayout.alpha = 1f
            binding.ivAvatar.alpha = 1f

            //关系名称颜色
            if (!closeFriendConfig.relationNameColor.isNullOrEmpty()) {
                binding.tvRelationName.setTextColor(Color.parseColor(closeFriendConfig.relationNameColor))
            }
            LZImageLoader.getInstance().displayImage(
                closeFriendConfig.relationNameBackgroud,
                binding.ivRelationNameBg,
                relationLoaderOptions
            )
            bindLabelImages(closeFriendConfig)
            // A non-empty effect URL replaces the static skin with an effect that plays once,
            // cached in memory under the shared key from MineMiddlewareEffectMemoryCacheManager.
            if (!closeFriendConfig.backgroundEffectUrl.isNullOrEmpty()) {
                binding.ivCardBg.setGone()
                binding.effectBackgroundView.setVisible()
                val mEffectState = EffectState(closeFriendConfig.backgroundEffectUrl)
                val displayConfig = DisplayConfig()
                displayConfig.setUseMemoryCache(true)
                displayConfig.setLoop(false)
                displayConfig.setCacheKey(
                    MineMiddlewareEffectMemoryCacheManager.get()
                        .cacheKey
                )
                mEffectState.setDisplayConfig(displayConfig)
                mEffectState.prepare()
                binding.effectBackgroundView.playAnim(mEffectState)
            } else {
                // Without an effect URL, the static relationSkin image is shown and the effect
                // view is hidden.
                binding.ivCardBg.setVisible()
                binding.effectBackgroundView.setGone()
                LZImageLoader.getInstance().displayImage(
                    closeFriendConfig.relationSkin,
                    binding.ivCardBg,
                    cardBgLoaderOptions
                )
            }


            // The avatar widget decides the badge layout. On success the widget replaces both
            // frames, the level badge loses its background and gets a 5dp bottom margin. On
            // failure the default frame and default level background come back with a zero margin.
            LZImageLoader.getInstance().loadImage(
                closeFriendConfig.avatarWidget,
                object : ImageLoadingListener {
                    override fun onResourceReady(
                        uri: String?,
                        view: View?,
                        bitmap: Bitmap
                    ) {
                        binding.tvLevelName.setBackgroundResource(0)
                        val lp = binding.tvLevelName.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) {
                            lp.setMarginBottom(5.getDp())
                        }
                        binding.ivDefaultAvatarFrame.setGone()
                        binding.ivAvatarFrame.setGone()
                        binding.ivAvatarWidget.setVisible()
                        binding.ivAvatarWidget.setImageBitmap(bitmap)
                    }

                    override fun onException(
                        uri: String?,
                        view: View?,
                        e: Exception?
                    ) {
                        binding.ivDefaultAvatarFrame.setVisible()
                        binding.ivAvatarFrame.setGone()
                        binding.ivAvatarWidget.setGone()
                        binding.tvLevelName.background =
                            ResourceHelper.getDrawable(R.drawable.user_bg_level_default)
                        val lp = binding.tvLevelName.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) {
                            lp.setMarginBottom(0)
                        }
                    }
                }
            )

            // The declaration background comes from the bitmap. On failure it falls back to the
            // white 4dp-radius rectangle.
            LZImageLoader.getInstance().loadImage(
                closeFriendConfig.declarationBackgroud,
                object : ImageLoadingListener {
                    override fun onResourceReady(
                        uri: String?,
                        view: View?,
                        bitmap: Bitmap
                    ) {
                        val drawable: Drawable = BitmapDrawable(bitmap)
                        binding.tvDeclaration.background = drawable
                    }

                    override fun onException(
                        uri: String?,
                        view: View?,
                        e: Exception?
                    ) {
                        binding.tvDeclaration.background =
                            ResourceHelper.getDrawable(R.drawable.user_bg_rect_radius4_ffffff)
                    }
                }
            )

            // These colours are applied only when present, so values set earlier, such as the
            // countdown colours, stay otherwise.
            if (!closeFriendConfig.declarationColor.isNullOrEmpty()) {
                binding.tvDeclaration.setTextColor(Color.parseColor(closeFriendConfig.declarationColor))
            }
            if (!closeFriendConfig.nameColor.isNullOrEmpty()) {
                binding.tvUserNames.setTextColor(Color.parseColor(closeFriendConfig.nameColor))
            }
            if (!closeFriendConfig.dayColor.isNullOrEmpty()) {
                binding.tvDays.setTextColor(Color.parseColor(closeFriendConfig.dayColor))
            }
        }
    }

    /**
     * Each label image is shown only when its URL is non-empty and is hidden otherwise, so labels
     * from a previous bind never remain.
     */
    fun bindLabelImages(closeFriendConfig: CloseFriendConfig) {
        binding.let { binding ->
            if (!closeFriendConfig.leftLabelImageUrl.isNullOrEmpty()) {
                binding.ivLeftLabel.setVisible()
                LZImageLoader.getInstance().displayImage(closeFriendConfig.leftLabelImageUrl, binding.ivLeftLabel)
            } else {
                binding.ivLeftLabel.setGone()
            }
            if (!closeFriendConfig.rightLabelImageUrl.isNullOrEmpty()) {
                binding.ivRightLabel.setVisible()
                LZImageLoader.getInstance().displayImage(closeFriendConfig.rightLabelImageUrl, binding.ivRightLabel)
            } else {
                binding.ivRightLabel.setGone()
            }
        }
    }

    //倒计时计时器SubscribeTimeManage 设置监听
    fun startCountDown(
        context: Context?,
        editable: Boolean,
        countdown: Long
    ) {
        // Both listeners are removed first so at most one countdown drives tvDays, even when
        // switching sides.
        if (listener != null) {
            SubscribeTimeManage.getInstance().removeListener(listener!!)
        }
        if (otherSideListener != null) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
        }
        // Avatar and declaration taps are disabled for the whole countdown. resetCountDown or a
        // rebind with another status enables them again.
        binding.let { binding ->
            binding.ivAvatar.isClickable = false
            binding.editDeclarationEntry.isClickable = false
            binding.tvDeclaration.isClickable = false
            var daysRemaining = 0
            var timeText: String? = null
            // The editable side keeps its configured skin, dims the card to half alpha and shows
            // the full remaining time straight away, before the first tick.
            if (editable) {
                buddyInfo?.closeFriendConfig?.let {
                    bindCloseFriendConfig(it)
                }
                binding.cardLayout.alpha = 0.5f
                timeText =
                    context?.getString(
                        R.string.user_buddy_count_time_myself,
                        TimerUtil.formatHourMinuteSecond((countdown / 1000).toInt())
                    )
                binding.tvDays.text = timeText
                // Each callback ends the countdown early if the status has become 1, rebinding and
                // removing itself. Otherwise it counts one tick and redraws the remaining time.
                listener = SubscribeTimeManage.OnTimeListener {
                    if ((buddyInfo?.status == 1)) {
                        buddyInfo?.let {
                            bindBuddyInfo(context, it, isSelf)
                        }
                        SubscribeTimeManage.getInstance().removeListener(listener!!)
                        return@OnTimeListener
                    }
                    elapsedTicks += 1  //使用服务端返回的countdown参数来控制倒计时结束
                    // Remaining time is countdown seconds minus ticks. For example, 5000 ms gives
                    // 5 at start, 4 after one tick and 0 after five ticks, when the listener
                    // removes itself.
                    daysRemaining = (countdown / 1000).toInt() - elapsedTicks
                    timeText =
                        context?.getString(R.string.user_buddy_count_time_myself, TimerUtil.formatHourMinuteSecond(daysRemaining))
                    binding.tvDays.text = timeText
                    if (daysRemaining <= 0) {
                        SubscribeTimeManage.getInstance().removeListener(listener!!)
                    }
                }
                SubscribeTimeManage.getInstance().addListener(listener!!)
            } else {
                // The other side keeps only the label images and swaps the card, level badge,
                // relation name and declaration to calming-state drawables with greyed text.
                buddyInfo?.closeFriendConfig?.let {
                    bindLabelImages(it)
                }
                // Without a context the drawables are not swapped, but the frames are still hidden
                // and the text colours still applied.
                if (context != null) {
                    binding.ivCardBg.setVisible()
                    binding.effectBackgroundView.setGone()
                    binding.ivCardBg.setImageDrawable(null)
                    binding.ivRelationNameBg.setImageDrawable(null)
                    // 设置背景资源
                    val originalDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.user_bg_calming_card)
                    binding.ivCardBg.background = originalDrawable
                    binding.ivAvatar.alpha = 0.5f
                    binding.tvLevelName.background =
                        AppCompatResources.getDrawable(context, R.drawable.user_bg_calming_level)
                    val lp = binding.tvLevelName.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.setMarginBottom(0)
                    }
                    binding.ivRelationNameBg.background =
                        AppCompatResources.getDrawable(context, R.drawable.user_bg_calming_relation)
                    binding.tvDeclaration.background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.user_vector_rect_4dp_solid_08000000
                    )

                }
                // All avatar frames and the widget are hidden, so no config-driven avatar
                // decoration shows during the countdown.
                binding.ivAvatarFrame.setGone()
                binding.ivDefaultAvatarFrame.setGone()
                binding.ivAvatarWidget.setGone()
                binding.tvRelationName.setTextColor(-0x1)
                binding.tvUserNames.setTextColor(Color.parseColor("#4D180630"))
                binding.tvDeclaration.setTextColor(Color.parseColor("#4D180630"))
                binding.tvDays.setTextColor(Color.parseColor("#4D180630"))
                // Works the same way as listener but uses the other-side text resource. No text is
                // shown before the first tick on this side.
                otherSideListener = SubscribeTimeManage.OnTimeListener {
                    if (buddyInfo?.status == 1) {
                        buddyInfo?.let {
                            bindBuddyInfo(context, it, isSelf)
                        }
                        SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
                        return@OnTimeListener
                    }
                    elapsedTicks += 1  //使用服务端返回的countdown参数来控制倒计时结束
                    daysRemaining = (countdown / 1000).toInt() - elapsedTicks
                    timeText = context?.getString(R.string.user_buddy_count_time, TimerUtil.formatHourMinuteSecond(daysRemaining))
                    binding.tvDays.text = timeText
                    if (daysRemaining <= 0) {
                        SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
                    }
                }
                SubscribeTimeManage.getInstance().addListener(otherSideListener!!)
            }
        }
    }

    /**
     * Removes the edit-mode overlay.
     */
    fun clearMask() {
        binding.let { binding ->
            binding.cardLayout.foreground = null
        }
    }

    /**
     * Puts the relation mask over the card while the operation buttons are shown.
     */
    fun showMask() {
        binding.let { binding ->
            binding.cardLayout.foreground = ResourceHelper.getDrawable(R.drawable.user_bg_relation_mask)
        }
    }

    /**
     * Ends any countdown and undoes its dimming and disabled taps. The calming drawables stay
     * until bindBuddyInfo reapplies the skin.
     */
    fun resetCountDown() {
        elapsedTicks = 0

        binding.let { binding ->
            binding.cardLayout.alpha = 1f
            binding.ivAvatar.isClickable = true
            binding.editDeclarationEntry.isClickable = true
            binding.tvDeclaration.isClickable = true

            if (null != listener) {
                SubscribeTimeManage.getInstance().removeListener(listener!!)
            }
            if (null != otherSideListener) {
                SubscribeTimeManage.getInstance().removeListener(otherSideListener!!)
            }
        }
    }

    /**
     * Stores the host callback in editStateClickListener.
     */
    fun setEditStateClickListener(listener: EditStateClickListener) {
        this.editStateClickListener = listener
    }

    /**
     * Enters edit mode. It does nothing during status 2, so relations in a countdown cannot be
     * changed. The handlers capture this buddyInfo argument.
     */
    fun showOperationButtons(buddyInfo: BuddyInfo) {
        if (buddyInfo.status == 2) return
        editMode = true
        showMask()
        binding.liftRelationButton.visibility = VISIBLE
        binding.editDeclarationButton.visibility = VISIBLE
        binding.hideOrShowRelationButton.visibility = VISIBLE
        binding.editDeclarationButton.setOnClickListener {
            buddyInfo.closeFriendRelationId?.let {
                showDeclarationEditDialog(it)
            }
        }
        // The tip text is chosen now from isLock, so it matches the label shown with these
        // buttons.
        var hideOrShowDialogStr: String
        if (buddyInfo.isLock) {
            binding.tvHideOrShowRelation.text = R.string.user_relation_show.getString()
            hideOrShowDialogStr = context.getString(R.string.user_buddy_show_relation_tips)
        } else {
            binding.tvHideOrShowRelation.text = R.string.user_relation_hide.getString()
            hideOrShowDialogStr = context.getString(R.string.user_buddy_hide_relation_tips)
        }
        binding.hideOrShowRelationButton.setOnClickListener {
            val hideOrShowDialogInfo = DialogInfoBean(
                context.getString(R.string.user_alert_title),
                "",
                hideOrShowDialogStr,
                context.getString(R.string.user_confirm),
                context.getString(R.string.user_cancel)
            )
            // A locked relation asks to unlock (4) and an unlocked one asks to lock (3). The
            // observer then sets isLock from which code was sent.
            val operate = if (buddyInfo.isLock) 4 else 3
            buddyInfo.closeFriendRelationId?.let {
                showConfirmDialog(it, hideOrShowDialogInfo, operate)
            }
        }
        binding.liftRelationButton.setOnClickListener {
            val liftTipsDialogInfo = DialogInfoBean(
                context.getString(R.string.user_buddy_lift_relation_title),
                context.getString(R.string.user_buddy_lift_relation_des, buddyInfo.userName),
                context.getString(R.string.user_buddy_lift_relation_tips),
                context.getString(R.string.user_buddy_lift_relation_ok),
                context.getString(R.string.user_buddy_lift_relation_cancel)
            )
            buddyInfo.closeFriendRelationId?.let {
                // Lifting sends operate 2. A positive countdown in the response moves the card
                // into status 2.
                showConfirmDialog(it, liftTipsDialogInfo, 2)
            }
        }
    }

    /**
     * Shows a multi-title dialog only when the context is a BaseActivity; otherwise nothing opens
     * and edit mode stays on.
     */
    fun showConfirmDialog(
        closeFriendRelationId: Long,
        dialogInfoBean: DialogInfoBean,
        operate: Int
    ) {
        if (context is BaseActivity) {
            DialogHolder(
                context as BaseActivity,
                CommonDialog.createMultiTitleDialog(
                    context,
                    dialogInfoBean.title,
                    dialogInfoBean.subTitle,
                    dialogInfoBean.desColor,
                    dialogInfoBean.des,
                    dialogInfoBean.okTitle,
                    dialogInfoBean.cancel,
                    {
                        viewModel?.requestOperateCloseFriendRelation(
                            closeFriendRelationId,
                            operate
                        )
                        // Marks this card as waiting so the shared observer applies the next
                        // result here.
                        operationPending = true
                    },
                    {
                        // Cancelling closes edit mode without sending a request.
                        hideOperationButtons()
                    },
                    true
                )
            ).showDialog()
        }
    }

    /**
     * Leaves edit mode. It is called after every operation result, after a successful declaration
     * save and on cancel.
     */
    fun hideOperationButtons() {
        editMode = false
        clearMask()
        binding.liftRelationButton.visibility = View.GONE
        binding.editDeclarationButton.visibility = View.GONE
        binding.hideOrShowRelationButton.visibility = View.GONE
    }


    /**
     * Host-side callbacks for lifting, recovering and editing a relation, keyed by relation id and
     * list position.
     */
    interface EditStateClickListener {
        fun liftRelation(buddyInfo: BuddyInfo?)
        fun recoverRelation(closeFriendRelationId: Long, position: Int)
        fun editDeclaration(closeFriendRelationId: Long)
    }
}
