/*
 * Acts as a no-argument function that builds a new LoginVerifyLogProvider on each call.
 */
package com.zentezo.hy.login.verify.main.util

internal object LoginVerifyLogProviderFactory : () -> LoginVerifyLogProvider {
    override fun invoke(): LoginVerifyLogProvider {
        return LoginVerifyLogProvider()
    }
}
