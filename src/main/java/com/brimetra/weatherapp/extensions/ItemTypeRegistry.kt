package com.brimetra.weatherapp.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Makes the delegates of properties that hold a value set at run time: reading one before it is
 * set is an error.
 */
class ItemTypeRegistry private constructor() {

    fun <T> create(): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is not set")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

    companion object {
        val instance: ItemTypeRegistry by lazy { ItemTypeRegistry() }
    }
}
