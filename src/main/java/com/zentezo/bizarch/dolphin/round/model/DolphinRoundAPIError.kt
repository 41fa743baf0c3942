package com.zentezo.bizarch.dolphin.round.model

/**
 * Failures of the round API client: no client configured yet, a request the server or network
 * failed (its code and message), or a snapshot without an active session.
 */
sealed class DolphinRoundAPIError(message: String) : Exception(message) {
    class ClientNotConfigured : DolphinRoundAPIError("round API client not configured")

    class RequestFailed(message: String, val code: Int) : DolphinRoundAPIError(message)

    class NoActiveSession : DolphinRoundAPIError("no active round session")
}
