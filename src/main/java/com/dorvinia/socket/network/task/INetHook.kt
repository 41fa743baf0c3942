package com.dorvinia.socket.network.task

import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * What the task managers and the net core ask of the service that owns them: encoding and
 * decoding of task bodies, the end of tasks, pushes, network state and limits.
 */
interface INetHook {
    /** Network type: -1 none, 1 wifi, 2 mobile. */
    fun getNetInfo(): Int
    fun getCurrNetLabel(): Pair<Int, String?>
    fun isCurrentNetworkWeak(): Boolean

    /** Writes the request body of a task to reqBuffer; 0 is success. */
    fun req2Buf(taskId: Int, cmdId: Int, userContext: Any?, reqBuffer: OutputStream, tag: String): Int
    /** Decodes the response body of a task; 0 is success. */
    fun buf2Resp(taskId: Int, cmdId: Int, userContext: Any?, respBuffer: ByteArray, tag: String): Int

    fun onTaskEndLong(taskId: Int, cmdId: Int, userContext: Any?, errType: Int, errCode: Int): Int
    fun onTaskEndShort(taskId: Int, cmdId: Int, userContext: Any?, errType: Int, errCode: Int): Int
    fun onResponse(errorType: Int, errorCode: Int, taskId: Int, cmdId: Int, body: ByteBuffer?)
    fun onRecv(taskId: Int, cmdId: Int, cachedSize: Int, packageSize: Int)
    fun onPush(taskId: Int, cmdId: Int, data: ByteArray?)
    fun isPushCmdId(taskId: Int, cmdId: Int, body: ByteArray?): Boolean
    fun onNetState(state: Int, msg: String)

    /** Moves a task that a short link could not carry to the long link. */
    fun changeToLongChannel(profile: TaskProfile)
    /** Whether the task may be sent now under the frequency and flow limits. */
    fun avalancheCheck(task: Task, size: Int): Boolean
    /** The auth state and whether a refresh was started. */
    fun checkAuthed(refresh: Boolean): Pair<Int, Int>

    fun heartCmdId(): Int
    fun heartReqBody(): ByteBuffer
    fun reportSmartHeart(kActionReCalc: Int, mCurrentHeartInfo: Any, flag: Boolean)
    fun dnsExpired()
    fun wakeLock(time: Long)

    fun readFile(fileName: String): String
    fun writeFile(fileName: String, data: String)
}
