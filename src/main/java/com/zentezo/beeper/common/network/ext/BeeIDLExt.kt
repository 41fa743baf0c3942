/*
 * Gives any ITClient a new BeeHeaderProvider, returning the same client for chaining.
 */
package com.zentezo.beeper.common.network.ext

import com.zentezo.itnet.lthrift.ITClient
import app.beeper.header.BeeHeaderProvider

fun <T : ITClient> T.init(): T {
    headerProvider(BeeHeaderProvider())
    return this
}
