package com.zentezo.component.basetool.env

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 运行环境：当前服务端环境名（持久化）与统一的调试日志开关
 */
object Environments {

    private const val PREFS_NAME = "basetool_environments"
    private const val KEY_ENV = "env"

    @Volatile
    private var flashDebugMode = false

    @Volatile
    private var currentEnv: String? = null

    private val envChangeCallbacks = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun isFlashDebugMode(): Boolean = flashDebugMode

    @JvmStatic
    fun setFlashDebugMode(debug: Boolean) {
        flashDebugMode = debug
    }

    /**
     * 当前环境名，没有设置过时为空字符串
     */
    @JvmStatic
    fun getEnv(context: Context): String {
        currentEnv?.let { return it }
        val saved = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_ENV, null) ?: ""
        currentEnv = saved
        return saved
    }

    /**
     * 切换环境并保存，环境名变化时通知回调
     */
    @JvmStatic
    fun changeEnv(context: Context, env: String) {
        val old = getEnv(context)
        currentEnv = env
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ENV, env).apply()
        if (old != env) {
            envChangeCallbacks.forEach { it.invoke() }
        }
    }

    @JvmStatic
    fun addEnvChangeCallback(callback: () -> Unit) {
        envChangeCallbacks.add(callback)
    }
}
