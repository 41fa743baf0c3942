/*
 * Builds a log message from a round music error's code and message on invocation.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import dolphin.round.model.DolphinRoundMusicError

internal class MusicErrorMessage(
    private val error: DolphinRoundMusicError
) : () -> String {
    override fun invoke(): String = "code=${error.code}, msg=${error.message}"
}
