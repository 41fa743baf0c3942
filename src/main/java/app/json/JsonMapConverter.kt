/*
 * Converts a ConcurrentHashMap of String to Long to and from JSON with a single Gson instance.
 */
package app.json

import com.google.gson.Gson
import com.zentezo.walrus.monitor.bean.Test
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class JsonMapConverter {
    
    private val gson = Gson()
    
    /**
     * The anonymous TypeToken subclass keeps the generic arguments, so Gson builds a
     * ConcurrentHashMap with Long values.
     */
    private val mapType: Type = object : com.google.gson.reflect.TypeToken<ConcurrentHashMap<String, Long>>() {}.type

    private val testType: Type = object : com.google.gson.reflect.TypeToken<Test>() {}.type

    fun toJson(map: ConcurrentHashMap<String, Long>?): String {
        return gson.toJson(map)
    }
    
    fun fromJson(json: String?): ConcurrentHashMap<String, Long>? {
        // Malformed JSON returns null instead of throwing.
        return try {
            gson.fromJson<ConcurrentHashMap<String, Long>>(json, mapType)
        } catch (e: Exception) {
            null
        }
    }
}
