package com.zentezo.component.paylauncher.bean

/**
 * Order the trade server created in a pre-order (the "data" of its reply), with the raw reply
 * text kept for the page.
 */
class PreventOrder {
    /** The unparsed reply, set by PreOrderRequest after parsing. */
    var originalResponse: String = ""
}
