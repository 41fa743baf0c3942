package com.zentezo.component.paylauncher.request

/**
 * Address of the trade server the pay launcher's requests go to.
 */
object RechargeVal {
    /** Base url of the trade server; not given in the tree, so empty until it is known. */
    val URL: String = ""
}
