package com.dorvinia.cylavik.itnet.dispense

import android.os.Looper
import com.dorvinia.cylavik.itnet.model.ITNetAllConf
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.task.TaskProfile
import java.io.OutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A task that needs the network ends at once with (2, -6) when there is none and no long link is
 * connected; the service hears of it through onTaskEndLong with the task's own ids and context.
 */
@RunWith(RobolectricTestRunner::class)
class NetCoreTest {

    @Test
    fun aNetworkSensitiveTaskWithoutNetworkEndsWithMinusSix() {
        val hook = RecordingHook()
        NetSource.init(ITNetAllConf())
        // NetCore runs in the itnet service's own process, where it makes uncaught exceptions only
        // print; the tests after this one run in this process, so theirs is put back.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        NetCore.init(Looper.getMainLooper(), NetSource, hook)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        val task = Task(2, 0x1234, "", "context").apply {
            networkStatusSensitive = true
            totalTimeout = 10_000L
        }

        NetCore.startTask(task)

        assertEquals(listOf(listOf<Any?>(task.taskId, 0x1234, "context", 2, -6)), hook.ended)
    }

    /** The config names the ops that must go by the long link in hex, in either case. */
    @Test
    fun theConfiguredLongLinkOpsAreReadInEitherCase() {
        NetSource.mustLongLinkOps.clear()
        NetSource.init(ITNetAllConf().apply { longLink.longLinkOps = arrayOf("0x1f", "0xAB") })
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        NetCore.init(Looper.getMainLooper(), NetSource, RecordingHook())
        Thread.setDefaultUncaughtExceptionHandler(handler)

        assertEquals(listOf(0x1f, 0xab), NetSource.mustLongLinkOps)
    }

    private class RecordingHook : INetHook {
        val ended = mutableListOf<List<Any?>>()

        override fun getNetInfo(): Int = -1
        override fun getCurrNetLabel(): Pair<Int, String?> = Pair(-1, null)
        override fun isCurrentNetworkWeak(): Boolean = false
        override fun req2Buf(taskId: Int, cmdId: Int, userContext: Any?, reqBuffer: OutputStream, tag: String): Int = 0
        override fun buf2Resp(taskId: Int, cmdId: Int, userContext: Any?, respBuffer: ByteArray, tag: String): Int = 0
        override fun onTaskEndLong(taskId: Int, cmdId: Int, userContext: Any?, errType: Int, errCode: Int): Int {
            ended.add(listOf(taskId, cmdId, userContext, errType, errCode))
            return 0
        }
        override fun onTaskEndShort(taskId: Int, cmdId: Int, userContext: Any?, errType: Int, errCode: Int): Int = 0
        override fun onResponse(errorType: Int, errorCode: Int, taskId: Int, cmdId: Int, body: ByteBuffer?) {}
        override fun onRecv(taskId: Int, cmdId: Int, cachedSize: Int, packageSize: Int) {}
        override fun onPush(taskId: Int, cmdId: Int, data: ByteArray?) {}
        override fun isPushCmdId(taskId: Int, cmdId: Int, body: ByteArray?): Boolean = false
        override fun onNetState(state: Int, msg: String) {}
        override fun changeToLongChannel(profile: TaskProfile) {}
        override fun avalancheCheck(task: Task, size: Int): Boolean = true
        override fun checkAuthed(refresh: Boolean): Pair<Int, Int> = Pair(0, 0)
        override fun heartCmdId(): Int = 5
        override fun heartReqBody(): ByteBuffer = ByteBuffer.allocate(0)
        override fun reportSmartHeart(kActionReCalc: Int, mCurrentHeartInfo: Any, flag: Boolean) {}
        override fun dnsExpired() {}
        override fun wakeLock(time: Long) {}
        override fun readFile(fileName: String): String = ""
        override fun writeFile(fileName: String, data: String) {}
    }
}
