package com.zentezo.component.auth.base.bean

/**
 * Why a platform sign-in failed: the platform's message and code, or the SDK's own (negative)
 * code when it could not start the sign-in.
 */
class AuthorizeError(val message: String?, val code: Int) {

    override fun toString(): String = "AuthorizeError(code=$code, message=$message)"
}
