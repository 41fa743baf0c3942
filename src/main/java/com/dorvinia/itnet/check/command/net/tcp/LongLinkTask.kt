/*
 * Runs TCP connectivity checks against a host and feeds queued tasks to a ConnectEngine. When the
 * object is constructed, a coroutine starts draining taskChannel: it records each task with its
 * wrapper in taskList and sends it to the engine along with the shared TaskCallback. The callback
 * later finds that wrapper by taskId to build request bytes, parse responses and report the end of
 * the task. doRequest2 connects first through checkConnect2 and connect4, which accept an IPv4
 * host with an optional port or a bare IPv6 address.
 */
package com.dorvinia.itnet.check.command.net.tcp

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.util.IPUtils
import com.dorvinia.socket.network.util.NetUtil
import netcheck.NetCheckTask

import java.io.IOException

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LongLinkTask : NetCheckTask() {
    companion object {}

    /**
     * Channel() with no capacity is a rendezvous channel, so a sender suspends until the consumer
     * loop receives its pair.
     */
    private var taskChannel: Channel<Pair<Task, ITaskWrapper>> =
        Channel()
    /**
     * Only the consumer loop adds entries; the callbacks search it by taskId.
     */
    private var taskList: MutableList<Pair<Task, ITaskWrapper>> =
        mutableListOf()

    private var scope = TcpScope.scope
    val defaultPort = 80
    var engine = ConnectEngine(scope.coroutineContext)
    var callback = TaskCallback()

    /**
     * One instance serves every task sent to the engine, and each method acts only on the first
     * pair whose taskId matches.
     */
    inner class TaskCallback : ConnCallback {
        override fun buf2Resp(taskId: Int, buf: ByteArray?): Int {
            NetUtil.info(NetUtil.logger, "ITNET_CHECK buf2Resp() taskId=$taskId, buf.size=${buf?.size}")
            taskList.forEach { pair ->
                if (pair.first?.taskId == taskId) {
                    // forEach is inline, so this return leaves buf2Resp itself; an unknown taskId
                    // falls through to -1.
                    return pair.second?.buf2Resp(taskId, buf)
                }
            }
            return -1
        }

        override fun onResponse(
            taskId: Int,
            cmdId: Int,
            errorType: Int,
            errorCode: Int,
            errorMsg: String
        ) {
            NetUtil.info(
                NetUtil.logger,
                "ITNET_CHECK buf2Resp() taskId=$taskId, cmdId=$cmdId, errorType=$errorType, errorCode=$errorCode, errorMsg=$errorMsg"
            )
            taskList.forEach { pair ->
                if (pair.first?.taskId == taskId) {
                    pair.second?.onTaskEnd(taskId, errorType, errorCode)
                    // An unknown taskId does nothing.
                    return
                }
            }
        }

        override fun req2Buf(taskId: Int): ByteArray {
            NetUtil.info(NetUtil.logger, "ITNET_CHECK req2Buf() taskId=$taskId")
            taskList.forEach { pair ->
                if (pair.first?.taskId == taskId) {
                    return pair.second?.req2Buf()
                }
            }
            // An unknown taskId yields an empty request body.
            return ByteArray(0)
        }
    }

    init {
        // Runs after engine and callback are initialised, because Kotlin runs initialisers and
        // init blocks in declaration order.
        startConsumeTask()
    }

    suspend fun checkConnect2(host: String) {
        if (engine?.eventListenerRegistry == 0 && engine.eventListenerRegistry == 4) {
        } else {
            NetUtil.info(NetUtil.logger, "ITNET_CHECK checkConnect() start connect host=$host")
            connect4(host)
        }
    }

    suspend fun connect4(host: String): Boolean {
        if (host.isEmpty()) {
            NetUtil.logger.log(5, "ITNET_CHECK", "connect() host is empty")
            return false
        }

        // host may carry a port as "ip:port"
        val hostArray = if (IPUtils.isIpv6(host)) listOf(host) else host.split(":")
        if (!IPUtils.isIpv4(hostArray[0]) && !IPUtils.isIpv6(hostArray[0])) {
            NetUtil.logger.log(5, "ITNET_CHECK", "connect() host is not ipv4 or ipv6")
            return false
        }
        var port = defaultPort
        if (hostArray.size > 1) {
            port = hostArray[1].toInt()
        }
        var result = false
        // An IOException from connect3 is only logged, and false is returned.
        try {
            result =
                engine.connect3(InAddress(hostArray[0], port, 0))
        } catch (e: IOException) {
            NetUtil.logger.log(6, "ITNET_CHECK", "connect() connect error$e")
        }
        NetUtil.logger.log(5, "ITNET_CHECK", "connect() connect result=$result")
        return result
    }

    override fun execute() {
        TODO("Not yet implemented")
    }

    override fun logError(msg: String?) {
        TODO("Not yet implemented")
    }

    override fun logDebug(msg: String?) {
        TODO("Not yet implemented")
    }

    override fun getResult(): Any? {
        return pendingTasks
    }

    fun getPendingTasks(): List<PendingTask> {
        TODO("Not yet implemented")
    }

    fun startConsumeTask() {
        // Hands every queued task to the engine, one at a time
        NetContext.launch {
            // receive suspends until a task arrives, so tasks reach the engine in the order they
            // were queued.
            while (true) {
                taskChannel.receive().also { pair ->
                    if (pair != null) {
                        NetUtil.info(NetUtil.logger, "ITNET_CHECKconsumeTask() send task. taskId=${pair.first?.taskId}")
                        // Recorded before send2 so that engine callbacks for this taskId can find
                        // its wrapper.
                        taskList.add(pair)
                        engine.send2(pair.first, callback)
                    }
                }
            }
        }
    }

    fun validateHost(host: String, port: Int) {
    }

    fun doRequest2(host: String, testCount: Int) {
        // Launches on TcpScope and returns at once without waiting for the connection.
        scope.launch {
            checkConnect2(host)

            NetUtil.info(NetUtil.logger, "ITNET_CHECK doRequest() testCount=$testCount")

            repeat(testCount) {
            }
        }
    }
}
