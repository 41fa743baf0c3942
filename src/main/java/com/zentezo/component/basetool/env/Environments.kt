/*
 * Keeps the chosen server environment name, cached in memory after the first read from private
 * SharedPreferences, and a debug flag that lives only in memory. changeEnv saves a new name and
 * runs the registered callbacks when it differs from the old one. Component env files are loaded
 * from assets/env, either on the caller's thread or on one shared worker thread that passes the
 * parsed Component, or null, to a callback.
 */
package com.zentezo.component.basetool.env

import android.content.Context
import java.util.concurrent.Executors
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
        // After the first read the in-memory value wins, so later edits made to the preferences by
        // other code are not seen.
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
        // Reading the old name first loads it from storage if needed, so the comparison below is
        // against the saved value.
        val old = getEnv(context)
        currentEnv = env
        // apply writes to disk asynchronously, but currentEnv is already set, so getEnv returns
        // the new name at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ENV, env).apply()
        if (old != env) {
            // Callbacks run on the thread that called changeEnv.
            envChangeCallbacks.forEach { it.invoke() }
        }
    }

    @JvmStatic
    fun addEnvChangeCallback(callback: () -> Unit) {
        envChangeCallbacks.add(callback)
    }

    /**
     * A single thread serves all reads, so they run one at a time in the order they were asked
     * for.
     */
    private val readExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * 读取组件的env文件（assets/env/下，名为空时读 app.env，不带后缀时加 .env），读不到或解析失败时为空
     */
    @JvmStatic
    fun readComponentConfigSync(context: Context, name: String): Component? {
        // For example, "" reads app.env, "live" reads live.env, and "live.json" is read as given.
        val fileName = when {
            name.isEmpty() -> "app.env"
            name.contains('.') -> name
            else -> "$name.env"
        }
        return try {
            val text = context.assets.open("env/$fileName").bufferedReader().use { it.readText() }
            Component.parseComponentConfig(text)
        } catch (e: Exception) {
            // A missing asset, a read error and a parse failure all give null.
            null
        }
    }

    /**
     * 在工作线程读取组件的env文件，读完后回调（可能为空）
     */
    @JvmStatic
    fun readComponentConfig(context: Context, name: String, callback: (Component?) -> Unit) {
        // The worker is given the application context, so it holds no reference to the caller's
        // activity.
        val appContext = context.applicationContext ?: context
        readExecutor.execute { callback(readComponentConfigSync(appContext, name)) }
    }
}
