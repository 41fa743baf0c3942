/*
 * Renders one buddy relation card and drives its editing and countdown behaviour. setData is the
 * entry point. It stores the buddy info, fills in text and images, then either applies the
 * relation's style from its CloseFriendConfig or, when status is 2, starts a countdown listener on
 * the shared SubscribeTimeManage timer. Edit mode shows hide, edit and lift buttons whose confirm
 * dialogs send requests through an activity-scoped view model. The card observes that model's
 * result and updates buddyInfo and rebinds through setData only when it started the request
 * itself. Attach and detach callbacks restart or stop the background effect and re-register or
 * remove the timer listeners.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogHolder
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.lanvoTix.AccompanyBuddyMainLanvoTixService
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel.OperateCloseFriendType
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainItemBuddyCardBinding
import com.zentezo.heiye.accompany.middleware.effect.manager.AccompanyMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.parseColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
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
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.DisplayConfig
import effect2.EffectState
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import kotlin.math.roundToInt
import shape.ShapeUtils
import resource.ResourceHelper

class AccompanyBuddyMainItemView : FrameLayout {

    /**
     * Counts ticks received since the last setData or resetCountdown. Both countdown listeners
     * subtract it from the starting seconds, so it has to be zero whenever a countdown starts from
     * fresh data.
     */
    private var tickCount = 0
    /**
     * Timer callback for a countdown on an editable relation. It is lateinit and only assigned in
     * startCountdown, so every removal is guarded by isInitialized.
     */
    private lateinit var listener: SubscribeTimeManage.OnTimeListener
    /**
     * Timer callback for a countdown on a non-editable relation, which uses the greyed calming
     * style and a different countdown string.
     */
    private lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener

    private var editStateClickListener: EditStateClickListener? = null

    /**
     * The data object currently bound. setData replaces it, and the edit, dialog and observer code
     * change its fields (isEditStatus, declaration, isLock, status, editable) in place.
     */
    private var buddyInfo: AccompanyBuddMainBuddyInfo? = null
    /**
     * Set to true only after this card's confirm dialog sends a request. The view-model observer
     * ignores results while it is not true, so cards sharing the same activity-scoped model react
     * only to their own operation.
     */
    private var operationPending: Boolean? = false
    /**
     * Whether the list is in drag-sort mode. While true, the drag handle shows, edit state is left
     * and the card's action views are made non-clickable.
     */
    private var dragSortEditing: Boolean = false
    /**
     * Activity-scoped view model shared with the other cards. It stays null when the context is
     * not an AppCompatActivity, and then the ?. request call does nothing.
     */
    private var viewModel: AccompanyBuddMainViewModel? = null
    /**
     * Whether the card belongs to the current user. It gates the declaration editor, the
     * empty-declaration prompt and the lock icon.
     */
    private var self: Boolean = false

    /**
     * Avatar options that fall back to the default avatar drawable for a missing URL or a load
     * error.
     */
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions.Builder().enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar)
            .build()
    }

    /**
     * Relation-name background options, with the relation default drawable for missing or failed
     * images.
     */
    private val relationLoaderOptions by lazy {
        ImageLoaderOptions.Builder().enableMemoryCache()
            .setFallbackResId(R.drawable.accompany_buddy_main_bg_relation_default)
            .setErrorResId(R.drawable.accompany_buddy_main_bg_relation_default)
            .build()
    }

    /**
     * Card background options, with the card default drawable for missing or failed images.
     */
    private val cardBgLoaderOptions by lazy {
        ImageLoaderOptions.Builder().enableMemoryCache()
            .setFallbackResId(R.drawable.accompany_buddy_main_bg_card_default)
            .setErrorResId(R.drawable.accompany_buddy_main_bg_card_default)
            .build()
    }

    /**
     * Semi-transparent white pill behind the lift button, built once on first use.
     */
    private val shapeRectWhite20 by lazy {
        ShapeUtils
            .getShape(0)
            .solidColorRes(R.color.white_20)
            .cornerRadius(getDp(50))
            .build()
    }

    /**
     * White-to-pink top-to-bottom gradient pill shared by the edit and hide buttons.
     */
    private val shapeRectWhite2f7c7ff by lazy {
        ShapeUtils
            .getShape(0)
            .gradientColors("#FFFFFF", "#F7C7FF")
            .gradientOrientation("TOP_BOTTOM")
            .cornerRadius(getDp(50))
            .build()
    }

    /**
     * White solid shape built with getShape(1), used behind the drag-sort handle.
     */
    private val mIconDragSortDrawable by lazy {
        ShapeUtils
            .getShape(1)
            .solidColor("#FFFFFF")
            .build()
    }

    private lateinit var cardBinding: AccompanyBuddyMainItemBuddyCardBinding

    /**
     * All three constructors inflate the card layout into this FrameLayout before calling init, so
     * the binding exists for everything init calls.
     */
    constructor(context: Context) : super(context) {
        cardBinding = AccompanyBuddyMainItemBuddyCardBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        )
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        cardBinding = AccompanyBuddyMainItemBuddyCardBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        )
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        cardBinding = AccompanyBuddyMainItemBuddyCardBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        )
        init(context)
    }

    fun setEditStateClickListener(listener: EditStateClickListener) {
        editStateClickListener = listener
    }

    /**
     * Applies the drawn backgrounds and makes the avatar open the user's profile with userId
     * converted to Long. A null userId means the tap does nothing.
     */
    private fun initView() {
        cardBinding.iconDragSort.background = mIconDragSortDrawable
        cardBinding.tvReverso.background = shapeRectWhite20
        cardBinding.tvEdit.background = shapeRectWhite2f7c7ff
        cardBinding.tvHide.background = shapeRectWhite2f7c7ff
        cardBinding.ivAvatar.limitClick {
            buddyInfo?.userId?.let {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it.toLong(), "")
            }
        }
    }

    /**
     * Reads the flag from buddyInfo, so it reflects enterEditState and exitEditState. It returns
     * false before any data is bound.
     */
    fun isEditing(): Boolean {
        return buddyInfo?.isEditStatus ?: false
    }

    /**
     * Chooses between a static image and an animated effect. An empty backgroundEffectUrl shows
     * relationSkin in ivImageBg, with the card default on failure. Otherwise the effect view is
     * shown, and playBackgroundEffect reads the URL again from buddyInfo.
     */
    private fun bindCardBackground(closeFriendConfig: CloseFriendConfig) {
        if (closeFriendConfig.backgroundEffectUrl.isNullOrEmpty()) {
            cardBinding.ivImageBg.setVisible()
            cardBinding.hyEffectView.setGone()
            LZImageLoader.getInstance().displayImage(closeFriendConfig.relationSkin, cardBinding.ivImageBg, cardBgLoaderOptions)
        } else {
            cardBinding.ivImageBg.setGone()
            cardBinding.hyEffectView.setVisible()
            playBackgroundEffect()
        }
    }

    /**
     * Applies the relation's visual theme. Alpha is reset to 1 first because the countdown state
     * dims the container and avatar, and reused cards are rebound with new data. Each colour field
     * falls back to a resource colour when empty; non-empty values go through Color.parseColor.
     */
    private fun bindRelationStyle(closeFriendConfig: CloseFriendConfig) {
        cardBinding.container.alpha = 1f
        cardBinding.ivAvatar.alpha = 1f
        if (closeFriendConfig.relationNameColor.isNullOrEmpty()) {
            cardBinding.ivRelationName.setTextColor(getColor(R.color.accompany_buddy_main_color_de5ba2))
        } else {
            cardBinding.ivRelationName.setTextColor(Color.parseColor(closeFriendConfig.relationNameColor))
        }
        LZImageLoader.getInstance().displayImage(closeFriendConfig.relationNameBackgroud, cardBinding.ivRelation, relationLoaderOptions)
        bindCardBackground(closeFriendConfig)
        bindLabelImages(closeFriendConfig)
        // The avatar widget is loaded as a bitmap. On success it fills ivBgCircle, and the level
        // label loses its background and gets a 5dp bottom margin. On failure the fail border and
        // the default level background appear, with zero margin.
        LZImageLoader.getInstance().loadImage(closeFriendConfig.avatarWidget, object : ImageLoadingListener {
            override fun onException(s: String, view: View, e: Exception) {
                cardBinding.ivAvatarFailBorder.setVisible()
                cardBinding.ivAvatarDefaultBorder.setGone()
                cardBinding.ivBgCircle.setGone()
                cardBinding.tvLevelName.background = ResourceHelper.getDrawable(R.drawable.accompany_buddy_main_bg_level_default)
                (cardBinding.tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.setMarginBottom(0)
            }

            override fun onResourceReady(s: String, view: View, bitmap: Bitmap) {
                cardBinding.tvLevelName.setBackgroundResource(0)
                (cardBinding.tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.setMarginBottom(getDp(5))
                cardBinding.ivAvatarFailBorder.setGone()
                cardBinding.ivAvatarDefaultBorder.setGone()
                cardBinding.ivBgCircle.setVisible()
                cardBinding.ivBgCircle.setImageBitmap(bitmap)
            }
        })
        // The declaration background is a downloaded bitmap wrapped in a BitmapDrawable, or a
        // white rounded shape if loading fails.
        LZImageLoader.getInstance().loadImage(closeFriendConfig.declarationBackgroud, object : ImageLoadingListener {
            override fun onException(s: String, view: View, e: Exception) {
                cardBinding.tvDeclaration.background = ResourceHelper.getDrawable(R.drawable.accompany_buddy_main_shape_rect_4dp_solid_ffffff)
            }

            override fun onResourceReady(s: String, view: View, bitmap: Bitmap) {
                cardBinding.tvDeclaration.background = BitmapDrawable(bitmap)
            }
        })
        if (closeFriendConfig.declarationColor.isNullOrEmpty()) {
            cardBinding.tvDeclaration.setTextColor(getColor(R.color.accompany_buddy_main_color_da68a6))
        } else {
            cardBinding.tvDeclaration.setTextColor(Color.parseColor(closeFriendConfig.declarationColor))
        }
        if (closeFriendConfig.nameColor.isNullOrEmpty()) {
            cardBinding.tvUserNames.setTextColor(getColor(R.color.accompany_buddy_main_color_da68a6))
        } else {
            cardBinding.tvUserNames.setTextColor(Color.parseColor(closeFriendConfig.nameColor))
        }
        if (closeFriendConfig.dayColor.isNullOrEmpty()) {
            cardBinding.tvDate.setTextColor(getColor(R.color.accompany_buddy_main_color_e48ec4))
        } else {
            cardBinding.tvDate.setTextColor(Color.parseColor(closeFriendConfig.dayColor))
        }
    }

    /**
     * Each side label shows only when its URL is non-empty and is hidden otherwise, so a reused
     * card does not keep a label from earlier data. Non-editable countdowns also call this, while
     * skipping the rest of bindRelationStyle.
     */
    private fun bindLabelImages(closeFriendConfig: CloseFriendConfig) {
        if (closeFriendConfig.leftLabelImageUrl.isNullOrEmpty()) {
            cardBinding.ivLeftLabel.setGone()
        } else {
            cardBinding.ivLeftLabel.setVisible()
            Logz.tag("SocialBuddyItemView").i("leftLabelImageUrl:" + closeFriendConfig.leftLabelImageUrl)
            LZImageLoader.getInstance().displayImage(closeFriendConfig.leftLabelImageUrl, cardBinding.ivLeftLabel)
        }
        if (closeFriendConfig.rightLabelImageUrl.isNullOrEmpty()) {
            cardBinding.ivRightLabel.setGone()
        } else {
            cardBinding.ivRightLabel.setVisible()
            Logz.tag("SocialBuddyItemView").i("rightLabelImageUrl:" + closeFriendConfig.rightLabelImageUrl)
            LZImageLoader.getInstance().displayImage(closeFriendConfig.rightLabelImageUrl, cardBinding.ivRightLabel)
        }
    }

    /**
     * Starts the effect from buddyInfo's backgroundEffectUrl and does nothing for null or blank
     * URLs. onAttachedToWindow also calls it. The DisplayConfig set as callback carries a key from
     * the effect memory cache manager, and the repeat count is cleared before playing.
     */
    private fun playBackgroundEffect() {
        buddyInfo?.closeFriendConfig?.backgroundEffectUrl?.let { url ->
            if (url.isNotBlank()) {
                val effectState = EffectState(url)
                val config = DisplayConfig()
                config.shown = true
                config.text = AccompanyMiddlewareEffectMemoryCacheManager.get().buddyBgKey
                effectState.callback = config
                effectState.clearRepeatCount()
                cardBinding.hyEffectView.playAnim(effectState)
            }
        }
    }

    /**
     * Shows the recover-relation dialog when the relation is editable and counting down.
     * Returns whether the dialog was shown.
     */
    fun showRecoverRelationDialog(closeFriendRelationId: Long): Boolean {
        // Both conditions must hold, editable true and status 2. Otherwise nothing is shown and
        // the caller gets false.
        if (buddyInfo?.editable == true) {
            if (buddyInfo?.status == 2) {
                val dialogInfo = DialogInfoBean(
                    context.getString(R.string.accompany_buddy_reverso_relation_title),
                    context.getString(R.string.accompany_buddy_lift_relation, buddyInfo?.userName),
                    getString(R.string.accompany_buddy_main_buddy_warn_tip),
                    context.getString(R.string.accompany_buddy_reverso_relation_ok),
                    context.getString(R.string.accompany_buddy_lift_relation_cancel),
                    getColor(R.color.color_ff013a)
                )
                // Confirming sends RELATION_RECOVER through showConfirmDialog, which also marks
                // this card as waiting for the result.
                showConfirmDialog(closeFriendRelationId, dialogInfo, OperateCloseFriendType.RELATION_RECOVER)
                return true
            }
        }
        return false
    }

    /**
     * Replay and pause act only when the effect view is visible. bindCardBackground sets that only
     * for cards with an effect URL, and the greyed countdown style makes the view invisible, so
     * these calls then do nothing.
     */
    fun replayBackgroundEffect() {
        if (cardBinding.hyEffectView.visibility == VISIBLE) {
            cardBinding.hyEffectView.replayAnim(1f)
        }
    }

    fun pauseBackgroundEffect() {
        if (cardBinding.hyEffectView.visibility == VISIBLE) {
            cardBinding.hyEffectView.pauseAnim()
        }
    }

    /**
     * Rebinds the whole card; the timer listeners and the view-model observer call it again after
     * a status change. It resets ticks, stores state, fills texts, picks the declaration mode,
     * applies or clears edit state, sets clickability from drag-sort mode, then branches on
     * status. Any status other than 2 shows the day count and the relation style. Status 2 hands
     * over to startCountdown when countDown is non-null.
     */
    @SuppressLint("SetTextI18n")
    fun setData(context: Context?, buddyInfo: AccompanyBuddMainBuddyInfo, dragSortEditing: Boolean, self: Boolean) {
        tickCount = 0
        this.buddyInfo = buddyInfo
        this.dragSortEditing = dragSortEditing
        this.self = self
        cardBinding.tvLevelName.text = "LV ${buddyInfo.level}"
        // An empty or missing levelColor gives white text; otherwise the string goes through the
        // parseColor extension.
        val levelColor = if (buddyInfo.closeFriendConfig?.levelColor.isNullOrEmpty()) {
            getColor(R.color.white)
        } else {
            buddyInfo.closeFriendConfig?.levelColor.parseColor()
        }
        cardBinding.tvLevelName.setTextColor(levelColor)
        LZImageLoader.getInstance().displayImage(buddyInfo.avatar, cardBinding.ivAvatar, imageLoaderOptions)
        cardBinding.tvUserNames.text = buddyInfo.userName
        cardBinding.tvDeclaration.text = buddyInfo.declaration
        cardBinding.ivRelationName.text = buddyInfo.relation
        cardBinding.iconDragSort.visibility = if (dragSortEditing) View.VISIBLE else View.GONE
        // Three declaration modes. Empty on the user's own card shows the tap-to-fill prompt,
        // empty on someone else's card hides the area, and any text shows it.
        if (buddyInfo.declaration.isNullOrEmpty() && this.self) {
            showEmptyDeclaration()
        } else if (buddyInfo.declaration.isNullOrEmpty() && !this.self) {
            hideDeclaration()
        } else {
            showDeclaration()
        }
        // The lock icon appears only on the user's own locked cards.
        cardBinding.iconLock.visibility = if (buddyInfo.isLock && this.self) View.VISIBLE else View.GONE
        if (buddyInfo.isEditStatus) {
            enterEditState(buddyInfo)
        } else {
            exitEditState()
        }
        cardBinding.reversoContainer.isClickable = dragSortEditing.not()
        cardBinding.editContainer.isClickable = dragSortEditing.not()
        cardBinding.hideContainer.isClickable = dragSortEditing.not()
        cardBinding.ivAvatar.isClickable = dragSortEditing.not()
        cardBinding.emptyTip.isClickable = dragSortEditing.not()
        cardBinding.tvDeclaration.isClickable = dragSortEditing.not()
        // Drag-sort mode always ends edit state, even if enterEditState just ran because
        // buddyInfo.isEditStatus was true. exitEditState then writes false back to buddyInfo.
        if (dragSortEditing) {
            exitEditState()
        }
        if (buddyInfo.status != 2) {
            // Shows formDay followed by the day character.
            cardBinding.tvDate.text = "${buddyInfo.formDay}天"

            // Tapping the declaration leaves edit state if it is on. Otherwise it opens the
            // editor, which returns early for cards that are not the user's own.
            cardBinding.tvDeclaration.limitClick {
                if (isEditing()) {
                    exitEditState()
                } else {
                    buddyInfo.closeFriendRelationId?.let {
                        showDeclarationDialog(it)
                    }
                }
            }
            cardBinding.ivAvatar.isClickable = dragSortEditing.not()
            cardBinding.emptyTip.isClickable = dragSortEditing.not()
            cardBinding.tvDeclaration.isClickable = dragSortEditing.not()
            buddyInfo.closeFriendConfig?.let {
                bindRelationStyle(it)
            }
        } else {
            // A null countDown leaves a status-2 card with neither a countdown nor the relation
            // style.
            buddyInfo.countDown?.let {
                startCountdown(context, buddyInfo.editable == true, it)
            }
        }
    }

    /**
     * Opens the declaration editor for own cards only. On confirm it leaves edit state, writes the
     * text into the view and into buddyInfo, and re-picks the declaration mode with the same
     * three-way rule as setData. Cancelling leaves edit state. setCancelable(false) stops the back
     * key from closing the dialog, and opening it is reported with userId as a string.
     */
    private fun showDeclarationDialog(closeFriendRelationId: Long) {
        if (!self) {
            return
        }
        val dialog = context?.let { AccompanyBuddyMainDeclarationEditDialog(it, buddyInfo?.declaration) }
        dialog?.setDeclarationId(closeFriendRelationId)
        dialog?.setCallback { declaration, isConfirm ->
            if (isConfirm) {
                if (isEditing()) {
                    exitEditState()
                }
                cardBinding.tvDeclaration.text = declaration
                buddyInfo?.declaration = declaration
                if (declaration.isNullOrEmpty() && self) {
                    showEmptyDeclaration()
                } else if (declaration.isNullOrEmpty() && !self) {
                    hideDeclaration()
                } else {
                    showDeclaration()
                }
            }
        }
        dialog?.setCancelListener {
            exitEditState()
        }
        dialog?.setCancelable(false)
        dialog?.show()
        AccompanyBuddyMainLanvoTixService.get()
            .reportBuddyDeclarationDialogViewScreen(buddyInfo?.userId.toString())
    }

    /**
     * Shows the empty prompt. In the countdown state (status 2) the prompt is made non-clickable;
     * otherwise tapping it leaves edit state or opens the editor. tvDeclaration is made visible as
     * well.
     */
    private fun showEmptyDeclaration() {
        cardBinding.emptyTip.setVisible()
        if (buddyInfo?.status == 2) {
            cardBinding.emptyTip.isClickable = false
        } else {
            cardBinding.emptyTip.limitClick {
                buddyInfo?.closeFriendRelationId?.let {
                    if (isEditing()) {
                        exitEditState()
                    } else {
                        showDeclarationDialog(it)
                    }
                }
            }
        }
        cardBinding.tvDeclaration.setVisible()
    }

    private fun hideDeclaration() {
        cardBinding.emptyTip.setGone()
        cardBinding.tvDeclaration.setGone()
    }

    private fun showDeclaration() {
        cardBinding.emptyTip.setGone()
        cardBinding.tvDeclaration.setVisible()
    }

    /**
     * On API 23 and up the mask is drawn as the container's foreground; below that it replaces the
     * container's background. clearEditMask mirrors this by nulling the same property.
     */
    private fun showEditMask() {
        if (Build.VERSION.SDK_INT >= 23) {
            cardBinding.container.foreground = ResourceHelper.getDrawable(R.drawable.accompany_buddy_main_bg_relation_mask)
        } else {
            cardBinding.container.background = ResourceHelper.getDrawable(R.drawable.accompany_buddy_main_bg_relation_mask)
        }
    }

    /**
     * Stops only when the view is visible, the same rule as replay and pause.
     */
    private fun stopBackgroundEffect() {
        if (cardBinding.hyEffectView.visibility == VISIBLE) {
            cardBinding.hyEffectView.stopAnim()
        }
    }

    /**
     * Removes both timer listeners whenever this view group detaches one of its children.
     */
    override fun detachViewFromParent(index: Int) {
        super.detachViewFromParent(index)
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    /**
     * Posted so it runs after the first layout, when width and height are known. It sizes
     * ivRelation to 0.6111111 of the card width and 0.12 of its height; a 360px by 500px card
     * gives 220px by 60px. A zero size leaves that layout param unchanged, and this runs only
     * once, from init.
     */
    private fun scheduleRelationResize() {
        post {
            val width = width * 0.6111111f
            if (width > 0) {
                cardBinding.ivRelation.layoutParams.width = width.roundToInt()
            }
            val height = height * 0.12f
            if (height > 0) {
                cardBinding.ivRelation.layoutParams.height = height.roundToInt()
            }
        }
    }

    /**
     * Replaces any existing countdown listener and disables avatar, prompt and declaration taps
     * for the countdown. Editable relations keep their style but are dimmed; others get the greyed
     * calming style. On each tick, if buddyInfo.status has become 1, the card rebinds through
     * setData and drops the listener; otherwise it shows the remaining seconds.
     */
    private fun startCountdown(context: Context?, editable: Boolean, countDown: Long) {
        // Removing first keeps repeated setData calls from leaving an older listener of either
        // kind registered by this view.
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
        cardBinding.ivAvatar.isClickable = false
        cardBinding.emptyTip.isClickable = false
        cardBinding.tvDeclaration.isClickable = false
        if (editable) {
            buddyInfo?.let { buddyInfo ->
                buddyInfo.closeFriendConfig?.let {
                    bindRelationStyle(it)
                }
            }
            // Dims the container to half opacity after bindRelationStyle has reset it to 1.
            cardBinding.container.alpha = 0.5f
            // Initial text before the first tick. countDown is divided by 1000, so 90500 shows 90
            // seconds.
            cardBinding.tvDate.text = context?.getString(
                R.string.accompany_buddy_count_time_myself,
                TimerUtil.formatHourMinuteSecond((countDown / 1000).toInt())
            )
            // The remaining value is recomputed from the starting countDown rather than
            // decremented. With countDown 5000 the ticks show 4, 3, 2, 1, 0, and the listener
            // removes itself at 0.
            listener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    buddyInfo?.let {
                        // setData resets tickCount and, since status is no longer 2, binds the
                        // normal card.
                        setData(context, it, dragSortEditing, self)
                    }
                    SubscribeTimeManage.getInstance().removeListener(listener)
                } else {
                    tickCount++
                    val count = (countDown / 1000).toInt() - tickCount
                    cardBinding.tvDate.text = context?.getString(
                        R.string.accompany_buddy_count_time_myself,
                        TimerUtil.formatHourMinuteSecond(count)
                    )
                    if (count <= 0) {
                        SubscribeTimeManage.getInstance().removeListener(listener)
                    }
                }
            }
            SubscribeTimeManage.getInstance().addListener(listener)
        } else {
            // Non-editable relation: labels are still bound, but images are cleared and replaced
            // by the calming drawables, the avatar is dimmed and the effect view made invisible.
            // These drawables need a non-null context.
            buddyInfo?.let { info ->
                info.closeFriendConfig?.let {
                    bindLabelImages(it)
                }
            }
            context?.let {
                cardBinding.ivImageBg.setImageDrawable(null)
                cardBinding.ivRelation.setImageDrawable(null)
                cardBinding.ivImageBg.background = AppCompatResources.getDrawable(it, R.drawable.accompany_buddy_main_bg_calming_card)
                cardBinding.ivImageBg.setVisible()
                cardBinding.ivAvatar.alpha = 0.5f
                cardBinding.tvLevelName.background = AppCompatResources.getDrawable(it, R.drawable.accompany_buddy_main_bg_calming_level)
                (cardBinding.tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginBottom(0)
                cardBinding.ivRelation.background = AppCompatResources.getDrawable(it, R.drawable.accompany_buddy_main_bg_calming_relation)
                cardBinding.tvDeclaration.background = AppCompatResources.getDrawable(it, R.drawable.accompany_buddy_main_vector_rect_4dp_solid_08000000)
                cardBinding.hyEffectView.setInVisible()
            }

            // Fixed text colours are used here instead of those from CloseFriendConfig.
            cardBinding.ivAvatarDefaultBorder.setGone()
            cardBinding.ivAvatarFailBorder.setGone()
            cardBinding.ivBgCircle.setGone()
            cardBinding.ivRelationName.setTextColor(Color.WHITE)
            cardBinding.tvUserNames.setTextColor(Color.parseColor("#4D180630"))
            cardBinding.tvDeclaration.setTextColor(Color.parseColor("#4D180630"))
            cardBinding.tvDate.setTextColor(Color.parseColor("#4D180630"))
            // Same tick logic as the editable listener, but with the other countdown string.
            otherSideListener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    buddyInfo?.let {
                        setData(context, it, dragSortEditing, self)
                    }
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                } else {
                    tickCount++
                    val count = (countDown / 1000).toInt() - tickCount
                    cardBinding.tvDate.text = context?.getString(
                        R.string.accompany_buddy_count_time,
                        TimerUtil.formatHourMinuteSecond(count)
                    )
                    if (count <= 0) {
                        SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                    }
                }
            }
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    /**
     * Restarts the background effect. For a card in the countdown state, it removes and re-adds
     * the listener matching its editable flag, so a listener removed at detach is back after
     * reattaching.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playBackgroundEffect()
        if (buddyInfo?.status != 2) return
        if (buddyInfo?.editable == true && ::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
            SubscribeTimeManage.getInstance().addListener(listener)
        } else if (buddyInfo?.editable != true && ::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    /**
     * Stops the effect and removes both timer listeners so a detached card gets no ticks;
     * onAttachedToWindow puts the right one back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBackgroundEffect()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    /**
     * The resize is posted first, then views get their backgrounds and click handling, then the
     * view-model observer is set up.
     */
    private fun init(context: Context) {
        scheduleRelationResize()
        initView()
        observeViewModel()
    }

    /**
     * Runs only for AppCompatActivity contexts. The view model is fetched per activity, so all
     * cards in it observe the same operationRelationData, and each acts only while its
     * operationPending is true. Every handled result first leaves edit state.
     */
    private fun observeViewModel() {
        if (context is AppCompatActivity) {
            viewModel = ViewModelProviders.of(context as AppCompatActivity).get(AccompanyBuddMainViewModel::class.java)
            viewModel?.operationRelationData?.observe(context as AppCompatActivity, Observer {
                if (operationPending != true) {
                    return@Observer
                }
                operationPending = false
                exitEditState()
                // Show and hide: on success isLock mirrors the type and the card rebinds. On
                // failure nothing changes beyond leaving edit state.
                if (it.type == OperateCloseFriendType.RELATION_SHOW || it.type == OperateCloseFriendType.RELATION_HIDE) {
                    buddyInfo?.takeIf { _ -> it.response.suc }?.let { info ->
                        info.isLock = it.type == OperateCloseFriendType.RELATION_HIDE
                        setData(context, info, dragSortEditing, self)
                    }
                } else {
                    // For any other type the response decides. The countDown check below takes
                    // priority; only without a positive countDown does success return the card to
                    // status 1 and non-editable. A failed response with no countdown changes
                    // nothing more.
                    val success = it.response.suc
                    val countDown = it.response.countDown
                    // A positive countdown switches the card into the countdown state
                    if (countDown != null && countDown > 0) {
                        buddyInfo?.editable = true
                        buddyInfo?.status = 2
                        startCountdown(context, true, countDown)
                        // The declaration mode is re-picked after the countdown has restyled the
                        // card.
                        if (buddyInfo?.declaration.isNullOrEmpty() && self) {
                            showEmptyDeclaration()
                        } else if (buddyInfo?.declaration.isNullOrEmpty() && !self) {
                            hideDeclaration()
                        } else {
                            showDeclaration()
                        }
                    } else {
                        if (success) {
                            // resetCountdown runs before setData, so the old listeners are gone
                            // and the container is opaque before the card is rebound.
                            resetCountdown()
                            buddyInfo?.let { info ->
                                info.status = 1
                                info.editable = false
                                setData(context, info, dragSortEditing, self)
                            }
                            if (buddyInfo?.declaration.isNullOrEmpty() && self) {
                                showEmptyDeclaration()
                            } else if (buddyInfo?.declaration.isNullOrEmpty() && !self) {
                                hideDeclaration()
                            } else {
                                showDeclaration()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Undoes what startCountdown changed: the tick count, the dimmed container, the disabled taps
     * and both registered listeners.
     */
    private fun resetCountdown() {
        tickCount = 0
        cardBinding.container.alpha = 1f
        cardBinding.ivAvatar.isClickable = dragSortEditing.not()
        cardBinding.emptyTip.isClickable = dragSortEditing.not()
        cardBinding.tvDeclaration.isClickable = dragSortEditing.not()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    /**
     * Edit state is not entered in the countdown state (status 2). Otherwise it marks the passed
     * info as editing, masks the card and shows the three action buttons. The hide button label
     * and its dialog text follow isLock, and the operation type is read again from isLock when
     * tapped.
     */
    fun enterEditState(buddyInfo: AccompanyBuddMainBuddyInfo) {
        if (buddyInfo.status != 2) {
            buddyInfo.isEditStatus = true
            showEditMask()
            cardBinding.reversoContainer.visibility = View.VISIBLE
            cardBinding.editContainer.visibility = View.VISIBLE
            cardBinding.hideContainer.visibility = View.VISIBLE
            // The edit button opens the declaration editor, which does nothing on other users'
            // cards.
            cardBinding.editContainer.limitClick {
                buddyInfo.closeFriendRelationId?.let {
                    showDeclarationDialog(it)
                }
            }
            val hideOrShowDialogStr: String
            if (buddyInfo.isLock) {
                cardBinding.tvHide.text = getString(R.string.accompany_relation_show)
                hideOrShowDialogStr = context.getString(R.string.accompany_buddy_show_relation_tips)
            } else {
                cardBinding.tvHide.text = getString(R.string.accompany_relation_hide)
                hideOrShowDialogStr = context.getString(R.string.accompany_buddy_hide_relation_tips)
            }
            cardBinding.hideContainer.limitClick {
                val dialogInfo = DialogInfoBean(
                        context.getString(R.string.accompany_alert_title),
                        "",
                        hideOrShowDialogStr,
                        context.getString(R.string.accompany_confirm),
                        context.getString(R.string.accompany_cancel)
                )
                val type = if (buddyInfo.isLock) OperateCloseFriendType.RELATION_SHOW else OperateCloseFriendType.RELATION_HIDE
                buddyInfo.closeFriendRelationId?.let {
                    showConfirmDialog(it, dialogInfo, type)
                }
            }
            // Lift asks for confirmation and then sends RELATION_LIFT.
            cardBinding.reversoContainer.limitClick {
                val dialogInfo = DialogInfoBean(
                    context.getString(R.string.accompany_buddy_lift_relation_title),
                    context.getString(R.string.accompany_buddy_lift_relation_des, buddyInfo.userName),
                    context.getString(R.string.accompany_buddy_lift_relation_tips),
                    context.getString(R.string.accompany_buddy_lift_relation_ok),
                    context.getString(R.string.accompany_buddy_lift_relation_cancel)
                )
                buddyInfo.closeFriendRelationId?.let {
                    showConfirmDialog(it, dialogInfo, OperateCloseFriendType.RELATION_LIFT)
                }
            }
        }
    }

    /**
     * Clears the flag on the bound info and hides the mask and buttons. It does not check the
     * current state, so calling it when not editing just applies the hidden state again.
     */
    fun exitEditState() {
        buddyInfo?.isEditStatus = false
        clearEditMask()
        cardBinding.reversoContainer.visibility = View.GONE
        cardBinding.editContainer.visibility = View.GONE
        cardBinding.hideContainer.visibility = View.GONE
    }

    private fun clearEditMask() {
        if (Build.VERSION.SDK_INT >= 23) {
            cardBinding.container.foreground = null
        } else {
            cardBinding.container.background = null
        }
    }

    /**
     * Shows the two-button dialog only when the context is a BaseActivity. Confirm calls the view
     * model and then sets operationPending so the observer handles the result; cancel leaves edit
     * state.
     */
    private fun showConfirmDialog(closeFriendRelationId: Long, bean: DialogInfoBean, type: Int) {
        if (context is BaseActivity) {
            DialogHolder(
                context as BaseActivity,
                CommonDialog.createMultiTitleDialog(
                        context, bean.title, bean.subTitle, bean.desColor, bean.des, bean.okTitle, bean.cancel,
                        Runnable {
                            viewModel?.requestOperateCloseFriendRelation(closeFriendRelationId, type)
                            operationPending = true
                        },
                        Runnable {
                            exitEditState()
                        },
                        true
                )
            ).showDialog()
        }
    }

    /**
     * Texts for a confirm dialog. desColor defaults to the black_30 colour, and the recover dialog
     * passes a red one.
     */
    data class DialogInfoBean(
        var title: String,
        var subTitle: String,
        var des: String,
        var okTitle: String,
        var cancel: String,
        var desColor: Int = getColor(R.color.black_30)
    )

    /**
     * Callbacks a host can register through setEditStateClickListener.
     */
    interface EditStateClickListener {
        fun recoverRelation(closeFriendRelationId: Long, position: Int)
        fun liftRelation(buddyInfo: AccompanyBuddMainBuddyInfo?)
        fun editDeclaration(closeFriendRelationId: Long)
    }

    companion object

}
