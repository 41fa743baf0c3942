/*
 * Each isNotEmpty just negates its matching isEmpty overload, so null and zero-length text, arrays
 * or collections all test empty.
 */
package com.zentezo.hy.basic.utils

/**
 * Null-safe emptiness checks: null counts as empty.
 */
object TextEmptyUtils {

    /**
     * JvmStatic lets Java callers write TextEmptyUtils.isEmpty without going through INSTANCE.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isNotEmpty(array: Array<*>?): Boolean = !isEmpty(array)

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)
}
