/*
 * Bundles per-call context for built-in JS bridge functions: app context, a soft page reference,
 * the calling URL, trigger, function map and shared scope.
 */
package com.zentezo.component.cashier.jsbridge.method

import android.content.Context
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.JsBridgeTrigger
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope

data class ExtraInfo(
    val context: Context,
    val pageRef: SoftReference<CashierView>,
    val url: String,
    val jsBridgeTrigger: JsBridgeTrigger,
    val funcImplMap: JsbFuncMap,
    val coroutineScope: CoroutineScope,
)
