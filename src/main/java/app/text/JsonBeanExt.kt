package app.text

import java.lang.reflect.Type

/**
 * Parses this JSON text into an instance of [clazz]; null when it is no valid JSON for it.
 */
fun <T> String.toBean(clazz: Class<T>): T? = JsonUtils2.fromJson(this, clazz)

/**
 * Parses this JSON text into an object of [type]; null when it is no valid JSON for it.
 */
fun String?.fromJson(type: Type): Any? = JsonUtils2.fromJsonType<Any>(this, type)
