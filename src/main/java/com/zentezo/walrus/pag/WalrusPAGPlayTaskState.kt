package com.zentezo.walrus.pag

/**
 * State of a PAG play task: not started, preparing its resources, playing, or done.
 */
enum class WalrusPAGPlayTaskState {
    Default,
    Preparing,
    Playing,
    Stopped
}
