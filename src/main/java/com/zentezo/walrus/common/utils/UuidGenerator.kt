/*
 * Produces random identifiers as a UUID string with hyphens removed, giving 32 characters.
 */
package com.zentezo.walrus.common.utils

import java.util.UUID

object UuidGenerator {
    fun generateId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
