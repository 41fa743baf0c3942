package com.zentezo.bizarch.dolphin.base.report

/**
 * The part of the SDK an error code comes from; value is the name sent as "errorDomain".
 */
enum class DolphinErrorDomain(val value: String) {
    COMMON("common"),
    CORE("core"),
    ROUND("round"),
    VOCAL("vocal")
}
