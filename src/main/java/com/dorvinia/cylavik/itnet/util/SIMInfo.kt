/*
 * Immutable value pairing an ispCode with an ispName, compared by both.
 */
package com.dorvinia.cylavik.itnet.util

data class SIMInfo(
    val ispCode: String,
    val ispName: String
)
