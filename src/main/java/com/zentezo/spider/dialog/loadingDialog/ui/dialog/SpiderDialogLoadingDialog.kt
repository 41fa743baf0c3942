/*
 * The chosen icon and text are kept in fields and pushed into the views whenever those exist.
 * Setters called before the dialog is shown only store their values, and onCreate applies them
 * once the layout is inflated. The spin runs from onStart to onStop, so it restarts on each show
 * and halts on each hide.
 */
package com.zentezo.spider.dialog.loadingDialog.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.spider.dialog.R

/**
 * A small modal dialog with a spinning loading icon and an optional text under it.
 */
class SpiderDialogLoadingDialog(context: Context) : Dialog(context) {

    /**
     * Shown until setLoadingIcon replaces it.
     */
    private var iconRes: Int = R.drawable.spider_dialog_icon_loading
    private var text: CharSequence? = null
    /**
     * Null until onCreate, so applyIcon and applyText are no-ops before the first show.
     */
    private var iconView: ImageView? = null
    private var textView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spider_dialog_base_loading)
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        iconView = findViewById(R.id.iconLoading)
        textView = findViewById(R.id.tvMsg)
        applyIcon()
        applyText()
    }

    override fun onStart() {
        super.onStart()
        // Pivots at half width and half height relative to the icon, so it turns about its centre:
        // one full turn per 1000 ms at constant speed, repeated until cleared.
        iconView?.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    override fun onStop() {
        // Cleared before super.onStop so the endless animation does not outlive the hidden dialog;
        // onStart starts a new one on the next show.
        iconView?.clearAnimation()
        super.onStop()
    }

    fun setLoadingIcon(res: Int) {
        iconRes = res
        applyIcon()
    }

    /** The text under the icon; null or empty hides it. */
    fun setLoadingText(loadingText: CharSequence?) {
        text = loadingText
        applyText()
    }

    private fun applyIcon() {
        iconView?.setImageResource(iconRes)
    }

    private fun applyText() {
        textView?.let {
            it.text = text
            // Both null and "" hide the text view, so the icon stands alone.
            it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
