/*
 * Declares the bridge method name as a private file-level constant.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

private const val METHOD_NAME = "requestNativePayRechargeOrder"
