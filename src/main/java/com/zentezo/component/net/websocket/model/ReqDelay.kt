/*
 * Holds one mutable Long, ct0, with no default value.
 */
package com.zentezo.component.net.websocket.model

internal data class ReqDelay(var ct0: Long)
