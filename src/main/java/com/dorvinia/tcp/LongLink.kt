/*
 * Keeps a long-lived TCP link open and moves tasks and heartbeats over it. makeSureConnected moves
 * an atomic status from Idle (0) to Connecting (1) and launches exec, which collects connections
 * from a ProxyManager and starts one read/write job per connection. Each job runs doReadWrite:
 * reader, writer and heartbeat coroutines share a hangup flag, and the writer takes caller tasks
 * from mTaskChannel, for which every connection's writer competes. Status changes go out on
 * linkStatus as (code, message) pairs, and passing states are often set without posting before
 * dropping back to Idle. When a job ends, close reports the disconnect and, if the pool is empty,
 * calls disconnect, which cancels mScope and replaces it and the task channel.
 */
package com.dorvinia.tcp

import com.dorvinia.cylavik.itnet.proxycheck.Connection
import com.dorvinia.cylavik.itnet.proxycheck.IConnection
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ValidStatus
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.socket.network.task.ConnectProfile
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import com.dorvinia.tcp.proxy.ProxyManager
import com.dorvinia.tcp.smartheart.SmartHeartbeat
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import org.json.JSONObject
import app.common.IdGenerator

/**
 * ready must be set before makeSureConnected can start a connection, and send accepts work only
 * while the status is 2.
 */
