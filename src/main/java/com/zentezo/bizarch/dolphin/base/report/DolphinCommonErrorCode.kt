package com.zentezo.bizarch.dolphin.base.report

/**
 * Codes shared by every module. SUCCESS (0) is reported with events that did not fail.
 */
enum class DolphinCommonErrorCode(override val value: Int) : DolphinSdkErrorCode {
    SUCCESS(0),
    NETWORK_UNAVAILABLE(1001),
    IDL_REQUEST_FAILED(1002),
    IDL_RESPONSE_INVALID(1003),
    TOKEN_EXPIRED(1004);

    override val domain: DolphinErrorDomain
        get() = DolphinErrorDomain.COMMON
}
