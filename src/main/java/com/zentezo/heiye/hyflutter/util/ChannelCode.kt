package com.zentezo.heiye.hyflutter.util

/**
 * Codes of a ChannelResult.
 */
object ChannelCode {
    /** The call was handled. */
    const val SUCCESS = 0

    /** The call's arguments could not be read. */
    const val PARAMS_ERROR = 1
}
