/*
 * Generic contract for adding, querying and removing listeners of type T.
 */
package com.zentezo.walrus.bridge.lifecycle

interface IListenerManager<T> {

    fun addListener(listener: T)

    fun containListener(listener: T): Boolean

    /**
     * LifecycleListenerManager returns a copy here, so edits to the list do not change the
     * registered set.
     */
    fun getAllListener(): MutableList<T>

    fun removeAllListener()

    fun removeListener(listener: T)

}
