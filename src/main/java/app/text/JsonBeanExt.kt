package app.text

/**
 * Parses this JSON text into an instance of [clazz]; null when it is no valid JSON for it.
 */
fun <T> String.toBean(clazz: Class<T>): T? = JsonUtils2.fromJson(this, clazz)
