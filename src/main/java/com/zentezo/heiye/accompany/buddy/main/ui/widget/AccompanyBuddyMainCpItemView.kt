/*
 * Renders one pair card, with the viewer's own avatar and name on the left, the buddy on the
 * right, a relation level label, a declaration, and skins and effects driven by CloseFriendConfig.
 * A "more" menu offers lift or recover, hide or show, and declaration edits, each confirmed
 * through a dialog. Requests go through the activity-scoped AccompanyBuddMainViewModel, and its
 * LiveData result is applied only when pendingOperation shows this item made the request; the
 * observer then updates buddyInfo in place and rebinds. When status is 2, startCountDown registers
 * a one-second listener with SubscribeTimeManage; detaching removes it and attaching adds it
 * again. bindBuddyInfo must run before the click handlers do anything, because they all read
 * buddyInfo.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyOperationResponse
import com.zentezo.heiye.accompany.buddy.main.lanvoTix.AccompanyBuddyMainLanvoTixService
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel.OperateCloseFriendType
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainViewBuddyCpItemBinding
import com.zentezo.heiye.accompany.middleware.effect.manager.AccompanyMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.DisplayConfig
import effect2.EffectState
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import shape.ShapeUtils

/**
 * The context must be a FragmentActivity for the view model to be bound. It must also be a
 * BaseActivity for the confirm dialogs to appear; otherwise clicks on the action labels do nothing
 * visible.
 */
class AccompanyBuddyMainCpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Stays null when the context is not a FragmentActivity. Every request then goes through a
     * safe call and is skipped without error.
     */
    private var viewModel: AccompanyBuddMainViewModel? = null
    /**
     * The rounded background for the more icon is built once per view and assigned in init.
     */
    private val backgroundDrawable: Drawable = ShapeUtils.getShape(1).cornerRadius(100f).solidColor("#19FFFFFF").build()
    private val binding: AccompanyBuddyMainViewBuddyCpItemBinding
    /**
     * Set only by bindBuddyInfo. Click handlers, tick listeners and the LiveData observer read
     * this same object and change its fields in place, so any other holder of the object sees
     * those changes.
     */
    private var buddyInfo: AccompanyBuddMainBuddyInfo? = null
    /**
     * Counts the seconds that have ticked since the countdown began, and both timer listeners
     * share it. Only resetCountDown and binding a different object set it back to 0;
     * startCountDown does not, so a restart on the same object keeps the elapsed seconds.
     */
    private var countDownCount = 0
    /**
     * Starts empty and is set by showActionButtons to match isLock. The hide label's confirm
     * dialog uses it as its description.
     */
    private var tipsText: String = ""
    private var dragSortEditing = false     // 是否处于拖拽排序中
    private var moreMenuVisible = false     // 点击「…」后浮出的操作按钮层当前是否展示
    private var pendingOperation = false         // 本地请求已发出但尚未拿到接口返回，等待 LiveData 回包

    /**
     * The binding is inflated first because bindViewModel and initClickEvents both reach into it.
     * inflate(layout, this) attaches the inflated children directly to this layout.
     */
    init {
        val layout = LayoutInflater.from(context)
        binding =
            AccompanyBuddyMainViewBuddyCpItemBinding.inflate(layout, this)
        binding.moreIcon.background = backgroundDrawable
        bindViewModel()
        initClickEvents()
    }

    /**
     * Registers the tick listener again after onDetachedFromWindow removed it, but only while the
     * item is in the countdown state (status 2). The listener is chosen by editable, the same test
     * startCountDown used to choose its branch.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (buddyInfo?.status != 2) return
        if (buddyInfo?.editable == true && this::listener.isInitialized) {
            // Removing before adding keeps the listener from being registered twice if it was
            // still subscribed.
            SubscribeTimeManage.getInstance().removeListener(listener)
            SubscribeTimeManage.getInstance().addListener(listener)
        } else if (buddyInfo?.editable != true && this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    /**
     * Unsubscribes both listeners so the SubscribeTimeManage singleton stops calling into, and
     * holding, a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }


    // 跳转到「小伙伴」详情页面
    private fun openPartnerProfile() {
        // The local copy gives a stable, non-null value for the rest of the method.
        val buddyInfo = buddyInfo ?: return
        // A missing userId is passed as 0L.
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(buddyInfo.userId ?: 0L, "")
    }

    private fun initClickEvents() {
        // Tapping the partner avatar closes an open action menu before opening the profile.
        binding.portraitRight.limitClick {
            hideActionButtons()
            openPartnerProfile()
        }

        // The toggle reads the real visibility of operationLayout, not the moreMenuVisible flag.
        binding.moreIcon.limitClick {
            if (binding.operationLayout.isVisible) {
                hideActionButtons()
            } else {
                showActionButtons()
            }
        }
        // 解除关系、恢复关系
        binding.reversoLabel.limitClick {
            // The buddy's userName is formatted into the description line of the dialog.
            val dialogInfoBean = AccompanyBuddyMainItemView.DialogInfoBean(
                context.getString(R.string.accompany_buddy_lift_relation_title),
                context.getString(R.string.accompany_buddy_lift_relation_des, buddyInfo?.userName),
                context.getString(R.string.accompany_buddy_lift_relation_tips),
                context.getString(R.string.accompany_buddy_lift_relation_ok),
                context.getString(R.string.accompany_buddy_lift_relation_cancel))
            // No dialog opens without a relation id. The operation type is chosen when the label
            // is clicked, from the status at that moment.
            buddyInfo?.closeFriendRelationId?.toLong()?.let {
                // status 为 1 时解除关系，否则恢复关系
                showOperateConfirm(it, dialogInfoBean, if (buddyInfo?.status == 1) {
                    OperateCloseFriendType.RELATION_LIFT
                } else {
                    OperateCloseFriendType.RELATION_RECOVER
                })
            }
        }

        // 编辑密友关系宣言
        binding.editLabel.limitClick {
            buddyInfo?.closeFriendRelationId?.toLong()?.let {
                showDeclarationDialog(it)
            }
        }

        // 隐藏、显示关系
        binding.hideLabel.limitClick {
            // The subtitle is left empty, and the description is tipsText prepared by
            // showActionButtons.
            val dialogInfoBean = AccompanyBuddyMainItemView.DialogInfoBean(
                context.getString(R.string.accompany_alert_title),
                "",
                tipsText,
                context.getString(R.string.accompany_confirm),
                context.getString(R.string.accompany_cancel))
            // A locked relation asks for RELATION_SHOW and an unlocked one for RELATION_HIDE. The
            // observer later sets isLock to true only for a successful HIDE.
            val operationType = if (buddyInfo?.isLock == true) OperateCloseFriendType.RELATION_SHOW else OperateCloseFriendType.RELATION_HIDE
            buddyInfo?.closeFriendRelationId?.toLong()?.let { relationId ->
                showOperateConfirm(relationId, dialogInfoBean, operationType)
            }
        }
    }

    /**
     * ViewModelProviders.of(activity) gives one instance per activity, so every item view in that
     * activity observes the same operationRelationData. Each observer therefore receives every
     * result, and pendingOperation decides which item applies it. The observer is tied to the
     * activity lifecycle, not to this view.
     */
    private fun bindViewModel() {
        val fragmentActivity = context as? FragmentActivity ?: return
        viewModel = ViewModelProviders.of(fragmentActivity).get(AccompanyBuddMainViewModel::class.java)
        // 观察密友关系操作的 LiveData
        viewModel?.operationRelationData?.observe(fragmentActivity, Observer<AccompanyBuddMainBuddyOperationResponse> { result ->
            // 仅处理本地发起操作请求后的回包
            if (!pendingOperation) return@Observer
            // The flag is cleared first, so each request applies at most one response.
            pendingOperation = false
            // Show and hide only change isLock; every other type is a lift or recover, handled in
            // the else branch.
            val isLockOperation = result.type == OperateCloseFriendType.RELATION_SHOW || result.type == OperateCloseFriendType.RELATION_HIDE
            if (isLockOperation) {
                // 显示/隐藏操作：根据操作类型切换锁定状态
                buddyInfo?.takeIf { result.response.suc }?.let { buddy ->
                    buddy.isLock = result.type == OperateCloseFriendType.RELATION_HIDE
                    bindBuddyInfo(buddy, dragSortEditing)
                }
            } else {
                val isSuccess = result.response.suc
                val countDown = result.response.countDown
                // A positive countDown means a cooling-off period: the item becomes the initiating
                // side in status 2 and the timer starts, with countDown in milliseconds (for
                // example 5000 gives 5 seconds). No rebind happens here; startCountDown updates
                // the views itself.
                if (countDown != null && countDown > 0) {
                    buddyInfo?.editable = true
                    buddyInfo?.status = 2
                    startCountDown(context, true, countDown);
                } else {
                    // Success without a countdown stops the timer and marks the relation active
                    // (status 1, not editable) before rebinding. A failed request without a
                    // countdown changes nothing.
                    if (isSuccess) {
                        resetCountDown()
                        buddyInfo?.let { buddy ->
                            buddy.status = 1
                            buddy.editable = false
                            bindBuddyInfo(buddy, dragSortEditing)
                        }
                    }
                }
            }
        })
    }

    /**
     * @func 应用密友关系配置
     */
    fun applyCloseFriendConfig(closeFriendConfig: CloseFriendConfig) {
        // Each colour is checked only for being non-empty. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        if (!closeFriendConfig.relationNameColor.isNullOrEmpty()) {
            binding.relationLevelText.setTextColor(
                Color.parseColor(
                    closeFriendConfig.relationNameColor
                )
            )
        }
        GlideImageLoader.loadImage(context, closeFriendConfig.relationNameBackgroud.toString(), binding.relationLevelBg)

        // A background effect URL takes priority: the animated effect view replaces the static
        // relationBg. Without one, the static relationSkin image is shown instead.
        if (!closeFriendConfig.backgroundEffectUrl.isNullOrEmpty()) {
            Logz.tag("SocialBuddyCpItemView").i("backgroundEffect:${closeFriendConfig.backgroundEffectUrl}")
            binding.relationBg.setGone()
            binding.effectView.setVisible()
            val effectState = EffectState(closeFriendConfig.backgroundEffectUrl)
            // The DisplayConfig carries the buddyBgKey text from the effect memory cache and is
            // attached to the state as its callback before play.
            val displayConfig = DisplayConfig().apply {
                shown = true
                text = AccompanyMiddlewareEffectMemoryCacheManager.get().buddyBgKey
            }
            effectState.callback = displayConfig
            effectState.clearRepeatCount()
            binding.effectView.playAnim(effectState)
        } else {
            binding.relationBg.setVisible()
            binding.effectView.setGone()
            GlideImageLoader.loadImage(context, closeFriendConfig.relationSkin.toString(), binding.relationBg)
        }

        // Label images are applied whether or not an effect is playing.
        applyLabelImages(closeFriendConfig)
        if (!closeFriendConfig.declarationColor.isNullOrEmpty()) {
            binding.relationTips.setTextColor(Color.parseColor(closeFriendConfig.declarationColor))
            binding.relationTipsToU.setTextColor(Color.parseColor(closeFriendConfig.declarationColor))
        }
        if (!closeFriendConfig.nameColor.isNullOrEmpty()) {
            binding.nicknameLeft.setTextColor(Color.parseColor(closeFriendConfig.nameColor))
            binding.nicknameRight.setTextColor(Color.parseColor(closeFriendConfig.nameColor))
        }

        if (!closeFriendConfig.dayColor.isNullOrEmpty()) {
            binding.relationDate.setTextColor(Color.parseColor(closeFriendConfig.dayColor))
        }

        // One avatar widget bitmap is loaded and used on both sides. A load error hides both
        // widgets, so neither side shows a stale frame.
        LZImageLoader.getInstance().loadImage(closeFriendConfig.avatarWidget, object : ImageLoadingListener {
            override fun onException(url: String?, view: View?, ex: Exception?) {
                binding.avatarLeftWidget.setGone()
                binding.avatarRightWidget.setGone()
            }

            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                binding.avatarLeftWidget.setVisible()
                binding.avatarLeftWidget.setImageBitmap(bitmap)
                binding.avatarRightWidget.setVisible()
                binding.avatarRightWidget.setImageBitmap(bitmap)
            }

        })
    }

    /**
     * @func 绑定数据
     */
    fun bindBuddyInfo(buddyInfo: AccompanyBuddMainBuddyInfo, isDragSortEditing: Boolean) {
        // The identity check (!==) resets the counter only when a different object is bound.
        // Rebinding the same instance, as the observer and tick listeners do, keeps the elapsed
        // seconds.
        if (this.buddyInfo !== buddyInfo) countDownCount = 0
        this.buddyInfo = buddyInfo
        this.dragSortEditing = isDragSortEditing

        // While drag sorting, every tappable part of the card is disabled.
        binding.portraitRight.isClickable = if (isDragSortEditing) false else true
        binding.moreIcon.isClickable = if (isDragSortEditing) false else true

        binding.reversoLabel.isClickable = if (isDragSortEditing) false else true
        binding.editLabel.isClickable = if (isDragSortEditing) false else true
        binding.hideLabel.isClickable = if (isDragSortEditing) false else true

        // A null mySelfInfo skips the left side entirely, so whatever it showed before stays on
        // screen.
        buddyInfo.mySelfInfo?.let { mySelfInfo ->
            GlideImageLoader.loadWithErrorPlaceholder(
                context,
                mySelfInfo.portrait.toString(),
                binding.portraitLeft,
                R.drawable.base_default_user_cover
            )
            binding.nicknameLeft.text = mySelfInfo.nickName
        }

        buddyInfo.let { buddyInfo ->
            binding.nicknameRight.text = buddyInfo.userName
            GlideImageLoader.loadWithErrorPlaceholder(
                context,
                buddyInfo.avatar.toString(),
                binding.portraitRight,
                R.drawable.base_default_user_cover
            )
            // Both the duration and the status layouts start hidden. The status branch at the end
            // decides which one becomes visible.
            binding.relationDurationLayout.setGone()
            binding.relationStatusLayout.setGone()
            binding.relationDate.text =
                context.getString(R.string.accompany_relation_day, buddyInfo.formDay.toString())
            binding.durationLockIcon.visibility =
                if (buddyInfo.isLock) View.VISIBLE else View.GONE
            binding.statusLockIcon.visibility =
                if (buddyInfo.isLock) View.VISIBLE else View.GONE
            // An empty or null declaration hides the whole tips row rather than showing blank
            // text.
            if (!buddyInfo.declaration.isNullOrEmpty()) {
                binding.relationTips.text = buddyInfo.declaration
                binding.relationTipsLayout.visibility = View.VISIBLE
            } else {
                binding.relationTipsLayout.visibility = View.GONE
            }
            GlideImageLoader.loadImage(
                context,
                buddyInfo.memorialImage.toString(),
                binding.relationMascot
            )
            val textValue = context.getString(
                R.string.accompany_relationship_close_value,
                buddyInfo.level.toString(),
                buddyInfo.relation.toString()
            )
            val span = SpannableString(textValue)
            // The bold italic span covers all but the last relation.length characters. For
            // example, with a 10-character text and the relation "ab" it covers 0..8; a null
            // relation makes it cover the whole text.
            span.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, textValue.length - (buddyInfo.relation?.length ?: 0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.relationLevelText.text = span

        }

        // In status 2 a countdown starts for the matching side; if countDown is null, no timer
        // starts and both layouts stay hidden. Any other status restores the normal look and
        // applies the config.
        if (this.buddyInfo?.status == 2) {
            buddyInfo.countDown?.toLong()?.let { countDown ->
                startCountDown(
                    context,
                    buddyInfo.editable == true,
                    countDown
                )
            }
        } else {
            // Undoes the 0.5 alpha that startCountDown set, and brings tappability back under the
            // drag sort rule.
            this.setAlpha(1f)
            binding.moreIcon.isClickable = if (dragSortEditing) false else true
            binding.portraitRight.isClickable = if (dragSortEditing) false else true
            binding.relationDurationLayout.setVisible()
            buddyInfo.closeFriendConfig?.let {
                applyCloseFriendConfig(it)
            }
        }

    }

    /**
     * Both listeners are created only by startCountDown, which is why every other use checks
     * isInitialized first.
     */
    private lateinit var listener: SubscribeTimeManage.OnTimeListener
    private lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener
    /**
     * Old listeners are unsubscribed before the fields are reassigned. Otherwise a replaced lambda
     * would keep ticking with no reference left to remove it.
     */
    fun startCountDown(context: Context, editable: Boolean, countDown: Long) {
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
        // A card in countdown is dimmed to half opacity, and its more icon and partner avatar stop
        // responding, whatever the drag sort state.
        this.setAlpha(0.5f)
        binding.moreIcon.isClickable = false
        binding.portraitRight.isClickable = false

        binding.relationDurationLayout.setGone()
        binding.relationStatusLayout.setVisible()

        // editable 为 true，说明是主动发起解除密友关系的一方，展示冷却
        if (editable) {
            // The initiating side keeps its configured skin and effect.
            buddyInfo?.closeFriendConfig?.let { applyCloseFriendConfig(it) }
            // Each tick counts one second off countDown. For example, 90000 ms gives 90 s, the
            // first tick shows 89, and the listener removes itself once the count reaches 0.
            // countDownCount is shared by both listeners and is zeroed in resetCountDown and when
            // another item is bound.
            listener = SubscribeTimeManage.OnTimeListener {
                // Each tick checks status first. If something else, such as the observer, has set
                // it to 1, the card is rebound to its normal look and the listener unsubscribes
                // itself.
                val status = buddyInfo?.status
                if (status != null && status == 1) {
                    buddyInfo?.let { buddyInfo ->
                        bindBuddyInfo(buddyInfo, dragSortEditing)
                    }
                    SubscribeTimeManage.getInstance().removeListener(listener)
                    return@OnTimeListener
                }
                countDownCount++
                val reverseCount = (countDown / 1000).toInt() - countDownCount
                val countDownText = context.getString(
                    R.string.accompany_buddy_cp_status_count_down_self,
                    TimerUtil.formatHourMinuteSecond(reverseCount)
                ) ?: ""
                val spannableString = SpannableString(countDownText)
                // The colour and bold spans cover all but the last 3 characters of the text; for a
                // 20-character text that is 0..17.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.accompany_color_cc180630
                        )
                    ), 0, countDownText.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 设置样式为加粗
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    countDownText.length - 3,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Both status lines are rewritten on every tick, not only when the countdown
                // begins.
                binding.relationStatus1.text = spannableString
                binding.relationStatus2.text =
                    getString(R.string.accompany_buddy_cp_status_recover)
                // 如果reverseCount <=0 ，停止监听
                if (reverseCount <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(listener)
                }
            }
            SubscribeTimeManage.getInstance().addListener(listener)

        } else {
            // 对方一侧展示解除后的灰色样式：伙伴背景图、密友横幅换为 dissolutioned 图，
            // 左右小伙伴名字颜色为 common_color_180630 30%，密友名称文字颜色为白色
            buddyInfo?.closeFriendConfig?.let { applyLabelImages(it) }

            // The other side shows the dissolution artwork, with both avatar widgets and the
            // static background visible.
            binding.avatarLeftWidget.setVisible()
            binding.avatarRightWidget.setVisible()
            binding.relationBg.setVisible()

            binding.nicknameLeft.setTextColor(
                context.resources.getColor(
                    R.color.common_color_180630_30
                )
            )
            binding.nicknameRight.setTextColor(
                context.resources.getColor(
                    R.color.common_color_180630_30
                )
            )

            // Fixed dissolution images replace the configured card and name backgrounds, and the
            // effect view is hidden so no animation plays over them.
            binding.relationBg.setImageResource(R.drawable.accompany_buddy_main_bg_relaton_cp_card_dissolutioned)

            binding.relationLevelBg.setImageResource(R.drawable.accompany_buddy_main_bg_relation_cp_name_dissolutioned)

            binding.relationLevelText.setTextColor(getColor(R.color.white))

            binding.effectView.setInVisible()

            // Same tick logic as the initiator's listener, but with the other-side string and span
            // range 2..length-1; for a 20-character text that is 2..19.
            otherSideListener = SubscribeTimeManage.OnTimeListener {
                val status = buddyInfo?.status
                if (status != null && status == 1) {
                    buddyInfo?.let { buddyInfo ->
                        bindBuddyInfo(buddyInfo, dragSortEditing)
                    }
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                    return@OnTimeListener
                }
                countDownCount++
                val reverseCount = (countDown / 1000).toInt() - countDownCount
                val countDownText = context.getString(
                    R.string.accompany_buddy_cp_status_count_down_other,
                    TimerUtil.formatHourMinuteSecond(reverseCount)
                ) ?: ""
                val spannableString = SpannableString(countDownText)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    2,
                    countDownText.length - 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.accompany_color_cc180630
                        )
                    ), 2, countDownText.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.relationStatus1.text = spannableString
                binding.relationStatus2.text =
                    getString(R.string.accompany_buddy_cp_status_recover)

                // 如果reverseCount <=0 ，停止监听
                if (reverseCount <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(otherSideListener)
                }
            }
            SubscribeTimeManage.getInstance().addListener(otherSideListener)
        }
    }

    /**
     * @func 显示编辑密友宣言弹框
     */
    fun showDeclarationDialog(closeFriendRelationId: Long) {
        val dialog = if (context != null) {
            AccompanyBuddyMainDeclarationEditDialog(
                context,
                buddyInfo?.declaration
            )
        } else null

        dialog?.setDeclarationId(closeFriendRelationId)
        // Only a submit has effect. It closes the action menu, saves the text into buddyInfo, and
        // updates the tips row with the same empty rule bindBuddyInfo uses.
        dialog?.setCallback { content, submit ->
            if (submit) {
                // 提交后收起操作按钮层
                if (isMoreMenuVisible()) {
                    hideActionButtons()
                }
                buddyInfo?.declaration = content
                if (!content.isNullOrEmpty()) {
                    binding.relationTips.text = content
                    binding.relationTipsLayout.visibility = View.VISIBLE
                } else {
                    binding.relationTipsLayout.visibility = View.GONE
                }
            }
        }
        // With setCancelable(false), the back key does not dismiss the dialog.
        dialog?.setCancelable(false)
        dialog?.show()
        // The dialog view is reported with the buddy's userId as text; a null id becomes the
        // string "null".
        AccompanyBuddyMainLanvoTixService.get().reportBuddyDeclarationDialogViewScreen(buddyInfo?.userId.toString())
    }


    /**
     * Shows a confirm dialog only when the context is a BaseActivity; any other context shows
     * nothing and sends no request.
     */
    fun showOperateConfirm(
        closeFriendRelationId: Long,
        dialogInfo: AccompanyBuddyMainItemView.DialogInfoBean,
        type: Int,
    ) {
        when (context) {
            is BaseActivity -> {
                val activity = context as BaseActivity
                val dialogHolder = DialogHolder(
                    activity, CommonDialog.createMultiTitleDialog(
                        context,
                        dialogInfo.title,
                        dialogInfo.subTitle,
                        dialogInfo.desColor,
                        dialogInfo.des,
                        dialogInfo.okTitle,
                        dialogInfo.cancel,
                        {
                            // Confirming sends the request and sets pendingOperation, so the
                            // observer in bindViewModel applies the next result. Both confirm and
                            // cancel close the action menu.
                            viewModel?.requestOperateCloseFriendRelation(
                                closeFriendRelationId,
                                type
                            )
                            // 标记已发出操作请求，等待 LiveData 回包
                            pendingOperation = true
                            hideActionButtons()
                        }, {
                            hideActionButtons()
                        }, true
                    )
                )
                dialogHolder.showDialog()
            }
        }

    }


    /**
     * @func 点击 更多 按钮，展示操作按钮
     */
    fun showActionButtons() {
        // The label texts are chosen again each time the menu opens, so they follow isLock and
        // status as the observer changes them.
        binding.operationLayout.setVisible()
        if (buddyInfo?.isLock == true) {
            binding.hideLabel.text = getString(R.string.accompany_relation_show)
            tipsText = context.getString(R.string.accompany_buddy_show_relation_tips)

        } else {
            binding.hideLabel.text = getString(R.string.accompany_relation_hide)
            tipsText = context.getString(R.string.accompany_buddy_hide_relation_tips)
        }
        if (buddyInfo?.status == 1) {
            binding.reversoLabel.text = getString(R.string.accompany_relation_lift)
        } else {
            binding.reversoLabel.text = getString(R.string.accompany_relation_reverso)
        }
        moreMenuVisible = true
    }

    /**
     * @func 重置倒计时，同时清理已启动的监听
     */
    fun resetCountDown() {
        // Besides clearing the counter and both listeners, this restores full opacity and
        // tappability. It makes both the duration and the status layouts visible; a later
        // bindBuddyInfo with status 1 hides the status layout again.
        countDownCount = 0
        this.setAlpha(1f)
        binding.moreIcon.isClickable = if (dragSortEditing) false else true
        binding.portraitRight.isClickable = if (dragSortEditing) false else true
        binding.relationDurationLayout.setVisible()
        binding.relationStatusLayout.setVisible()
        if (this::listener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(listener)
        }
        if (this::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideListener)
        }
    }

    /**
     * @func 隐藏操作面板
     */
    fun hideActionButtons() {
        binding.operationLayout.setGone()
        moreMenuVisible = false
    }

    /**
     * @func 显示「…」图标，非自己无需显示
     */
    fun setMoreIconVisible(isSelf: Boolean) {
        // When isSelf is false, the icon is GONE, so no action menu can be opened on this card.
        binding.moreIcon.visibility = if (isSelf) VISIBLE else GONE
    }

    /**
     * @func 获取更多菜单展示状态
     */
    fun isMoreMenuVisible(): Boolean {
        return moreMenuVisible
    }

    /**
     * Each side's label is handled on its own: a missing URL hides only that label.
     */
    fun applyLabelImages(closeFriendConfig: CloseFriendConfig) {

        if (!closeFriendConfig.leftLabelImageUrl.isNullOrEmpty()) {
            binding.leftLabel.setVisible()
            Logz.tag("SocialBuddyCpItemView").i("leftLabelImageUrl:${closeFriendConfig.leftLabelImageUrl}")
            LZImageLoader.getInstance().displayImage(closeFriendConfig.leftLabelImageUrl, binding.leftLabel)
        } else {
            binding.leftLabel.setGone()
        }

        if (!closeFriendConfig.rightLabelImageUrl.isNullOrEmpty()) {
            binding.rightLabel.setVisible()
            Logz.tag("SocialBuddyCpItemView").i("rightLabelImageUrl:${closeFriendConfig.rightLabelImageUrl}")
            LZImageLoader.getInstance().displayImage(closeFriendConfig.rightLabelImageUrl, binding.rightLabel)
        } else {
            binding.rightLabel.setGone()
        }

    }

    /**
     * @func 尝试展示「恢复关系」确认弹窗
     */
    fun tryShowRecoverConfirm(closeFriendRelationId: Long): Boolean {
        // Acts only for the initiating side during the countdown. A true result means the confirm
        // was requested, even when a non-BaseActivity context keeps the dialog from appearing.
        if (buddyInfo?.editable == true && buddyInfo?.status == 2) {
            val dialogInfoBean = AccompanyBuddyMainItemView.DialogInfoBean(
                context.getString(R.string.accompany_buddy_reverso_relation_title),
                context.getString(R.string.accompany_buddy_lift_relation, buddyInfo?.userName),
                getString(R.string.accompany_buddy_main_buddy_warn_tip),
                context.getString(R.string.accompany_buddy_reverso_relation_ok),
                context.getString(R.string.accompany_buddy_lift_relation_cancel), getColor(R.color.color_ff013a)
            )
            showOperateConfirm(closeFriendRelationId, dialogInfoBean, OperateCloseFriendType.RELATION_RECOVER)
            return true
        }
        return false
    }

    companion object
}
