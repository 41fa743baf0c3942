package com.zentezo.itnet.lthrift.service

/**
 * The thread a client's callbacks run on: the main thread (the default) or an io thread.
 */
enum class Dispatcher {
    MAIN,
    IO
}
