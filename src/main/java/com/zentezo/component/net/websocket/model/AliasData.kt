/*
 * Alias list used as the data payload of an alias request.
 */
package com.zentezo.component.net.websocket.model

internal data class AliasData(
    var alias: Array<String>?
)
