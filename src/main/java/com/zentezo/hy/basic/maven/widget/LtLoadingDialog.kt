/*
 * Shows a full-screen, transparent loading dialog with a spinning icon and an optional message.
 * When it is built with a FragmentActivity, it registers itself as a lifecycle observer in
 * onCreate and show and unregisters in dismiss, so the activity's ON_DESTROY closes it. The
 * binding is inflated in onCreate, which super.show triggers on first display, so show must run
 * before the binding is used.
 */
package com.zentezo.hy.basic.maven.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.common.databinding.BaseDialogLoadingBinding

/**
 * 全屏加载对话框，宿主为 FragmentActivity 时随其销毁而关闭
 *
 */
class  LtLoadingDialog : Dialog, LifecycleObserver {

    /**
     * Keeps the constructor argument because Dialog.getContext() returns a themed wrapper, so the
     * FragmentActivity checks must use this field.
     */
    private val context: Context

    lateinit var mBinding: BaseDialogLoadingBinding

    @JvmField
    var message: CharSequence? = null

    var animation: Animation? = null

    constructor(ctx: Context) : super(ctx, R.style.CommonLoadingDialog) {
        context = ctx
    }

    /**
     * lifecycleOwner 销毁的时候同时取消 dialog
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // This also removes the observer, through the overridden dismiss.
        dismiss()
    }

    /**
     * Clears the loading animation only when onCreate has run, because mBinding is set there.
     */
    override fun dismiss() {
        super.dismiss()
        // Unregisters so a dismissed dialog no longer observes the activity's lifecycle.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
        }
        if (::mBinding.isInitialized) {
            mBinding.iconFontLoading?.clearAnimation()
        }
        // Clearing the cache makes the next show reload the animation.
        animation = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BaseDialogLoadingBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(mBinding.root)
        //只有 FragmentActivity 的时候才会让对话框和生命周期绑定
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        message?.let {
            // A null or blank message keeps the layout's own text.
            if (it.isNotBlank()) {
                mBinding.tvMsg.text = message
            }
        }
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets content lay out under the status and navigation bars, which were made
            // transparent above.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            val windowAttributesParams = window.attributes
            windowAttributesParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowAttributesParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Lets the window extend into the display cutout on API 28 and above.
                windowAttributesParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.setGravity(Gravity.CENTER)
            window.attributes = windowAttributesParams
        }
    }

    override fun show() {
        super.show()
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
        //加载动画只在首次显示时创建
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(context, R.anim.base_lt_anim_dialog_loading_icon)
        }
        // super.show() has already run onCreate on first display, so mBinding is set here.
        mBinding.iconFontLoading.startAnimation(animation)
    }
}
