package com.dorvinia.cylavik.itnet.network

/**
 * A push body decoded into a model; isValid tells whether the body could be parsed, and
 * getHeaderOp gives the push op the model stands for.
 */
interface IPushInterface {
    val isValid: Boolean

    fun getHeaderOp(): Int
}
