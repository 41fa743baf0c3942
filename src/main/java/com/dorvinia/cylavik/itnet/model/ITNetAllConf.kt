package com.dorvinia.cylavik.itnet.model

import com.google.gson.Gson
import com.zentezo.itnet.configure.cloudConfig.CloudConfigBean

/**
 * The whole itnet config, read from the local config JSON (ConfigCenter.getLocalConfigString())
 * and updated from the cloud config. A part missing from the JSON keeps its default.
 */
class ITNetAllConf {
    var appId: Int = 0
    var shortLinkHttpHosts: Array<String> = arrayOf()
    var longLink: LongLink = LongLink()
    var dns: Dns = Dns()
    var cloudConfigBean: CloudConfigBean = CloudConfigBean()

    class LongLink {
        var httpAppDns: Array<String> = arrayOf()
        var bakHttpAppDns: Array<String> = arrayOf()
        var tcpAppdns: TcpAppdns = TcpAppdns()
        var channelReg: Map<String, String> = mapOf()
        var longLinkOps: Array<String>? = null
        var enableNetTypes: NetTypeConf = NetTypeConf()

        override fun toString(): String =
            "LongLink(httpAppDns=${httpAppDns.joinToString()}, bakHttpAppDns=${bakHttpAppDns.joinToString()}, " +
                "tcpAppdns=$tcpAppdns, channelReg=$channelReg, longLinkOps=${longLinkOps?.joinToString()}, " +
                "enableNetTypes=$enableNetTypes)"
    }

    class TcpAppdns {
        var hosts: Array<String> = arrayOf()
        var ports: IntArray = intArrayOf()

        override fun toString(): String = "TcpAppdns(hosts=${hosts.joinToString()}, ports=${ports.joinToString()})"
    }

    class Dns {
        var maxInterval: Int = 0
        var minInterval: Int = 0
        var model: Array<String> = arrayOf()

        override fun toString(): String =
            "Dns(maxInterval=$maxInterval, minInterval=$minInterval, model=${model.joinToString()})"
    }

    /**
     * A short link host given by its ip.
     */
    class ShortLinkIp {
        var ip: String = ""
        /** The host name the ip serves, sent as the Host header. */
        var host: String = ""

        override fun toString(): String = "ShortLinkIp(ip=$ip)"
    }

    override fun toString(): String =
        "ITNetAllConf(appId=$appId, shortLinkHttpHosts=${shortLinkHttpHosts.joinToString()}, longLink=$longLink, " +
            "dns=$dns, cloudConfigBean=$cloudConfigBean)"

    companion object {
        /**
         * A null or empty JSON gives the defaults.
         */
        @JvmStatic
        fun fromJson(json: String?): ITNetAllConf =
            if (json.isNullOrEmpty()) ITNetAllConf() else Gson().fromJson(json, ITNetAllConf::class.java)
    }
}
