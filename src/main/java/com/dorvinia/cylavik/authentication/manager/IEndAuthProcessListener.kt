package com.dorvinia.cylavik.authentication.manager

/**
 * Hears that the verification pages were left; endByBackKey tells that the user backed out.
 */
interface IEndAuthProcessListener {
    fun onEndAuthProcess(endByBackKey: Boolean)
}
