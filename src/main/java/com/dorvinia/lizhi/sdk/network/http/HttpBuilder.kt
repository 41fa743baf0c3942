/*
 * Records at construction the type argument a direct subclass passes to HttpBuilder, readable
 * through entityClass or getGenericTypeClass.
 */
package com.dorvinia.lizhi.sdk.network.http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class HttpBuilder<T> {
    var entityClass: Type

    init {
        // Resolve the concrete type argument declared by the subclass
        val type = this.javaClass.genericSuperclass as ParameterizedType
        // For object : HttpBuilder<User>() this yields User; a direct superclass without type
        // arguments makes the cast throw ClassCastException.
        entityClass = type.actualTypeArguments[0]
    }

    fun getGenericTypeClass(): Type {
        val type: Type
        try {
            val genericSuperclass = this.javaClass.genericSuperclass
            // Repeats the init lookup on each call.
            type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalStateException("Class is not parametrized with generic type!!! Please use extends <> ")
        }
        return type
    }
}
