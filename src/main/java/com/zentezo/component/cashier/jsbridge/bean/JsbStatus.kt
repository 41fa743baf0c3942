package com.zentezo.component.cashier.jsbridge.bean

/**
 * Status a cashier bridge answer or event carries to the page, under the "status" key.
 */
enum class JsbStatus(val value: String) {
    SUCCESS("success"),
    FAILED("failed"),
    NO_PERMISSION("noPermission")
}
