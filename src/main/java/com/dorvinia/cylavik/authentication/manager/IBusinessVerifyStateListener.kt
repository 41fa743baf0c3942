package com.dorvinia.cylavik.authentication.manager

/**
 * The verification state of a business: its verify result, or -1 with the reason when the request
 * failed.
 */
interface IBusinessVerifyStateListener {
    fun onResult(result: Int, failedReason: String?)
}
