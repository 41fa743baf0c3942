/*
 * Checks a freshly opened connection by sending one fixed probe record and expecting a reply that
 * echoes the same taskId and cmdId. The reply body is parsed into an address list, which is kept
 * in addr and also stored on the caller's InAddress as its proxyList. While this runs, rdsTcpRcode
 * on that InAddress records which stage was reached.
 */
package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.util.ITInAddressUtils
import com.dorvinia.cylavik.itnet.util.print.MemoryDump
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.nio.ByteBuffer
import java.util.LinkedList
import kotlinx.coroutines.withTimeout

class QueryValidator: Validator {

    private val TAG = TAGUtils.TAG_BASE + ".QueryValidator"

    /**
     * Stays null until a validation succeeds; a later failed validation leaves the previous list
     * in place.
     */
    private var addr:Array<InAddress>? = null

    fun getAddr(): Array<InAddress>? {
        return addr
    }

    /**
     * Built once per validator and reused for every probe: taskId Short.MAX_VALUE, cmdId 0x7f01,
     * and a 4-byte body holding HEADER_APPID.
     */
    private val sendMsgLazy: ITNetRecord by lazy {
        val body = ByteArray(4)
        body.writeInt(ITNetRecord.HEADER_APPID)
        ITNetRecord(Short.MAX_VALUE.toInt(), 0x7f01, body)
    }

    val sendMsg: ITNetRecord
        get() = sendMsgLazy

    /**
     * ByteBuffer defaults to big-endian and writes at index 0, so the array needs at least 4
     * bytes.
     */
    fun ByteArray.writeInt(value: Int): ByteArray {
        val buffer = ByteBuffer.wrap(this)
        buffer.putInt(value)
        return this
    }

    /**
     * If withTimeout expires it throws TimeoutCancellationException, so rdsTcpRcode stays at 2 or
     * 3 to show whether the write or the read stalled.
     */
    override suspend fun validate(input:ByteReadChannel,output:ByteWriteChannel,inAddr:InAddress, timeout: Long): ValidateRecvData {

        //TCP对话连接
        // rcode 2: write error
        inAddr.rdsTcpRcode = 2
        NetUtil.info(NetUtil.logger,"$TAG validate(): inAddr.rdsTcpRcode = ITRDStatUtils.RDS_NET_TCP_RCODE_WRITE_ERR")
        //检查超时
        withTimeout(timeout) {
            with(ITNetRecord) { output.writeRecord(sendMsg) }
        }

        // rcode 3: read error
        inAddr.rdsTcpRcode = 3
        NetUtil.info(NetUtil.logger,"$TAG validate(): inAddr.rdsTcpRcode = ITRDStatUtils.RDS_NET_TCP_RCODE_READ_ERR")

        //读取会话验证包
        val msg = withTimeout(timeout) {
            with(ITNetRecord) { input.readRecord() }
        }
        if (msg == null) {
            NetUtil.info(NetUtil.logger, "EVENT_NET  msg==null")
            return ValidateRecvData(false, 0)
        }

        if (msg.taskId != Short.MAX_VALUE.toInt() || msg.cmdId != 0x7f01) {

            NetUtil.info(NetUtil.logger,"$TAG validate(): connection validation failed, maybe dns corruption")
            inAddr.rdsTcpRcode = 4

            inAddr.errMsg = "Error:" + msg.toString()+"/" + MemoryDump.dumpHex(msg.body, 0, 170)
            return ValidateRecvData(false, 0)
        }else{

            val linkedlist = LinkedList<InAddress>()
            ITInAddressUtils.getHCAddrList(linkedlist, msg.body)


            NetUtil.info(NetUtil.logger,"$TAG validate(): msg is $msg,tcp hc address: $linkedlist,hc size is ${linkedlist.size},the dns type is ${inAddr.resolveType},the inaddr is $inAddr,the body is ${msg.body.joinToString()}")


            // A matching reply that yields no addresses still fails, and rdsTcpRcode stays at 3.
            if(linkedlist.size>0){
                NetUtil.info(NetUtil.logger,"$TAG validate(): linkedlist.size>0")

                val proxies = linkedlist.toTypedArray()
                // addr and proxyList refer to the same array.
                addr = proxies
                inAddr.proxyList  = proxies
                inAddr.rdsTcpRcode = 0
                return ValidateRecvData(true, 0)

            }else{

                NetUtil.info(NetUtil.logger, "$TAG validate(): validate is failed,boolean is false,recvTime is 0")

                return ValidateRecvData(false, 0)
            }


        }

    }

}
