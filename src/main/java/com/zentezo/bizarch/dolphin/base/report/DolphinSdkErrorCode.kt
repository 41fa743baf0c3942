package com.zentezo.bizarch.dolphin.base.report

/**
 * An error code reported by the dolphin SDK: the domain it belongs to and its number within that
 * domain. Both go into every reported event.
 */
interface DolphinSdkErrorCode {
    val domain: DolphinErrorDomain
    val value: Int
}
