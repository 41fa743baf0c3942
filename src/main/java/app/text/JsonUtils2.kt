/*
 * Converts between JSON text and objects with one shared Gson plus org.json for JSONObject
 * results. Every method catches any exception, so a parse failure returns null and a failed
 * serialization returns an empty string.
 */
package app.text

import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.Type

object JsonUtils2 {

    val gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(content: String?, clazz: Class<T>): T? = try {
        gson.fromJson(content, clazz)
    } catch (e: Exception) {
        null
    }


    @JvmStatic
    fun <T> fromJsonType(content: String?, typeOfT: Type): T? = try {
        gson.fromJson<T>(content, typeOfT)
    } catch (e: Exception) {
        null
    }


    @JvmStatic
    fun <T> fromJsonList(content: String?, type: Type): List<T>? = try {
        // Only the outer value is cast to List; the element types come from the given Type, not
        // from T.
        gson.fromJson<Any>(content, type) as List<T>
    } catch (e: Exception) {
        null
    }

    /** Same as [fromJson]. */
    @JvmStatic
    fun <T> parse(content: String?, clazz: Class<T>): T? = fromJson(content, clazz)

    /** The content as a JSON object, or null when it is not one. */
    @JvmStatic
    fun parseJson(content: String?): JSONObject? = try {
        // Null content becomes an empty string, which JSONObject rejects, so null input also
        // returns null.
        JSONObject(content ?: "")
    } catch (e: Exception) {
        null
    }

    /** Same as [parseJson]. */
    @JvmStatic
    fun parseObject(content: String?): JSONObject? = parseJson(content)

    @JvmStatic
    fun toJson(any: Any?): String = try {
        gson.toJson(any)
    } catch (e: Exception) {
        ""
    }

}
