/*
 * Keeps one long-lived TCP link to an InAddress and exchanges encrypted records over it. connect
 * opens a socket with a timeout, runs a handshake through the validator, and on success starts a
 * reader coroutine and a writer coroutine in this engine's own scope. Callers queue tasks with
 * send, which hands them to the writer through connectChannel. The writer turns each task into
 * bytes with connCallback.req2Buf, encrypts them with the address key and writes an ITNetRecord.
 * The reader decodes incoming records, decrypts them and reports results through connCallback;
 * connectState blocks a second connect while one is in progress or up.
 */
package com.dorvinia.itnet.check.command.net.tcp

import android.os.Process
import android.util.Log
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ChannelRegValidator
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.Validator
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetworkLogic
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.util.NetUtil
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select

class ConnectEngine(override val coroutineContext: CoroutineContext) : CoroutineScope {

    /**
     * These are the values held by connectState. validateConn returns STATE_VALIDATE_FAILED on a
     * rejected handshake, but connect treats only the literal result 1 as success.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_VALIDATE_FAILED = 3
        const val STATE_FAILED = 4
    }

    /**
     * send overwrites this on every call, so responses read afterwards go to the callback from the
     * most recent send.
     */
    var connCallback: ConnCallback? = null

    var socket: com.dorvinia.socket.network.sockets.Socket? = null

    var read: ByteReadChannel? = null

    var write: ByteWriteChannel? = null

    private val logTag = "ITNET_CHECK ConnectEngine "

    /**
     * Each connect attempt takes the next seq value, so the first attempt gets 1.
     */
    var connectId = 0

    private val defaultTimeout = 60 * 1000L

    var lastRcvTime: Long = 0
    var heartbeatGap: Int = 0
    var heartbeatTimeout: Int = 0

    /**
     * A no-argument Channel is a rendezvous channel, so send suspends until the writer loop takes
     * the task. connect replaces it only after a finished session has closed it.
     */
    private var connectChannel = Channel<Pair<Task, ConnTiming>>()


    var connSocketTime: Long = 0L

    /**
     * The writer loop appends every task here before writing it; being private, it is touched only
     * by this class.
     */
    private var pendingRequests2 = ArrayList<Pair<Task, ConnTiming>>()


    private val seq = AtomicInteger(1)

    private val connectState = AtomicInteger(STATE_IDLE)

    val state: Int
        get() = connectState.get()

    val validator: Validator = ChannelRegValidator

    suspend fun validateConn(
        reader: ByteReadChannel,
        writer: ByteWriteChannel,
        addr: InAddress
    ): Int {
        // Returns STATE_IDLE (0) when the validator yields null, 1 on a passed handshake, and
        // STATE_VALIDATE_FAILED (3) on a rejected one. The handshake is given 6000 ms.
        var ret = STATE_IDLE
        val validateResult = validator.validate(reader, writer, addr, 6000L)
        if (validateResult != null) {
            if (!validateResult.boolean) {
                NetUtil.logger.log(
                    Log.ERROR,
                    logTag,
                    "LongLink itnet:validate failed, close $addr, process=${Process.myPid()}"
                )
                // Closing resets connectState to idle, and connect then overwrites it with
                // STATE_FAILED because the result is not 1.
                close()
                ret = STATE_VALIDATE_FAILED
            } else {
                NetUtil.info(NetUtil.logger, logTag + "LongLink validateConn success")
                // 1 means the handshake passed
                ret = 1
            }
            // The receive time is recorded for both passed and rejected handshakes.
            lastRcvTime = validateResult.recvTime
        }
        return ret
    }

