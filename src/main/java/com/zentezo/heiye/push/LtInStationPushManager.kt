/*
 * Wraps the ITNetPushManager in-station push channel in a lazily created singleton, and every call
 * is keyed by the app id from LtAppConfigManager. connect() builds a connection config from the
 * app id, the device id and the host list for the current environment. It then registers the
 * connection-status and push listeners and opens the connection. On CONNECTED, the status listener
 * sets the logged-in user's uid as the alias. The push listener reads a two-byte command id from
 * the payload header and passes the rest of the payload to the push processor service.
 */
package com.zentezo.heiye.push

import android.os.RemoteException
import com.zentezo.component.net.websocket.model.ConnConfige
import com.zentezo.component.net.websocket.model.ConnInfo
import com.zentezo.component.net.websocket.model.ConnStatus
import com.zentezo.component.net.websocket.model.PushData
import com.zentezo.component.net.websocket.observer.Callback
import com.zentezo.component.net.websocket.observer.ConnStatusObserver
import com.zentezo.component.net.websocket.observer.PushObserver
import com.zentezo.heiye.push.contract.LtIInStationPushContract
import com.zalnera.base.maven.manager.LtAppConfigManager
import com.dorvinia.cylavik.itnet.remote.ITNetPushManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.text.JsonUtils2
import app.base.common.device.DeviceUtils
import app.base.env.CurEnv
import app.main.core.common.service.router.ActionRouter
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import app.main.core.module.push.report.PushEventReporter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.experimental.and

class LtInStationPushManager : LtIInStationPushContract {
    companion object {
        const val TAG = "LtInStationPushManager"

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still build only one manager.
         */
        private val instanceLazy: Lazy<LtInStationPushManager> = lazy {
            MethodTracer.enter(55303)
            val manager = LtInStationPushManager()
            MethodTracer.exit(55303)
            manager
        }

        @JvmStatic
        fun getInstance(): LtInStationPushManager {
            MethodTracer.enter(55912)
            val value = instanceLazy.value
            MethodTracer.exit(55912)
            return value
        }
    }

    /**
     * The app id is read from the config once and cached, so every later observer, alias and
     * disconnect call uses the value seen on first access.
     */
    private val appIdLazy: Lazy<String> = lazy {
        MethodTracer.enter(88590)
        val appId = LtAppConfigManager.getInstance().appId.toString()
        MethodTracer.exit(88590)
        appId
    }

    private val connStatusObserver: ConnStatusListener = ConnStatusListener()

    private val pushObserver: PushListener = PushListener()

    /**
     * Picks the first serverEnv entry whose env equals CurEnv.getEnv() and whose url list is
     * non-empty. If the current env has an entry with empty urls followed by one with urls, the
     * second is used. The result is null when serverEnv is null or nothing matches, and it is
     * cached after first access.
     */
    private val hostsLazy: Lazy<List<String>?> = lazy {
        MethodTracer.enter(67645)
        var forestHosts: List<String>? = null
        MethodTracer.enter(67644)
        val serverEnv = LtAppConfigManager.getInstance().inStationPush.serverEnv
        if (serverEnv != null) {
            for (env in serverEnv) {
                // use the first non-empty url list configured for the current environment
                if (CurEnv.getEnv() == env.env) {
                    if (!env.urls.isNullOrEmpty()) {
                        forestHosts = env.urls
                        break
                    }
                }
            }
        }
        MethodTracer.exit(67644)
        MethodTracer.exit(67645)
        forestHosts
    }

    private val appId: String
        get() {
            MethodTracer.enter(55900)
            val value = appIdLazy.value
            MethodTracer.exit(55900)
            return value
        }

    private val hosts: List<String>?
        get() {
            MethodTracer.enter(55901)
            val value = hostsLazy.value
            MethodTracer.exit(55901)
            return value
        }

    override fun init() {

    }

