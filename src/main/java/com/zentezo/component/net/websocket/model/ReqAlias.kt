/*
 * setAlias request whose seq is drawn at construction, while data has no default.
 */
package com.zentezo.component.net.websocket.model

import seq.SeqGenerator

internal data class ReqAlias(
    var service: String = "setAlias",
    var type: String = "req",
    var seq: Long = SeqGenerator.nextSeq(),
    var data: AliasData?
)
