/*
 * Shows the follow and chat buttons for a viewed user's profile, along with a gradient strip and a
 * guide bubble the user can dismiss. bindUser stores the user id that the click handlers, guide
 * text and follow lookup all read; until it runs that id stays -1. For the signed-in user it hides
 * the whole view; otherwise RxDB.load hands the follow state to AttentionStateListener.
 * AttentionStateListener rewrites the labels and sets the follow button to half or full width.
 * Taps pass a flag to the callback from setOnAttentionOperateListener: true to unfollow after a
 * confirm dialog, false to follow.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewAttentionButtonBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ext.string
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import shape.ShapeUtils
import od.DensityUtils2
import follow.FollowUtil
import navigation.SocialNavigator
import app.storage2.UserPlusStorage

/**
 * 首页看他页面关注按钮
 *
 */
class MineProfileMainAttentionButtonView(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val binding = MineProfileMainViewAttentionButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 背景渐变色
    private val gradientDrawableLazy = lazy {
        ShapeUtils
            .getShape(0)
            .setGradientColors(
                R.color.white,
                R.color.white_20,
                R.color.transparent
            )
            .gradientOrientation("BOTTOM_TOP")
            .build()
    }

    // 关注按钮宽度
    private val buttonWidthLazy = lazy {
        (DensityUtils2.getScreenWidth(context) - getDp(44)) / 2
    }
    /**
     * This is the full button width: screen width minus getDp(44), halved, computed once. For
     * example, if the screen is 1080 and getDp(44) is 132, the width is (1080 - 132) / 2 = 474,
     * and a followed button shrinks to 237.
     */
    private val buttonWidth: Int
        get() = buttonWidthLazy.value

    private val mGradientBackgroundDrawable: Drawable
        get() = gradientDrawableLazy.value

    /**
     * Holds -1 until bindUser sets it; every click report and lookup uses the current value.
     */
    private var userId: Long = -1
    /**
     * Written only by applyFollowState; it decides whether a follow tap needs a confirm dialog.
     */
    private var isFollowed: Boolean = false
    /**
     * Gets true for unfollow and false for follow; while it is null, taps only send their reports.
     */
    private var onAttentionOperateListener: ((Boolean) -> Unit)? = null

    init {
        // Reading the drawable here creates the lazy gradient as soon as the view is built.
        binding.viewGradient.background = mGradientBackgroundDrawable
        initListeners()
    }

    private fun initListeners() {
        // 关注
        binding.llAttention.limitClick {
            // Unfollow goes to the callback only from the dialog's confirm. If the context is not
            // a FragmentActivity, the tap does nothing.
            if (isFollowed) {
                (context as? FragmentActivity)?.showDoubleButtonDialog(
                    getString(R.string.mine_profile_main_cancel_attention),
                    getString(R.string.mine_profile_main_cancel_attention_desc),
                    onConfirmClick = {
                        onAttentionOperateListener?.invoke(true)
                        MineProfileMainLanvoTixService.get()
                            .reportMineProfileMainSureCancelFollowAppClickEvent(userId)
                    }
                )
            } else {
                // Following needs no confirmation, so the callback fires at once with false.
                onAttentionOperateListener?.invoke(false)
                MineProfileMainLanvoTixService.get()
                    .reportMineProfileMainFollowAppClick(userId)
            }
        }
        // 去聊天
        binding.llGoChat.limitClick {
            // Opens the social detail screen for the bound userId.
            SocialNavigator.openSocialDetailWithType(context, userId, 0)
            MineProfileMainLanvoTixService.get()
                .reportMainProfileMainChatAppClick(userId)
        }
        // 关闭引导
        binding.llGuideBubble.limitClick {
            // The bubble and its bottom image are hidden together, matching updateGuideText, which
            // shows both.
            binding.llGuideBubble.setGone()
            binding.bubbleBottomImage.setGone()
        }
    }

    /**
     * 绑定当前关注按钮数据（获取是否关注状态）
     * @param userId 被关注的用户 ID
     * @param needAnim 设置时是否需要动画
     */
    fun bindUser(userId: Long, needAnim: Boolean = false) {
        this.userId = userId
        // 已经是自身用户 不需要展示关注按钮
        if (SessionManager.getSessionHelper().getSessionUid() == userId) {
            // Hiding the whole view and returning early means the follow state is never loaded for
            // one's own profile.
            setGone()
            return
        }
        // 加载关注状态
        RxDB.load(AttentionStateListener(userId, this, needAnim))
    }

    /**
     * Keeps a reference to the view, plus the id and animation flag, until RxDB delivers a result.
     */
    private class AttentionStateListener(
        val userId: Long,
        val view: MineProfileMainAttentionButtonView,
        val needAnim: Boolean
    ) : RxDB.RxGetDBDataListener<Boolean> {
        override fun getData(): Boolean {
            // Reads the follow state for the id captured when bindUser ran.
            return FollowUtil.isFollowed(userId)
        }

        override fun onSucceed(data: Boolean) {
            applyFollowState(data)
        }

        override fun onFail() {
        }

        /**
         * 设置当前关注按钮状态
         */
        fun applyFollowState(followed: Boolean) {
            // The state comes from a fresh FollowUtil.isFollowed call; the followed argument is
            // not read.
            view.isFollowed = FollowUtil.isFollowed(userId)
            view.binding.tvAttention.text =
                if (view.isFollowed) getString(R.string.mine_profile_main_has_attention) else getString(
                    R.string.mine_profile_main_go_attention
                )
            view.binding.attentionIcon.text = if (view.isFollowed) getString(
                R.string.mine_profile_main_attention
            ) else getString(R.string.mine_profile_main_chat_unfollow)

            // Animates llAttention over 200 ms: from full to half width when followed, or from
            // half to full when not. With a buttonWidth of 474 that is 474 to 237, or 237 to 474.
            if (needAnim) {
                val valueAnimator = ValueAnimator.ofInt(
                    if (view.isFollowed) view.buttonWidth else view.buttonWidth / 2,
                    if (view.isFollowed) view.buttonWidth / 2 else view.buttonWidth
                ).setDuration(200)
                valueAnimator.addUpdateListener { animation ->
                    updateButtonWidth(view, animation)
                }
                valueAnimator.start()
            } else {
                // Without animation, only the followed case sets a width; otherwise the button
                // keeps its current width.
                if (view.isFollowed) {
                    val layoutParam = view.binding.llAttention.layoutParams
                    layoutParam.width = view.buttonWidth / 2
                    view.binding.llAttention.layoutParams = layoutParam
                }
            }
        }

        /**
         * Each animation frame reassigns layoutParams so the new width is laid out.
         */
        private fun updateButtonWidth(
            view: MineProfileMainAttentionButtonView,
            animation: ValueAnimator
        ) {
            val layoutParam = view.binding.llAttention.layoutParams
            layoutParam.width = animation.animatedValue as Int
            view.binding.llAttention.layoutParams = layoutParam
        }
    }

    /**
     * Shows the bubble, then fills the guide text with a gender word from the cached user data.
     * Gender 0 picks the man string and any other value picks the women string. If there is no
     * cache entry for userId, the man string is used.
     */
    fun updateGuideText() {
        binding.llGuideBubble.setVisible()
        binding.bubbleBottomImage.setVisible()

        UserPlusStorage.getInstance().getUserPlus(userId)?.let { userPlus ->
            var genderText = ""
            if (userPlus.user.gender == 0) {
                genderText = getString(R.string.mine_profile_main_man)
            } else {
                genderText = getString(R.string.mine_profile_main_women)
            }
            binding.tvGuide.text = R.string.mine_profile_main_guide_text.string(genderText)
        } ?: kotlin.run {
            binding.tvGuide.text =
                R.string.mine_profile_main_guide_text.string(getString(R.string.mine_profile_main_man));

        }
    }

    /**
     * Passing null clears the callback.
     */
    fun setOnAttentionOperateListener(listener: ((Boolean) -> Unit)?) {
        onAttentionOperateListener = listener
    }
}
