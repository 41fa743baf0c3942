/*
 * Finds and opens a working proxy connection by gathering candidate proxy addresses, trying them
 * concurrently and reporting the outcome. startConnect resets the shared NetSource flags and hands
 * off to connectWithLoops, which runs connectLoop once. connectLoop pulls addresses from
 * queryProxyList (memory cache, then disk cache, then the TCP router, HTTP router and backup HTTP
 * router in an order set by tcpFirst) and opens each one through connProxy. onConnFinish accepts
 * or rejects each connection, and the first valid one sets NetSource.isReady, which stops further
 * attempts; onConnAllFinish then either saves the proxy cache or reports failure. Timing and
 * report flags live in ITHttpUtils and NetSource globals that several methods read and write, and
 * the end statistic is posted at most once per startConnect because of NetSource.isEndReport.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.proxycheck.Connection
import com.dorvinia.cylavik.itnet.proxycheck.IConnection
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.QueryValidator
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ValidStatus
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.itnet.util.Const
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.cylavik.itnet.util.ITRSACrypto
import com.dorvinia.cylavik.itnet.util.NetStateUtils
import com.dorvinia.myip.MyIpUtils
import com.dorvinia.socket.network.http.HttpsUtils
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import com.dorvinia.tcp.appdns.DNSResolve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import app.common.NetworkUtils
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Report coroutines are launched in the scope given by coroutineContext. mReport is the shared
 * report object passed to every statistics call, to DNS resolution and to the HTTP router queries.
 */
