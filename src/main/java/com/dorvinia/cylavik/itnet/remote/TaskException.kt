/*
 * Exception holding a failed task's ids, error type and code, printed as key=value pairs.
 */
package com.dorvinia.cylavik.itnet.remote

data class TaskException(
    val taskId: Int,
    val cmdId: Int,
    val errType: Int,
    val errCode: Int
) : Exception() {
    override fun toString(): String {
        return "taskId=$taskId;cmdId=$cmdId errType=$errType errCode=$errCode"
    }
}
