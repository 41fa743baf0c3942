/*
 * Shows a permission notice as a top toast that slides down into place and stays until dismissed.
 * show4 wraps a PermissionTopToastView in a ToastTop and stores the toast so dismiss2 can cancel
 * it. The view inflates its layout in getTopView, and show and dismiss do nothing until that has
 * run, because both need contentView. Dismissal slides the view up, hides it, then runs and clears
 * the registered dismiss listeners.
 */
package com.zentezo.hy.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.notification.toppush.ToastTop
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder

class PermissionTopToastHelper {
    private var toast: ToastTop? = null

    /**
     * MODE_FOREVER keeps the toast up until dismiss2. A second call replaces the stored toast
     * without dismissing the earlier one.
     */
    fun show4(activity: Activity, title: String, content: String) {
        val top = ToastTop.create(activity)
        top.setView(
            PermissionTopToastView(activity, title, content)
        ).setDuration(ToastTop.MODE_FOREVER).show()
        toast = top
    }


    class PermissionTopToastView(
        private val activity: Activity,
        private val title: String,
        private val content: String
    ) : ITopPushView {
        private var contentView: View? = null
        /**
         * Listeners registered through addDismissListener; equal duplicates are ignored, and the
         * list is emptied after each slide-out.
         */
        private val dismissListener by lazy {
            arrayListOf<((View) -> Unit)>()
        }

        override fun addDismissListener(listener: (View) -> Unit) {
            if (dismissListener.contains(listener).not()) {
                dismissListener.add(listener)
            }
        }

        /**
         * Returns 0 because the view runs its own 300 ms slide-out.
         */
        override fun exitAnimDuration(): Long {
            return 0
        }

        /**
         * No window animation: the view animates itself in show and dismiss.
         */
        override fun windowAnimStyle(): Int = 0

        override fun getTopView(): View {
            // Each call inflates a fresh view with no parent and replaces contentView, so later
            // show and dismiss calls act on the latest view.
            contentView =
                LayoutInflater.from(activity).inflate(R.layout.common_permission_top_toast, null)
            contentView?.let { inflate ->
                val llContainer =
                    inflate.findViewById<LinearLayout>(R.id.llyt_permission_toast_card)
                val tvTitle = inflate.findViewById<TextView>(R.id.tv_permission_toast_title)
                val tvContent = inflate.findViewById<TextView>(R.id.tv_permission_toast_content)

                tvTitle.text = title
                tvContent.text = content

                // Gives the card a rounded solid background at runtime, with a 12 corner radius.
                ShapeBuilder
                    .create(0)
                    .solidColor("#e7eaf0")
                    .cornerRadius(12f)
                    .into(llContainer)
            }

            return contentView!!
        }

        override fun getWidget(): Int {
            return 0
        }

        override fun dismiss() {
            contentView?.let {
                animateOut(it)
            }
        }

        override fun show() {
            contentView?.let {
                animateIn(it)
            }
        }


        private fun animateIn(contentView: View) {
            // Posting defers the slide until after layout, when view.height is measured; before
            // layout the height is 0 and the start offset would be zero.
            contentView.post {
                slideIn(contentView)
            }
        }

        private fun animateOut(contentView: View) {
            contentView.post {
                // Passes this view wrapper so the end of the slide-out can reach its listeners.
                slideOut(contentView, this)
            }
        }

        /**
         * 向上滑出动画
         */
        private fun slideOut(view: View, listener: PermissionTopToastView) {
            // The animation starts from the current offset, so a dismiss during slide-in continues
            // from where the view is. It ends at minus the view height, so a 120 px view finishes
            // at -120.
            val animOut = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.translationY,
                -view.height.toFloat()
            )
            animOut.duration = 300

            animOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The view is hidden only after the animation ends, and listeners then receive
                    // that same view.
                    view.setGone()
                    listener.runDismissListeners(view)
                }
            })

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(animOut)
            animatorSet.start()
        }

        /**
         * 向下滑入动画
         */
        private fun slideIn(view: View) {

            // 设置View的初始位置
            view.translationY = -view.height.toFloat()
            // The view is made visible only after the offset is set, so it first appears above its
            // slot and not in place.
            view.setVisible()
            // 使用ObjectAnimator来移动View
            val animIn = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -view.height.toFloat(),
                0f
            )
            animIn.duration = 300

            animIn.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                }
            })

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(animIn)
            animatorSet.start()
        }

        private fun runDismissListeners(view: View) {
            // Iterating over a cloned snapshot means a listener that registers another listener
            // while running does not disturb the loop.
            @Suppress("UNCHECKED_CAST")
            val copyOf = dismissListener.clone() as? ArrayList<((View) -> Unit)?>
            copyOf?.forEach { listener ->
                listener?.invoke(view)
            }
            // Clearing the list means each registration runs at most once.
            dismissListener.clear()
        }
    }

    fun dismiss2() {
        // Does nothing if show4 has not been called.
        toast?.cancel()
    }
}
