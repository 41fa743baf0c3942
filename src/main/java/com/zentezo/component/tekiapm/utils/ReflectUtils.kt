package com.zentezo.component.tekiapm.utils

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reads hidden fields and finds hidden methods of framework objects (Choreographer's queues),
 * searching the object's class and its superclasses.
 */
object ReflectUtils {

    /**
     * The value of the field name of instance, or defaultValue when the field is missing or
     * can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> reflectObject(instance: Any?, name: String, defaultValue: T): T? {
        if (instance == null) return defaultValue
        return try {
            val field = findField(instance.javaClass, name) ?: return defaultValue
            field.get(instance) as T
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * The method name(argTypes) of instance, made accessible, or null when it is missing.
     */
    @JvmStatic
    fun reflectMethod(instance: Any?, name: String, vararg argTypes: Class<*>): Method? {
        var clazz: Class<*>? = instance?.javaClass ?: return null
        while (clazz != null) {
            try {
                return clazz.getDeclaredMethod(name, *argTypes).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                clazz = clazz.superclass
            }
        }
        return null
    }

    private fun findField(start: Class<*>, name: String): Field? {
        var clazz: Class<*>? = start
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        return null
    }
}
