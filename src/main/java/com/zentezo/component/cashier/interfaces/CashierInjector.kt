/*
 * @Keep stops shrinking tools from stripping or renaming this interface and inject().
 */
package com.zentezo.component.cashier.interfaces

import androidx.annotation.Keep

@Keep
interface CashierInjector {

    fun inject()

}
