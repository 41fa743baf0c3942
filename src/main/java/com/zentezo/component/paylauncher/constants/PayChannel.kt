package com.zentezo.component.paylauncher.constants

/**
 * Payment channels of the trade server's pre-order; channel is the code sent as "channel".
 *
 * The channels the trade server accepts are not given in the tree, so none is listed yet: until
 * they are, every pre-order channel is refused as unknown.
 */
enum class PayChannel(val channel: String)
