package com.dorvinia.cylavik.itnet.proxycheck

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * How the long link finds and opens its connection: asks the routers (tcp by DNS, http and backup
 * http) for access points, connects to them, and keeps what worked.
 */
interface IConnection {

    fun startConnect(): Flow<Connection>

    fun queryTcpRouter(): Flow<Array<InAddress>>

    fun queryHttpRouter(hosts: Array<String>, bak: Boolean): Flow<Array<InAddress>>

    fun queryProxyList(tcpFirst: Boolean): Flow<Array<InAddress>>

    suspend fun parse2AppDns(host: String, reportData: JSONObject, bak: Boolean, proxyCheck: Boolean): Array<InAddress>

    suspend fun buildChannelAndGetProxy(loop: Int, addr: InAddress): Connection

    suspend fun connProxy(loop: Int, addr: InAddress): Connection

    fun onConnFinish(conn: Connection, addrSet: MutableSet<InAddress>): Boolean

    fun onSaveDnsResult(conn: Connection?, inAddress: InAddress): Array<InAddress>
}
