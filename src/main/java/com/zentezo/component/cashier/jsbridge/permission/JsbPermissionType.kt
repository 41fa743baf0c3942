/*
 * Sealed set of permission kinds. PassType and SignType are equal only to the same instance, while
 * UrlPattern values are equal when their pattern strings match.
 */
package com.zentezo.component.cashier.jsbridge.permission

sealed class JsbPermissionType {

    class PassType : JsbPermissionType() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    class SignType : JsbPermissionType() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    data class UrlPattern(
        val urlPattern: String,
    ) : JsbPermissionType()
}
