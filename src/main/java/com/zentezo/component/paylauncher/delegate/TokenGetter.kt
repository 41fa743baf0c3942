package com.zentezo.component.paylauncher.delegate

/**
 * Gives the pay launcher the user's login token for the trade server. The host sets where the
 * token comes from (tokenProvider); until it does, no token is delivered and no order is placed.
 */
class TokenGetter private constructor() {

    /** Fetches the current token and hands it to the callback. */
    var tokenProvider: ((callback: (token: String) -> Unit) -> Unit)? = null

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
