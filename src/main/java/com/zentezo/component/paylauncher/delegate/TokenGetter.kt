package com.zentezo.component.paylauncher.delegate

import com.zentezo.component.cashier.CashierManager

/**
 * Gives the pay launcher the user's login token for the trade server: by default a fresh one from
 * the cashier's func delegate, the source of the pay page's own getToken.
 */
class TokenGetter private constructor() {

    /** Fetches the current token and hands it to the callback. */
    var tokenProvider: ((callback: (token: String) -> Unit) -> Unit)? = { CashierManager.cashierFuncDelegate?.getToken("", true, it) }

    /**
     * Runs action with a freshly fetched token.
     */
    fun actionToken(action: (token: String) -> Unit) {
        tokenProvider?.invoke(action)
    }

    companion object {
        private val holder: TokenGetter by lazy { TokenGetter() }

        @JvmStatic
        fun getInstance(): TokenGetter = holder
    }
}
