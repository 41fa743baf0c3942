package com.zentezo.itnet.configure.cloudConfig

/**
 * The itnet cloud config (the JSON stored under CloudCenter.CONFIG_KEY), read with Gson: a section
 * missing from the JSON stays null, a missing number keeps its default.
 */
class CloudConfigBean {
    var http: Http? = null
    var tcp: LongLink? = null
    var dns: Dns? = null
    var ipv6: Ipv6? = null
    var dispatchCenter: DispatchCenter? = null
    var idl: Idl? = null

    /** 1 reports the result of every op. */
    var reportOPResult: Int = 0

    /** The long link channel type, 1 to 3 (NetSource.getChannelType). */
    var linkType: Int = 0

    class Http {
        var proxy: Proxy? = null
    }

    class Proxy {
        var shortLinkURLs: List<String>? = null
    }

    class LongLink {
        var httpAppDnsURLs: List<String>? = null
        var backUpHttpAppDnsURLs: List<String>? = null

        /** NetSource.TCPDNS_FIRST or NetSource.TCPAPPDNS_FIRST. */
        var httpDNSFirst: Int = 0
    }

    class Dns {
        var maxInterval: Int = 0
        var minInterval: Int = 0
        var enable: Boolean = false
        var model: List<String>? = null
        var test: Test = Test()
    }

    class Test {
        var count: Int = 0
        var critical: Int = 0
        var delta: Int = 0
        var threshold: Int = 0
        var timeout: Int = 0
    }

    class Ipv6 {
        var enable: Boolean = false
    }

    class DispatchCenter {
        var enable: Boolean = false
    }

    class Idl {
        var websocketEnable: Boolean = false
        var racingType: Int = 0
    }

    override fun toString(): String =
        "CloudConfigBean(reportOPResult=$reportOPResult, linkType=$linkType, http=${http?.proxy?.shortLinkURLs}, " +
            "tcp=${tcp?.httpAppDnsURLs}/${tcp?.backUpHttpAppDnsURLs}/${tcp?.httpDNSFirst}, " +
            "dns=${dns?.minInterval}-${dns?.maxInterval}, ipv6=${ipv6?.enable}, " +
            "dispatchCenter=${dispatchCenter?.enable}, idl=${idl?.websocketEnable}/${idl?.racingType})"
}
