/*
 * Mutable holder for an Int code (default 0), an optional message and raw data.
 */
package com.zentezo.component.basetool.http

class Response {
    var code = 0

    var msg: String? = null
    var data: String? = null
}
