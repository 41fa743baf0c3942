package com.zentezo.component.basetool.env

import org.json.JSONArray
import org.json.JSONObject

/**
 * One component's environment file: server settings per environment name ("env") and free extra
 * values ("extra"). For example
 * {"env": {"product": {"serverHost": "https://a"}, "pre": {...}}, "extra": {"debugHost": "..."}}.
 * A component may carry its "name" and the components it is made of ("subComponent", an array of
 * objects of the same shape).
 */
class Component private constructor(
    private val envConfigs: Map<String, Map<String, Any?>>,
    private val extras: Map<String, Any?>,
    val name: String = "",
    val subComponent: List<Component?>? = null
) {

    /** The server settings of one environment, or null when the file has none for it. */
    fun getServerConfigOnEnv(env: String?): Map<String, Any?>? = env?.let { envConfigs[it] }

    /** The "serverHost" setting of one environment. */
    fun getServerHostOnEnv(env: String?): String? = getServerConfigOnEnv(env)?.get("serverHost") as? String

    fun getExtra(key: String): Any? = extras[key]

    companion object {
        /** Null when the text is not a JSON object. JSON arrays become ArrayLists. */
        @JvmStatic
        fun parseComponentConfig(json: String?): Component? {
            if (json.isNullOrBlank()) return null
            return try {
                parse(JSONObject(json))
            } catch (e: Exception) {
                null
            }
        }

        private fun parse(root: JSONObject): Component {
                val envs = LinkedHashMap<String, Map<String, Any?>>()
                root.optJSONObject("env")?.let { envObject ->
                    envObject.keys().forEach { name ->
                        envObject.optJSONObject(name)?.let { envs[name] = toMap(it) }
                    }
                }
                val subComponents = root.optJSONArray("subComponent")?.let { array ->
                    (0 until array.length()).map { i -> array.optJSONObject(i)?.let { parse(it) } }
                }
                return Component(envs, root.optJSONObject("extra")?.let { toMap(it) } ?: emptyMap(),
                    root.optString("name"), subComponents)
        }

        private fun toMap(json: JSONObject): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            json.keys().forEach { key -> map[key] = toValue(json.opt(key)) }
            return map
        }

        private fun toValue(value: Any?): Any? = when (value) {
            null, JSONObject.NULL -> null
            is JSONObject -> toMap(value)
            is JSONArray -> ArrayList<Any?>().also { list ->
                for (i in 0 until value.length()) list.add(toValue(value.opt(i)))
            }
            else -> value
        }
    }
}
