package com.zentezo.walrus.common.utils

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * Activity 相关工具类
 */
object ActivityUtils {

    /**
     * 检查 View 所在的 Activity 是否已销毁或正在结束
     *
     * @param view 目标 View
     * @return true 表示 Activity 已销毁或正在结束，false 表示 Activity 存活或无法获取
     */
    fun isViewActivityAlive(view: View): Boolean {
        val activity = getActivity(view.context)
        return if (activity != null) {
            // Returns true when the Activity is destroyed or finishing. Returns false when it is
            // alive or cannot be resolved.
            activity.isDestroyed || activity.isFinishing
        } else {
            false
        }
    }

    /**
     * 从 Context 中获取 Activity
     * 传入 Application/Service 时返回 null，否则遍历 ContextWrapper 链直到找到 Activity
     *
     * @param context 上下文
     * @return Activity 实例，如果无法获取则返回 null
     */
    private fun getActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        // Application and Service are ContextWrappers whose chain never reaches an Activity, so
        // the walk is skipped.
        if (context is Application || context is Service) return null
        var current: Context? = context
        while (current != null) {
            // Unwraps one layer per step. A non-wrapper anywhere in the chain ends the search with
            // null.
            if (current !is ContextWrapper) return null
            current = current.baseContext
            if (current is Activity) return current
        }
        return null
    }
}
