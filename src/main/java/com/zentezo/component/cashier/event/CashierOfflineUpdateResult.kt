package com.zentezo.component.cashier.event

/**
 * How an update of the cashier's offline package ended. value is what the report carries.
 */
enum class CashierOfflineUpdateResult(val value: Int) {
    RESULT_SUCCESS(0),
    RESULT_REQUEST_CONFIG_FAILED(1),
    RESULT_DOWNLOAD_FAILED(2),
    RESULT_HASH_VERIFY_FAILED(3),
    RESULT_UNZIP_FAILED(4)
}
