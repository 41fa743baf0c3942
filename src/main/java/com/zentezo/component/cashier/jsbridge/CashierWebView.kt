package com.zentezo.component.cashier.jsbridge

/**
 * Private to this file, so renaming affects only its code.
 */
private const val JSB_BEAN_NAME = "AndroidJsBridge"
private const val LZ_USER_AGENT = "AcmeRadio"
private const val URL_FILTER_SCHEME = "acme"
