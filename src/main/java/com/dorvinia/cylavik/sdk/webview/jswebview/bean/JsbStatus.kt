package com.dorvinia.cylavik.sdk.webview.jswebview.bean

/**
 * Status a bridge answer or event carries to the page, under the "status" key of its params.
 */
enum class JsbStatus(val value: String) {
    SUCCESS("success"),
    FAILED("failed"),
    NO_PERMISSION("noPermission")
}
