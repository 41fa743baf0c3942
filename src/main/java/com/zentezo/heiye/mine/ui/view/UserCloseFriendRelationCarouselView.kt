/*
 * Shows close-friend relation entries as a card carousel: animatorSetOut fades the first child and
 * slides it left, and animatorSetIn fades the last child in from the right. When the in-animation
 * ends, rotateCards moves the first child to the end and binds it to the next entry. In a
 * FrameLayout the last child is drawn on top, so the card just re-bound becomes the next incoming
 * card. bindItem stores each entry's index in the card's view id, and the click listeners read it
 * back for openUserPlusAt. relationInfos and the ConstraintLayout children must be in place before
 * the animations run.
 */
package com.zentezo.heiye.mine.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserSimpleCloseFriendRelationInfo
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import app.effect3.ImageLoaderHelper

/**
 *  展示亲密关系的
 */
class UserCloseFriendRelationCarouselView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Must be non-empty when rotateCards runs; with no entries the modulo by size throws, and the
     * catch in rotateCards swallows it.
     */
    var relationInfos: MutableList<UserSimpleCloseFriendRelationInfo> = mutableListOf()

    private val animationDuration: Long = 1000
    private val visibleCount: Int = 1

    /**
     * Converted from dp to pixels: the outgoing card moves 32dp to the left and the incoming card
     * starts 57dp to the right of its resting place.
     */
    private val outOffset: Float = DensityUtils.dpToPx(32F).toFloat()
    private val inOffset: Float = DensityUtils.dpToPx(57F).toFloat()

    /**
     * Index of the entry last bound by rotateCards, wrapping at the list size.
     */
    private var currentIndex: Int = 0

    /**
     * The getter builds a new AnimatorSet on every read, aimed at whichever child is first at that
     * moment, so each read gives an independent set.
     */
    private val animatorSetOut: AnimatorSet
        get() {
            val outAlpha = ObjectAnimator.ofFloat(topOutView, "alpha", 1f, 0f)
            val outTranslate = ObjectAnimator.ofFloat(topOutView, "translationX", 0f, -outOffset)
            return AnimatorSet().apply {
                play(outAlpha).with(outTranslate)
                duration = animationDuration
            }
        }

    private val animatorSetIn: AnimatorSet
        get() {
            val animatorAlpha = ObjectAnimator.ofFloat(topInView, "alpha", 0f, 1f)
            val animatorTranslate = ObjectAnimator.ofFloat(topInView, "translationX", inOffset, 0f)
            return AnimatorSet().apply {
                play(animatorAlpha).with(animatorTranslate)
                duration = animationDuration
                // Both cards stay visible during the animation. At the end the outgoing card is
                // hidden before the rotation, so it does not show while it is re-bound.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        topInView.visibility = View.VISIBLE
                        topOutView.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        topInView.visibility = View.VISIBLE
                        topOutView.visibility = View.GONE
                        rotateCards()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
        }

    /**
     * Returns the last child, which is drawn on top. With no children it returns a new unattached
     * View, so callers never get null.
     */
    internal val topInView: View
        get() = if (childCount > 0) {
            getChildAt(childCount - 1)
        } else {
            View(context)
        }

    internal val topOutView: View
        get() = if (childCount > 0) {
            getChildAt(0)
        } else View(context)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topOutView.clearAnimation()
        topInView.clearAnimation()
    }

    /**
     * position indexes relationInfos; when userId is null, nothing is started.
     */
    fun openUserPlusAt(position: Int) {
        relationInfos[position].userId?.toLong()?.let {
            UserService.userModuleService.startUserPlusActivity(it, "")
        }
    }

    fun bindItem(layout: ConstraintLayout, position: Int) {
        val item = relationInfos[position]
        // The entry index is kept as the view id so that click handlers can map the shown card
        // back to its entry.
        layout.id = position
        ImageLoaderHelper.newBuilder().load(
            item.avatar
        ).circle().centerCrop().into(
            layout.findViewById(
                R.id.ivAvatar
            )
        )
        layout.findViewById<TextView>(R.id.tvRelationName)!!.text = item.relation
        // Gender 0 gets the male star icon and its matching drawables; any other value gets the
        // female set.
        if (item.gender == 0) {
            layout.findViewById<ImageView>(R.id.ivBgColor)
                .setImageResource(R.drawable.user_shape_oval_gradient_linear_6271ff_9a92ff)
            layout.findViewById<ImageView>(R.id.ivRelationStar)
                .setImageResource(R.drawable.user_icon_male_relation_star)
            layout.findViewById<TextView>(R.id.tvRelationName)
                .setBackgroundResource(R.drawable.user_shape_rect_radius_54dp_solid_6271ff_9a92ff_stroke_1dp_bab4ff_c8cdff)
        } else {
            layout.findViewById<ImageView>(R.id.ivBgColor)
                .setImageResource(R.drawable.user_shape_oval_gradient_linear_fc62ff_ffa6e1)
            layout.findViewById<ImageView>(R.id.ivRelationStar)
                .setImageResource(R.drawable.user_icon_female_relation_star)
            layout.findViewById<TextView>(R.id.tvRelationName)
                .setBackgroundResource(R.drawable.user_shape_rect_radius_54dp_solid_fc62ff_ffa6e1_stroke_1dp_ffb4f7_ffc8f6)
        }

    }

    /**
     * 轮转卡片，保证正在展示的卡片层级最高
     */
    private fun rotateCards() {
        // Catches failures such as a first child that is not a ConstraintLayout or an empty
        // relationInfos; in that case the rotation is skipped and the stack trace is printed.
        try {
            val topView = getChildAt(0)
            if (topView != null) {
                // Remove and re-add moves the first child to the end. For example, children [A, B]
                // become [B, A], so A is the next incoming card and B is the next outgoing card.
                removeView(topView)
                topView.visibility = View.GONE
                // For example, with 3 entries and currentIndex 2, the next index is (2 + 1) % 3 =
                // 0.
                currentIndex = (currentIndex + 1) % relationInfos.size
                bindItem(topView as ConstraintLayout, currentIndex)
                addView(topView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
