/*
 * Renders one card for a close-friend pair: both portraits and nicknames, the relation level text,
 * a tips line, and colours and backgrounds taken from a CloseFriendConfig. setData is the entry
 * point. When status is 2 the card is dimmed and a tick listener is registered on the shared
 * SubscribeTimeManage singleton; each tick rewrites the countdown text until the time runs out or
 * status becomes 1. The action buttons open confirm dialogs, and a confirm calls
 * requestOperateCloseFriendRelation and sets isRequesting. An activity-scoped LiveData observer
 * acts only while that flag is set, changes fields of mBuddyInfo in place, and redraws the card
 * through setData or enterCalmingPeriod. Tick listeners are removed on detach and added again on
 * attach, so the countdown only advances while the card is attached.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget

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
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ext.clear
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.effect.ui.widget.HyEffectView
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.SocialCloseFriendInfoPageViewModel
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.SocialCloseFriendInfoPageViewModel.OperateCloseFriendType
import de.hdodenhof.circleimageview.CircleImageView
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import core.stat.social.buddy.relation.event.report.RelationStat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import core.base.common.util.dialog.presenter.DialogPresenter
import core.base.common.util.view.shape.ShapeBuilder
import resource.ResourceHelper
import core.base.common.util.module.service.UserModuleHolder
import core.base.common.media.effect.model.EffectOptions
import core.base.common.media.effect.model.EffectSource
import core.base.common.media.image.ImageLoadHelper

/**
 * The JvmOverloads constructor supplies the two-argument form used for XML inflation. The layout
 * is inflated into this ConstraintLayout itself, so every findViewById below searches that
 * inflated tree.
 */
class SocialBuddyCpItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    companion object {
        const val TAG = "SocialBuddyCpItemView"
    }

    /**
     * Stays null when the context is not a FragmentActivity; in that case confirming a dialog
     * sends no request and no result is ever observed.
     */
    private var mViewModel: SocialCloseFriendInfoPageViewModel? = null

    /**
     * The object last passed to setData. The observer, the tick listeners and the edit dialog
     * callback change its fields (locked, status, calming, tips) in place, so anyone else holding
     * the same instance sees those changes.
     */
    private var mBuddyInfo: SocialBuddyInfo? = null

    /**
     * Ticks elapsed in the current calming countdown, shared by both listeners. exitCalmingPeriod
     * and setData with another item reset it, so a repeated enterCalmingPeriod for the same item
     * keeps counting from the current value.
     */
    private var count = 0

    /**
     * Set by enterEditState and cleared by exitEditState. The iconMore toggle reads llOperation's
     * visibility rather than this flag.
     */
    private var isEditState = false

    /**
     * The view model comes from ViewModelProviders.of(activity), so every card in the same
     * activity observes the same LiveData. This flag lets only the card whose dialog sent the
     * request react to the next result; the others return early.
     */
    private var isRequesting = false

    /**
     * Assigned in enterCalmingPeriod: listener on the editable (calming) path and
     * otherSideListener on the other path. Every use is guarded by isInitialized, because a card
     * that never entered status 2 never assigns either.
     */
    private lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener
    private lateinit var listener: SubscribeTimeManage.OnTimeListener

    //1：椭圆
    private val bgIconMore: Drawable = ShapeBuilder.shape(1).setRadius(100f).setSolidColor("#19FFFFFF").build()

    /**
     * Dialog text for tvHide. It is chosen by enterEditState from the current locked flag and
     * stays empty until that method has run.
     */
    private var hideOrShowDialogStr: String = ""

    /**
     * Inflation has to come first because the later steps look up child views. The observer and
     * the click listeners are installed once per view instance, not once per setData.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.social_view_buddy_cp_item, this)
        findViewById<IconFontTextView>(R.id.iconFontMore)!!.setBackgroundDrawable(bgIconMore)
        initViewModel()
        initEvent()
    }

    /**
     * Only a status-2 card had a listener registered. The one that matches the calming flag is
     * registered again; removing it before adding it means re-attaching leaves a single
     * registration.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mBuddyInfo?.status != 2) return
        if (mBuddyInfo?.calming == true && ::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
            SubscribeTimeManage.getInstance().addListener(listener)
        } else if (mBuddyInfo?.calming != true && ::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    /**
     * Both listeners are removed, but count is kept, so after re-attaching the countdown continues
     * from the last tick shown rather than from elapsed wall time.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }


    /**
     * Comparison is by identity: passing a different object restarts the countdown, while
     * redrawing the same instance (as the observer does) keeps the current tick count.
     */
    fun setData(buddyInfo: SocialBuddyInfo) {
        MethodTracer.enter(109166)
        if (mBuddyInfo !== buddyInfo) count = 0
        mBuddyInfo = buddyInfo
        // When leftUser is null the left portrait and nickname are left as they were, so a reused
        // view keeps its previous left-hand values.
        buddyInfo.leftUser?.let {
            ImageLoadHelper.loadImageWithPlaceholder(context, it.portrait.toString(), findViewById(R.id.ivPortraitLeft), R.drawable.base_default_user_cover)
            findViewById<TextView>(R.id.tvNicknameLeft)!!.text = it.nickname
        }

        mBuddyInfo?.let {
            findViewById<TextView>(R.id.tvNicknameRight)!!.text = it.userName
            ImageLoadHelper.loadImageWithPlaceholder(context, it.avatar.toString(), findViewById(R.id.ivPortraitRight), R.drawable.base_default_user_cover)
            // Duration and status rows are hidden first; the status branch below shows whichever
            // of them the current state needs.
            findViewById<LinearLayoutCompat>(R.id.llRelationDuration)!!.hide()
            findViewById<RelativeLayout>(R.id.rlRelationStatus)!!.hide()
            findViewById<TextView>(R.id.tvRelationDate)!!.text =
                context.getString(R.string.social_relation_day, it.relationDays.toString())

            findViewById<IconFontTextView>(R.id.durationLockIcon).visibility =
                if (it.locked) View.VISIBLE else View.GONE
            findViewById<IconFontTextView>(R.id.statusLockIcon).visibility =
                if (it.locked) View.VISIBLE else View.GONE
            if (it.tips?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.tvRelationTips)!!.text = it.tips
                findViewById<LinearLayoutCompat>(R.id.llRelationTips)!!.visibility = View.VISIBLE
            } else {
                findViewById<LinearLayoutCompat>(R.id.llRelationTips)!!.visibility = View.GONE
            }

            ImageLoadHelper.loadImage(context, it.mascot.toString(), findViewById<ImageView>(R.id.ivRelationMascot))

            // The relation name goes through toString(), so a null relation is formatted as the
            // text "null".
            val text = context.getString(
                R.string.social_relationship_close_value,
                it.level.toString(),
                it.relation.toString()
            )
            val spanString = SpannableString(text)
            // Bold-italic covers everything except the last relation.length characters. For
            // example, a 12-character text with a 4-character relation gets the span 0..8. If
            // relation is null, the length used is 0 and the whole text is styled.
            spanString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, text.length - (it.relation?.length ?: 0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<FontTextView>(R.id.ftvRelationLevel).text = spanString
        }
        // In status 2 the calming flag chooses between the editable countdown and the
        // dissolved-style countdown. If countDown is null, nothing beyond the resets above
        // happens. Any other status restores the normal, clickable look and applies the config.
        if (mBuddyInfo?.status == 2) {
            mBuddyInfo?.countDown?.let { countDown ->
                enterCalmingPeriod(
                    context,
                    buddyInfo.calming == true,
                    countDown.toLong()
                )
            }
        } else {
            alpha = 1.0f
            findViewById<FrameLayout>(R.id.iconMore)!!.isClickable = true
            findViewById<CircleImageView>(R.id.ivPortraitRight)!!.isClickable = true
            findViewById<LinearLayoutCompat>(R.id.llRelationDuration)!!.show()
            mBuddyInfo?.closeFriendConfig?.let { renderConfig(it) }
        }
        MethodTracer.exit(109166)
    }

    /**
     * Lets callers such as showDeclarationEditDialog's callback check whether the operation row is
     * open.
     */
    fun isEditState(): Boolean {
       return isEditState
    }

    /**
     * 尝试显示反转
     */
    fun recoverRelation(closeFriendRelationId: Long): Boolean {
        // Shows the confirm dialog and returns true only when calming is true and status is 2;
        // otherwise returns false without side effects. The relation id comes from the caller
        // rather than mBuddyInfo.relationId, and the dialog's description text is empty.
        MethodTracer.enter(109171)
        if (mBuddyInfo?.calming == true &&
            mBuddyInfo?.status == 2) {
            val bean = SocialBuddyItemView.DialogInfoBean(
                context.getString(R.string.social_buddy_reverso_relation_title),
                context.getString(R.string.social_buddy_lift_relation, mBuddyInfo?.userName),
                "",
                context.getString(R.string.social_buddy_reverso_relation_ok),
                context.getString(R.string.social_buddy_lift_relation_cancel)
            )
            showDialog(closeFriendRelationId, bean, OperateCloseFriendType.CANCEL_CLOSE_FRIEND)
            MethodTracer.exit(109171)
            return true
        }
        MethodTracer.exit(109171)
        return false
    }

    /**
     * Every handler reads mBuddyInfo when it is clicked, not when it is registered, so each one
     * follows whatever setData stored last.
     */
    private fun initEvent() {
        MethodTracer.enter(109164)
        // The operation row is closed before opening the user page, so it is not left open when
        // the user returns.
        findViewById<CircleImageView>(R.id.ivPortraitRight)!!.setOnClickListener {
            MethodTracer.enter(109177)
            exitEditState()
            handlePortraitRightClick()
            MethodTracer.exit(109177)
        }

        // Toggles on the row's actual visibility, so the menu still closes even if isEditState
        // were out of step with it.
        findViewById<FrameLayout>(R.id.iconMore)!!.setOnClickListener {
            MethodTracer.enter(109178)
            if (findViewById<LinearLayoutCompat>(R.id.llOperation)!!.visibility == VISIBLE) {
                exitEditState()
            } else {
                enterEditState()
            }
            MethodTracer.exit(109178)
        }


        findViewById<TextView>(R.id.tvReverso)!!.setOnClickListener {
            MethodTracer.enter(109179)
            val bean = SocialBuddyItemView.DialogInfoBean(
                context.getString(R.string.social_buddy_lift_relation_title),
                context.getString(R.string.social_buddy_lift_relation_des, mBuddyInfo?.userName),
                context.getString(R.string.social_buddy_lift_relation_tips),
                context.getString(R.string.social_buddy_lift_relation_ok),
                context.getString(R.string.social_buddy_lift_relation_cancel),
            )

            // Status 1 sends SHOW_APPLY_CLOSE_FRIEND; every other status sends
            // CANCEL_CLOSE_FRIEND. When relationId is null no dialog opens and the click does
            // nothing.
            val type = if (mBuddyInfo?.status == 1)
                OperateCloseFriendType.SHOW_APPLY_CLOSE_FRIEND
            else
                OperateCloseFriendType.CANCEL_CLOSE_FRIEND
            mBuddyInfo?.relationId?.let { showDialog(it.toLong(), bean, type) }
            MethodTracer.exit(109179)
        }

        findViewById<TextView>(R.id.tvEdit)!!.setOnClickListener {
            MethodTracer.enter(109180)
            // Without a relationId the edit dialog is not opened.
            mBuddyInfo?.relationId?.let {
                showDeclarationEditDialog(it.toLong())
            }
            MethodTracer.exit(109180)
        }

        findViewById<TextView>(R.id.tvHide)!!.setOnClickListener {
            MethodTracer.enter(109181)
            val bean = SocialBuddyItemView.DialogInfoBean(
                context.getString(R.string.social_alert_title),
                "",
                hideOrShowDialogStr,
                context.getString(R.string.social_confirm),
                context.getString(R.string.social_cancel)
            )
            // A locked card gets the release operation and an unlocked one gets the hide
            // operation. On success the observer derives the new locked value from this same type.
            val type = if (mBuddyInfo?.locked == true)
                OperateCloseFriendType.RELEASE_CLOSE_FRIEND_VISIBLE
            else
                OperateCloseFriendType.HIDE_CLOSE_FRIEND_VISIBLE
            mBuddyInfo?.relationId?.let { showDialog(it.toLong(), bean, type) }
            MethodTracer.exit(109181)
        }

        MethodTracer.exit(109164)
    }


    /**
     * The safe cast fails for a context that only wraps an activity, leaving mViewModel null.
     * Observation is bound to the activity's lifecycle, not to this view's attachment.
     */
    private fun initViewModel() {
        MethodTracer.enter(109163)
        ((context as? FragmentActivity)).run {
            if (this != null) {
                mViewModel = ViewModelProviders.of(this).get(SocialCloseFriendInfoPageViewModel::class.java)
                mViewModel?.operationRelationData?.observe(this, {
                    MethodTracer.enter(109176)
                    if (!isRequesting) {
                        MethodTracer.exit(109176)
                        return@observe
                    }
                    isRequesting = false
                    if (it.type == OperateCloseFriendType.RELEASE_CLOSE_FRIEND_VISIBLE
                        || it.type == OperateCloseFriendType.HIDE_CLOSE_FRIEND_VISIBLE
                    ) {
                        // For show and hide results only locked is updated from the operation
                        // type before the card is redrawn from mBuddyInfo.
                        if (it.response.suc) {
                            // A successful HIDE sets locked to true; a successful RELEASE sets it
                            // to false. setData then redraws with the same instance, so count is
                            // not reset.
                            mBuddyInfo?.locked = it.type == OperateCloseFriendType.HIDE_CLOSE_FRIEND_VISIBLE
                            mBuddyInfo?.let { buddyBean -> setData(buddyBean) }
                        }
                    } else {
                        val suc = it.response.suc
                        val countDown = it.response.countDown
                        // A positive countDown puts the card into calming status 2 whether or not
                        // suc is set. The value is in milliseconds, since enterCalmingPeriod
                        // divides it by 1000.
                        if (countDown != null && countDown > 0) {
                            mBuddyInfo?.calming = true
                            mBuddyInfo?.status = 2
                            enterCalmingPeriod(context, true, countDown)
                        } else if (suc) {
                            exitCalmingPeriod()
                            mBuddyInfo?.let { buddyBean ->
                                buddyBean.status = 1
                                buddyBean.calming = false
                                setData(buddyBean)
                            }
                        }
                    }
                    MethodTracer.exit(109176)
                })
            }
        }
        MethodTracer.exit(109163)
    }

    /**
     * Each colour is applied only when its string is non-empty; a malformed value makes
     * Color.parseColor throw IllegalArgumentException. Colours from an earlier config are not
     * reset when a field is empty.
     */
    private fun renderConfig(closeFriendConfig: CloseFriendConfig) {
        MethodTracer.enter(109167)
        /**
         * 更新配置
         */
        if (!closeFriendConfig.relationNameColor.isNullOrEmpty()) {
            //改关系名颜色
            findViewById<FontTextView>(R.id.ftvRelationLevel).setTextColor(
                Color.parseColor(closeFriendConfig.relationNameColor)
            )
        }
        // relationNameBackgroud is passed through toString(), so a null value is handed to the
        // loader as the text "null".
        ImageLoadHelper.loadImage(context, closeFriendConfig.relationNameBackgroud.toString(),
            findViewById<ImageView>(R.id.ivRelationLevelBg))//背景

        // An effect URL and a static skin are exclusive: whichever is used is shown and the other
        // view is hidden.
        if (!closeFriendConfig.backgroundEffectUrl.isNullOrEmpty()) {
            Logz.tag(TAG).i("backgroundEffect:${closeFriendConfig.backgroundEffectUrl}")
            findViewById<ImageView>(R.id.ivRelationBg)!!.hide()
            findViewById<HyEffectView>(R.id.hyEffectView).show()
            val effectSource = EffectSource(closeFriendConfig.backgroundEffectUrl)
            EffectOptions().run {
                dimBackground = false
                isAutoSafelyPlay = false
                isMuted = true
                cacheKey = "KEY_USER_BUDDY_CACHE_MEMORY"
                effectSource.setOptions(this)
            }
            effectSource.loop = 0
            findViewById<HyEffectView>(R.id.hyEffectView).setEffectSource(effectSource)
        } else {
            findViewById<ImageView>(R.id.ivRelationBg)!!.show()
            findViewById<HyEffectView>(R.id.hyEffectView).hide()
            ImageLoadHelper.loadImage(context, closeFriendConfig.relationSkin.toString(),
                findViewById<ImageView>(R.id.ivRelationBg))//背景

        }
        loadLabel(closeFriendConfig)
        if (!closeFriendConfig.declarationColor.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvRelationTips)!!.setTextColor(
                Color.parseColor(closeFriendConfig.declarationColor)//个性签名颜色
            )

            findViewById<FontTextView>(R.id.tvRelationTipsToU).setTextColor(
                Color.parseColor(closeFriendConfig.declarationColor)//个性签名颜色
            )
        }
        if (!closeFriendConfig.nameColor.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvNicknameLeft)!!.setTextColor(
                Color.parseColor(closeFriendConfig.nameColor)//昵称颜色
            )
            findViewById<TextView>(R.id.tvNicknameRight)!!.setTextColor(
                Color.parseColor(closeFriendConfig.nameColor)//昵称颜色
            )
        }
        if(!closeFriendConfig.dayColor.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvRelationDate)!!.setTextColor(
                Color.parseColor(closeFriendConfig.dayColor)//日期颜色
            )
        }

        // Both avatar frames use the same bitmap; if loading fails both are hidden. The callbacks
        // look up the views when they fire, so they apply to whatever data the card holds at that
        // moment.
        LZImageLoader.getInstance().loadImage(closeFriendConfig.avatarWidget, object : ImageLoadingListener {
            override fun onResourceReady(s: String?, view: View?, loadedImage: Bitmap?) {
                MethodTracer.enter(106785)
                findViewById<SVGAImageView>(R.id.svgaLeft)!!.show()
                findViewById<SVGAImageView>(R.id.svgaLeft)?.setImageBitmap(loadedImage)
                findViewById<SVGAImageView>(R.id.svgaRight)!!.show()
                findViewById<SVGAImageView>(R.id.svgaRight)?.setImageBitmap(loadedImage)
                MethodTracer.exit(106785)
            }

            override fun onException(s: String?, view: View?, e: java.lang.Exception?) {
                MethodTracer.enter(106784)
                findViewById<SVGAImageView>(R.id.svgaLeft)!!.hide()
                findViewById<SVGAImageView>(R.id.svgaRight)!!.hide()
                MethodTracer.exit(106784)

            }
        })
        MethodTracer.exit(109167)
    }

    private fun handlePortraitRightClick() {
        MethodTracer.enter(109165)
        mBuddyInfo?.let {
            // A null userId is passed on as 0.
            UserModuleHolder.u2.startUserPlusActivity(it.userId ?: 0L, "")
        }
        MethodTracer.exit(109165)

    }


    /**
     * The labels are chosen from the state at the moment the row opens. A locked card offers
     * "show", and status 1 offers "lift" instead of "reverso"; hideOrShowDialogStr is set to match
     * for the tvHide dialog.
     */
    private fun enterEditState() {
        MethodTracer.enter(109174)
        findViewById<LinearLayoutCompat>(R.id.llOperation)!!.show()
        if (mBuddyInfo?.locked == true) {
            findViewById<TextView>(R.id.tvHide)!!.text = ResourceHelper.getString(R.string.social_relation_show)
            hideOrShowDialogStr = context.getString(R.string.social_buddy_show_relation_tips)
        } else {
            findViewById<TextView>(R.id.tvHide)!!.text = ResourceHelper.getString(R.string.social_relation_hide)
            hideOrShowDialogStr = context.getString(R.string.social_buddy_hide_relation_tips)
        }
        if (mBuddyInfo?.status == 1) {
            findViewById<TextView>(R.id.tvReverso)!!.text = ResourceHelper.getString(R.string.social_relation_lift)
        } else {
            findViewById<TextView>(R.id.tvReverso)!!.text =
                ResourceHelper.getString(R.string.social_relation_reverso)
        }
        isEditState = true
        MethodTracer.exit(109174)

    }

    /**
     * Undoes enterCalmingPeriod's dimming and disabled clicks, and stops both tick listeners so no
     * further ticks change the card.
     */
    private fun exitCalmingPeriod() {
        MethodTracer.enter(109170)
        this.count = 0
        this.alpha = 1.0f
        findViewById<FrameLayout>(R.id.iconMore)!!.isClickable = true
        findViewById<CircleImageView>(R.id.ivPortraitRight)!!.isClickable = true
        findViewById<LinearLayoutCompat>(R.id.llRelationDuration)!!.show()
        findViewById<RelativeLayout>(R.id.rlRelationStatus)!!.show()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
        MethodTracer.exit(109170)
    }

    /**
     * Each side's label is shown and loaded only when its URL is non-empty, and hidden otherwise.
     */
    private fun loadLabel(closeFriendConfig: CloseFriendConfig) {
        MethodTracer.enter(109168)
        if (!closeFriendConfig.leftLabelImageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivLeftLabel)!!.show()
            Logz.tag(TAG).i("leftLabelImageUrl:${closeFriendConfig.leftLabelImageUrl}")
            LZImageLoader.getInstance().displayImage(
                closeFriendConfig.leftLabelImageUrl,
                findViewById<ImageView>(R.id.ivLeftLabel)
            )
        } else {
            findViewById<ImageView>(R.id.ivLeftLabel)!!.hide()
        }

        if (!closeFriendConfig.rightLabelImageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivRightLabel)!!.show()
            Logz.tag(TAG)
                .i("rightLabelImageUrl:" + closeFriendConfig.rightLabelImageUrl)
            LZImageLoader.getInstance().displayImage(
                closeFriendConfig.rightLabelImageUrl,
                findViewById<ImageView>(R.id.ivRightLabel)
            )
        } else {
            findViewById<ImageView>(R.id.ivRightLabel)!!.hide()
        }
        MethodTracer.exit(109168)

    }

    /**
     * Both listeners are removed before a new one is installed, so each card runs at most one
     * countdown. editable true applies the full config and the self-side text; false applies fixed
     * greyed-out resources and the other-side text.
     */
    private fun enterCalmingPeriod(context: Context, editable: Boolean, countDown: Long) {
        MethodTracer.enter(109169)
        this.alpha = 0.5f
        findViewById<FrameLayout>(R.id.iconMore)!!.isClickable = false
        findViewById<CircleImageView>(R.id.ivPortraitRight)!!.isClickable = false
        findViewById<LinearLayoutCompat>(R.id.llRelationDuration)!!.hide()
        findViewById<RelativeLayout>(R.id.rlRelationStatus)!!.show()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
        if (editable) {
            mBuddyInfo?.closeFriendConfig?.let {
                renderConfig(it)
            }
            listener = SubscribeTimeManage.OnTimeListener {
                MethodTracer.enter(109182)
                // When the observer has already set status 1, the tick redraws the card through
                // setData and stops its own listener instead of counting.
                if (mBuddyInfo?.status == 1) {
                    mBuddyInfo?.let { setData(it) }
                    SubscribeTimeManage.getInstance().removeListener(listener)
                    MethodTracer.exit(109182)
                    return@OnTimeListener
                }
                count++

                val time: Int = countDown.div(1000).toInt() - count
                val text = context.getString(
                    R.string.social_buddy_cp_status_count_down_self,
                    TimerUtil.formatSeconds(time)
                ) ?: ""
                val spanString = SpannableString(text)
                // Colour and bold cover all but the last three characters; for a 20-character text
                // the span is 0..17.
                spanString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.social_color_cc180630)),
                    0,
                    text.length - 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length - 3,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                findViewById<TextView>(R.id.tvRelationStatus1)!!.text = spanString
                findViewById<TextView>(R.id.tvRelationStatus2)!!.text =
                    ResourceHelper.getString(R.string.social_buddy_cp_status_recover)
                if (time <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(listener)
                }
                MethodTracer.exit(109182)
            }
            SubscribeTimeManage.getInstance().addListener(listener)
        } else {
            mBuddyInfo?.closeFriendConfig?.let {
                /**
                 * 更新配置
                 */
                loadLabel(it)
            }

            // Frames and the static background are forced visible here, and the effect view is
            // cleared, so a running effect does not stay behind the dissolved background.
            findViewById<SVGAImageView>(R.id.svgaLeft)!!.show()
            findViewById<SVGAImageView>(R.id.svgaRight)!!.show()

            findViewById<ImageView>(R.id.ivRelationBg)!!.show()
            findViewById<TextView>(R.id.tvNicknameLeft)!!.setTextColor(context.resources.getColor(R.color.common_color_180630_30))
            findViewById<TextView>(R.id.tvNicknameRight)!!.setTextColor(context.resources.getColor(R.color.common_color_180630_30))
            findViewById<ImageView>(R.id.ivRelationBg)!!.setImageResource(R.drawable.social_bg_relaton_cp_card_dissolutioned)
            findViewById<ImageView>(R.id.ivRelationLevelBg)!!.setImageResource(R.drawable.social_bg_relation_cp_name_dissolutioned)
            findViewById<FontTextView>(R.id.ftvRelationLevel).setTextColor(ResourceHelper.getColor(R.color.white))
            findViewById<HyEffectView>(R.id.hyEffectView).clear()

            otherSideListener = SubscribeTimeManage.OnTimeListener {
                MethodTracer.enter(109183)
                if (mBuddyInfo?.status == 1) {
                    mBuddyInfo?.let { setData(it) }
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                    MethodTracer.exit(109183)
                    return@OnTimeListener
                }
                count++
                val time = countDown.div(1000).toInt() - count

                val text = context.getString(
                    R.string.social_buddy_cp_status_count_down_other,
                    TimerUtil.formatSeconds(time)
                ) ?: ""
                val spanString = SpannableString(text)
                // Here the styling skips the first two characters and the last one; for a
                // 20-character text the span is 2..19.
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    2,
                    text.length - 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.social_color_cc180630)),
                    2,
                    text.length - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tvRelationStatus1)!!.text = spanString
                findViewById<TextView>(R.id.tvRelationStatus2)!!.text =
                    ResourceHelper.getString(R.string.social_buddy_cp_status_recover)
                if (time <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                }
                MethodTracer.exit(109183)
            }
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
        MethodTracer.exit(109169)

    }

    /**
     * On success the callback closes the operation row and updates tips and the tips row directly,
     * without calling setData. The statistics report is sent when the dialog opens, whatever the
     * outcome, and a null userId is reported as the text "null".
     */
    private fun showDeclarationEditDialog(closeFriendRelationId: Long) {
        MethodTracer.enter(109172)
        val dialog = context?.let { SocialDeclarationEditDialog(it, mBuddyInfo?.tips) }
        dialog?.relationId = closeFriendRelationId
        dialog?.callback = { tips, suc ->
            MethodTracer.enter(109184)
            if (suc) {
                if (isEditState()) {
                    exitEditState()
                }
                //更新编辑后的数据
                mBuddyInfo?.tips = tips
                if (tips.isNullOrEmpty()) {
                    findViewById<LinearLayoutCompat>(R.id.llRelationTips)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvRelationTips)!!.text = tips
                    findViewById<LinearLayoutCompat>(R.id.llRelationTips)!!.visibility = View.VISIBLE
                }
            }
            MethodTracer.exit(109184)
        }
        // The dialog cannot be dismissed by back or an outside touch, so it ends only through its
        // own buttons.
        dialog?.setCancelable(false)
        dialog?.show()
        RelationStat.reportDeclarationEdit(mBuddyInfo?.userId.toString())
        MethodTracer.exit(109172)
    }

    /**
     * Public so that code holding the card can close its operation row.
     */
    fun exitEditState() {
        MethodTracer.enter(109175)
        findViewById<LinearLayoutCompat>(R.id.llOperation)!!.hide()
        isEditState = false
        MethodTracer.exit(109175)

    }

    /**
     * The dialog is shown only when the context is a BaseActivity; otherwise the call does
     * nothing. type is one of the OperateCloseFriendType values chosen by the caller.
     */
    private fun showDialog(closeFriendRelationId: Long, bean: SocialBuddyItemView.DialogInfoBean, type: Int) {
        MethodTracer.enter(109173)
        if (context is BaseActivity) {
            DialogPresenter(
                (context as BaseActivity),
                CommonDialog.createDialog(
                    context,//上下文
                    bean.titleText,//大标题
                    bean.subTitleText,//副标题，没有副标题请穿空字符串
                    bean.desText,//提示语
                    bean.okTitleText,
                    bean.cancelText,
                    {
                        MethodTracer.enter(109185)
                        // isRequesting is raised so that the next operationRelationData emission
                        // is handled by this card. Confirm and cancel both close the operation
                        // row.
                        mViewModel?.requestOperateCloseFriendRelation(closeFriendRelationId, type)
                        isRequesting = true
                        exitEditState()
                        MethodTracer.exit(109185)
                    },
                    {
                        MethodTracer.enter(109186)
                        exitEditState()
                        MethodTracer.exit(109186)
                    },
                    true,
                )
            ).show()
        }
        MethodTracer.exit(109173)

    }
}
