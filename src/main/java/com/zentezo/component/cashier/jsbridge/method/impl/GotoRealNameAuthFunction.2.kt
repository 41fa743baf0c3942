package com.zentezo.component.cashier.jsbridge.method.impl

/**
 * Bridge method name. It is file-private, so other function files in this package can declare
 * their own METHOD_NAME without a clash.
 */
private const val METHOD_NAME = "gotoRealNameAuth"
