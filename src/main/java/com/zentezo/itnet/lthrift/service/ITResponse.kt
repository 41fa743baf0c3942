package com.zentezo.itnet.lthrift.service

import androidx.annotation.Keep

/**
 * The reply of an idl call: code 0 is success, msg tells of an error, data is the decoded
 * response struct (null when the call failed or the server sent none).
 */
@Keep
class ITResponse<T> {

    @JvmField
    var code: Int = 0

    @JvmField
    var msg: String? = null

    @JvmField
    var data: T? = null
}
