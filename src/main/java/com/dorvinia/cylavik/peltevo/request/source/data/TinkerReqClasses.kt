/*
 * Declares a top-level constant holding the platform name string.
 */
package com.dorvinia.cylavik.peltevo.request.source.data

const val PLATFORM = "Android"
