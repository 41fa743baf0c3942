/*
 * Reads the DNS section of the remote configuration held by ConfigCenter and turns it into
 * resolver settings: an ordered list of resolve methods, probe settings for SonarConfig and the
 * wheel timing. The companion's init block registers a listener, so each config update re-runs
 * parseDns, which rewrites the shared dnsEnable and ipV6 flags. getWheelConfig runs the same
 * parse, so reading the wheel config also refreshes those flags. When the config gives no resolve
 * modes, a default list chosen from locale and time zone is used.
 */
package com.braratix.dns.util

import android.util.Log
import com.zentezo.itnet.configure.ConfigCenter
import com.braratix.dns.DnsManager
import com.braratix.dns.resolve.method.ResolveMethod
import com.braratix.dns.sonar.SonarConfig
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import java.util.Locale
import java.util.TimeZone

class ConfigUtils {

    companion object {
        private var TAG = "DNS_RESOLVE.ConfigUtils"

        private const val CONFIG_KEY_INET = "itnet_config"

        /**
         * Written only by parseDns. It stays false until a config with dnsConfig.enable == 1 is
         * parsed, and it keeps its last value when a later config has no dnsConfig.
         */
        var dnsEnable: Boolean = false

        /**
         * Set again by each parse of a present config: false when ipv6Config is missing or its
         * enable is not 1.
         */
        var ipV6 = false

        init {
            // Re-read the DNS settings whenever the remote configuration changes
            ConfigCenter.addConfigListener { config ->
                config?.let {
                    NetUtil.logger.log(Log.INFO, TAGUtils.tag(TAG), "could config has update! config=$it")
                    // The listener's config value is only logged here; the parse reads
                    // ConfigCenter.getConfig() itself.
                    refreshDns(it)
                }
            }

        }

        /**
         * Always returns LOCAL, TENCENT_HTTP and ALI_HTTP in that order, with GOOGLE_HTTP appended
         * fourth when the check passes. For example, a US locale at GMT-05:00 gives four methods
         * and a CN locale gives three. If reading the locale or time zone throws, the three base
         * methods are still returned.
         */
        private fun getDefaultMode(): MutableList<ResolveMethod> {
            val methods = ArrayList<ResolveMethod>()
            methods.add(ResolveMethod.LOCAL)
            methods.add(ResolveMethod.TENCENT_HTTP)
            methods.add(ResolveMethod.ALI_HTTP)
            var country = ""
            var displayName = ""
            try {
                val locale = Locale.getDefault()
                country = locale.country
                displayName = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT)

                // Google DNS is only used outside China and its neighbouring time zones
                if (country != "CN" && (displayName != "GMT+08:00" && displayName != "GMT+06:00")) {
                    methods.add(ResolveMethod.GOOGLE_HTTP)
                }
            } catch (e: Exception) {
                NetUtil.logger.log(Log.ERROR, TAG, "getDefaultMode() Exception:" + e)
            }
            NetUtil.logger.log(Log.INFO, TAG, "getDefaultMode() set default value. country=" + country + ", displayName=" + displayName)
            return methods
        }

        /**
         * jsonStr is never read. The result is null when there is no config or no dnsConfig, so
         * callers of getWheelConfig must handle null.
         */
        private fun parseDns(jsonStr: String): DnsManager.DnsConfig? {
            var wheelConfig: DnsManager.DnsConfig? = null
            ConfigCenter.getConfig()?.let {
                ipV6 = it.ipv6Config?.let {
                    it.enable == 1
                } ?: false
                it.dnsConfig?.let {
                    dnsEnable = it.enable == 1
                    wheelConfig = DnsManager.DnsConfig(null, it.wheelDelay, it.wheelPeriod, it.dnsTest.threshold)
                }
            }

            NetUtil.logger.log(Log.INFO, TAGUtils.tag("DNS_RESOLVE"), "dnsEnable=$dnsEnable, wheelConfig=$wheelConfig, ipV6=$ipV6")
            return wheelConfig
        }

        private fun refreshDns(jsonStr: String) {
            parseDns(jsonStr)
        }


        /**
         * Keeps the config's order and any duplicates, so codes [1, 0, 7] give [TENCENT_HTTP,
         * LOCAL]. An empty resolveModes list returns an empty list rather than the default,
         * because methods stays null only when dnsConfig or resolveModes is absent.
         */
        fun getResolveMode(): List<ResolveMethod>? {
            var methods: MutableList<ResolveMethod>? = null
            ConfigCenter.getConfig().dnsConfig?.let {
                it.resolveModes?.let { methodValues ->
                    methods = ArrayList<ResolveMethod>()
                    // Numeric codes from the remote config, unknown codes are skipped
                    for (value in methodValues) {
                        when (value.toInt()) {
                            0 -> methods!!.add(ResolveMethod.LOCAL)
                            1 -> methods!!.add(ResolveMethod.TENCENT_HTTP)
                            2 -> methods!!.add(ResolveMethod.GOOGLE_HTTP)
                            3 -> methods!!.add(ResolveMethod.GOOGLE_UDP)
                            4 -> methods!!.add(ResolveMethod.ALI_HTTP)
                            5 -> methods!!.add(ResolveMethod.ALI_UDP)
                            else -> {
                            }
                        }
                    }
                }
            }

            if (methods == null) {
                methods = getDefaultMode()
            }
            NetUtil.logger.log(Log.DEBUG, TAG, "getResolveMode() methods.size=$methods")
            return methods
        }

        /**
         * Starts from a default SonarConfig and overrides count, critical, delta, TCP port and
         * timeout only when both dnsConfig and dnsTest are present.
         */
        fun getSonarConfig(): SonarConfig {
            val config = SonarConfig()

            ConfigCenter.getConfig().dnsConfig?.let {
                it.dnsTest?.let {
                    config
                        .setCount(it.count)
                        .setCritical(it.critical)
                        .setDelta(it.delta)
                        .setTcpPort(it.tcp_conn_port)
                        .setTimeout(it.timeout)
                }

            }

            // Never null. Without a dnsTest section the caller gets SonarConfig's own defaults.
            return config
        }

        /**
         * Re-parses the current config on every call, so it also updates dnsEnable and ipV6.
         */
        fun getWheelConfig(): DnsManager.DnsConfig? {
            return parseDns("")
        }
    }
}
