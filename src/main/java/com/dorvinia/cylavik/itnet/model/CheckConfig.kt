/*
 * Scores an ITNetAllConf by how many fallback addresses it carries, dumps its channel registry and
 * address lists into one log text, and reports both together with details read from that registry.
 * checkConfig reads the lists and builds the score first, then walks channelReg to fill the text
 * and pick out four keys, and finally logs the text and passes everything to
 * RDStatUtils.postEventLibraryInfo.
 */
package com.dorvinia.cylavik.itnet.model

import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.util.RDStatUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CheckConfig {

    val logger: Logger = LoggerFactory.getLogger("itnet")

    fun checkConfig(json: ITNetAllConf) {
        val tcp = json.cloudConfigBean.tcp
        val map = json.longLink.channelReg
        val bakhttpAppDns = json.longLink.bakHttpAppDns
        val httpAppDns = json.longLink.httpAppDns
        val tcpAppDns = json.longLink.tcpAppdns
        // Each of the four lists adds points only when it is non-empty: one entry gives 20 (5 for
        // ports) and more give 30 (10 for ports), so the score runs from 0 to 100. For example,
        // two httpAppDns, one bakHttpAppDns, one host and two ports score 30+20+20+10 = 80.
        var score = 0
        if (httpAppDns.isNotEmpty()) {
            score += if (httpAppDns.size == 1) {
                20
            } else {
                30
            }
        }
        if (bakhttpAppDns.isNotEmpty()) {
            score += if (bakhttpAppDns.size == 1) {
                20
            } else {
                30
            }
        }
        val hosts = tcpAppDns.hosts
        val ports = tcpAppDns.ports
        if (hosts.isNotEmpty()) {
            score += when (hosts.size) {
                1 -> 20
                else -> 30
            }
        }
        if (ports.isNotEmpty()) {
            score += if (ports.size == 1) {
                5
            } else {
                10
            }
        }
        val builder = StringBuilder()
        // These defaults stay in place when channelReg lacks the key: an empty string or zero.
        var appName = ""
        var componentVersion = ""
        var libraryVersion = 0
        var appVer = 0
        // The list that map returns is discarded, so the call serves only to visit each entry. A
        // non-numeric libraryVersion or appVer value makes toInt throw NumberFormatException,
        // which ends checkConfig before anything is logged or posted.
        map.entries.map {
            builder.append("\n the key is:${it.key} ,the value is:${it.value} \n")
            if (it.key == "componentVersion") {
                componentVersion = it.value
            }
            if (it.key == "appName") {
                appName = it.value
            }
            if (it.key == "libraryVersion") {
                libraryVersion = it.value.toInt()
            }
            if (it.key == "appVer") {
                appVer = it.value.toInt()
            }
            builder.append("\n")
        }
        builder.append("\n")
            .append("the tcp bean is:$tcp")
            .append("\n")
            .append("the report rds data serverConfig  is:${NetSource.serverConfig}")
            .append("\n")
            .append("the backHttpAppdns is:${bakhttpAppDns.joinToString()}")
            .append("\n")
            .append("the httpAppdns is:${httpAppDns.joinToString()}")
            .append("\n")
            .append("the tcpAppdns is:$tcpAppDns")
            .append("\n")
            .append("the appVer is:$appVer")
        val finalResult = builder.toString()
        logger.info("the final config result is $finalResult")
        // The first argument is always null here; the score and the whole text travel with the
        // four values taken from channelReg.
        RDStatUtils.postEventLibraryInfo(
            null,
            "itnet",
            libraryVersion,
            componentVersion,
            appName,
            score,
            finalResult,
            appVer
        )
    }
}
