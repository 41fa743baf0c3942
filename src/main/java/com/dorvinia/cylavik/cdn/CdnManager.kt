/*
 * Runs CDN checks and keeps the latest results in one process-wide object. checkCdn wraps the
 * caller's callback in a ListenerBroadcaster and hands it to a new CDNChecker. Every checker event
 * then passes through that broadcaster, which stores the audio and picture hosts and CDN lists
 * here before notifying listeners. NetStateChangeReceiver starts a fresh check with checkHost when
 * its configured broadcast arrives.
 */
package com.dorvinia.cylavik.cdn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dorvinia.cylavik.cdn.CDNChecker.CDNCheckerCallback

import java.util.LinkedList

import app.common.NetworkUtils

object CdnManager {

    var recheckEnabled = true

    /**
     * The LinkedList is only created the first time listeners is read.
     */
    private val listenersDelegate = lazy { LinkedList<CDNCheckerCallback>() }
    private val listeners by listenersDelegate

    private var checkHost: String? = null
    private var audioCheckHost: String? = null
        private set
    private var audioCdns: List<String>? = null
        private set
    private var pictureCheckHost: String? = null
        private set
    private var pictureCdns: List<String>? = null
        private set

    /**
     * Each call builds a new checker and broadcaster. The audio and picture flags go straight to
     * the checker, and host is the value whose CDN host list is requested.
     */
    fun checkCdn(host: String?, audioEnabled: Boolean, pictureEnabled: Boolean, callback: CDNCheckerCallback?) {
        CDNChecker(ListenerBroadcaster(callback))
                .apply {
                    setRdsCallback(CdnRdsCallbackImpl())
                    setAudioEnabled(audioEnabled)
                    setPictureEnabled(pictureEnabled)
                    checkHost = host
                    requestCdnHostList(host)
                }
    }

    // Reruns the check with the last host when the matching broadcast arrives and the network type allows it
    class NetStateChangeReceiver : BroadcastReceiver() {
        @JvmField
        var action: String? = null

        override fun onReceive(context: Context, intent: Intent) {
            // The nullable String.equals with ignoreCase compares without regard to case, and a
            // null action matches only an intent whose action is also null.
            if (action.equals(intent.action, true)) {
                val netCode: Int = NetworkUtils.getNetworkTypeCode()
                // A recheck runs with both audio and picture enabled and no extra callback, so
                // only the registered listeners hear about it.
                if (netCode != -1 && netCode != 0) {
                    CdnManager.checkCdn(checkHost, true, true, null)
                }
            }
        }
    }

    // Forwards each checker event to the registered listeners and the given callback
    private class ListenerBroadcaster(callback: CDNCheckerCallback?) : CDNCheckerCallback {

        /**
         * The registered listeners are copied when the broadcaster is built, so listeners added
         * later miss this check, and the caller's callback, if given, is notified last.
         */
        private val listeners = LinkedList(CdnManager.listeners).apply { callback?.let { add(it) } }

        override fun onChecking(currentCount: Int, totalCount: Int) {
            listeners.forEach { l -> l.onChecking(currentCount, totalCount) }
        }

        override fun onRequestCDNHostListError() {
            listeners.forEach { l -> l.onRequestCDNHostListError() }
        }

        override fun onStartRequestCDNHostList() {
            listeners.forEach { l -> l.onStartRequestCDNHostList() }
        }

        override fun onGetAudioCheckSpeedCdns(host: String?, cdns: List<String>?) {
            // Results are stored on CdnManager before any listener is called, so the stored state
            // is already current during their callbacks.
            CdnManager.audioCheckHost = host
            CdnManager.audioCdns = cdns
            listeners.forEach { l -> l.onGetAudioCheckSpeedCdns(host, cdns) }
        }

        override fun onGetPictureCheckSpeedCdns(host: String?, cdns: List<String>?) {
            CdnManager.pictureCheckHost = host
            CdnManager.pictureCdns = cdns
            listeners.forEach { l -> l.onGetPictureCheckSpeedCdns(host, cdns) }
        }

        override fun onChecked(success: Boolean) {
            listeners.forEach { l -> l.onChecked(success) }
        }

        override fun onChecked(audioSuccess: Boolean, pictureSuccess: Boolean) {
            listeners.forEach { l -> l.onChecked(audioSuccess, pictureSuccess) }
        }

    }

}