    suspend fun connect(addr: InAddress, timeOut: Long = defaultTimeout): Boolean {
        var isConnected = false
        // Refuses to start while a connect is in progress or a link is up. From idle, failed or
        // validate-failed it proceeds.
        if (connectState.get() == STATE_CONNECTING || connectState.get() == STATE_CONNECTED) {
            return isConnected
        }

        connectState.set(STATE_CONNECTING)
        // getAndIncrement returns the old value, so with seq at 1 connectId becomes 1 and seq
        // becomes 2.
        this.connectId = this.seq.getAndIncrement()
        var s: com.dorvinia.socket.network.sockets.Socket? = null
        try {
            s = createSocket(addr, timeOut)
            if (s == null) {
                connectState.set(STATE_FAILED)
            }
            if (s != null) {
                socket = s
                // The channels must exist before validation, because the handshake runs over them.
                read = with(NetContext) { s.openReadChannel() }
                write = with(NetContext) { s.openWriteChannel(false) }
                isConnected = validateConn(read!!, write!!, addr) == 1
                if (isConnected) {
                    connectState.set(STATE_CONNECTED)
                } else {
                    connectState.set(STATE_FAILED)
                }

                // Reader and writer loops start after a passed validation with addr.key as the crypt key.
                // They run on after connect returns.
                if (isConnected) {
                    // A previous session's loops close this channel when they exit, so a fresh one
                    // is needed for send to work again.
                    if (connectChannel.isClosedForSend) {
                        connectChannel = Channel()
                    }
                    // The session id is read after the increment, so it is connectId + 1; for
                    // example, connectId 1 gives id "2".
                    doReadWrite(
                        seq.get().toString(),
                        addr.key,
                        read,
                        write
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception marks the attempt failed and closes the half-open socket, and the
            // socket field then ends up null.
            NetUtil.logger.log(Log.ERROR, "ITNET_CHECK", "ConnectEngine connect() Exception:$e")
            connectState.set(STATE_FAILED)
            s?.close()
            s = null
        }

        socket = s

        connSocketTime = addr.connSocketTime

        NetUtil.logger.log(Log.DEBUG, "ITNET_CHECK", " bbbb conn_cost=${addr.connSocketTime}")
        return isConnected
    }

    suspend fun createSocket(
        addr: InAddress,
        timeOut: Long
    ): com.dorvinia.socket.network.sockets.Socket? {
        NetUtil.info(
            NetUtil.logger,
            "createSocket   start: addr=$addr,timeout=$timeOut"
        )

        // rdsTcpRcode is set to 1 before the connect is attempted.
        addr.rdsTcpRcode = 1
        val startTime = NetUtil.now()

        // withTimeoutOrNull yields null if the TCP connect does not finish within timeOut, which
        // defaults to 60,000 ms in connect.
        val socket: com.dorvinia.socket.network.sockets.Socket? = withTimeoutOrNull(timeOut) {
            NetContext.connectTcpSocket(
                InetSocketAddress(addr.addr, addr.port)
            )
        }

        // The elapsed time is stored whether the connect succeeded or timed out.
        val connectCostTime = NetUtil.now() - startTime
        addr.connSocketTime = connectCostTime

        // For type 1 addresses the outcome and the cost, truncated to Int, go to WeakNetworkLogic.
        if (addr.type == 1) {
            WeakNetworkLogic.onConnectEvent(socket != null, addr.connSocketTime.toInt(), addr.index)
            if (addr.index != 0) {

                NetUtil.info(
                    NetUtil.logger,
                    "EVENT_NET LongLink long socket enter weakwork,index is ${addr.index}"
                )
            }
        }

        NetUtil.info(NetUtil.logger, logTag + " createSocket connected addr=${addr}")
        return socket
    }



    /**
     * This closes only the socket and resets the state to idle. The read and write coroutines end
     * on their own when I/O fails or the channel closes.
     */
    fun close() {
        socket?.close()
        connectState.set(STATE_IDLE)
    }

    /**
     * Handles at most one record per call; the reader loop calls it repeatedly. It suspends in
     * readDataRecord until a record arrives.
     */
    suspend fun doRead(id: String, key: ByteArray?, channel: ByteReadChannel?): Boolean {
        NetUtil.debug(
            NetUtil.logger,
            "$logTag doRead(): key =$key, channel=$channel"
        )

        val readSt = NetUtil.now()

        var pack =
            if (channel == null) {
                null
            } else {
                with(ITNetRecord) { channel.readDataRecord() }
            }

        NetUtil.info(
            NetUtil.logger,
            logTag + " doRead() channel =" + channel + ",pack=" + pack
        )

        if (pack != null) {
            // 2 selects decryption
            val data = if (key != null) {
                NetUtil.crypt(2, key, pack.body)
            } else {
                pack.body
            }
            val response = data

            val respCode = connCallback?.buf2Resp(pack.taskId, response)
            // A null callback or any code other than 1 is reported as status 3 with error -15. If
            // connCallback itself is null, nothing is reported.
            if (respCode == null || respCode != 1) {
                connCallback?.onResponse(
                    pack.taskId,
                    pack.cmdId,
                    3,
                    -15,
                    "app response decode fail"
                )
            } else {
                connCallback?.onResponse(pack.taskId, pack.cmdId, 0, 0, "")
            }

            NetUtil.info(
                NetUtil.logger,
                logTag + " bbbbb doRead[" + id + "]: taskId=" + pack.taskId + ";cmdId=" + pack.cmdId + ",body=" + pack.body
            )
        }
        return false
    }


    /**
     * Starts both loops in this engine's scope and returns at once without waiting for either
     * loop.
     */
    private fun doReadWrite(
        id: String,
        key: ByteArray?,
        input: ByteReadChannel?,
        output: ByteWriteChannel?
    ) {

        val heart = Channel<Unit>()
        // The loops capture this channel instance, so a later replacement in connect does not
        // reach an earlier session.
        val tasks = connectChannel
        NetUtil.info(NetUtil.logger, "EVENT_NET  HEART_BEAT_GAP is")
        // The two loops share this flag. Each loop sets it on exit so the other stops at its next
        // loop check.
        var hasError = false

        // reader
        launch {
            NetUtil.info(
                NetUtil.logger,
                logTag + " coro: enter reader[" + id + "]=" + "$this, isActive=${isActive}, hasError=$hasError"
            )
            try {
                while (isActive && !hasError) {
                    doRead(id, key, input)
                }
            } catch (e: Exception) {
                NetUtil.info(
                    NetUtil.logger,
                    logTag + " reader error: [" + id + "] " + e
                )
            } finally {
                NetUtil.info(
                    NetUtil.logger,
                    logTag + " coro: exit reader[" + id + "]=" + this
                )
                // Closing tasks makes the writer's pending onReceive throw, so the writer exits
                // too. close() then frees the socket and returns the state to idle so connect can
                // run again.
                hasError = true
                heart.close()
                tasks.close()
                close()
            }
        }

        // writer
        launch {
            try {
                NetUtil.info(
                    NetUtil.logger,
                    logTag + " doReadWrite(): isActive=$isActive, hasError=$hasError"
                )
                while (isActive && !hasError) {
                    // With its single onReceive clause, this select just waits for the next queued
                    // task.
                    select<Unit> {
                        tasks.onReceive {
                            NetUtil.info(
                                NetUtil.logger,
                                logTag + " doReadWrite():  taskId=${it.first.taskId}"
                            )

                            // 记录等待响应的请求
                            pendingRequests2.add(it)

                            doWrite(id, key, output, it)
                        }
                    }
                }
            } catch (e: Exception) {
                NetUtil.warn(
                    NetUtil.logger,
                    logTag + " writer error: [" + id + "] " + e
                )
            } finally {
                NetUtil.info(
                    NetUtil.logger,
                    logTag + " coro: exit writer[" + id + "]=" + this
                )
                // The writer closes the task queue but not the socket; the reader keeps going
                // until its own read fails.
                hasError = true
                tasks.close()
            }
        }

        NetUtil.logger.log(Log.DEBUG, logTag, "doReadWrite() end!")

        // The engine's scope Job is looked up here. A completion log handler is added once per
        // session, and it fires when the scope completes.
        val currentJob = coroutineContext[Job]

        currentJob?.invokeOnCompletion {
            NetUtil.info(NetUtil.logger, logTag + " invokeOnCompletion doReadWrite[${id}]")
        }
    }

    suspend fun doWrite(
        id: String,
        key: ByteArray?,
        channel: ByteWriteChannel?,
        item: Pair<Task, ConnTiming>
    ): Int {

        val task = item.first

        // The request bytes come from the callback, looked up by taskId. Because wrap starts at
        // offset 0, remaining() covers the whole array.
        val bufToSend = ByteBuffer.wrap(connCallback?.req2Buf(task.taskId))

        val finalBufToSend =
            if (key != null) {
                val bytes = bufToSend.array()
                // 请求加密
                NetUtil.crypt(1, key, bytes, 0, bufToSend.remaining())
            } else {
                bufToSend.array()
            }

        val sendSt = NetUtil.now()

        val record = ITNetRecord(task.taskId, task.cmdId, finalBufToSend)

        NetUtil.info(
            NetUtil.logger, logTag + " doWrite() taskId is ${task.taskId},map is ${
                ITHttpUtils.taskMap
            }"
        )

        // The send time is stored under the task id as a string before the record is written.
        ITHttpUtils.taskMap[task.taskId.toString()] = NetUtil.now()
        if (channel != null) {
            with(ITNetRecord) { channel.writeRecord(record) }
        }

        NetUtil.info(
            NetUtil.logger,
            logTag + " doWrite[" + id + "]: taskId=" + task.taskId + ";cmdId=" + task.cmdId + ", data size=" + record.length
        )

        return record.length
    }

    /**
     * This suspends until the writer loop takes the task. It throws if the session has closed the
     * channel and connect has not yet replaced it.
     */
    suspend fun send(task: Task, connCallback: ConnCallback?) {
        this.connCallback = connCallback
        connectChannel.send(Pair(task, ConnTiming()))
        NetUtil.info(
            NetUtil.logger,
            "send() kk:  size=${connectChannel}.isClosedForReceive"
        )
    }
}
