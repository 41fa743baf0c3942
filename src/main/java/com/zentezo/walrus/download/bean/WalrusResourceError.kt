package com.zentezo.walrus.download.bean

/**
 * Why a resource could not be fetched: a code and a readable message, plus the local path the
 * failure concerns, if any.
 */
class WalrusResourceError(val errorCode: Int, val message: String) {
    var localPath: String = ""

    override fun toString(): String = "WalrusResourceError(errorCode=$errorCode, message=$message, localPath=$localPath)"
}
