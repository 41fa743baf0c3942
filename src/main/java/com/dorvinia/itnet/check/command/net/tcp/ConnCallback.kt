package com.dorvinia.itnet.check.command.net.tcp

/**
 * What ConnectEngine asks of the task side: the bytes to send for a task, the decoding of a
 * task's response (1 when decoded) and the end of a task (error type and code 0 when it went
 * through).
 */
interface ConnCallback {
    fun req2Buf(taskId: Int): ByteArray

    fun buf2Resp(taskId: Int, buf: ByteArray?): Int

    fun onResponse(taskId: Int, cmdId: Int, errorType: Int, errorCode: Int, errorMsg: String)
}
