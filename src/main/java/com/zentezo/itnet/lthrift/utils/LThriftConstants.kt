package com.zentezo.itnet.lthrift.utils

import com.zentezo.itnet.lthrift.common.tag

/**
 * Constants of the lthrift client.
 */
object LThriftConstants {
    /** Prefix of the lthrift log tags. */
    const val TAG = tag
}
