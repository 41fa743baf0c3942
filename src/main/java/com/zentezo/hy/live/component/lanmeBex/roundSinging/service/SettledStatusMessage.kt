/*
 * Builds a log message on invocation comparing a key with the provider's last settled key.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

internal class SettledStatusMessage(
    private val key: String,
    private val provider: LiveLanmeBexRoundSingingStateProvider
) : () -> String {
    override fun invoke(): String = "key=$key, lastKey=${provider.lastSettledKey}"
}
