/*
 * A FrameLayout card for one close-friend relation, showing avatar, level, names, declaration, a
 * relation badge and a skin taken from the relation's config. setData fills the views; when the
 * relation is in its calming period it switches to a dimmed layout with a countdown. The countdown
 * is driven by a listener registered with the shared SubscribeTimeManage, removed on detach and
 * re-added on attach. Edit mode lays a mask and three action buttons over the card, and their
 * confirm dialogs send requests through the activity-scoped view model. The isRequesting flag
 * gates the LiveData observer so the card re-renders only after a request it sent itself.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget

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
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.invisible
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ext.updateLeftMargin
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.SocialCloseFriendInfoPageViewModel
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import kotlinx.android.synthetic.main.social_item_buddy_card.view.*
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import resource.ResourceHelper
import lib.base.host.common.module.ModuleServices
import lib.base.host.common.shape.builder.ShapeBuilder
import lib.base.host.effect.source.model.EffectOptions
import lib.base.host.effect.source.model.EffectSource
import lib.base.social.data.api.event.bean.RelationEvent
import lib.platform.common.report.social.buddy.card.SocialBuddyStat
import lib.platform.common.resource.core.drawable.DrawableHelper
import kotlin.math.roundToInt

class SocialBuddyItemView : FrameLayout {

    // -------------------- Properties --------------------
    companion object {
        const val TAG = "SocialBuddyItemView"
    }

    /**
     * Stays null unless the context is an AppCompatActivity, and then every request below is
     * skipped through the safe calls.
     */
    private var mViewModel: SocialCloseFriendInfoPageViewModel? = null

    /**
     * Avatar options: the default avatar is shown while loading and kept if the load fails.
     */
    private val imageLoaderOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .centerCrop()
            .placeholder(R.drawable.social_icon_default_avatar)
            .error(R.drawable.social_icon_default_avatar)
            .build()
    }

    /**
     * Badge options: the default relation background covers both the loading and the failed state.
     */
    private val relationLoaderOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .centerCrop()
            .placeholder(R.drawable.social_bg_relation_default)
            .error(R.drawable.social_bg_relation_default)

            .build()
    }

    /**
     * Card skin options, used only by loadBackground when the config has no effect URL.
     */
    private val cardBgLoaderOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .centerCrop()
            .placeholder(R.drawable.social_bg_card_default)
            .error(R.drawable.social_bg_card_default)
            .build()
    }

    /**
     * Pill background for the reverso button: a translucent fill with a 50dp corner radius, so
     * short buttons come out fully rounded.
     */
    private val shapeRectWhite20: Drawable by lazy {
        ShapeBuilder.create(0)
            .solidColor(R.color.white_20)
            .cornerRadius(ResourceHelper.dpToPx(50).toFloat())
            .build()
    }

    /**
     * Pill background with a top-to-bottom gradient, shared by the edit and hide buttons.
     */
    private val shapeRectWhite2f7c7ff: Drawable by lazy {
        ShapeBuilder.create(0)
            .gradientColors("#FFFFFF", "#F7C7FF")
            .gradientOrientation("TOP_BOTTOM")
            .cornerRadius(ResourceHelper.dpToPx(50).toFloat())
            .build()
    }

    /**
     * Both countdown listeners are lateinit, so every removal below checks isInitialized first.
     * listener drives the countdown when the relation is editable from this side, and
     * otherSideListener drives it when it is not.
     */
    private lateinit var listener: SubscribeTimeManage.OnTimeListener
    private lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener
    private var buddyInfo: SocialBuddyInfo? = null
    private var editStateClickListener: EditStateClickListener? = null
    /**
     * Nullable flag: every read compares it with == true, so null behaves like false.
     */
    private var isEditState: Boolean? = false
    /**
     * Ticks counted since the current countdown began. setData and exitCalmingPeriod reset it to
     * zero, and each countdown tick adds one.
     */
    private var count = 0
    /**
     * Set to true only after a confirm dialog has sent a request. The observer clears it and
     * ignores events that arrive while it is not true.
     */
    private var isRequesting: Boolean? = false

    // -------------------- Public Methods --------------------

    fun setData(context: Context?, buddyInfo: SocialBuddyInfo) {
        // Resetting here makes a countdown started further down begin from its full length.
        count = 0
        this.buddyInfo = buddyInfo
        // The level is shown with an "LV " prefix, e.g. level 3 shows "LV 3".
        tvLevelName?.text = "LV ${buddyInfo.level}"
        LZImageLoader.getInstance().displayImage(buddyInfo.avatar, ivAvatar, imageLoaderOptions)
        tvUserNames?.text = buddyInfo.userName
        tvDeclaration?.text = buddyInfo.declaration
        ivRelationName.text = buddyInfo.relationName
        // An empty or null declaration shows the placeholder, which showEmptyDeclaration makes
        // clickable only outside the calming period.
        if (buddyInfo.declaration.isNullOrEmpty()) {
            showEmptyDeclaration()
        } else {
            hideEmptyDeclaration()
        }
        // The lock icon marks a relation whose isHide flag is set.
        if (buddyInfo.isHide) {
            iconLock.show()
        } else {
            iconLock.gone()
        }
        // status 2: the relation is in its calming period
        if (buddyInfo.status != 2) {
            // The day count is shown with a fixed suffix.
            tvDate?.text = "${buddyInfo.days}天"
            // A tap while in edit mode only leaves edit mode. Otherwise the editor opens, but only
            // when the relation has an id.
            tvDeclaration.setOnClickListener {
                if (isEditState == true) {
                    exitEditState()
                    return@setOnClickListener
                }
                buddyInfo.closeFriendRelationId?.let { relationId ->
                    showDeclarationEditDialog(relationId)
                }
            }
            // Clicks are turned back on here because enterCalmingPeriod turns them off, and the
            // same view can be bound again after leaving that state.
            ivAvatar.isClickable = true
            empty_tip.isClickable = true
            tvDeclaration.isClickable = true
            // Without a config no skin is loaded, so the views keep whatever styling they had
            // before.
            buddyInfo.closeFriendConfig?.let {
                loadCardSkin(it)
            }
        } else {
            // When countDown is null the calming layout is not entered, and tvDate keeps its
            // previous text.
            buddyInfo.countDown?.let {
                enterCalmingPeriod(context, buddyInfo.editable == true, it)
            }
        }
    }

    fun recoverRelation(closeFriendRelationId: Long): Boolean {
        // Only acts when this side may edit and the relation is in its calming period. It then
        // shows a confirm dialog whose OK sends the reverso request through showDialog. It returns
        // true once it has asked for the dialog, and false with no UI otherwise.
        if (buddyInfo?.editable == true && buddyInfo?.status == 2) {
            showDialog(closeFriendRelationId, DialogInfoBean(context.getString(R.string.social_buddy_reverso_relation_title), context.getString(R.string.social_buddy_lift_relation, buddyInfo?.userName), "", context.getString(R.string.social_buddy_reverso_relation_ok), context.getString(
                        R.string.social_buddy_lift_relation_cancel)), SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.reversoRelationType())
            return true
        }
        return false
    }

    // -------------------- Override Methods --------------------

    override fun detachViewFromParent(index: Int) {
        // Both countdown listeners are unregistered when this call runs, not only when the view
        // leaves the window.
        super.detachViewFromParent(index)
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only cards in the calming period hold a countdown, so any other state registers nothing.
        if (buddyInfo?.status != 2) return
        // Re-registers the listener that matches the editable side, so the countdown resumes when
        // the card returns on screen. Removing it first avoids adding it on top of an existing
        // registration.
        if (buddyInfo?.editable == true && this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
            SubscribeTimeManage.getInstance().addListener(listener)
        } else if (buddyInfo?.editable != true && this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While the card is off screen no ticks arrive, so count does not advance during that
        // time.
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    // -------------------- Constructor --------------------

    constructor(context: Context) : super(context) {
        // Every constructor ends in init, so the layout and observer are set up the same way
        // however the view is created.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    // -------------------- Private Methods --------------------

    private fun init(context: Context?) {
        // Inflating with this view as the root attaches the layout's children directly to the
        // card. The synthetic view references used throughout resolve against these children.
        LayoutInflater.from(context).inflate(R.layout.social_item_buddy_card, this)
        // dynamicalHeight only posts work, so initView and initObserver run before the badge
        // sizing is applied.
        dynamicalHeight()
        initView()
        initObserver()
    }

    private fun dynamicalHeight() {
        // size the relation badge relative to the card once it has been measured
        post {
            val maxWidth = width * 0.6111111f
            if (maxWidth > 0) {
                ivRelation.layoutParams.width = maxWidth.roundToInt()
            }
            val maxHeight = height * 0.12f
            if (maxHeight > 0) {
                ivRelation.layoutParams.height = maxHeight.roundToInt()
            }
        }
    }

    private fun exitCalmingPeriod() {
        // Undoes enterCalmingPeriod: full opacity, clickable views and no registered countdown
        // listener.
        count = 0
        container.alpha = 1.0f
        ivAvatar.isClickable = true
        empty_tip.isClickable = true
        tvDeclaration.isClickable = true
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    private fun hideEmptyDeclaration() {
        empty_tip.gone()
    }

    private fun hideMaskBackground() {
        // Clearing the foreground removes the edit-mode mask set by showMaskBackground.
        container.foreground = null
    }

    private fun initObserver() {
        // The view model is scoped to the activity, so every card in that activity observes the
        // same LiveData. That is why the isRequesting gate below is needed.
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            mViewModel = ViewModelProviders.of(activity).get(SocialCloseFriendInfoPageViewModel::class.java)

            mViewModel?.operationRelationData?.observe(activity, Observer<RelationEvent> { result ->
                if (isRequesting != true) return@Observer
                isRequesting = false

                // Every response closes edit mode, whether it succeeded or failed.
                exitEditState()
                when (result.operateType) {
                    // For show or hide, success flips isHide according to the operation type and
                    // re-renders the card. A failure changes nothing beyond leaving edit mode.
                    SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.showRelationType(), SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.hideRelationType() -> {

                        buddyInfo?.takeIf { result.response.suc }?.let {
                            it.isHide = result.operateType == SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.hideRelationType()
                            setData(context, it)
                        }
                    }
                    else -> {
                        // Every other operation type lands here. A positive countDown marks the
                        // card editable with status 2, so enterCalmingPeriod draws the own-side
                        // countdown. A success without a countdown returns the card to status 1,
                        // not editable, and re-renders it.
                        val isSuc = result.response.suc
                        val countDown = result.response.countDown
                        if (countDown != null && countDown > 0) {
                            buddyInfo?.editable = true
                            buddyInfo?.status = 2
                            enterCalmingPeriod(context, true, countDown)
                            if (buddyInfo?.declaration.isNullOrEmpty()) {
                                showEmptyDeclaration()
                            }
                        } else if (isSuc) {
                            // Stops any running countdown before setData redraws the card as a
                            // normal relation.
                            exitCalmingPeriod()
                            buddyInfo?.let {
                                it.status = 1
                                it.editable = false
                                setData(context, it)
                            }
                            if (buddyInfo?.declaration.isNullOrEmpty()) {
                                showEmptyDeclaration()
                            }
                        }
                    }
                }
            })

        }
    }

    private fun initView() {
        // Sets the pill backgrounds on the three edit-mode action labels.
        tvReverso.setBackgroundDrawable(shapeRectWhite20)
        tvEdit.setBackgroundDrawable(shapeRectWhite2f7c7ff)
        tvHide.setBackgroundDrawable(shapeRectWhite2f7c7ff)

        // Opens the user's page only when a userId is present. Calming-period code turns this off
        // through isClickable.
        ivAvatar.setOnClickListener {
            buddyInfo?.let {
                it.userId?.let { userId ->
                    ModuleServices.UserModule.service.startUserPlusActivity(userId, "")
                }
            }
        }
    }

    private fun showEmptyDeclaration() {
        empty_tip.show()
        // Outside the calming period the placeholder either leaves edit mode or opens the
        // declaration editor, as the declaration text does. In the calming period it is made
        // unclickable instead.
        if (buddyInfo?.status != 2) {
            empty_tip.setOnClickListener {
                buddyInfo?.let {
                    it.closeFriendRelationId?.let { relationId ->
                        if (isEditState == true) {
                            exitEditState()
                            return@setOnClickListener
                        }
                        showDeclarationEditDialog(relationId)
                    }
                }
            }
        } else {
            empty_tip.isClickable = false
        }
    }

    private fun showMaskBackground() {
        container.foreground = DrawableHelper.getDrawable(R.drawable.social_bg_relation_mask)
    }

    private fun showHideRelationDialog(relationId: Long, bean: DialogInfoBean, @SocialCloseFriendInfoPageViewModel.OperateCloseFriendType operate: Int) {
        // Nothing is shown unless the context is a BaseActivity. OK sends the request and marks it
        // pending, and cancel leaves edit mode.
        val activity = context as? BaseActivity
        if (activity != null) {
            SafeDialog(
                activity,
                CommonDialog.confirmDialog(
                    context, bean.title, bean.subTitle, bean.des, bean.okTitle, bean.cancel, {
                        mViewModel?.requestOperateCloseFriendRelation(relationId, operate)
                        isRequesting = true
                    }, {
                        exitEditState()
                    },
                    true
                )
            ).show()
        }
    }

    private fun showDeclarationEditDialog(relationId: Long) {
        // The dialog starts with the current declaration. On success the callback updates the
        // text, the bound model and the placeholder, and on failure it changes nothing.
        val dialog = context?.let {
            SocialDeclarationEditDialog(it, buddyInfo?.declaration)
        }
        dialog?.setRelationId(relationId)
        dialog?.setEditDeclarationCallback { declaration, success ->
            if (success) {
                if (isEditState()) {
                    exitEditState()
                }
                tvDeclaration?.text = declaration
                buddyInfo?.declaration = declaration
                if (declaration.isNullOrEmpty()) {
                    showEmptyDeclaration()
                } else {
                    hideEmptyDeclaration()
                }
            }
        }
        // With cancelable off, the back key and outside taps do not dismiss the dialog.
        dialog?.setCancelable(false)
        dialog?.show()
        // A null userId is reported as the string "null".
        SocialBuddyStat.reportEditDeclaration(buddyInfo?.userId.toString())
    }

    private fun showDialog(relationId: Long, dialogInfo: DialogInfoBean, operateType: Int) {
        // The dialog is shown only when the context is a BaseActivity. OK sends the operation and
        // sets isRequesting so the observer accepts the reply, and cancel leaves edit mode.
        if (context is BaseActivity) {
            SafeDialog(
                context as BaseActivity,
                CommonDialog.confirmDialog(
                    context, dialogInfo.title, dialogInfo.subTitle, dialogInfo.des, dialogInfo.okTitle, dialogInfo.cancel, {
                        mViewModel?.requestOperateCloseFriendRelation(relationId, operateType)
                        isRequesting = true
                    }, {
                        exitEditState()
                    },
                    true
                )
            ).show()
        }
    }

    // -------------------- Public Methods --------------------

    fun isEditState(): Boolean {
        // A null flag counts as not editing.
        return isEditState == true
    }

    fun replayAnim() {
        // The effect view is visible only when loadBackground chose an effect, so cards with a
        // static skin ignore these calls.
        if (hyEffectView.visibility == View.VISIBLE) {
            hyEffectView.replayAnim(1.0f)
        }
    }

    fun stopAnim() {
        if (hyEffectView.visibility == View.VISIBLE) {
            hyEffectView.stopAnim()
        }
    }

    fun setEditStateClickListener(listener: SocialBuddyItemView.EditStateClickListener) {
        this.editStateClickListener = listener
    }

    fun exitEditState() {
        // Calling this outside edit mode just re-applies the same hidden state.
        isEditState = false
        hideMaskBackground()
        flReverso.visibility = View.GONE
        flEdit.visibility = View.GONE
        flHide.visibility = View.GONE
    }

    fun enterEditState(buddyInfo: SocialBuddyInfo) {
        // Cards in the calming period never enter edit mode.
        if (buddyInfo.status == 2) {
            return
        }

        isEditState = true
        showMaskBackground()
        flReverso.visibility = View.VISIBLE
        flEdit.visibility = View.VISIBLE
        flHide.visibility = View.VISIBLE

        // These handlers capture the buddyInfo passed in, not the field. After the card is bound
        // to a new relation, enterEditState must be called again.
        flEdit.setOnClickListener {
            buddyInfo.closeFriendRelationId?.let { it1 ->
                showDeclarationEditDialog(it1)
            }
        }

        var hideOrShowDialogStr: String
        // The label and dialog text are fixed when edit mode starts, while the operation is read
        // from isHide at click time. For a hidden relation the button offers to show it, and OK
        // sends showRelationType.
        if (buddyInfo.isHide) {
            tvHide.text = ResourceHelper.getString(R.string.social_relation_show)
            hideOrShowDialogStr = context.getString(R.string.social_buddy_show_relation_tips)
        } else {
            tvHide.text = ResourceHelper.getString(R.string.social_relation_hide)
            hideOrShowDialogStr = context.getString(R.string.social_buddy_hide_relation_tips)
        }
        flHide.setOnClickListener {
            val dialogInfo = DialogInfoBean(
                context.getString(R.string.social_alert_title),
                "",
                hideOrShowDialogStr,
                context.getString(R.string.social_confirm),
                context.getString(R.string.social_cancel)
            )
            val operateType = if (buddyInfo.isHide) {
                SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.showRelationType()
            } else {
                SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.hideRelationType()
            }
            buddyInfo.closeFriendRelationId?.let { it1 -> showDialog(it1, dialogInfo, operateType) }
        }


        // Lifting the relation goes through the same confirm-and-request path. The relation's user
        // name is formatted into the subtitle.
        flReverso.setOnClickListener {
            val dialogInfo = DialogInfoBean(
                context.getString(R.string.social_buddy_lift_relation_title),
                context.getString(R.string.social_buddy_lift_relation_des, buddyInfo.userName),
                context.getString(R.string.social_buddy_lift_relation_tips),
                context.getString(R.string.social_buddy_lift_relation_ok),
                context.getString(R.string.social_buddy_lift_relation_cancel)
            )
            buddyInfo.closeFriendRelationId?.let { it1 -> showDialog(it1, dialogInfo, SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.liftRelationType()) }
        }
    }

    private fun enterCalmingPeriod(context: Context?, editable: Boolean, countDown: Long) {
        // Turns off card clicks and unregisters both listeners, so only the countdown created
        // below stays registered.
        ivAvatar.isClickable = false
        empty_tip.isClickable = false
        tvDeclaration.isClickable = false
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
        // On the editable side the card keeps its own skin at half opacity. On the other side it
        // switches to the fixed calming styling.
        if (editable) {
            buddyInfo?.closeFriendConfig?.let {
                loadCardSkin(it)
            }
            container.alpha = 0.5F

            // countDown is in milliseconds and is truncated to whole seconds, e.g. 90500 shows 90
            // seconds.
            tvDate.text = context?.getString(
                R.string.social_buddy_count_time_myself,
                TimerUtil.formatTime((countDown / 1000).toInt())
            )
            // If something else set status back to 1, the tick re-renders the card and stops.
            // Otherwise each tick counts as one second: with countDown 90000, the third tick shows
            // 87. The listener removes itself at zero or below, and the card keeps its calming
            // layout until an event changes its status.
            listener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    buddyInfo?.let { setData(context, it) }
                    SubscribeTimeManage.getInstance().removeListener(listener)
                    return@OnTimeListener
                }
                count++
                val offset = (countDown / 1000).toInt() - count
                tvDate.text = context?.getString(R.string.social_buddy_count_time_myself, TimerUtil.formatTime(offset))
                if (offset <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(listener)
                }
            }
            SubscribeTimeManage.getInstance().addListener(listener)
        } else {
            buddyInfo?.closeFriendConfig?.let {
                loadLabel(it)
            }
            // Without a context the calming backgrounds are skipped, though the borders and text
            // colors below are still applied.
            if (context != null) {
                // Clearing the skin images leaves only the calming backgrounds visible.
                ivImageBg.setImageDrawable(null)
                ivRelation.setImageDrawable(null)
                ivImageBg.background = AppCompatResources.getDrawable(context, R.drawable.social_bg_calming_card)
                ivImageBg.show()
                ivAvatar.alpha = 0.5f
                tvLevelName.background = AppCompatResources.getDrawable(context, R.drawable.social_bg_calming_level)
                (tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)?.updateLeftMargin(0)
                ivRelation.background = AppCompatResources.getDrawable(context, R.drawable.social_bg_calming_relation)
                tvDeclaration.background = AppCompatResources.getDrawable(context, R.drawable.social_vector_rect_4dp_solid_08000000)
                hyEffectView.invisible()
            }
            // All avatar frame variants are hidden for the calming style.
            ivAvatarDefaultBorder.gone()
            ivAvatarFailBorder.gone()
            ivBgCircle.gone()

            ivRelationName.setTextColor(Color.WHITE)
            // All text uses one fixed color in the calming style.
            tvUserNames.setTextColor(Color.parseColor("#4D180630"))
            tvDeclaration.setTextColor(Color.parseColor("#4D180630"))
            tvDate.setTextColor(Color.parseColor("#4D180630"))
            // The same countdown as above, with the string used for the other side.
            otherSideListener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    buddyInfo?.let { setData(context, it) }
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                    return@OnTimeListener
                }
                count++
                val offset = (countDown / 1000).toInt() - count
                tvDate.text = context?.getString(R.string.social_buddy_count_time, TimerUtil.formatTime(offset))
                if (offset <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                }
            }
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    // -------------------- Interfaces --------------------

    interface EditStateClickListener {
        fun liftRelation(buddyInfo: SocialBuddyInfo?)
        fun editDeclaration(closeFriendRelationId: Long)
        fun recoverRelation(closeFriendRelationId: Long, position: Int)
    }

    /**
     * Fields are passed to CommonDialog.confirmDialog in order: title, subTitle, des, okTitle,
     * cancel.
     */
    data class DialogInfoBean(var title: String, var subTitle: String, var des: String, var okTitle: String, var cancel: String)

    // -------------------- Private Methods (Helpers) --------------------

    private fun loadCardSkin(currentConfig: CloseFriendConfig) {
        /**
         * Restores full opacity after the calming style. A config color that Color.parseColor
         * cannot read throws IllegalArgumentException.
         */
        container.alpha = 1.0f
        ivAvatar.alpha = 1.0f
        if (!currentConfig.relationNameColor.isNullOrEmpty()) {
            ivRelationName.setTextColor(Color.parseColor(currentConfig.relationNameColor))
        }

        LZImageLoader.getInstance().displayImage(currentConfig.relationNameBackgroud, ivRelation, relationLoaderOptions)
        loadBackground(currentConfig)
        loadLabel(currentConfig)
        /**
         * The avatar frame loads asynchronously. On success it shows the frame bitmap, removes the
         * level badge background and sets a 5dp left margin. On failure it shows the fail border
         * and the default badge with no margin.
         */
        LZImageLoader.getInstance().loadImage(currentConfig.avatarWidget, object : ImageLoadingListener {
            override fun onResourceReady(st: String?, t: View?, resource: Bitmap?) {
                tvLevelName.setBackgroundResource(0)
                (tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)?.updateLeftMargin(ResourceHelper.dpToPx(5))

                ivAvatarFailBorder.gone()
                ivAvatarDefaultBorder.gone()
                ivBgCircle.show()
                ivBgCircle?.setImageBitmap(resource)
            }

            override fun onException(t: String?, view: View?, ex: Exception?) {
                ivAvatarFailBorder.show()
                ivAvatarDefaultBorder.gone()
                ivBgCircle.gone()
                tvLevelName.background = DrawableHelper.getDrawable(R.drawable.social_bg_level_default)
                (tvLevelName.layoutParams as? ViewGroup.MarginLayoutParams)?.updateLeftMargin(0)
            }
        })
        /**
         * The declaration background comes from a bitmap when it loads, and otherwise falls back
         * to a white rounded rectangle.
         */
        LZImageLoader.getInstance().loadImage(currentConfig.declarationBackgroud, object : ImageLoadingListener {
            override fun onResourceReady(st: String?, t: View?, resource: Bitmap?) {
                val drawable = BitmapDrawable(resource)
                tvDeclaration.background = drawable
            }

            override fun onException(t: String?, view: View?, ex: Exception?) {
                tvDeclaration.background = DrawableHelper.getDrawable(R.drawable.social_bg_rect_radius4_ffffff)
            }
        })
        /**
         * Each text color is overridden only when the config gives one, and otherwise keeps its
         * current value.
         */
        if (!currentConfig.declarationColor.isNullOrEmpty()) {
            tvDeclaration.setTextColor(Color.parseColor(currentConfig.declarationColor))
        }
        if (!currentConfig.nameColor.isNullOrEmpty()) {
            tvUserNames.setTextColor(Color.parseColor(currentConfig.nameColor))
        }
        if (!currentConfig.dayColor.isNullOrEmpty()) {
            tvDate.setTextColor(Color.parseColor(currentConfig.dayColor))
        }
    }

    private fun loadLabel(currentConfig: CloseFriendConfig) {
        // Each side label shows only for a non-empty URL and is hidden otherwise. The URL is
        // logged before loading.
        if (currentConfig.leftLabelImageUrl.isNullOrEmpty()) {
            ivLeftLabel.gone()
        } else {
            ivLeftLabel.show()
            Logz.tag(TAG).i("leftLabelImageUrl:${currentConfig.leftLabelImageUrl}")
            LZImageLoader.getInstance().displayImage(currentConfig.leftLabelImageUrl, ivLeftLabel)
        }

        if (currentConfig.rightLabelImageUrl.isNullOrEmpty()) {
            ivRightLabel.gone()
        } else {
            ivRightLabel.show()
            Logz.tag(TAG).i("rightLabelImageUrl:${currentConfig.rightLabelImageUrl}")
            LZImageLoader.getInstance().displayImage(currentConfig.rightLabelImageUrl, ivRightLabel)
        }
    }

    private fun loadBackground(currentConfig: CloseFriendConfig) {
        // Without an effect URL the static skin image is shown. Otherwise an auto-starting effect
        // fills the view, and every card uses the same cache key.
        if (currentConfig.backgroundEffectUrl.isNullOrEmpty()) {
            ivImageBg.show()
            hyEffectView.gone()
            LZImageLoader.getInstance().displayImage(currentConfig.relationSkin, ivImageBg, cardBgLoaderOptions)
        } else {
            ivImageBg.gone()
            hyEffectView.show()
            hyEffectView.scaleType = ImageView.ScaleType.FIT_XY
            EffectSource(currentConfig.backgroundEffectUrl).run {
                this.options = EffectOptions().run {
                    this.isAutoStart = true
                    this.isBackPause = false
                    this.isOneShot = false
                    this.setCacheKey("KEY_USER_BUDDY_CACHE_MEMORY")
                    this
                }
                this.setLoop(0)
                hyEffectView.setDataSource(this)
            }
        }
    }
}
