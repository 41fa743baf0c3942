/*
 * Wraps an ITNet push connection as one shared instance and hands alias, topic and observer calls
 * on to mPush. On connect it uses the URLs chosen for the current environment and registers its
 * own status and push listeners. When the connection reports CONNECTED, the status listener sets
 * the session uid as the alias. Incoming pushes are filtered by a server config switch and by
 * payload id. The binary payload is then split into a command id and a body and passed to the host
 * module's in-station push processor.
 */
package com.zentezo.hy.common.push

import app.common.AppContextHolder
import com.zentezo.component.itnet.push.model.ConnConfig
import com.zentezo.component.itnet.push.model.ConnInfo
import com.zentezo.component.itnet.push.model.ConnStatus
import com.zentezo.component.itnet.push.model.PushData
import com.zentezo.component.itnet.push.observer.ConnStatusObserver
import com.zentezo.component.itnet.push.observer.PushObserver
import com.zentezo.component.net.websocket.observer.Callback
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.hy.common.push.topic.contract.CommonPushSubscribeTopicContract
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.text.JsonUtils2
import app.report2.RomePushReporter

class LtInStationPushManager : LtIInStationPushContract {

    companion object {
        @JvmStatic
        fun getShared(): LtInStationPushManager = get()

        /**
         * Created by InstanceFactory on first access; getShared and get both return this same
         * object.
         */
        private val instance by lazy(InstanceFactory())

        @JvmStatic
        fun get(): LtInStationPushManager {
            return instance
        }

        /**
         * Payload offset: cmdId is read from indices headerLength-1 and headerLength (7 and 8),
         * and the body starts at headerLength+1 (9).
         */
        private const val headerLength = 8
    }

    val mPush by lazy(PushServiceProvider())

    private val connStatusObserver = ConnStatusListener()

    private val pushObserver = PushListener()

    /**
     * Kotlin lazy also caches a null result, so if no URL list is found on first access, every
     * later connect returns early too.
     */
    val mConnUrlList by lazy(ConnUrlListProvider())

