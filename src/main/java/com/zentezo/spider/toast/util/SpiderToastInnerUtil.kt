package com.zentezo.spider.toast.util

import android.view.WindowManager
import android.widget.Toast
import com.zentezo.spider.core.SpiderCoreComponent

/**
 * Resource look-ups and the window animation for the spider toasts.
 */
object SpiderToastInnerUtil {

    @JvmStatic
    fun getString(resId: Int): String = SpiderCoreComponent.get().getApplication().getString(resId)

    @JvmStatic
    fun getText(resId: Int): CharSequence = SpiderCoreComponent.get().getApplication().getText(resId)

    /**
     * Sets the window animation of the toast's window (Toast.mTN.mParams) to the given style; a
     * toast without those private fields keeps its own animation.
     */
    @JvmStatic
    fun applyAnimStyle(toast: Toast, styleRes: Int) {
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tn = tnField.get(toast) ?: return
            val paramsField = tn.javaClass.getDeclaredField("mParams")
            paramsField.isAccessible = true
            val params = paramsField.get(tn) as? WindowManager.LayoutParams ?: return
            params.windowAnimations = styleRes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
