package com.zentezo.component.cashier.event

/**
 * Which cashier page finished loading: the pay (recharge) page or the purchase page. value is
 * what the report carries.
 */
enum class CashierWebViewLoadedType(val value: Int) {
    TYPE_PAY(1),
    TYPE_PURCHASE(2)
}