    /**
     * Combines two bytes big-endian into a Short: bytes 0x01, 0x02 give 0x0102 = 258, and 0xFF,
     * 0xFF wrap to -1.
     */
    private fun readCmdId(bytes: ByteArray): Short {
        return ((((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)).toShort())
    }

    override fun connect() {
        // runCatching swallows any exception from URL lookup, config building or connecting.
        // Observers are registered before mPush.connect so status changes raised by the connection
        // reach ConnStatusListener.
        runCatching {
            val urls = mConnUrlList ?: return
            val config = ConnConfig.ConfigBuilder().setUrls(urls).build()
            addPushObserver(pushObserver)
            addConnStatusObserver(connStatusObserver)
            mPush.connect(config)
        }
    }

    override fun disconnect() {
        mPush.disConnect()
    }

    override fun addPushObserver(observer: PushObserver) {
        mPush.addPushObserver(observer)
    }

    override fun removePushObserver(observer: PushObserver) {
        mPush.removePushObserver(observer)
    }

    override fun addConnStatusObserver(observer: ConnStatusObserver) {
        mPush.addConnStatusObserver(observer)
    }

    override fun removeConnStatusObserver(observer: ConnStatusObserver) {
        mPush.removeConnStatusObserver(observer)
    }

    override fun subscribeTopic(topic: CommonPushSubscribeTopicContract) {
        mPush.subscribeTopic(topic.topic)
    }

    override fun unsubscribeTopic(topic: CommonPushSubscribeTopicContract) {
        mPush.unsubscribeTopic(topic.topic)
    }

    override fun clearAlias() {
        mPush.clearAlias(ClearAliasCallback())
    }

    fun setSingleAlias(contract: String?) {
        // Null or blank values are ignored; otherwise the single value is wrapped in a one-element
        // list.
        if (contract.isNullOrBlank()) return
        setAlias(mutableListOf(contract))
    }

    override fun setAlias(contracts: List<String>?) {
        // The list is serialized and logged before the empty check, so null or empty input is
        // logged but not sent; the JSON string goes to the callback for its reports.
        val aliasJson = JsonUtils2.toJson(contracts)
        Logz.tag("LtInStationPushManager").i("setAlias $aliasJson")
        val finalContracts = contracts.takeIf { it.isNullOrEmpty().not() } ?: return
        mPush.setAlias(finalContracts, SetAliasCallback(aliasJson))
    }

    override fun init() {
    }

    override fun release() {
        removeConnStatusObserver(connStatusObserver)
    }

    private inner class ConnStatusListener : ConnStatusObserver {

        override fun onConnStatus(appId: String, info: ConnInfo?) {
            // The status string is reported on every callback, and is null when info or its status
            // is missing.
            val status = info?.connStatus?.toString()
            RomePushReporter.reportConnStatus(status)

            when (info?.connStatus) {
                ConnStatus.CONNECTING -> {
                    Logz.tag("LtInStationPushManager").i("onConnStatus ${ConnStatus.CONNECTING}")
                }

                ConnStatus.CONNECTED -> {
                    Logz.tag("LtInStationPushManager").i("onConnStatus ${ConnStatus.CONNECTED}")
                    // The alias list holds the session uid only when a session exists; with no
                    // session it stays empty and setAlias returns after logging.
                    val contracts = mutableListOf<String>()
                    SessionManager.getSessionHelper()?.let {
                        if (it.hasSession()) {
                            contracts.add(it.getSessionUid().toString())
                        }
                    }
                    setAlias(contracts)
                }

                ConnStatus.DISCONNECT -> {
                    Logz.tag("LtInStationPushManager").i("onConnStatus info = $info")
                }

                else -> {
                }
            }
        }
    }

    private inner class PushListener : PushObserver {
        override fun onPush(appId: String?, info: PushData?) {
            Logz.tag("LtInStationPushManager").i("receive inStation push")
            // Any romePushType other than 1 drops the push here.
            if (ServerConfigManager.getInstance().romePushType != 1) {
                Logz.tag("LtInStationPushManager")
                    .i("receive inStation push 服务端控制走罗马旧推送通道")
                return
            }
            val payloadId = info?.data?.payloadId
            // Payload ids starting with op: are logged and dropped.
            if (payloadId?.startsWith("op:") == true) {
                Logz.tag("LtInStationPushManager").i("receive inStation push receive old push data, pass it!")
                return
            }
            Logz.tag("LtInStationPushManager")
                .i("receive inStation push 走新通道处理数据")
            val payload = info?.data?.payload
            if (payload != null) {
                try {
                    // 包头末尾两个字节为 cmdId，其后为消息体
                    val cmdIdArray = ByteArray(2)
                    // For payloads of 8 bytes or fewer the cmdId bytes stay zero, giving cmdId 0,
                    // and copyOfRange(9, size) then throws because the start index exceeds the
                    // size; the catch below logs it. A 12-byte payload yields a 3-byte body from
                    // indices 9 to 11.
                    if (payload.size > headerLength) {
                        cmdIdArray[0] = payload[headerLength - 1]
                        cmdIdArray[1] = payload[headerLength]
                    }
                    val cmdId: Short = readCmdId(cmdIdArray)
                    Logz.tag("LtInStationPushManager").i("receive inStation push cmdId = $cmdId")
                    val bodyArray = payload.copyOfRange(headerLength + 1, payload.size)
                    ModuleServiceUtil.HostService.module.inStationPushProcessor(
                        AppContextHolder.getApp(),
                        cmdId,
                        bodyArray
                    )
                } catch (e: Exception) {
                    Logz.tag("LtInStationPushManager").e(e)
                }
            }
        }
    }

    /**
     * Keeps the alias JSON so that success and failure reports name the alias that was sent.
     */
    class SetAliasCallback(private val alias: String) : Callback {
        override fun onSuccess() {
            RomePushReporter.reportSetAliasSuccess(alias)
            Logz.tag("LtInStationPushManager").i("setAlias onSuccess")
        }

        override fun onFail(errorCode: Int, errorMsg: String?) {
            RomePushReporter.reportSetAliasFailure(alias, errorCode, errorMsg)
            Logz.tag("LtInStationPushManager")
                .e("setAlias errorCode = $errorCode , message = $errorMsg")
        }
    }

    class ClearAliasCallback : Callback {
        override fun onSuccess() {
            RomePushReporter.reportClearAliasSuccess()
            Logz.tag("LtInStationPushManager").i("clearAlias onSuccess")
        }

        override fun onFail(errorCode: Int, errorMsg: String?) {
            RomePushReporter.reportClearAliasFailure(errorCode, errorMsg)
            Logz.tag("LtInStationPushManager")
                .e("clearAlias errorCode = $errorCode , message = $errorMsg")
        }
    }
}