    /**
     * The two listeners are added before ITNetPushManager.connect. Any exception from building the
     * config or connecting is printed and swallowed, so the caller gets no failure signal.
     */
    override fun connect() {
        MethodTracer.enter(55902)
        try {
            val connConfige = ConnConfige.ConfigBuilder()
                    .setAppId(appId)
                    .setDeviceId(DeviceUtils.getDeviceId())
                    .setDefaultHosts(hosts)
                    .build()
            addConnStatusObserver(connStatusObserver)
            addPushObserver(pushObserver)
            ITNetPushManager.connect(connConfige)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.exit(55902)
    }

    /**
     * Unlike connect, this lets a RemoteException reach the caller, and it leaves the registered
     * observers in place.
     */
    @Throws(RemoteException::class)
    override fun disconnect() {
        MethodTracer.enter(55903)
        ITNetPushManager.disConnect(appId)
        MethodTracer.exit(55903)
    }

    override fun addPushObserver(observer: PushObserver) {
        MethodTracer.enter(55904)
        ITNetPushManager.addPushObserver(appId, observer)
        MethodTracer.exit(55904)
    }

    override fun removePushObserver(observer: PushObserver) {
        MethodTracer.enter(55905)
        ITNetPushManager.removePushObserver(appId, observer)
        MethodTracer.exit(55905)
    }

    override fun addConnStatusObserver(observer: ConnStatusObserver) {
        MethodTracer.enter(55906)
        ITNetPushManager.addConnStatusObserver(appId, observer)
        MethodTracer.exit(55906)
    }

    /**
     * Only the connection-status observer is removed here; the push observer added by connect
     * stays registered until removePushObserver is called with it.
     */
    override fun release() {
        MethodTracer.enter(55908)
        removeConnStatusObserver(connStatusObserver)
        MethodTracer.exit(55908)
    }

    override fun removeConnStatusObserver(observer: ConnStatusObserver) {
        MethodTracer.enter(55907)
        ITNetPushManager.removeConnStatusObserver(appId, observer)
        MethodTracer.exit(55907)
    }

    /**
     * The list is serialized to JSON before the empty check, so a null or empty list is still
     * logged as its JSON text, but nothing is sent to ITNetPushManager.
     */
    override fun setAlias(mutableList: MutableList<String>?) {
        MethodTracer.enter(55910)
        val aliasData = JsonUtils2.toJson(mutableList)
        Logz.tag(TAG).i("setAlias ${aliasData}")
        val localAlias = mutableList?.takeIf { it.isNullOrEmpty().not() }
        localAlias?.let { nonNullData ->
            ITNetPushManager.setAlias(
                appId,
                nonNullData,
                SetAliasCallback(aliasData)
            )
        }
        MethodTracer.exit(55910)
    }

    /**
     * No alias list is needed; the outcome is reported only through ClearAliasCallback.
     */
    override fun clearAlias() {
        MethodTracer.enter(55911)
        ITNetPushManager.clearAlias(appId, ClearAliasCallback())
        MethodTracer.exit(55911)
    }

    /**
     * A null or blank alias such as "  " is dropped. Any other value is wrapped in a one-element
     * list and sent through the list overload.
     */
    fun setAlias(alias: String?) {
        MethodTracer.enter(55909)
        val singleAlias = alias?.takeIf { it.isNullOrBlank().not() }
        singleAlias?.let { nonNullAlias ->
            setAlias(mutableListOf(nonNullAlias))
        }
        MethodTracer.exit(55909)
    }

    private class ClearAliasCallback : Callback {
        override fun onFail(errorCode: Int, message: String?) {
            MethodTracer.enter(93058)
            PushEventReporter.reportClearAliasFail(errorCode, message)
            Logz.tag(TAG).e("clearAlias errorCode = $errorCode , message = $message")
            MethodTracer.exit(93058)
        }

        override fun onSuccess() {
            MethodTracer.enter(93057)
            PushEventReporter.reportClearAliasSuccess()
            Logz.tag(TAG).i("clearAlias onSuccess")
            MethodTracer.exit(93057)
        }
    }

    /**
     * alias holds the JSON text of the whole list passed to setAlias, for example ["123"], and
     * that text is what the success and failure reports carry.
     */
    private class SetAliasCallback(val alias: String) : Callback {
        override fun onFail(errorCode: Int, message: String?) {
            MethodTracer.enter(57996)
            PushEventReporter.reportSetAliasFail(alias, errorCode, message)
            Logz.tag(TAG).e("setAlias errorCode = $errorCode , message = $message")
            MethodTracer.exit(57996)
        }

        override fun onSuccess() {
            MethodTracer.enter(57995)
            PushEventReporter.reportSetAliasSuccess(alias)
            Logz.tag(TAG).i("setAlias onSuccess")
            MethodTracer.exit(57995)
        }
    }

    private inner class ConnStatusListener : ConnStatusObserver {
        /**
         * A null info is reported as a null status and then falls into the else branch, which does
         * nothing.
         */
        override fun onConnStatus(appId: String, info: ConnInfo?) {
            MethodTracer.enter(67172)
            PushEventReporter.reportConnStatus(info?.connStatus?.toString())
            when (info?.connStatus) {
                ConnStatus.CONNECTING -> {
                    Logz.tag(TAG).i("onConnStatus ${ConnStatus.CONNECTING}")
                }
                ConnStatus.CONNECTED -> {
                    Logz.tag(TAG).i("onConnStatus ${ConnStatus.CONNECTED}")
                    val aliasList = mutableListOf<String>()
                    // The alias is set only when a session object exists and reports hasSession();
                    // the uid is converted to its decimal string.
                    if (UserSessionManager.getSession() != null && UserSessionManager.getSession().hasSession()) {
                        aliasList.add(UserSessionManager.getSession().getSessionUid().toString())
                    }
                    // With no logged-in user the list stays empty, and setAlias then logs it but
                    // makes no ITNetPushManager call.
                    this@LtInStationPushManager.setAlias(aliasList)
                }
                ConnStatus.DISCONNECT -> {
                    Logz.tag(TAG).i("onConnStatus info = $info")
                }
                else -> {

                }
            }
            MethodTracer.exit(67172)
        }

    }

    private inner class PushListener : PushObserver {
        override fun onPush(cmd: String?, data: PushData?) {
            MethodTracer.enter(82770)
            Logz.tag(TAG).i("receive inStation push")
            // A null data, inner data or payload skips processing entirely.
            data?.data?.payload?.let { pushData ->
                try {
                    // the command id sits in bytes 7 and 8, the body starts at byte 9
                    val cmdCodeByteArray = ByteArray(2)
                    // A payload of 8 bytes or fewer leaves both command bytes zero. Then
                    // copyOfRange(9, size) throws, because the start index exceeds the end, and
                    // the catch below logs the error. A payload of exactly 9 bytes yields a valid
                    // command id and an empty body.
                    if (pushData.size > 8) {
                        cmdCodeByteArray[0] = pushData[7]
                        cmdCodeByteArray[1] = pushData[8]
                    }
                    // Bytes 0x01 and 0x2C give cmdId 300. Bytes 0xFF and 0xFF give the short -1,
                    // which toInt keeps as -1 when passed on.
                    val cmdId = this@LtInStationPushManager.byteArrayToShort(cmdCodeByteArray)
                    Logz.tag(TAG).i("receive inStation push cmdId = $cmdId")
                    ActionRouter.Services.pushProcessorService.inStationPushProcessor(AppContextHolder.getContext(), cmdId.toInt(), pushData.copyOfRange(9, pushData.size))
                } catch (e: Exception) {
                    Logz.tag(TAG).e(e)
                }
            }

            MethodTracer.exit(82770)
        }

    }

    private fun bytesToInt(src: ByteArray, offset: Int): Int {
        return ((src[offset] and 0xFF.toByte()).toInt() shl 8) or
                (src[offset + 1] and 0xFF.toByte()).toInt()
    }


    /**
     * Reads the first two bytes as a big-endian 16-bit value and requires at least two elements.
     * Masking with 0xFF undoes sign extension: byte 0x80 becomes -128 via toInt, and the mask
     * turns it back into 128 before the shift by 8.
     */
    private fun byteArrayToShort(param: ByteArray): Short {
        return ((param[0].toInt() and 0xFF shl 8) or (param[1].toInt() and 0xFF)).toShort()
    }
}
