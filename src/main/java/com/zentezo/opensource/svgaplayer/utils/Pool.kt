/*
 * Defines an object pool: acquire may return null, and release reports whether the instance was
 * taken.
 */
package com.zentezo.opensource.svgaplayer.utils

interface Pool<out T : Any> {

    fun acquire(): T?

    fun release(instance: @UnsafeVariance T): Boolean
}
