package app.text

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * No method throws. Parse failures return null, and toJson returns an empty string.
 */
object JsonUtils2 {

    val gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(content: String?, clazz: Class<T>): T? = try {
        gson.fromJson(content, clazz)
    } catch (e: Exception) {
        null
    }


    @JvmStatic
    fun fromJsonType(content: String?, typeOfT: Type): Any? = try {
        gson.fromJson(content, typeOfT)
    } catch (e: Exception) {
        null
    }


    @JvmStatic
    fun fromJsonList(content: String?, type: Type): List<*>? = try {
        // A result that is not a List also yields null, because the failed cast is caught.
        gson.fromJson(content, type) as List<*>
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun toJson(any: Any?): String = try {
        gson.toJson(any)
    } catch (e: Exception) {
        ""
    }

}