class LongLink(
    private val netSource: NetSource,
    private val netHook: INetHook,
    private val callback: Callback,
    private val context: CoroutineContext
) {
    private val TAG = TAGUtils.TAG_TCP + ".LongLink"

    /**
     * Replaced together with mTaskChannel in disconnect; the SupervisorJob keeps one failed
     * connection job from cancelling its siblings or the scope.
     */
    private var mScope: CoroutineScope = CoroutineScope(context + SupervisorJob())
    /**
     * Rendezvous channel shared by every connection's writer, so each queued task is taken by
     * exactly one writer, whichever selects first.
     */
    private var mTaskChannel: Channel<Pair<Task, ByteBuffer>> = Channel()
    /**
     * Codes are 0 Idle, 1 Connecting, 2 ConnectOK, 3 Disconnected and 4 Failed, as paired with the
     * messages in the setConnectStatus calls; only makeSureConnected changes it by
     * compare-and-set.
     */
    private val mConnectStatus = AtomicInteger(0)
    /**
     * Guards delayFailConnectOnConnecting so that normally only one 30-second check is pending;
     * the flag is set inside the launched coroutine, not before the launch.
     */
    internal var checkingConnecting = false
    /**
     * Holds the reason given to disconnect until the next exec that gets connections sets it back
     * to 0.
     */
    private var mDisconnectInternalCode = 0
    private val CONNECTING_TO_FAIL_TIME: Long = 30000 //设置连接中变成连接失败的时间
    internal val profile = ConnectProfile()
    internal val linkStatus = PublishSubject.create<Pair<Int, String>>()
    var mTransactionId: Long = 0
    /**
     * Any assignment, true or false, also sets ValidStatus.connPoolSize to 1.
     */
    internal var ready = false
        set(value) {
            ValidStatus.connPoolSize = 1
            field = value
        }

    var mTaskTimeoutCount = AtomicInteger(0)

    /**
     * As doRead calls it, onRecv gets the record length as both cachedSize and totalSize, and
     * onResponse always gets 0 for errorType and errorCode.
     */
    interface Callback {
        fun onRecv(
            taskId: Int,
            cmdId: Int,
            cachedSize: Int,
            totalSize: Int,
            startReadTime: Long
        ): Int

        fun onResponse(
            taskId: Int,
            cmdId: Int,
            errorType: Int,
            errorCode: Int,
            body: ByteArray
        )

        fun onSend(taskId: Int)
        fun onSendEnd(taskId: Int)
    }

    /**
     * If the status is still Connecting 30 s after the timer starts, this posts Failed, silently
     * drops to Idle and retries through makeSureConnected, which may arm the next check.
     */
    fun delayFailConnectOnConnecting() {
        if (!checkingConnecting) {
            NetContext.launch {
                checkingConnecting = true
                delay(CONNECTING_TO_FAIL_TIME)
                checkingConnecting = false
                if (mConnectStatus.get() == 1) {
                    NetUtil.info(NetUtil.logger, "$TAG reset connect status to Idle.")
                    setConnectStatus(4, "Failed", true)
                    setConnectStatus(0, "Idle", false)
                    makeSureConnected()
                }
            }
        }
    }

    private var mConnCount = 0

    private var mWatchedJob: Job? = null

    /**
     * Compares by identity with the last hooked job; the scope built by disconnect has a new job,
     * so the next connect hooks it. The handler posts Disconnected and then silently sets Idle.
     */
    private fun watchScopeCompletion() {
        val job = mScope.coroutineContext[Job]
        if (job == null || job === mWatchedJob) return
        mWatchedJob = job
        job.invokeOnCompletion {
            setConnectStatus(3, "Disconnected", true)
            setConnectStatus(0, "Idle", false)
        }
    }

    /**
     * Returns true only when ready is set and this call won the 0-to-1 transition; a second call
     * while the status is 1 returns false and just arms the 30-second check.
     */
    fun makeSureConnected(): Boolean {
        NetUtil.info(
            NetUtil.logger,
            "$TAG makeSureConnected() ready = $ready, mConnectStatus = ${mConnectStatus.get()}"
        )
        if (ready && mConnectStatus.compareAndSet(0, 1)) {
            makeSureConnectedInner()
            return true
        }
        delayFailConnectOnConnecting()
        return false
    }

    val connectStatus: Int
        get() = mConnectStatus.get()

    /**
     * Both changes are silent, so linkStatus observers see nothing.
     */
    fun resetConnect() {
        setConnectStatus(4, "Failed", false)
        setConnectStatus(0, "Idle", false)
    }

    /**
     * Posts only Disconnected; running socket jobs are not touched here.
     */
    fun readTimeoutReset() {
        setConnectStatus(3, "Disconnected", true)
        setConnectStatus(0, "Idle", false)
        mTaskTimeoutCount.set(0)
    }

    fun makeSureConnectedInner() {
        NetUtil.info(NetUtil.logger, "$TAG makeSureConnectedInner(): Connecting")
        linkStatus.onNext(Pair(1, "Connecting"))
        mScope.launch { exec() }
        // This handler fires only when the scope's SupervisorJob ends, which is when disconnect()
        // cancels it; only one handler is added per scope.
        watchScopeCompletion()
    }

    private fun setConnectStatus(statusValue: Int, statusMsg: String, isPostMsg: Boolean) {
        mConnectStatus.set(statusValue)
        if (isPostMsg) {
            linkStatus.onNext(Pair(statusValue, statusMsg))
        }
    }

    /**
     * Unlike makeSureConnected, this checks neither ready nor the status and leaves the status
     * value as it is, so it can start an exec next to one already running.
     */
    fun resetMakeSureConnected(): Boolean{
        NetUtil.info(NetUtil.logger, "EVENT_NET LongLink.makeSureConnected: Connecting")
        linkStatus.onNext(Pair(1, "Connecting"))
        mScope.launch { exec() }
        watchScopeCompletion()
        return true
    }

    /**
     * The 40 s wake lock covers the suspended connect, and a 1 s one follows it. For the third
     * connect yielding two connections, the jobs are named "3-0" and "3-1", and ConnectOK is
     * posted once, for index 0.
     */
    suspend fun exec() {
        mConnCount++
        profile.startTime = NetUtil.now()
        // Carries the previous disconnect error code as the reason for this attempt.
        profile.connReason = profile.disconnErrCode
        netHook.wakeLock(40000)
        val conns: List<Connection> = runConnect(profile)
        netHook.wakeLock(1000)
        // An empty list posts Failed and then silently sets Idle, so a later makeSureConnected can
        // win the 0-to-1 transition again.
        if (conns.isEmpty()) {
            setConnectStatus(4, "Failed", true)
            setConnectStatus(0, "Idle", false)
            return
        }
        mDisconnectInternalCode = 0
        conns.forEachIndexed { index, conn ->
            val socketChan = conn.socket
            val socket = socketChan?.remoteAddress?.toString()
            if (index == 0) {
                setConnectStatus(2, "ConnectOK: $socket", true)
            }
            NetUtil.info(NetUtil.logger, "$TAG exec(): LongLink connect success! addr=$socket, idx=$index, cost=${NetUtil.now() - profile.startTime}")
            create1ConnJob("$mConnCount-$index", conn)
        }
    }

    /**
     * The transaction id must be renewed before buildTransactionReportData so that the engine's
     * report carries the new id; the report flags are cleared at the same point.
     */
    private fun createSocketEngine(): IConnection {
        NetUtil.debug(NetUtil.logger, "$TAG createSocketEngine(): TcpFirst = " + netSource.isTcpRouterFirst())


        resetTransactionId()
        resetRDSReport()


        return ProxyManager(context, buildTransactionReportData())
    }

    /**
     * Suspends until the engine's flow completes, so no connection is used until all are
     * collected; dnsTime is then overwritten with the finish time.
     */
    suspend fun runConnect(connProfile: ConnectProfile): List<Connection> {
        connProfile.dnsTime = NetUtil.now()
        //建立连接
        val engine = createSocketEngine()
        val startConnect = engine.startConnect()
        val iterator = ArrayList<Connection>()
        startConnect.toCollection(iterator)
        connProfile.dnsTime = NetUtil.now()
        return iterator
    }

    fun send(task: Task, data: ByteBuffer): Boolean {
        return send(Pair(task, data))
    }

    /**
     * True means only that a coroutine was launched to hand the pair over; it stays suspended
     * until a writer takes the pair, and it is cancelled if disconnect cancels the scope first.
     */
    private fun send(p: Pair<Task, ByteBuffer>): Boolean {
        if (2 == mConnectStatus.get()) {
            mScope.launch {
                mTaskChannel.send(p)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Sets Idle silently before the pool check, so the disconnect call below passes its guard
     * unless the status changed in between. The reported duration runs from conn.startTime, and
     * the label tells an active disconnect from an error.
     */
    private fun close(active: Boolean, report: JSONObject?, conn: Connection) {
        conn.close()
        setConnectStatus(3, "Disconnected", false)
        setConnectStatus(0, "Idle", false)
        ValidStatus.connected = false
        val addr = conn.addr


        NetUtil.info(NetUtil.logger, "Close engine, address = $addr")

        val startTime = NetUtil.now() - conn.startTime
        RDStatUtils.postEventProxyDisconn(
            report, addr.hostType,
            addr.addr.hostAddress, addr.port, addr.ver, startTime,
            if (active) "主动断开" else "出错断开"
        )
        if (ValidStatus.isPoolEmpty()) {
            NetUtil.info(
                NetUtil.logger,
                TAG + " close(): ValidStatus.isPoolEmpty，the status is " + mConnectStatus.get() + "," + "the size is " + ValidStatus.connPoolSize
            )
            // This cancels mScope, including the job running this close, and triggers the
            // completion handler that posts Disconnected.
            disconnect(10000)
        } else {
            NetUtil.info(
                NetUtil.logger,
                TAG + " close(): ValidStatus.isPoolEmpty is not,the status is " + mConnectStatus.get()
            )
        }

    }

    /**
     * Whatever ends doReadWrite, normal return or exception, is logged, and close then runs with
     * active set to false.
     */
    private fun create1ConnJob(id: String, conn: Connection) = mScope.launch {
        val reader = conn.reader!!
        val writer = conn.writer!!
        try {
            doReadWrite(id, conn.addr.key, reader, writer)
        } catch (e: Throwable) {
            NetUtil.info(NetUtil.logger, "EVENT_NET end of doReadWrite[$id],message is ${e.message}")
        } finally {
            close(false, buildTransactionReportData(), conn)
        }
    }

    /**
     * Reads one record and returns true only for a heartbeat reply, which never reaches
     * onResponse. Any record resets mTaskTimeoutCount. With a key, data bodies are decrypted in
     * mode 2, and they are delivered in a separate coroutine so the reader can go on reading.
     */
    suspend fun doRead(
        id: String,
        key: ByteArray?,
        readChan: ByteReadChannel
    ): Boolean {
        val start = NetUtil.now()
        val decoded = with(ITNetRecord) { readChan.readDataRecord() }
        callback.onRecv(decoded.taskId, decoded.cmdId, decoded.length, decoded.length, start)
        NetUtil.info(NetUtil.logger, "$TAG doRead[$id]: taskId=${decoded.taskId};cmdId=${decoded.cmdId}, length=${decoded.length}, decode ok")


        NetUtil.info(NetUtil.logger, "$TAG  doRead[$id]: taskId=${decoded.taskId};cmdId=${decoded.cmdId},length=${decoded.length}, decode ok")

        mTaskTimeoutCount.set(0)
        if (decoded.cmdId == netHook.heartCmdId()) {
            NetUtil.info(NetUtil.logger, "$TAG doRead() the onRecv is smartHeart")
            return true
        }
        mScope.launch {
            val buffer = if (key != null) {
                NetUtil.crypt(2, key, decoded.body)
            } else {
                decoded.body
            }
            callback.onResponse(decoded.taskId, decoded.cmdId, 0, 0, buffer)
        }
        return false
    }

    private fun createHeart(): Pair<Task, ByteBuffer> {
        return createTask(netHook.heartCmdId(), netHook.heartReqBody(), true)
    }

    /**
     * Returns only after all three coroutines end. Whichever ends first sets hangup and closes
     * chanHeart, and the writer also cancels the reader, because the reader checks hangup only
     * between records and may stay suspended in a read.
     */
    suspend fun doReadWrite(
        id: String,
        key: ByteArray?,
        readChan: ByteReadChannel,
        writeChan: ByteWriteChannel
    ) = coroutineScope {
        // 处理读写
        val smartHeartPD = SmartHeartbeat(netHook)
        smartHeartPD.onLongLinkEstablished()
        var hangup = false
        val chanHeart = Channel<Pair<Task, ByteBuffer>>()
        var HEART_BEAT_GAP = smartHeartPD.getNextHeartbeatInterval()

        NetUtil.info(NetUtil.logger, "$TAG doReadWrite(): HEART_BEAT_GAP is $HEART_BEAT_GAP")
        // Due time of the next heartbeat; each caller task the writer takes pushes it one gap
        // later.
        var timeHeart = NetUtil.now() + HEART_BEAT_GAP   // 得推迟这么多
        // 读, 处理从 Socket 读到的数据
        val readerJob = launch {
            NetUtil.info(NetUtil.logger, "$TAG doReadWrite() coro: enter reader[$id]=$this")
            try {
                while (isActive && !hangup) {
                    val receivedHB = doRead(id, key, readChan)
                    if (receivedHB) {
                        smartHeartPD.onHeartResult(true, false)
                        // A heartbeat reply can change the gap, and both the due-time updates and
                        // the hangup check use the new value.
                        HEART_BEAT_GAP = smartHeartPD.getNextHeartbeatInterval()
                    }
                }
            } catch (e: Exception) {
                NetUtil.info(NetUtil.logger, "reader error: [$id] $e")
            } finally {
                NetUtil.info(NetUtil.logger, "$TAG doReadWrite() coro: exit reader[$id]=$this")
                hangup = true
                chanHeart.close()
            }
        }

        // 写, 处理要写到 Socket 的数据
        launch {
            NetUtil.info(NetUtil.logger, "$TAG doReadWrite() coro: enter writer[$id]=$this")
            try {
                while (isActive && !hangup) {
                    // Takes caller tasks and heartbeats in whatever order they arrive; only caller
                    // tasks move the heartbeat due time.
                    val taskItem = select<Pair<Task, ByteBuffer>> {
                        mTaskChannel.onReceive {
                            timeHeart = NetUtil.now() + HEART_BEAT_GAP
                            it
                        }
                        chanHeart.onReceive {
                            smartHeartPD.onHeartbeatStart()
                            it
                        }
                    }
                    doWrite(id, key, writeChan, taskItem)
                }
            } catch (e: Exception) {
                NetUtil.warn(NetUtil.logger, "writer error: [$id] $e")
            } finally {
                NetUtil.info(NetUtil.logger, "coro: exit writer[$id]=$this")
                hangup = true
                chanHeart.close()
                readerJob.cancel()
            }
        }

        // 心跳, 到期后向 writer 发一个报文包
        launch {
            NetUtil.info(NetUtil.logger, "$TAG doReadWrite() coro: enter heart[$id]=$this")
            try {
                while (isActive && !hangup) {
                    // Ticks every 3 s, so a heartbeat goes out up to about 3 s after it is due.
                    delay(3000)
                    val now = NetUtil.now()
                    if (smartHeartPD.isHeartTimeout(now)) {  // 心跳返回超时
                        smartHeartPD.onHeartResult(false, true)
                    }
                    // Trips when a heartbeat is a whole gap overdue. With a 60 s gap and timeHeart
                    // at T+60 s, a tick at T+63 s sends and moves timeHeart to T+123 s; the throw
                    // comes only if no send happened before T+120 s, such as when the previous
                    // chanHeart.send stayed suspended.
                    if (now >= timeHeart + HEART_BEAT_GAP) {
                        throw IOException("TargetSdk26 hangup heartbeat!")
                    }
                    if (now >= timeHeart) {
                        timeHeart = now + HEART_BEAT_GAP
                        NetUtil.info(NetUtil.logger, "coro: It's time to send heartbeat!")
                        chanHeart.send(createHeart())
                    }
                }
            } catch (e: Exception) {
                NetUtil.warn(NetUtil.logger, "heart error: [$id] $e")
            } finally {
                NetUtil.info(NetUtil.logger, "coro: exit heart[$id]=$this")
                hangup = true
                chanHeart.close()
            }
        }
        // Runs when the three coroutines have finished or the scope is cancelled, telling
        // SmartHeartbeat that the link is gone.
        coroutineContext[Job]?.invokeOnCompletion {
            NetUtil.info(NetUtil.logger, "$TAG doReadWrite(): invokeOnCompletion doReadWrite[$id]")
            smartHeartPD.onLongLinkDisconnect()
        }
    }

    /**
     * With a key, encrypts in mode 1 over the backing array from index 0 for remaining() bytes;
     * without one, the backing array goes out as it is. The send time is stored in taskMap under
     * the task id before writing, and the record length is returned.
     */
    suspend fun doWrite(
        id: String,
        key: ByteArray?,
        writeChan: ByteWriteChannel,
        item: Pair<Task, ByteBuffer>
    ): Int {
        val task: Task = item.first
        val data: ByteBuffer = item.second
        val buffer = if (key != null) {
            NetUtil.crypt(
                1,
                key,
                data.array(),
                0,
                data.remaining()
            )
        } else {
            data.array()
        }
        val record = ITNetRecord(task.taskId, task.cmdId, buffer)
        callback.onSend(task.taskId)

        NetUtil.info(NetUtil.logger, "$TAG doWrite() taskid is ${task.taskId},map is ${ITHttpUtils.taskMap}")
        ITHttpUtils.taskMap.put(task.taskId.toString(), NetUtil.now())


        with(ITNetRecord) { writeChan.writeRecord(record) }
        callback.onSendEnd(task.taskId)
        NetUtil.info(
            NetUtil.logger,
            "$TAG doWrite() doWrite[$id]: taskId=${task.taskId};cmdId=${task.cmdId}, data size=${record.length}"
        )
        NetUtil.debug(NetUtil.logger, "LongLink.doWrite[$id]: taskId=${task.taskId};cmdId=${task.cmdId}, data size=${record.length}")
        return record.length
    }

    /**
     * sendOnly is set to true only for heartbeat tasks built by createHeart.
     */
    private fun createTask(cmdId: Int, data: ByteBuffer, sendOnly: Boolean = false): Pair<Task, ByteBuffer> {
        val task = Task(2, cmdId, "", null)
        task.cmdId = cmdId
        task.sendOnly = sendOnly
        return Pair(task, data)
    }

    /**
     * dnsResolveFailure starts at true, while every other flag here starts at false.
     */
    private fun resetRDSReport() {
        /**
         * rds上报标识位
         */
        ITHttpUtils.mReportHttp = false
        ITHttpUtils.mReportBackHttp = false
        ITHttpUtils.mReportTCP = false
        ITHttpUtils.reportDNSError = false
        ITHttpUtils.tcpAppnds = false
        ITHttpUtils.dnsResolveFailure = true
        ITHttpUtils.httpAppdnsFailure = false
        ITHttpUtils.backHttpAppdnsFailure = false
        ITHttpUtils.tcpAppdnsFailure = false

    }

    fun stop(taskId: Int): Boolean {
        return false
    }

    fun clear() {
    }

    /**
     * While Connecting or Connected, this only logs. Otherwise it cancels the old scope and closes
     * the task channel, which ends every connection job and pending send, then installs fresh ones
     * for later makeSureConnected and send calls.
     */
    fun disconnect(reason: Int) {
        // 仅在未处于连接中/已连接状态时重建作用域和任务通道
        if (1 != mConnectStatus.get()
            && 2 != mConnectStatus.get()
        ) {
            NetUtil.info(
                NetUtil.logger,
                "$TAG disconnect, reason=$reason"
            )
            profile.startTime = -1
            mDisconnectInternalCode = reason
            mScope.cancel()
            mTaskChannel.close()
            mScope = CoroutineScope(context + SupervisorJob())
            mTaskChannel = Channel()
            return
        }
        NetUtil.info(
            NetUtil.logger,
            "$TAG the current status is ${mConnectStatus.get()}"
        )
    }

    /**
     * A new id is taken each time a socket engine is created.
     */
    private fun resetTransactionId() {
        mTransactionId = IdGenerator.nextId()
    }

    /**
     * Returns an object holding only transactionId; a failed put is logged, and the object is
     * returned anyway.
     */
    fun buildTransactionReportData(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("transactionId", mTransactionId)
        } catch (e: Exception) {
            NetUtil.warn(
                NetUtil.logger,
                "buildTransactionReportData",
                e
            )
        }
        return jsonObject
    }
}
