package com.dorvinia.cylavik.itnet.network

/**
 * A push body decoded into a model; isValid tells whether the body could be parsed.
 */
interface IPushInterface {
    val isValid: Boolean
}
