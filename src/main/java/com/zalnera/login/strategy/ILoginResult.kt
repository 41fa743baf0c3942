package com.zalnera.login.strategy

import login.factory.ToggleState
import login.factory.ToggleState2

/**
 * What an ILoginStrategy reports to its page.
 */
interface ILoginResult {

    /**
     * The flow ended; the state tells whether it succeeded.
     */
    fun onResult(state: ToggleState2)

    fun onFail(description: String)

    fun onUpdateProgress(state: ToggleState)

    fun onCancel()
}
