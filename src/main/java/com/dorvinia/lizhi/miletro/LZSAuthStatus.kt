package com.dorvinia.lizhi.miletro

/**
 * The state of an authorization the signing service reports; the pages compare its name with the
 * status string of an answer.
 */
enum class LZSAuthStatus {
    IN_AUTH,
    AUTH_REJECT
}
