package com.zentezo.bizarch.dolphin.base.report

/**
 * Codes of the vocal module (music playback and system scoring). Codes that match none of these
 * are reported as START_PLAY_FAILED.
 */
enum class DolphinVocalErrorCode(override val value: Int) : DolphinSdkErrorCode {
    START_PLAY_FAILED(4001),
    CLIENT_ROLE_NOT_BROADCASTER(4002),
    SYSTEM_SCORE_START_FAILED(4003);

    override val domain: DolphinErrorDomain
        get() = DolphinErrorDomain.VOCAL
}
