/*
 * Carries a result file, a status code and a creation time in milliseconds; success() builds one
 * with code 0.
 */
package com.zentezo.walrus.response

import java.io.File

class WalrusResponse {
    var file: File? = null
    var code = 0
    var timestamp = System.currentTimeMillis()

    companion object {
        fun success(file: File?): WalrusResponse {
            val response = WalrusResponse()
            response.file = file
            response.code = 0
            return response
        }
    }
}
