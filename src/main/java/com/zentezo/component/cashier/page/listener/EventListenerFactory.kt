package com.zentezo.component.cashier.page.listener

import com.zentezo.component.cashier.page.CashierViewActivityCase

/**
 * Picks the page event listener for the kind of cashier page shown: the recharge page reports its
 * events, every other page (or an unknown one) gets the no-op listener.
 */
object EventListenerFactory {

    /** The kinds of cashier page; value travels in the page intent. */
    enum class PageType(val value: Int) {
        RECHARGE_PAGE(1),
        BANK_CARD_PAGE(2),
        SN_MANAGER_PAGE(3)
    }

    fun build(pageType: PageType?): CashierViewActivityCase.EventListener = when (pageType) {
        PageType.RECHARGE_PAGE -> RechargePageEventListener()
        else -> NoopEventListener()
    }
}
