package com.zentezo.component.cashier.interfaces

import android.content.Context
import com.zentezo.component.cashier.delegate.CashierPlatform

/**
 * What the cashier does when a payment page names a platform whose app is not installed.
 */
interface AppNotFoundAction {
    fun onAppNotFound(context: Context, platform: CashierPlatform)
}
