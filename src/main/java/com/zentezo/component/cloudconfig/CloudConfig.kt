package com.zentezo.component.cloudconfig

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Per-module configuration (one JSON text per module name), kept in SharedPreferences so that the
 * last known values survive a restart. This build has no config server: the modules read what is
 * stored, and listeners hear the stored value when they register.
 */
object CloudConfig {

    private const val PREFS = "cloud_config"

    @Volatile
    private var prefs: SharedPreferences? = null

    @Volatile
    var appId: String? = null
        private set

    @Volatile
    var deviceId: String? = null
        private set

    @Volatile
    var channel: String? = null
        private set

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(String?) -> Unit>>()

    @JvmStatic
    fun init(context: Context, appId: String?, deviceId: String?, channel: String?) {
        this.appId = appId
        this.deviceId = deviceId
        this.channel = channel
        prefs = (context.applicationContext ?: context).getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        listeners.forEach { (module, moduleListeners) ->
            val json = getConfigJson(module)
            moduleListeners.forEach { it(json) }
        }
    }

    /** The stored JSON of a module, or null before init or when nothing is stored. */
    @JvmStatic
    fun getConfigJson(module: String): String? = prefs?.getString(module, null)

    /**
     * Listens to a module's config; the listener hears the stored value at once when init has
     * run, else when it runs.
     */
    @JvmStatic
    fun register(module: String, listener: (String?) -> Unit) {
        listeners.getOrPut(module) { CopyOnWriteArrayList() }.add(listener)
        if (prefs != null) {
            listener(getConfigJson(module))
        }
    }

    /** One string value of a module's config, or defaultValue. */
    @JvmStatic
    fun get(module: String, key: String, defaultValue: String): String {
        val json = getConfigJson(module) ?: return defaultValue
        return try {
            JSONObject(json).optString(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }
}
