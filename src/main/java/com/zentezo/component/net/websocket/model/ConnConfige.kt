/*
 * Carries websocket connection settings across processes as a Parcelable. It is filled through
 * ConfigBuilder and read back from a Bundle through the companion. The parcel constructor must
 * read the fields in the same order that writeToParcel writes them.
 */
package com.zentezo.component.net.websocket.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * 长连接配置：appId 与 deviceId 必填（WSPushManager.checkConnConfig 校验），
 * defaultHosts 为调度中心无地址时使用的默认域名，retryTime 为已重连次数。
 * 跨进程时放在 Bundle 里传给长连接服务（见 CREATOR.getConnConfig）。
 */
class ConnConfige() : Parcelable {
    var appId: String? = null
    var deviceId: String? = null
    var hostApp: String? = null
    var defaultHosts: List<String>? = null

    /**
     * 连接超时（秒）；默认值未在代码中给出，取类型默认值 0（不超时）
     */
    var socketTimeOut: Int = 0
    var retryTime: Int = 0

    /**
     * The order here must match writeToParcel field for field; a mismatch shifts every later
     * value.
     */
    private constructor(parcel: Parcel) : this() {
        appId = parcel.readString()
        deviceId = parcel.readString()
        hostApp = parcel.readString()
        // createStringArrayList returns null when a null list was written, so defaultHosts keeps
        // its nullness.
        defaultHosts = parcel.createStringArrayList()
        socketTimeOut = parcel.readInt()
        retryTime = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeString(deviceId)
        dest.writeString(hostApp)
        dest.writeStringList(defaultHosts)
        dest.writeInt(socketTimeOut)
        dest.writeInt(retryTime)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "ConnConfige(appId=$appId, deviceId=$deviceId, hostApp=$hostApp, defaultHosts=$defaultHosts, socketTimeOut=$socketTimeOut, retryTime=$retryTime)"
    }

    class ConfigBuilder {
        /**
         * The builder fills one instance and build returns that same object, so setter calls made
         * after build still change the built config.
         */
        private val config = ConnConfige()

        fun setAppId(appId: String?): ConfigBuilder = apply { config.appId = appId }

        fun setDeviceId(deviceId: String?): ConfigBuilder = apply { config.deviceId = deviceId }

        fun setHostApp(hostApp: String?): ConfigBuilder = apply { config.hostApp = hostApp }

        /**
         * The list is stored as given, not copied.
         */
        fun setDefaultHosts(hosts: List<String>?): ConfigBuilder = apply { config.defaultHosts = hosts }

        fun build(): ConnConfige = config
    }

    /**
     * Named CREATOR so that Parcelable unmarshalling finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ConnConfige> {
        // Bundle 的键名未在代码中给出
        const val KEY_CONN_CONFIG = "connConfig"

        override fun createFromParcel(parcel: Parcel): ConnConfige = ConnConfige(parcel)

        override fun newArray(size: Int): Array<ConnConfige?> = arrayOfNulls(size)

        /**
         * 取出 Bundle 里的连接配置；Bundle 需先设好能加载本类的 classLoader
         */
        fun getConnConfig(bundle: Bundle): ConnConfige? = bundle.getParcelable(KEY_CONN_CONFIG)
    }
}
