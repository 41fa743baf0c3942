package com.zentezo.component.cashier.event

/**
 * Why a cashier page request was not served from the offline package: its url is not in the
 * package, or it is but the file is missing. value is what the report carries.
 */
enum class CashierOfflineNotMatchType(val value: Int) {
    TYPE_URL_NOT_MATCHED(1),
    TYPE_MATCHED_URL_FILE_NOT_FOUND(2)
}
