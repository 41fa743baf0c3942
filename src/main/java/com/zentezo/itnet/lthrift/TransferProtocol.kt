package com.zentezo.itnet.lthrift

/**
 * How a client's requests travel: over http, over the websocket connection, or NONE when the
 * client has not chosen (the default of ClientConfig.Builder).
 */
enum class TransferProtocol {
    NONE,
    HTTP,
    WEBSOCKET
}