class ProxyManager(
    override val coroutineContext: CoroutineContext,
    internal var mReport: JSONObject
    ) : IConnection, CoroutineScope {

    /**
     * Number of disk-cached proxy addresses, taken when connectWithLoops starts; it is sent with
     * the end statistic in reportEndStat.
     */
    private var mHcSize: Int = 0
    /**
     * Set by startConnect before the flow is returned; onConnFinish and connectSocketResult
     * measure total connect time from it.
     */
    private var mStartTime: Long = 0

    val TAG = TAGUtils.TAG_TCP + ".ProxyManager"

    /**
     * Streams connections for one pass over the candidate addresses. proxyAddrSet is cleared
     * first, so a pass never starts with addresses from an earlier one. It dedupes addresses and
     * is shared with onConnFinish, which removes failed ones. Connections open concurrently
     * through flatMapMerge, so results arrive in finish order, not address order.
     */
    private fun connectLoop(loop: Int, tcpFirst: Boolean, proxyAddrSet: MutableSet<InAddress>): Flow<Connection> {
        NetUtil.info(NetUtil.logger, "$TAG connect1Loop tcpFirst=$tcpFirst")

        proxyAddrSet.clear()


        // Each emitted array is flattened into single addresses, and arrays from different router
        // hosts may interleave.
        return queryProxyList(tcpFirst)
            .flatMapMerge {
                it.asFlow()
            }
            .filter {
                // Set.add returns false for an address already seen in this pass, so a duplicate
                // from a second source is dropped and never connected twice.
                proxyAddrSet.add(it)
            }
            .takeWhile {
                // takeWhile ends the whole stream, not just this element. Once any connection has
                // made NetSource.isReady true, no new address is started, though connections
                // already in flight still finish.
                !NetSource.isReady && proxyAddrSet.contains(it)
            }
            .withIndex()
            .onEach {
            }
            .flatMapMerge {
                // connProxy returns a Connection even when the connect failed, so success is
                // judged later by onConnFinish.
                flowOf(connProxy(loop, it.value))
            }
    }


    /**
     * Maps the connect outcome to a result code and posts the end statistic. status 1 gives 0.
     * Otherwise the code is 1001 when the device has no network, 1002 when the network is up and a
     * ping to a fixed public host answers within 3000 ms, and 1 when that ping fails. For example,
     * onConnAllFinish passes status 3, so with the network up and the ping failing the code is 1.
     * conType is the address source ordinal from onConnFinish, or -1 on total failure.
     */
    suspend fun reportEndStat(
        conType: Int,
        status: Int,
        cost: Long
    ): Int {
        val resultCode: Int
        if (status == 1) {
            resultCode = 0
        } else {
            val mNetworkAvailable: Boolean =
                NetworkUtils.isNetworkAvailable(
                    ApplicationUtils.getContext()
                )
            if (!mNetworkAvailable) {
                resultCode = 1001
            } else {
                val isPingOrTcpOK: Boolean =
                    NetStateUtils.ping("www.baidu.com", 3000)
                resultCode =
                    if (isPingOrTcpOK) 1002 else 1
            }
        }

        NetUtil.info(NetUtil.logger, "itnet,reportEndStat(),the cost is ${cost}")
        // Once a router has recorded a failure, its report flag is set here, so a later success in
        // queryHttpRouter or buildChannelAndGetProxy takes the already-reported branch.
        if (ITHttpUtils.httpAppdnsFailure && !ITHttpUtils.mReportHttp) {
            ITHttpUtils.mReportHttp = true
        }

        if (ITHttpUtils.tcpAppdnsFailure && !ITHttpUtils.mReportTCP) {
            ITHttpUtils.mReportTCP = true
        }

        if (ITHttpUtils.backHttpAppdnsFailure && !ITHttpUtils.mReportBackHttp) {
            ITHttpUtils.mReportBackHttp = true
        }

        // Only a success clears retryCount, so the count that connProxy raises for disk-cached
        // addresses keeps growing across failed rounds.
        if (resultCode == 0) {
            // 连接成功，ITHttpUtils.retryCount 清零
            ITHttpUtils.retryCount = 0
        }

        // startConnect resets isEndReport, so only the first call per round posts. Later calls
        // from in-flight connections still compute a code but post nothing.
        if (!NetSource.isEndReport) {
            RDStatUtils.postEventTransStat(mReport, mHcSize, 0, cost, resultCode, conType)
            NetSource.isEndReport = true
        }

        // Only conType 0 and 1 are saved; -1 from a total failure and any other source ordinal
        // skip this block.
        if (status == 1 && (conType == 0 || conType == 1)) {
            //代表此次连接成功且需要缓存的连接方式，需要同时记录网络环境的
            val  mConf = ITHttpUtils.netWorkEnvironMentConf
            // A cacheTime of 0 makes the current time the stored timestamp. Otherwise the old
            // timestamp is kept and only the connection type is rewritten.
            if (mConf.cacheTime == 0L) {
                //代表首次连接
                NetUtil.info(
                    NetUtil.logger,
                    "EVENT_NET  the first time is ${NetUtil.now()},the conType is $conType,the networktype is ${
                        NetworkUtils.getNetworkName()
                    }"
                )
                // Both branches pass conType itself, since it can only be 0 or 1 here.
                if (conType == 0) {
                    ITHttpUtils.saveNetWorkEnvironMentConf(
                        0,
                        NetUtil.now()
                    )
                } else {
                    ITHttpUtils.saveNetWorkEnvironMentConf(
                        1,
                        NetUtil.now()
                    )
                }
            } else {
                //代表已经记录过网络环境
                NetUtil.info(
                    NetUtil.logger,
                    "$TAG save contype，the conType is $conType,the time is ${mConf.cacheTime},the networktype is ${
                        NetworkUtils.getNetworkName()
                    } "
                )
                if (conType == 0) {
                    ITHttpUtils.saveNetWorkEnvironMentConf(
                        0,
                        mConf.cacheTime
                    )
                } else {
                    ITHttpUtils.saveNetWorkEnvironMentConf(
                        1,
                        mConf.cacheTime
                    )
                }
            }
        }

        return resultCode
    }

    /**
     * True only when the address has the wanted type and was not yet in addressCache. The add is a
     * side effect, so a second call for the same address returns false.
     */
    internal fun filterAddr(it: InAddress, type: Int, addressCache: MutableSet<InAddress>) =
        it.type == type && addressCache.add(it)

    /**
     * Opens a probe connection to a TCP router address for queryTcpRouter. The timeout is the
     * router timeout times loop; for example, a timeout of 5 with loop 2 gives 10. A failed or
     * cancelled connect moves the address to the end of the router order and closes the
     * connection, but the Connection is still returned, so callers must check its state.
     */
    override suspend fun buildChannelAndGetProxy(
        loop: Int,
        addr: InAddress
    ): Connection {
        NetUtil.info(NetUtil.logger, "$TAG buildGetProxyChannel just init, addr=$addr")

        // The index is read from the router's current order, which removeToLast calls change.
        addr.index = NetSource.tcpRouter.getAddrIndex(addr)
        val conn = Connection(addr,
            NetSource.tcpRouter.getTimeout().toLong() * loop)

        try {
            conn.connSocket()
        } catch (e: CancellationException) {
            NetUtil.info(NetUtil.logger, "$TAG buildGetProxyChannel connect cancel, addr=$addr,status=1,the exception message is ${e.message}")
            //取消连接，需要移除错误的proxy ip地址
            NetSource.tcpRouter.removeToLast(conn.addr)
            conn.close()
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, "$TAG buildGetProxyChannel connect error, addr=$addr!,status=1")
            NetUtil.warn(NetUtil.logger, "$TAG buildGetProxyChannel connect error,the error message is ${e.message}", e)
            addr.errMsg = e.toString()
            //取消连接，需要移除错误的proxy ip地址
            NetSource.tcpRouter.removeToLast(conn.addr)
            conn.close()
        }

        // When another connection has already succeeded, the timing and report flags below are
        // left untouched.
        if (NetSource.isReady) {
            NetUtil.info(NetUtil.logger, "$TAG already conn success")
            return conn
        }

        // connTime runs from the Connection's own start time to now, so it includes time spent in
        // a failed attempt.
        val connectTime = NetUtil.now() - conn.startTime
        conn.connTime = connectTime
        addr.addr.hostAddress
        //上报解析耗时
        ITHttpUtils.tcpAppdnsTime = connectTime
        // If the report flag is already set, nothing changes. Otherwise rdsTcpRcode 0 marks
        // success and clears the failure flag, and any other code sets tcpAppdnsFailure, which
        // reportEndStat later turns into a set report flag.
        if (ITHttpUtils.mReportTCP) {
            //上报过TCP通道信息
            NetUtil.info(NetUtil.logger, "$TAG itnet,already report tcp appdns")
        } else {
            if (addr.rdsTcpRcode == 0) {
                ITHttpUtils.mReportTCP = true
                ITHttpUtils.tcpAppdnsFailure = false
            } else {
                ITHttpUtils.tcpAppdnsFailure = true
            }
        }
        return conn
    }

    /**
     * Opens one candidate proxy for connectLoop. Addresses from the disk cache raise
     * ITHttpUtils.retryCount. Connect errors are caught here, so the returned Connection may be
     * unconnected, and onConnFinish decides what to do with it.
     */
    override suspend fun connProxy(loop: Int, addr: InAddress): Connection {
        NetUtil.info(NetUtil.logger, "$TAG connProxy just init, addr=$addr")

        if (NetSource.tcpRouter.getMDiskAddress().contains(addr)) {
            // 磁盘缓存中的地址，重试次数加1
            ITHttpUtils.retryCount = ITHttpUtils.retryCount + 1
            NetUtil.info(
                NetUtil.logger,
                "$TAG connProxy retryCount is ${ITHttpUtils.retryCount}"
            )
        }

        //构建链接
        addr.index = NetSource.tcpRouter.getAddrIndex(addr)

        // The timeout scales with loop, and connectLoop always passes 1 because connectWithLoops
        // runs a single loop.
        val conn = Connection(addr,
            NetSource.tcpRouter.getTimeout().toLong() * loop
        )

        // A cancelled attempt is handled like a failure: the address goes to the end of the router
        // order and the connection is closed, without rethrowing.
        try {
            conn.connSocket()
        } catch (e: CancellationException) {
            NetUtil.info(
                NetUtil.logger,
                "$TAG connect cancel, addr=$addr,status=1,the exception message is: ${e.message}"
            )
            //取消连接，需要移除错误的proxy ip地址
            NetSource.tcpRouter.removeToLast(conn.addr)
            conn.close()
        } catch (e: Exception) {
            NetUtil.info(
                NetUtil.logger,
                "$TAG connect error, addr=$addr!,status=1"
            )
            NetUtil.warn(NetUtil.logger, "$TAG connect error", e)
            addr.errMsg = e.toString()
            //取消连接，需要移除错误的proxy ip地址
            NetSource.tcpRouter.removeToLast(conn.addr)
            conn.close()
        }

        val connectTime = NetUtil.now() - conn.startTime
        conn.connTime = connectTime
        val ip: String = addr.addr.hostAddress
        // Position of the address in the router's current order, sent with the registration event.
        val index: Int = NetSource.tcpRouter.getInAddrInPos(addr)

        // Only type 1 addresses are registered. This also runs for failed connections, and in that
        // case errMsg holds the exception text.
        if (addr.type == 1) {
            //开始上报过程
            val transactionId = mReport.optLong("transactionId", -1)
            NetUtil.info(
                NetUtil.logger,
                "$TAG index is $index，事务id为$transactionId"
            )
            //注册链接信息到服务器上报
            RDStatUtils.postEventProxyReg(
                mReport,
                addr.hostType,
                ip,
                index,
                addr.port,
                addr.ver,
                connectTime,
                addr.rdsTcpRcode,
                addr.connId,
                addr.errMsg
            )
        }

        return conn
    }


    /**
     * Decides whether a finished connection is accepted. Returning true lets it pass the filter in
     * connectWithLoops and count toward take. Failed connections are moved last in the router
     * order and dropped from addrSet. A slow but connected one is still accepted if valid; for
     * example, connTime 950 moves the address back, then isValid decides. The first valid
     * connection sets isReady, which stops connectLoop from starting new addresses.
     */
    override fun onConnFinish(conn: Connection, addrSet: MutableSet<InAddress>): Boolean {
        NetUtil.info(NetUtil.logger, "$TAG onConn1Finish state=${conn.status}")

        //连接失败的处理
        if (!conn.isConnected) {
            //移除tcp失败的ip
            NetSource.tcpRouter.removeToLast(conn.addr)
            addrSet.remove(conn.addr)
            NetUtil.info(NetUtil.logger, "$TAG onConnFinish(): 移除连不上的Proxy。addr=${conn.addr}")
            return false
        }

        //连接成功的处理
        NetUtil.info(NetUtil.logger, "$TAG onConnFinish(): connTime is ${conn.connTime}, addr=${conn.addr}")

        //连接耗时大于等于800ms的地址移到最后
        if (conn.connTime >= 800) {
            NetSource.tcpRouter.removeToLast(conn.addr)
        }

        // Checked after the connected test, so a connected but invalid connection is closed here
        // rather than left open.
        if (!conn.isValid) {
            NetUtil.info(NetUtil.logger, "$TAG onConnFinish(): 因为多线程的原因，验证不通过，因此直接返回了. addr=${conn.addr}")
            conn.close()
            return false
        }

        // connectLoop and buildChannelAndGetProxy read isReady, so from here on they stop starting
        // or recording work.
        NetSource.isReady = true
        NetSource.tcpRouter.curAddr = conn.addr
        val connectTime = NetUtil.now() - mStartTime
        NetUtil.info(
            NetUtil.logger,
            "$TAG onConnFinish(): success, connectTime=$connectTime remote=${conn.socket?.remoteAddress} "
        )
        val status = 1
        // The source ordinal becomes conType in reportEndStat, and status 1 maps to result code 0.
        connectSocketResult(conn.addr.from.ordinal, status)


        return true
    }


    /**
     * Reads the addresses a TCP router probe returned. A null or invalid connection yields
     * InAddress.EMPTY_ADDR. The validator is cast to QueryValidator and its result is asserted
     * non-null, so another validator type or a null result throws instead of returning empty.
     */
    override fun onSaveDnsResult(conn: Connection?, inAddress: InAddress): Array<InAddress> {
        if (conn == null) {
            return InAddress.EMPTY_ADDR
        }

        if (!conn.isValid) {
            return InAddress.EMPTY_ADDR
        }
        val addrs = (conn.validator as QueryValidator).getAddr()!!
        if (addrs.isNotEmpty()) {
            NetUtil.info(
                NetUtil.logger,
                "EVENT_NET the dns type is ${inAddress.resolveType},inaddress is $inAddress"
            )
            NetUtil.info(
                NetUtil.logger,
                "EVENT_NET save the host is ${inAddress.host},the content is ${inAddress.addr}"
            )
        }
        return addrs
    }


    /**
     * Queries one HTTP router host for proxy addresses. The token is made by encrypting a string
     * holding a fixed ver, the header version and the current time with
     * ITRSACrypto.encryptByPublic. It is sent with version and appId headers, and User-Agent is
     * added only when Const.userAgentAfx is non-empty. The private queryHttpRouter returns
     * InAddress.EMPTY_ADDR when the request throws an exception.
     */
    override suspend fun parse2AppDns(host: String, reportData: JSONObject, bak: Boolean, proxyCheck: Boolean): Array<InAddress> {
        NetUtil.info(NetUtil.logger, " host=$host, isbak=$bak")
        val version = ITNetRecord.HEADER_VER.toString() + ""
        val userAgentAfx: String? = Const.userAgentAfx
        val params = "ver=2&pver=${version}&time=${System.currentTimeMillis()}"
        val token: String = ITRSACrypto.encryptByPublic(params)
        val headers = LinkedHashMap<String,String>()
        headers["Ver"] = "2"
        headers["PVer"] = version
        headers["appId"] = ITNetRecord.HEADER_APPID.toString() + ""
        if (!userAgentAfx.isNullOrEmpty()) {
            headers["User-Agent"] = userAgentAfx
        }
        headers["token"] = token

        return queryHttpRouter(host, headers, reportData, bak, proxyCheck)
    }

    /**
     * Queries every host concurrently and emits each host's address array as it arrives, empty
     * ones included. retCode ends holding the index of the last host to return addresses and is
     * used only in the completion log. An empty hosts array gives a flow that emits nothing.
     */
    override fun queryHttpRouter(hosts: Array<String> ,bak: Boolean): Flow<Array<InAddress>>
    {
        NetUtil.info(NetUtil.logger, "$TAG queryHttpRouter(2 params) just init, hosts=${Arrays.toString(hosts)}, isBakHttpDNS=$bak")

        val retCode = AtomicInteger(-1)
        return hosts.asFlow()
            .withIndex()
            .onEach {
            }
            .flatMapMerge { indexed ->
                flow {
                    val addrs = parse2AppDns(indexed.value, mReport, bak, false)
                    if (addrs.isNotEmpty()) {
                        retCode.set(indexed.index)
                    }
                    emit(addrs)
                }
            }
            .onCompletion {
                NetUtil.info(NetUtil.logger, "queryHttpRouter finished, hosts=${hosts.contentToString()}, bak=$bak, index=${retCode.get()}")
            }
    }

    /**
     * Chooses where candidate addresses come from. A non-empty memory cache wins, then a non-empty
     * disk cache; either is emitted as one array and no router is queried. Otherwise, with
     * tcpFirst true the order is TCP router, HTTP router, then backup; with false it is HTTP
     * router, TCP router, then backup.
     */
    override fun queryProxyList(tcpFirst: Boolean): Flow<Array<InAddress>> {
        val typeConf = NetSource.getTypeConf()
        NetUtil.info(NetUtil.logger, "$TAG queryProxyList(): tcpFirst=$tcpFirst, httpDNS=${typeConf}")

        // A disabled router becomes an empty host list, so its query emits nothing.
        val httpDNS = if (!typeConf.httpRouter) arrayOf<String>() else NetSource.getHttpRouter()
        NetUtil.info(
            NetUtil.logger,
            "$TAG queryProxyList(): httpDNS=${httpDNS.joinToString()}, httpRouter=${NetSource.getHttpRouter().joinToString()}"
        )

        val bakHttpDNS = if (!typeConf.httpBakRouter) arrayOf<String>() else NetSource.getHttpRouterBak()
        NetUtil.info(NetUtil.logger, "$TAG queryProxyList(): bakHttpDNS=${bakHttpDNS.joinToString()}")

        val memoryCacheProxys = NetSource.tcpRouter.getAddrsArray()
        if (memoryCacheProxys.isNotEmpty()) {
            NetUtil.info(NetUtil.logger, "$TAG queryProxyList(): use cache proxy,cache proxy size is ${memoryCacheProxys.size}, memory cache hc is ${memoryCacheProxys.joinToString()}")
            return   flowOf(memoryCacheProxys)
        }

        val diskCacheProxys = NetSource.tcpRouter.getDiskAddrArray()
        if (diskCacheProxys.isNotEmpty()) {
            NetUtil.info(NetUtil.logger, "$TAG queryProxyList(): use disk proxy,cache proxy size is ${diskCacheProxys.size},disk cache hc is ${diskCacheProxys.joinToString()}")

            return flowOf(diskCacheProxys)
        }

        // A disabled TCP router is replaced by an empty flow, so the following sources still run.
        val firstFlow = if (tcpFirst) {
            if (typeConf.tcpRouter) {
                queryTcpRouter()
            } else {
                // 如果没有开启tcp路由，直接返回空
                emptyFlow()
            }
        } else {
            queryHttpRouter(httpDNS ,false)
        }
        val secondFlow = if (!tcpFirst) {
            if (typeConf.tcpRouter) {
                queryTcpRouter()
            } else {
                // 如果没有开启tcp路由，直接返回空
                emptyFlow()
            }
        } else {
            queryHttpRouter(httpDNS, false)
        }
        val bakFlow = queryHttpRouter(bakHttpDNS, true)

        // onCompletion emits the next source only after the previous one completes, so sources run
        // one after another while hosts within a source run concurrently. Because connectLoop
        // stops collecting once isReady is set, later sources may never start.
        val flows = firstFlow
            .onCompletion {
                emitAll(secondFlow)
            }
            .onCompletion {
                emitAll(bakFlow)
            }

        return flows
    }


    /**
     * Resolves the TCP router hosts and ports by DNS, probes each resolved address with
     * buildChannelAndGetProxy, and emits the proxy addresses each probe returns. Probes run
     * concurrently, and each probe connection is closed once its result is read. dnsResolveTime is
     * overwritten for each resolved batch, so it ends as the time from start to the last batch.
     */
    override fun queryTcpRouter(): Flow<Array<InAddress>> {
        val host = NetSource.tcpRouter
        NetUtil.info(NetUtil.logger, "$TAG queryTcpRouter just init, hosts = ${host.hosts.contentToString()}")

        // ConcurrentSkipListSet uses InAddress's natural ordering, so that ordering decides which
        // addresses count as duplicates; add returning false drops a repeat.
        val resolveDns = ConcurrentSkipListSet<InAddress>()
        val startTimeMillis = NetUtil.now()
        return DNSResolve.resolveDNSMul(host.hosts, host.ports, mReport)
            .onCompletion {
                NetUtil.info(NetUtil.logger, "queryTcpRouter resolve finished, hosts = ${host.hosts.contentToString()}")
            }
            .flatMapMerge { value ->
                //更新上报
                ITHttpUtils.dnsResolveTime = NetUtil.now() - startTimeMillis

                NetUtil.info(NetUtil.logger, "$TAG queryTcpRouter got DNS: ${value.contentToString()}. size=${value.size}")
                value.asFlow()
            }
            .filter {
                //加入到set
                resolveDns.add(it)
            }
            .withIndex()
            .onEach {
            }
            .flatMapMerge {
                // loop 1 keeps the plain router timeout.
                val conn = buildChannelAndGetProxy(1, it.value)
                val addrs = onSaveDnsResult(conn, it.value)
                conn.close()
                flowOf(addrs)
            }
    }


    /**
     * Builds the full connect flow. The single loop value 1 runs connectLoop once, onConnFinish
     * keeps only accepted connections, and take stops after ValidStatus.connPoolSize of them.
     * onConnAllFinish runs whenever the flow ends, whether by take, by running out of addresses,
     * or by error or cancellation.
     */
    private fun connectWithLoops(tcpFirst: Boolean): Flow<Connection> {
        RDStatUtils.initConf(!tcpFirst)

        mHcSize = NetSource.tcpRouter.getDiskAddrArray().size
        // Shared by connectLoop, onConnFinish and onConnAllFinish for this round.
        val addressCache = ConcurrentSkipListSet<InAddress>()
        val flows = (1..1).asFlow()
            .flatMapConcat {
                connectLoop(it, tcpFirst, addressCache)
            }
            .filter {
                onConnFinish(it, addressCache)
            }
            .take(ValidStatus.connPoolSize)
            .onCompletion {
                //所有的proxy的连接都已经尝试完毕
                onConnAllFinish(addressCache)
            }

        return flows
    }

    /**
     * Starts one connect round. isReady and isEndReport are reset first, since onConnFinish,
     * connectLoop and reportEndStat all read them. A cached IP, when present, is given to
     * RDStatUtils before any report. Nothing connects until the returned flow is collected, but
     * mStartTime is taken now, so time before collection counts toward connect time.
     */
    override fun startConnect(): Flow<Connection> {
        NetSource.isReady = false
        NetSource.isEndReport = false

        val myIpStr = MyIpUtils.getCacheMyIp()
        if (!myIpStr.isNullOrEmpty()) {
            NetUtil.info(NetUtil.logger, "startConnect use cache myip")
            RDStatUtils.setMyip(myIpStr)
        }

        //connect start
        launch {
        }

        mStartTime = NetUtil.now()
        NetUtil.info(NetUtil.logger, "$TAG startConnect(): http is  ${NetSource.getHttpRouter()}")
        NetUtil.info(NetUtil.logger, "$TAG startConnect(),netSource.isTcpRouterFirst is ${NetSource.isTcpRouterFirst()},reportOPResult is ${NetSource.isReportOp()}")

        return connectWithLoops(NetSource.isTcpRouterFirst())
    }

    /**
     * Runs when the connect flow ends. With no accepted connection it reports status 3 with
     * conType -1, which reportEndStat maps to 1001, 1002 or 1 while skipping the environment save.
     * Otherwise the router's proxy addresses are saved.
     */
    private fun onConnAllFinish(addressCache: MutableSet<InAddress>)
    {
        NetUtil.info(NetUtil.logger, "$TAG onConnAllFinish connected=${NetSource.isReady}, cacheHcSize=${addressCache.size}")

        if (!NetSource.isReady) {
            //代表全部连接完成之后也没有连接成功
            connectSocketResult(-1, 3)
        } else {
            //保存缓存
            NetSource.tcpRouter.saveProxyAddress()
        }
    }

    /**
     * The elapsed time is taken now and posting happens in a new coroutine, so the caller does not
     * wait for reportEndStat's network and ping checks.
     */
    private fun connectSocketResult(code: Int, STATUS: Int) {
        //上报连接结果
        val connectTime = NetUtil.now() - mStartTime
        launch {
            reportEndStat(code, STATUS, connectTime)
        }
    }

    /**
     * Fetches and decodes one HTTP router response. The body is decrypted with
     * ITRSACrypto.decryptByPublic and parsed into addresses, each tagged HTTP or HTTP_BAK
     * according to bak; an empty body gives an empty array. Any exception sets the failure flag
     * for that router and returns InAddress.EMPTY_ADDR. cost covers the request alone, and
     * decrypting and parsing are logged separately as decryptCost.
     */
    private fun queryHttpRouter(
        host: String,
        headers: Map<String, String>,
        reportData: JSONObject,
        bak: Boolean,
        proxyCheck: Boolean
    ): Array<InAddress> {
        NetUtil.info(NetUtil.logger, "$TAG queryHttpRouter(5 params) host=$host, headers=${JSONObject(headers)}")
        val startTime = NetUtil.now()
        val addressList = ArrayList<InAddress>()
        var cost = 0L
        var code = -1
        var isCancel = false
        try {
            val content = HttpsUtils.getForString(host, headers)
            cost = NetUtil.now() - startTime
            code = 200
            if (content.length > 0) {
                val json = ITRSACrypto.decryptByPublic(content)
                addressList.addAll(ITHttpUtils.formatJson2InAddress(json))
            }
            val decryptCost = NetUtil.now() - startTime - cost
            for (addr in addressList) {
                addr.from = if (bak) InAddress.From.HTTP_BAK else InAddress.From.HTTP
                NetUtil.info(NetUtil.logger, "$TAG the addr.from is http or backhttp,the appdnsTime is $cost")
            }
            val addresses = addressList.toTypedArray()
            NetUtil.info(
                NetUtil.logger,
                "$TAG queryHttpRouter OK.host=$host, bak=$bak, cost=$cost,decryptCost=$decryptCost,length=${content.length},addresses=${addresses.contentToString()}"
            )
            // A success clears both failure flags, the other router's included.
            ITHttpUtils.httpAppdnsFailure = false
            ITHttpUtils.backHttpAppdnsFailure = false
            return addresses
        } catch (e: Exception) {
            // The cancellation is noted so the finally block skips timing for a cancelled request.
            isCancel = e is CancellationException
            val message = e.message ?: ""
            cost = NetUtil.now() - startTime
            if (bak) {
                ITHttpUtils.backHttpAppdnsFailure = true
            } else {
                ITHttpUtils.httpAppdnsFailure = true
            }
            NetUtil.info(NetUtil.logger, "$TAG queryHttpRouter fail.host=$host, cost=$cost,ExecMsg=$message")
            return InAddress.EMPTY_ADDR
        } finally {
            // 取消或代理检测时不记录解析耗时
            if (!isCancel && !proxyCheck) {
                // Holding the ITHttpUtils class lock serializes these time and flag updates among
                // requests running concurrently from flatMapMerge.
                synchronized(ITHttpUtils::class.java) {
                    if (bak) {
                        ITHttpUtils.backHttpAppDnsTime = cost
                        // code is 200 only once getForString has returned, so a request that threw
                        // there never sets the report flag.
                        if (code == 200) {
                            if (ITHttpUtils.mReportBackHttp) {
                                NetUtil.info(NetUtil.logger, "$TAG itnet, already report backHttp")
                            } else {
                                ITHttpUtils.mReportBackHttp = true
                            }
                        }
                    } else {
                        ITHttpUtils.httpAPPDnsTime = cost
                        if (code == 200) {
                            if (ITHttpUtils.mReportHttp) {
                                NetUtil.info(NetUtil.logger, "$TAG itnet,already report Http")
                            } else {
                                ITHttpUtils.mReportHttp = true
                            }
                        }
                    }
                }
            }
        }
    }
}
