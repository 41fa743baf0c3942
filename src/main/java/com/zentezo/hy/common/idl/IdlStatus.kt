/*
 * Holds a result code and message; only code 0 counts as success, and the default of -1 does not.
 */
package com.zentezo.hy.common.idl

class IdlStatus(val code: Int = -1, val message: String? = ""){
    val isSuccess get() = code == 0
}
