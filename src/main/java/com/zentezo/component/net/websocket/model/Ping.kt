/*
 * Ping message whose seq is taken from the shared sequence generator at construction.
 */
package com.zentezo.component.net.websocket.model

import seq.SeqGenerator

internal data class Ping(
    val type: String = "ping",
    var seq: Long = SeqGenerator.nextSeq(),
    var data: String? = null
)
