/*
 * Immutable set of network settings, built only through the nested Builder and read by ITNetConf
 * when it configures the config center and ITNetSvcProxy. Builder collects values through chained
 * setters, each returning the same Builder, and build() copies them into a new instance after
 * checking that a region was given. Strings default to empty and handlers to null, so unset fields
 * are passed on as those defaults.
 */
package com.dorvinia.cylavik.itnet.conf

import androidx.annotation.Keep

import com.zentezo.itnet.configure.model.Region
import com.dorvinia.cylavik.itnet.remote.IAuthHandler
import com.dorvinia.cylavik.itnet.remote.ICertificateHandler
import com.dorvinia.cylavik.itnet.remote.INetStateListener
import com.dorvinia.cylavik.itnet.remote.IPushHandler
import com.dorvinia.cylavik.weaknetwork.listener.IWeakNetWorkListener

/**
 * The constructor is private, so a non-null region here is ensured by Builder.build; build passes
 * every argument, so the parameter defaults are not used on that path.
 */
@Keep
class ITNetConfBuilder private constructor(
        val appId: Int = 0,
        val sessionKey: String? = "",
        val deviceId: String = "",
        val channel: String? = "",
        val region: Region,
        val longLinkOps: Array<String>? = arrayOf(),
        val netStateListener: INetStateListener? = null,
        val certificateHandler: ICertificateHandler? = null,
        val pushHandler: IPushHandler? = null,
        val authHandler: IAuthHandler? = null,
        val weakNetworkListener: IWeakNetWorkListener? = null) {
    @Keep
    class Builder {

        /**
         * Setters apply no checks; calling one twice keeps the last value, and the nullable
         * setters accept null in place of the defaults.
         */
        private var appId: Int = 0
        private var sessionKey: String? = ""
        private var deviceId: String = ""
        private var channel: String? = ""
        /**
         * Null until setRegion is called; build() refuses to proceed while it stays null.
         */
        private var region: Region? = null
        private var longLinkOps: Array<String>? = arrayOf()
        private var netStateListener: INetStateListener? = null
        private var certificateHandler: ICertificateHandler? = null
        private var pushHandler: IPushHandler? = null
        private var authHandler: IAuthHandler? = null
        private var weakNetworkListener: IWeakNetWorkListener? = null

        fun setAppId(appId: Int): Builder {
            this.appId = appId
            return this
        }

        fun setSessionKey(sessionKey: String?): Builder {
            this.sessionKey = sessionKey
            return this
        }

        fun setDeviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setChannel(channel: String?): Builder {
            this.channel = channel
            return this
        }

        fun setRegion(region: Region): Builder {
            this.region = region
            return this
        }

        fun setLongLinkOps(longLinkOps: Array<String>?): Builder {
            this.longLinkOps = longLinkOps
            return this
        }

        fun setNetStateListener(netStateListener: INetStateListener?): Builder {
            this.netStateListener = netStateListener
            return this
        }

        fun setCertificateHandler(certificateHandler: ICertificateHandler?): Builder {
            this.certificateHandler = certificateHandler
            return this
        }

        fun setPushHandler(pushHandler: IPushHandler?): Builder {
            this.pushHandler = pushHandler
            return this
        }

        fun setAuthHandler(authHandler: IAuthHandler?): Builder {
            this.authHandler = authHandler
            return this
        }

        fun setWeakNetworkListener(weakNetworkListener: IWeakNetWorkListener?): Builder {
            this.weakNetworkListener = weakNetworkListener
            return this
        }

        fun build(): ITNetConfBuilder {
            // Throws a plain Exception instead of returning a partly built object when region is
            // missing; every other field may stay at its default.
            val region = this.region ?: throw Exception("region can not null,please setRegion")
            return ITNetConfBuilder(appId, sessionKey, deviceId, channel, region, longLinkOps, netStateListener, certificateHandler, pushHandler, authHandler, weakNetworkListener)
        }
    }
}
