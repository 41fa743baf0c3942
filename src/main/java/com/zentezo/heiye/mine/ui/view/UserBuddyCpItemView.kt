/*
 * Renders one relation card: both portraits and nicknames, the day count, a level label, a
 * declaration and, while the relation's status is 2, a ticking countdown. bindBuddyInfo fills
 * every view from a BuddyInfo and, depending on status, either starts a countdown or restores the
 * normal layout and applies CloseFriendConfig styling. The countdown runs on SubscribeTimeManage
 * tick listeners that share tickCount; they are dropped on detach and re-added on attach. Panel
 * buttons open confirm dialogs whose OK calls the activity-scoped UserCloseFriendInfoViewModel and
 * sets awaitingResponse, and the observed operationResult then edits buddyInfo in place and
 * rebinds.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zentezo.heiye.mine.flutter.UserFlutterPageManager
import com.zentezo.heiye.mine.mvvm.viewmodel.UserCloseFriendInfoViewModel
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService
import com.zentezo.heiye.mine.ui.view.dialog.UserDeclarationEditDialog
import com.zentezo.hy.basic.ext.DensityExtKt
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

import de.hdodenhof.circleimageview.CircleImageView

import fm.lizhi.hy.asset.protocol.CloseFriendConfig

import dialog.AnalyticsProxyBaseActivityDialog

import image.ImageLoadHelper

import shape.ShapeBuilder

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

class UserBuddyCpItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // Set by bindBuddyInfo and later mutated in place by onOperateResponse (lock, status,
    // editable); the tick callbacks re-read it on every tick to spot a switch to status 1.
    var buddyInfo: BuddyInfo? = null
    // Obtained from the host FragmentActivity's scope, so every card in that activity shares one
    // instance and one operationResult stream; stays null for other contexts, which makes
    // onLiftConfirmed's request a no-op.
    var viewModel: UserCloseFriendInfoViewModel? = null
    // Ticks counted since the current relation countdown started
    var tickCount = 0
    // True between showOperationPanel and hideOperationPanel; onDeclarationSaved reads it, while
    // onMoreClick checks the panel's real visibility instead.
    var isOperationShown: Boolean = false
    // Tick listener for the own-side countdown (editable case); every use outside
    // updateSelfCountDown first checks isInitialized because it is only assigned in
    // startCountDown.
    lateinit var listener: SubscribeTimeManage.OnTimeListener
    // Copied from bindBuddyInfo; gates the more icon, the lock icons and whether onMoreClick opens
    // the panel.
    var operable: Boolean = false
    // Id-to-view map filled lazily by findCachedView, so repeated binds and ticks do not search
    // the hierarchy again.
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    // Built once per card and used only as the more icon's background in init.
    private val circleBackground: Drawable =
        ShapeBuilder.shape(1).radius(100f).solid("#19FFFFFF").build()

    init {
        // Attaches the layout directly to this view; it must run before any findCachedView call,
        // since every lookup searches these inflated children.
        LayoutInflater.from(context).inflate(R.layout.user_view_buddy_cp_item, this)
        (findCachedView(R.id.iconFontMore) as IconFontTextView).background = circleBackground
        // Observation is set up before the card is bound, so buddyInfo may still be null when the
        // first response arrives; awaitingResponse is false then, so it is ignored.
        observeViewModel()
        bindClickListeners()
    }

    private fun observeViewModel() {
        MethodTracer.enter(79983)
        // The context is usually the host activity here; any other context leaves viewModel null
        // and no responses are observed.
        var activity = context
        if (activity is FragmentActivity) {
            viewModel = ViewModelProviders.of(activity).get(UserCloseFriendInfoViewModel::class.java)
            // The activity, not this view, is the lifecycle owner, so the observer lives as long
            // as the activity, and a value already held by the LiveData is delivered right away;
            // awaitingResponse filters both out for cards that sent no request.
            viewModel?.operationResult?.observe(activity,
                Observer { response ->
                    onOperateResponse(this, response)
                })
        }
        MethodTracer.exit(79983)
    }

    // Each listener forwards to a private handler that takes this card explicitly, so the handlers
    // only touch state through that parameter.
    private fun bindClickListeners() {
        MethodTracer.enter(79985)
        (findCachedView(R.id.ivPortraitRight) as CircleImageView).setOnClickListener { view ->
            onPortraitClick(this, view)
        }
        (findCachedView(R.id.iconMore) as FrameLayout).setOnClickListener { view: View ->
            onMoreClick(this, view)
        }
        (findCachedView(R.id.tvReverso) as TextView).setOnClickListener { view: View ->
            onReversoClick(this, view)

        }
        (findCachedView(R.id.tvEdit) as TextView).setOnClickListener { view: View ->
            onEditClick(
                this, view
            )
        }
        (findCachedView(R.id.tvHide) as TextView).setOnClickListener { view: View ->
            onHideClick(
                this, view
            )
        }
        MethodTracer.exit(79985)
    }

    fun openUserPage() {
        MethodTracer.enter(79987)
        buddyInfo?.let {
            // A missing user id falls back to 0L rather than skipping navigation.
            UserFlutterPageManager.startUserHomePage(it.getUserId() ?: 0L, "")
        }
        MethodTracer.exit(79987)
    }

    // Must be called on every rebind: it first hides both the duration row and the status row,
    // then exactly one branch below decides which of them returns.
    fun bindBuddyInfo(buddyInfo: BuddyInfo, opAble: Boolean) {
        MethodTracer.enter(79988)
        this.buddyInfo = buddyInfo
        operable = opAble
        if (operable) {
            (findCachedView(R.id.iconMore) as FrameLayout).visible()
        } else {
            (findCachedView(R.id.iconMore) as FrameLayout).gone()
        }
        // The left side shows the current user; with no self info those two views keep whatever an
        // earlier bind put there.
        buddyInfo.getMySelfInfo()?.let {
            (findCachedView(R.id.tvNicknameLeft) as TextView).text = it.getNickName()
            ImageLoadHelper.instance.loadImageWithPlaceholder(context, it.getPortrait().toString(),
                findCachedView(R.id.ivPortraitLeft) as CircleImageView, R.drawable.base_default_user_cover)
        }
        ImageLoadHelper.instance.loadImageWithPlaceholder(context, buddyInfo.getAvatar().toString(),
            findCachedView(R.id.ivPortraitRight) as CircleImageView, R.drawable.base_default_user_cover)
        (findCachedView(R.id.tvNicknameRight) as TextView).text = buddyInfo.getUserName()
        (findCachedView(R.id.llRelationDuration) as LinearLayoutCompat).gone()
        (findCachedView(R.id.rlRelationStatus) as RelativeLayout).gone()
        (findCachedView(R.id.tvRelationDate) as TextView).text =
            context.getString(R.string.user_relation_day, buddyInfo.getFormDay().toString())
        (findCachedView(R.id.tvLockIcon) as IconFontTextView).setVisibility(if (buddyInfo.isLock() && operable) View.VISIBLE else View.GONE)
        (findCachedView(R.id.statusLockIcon) as IconFontTextView).setVisibility(if (buddyInfo.isLock() && operable) View.VISIBLE else View.GONE)
        // A null or empty declaration hides the whole tips row, the same rule onDeclarationSaved
        // applies after an edit.
        if (buddyInfo.getDeclaration().isNullOrEmpty()) {
            (findCachedView(R.id.llRelationTips) as LinearLayoutCompat).setVisibility(View.GONE)
        } else {
            (findCachedView(R.id.tvRelationTips) as TextView).setText(buddyInfo.getDeclaration())
            (findCachedView(R.id.llRelationTips) as LinearLayoutCompat).setVisibility(View.VISIBLE)
        }
        ImageLoadHelper.instance.loadImage(
            context, buddyInfo.getMemorial().toString(),
            findCachedView(R.id.ivRelationMascot) as ImageView
        )
        // The formatted text is expected to end with the relation name, which the span below
        // relies on.
        val value = context.getString(
            R.string.user_relationship_close_value, buddyInfo.getLevel().toString(), buddyInfo.getRelation()
        )
        val builder = SpannableString(value)
        // The bold-italic span ends where the relation name starts: for a 10-character text whose
        // relation name is 2 characters it covers indexes 0 to 8; a null relation makes the whole
        // text bold-italic.
        builder.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            0,
            value.length - (buddyInfo.getRelation()?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        (findCachedView(R.id.ftvRelationLevel) as FontTextView).text = builder
        // Status 2 is the counting-down state; with a null countdown nothing starts and both
        // duration and status rows stay hidden.
        if (buddyInfo.getStatus() == 2) {
            val countDown: Long? = buddyInfo.getCountDown()
            // An editable relation counts down on the own side, anything else on the other side.
            countDown?.let { startCountDown(context, buddyInfo.getEditable() == true, it) }
        } else {
            // Undoes the dimming and disabled clicks that startCountDown applies, since this card
            // may previously have been bound to a counting-down relation.
            alpha = 1.0F
            (findCachedView(R.id.iconMore) as FrameLayout).isClickable = true
            (findCachedView(R.id.ivPortraitRight) as CircleImageView).isClickable = true
            (findCachedView(R.id.llRelationDuration) as LinearLayoutCompat).visible()
            buddyInfo.getCloseFriendConfig()?.let {
                applyRelationConfig(it)
            }
        }
        MethodTracer.exit(79988)

    }

    // Both listeners are removed before one is registered, so at most one of them ticks and
    // increments tickCount; two active listeners would subtract two seconds per tick.
    fun startCountDown(mcontext: Context, openEdit: Boolean, countdown: Long) {
        MethodTracer.enter(79992)
        // Restarting from zero makes the first tick show countdown/1000 - 1 seconds.
        tickCount = 0
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(otherSideListener)
        }
        // Half opacity plus non-clickable more icon and right portrait mark the card as inactive
        // while counting.
        alpha = 0.5F
        (findCachedView(R.id.iconMore) as FrameLayout).isClickable = false
        (findCachedView(R.id.ivPortraitRight) as CircleImageView).isClickable = false
        (findCachedView(R.id.llRelationDuration) as LinearLayoutCompat).gone()
        (findCachedView(R.id.rlRelationStatus) as RelativeLayout).visible()
        // The own side keeps the configured skin; the other side swaps in fixed background
        // drawables and white level text.
        if (openEdit) {
            buddyInfo?.getCloseFriendConfig()?.let {
                applyRelationConfig(it)
            }
            // The countdown value is captured in the lambda, so each tick recomputes the remaining
            // seconds from it and tickCount rather than storing a running total.
            listener = SubscribeTimeManage.OnTimeListener {
                updateSelfCountDown(this, countdown, mcontext)
            }
            SubscribeTimeManage.getInstance().addTimeListener(listener)
        } else {
            (findCachedView(R.id.ivRelationBg) as ImageView).setImageResource(R.drawable.user_bg_relaton_cp_card_dissolutioned)
            (findCachedView(R.id.ivRelationLevelBg) as ImageView).setImageResource(R.drawable.user_bg_relation_cp_name_dissolutioned)
            (findCachedView(R.id.ftvRelationLevel) as FontTextView).setTextColor(
                DensityExtKt.resColor(
                    R.color.white
                )
            )
            // Registered only for the non-editable case; onAttachedToWindow relies on this pairing
            // when picking which listener to re-add.
            otherSideListener = SubscribeTimeManage.OnTimeListener {
                updateOtherCountDown(this, countdown, mcontext)
            }
            SubscribeTimeManage.getInstance().addTimeListener(otherSideListener)
        }
        MethodTracer.exit(79992)

    }

    // Counterpart of listener for the other-side countdown; likewise lateinit, so callers check
    // isInitialized.
    lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only counting-down cards need a ticking listener after reattachment.
        if (buddyInfo?.getStatus() != 2) return
        // The listener re-added is the one matching the current editable flag; removing it first
        // keeps it from being registered twice if it was never removed.
        if (buddyInfo?.getEditable() == true && ::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(listener)
            SubscribeTimeManage.getInstance().addTimeListener(listener)
        } else if (buddyInfo?.getEditable() != true && ::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(otherSideListener)
            SubscribeTimeManage.getInstance().addTimeListener(otherSideListener)
        }
    }

    // Stops both countdowns while off-screen; tickCount keeps its value, so after reattaching the
    // shown time resumes from where the ticks stopped.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(otherSideListener)
        }
    }

    // Each colour field is applied only when non-empty; Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse, so a malformed colour fails the bind.
    fun applyRelationConfig(config: CloseFriendConfig) {
        MethodTracer.enter(79991)
        if (!config.relationNameColor.isNullOrEmpty()) {
            (findCachedView(R.id.ftvRelationLevel) as FontTextView).setTextColor(
                Color.parseColor(
                    config.relationNameColor
                )
            )
        }
        // The name background and card skin are loaded on every call, replacing whatever drawable
        // the other-side countdown had set.
        ImageLoadHelper.instance.loadImage(context, config.relationNameBackgroud.toString(),
            findCachedView(R.id.ivRelationLevelBg) as ImageView)
        ImageLoadHelper.instance.loadImage(context, config.relationSkin.toString(), findCachedView(R.id.ivRelationBg) as ImageView)
        if (!config.declarationColor.isNullOrEmpty()) {
            (findCachedView(R.id.tvRelationTips) as TextView).setTextColor(
                Color.parseColor(
                    config.declarationColor
                )
            )
            (findCachedView(R.id.tvRelationTipsToU) as FontTextView).setTextColor(
                Color.parseColor(
                    config.declarationColor
                )
            )
        }
        if (!config.nameColor.isNullOrEmpty()) {
            (findCachedView(R.id.tvNicknameLeft) as TextView).setTextColor(Color.parseColor(config.nameColor))
            (findCachedView(R.id.tvNicknameRight) as TextView).setTextColor(Color.parseColor(config.nameColor))
        }
        if (!config.dayColor.isNullOrEmpty()) {
            (findCachedView(R.id.tvRelationDate) as TextView).setTextColor(Color.parseColor(config.dayColor))
        }
        // One avatar-widget image feeds both portrait overlays: on success both become visible
        // with the same bitmap, on failure both are hidden.
        LZImageLoader.getInstance()
            .loadImage(config.avatarWidget, object : ImageLoadingListener {
                override fun onResourceReady(s: String?, p1: View?, p2: Bitmap?) {
                    MethodTracer.enter(79848)
                    (findCachedView(R.id.svgaLeft) as SVGAImageView).visible()
                    (findCachedView(R.id.svgaLeft) as? SVGAImageView)?.setImageBitmap(p2)
                    (findCachedView(R.id.svgaRight) as SVGAImageView).visible()
                    (findCachedView(R.id.svgaRight) as? SVGAImageView)?.setImageBitmap(p2)
                    MethodTracer.exit(79848)
                }

                override fun onException(s: String?, p1: View?, p2: Exception?) {
                    MethodTracer.enter(79847)
                    (findCachedView(R.id.svgaLeft) as SVGAImageView).gone()
                    (findCachedView(R.id.svgaRight) as SVGAImageView).gone()
                    MethodTracer.exit(79847)
                }

            })
        MethodTracer.exit(79991)
    }

    // Runs on each tick of the own-side countdown; `it` is the countdown in milliseconds, divided
    // by 1000 before the tick count is subtracted.
    fun updateSelfCountDown(
        view: UserBuddyCpItemView,
        it: Long,
        mContext: Context
    ) {
        MethodTracer.enter(80013)
        // Status 1 means the relation was restored by a response; rebinding switches the card back
        // to the normal layout and this listener stops ticking.
        if (view.buddyInfo?.getStatus() == 1) {
            view.bindBuddyInfo(view.buddyInfo!!, view.operable)
            SubscribeTimeManage.getInstance().removeTimeListener(view.listener)
            MethodTracer.exit(80013)
            return
        }
        // Both update functions increment this same tickCount, which startCountDown and
        // resetRelationState set back to zero.
        view.tickCount += 1
        // Example: a countdown of 90000 ms gives 90 - 1 = 89 on the first tick and 88 on the
        // second.
        val seconds = (it / 1000).toInt() - view.tickCount
        var mValue = mContext.getString(R.string.user_buddy_cp_status_count_down_self,
            TimerUtil.formatSeconds(seconds))
        if (mValue.isNullOrEmpty()) mValue = ""
        val message = SpannableString(mValue)
        // The colour and bold spans cover all but the last three characters, so the formatted text
        // must be at least three characters long, or setSpan throws on a negative end.
        message.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext, R.color.user_color_cc180630
                )
            ), 0, mValue.length - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        message.setSpan(
            StyleSpan(Typeface.BOLD), 0, mValue!!.length - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        (view.findCachedView(com.zentezo.heiye.mine.R.id.tvRelationStatus1) as TextView).text = message
        (view.findCachedView(com.zentezo.heiye.mine.R.id.tvRelationStatus2) as TextView).text = DensityExtKt.resText(
            com.zentezo.heiye.mine.R.string.user_buddy_cp_status_recover
        )
        // The listener is removed once the count reaches zero, so the last text shown is the
        // zero-second one and the status row stays visible.
        if (seconds <= 0) {
            SubscribeTimeManage.getInstance().removeTimeListener(view.listener)
        }
        MethodTracer.exit(80013)
    }

    // Same tick logic as updateSelfCountDown but for the other side, using otherSideListener and
    // its own string.
    fun updateOtherCountDown(
        view: UserBuddyCpItemView,
        it: Long,
        mContext: Context
    ) {
        MethodTracer.enter(80014)
        if (view.buddyInfo?.getStatus() == 1) {
            view.bindBuddyInfo(view.buddyInfo!!, view.operable)
            SubscribeTimeManage.getInstance().removeTimeListener(view.otherSideListener)
            MethodTracer.exit(80014)
            return
        }
        view.tickCount += 1
        // Shares tickCount with the own-side update; startCountDown guarantees only one of the two
        // is registered at a time.
        val seconds = (it / 1000).toInt() - view.tickCount
        val mValue = mContext.getString(R.string.user_buddy_cp_status_count_down_other,
            TimerUtil.formatSeconds(seconds)).orEmpty()
        val message = SpannableString(mValue)
        // Here the spans skip the first two and the last character, e.g. indexes 2 to 11 of a
        // 12-character text.
        message.setSpan(
            StyleSpan(Typeface.BOLD), 2, mValue.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        message.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext, R.color.user_color_cc180630
                )
            ), 2, mValue.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        (view.findCachedView(com.zentezo.heiye.mine.R.id.tvRelationStatus1) as TextView).text = message
        (view.findCachedView(com.zentezo.heiye.mine.R.id.tvRelationStatus2) as TextView).text = DensityExtKt.resText(
            com.zentezo.heiye.mine.R.string.user_buddy_cp_status_recover
        )
        // Removal at zero or below mirrors the own-side countdown.
        if (seconds <= 0) {
            SubscribeTimeManage.getInstance().removeTimeListener(view.otherSideListener)
        }
        MethodTracer.exit(80014)
    }

    // Looks up a child view once and caches it by id
    fun findCachedView(viewId: Int): View? {
        MethodTracer.enter(80003)
        var view = viewCache[viewId]
        // Only hits are cached, so an id missing from the layout is searched for again on every
        // call and the caller's cast then fails on null.
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        MethodTracer.exit(80003)
        return view
    }

    // Puts the card back in the non-counting layout and stops both tick listeners; buddyInfo is
    // left untouched, so callers update it separately.
    fun resetRelationState() {
        MethodTracer.enter(79995)
        tickCount = 0
        alpha = 1.0F
        (findCachedView(R.id.iconMore) as FrameLayout).isClickable = true
        (findCachedView(R.id.ivPortraitRight) as CircleImageView).isClickable = true
        (findCachedView(R.id.llRelationDuration) as LinearLayoutCompat).visible()
        (findCachedView(R.id.rlRelationStatus) as RelativeLayout).gone()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeTimeListener(otherSideListener)
        }
        MethodTracer.exit(79995)
    }

    fun showReversoConfirm(closeFriendRelationId: Long): Boolean {
        MethodTracer.enter(79996)
        // The dialog appears only for an editable relation in status 2, and the return value tells
        // the caller whether it was shown.
        if (buddyInfo?.getEditable() == true) {
            if (buddyInfo?.getStatus() == 2) {
                val dialog = UserBuddyItemView.DialogInfo(
                    context.getString(R.string.user_buddy_reverso_relation_title),
                    context.getString(R.string.user_buddy_lift_relation, buddyInfo?.getUserName()),
                    "",
                    context.getString(R.string.user_buddy_reverso_relation_ok),
                    context.getString(R.string.user_buddy_lift_relation_cancel)
                )
                // This confirm uses typeOne, the same type onReversoClick picks for any status
                // other than 1.
                showConfirmDialog(
                    closeFriendRelationId,
                    dialog,
                    UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeOne
                )
                MethodTracer.exit(79996)
                return true
            }
        }
        MethodTracer.exit(79996)
        return false
    }

    // The dialog starts from the current declaration, cannot be dismissed by back or an outside
    // tap, and reports its save to onDeclarationSaved.
    fun showDeclarationDialog(relationId: Long) {
        MethodTracer.enter(79997)
        var dialog = UserDeclarationEditDialog(context, buddyInfo?.getDeclaration())
        dialog.setRelationId(relationId)
        dialog.setOnDeclarationSaveListener { content, clear ->
            onDeclarationSaved(this, content, clear)
        }
        dialog.setCancelable(false)
        dialog.show()
        // A screen-view event is reported with the buddy's user id as a string each time the
        // dialog opens.
        MineProfileModifyInfoLanvoTixService.Companion.getInstance().reportBuddyDeclarationDialogViewScreen(
            buddyInfo?.getUserId().toString()
        )
        MethodTracer.exit(79997)
    }

    fun showConfirmDialog(
        relationId: Long,
        info: UserBuddyItemView.DialogInfo,
        operationType: Int
    ) {
        MethodTracer.enter(79998)
        // Outside a BaseActivity no dialog is shown, so no operation can be requested from this
        // card.
        if (context is BaseActivity) {
            AnalyticsProxyBaseActivityDialog(
                (context as BaseActivity),
                CommonDialog.createConfirmDialog(context, info.title, info.content, info.tips,
                    info.okText, info.cancelText, {
                        // Confirming sends the request; cancelling only hides the operation panel.
                        onLiftConfirmed(this, relationId, operationType)
                    }, {
                        onLiftCancelled(this)
                    }, true)
            ).show()
        }
        MethodTracer.exit(79998)

    }

    // Set when a request is sent and cleared by the first response, so with a shared view model
    // only the card that asked reacts to the result.
    var awaitingResponse = false
    // Filled by showOperationPanel and used as the hide dialog's tips; it stays empty until the
    // panel has been shown once.
    var operationTips: String = ""
    fun showOperationPanel() {
        MethodTracer.enter(79999)
        (findCachedView(R.id.llOperation) as LinearLayoutCompat).visible()
        // Labels follow state: a locked relation offers show, an unlocked one hide; status 1 gets
        // the lift text and any other status the reverso text.
        if (buddyInfo?.isLock() == true) {
            (findCachedView(R.id.tvHide) as TextView).text = DensityExtKt.resString(R.string.user_relation_show)
            operationTips = context.getString(R.string.user_buddy_show_relation_tips)
        } else {
            (findCachedView(R.id.tvHide) as TextView).text = DensityExtKt.resString(R.string.user_relation_hide)
            operationTips = context.getString(R.string.user_buddy_hide_relation_tips)
        }
        if (buddyInfo?.getStatus() == 1) {
            (findCachedView(R.id.tvReverso) as TextView).text = DensityExtKt.resString(R.string.user_relation_lift)
        } else {
            (findCachedView(R.id.tvReverso) as TextView).text =
                DensityExtKt.resString(R.string.user_relation_reverso)
        }
        isOperationShown = true
        MethodTracer.exit(79999)
    }

    fun hideOperationPanel() {
        MethodTracer.enter(80000)
        (findCachedView(R.id.llOperation) as LinearLayoutCompat).gone()
        isOperationShown = false
        MethodTracer.exit(80000)
    }

    private fun onOperateResponse(view: UserBuddyCpItemView, it: UserBuddyOperationResponse) {
        MethodTracer.enter(80006)
        // Responses meant for other cards sharing the view model, or arriving with no request
        // pending, are dropped.
        if (!this.awaitingResponse) {
            MethodTracer.exit(80006)
            return
        }
        this.awaitingResponse = false
        // typeThree and typeFour toggle the lock on success. typeThree sets it locked and typeFour
        // unlocked, matching the choice made in onHideClick.
        if (it.getOperate() == UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeFour || it.getOperate() == UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeThree) {
            // A failed lock operation changes nothing. Example: a locked card's hide button sends
            // typeFour, success sets lock to false, and the rebind hides the lock icons.
            view.buddyInfo?.takeIf { _ -> it.response.suc }?.let { buddyInfo ->
                buddyInfo.setLock(it.getOperate() == UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeThree)
                view.bindBuddyInfo(buddyInfo, view.operable)
            }
        } else {
            val isSuc = it.response.suc
            val countDown = it.response.countDown
            // A positive countdown is checked before success, so it always moves the card into the
            // editable status-2 countdown.
            if (countDown != null && countDown > 0L) {
                view.buddyInfo?.setEditable(true)
                view.buddyInfo?.setStatus(2)
                view.startCountDown(context, true, countDown)
            } else if (isSuc) {
                // Otherwise a success clears the countdown and rebinds with status 1, which takes
                // bindBuddyInfo's normal branch; a failure with no countdown leaves everything as
                // it was.
                view.resetRelationState()
                view.buddyInfo?.let { buddyInfo ->
                    buddyInfo.setStatus(1)
                    buddyInfo.setEditable(false)
                    view.bindBuddyInfo(buddyInfo, view.operable)
                }
            }
        }
        MethodTracer.exit(80006)

    }

    private fun onPortraitClick(view: UserBuddyCpItemView, it: View) {
        MethodTracer.enter(80008)
        CobraClickReport.startTrace(it)
        // The panel is closed before leaving for the user page so it is not still open on return.
        view.hideOperationPanel()
        view.openUserPage()
        CobraClickReport.reportSafely(0)
        MethodTracer.exit(80008)
    }

    private fun onMoreClick(view: UserBuddyCpItemView, it: View) {
        MethodTracer.enter(80009)
        CobraClickReport.startTrace(it)
        // A non-operable card still closes its click trace before returning, keeping startTrace
        // and reportSafely paired.
        if (!view.operable) {
            CobraClickReport.reportSafely(0)
            MethodTracer.exit(80009)
            return
        }
        // The toggle reads the panel's actual visibility, so it stays right even when
        // isOperationShown has drifted.
        if ((view.findCachedView(R.id.llOperation) as LinearLayoutCompat).visibility == View.VISIBLE) {
            view.hideOperationPanel()
        } else {
            view.showOperationPanel()
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.exit(80009)
    }

    private fun onReversoClick(view: UserBuddyCpItemView, it: View) {
        MethodTracer.enter(80010)
        CobraClickReport.startTrace(it)
        val curStatus: Int? = view.buddyInfo?.status
        val info = UserBuddyItemView.DialogInfo(
            context.getString(R.string.user_buddy_lift_relation_title),
            context.getString(R.string.user_buddy_lift_relation_des, view.buddyInfo?.getUserName()),
            context.getString(R.string.user_buddy_lift_relation_tips),
            view.context.getString(R.string.user_buddy_lift_relation_ok),
            view.context.getString(R.string.user_buddy_lift_relation_cancel))
        // Status 1 sends typeTwo and any other status typeOne; without a relation id no dialog
        // appears.
        view.buddyInfo?.getCloseFriendRelationId()?.toLong()?.let { relationId ->
            view.showConfirmDialog(relationId, info,
                if (curStatus == 1) UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeTwo else UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeOne)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.exit(80010)
    }

    private fun onEditClick(view: UserBuddyCpItemView, it: View) {
        MethodTracer.enter(80011)
        CobraClickReport.startTrace(it)
        // No relation id means the declaration editor is not opened.
        view.buddyInfo?.getCloseFriendRelationId()?.toLong()?.let { it1 ->
            view.showDeclarationDialog(it1)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.exit(80011)
    }

    private fun onHideClick(view: UserBuddyCpItemView, it: View) {
        MethodTracer.enter(80012)
        CobraClickReport.startTrace(it)
        val dialogInfo = UserBuddyItemView.DialogInfo(
            context.getString(R.string.user_alert_title),
            "",
            view.operationTips,
            view.context.getString(R.string.user_confirm),
            view.context.getString(R.string.user_cancel),
        )
        // The chosen type decides the new lock state in onOperateResponse: locked sends typeFour
        // to unlock, unlocked sends typeThree to lock.
        val type2: Boolean = buddyInfo?.isLock() == true
        val operationType =
            if (type2) UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeFour else UserCloseFriendInfoViewModel.OperateCloseFriendType.constants.typeThree
        view.buddyInfo?.getCloseFriendRelationId()?.toLong()?.let { it1 ->
            view.showConfirmDialog(it1, dialogInfo, operationType)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.exit(80012)
    }

    private fun onDeclarationSaved(view: UserBuddyCpItemView, content: String?, clear: Boolean) {
        MethodTracer.enter(80015)
        // Only a save reported with clear set updates the model and the tips row; otherwise the
        // card keeps its current declaration.
        if (clear) {
            if (view.isOperationShown) {
                view.hideOperationPanel()
            }
            view.buddyInfo?.setDeclaration(content)
            if (content.isNullOrEmpty()) {
                (view.findCachedView(R.id.llRelationTips) as LinearLayoutCompat).gone()
            } else {
                (view.findCachedView(R.id.tvRelationTips) as TextView).text = content
                (view.findCachedView(R.id.llRelationTips) as LinearLayoutCompat).visible()
            }
        }
        MethodTracer.exit(80015)
    }

    private fun onLiftConfirmed(view: UserBuddyCpItemView, relationId: Long, operationType: Int) {
        MethodTracer.enter(80016)
        // With a null view model the request is skipped, yet the flag is still set and stays set
        // until some later response arrives.
        view.viewModel?.requestOperateCloseFriendRelation(relationId, operationType)
        view.awaitingResponse = true
        view.hideOperationPanel()
        MethodTracer.exit(80016)
    }

    private fun onLiftCancelled(view: UserBuddyCpItemView) {
        MethodTracer.enter(80017)
        // Cancelling leaves buddyInfo and awaitingResponse untouched.
        view.hideOperationPanel()
        MethodTracer.exit(80017)
    }
}
