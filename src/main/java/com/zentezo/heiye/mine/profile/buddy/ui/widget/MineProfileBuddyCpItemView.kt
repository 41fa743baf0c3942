/*
 * Renders one close-friend relation card, with the user on the left and the buddy on the right,
 * and runs its dissolve countdown. bindBuddyInfo is the entry point: it fills names, avatars,
 * level text, declaration and lock state, then either applies the CloseFriendConfig styling or,
 * for status 2, switches to the dimmed countdown layout through startCountDown. startCountDown
 * registers a per-tick listener on the shared SubscribeTimeManage, and attach/detach re-add or
 * remove that listener. Panel actions go through showOperateDialog to the activity-scoped
 * MineProfileBuddyMainViewModel, whose LiveData result returns to handleOperateResponse; that
 * method mutates buddyInfo in place and binds it again.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.widget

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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogHolder
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zentezo.heiye.mine.databinding.UserViewBuddyCpItemBinding
import com.zentezo.heiye.mine.middleware.effect.manager.MineMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyMainViewModel
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService
import com.zentezo.heiye.mine.ui.view.dialog.UserDeclarationEditDialog
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import shape.ShapeUtils
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import effect2.DisplayConfig
import effect2.EffectState

/**
 * The JvmOverloads constructor gives XML inflation the (Context, AttributeSet) form it calls.
 */
class MineProfileBuddyCpItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The two-argument binding inflate attaches the layout's children directly to this
     * ConstraintLayout, so no extra wrapper view sits between them.
     */
    private val binding: UserViewBuddyCpItemBinding = UserViewBuddyCpItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is a rounded shape with a large corner radius, built once per view and assigned to
     * roundBgView in init.
     */
    private val backgroundDrawable: Drawable = ShapeUtils.getShape(1)
        .cornerRadius(100f).solidColor("#19FFFFFF")
        .build()

    /**
     * This holds the currently bound relation. handleOperateResponse and the declaration callback
     * change it in place, so later timer ticks, clicks and rebinds read the updated status,
     * editable, isLock and declaration.
     */
    private var buddyInfo: BuddyInfo? = null
    /**
     * This stays null when the context is not a FragmentActivity; operate requests are then
     * silently dropped.
     */
    private var viewModel: MineProfileBuddyMainViewModel? = null
    /**
     * This counts ticks since the last startCountDown or resetToNormal. Only one countdown
     * listener is registered at a time, so the two listeners never advance it together.
     */
    private var tickCount: Int = 0
    /**
     * This mirrors whether the operate panel is open. It is changed only by showOperatePanel and
     * hideOperatePanel.
     */
    private var operatePanelVisible: Boolean = false
    /**
     * Every card in the activity shares one ViewModel and therefore receives every operation
     * response. This flag makes only the card that issued the request react to the response.
     */
    private var awaitingOperateResponse: Boolean = false
    /**
     * Both listeners are created only in startCountDown, so every other use is guarded by an
     * isInitialized check.
     */
    private lateinit var otherSideTimeListener: SubscribeTimeManage.OnTimeListener
    private lateinit var selfTimeListener: SubscribeTimeManage.OnTimeListener
    /**
     * This is filled by showOperatePanel and read later by the hide/show click, so it carries the
     * text chosen when the panel was last opened.
     */
    private var alertMessage: String = ""
    /**
     * This controls whether the more button, the operate panel and the lock overlay are available,
     * and it is reused on every rebind.
     */
    private var isSelf: Boolean = false

    companion object {}


    /**
     * The binding property is declared above this block, so it is already inflated here. Listeners
     * are wired once per view, not per bind.
     */
    init {
        binding.roundBgView.background = backgroundDrawable
        bindViewModel()
        bindClickListeners()
    }

    /**
     * The timer listener is removed on detach, so a card scrolled back into view must re-register
     * it to keep the countdown moving.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Outside status 2 no countdown runs, so nothing is re-registered.
        if (buddyInfo?.status != 2) return
        // editable picks the same listener that startCountDown created for this state. Removing it
        // before adding prevents a second registration if the view was never detached.
        if (buddyInfo?.editable == true && this::selfTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
            SubscribeTimeManage.getInstance().addListener(selfTimeListener)
        } else if (buddyInfo?.editable != true && this::otherSideTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
            SubscribeTimeManage.getInstance().addListener(otherSideTimeListener)
        }
    }

    /**
     * Both listeners are dropped so the timer manager stops updating a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::selfTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
        }
        if (this::otherSideTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
        }
    }

    /**
     * This exposes panel state to callers outside the view, and to the declaration callback so it
     * can close the panel.
     */
    fun getOperatePanelVisible(): Boolean {
        return operatePanelVisible
    }

    /**
     * This applies server-provided styling: text colors are set only when the color string is
     * non-empty, otherwise the layout's existing colors remain. Label images and the avatar widget
     * are loaded at the end in every case.
     */
    private fun bindRelationConfig(closeFriendConfig: CloseFriendConfig) {
        MethodTracer.i(26876)
        if (closeFriendConfig?.relationNameColor?.isNotEmpty() == true) {
            binding.tvRelationName.setTextColor(Color.parseColor(closeFriendConfig?.relationNameColor))
        }
        GlideImageLoader.loadImage(
            context,
            closeFriendConfig?.relationNameBackgroud.toString(),
            binding.ivRelationLevelBg
        )
        // Exactly one background is shown: the animated effect when a URL is present, otherwise
        // the static relationSkin image.
        if (closeFriendConfig?.backgroundEffectUrl?.isNotEmpty() == true) {
            Logz.tag("MineProfileBuddyCpItemView")
                .i("backgroundEffect:${closeFriendConfig?.backgroundEffectUrl}")
            binding.ivRelationBg.setGone()
            binding.relationEffectView.setVisible()
            // The effect is set to play as soon as it loads and to share the middleware memory
            // cache key. loadResource is started before the state is handed to playAnim.
            val effectState = EffectState(closeFriendConfig?.backgroundEffectUrl).apply {
                displayConfig = DisplayConfig().apply {
                    isPlayOnLoaded = true
                    setCacheKey(
                        MineMiddlewareEffectMemoryCacheManager.get().cacheKey)
                }
                loadResource()
            }
            binding.relationEffectView.playAnim(effectState)
        } else {
            binding.ivRelationBg.setVisible()
            binding.relationEffectView.setGone()
            GlideImageLoader.loadImage(
                context,
                closeFriendConfig?.relationSkin.toString(),
                binding.ivRelationBg
            )
        }
        bindLabelImages(closeFriendConfig)
        if (closeFriendConfig?.declarationColor?.isNotEmpty() == true) {
            binding.tvDeclaration.setTextColor(Color.parseColor(closeFriendConfig?.declarationColor))
            binding.tvDeclarationLabel.setTextColor(Color.parseColor(closeFriendConfig?.declarationColor))
        }
        if (closeFriendConfig?.nameColor?.isNotEmpty() == true) {
            binding.tvNameLeft.setTextColor(Color.parseColor(closeFriendConfig?.nameColor))
            binding.tvNameRight.setTextColor(Color.parseColor(closeFriendConfig?.nameColor))
        }
        if (closeFriendConfig?.dayColor?.isNotEmpty() == true) {
            binding.tvRelationDay.setTextColor(Color.parseColor(closeFriendConfig?.dayColor))
        }
        // One bitmap decorates both avatars. A load failure hides both widget views, so the two
        // sides never disagree.
        LZImageLoader.getInstance()
            .loadImage(closeFriendConfig?.avatarWidget, object : ImageLoadingListener {
                override fun onException(s: String?, view: View?, e: Exception?) {
                    MethodTracer.i(26870)
                    binding.ivAvatarWidgetLeft.setGone()
                    binding.ivAvatarWidgetRight.setGone()
                    MethodTracer.o(26870)
                }

                override fun onResourceReady(
                    s: String?,
                    view: View?,
                    bitmap: Bitmap?
                ) {
                    MethodTracer.i(26871)
                    binding.ivAvatarWidgetLeft.setVisible()
                    binding.ivAvatarWidgetLeft.setImageBitmap(bitmap)
                    binding.ivAvatarWidgetRight.setVisible()
                    binding.ivAvatarWidgetRight.setImageBitmap(bitmap)
                    MethodTracer.o(26871)
                }

            })
        MethodTracer.o(26876)
    }


    /**
     * Each side's label is shown and loaded only when its URL is non-empty; otherwise it is gone
     * and takes no space.
     */
    private fun bindLabelImages(closeFriendConfig: CloseFriendConfig) {
        MethodTracer.i(26877)
        if (closeFriendConfig?.leftLabelImageUrl.isNullOrEmpty().not()) {
            binding.ivLeftLabel.setVisible()
            Logz.tag("MineProfileBuddyCpItemView")
                .i("leftLabelImageUrl:${closeFriendConfig?.leftLabelImageUrl}")
            LZImageLoader.getInstance()
                .displayImage(closeFriendConfig?.leftLabelImageUrl, binding.ivLeftLabel)
        } else {
            binding.ivLeftLabel.setGone()
        }

        if (closeFriendConfig?.rightLabelImageUrl.isNullOrEmpty().not()) {
            binding.ivRightLabel.setVisible()
            Logz.tag("MineProfileBuddyCpItemView")
                .i("rightLabelImageUrl:${closeFriendConfig?.rightLabelImageUrl}")
            LZImageLoader.getInstance()
                .displayImage(closeFriendConfig?.rightLabelImageUrl, binding.ivRightLabel)
        } else {
            binding.ivRightLabel.setGone()
        }

        MethodTracer.o(26877)

    }

    /**
     * This opens the declaration editor, prefilled with the current declaration, for the given
     * relation id. It cannot be dismissed by touching outside, and opening it reports a
     * screen-view event with the buddy's user id.
     */
    private fun showDeclarationDialog(closeFriendRelationId: Long) {
        MethodTracer.i(26881)
        val dialog: UserDeclarationEditDialog? = context?.let {
            UserDeclarationEditDialog(it, buddyInfo?.declaration)
        }
        dialog?.setUserId(closeFriendRelationId)
        // Only when the flag argument is true does the card take the new text. An empty or null
        // text hides the declaration row instead of showing a blank one.
        dialog?.setCallback { s, z ->
            MethodTracer.i(26893)
            if (z) {
                if (getOperatePanelVisible()) {
                    hideOperatePanel()
                }
                // The new text is saved on buddyInfo so a later bindBuddyInfo shows it without a
                // reload.
                buddyInfo?.declaration = s
                if (s.isNullOrEmpty()) {
                    binding.layoutDeclaration.visibility = GONE
                } else {
                    binding.tvDeclaration.text = s
                    binding.layoutDeclaration.visibility = VISIBLE
                }
            }
            MethodTracer.o(26893)
        }
        dialog?.setCancelable(false)
        dialog?.show()
        MineProfileModifyInfoLanvoTixService.get()
            .reportBuddyDeclarationDialogViewScreen(buddyInfo?.userId.toString())
        MethodTracer.o(26881)
    }

    /**
     * This returns true only when it opened a dialog, which happens only for an editable card in
     * status 2. The reverse-relation dialog then sends operation status 1, the same value the lift
     * button sends whenever status is not 1.
     */
    fun tryShowReverseRelationDialog(closeFriendRelationId: Long): Boolean {
        MethodTracer.i(26880)
        val editable = buddyInfo?.editable == true
        val isOtherClickDelete = (buddyInfo?.status == 2)
        if (editable && isOtherClickDelete) {
            val title = context.getString(R.string.user_buddy_reverso_relation_title)
            val subTitle = context.getString(
                R.string.user_buddy_lift_relation,
                buddyInfo?.userName
            )
            val desc = getString(R.string.mine_profile_buddy_warn_tip)
            val okTitle = context.getString(R.string.user_buddy_reverso_relation_ok)
            val cancelTitle = context.getString(R.string.user_buddy_lift_relation_cancel)
            showOperateDialog(closeFriendRelationId,
                MineProfileBuddyMainItemView.DialogInfoBean(title,
                    subTitle,
                    desc,
                    okTitle,
                    cancelTitle,
                    getColor(R.color.color_ff013a)
                ),
                1)
            MethodTracer.o(26880)
            return true
        }
        MethodTracer.o(26880)
        return false
    }

    /**
     * This binds all card content for one relation and then picks the state. Status 2 enters the
     * countdown layout, any other status shows the normal layout with config styling. Timer
     * listeners and handleOperateResponse call it again to refresh the card.
     */
    fun bindBuddyInfo(buddyInfo: BuddyInfo, self: Boolean) {
        MethodTracer.i(26875)
        this@MineProfileBuddyCpItemView.buddyInfo = buddyInfo
        this@MineProfileBuddyCpItemView.isSelf = self
        // The more button exists only on the user's own profile; elsewhere the card is read-only.
        if (self) {
            binding.ivMore.setVisible()
        } else {
            binding.ivMore.setGone()
        }
        buddyInfo?.mySelfInfo?.let {
            binding.tvNameLeft.text = it?.nickName
            GlideImageLoader.loadImageWithPlaceholder(
                context,
                it.portrait.toString(),
                binding.ivPortraitLeft,
                R.drawable.base_default_user_cover
            )
        }
        buddyInfo?.let {
            binding.tvNameRight.text = it?.userName
            GlideImageLoader.loadImageWithPlaceholder(
                context,
                it.avatar.toString(),
                binding.ivPortraitRight,
                R.drawable.base_default_user_cover
            )
            // Both state layouts are hidden first, and only the branch below shows one of them. A
            // status 2 relation with a null countDown therefore shows neither.
            binding.layoutNormalStatus.setGone()
            binding.layoutCountDown.setGone()
            binding.tvRelationDay.text = context.getString(R.string.user_relation_day, it?.formDay?.toString())
            // The lock overlay is shown only to the owner of a locked relation.
            binding.lockMask.visibility = if (it?.isLock == true && self) VISIBLE else GONE
            binding.lockIcon.visibility = if (it?.isLock == true && self) VISIBLE else GONE
            if (it?.declaration.isNullOrEmpty()) {
                binding.layoutDeclaration.visibility = GONE
            } else {
                binding.tvDeclaration.text = it?.declaration
                binding.layoutDeclaration.visibility = VISIBLE
            }

            GlideImageLoader.loadImage(
                context,
                it.memorial.toString(),
                binding.ivRelationMascot
            )

            val content = context.getString(
                R.string.user_relationship_close_value,
                it?.level?.toString(),
                it?.relation
            )
            // The bold italic span stops before the final relation.length characters. For example,
            // with content of length 12 and relation "CP", characters 0 to 10 are styled and the
            // last 2 are not.
            val spannableString = SpannableString(content)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                0,
                content.length - (it?.relation?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.tvRelationName.text = spannableString
        }


        // countDown is passed through unchanged; startCountDown divides it by 1000 to get its
        // starting tick count.
        if (buddyInfo?.status == 2) {
            buddyInfo?.let {
                it?.countDown?.let {
                    startCountDown(context,
                        buddyInfo.editable == true,
                        it
                    )
                }
            }
        } else {
            // This undoes the dimming and disabled clicks that startCountDown applies, because the
            // same view can be rebound from the countdown state to the normal state.
            alpha = 1f
            binding.ivMore.isClickable = true
            binding.ivPortraitRight.isClickable = true
            binding.layoutNormalStatus.setVisible()
            buddyInfo?.let {
                it?.closeFriendConfig?.let {
                    bindRelationConfig(it)
                }
            }
        }

        MethodTracer.o(26875)
    }

    /**
     * This shows a confirm dialog whose OK button sends closeFriendRelationStatus for the relation
     * through onOperateConfirmed; cancel only closes the panel.
     */
    fun showOperateDialog(
        closeFriendRelationId: Long,
        dialogInfoBean: MineProfileBuddyMainItemView.DialogInfoBean,
        closeFriendRelationStatus: Int
    ) {
        MethodTracer.i(26882)
        // The dialog needs a BaseActivity for DialogHolder, so in any other context nothing is
        // shown and no request is sent.
        if (context is BaseActivity) {
            DialogHolder(
                context as BaseActivity,
                CommonDialog.createMultiTitleDialog(context,
                    dialogInfoBean.title,
                    dialogInfoBean.subTitle,
                    dialogInfoBean.desColor,
                    dialogInfoBean.des,
                    dialogInfoBean.okTitle,
                    dialogInfoBean.cancel,
                    {
                        onOperateConfirmed(
                            closeFriendRelationId,
                            closeFriendRelationStatus
                        )
                    },
                    {
                        onOperateCancelled()
                    },
                    true)
            ).show()
        }
        MethodTracer.o(26882)
    }

    /**
     * The awaiting flag is set on this card so its observer accepts the next response, and the
     * panel is closed whatever the outcome.
     */
    private fun onOperateConfirmed(closeFriendRelationId: Long, closeFriendRelationStatus: Int) {
        MethodTracer.i(26894)
        viewModel?.requestOperateCloseFriendRelation(closeFriendRelationId, closeFriendRelationStatus)
        awaitingOperateResponse = true
        hideOperatePanel()
        MethodTracer.o(26894)
    }

    private fun onOperateCancelled() {
        MethodTracer.i(26895)
        hideOperatePanel()
        MethodTracer.o(26895)
    }

    /**
     * This is public so the owner of the card list can close the panel from outside, for example
     * when another card is touched.
     */
    fun hideOperatePanel() {
        MethodTracer.i(26884)
        binding.operatePanel.setGone()
        operatePanelVisible = false
        MethodTracer.o(26884)
    }

    /**
     * This switches the card to its dimmed, non-clickable countdown layout and starts a fresh
     * per-tick listener. editable chooses the self variant, which keeps config styling, or the
     * other-side variant, which uses fixed dissolved images.
     */
    private fun startCountDown(
        context: Context,
        editable: Boolean,
        countDown: Long
    ) {
        MethodTracer.i(26878)
        // Old listeners are removed first, so rebinding or a new countdown from
        // handleOperateResponse never leaves two tickers updating the same text.
        if (this::selfTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
        }
        if (this::otherSideTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
        }
        // Ticks count from zero so the displayed time starts at the full countDown.
        tickCount = 0
        alpha = 0.5f
        binding.ivMore.isClickable = false
        binding.ivPortraitRight.isClickable = false
        binding.layoutNormalStatus.setGone()
        binding.layoutCountDown.setVisible()
        // Only the self variant keeps the relation's own styling; the other-side variant keeps
        // just the label images.
        if (editable) {
            buddyInfo?.let {
                it?.closeFriendConfig?.let {
                    bindRelationConfig(it)
                }
            }
            // On each tick this recomputes the remaining time and redraws the text. If buddyInfo
            // status has become 1 meanwhile, it rebinds the card and unregisters itself.
            selfTimeListener = SubscribeTimeManage.OnTimeListener {
                MethodTracer.i(26891)
                val status = buddyInfo?.status
                if (status == 1) {
                    buddyInfo?.let {
                        bindBuddyInfo(it, isSelf)
                    }
                    SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
                    MethodTracer.o(26891)
                    return@OnTimeListener
                }
                // For example, with countDown 90500 the base is 90 whole units, so the first tick
                // shows 89. The listener unregisters on the tick where the value reaches 0 or
                // less.
                tickCount++
                val leftTime = (countDown / 1000).toInt() - tickCount
                val content = context.getString(
                    R.string.user_buddy_cp_status_count_down_self,
                    TimerUtil.formatCountDown(leftTime)
                )
                val spannableString = SpannableString(content)
                // The color and bold spans both cover everything except the last three characters
                // of the formatted text.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context,
                        R.color.user_color_cc180630)),
                    0, // 设置颜色的起始位置
                    content.length - 3, // 设置颜色的结束位置
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 加粗部分字符
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), // 使用 BOLD 加粗
                    0, // 设置加粗的起始位置
                    content.length - 3, // 设置加粗的结束位置
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvCountDown.text = spannableString
                binding.tvCountDownTip.text = string(R.string.user_buddy_cp_status_recover)
                if (leftTime <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
                }
                MethodTracer.o(26891)
            }
            SubscribeTimeManage.getInstance().addListener(selfTimeListener)


        } else {
            // Only labels come from the config here, because the background, name plate and
            // relation name color are replaced with the dissolved images and white text.
            buddyInfo?.let {
                it?.closeFriendConfig?.let {
                    bindLabelImages(it)
                }
            }
            binding.ivRelationBg.setVisible()
            binding.ivRelationBg.setImageResource(R.drawable.user_bg_relaton_cp_card_dissolutioned)
            binding.relationEffectView.setInVisible()
            binding.ivRelationLevelBg.setImageResource(R.drawable.user_bg_relation_cp_name_dissolutioned)
            binding.tvRelationName.setTextColor(getColor(R.color.white))

            // This does the same per-tick work as the self listener, with the other-side text and
            // its own span ranges.
            otherSideTimeListener = SubscribeTimeManage.OnTimeListener {
                MethodTracer.i(26892)
                val status = buddyInfo?.status
                if (status == 1) {
                    buddyInfo?.let {
                        bindBuddyInfo(it, isSelf)
                    }
                    SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
                    MethodTracer.o(26892)
                    return@OnTimeListener
                }
                tickCount++
                val leftTime = (countDown / 1000).toInt() - tickCount
                val content = context.getString(
                    R.string.user_buddy_cp_status_count_down_other,
                    TimerUtil.formatCountDown(leftTime)
                )
                val spannableString = SpannableString(content)
                // Here the spans skip the first two characters and the last one. For a
                // 20-character text they cover characters 2 to 19.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), // 使用 BOLD 加粗
                    2, // 设置加粗的起始位置
                    content.length - 1, // 设置加粗的结束位置
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.user_color_cc180630
                        )
                    ),
                    2, // 设置颜色的起始位置
                    content.length - 1, // 设置颜色的结束位置
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvCountDown.text = spannableString
                binding.tvCountDownTip.text = string(R.string.user_buddy_cp_status_recover)
                if (leftTime <= 0) {
                    SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
                }
                MethodTracer.o(26892)
            }
            SubscribeTimeManage.getInstance().addListener(otherSideTimeListener)
        }


        MethodTracer.o(26878)
    }


    /**
     * This returns the card to normal visuals and stops both tickers. handleOperateResponse calls
     * it before rebinding after a successful restore.
     */
    private fun resetToNormal() {
        MethodTracer.i(26879)
        tickCount = 0
        alpha = 1f
        binding.ivMore.isClickable = true
        binding.ivPortraitRight.isClickable = true
        binding.layoutNormalStatus.setVisible()
        binding.layoutCountDown.setGone()
        if (this::selfTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(selfTimeListener)
        }
        if (this::otherSideTimeListener.isInitialized) {
            SubscribeTimeManage.getInstance().removeListener(otherSideTimeListener)
        }
        MethodTracer.o(26879)
    }


    /**
     * This opens the operate panel and sets its labels from the current state. A locked relation
     * offers "show", an unlocked one "hide", and status 1 offers "lift", while any other status
     * offers "reverse".
     */
    private fun showOperatePanel() {
        MethodTracer.i(26883)
        binding.operatePanel.setVisible()
        val isLocked = if (buddyInfo?.isLock == true) {
            binding.tvHideRelation.text = getString(R.string.user_relation_show)
            context.getString(R.string.user_buddy_show_relation_tips)
        } else {
            binding.tvHideRelation.text = getString(R.string.user_relation_hide)
            context.getString(R.string.user_buddy_hide_relation_tips)

        }
        // The tip matching the lock state is kept for the confirm dialog that the hide/show click
        // builds.
        alertMessage = isLocked
        if (buddyInfo?.status == 1) {
            binding.tvLiftRelation.text = getString(R.string.user_relation_lift)

        } else {
            binding.tvLiftRelation.text = getString(R.string.user_relation_reverso)
        }
        operatePanelVisible = true
        MethodTracer.o(26883)
    }

    /**
     * A null userId is passed on as 0L.
     */
    private fun startUserPlus() {
        MethodTracer.i(26874)
        buddyInfo?.run {
            UserService.userModuleService.startUserPlusActivity(userId ?: 0L, "")
        }
        MethodTracer.o(26874)
    }

    /**
     * Each click handler traces the click, does its work and reports the trace.
     */
    private fun bindClickListeners() {
        MethodTracer.i(26873)
        // The operate panel is closed before opening the buddy's profile so it is not left open on
        // return.
        binding.ivPortraitRight.setOnClickListener {
            MethodTracer.i(26886)
            CobraClickReport.startTrace(it)
            hideOperatePanel()
            startUserPlus()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(26886)
        }

        // For other users' cards the click is only reported and changes nothing.
        binding.ivMore.setOnClickListener {
            MethodTracer.i(26887)
            CobraClickReport.startTrace(it)
            if (!isSelf) {
                CobraClickReport.reportSafely(0)
                MethodTracer.o(26887)
                return@setOnClickListener
            }
            // The panel's real visibility decides the toggle, so it closes if it is already open.
            if (binding.operatePanel.visibility == VISIBLE) {
                hideOperatePanel()
            } else {
                showOperatePanel()
            }
            CobraClickReport.reportSafely(0)
            MethodTracer.o(26887)
        }
        binding.tvLiftRelation.setOnClickListener {
            MethodTracer.i(26888)
            CobraClickReport.startTrace(it)
            val dialogInfo = MineProfileBuddyMainItemView.DialogInfoBean(
                context.getString(R.string.user_buddy_lift_relation_title),
                context.getString(R.string.user_buddy_lift_relation_des, buddyInfo?.userName),
                context.getString(R.string.user_buddy_lift_relation_tips),
                context.getString(R.string.user_buddy_lift_relation_ok),
                context.getString(R.string.user_buddy_lift_relation_cancel),
            )
            // A status 1 relation sends operation status 2; any other status sends 1. A null
            // relation id shows no dialog.
            buddyInfo?.closeFriendRelationId?.let {
                showOperateDialog(it,
                    dialogInfo,
                    if (buddyInfo?.status == 1) 2 else 1
                )
            }
            CobraClickReport.reportSafely(0)
            MethodTracer.o(26888)
        }
        binding.tvEditDeclaration.setOnClickListener {
            MethodTracer.i(26889)
            CobraClickReport.startTrace(it)
            buddyInfo?.closeFriendRelationId?.let { showDeclarationDialog(it) }
            CobraClickReport.reportSafely(0)
            MethodTracer.o(26889)
        }
        // The dialog subtitle is alertMessage, so it reflects the lock state read when the panel
        // was opened.
        binding.tvHideRelation.setOnClickListener {
            MethodTracer.i(26890)
            CobraClickReport.startTrace(it)
            val dialogInfo = MineProfileBuddyMainItemView.DialogInfoBean(
                context.getString(R.string.user_alert_title),
                alertMessage,
                "",
                context.getString(R.string.user_confirm),
                context.getString(R.string.user_cancel),
            )
            // The operation status is the reverse of the current lock: a locked relation sends 4
            // and an unlocked one sends 3.
            val operationStatus = if (buddyInfo?.isLock == true) 4 else 3
            buddyInfo?.closeFriendRelationId?.let {
                showOperateDialog(it, dialogInfo, operationStatus)
            }
            CobraClickReport.reportSafely(0)
            MethodTracer.o(26890)
        }
        MethodTracer.o(26873)
    }

    /**
     * This fetches the activity-scoped ViewModel, so all cards in one activity share it and
     * observe the same operation LiveData for the activity's lifetime.
     */
    private fun bindViewModel() {
        MethodTracer.i(26872)
        val lifecycleOwner = context as? FragmentActivity
        if (lifecycleOwner != null) {
            viewModel = ViewModelProviders.of(lifecycleOwner)[MineProfileBuddyMainViewModel::class.java]
            viewModel?.operationRelationData?.observe(lifecycleOwner,
                { it: UserBuddyOperationResponse ->
                    handleOperateResponse(it)
                })
        }
        MethodTracer.o(26872)
    }

    /**
     * This applies an operation result to buddyInfo and the card, but only on the card whose
     * awaiting flag is set. The flag is cleared before any branch, so one response is consumed
     * once.
     */
    private fun handleOperateResponse(response: UserBuddyOperationResponse) {
        MethodTracer.i(26885)
        if (!awaitingOperateResponse) {
            MethodTracer.o(26885)
            return
        }
        awaitingOperateResponse = false
        // operate 3 hides the relation, 4 shows it again; others lift or restore it
        if (response.operate != 4 && response.operate != 3) {
            val suc = response.response.suc
            val countDown = response.response.countDown
            // A positive countDown puts the card back into the editable countdown state, even if
            // suc is false. A failure without a countDown changes nothing.
            if (countDown != null && countDown > 0L) {
                buddyInfo?.let {
                    it.editable = true
                    it.status = 2
                }
                startCountDown(context, true, countDown)
            } else if (suc) {
                resetToNormal()
                buddyInfo?.let {
                    it.status = 1
                    it.editable = false
                    bindBuddyInfo(it, isSelf)
                }
            }
        } else {
            // On success, operation 3 locks the relation and 4 unlocks it, and the rebind updates
            // the owner's lock overlay. A failure leaves the card as it was.
            buddyInfo?.takeIf { response.response.suc }?.let {
                it.isLock = response.operate == 3
                bindBuddyInfo(it, isSelf)
            }
        }
        MethodTracer.o(26885)
    }


}
