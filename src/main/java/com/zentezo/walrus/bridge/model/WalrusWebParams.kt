package com.zentezo.walrus.bridge.model

/**
 * How a web effect is shown: a page at url loaded as it is, or the downloaded effect page.
 */
class WalrusWebParams(
    var url: String? = null,
    var isLoadOriginUrl: Boolean = false,
    var isAllowTouchEvent: Boolean = false
)
