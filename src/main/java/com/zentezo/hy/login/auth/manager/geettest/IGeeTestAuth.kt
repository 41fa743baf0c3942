/*
 * Declares a GeeTest check with success and failure lambdas, and its release.
 */
package com.zentezo.hy.login.auth.manager.geettest

interface IGeeTestAuth {

    fun showGeeTest(onResultSucess: (Boolean, String) -> Unit, onResultFailed: (String) -> Unit)

    fun onRelease()
}
