/*
 * Builds and keeps one shared network configuration bean from three sources: a stored local
 * config, cloud config stored under CONFIG_KEY, and the options passed to init. On first access
 * the object fills the bean from the local config and then overlays the current cloud values. It
 * also registers a cloud listener that overlays those values again on every update. init sets up
 * the local and cloud stores, then writes the app identity fields from the options. The other
 * methods pass through to the two stores or expose the bean itself.
 */
package com.zentezo.itnet.configure

import android.content.Context
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.configure.cloudConfig.CloudCenter
import com.zentezo.itnet.configure.cloudConfig.CloudConfigBean
import com.zentezo.itnet.configure.model.DnsTest
import com.zentezo.itnet.configure.utils.ConfigAppInfo
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import kotlin.jvm.JvmStatic
import localconfig.LocalConfig
import netconfig.ConfigBean
import netconfig.DnsConfig
import netconfig.HttpDnsConfig
import netconfig.Ipv6Config
import netconfig.LocalConfigBean
import netconfig.LongLinkConfig

object ConfigCenter {
    /**
     * 默认固定的 云控的key
     */
    const val CONFIG_KEY = "itnet_config"

    private val TAG = ConfigAppInfo.tag + ".ConfigCenter"

    /**
     * 本地配置
     */
    private var localConfig = LocalConfig()

    /**
     * 完整的配置信息
     */
    private var configBean = ConfigBean()

    /**
     * 这里注册更新的监听，不管什么时候监听都会被调用
     */
    init {
        //读取之前下发过的配置
        parseFromEnv2(configBean)
        //解析被更新的云控后的数据
        parseFromCloud(configBean, CloudCenter.getCloudConfigBean(CONFIG_KEY))
        //增加云控监听
        addCloudListener { data: String? ->
            MethodTracer.methodEnter(53278)
            MethodTracer.methodEnter(53279)
            // The payload is only logged; the bean is re-parsed from whatever CloudCenter
            // currently stores for CONFIG_KEY.
            LogUtils.info(
                TAG,
                "init ConfigCenter 收到数据了，数据为:$data"
            )
            //更新configBean
            parseFromCloud(configBean, CloudCenter.getCloudConfigBean(CONFIG_KEY))
            MethodTracer.methodExit(53279)
            MethodTracer.methodExit(53278)
        }
    }


    /**
     * 使用配置初始化配置
     */
    @JvmStatic
    fun init(context: Context, options: CloudConfigOptions) {
        // If this call is the first access to ConfigCenter, the object's init block has already
        // parsed both stores before initLocal and initCloud run here.
        MethodTracer.methodEnter(53563)
        //初始化本地配置
        initLocal(context, options)
        //初始化云控配置
        initCloud(context, options)
        // Runs last, so the appKey and deviceId from the options replace those read from the local
        // config.
        parseFromInit2(configBean, options)
        MethodTracer.methodExit(53563)
    }


    /**
     * 初始化云控参数
     * @param context Context
     * @param options CloudConfigOptions
     */
    @JvmStatic
    fun initCloud(context: Context, options: CloudConfigOptions) {
        MethodTracer.methodEnter(53565)
        CloudCenter.initCloudConfig(context, options)
        MethodTracer.methodExit(53565)
    }


    /**
     * 初始化本地参数
     * @param context Context
     * @param options CloudConfigOptions
     */
    @JvmStatic
    fun initLocal(context: Context, options: CloudConfigOptions) {
        MethodTracer.methodEnter(53564)
        localConfig.init(context, options)
        MethodTracer.methodExit(53564)
    }


    /**
     * 添加云控更新监听
     */
    fun addCloudListener(listener: ((data: String?) -> Unit)) {
        // Listeners go straight to CloudCenter; the init block registers its re-parse listener
        // through here too.
        MethodTracer.methodEnter(53573)
        CloudCenter.addListener(listener)
        MethodTracer.methodExit(53573)
    }

    /**
     * 重置
     */
    fun reset() {
        // Only the stores are cleared; configBean keeps its parsed values until something parses
        // into it again.
        MethodTracer.methodEnter(53572)
        clearLocalConfig()
        clearCloudConfig()
        MethodTracer.methodExit(53572)
    }

    /**
     * 清除云控配置
     */
    fun clearCloudConfig() {
        MethodTracer.methodEnter(53571)
        CloudCenter.clearConfig()
        MethodTracer.methodExit(53571)
    }

    /**
     * 清除本地配置
     */
    fun clearLocalConfig() {
        MethodTracer.methodEnter(53570)
        localConfig.clear()
        MethodTracer.methodExit(53570)
    }


    /**
     * 获取 云控配置中的键值对
     * @param key String
     * @return String?
     */
    fun getCloudValue(key: String): String? {
        MethodTracer.methodEnter(53567)
        // Returns the raw stored string for the key, while getCloudConfig returns the parsed bean.
        val value = CloudCenter.getStoredConfig(key)
        MethodTracer.methodExit(53567)
        return value
    }

    /**
     * 获取云控配置中的对象
     * @param key String
     * @return CloudConfigBean?
     */
    fun getCloudConfig(key: String): CloudConfigBean? {
        MethodTracer.methodEnter(53568)
        val cloudConfigBean = CloudCenter.getCloudConfigBean(key)
        MethodTracer.methodExit(53568)
        return cloudConfigBean
    }

    /**
     * Returns the shared instance itself, which the parse methods keep changing in place, so
     * holders see later cloud updates.
     */
    fun getCurrentConfigBean(): ConfigBean {
        return configBean
    }

    /**
     * 获取本地的默认配置
     * @return String?
     */
    fun getLocalConfigString(): String? {
        MethodTracer.methodEnter(53566)
        val configString = localConfig.getConfigString()
        MethodTracer.methodExit(53566)
        return configString
    }

    /**
     * 获取本地解析后的配置
     * @return LocalConfigBean?
     */
    fun getLocalConfigBean(): LocalConfigBean? {
        MethodTracer.methodEnter(53569)
        val localConfigBean = localConfig.getConfigBean()
        MethodTracer.methodExit(53569)
        return localConfigBean
    }


    /**
     * 从云控中解析出配置
     * 配置参数注册的回调，会在动态配置变化时回调
     */
    fun parseFromCloud(target: ConfigBean, bean: CloudConfigBean?) {
        MethodTracer.methodEnter(53576)
        try {
            // Locking on the class object serialises concurrent calls, such as a cloud callback
            // arriving during another parse. A null bean still takes the lock but changes and logs
            // nothing.
            synchronized(ConfigCenter::class.java) {
                val startTime = System.currentTimeMillis()
                //short link url
                bean?.http?.proxy?.shortLinkURLs?.let {
                    target.setShortLinkURLs(it)
                    //直接更新一次shortLinkUrl
                }
                // tcp 的 http dns 地址
                bean?.tcp?.httpAppDnsURLs?.let {
                    // If the target has no long-link config, this value is dropped.
                    target.getLongLinkConfig()?.setHttpAppDnsURLs(it)
                }
                //dns 策略
                bean?.dns?.let {
                    // These setters also do nothing when the target has no DNS config;
                    // parseFromEnv2 installs one when the local config loads.
                    target.getDnsConfig()?.setMaxInterval(it.maxInterval)
                    target.getDnsConfig()?.setMinInterval(it.minInterval)
                    target.getDnsConfig()?.setEnable(it.enable)

                    // A null model keeps the previous model rather than clearing it.
                    it.model?.let { model ->
                        target.getDnsConfig()?.setModel(model)
                    }

                    // A new DnsTest replaces the previous one whole, with every field copied from
                    // the cloud test section.
                    val dnsTest = DnsTest().also { test ->
                        test.count = it.test.count
                        test.critical = it.test.critical
                        test.delta = it.test.delta
                        test.threshold = it.test.threshold
                        // tcp_conn_port 使用的是threshold
                        test.tcp_conn_port = it.test.threshold
                        test.timeout = it.test.timeout
                    }
                    target.getDnsConfig()?.setTest(dnsTest)
                }


                // Unlike the other sections, this replaces the whole Ipv6Config with a new one
                // that sets only the enable flag.
                bean?.ipv6?.let {
                    // ipv6 参数下发
                    target.setIpv6Config(Ipv6Config().apply {
                        setEnable(it.enable)
                    })
                }

                // dispatch 路由调度
                bean?.dispatchCenter?.let {
                    target.getDispatchConfig()?.setEnable(it.enable)
                }

                // idl 配置
                bean?.idl?.let {
                    target.getIdlConfig()?.setWebsocketEnable(it.websocketEnable) // websocket 开关
                    target.getIdlConfig()?.setRacingType(it.racingType)      // 竞速逻辑
                }

                // The logged cost covers only the time inside the lock, not the wait for it.
                if (bean != null) {
                    LogUtils.info(
                        TAG, "paresFromCloud()" +
                                " configBean.shortLinkURLs=${target.getShortLinkURLs()}," +
                                "process is ${ProcessUtil.getProcessName(ApplicationUtils.context)}," +
                                " parse cost=${System.currentTimeMillis() - startTime}"
                    )
                }
            }
        } finally {
            // Placed in finally so the tracer exit pairs with the enter even if a setter throws.
            MethodTracer.methodExit(53576)
        }
    }

    /**
     * 从配置文件中解析配置
     */
    fun parseFromEnv2(target: ConfigBean) {
        MethodTracer.methodEnter(53574)
        val startTime = System.currentTimeMillis()
        // When nothing loads, the bean is left as it was and nothing is logged.
        localConfig.loadConfigBean()?.let { localConfigBean ->
            target.setDeviceId(localConfigBean.getLink()?.getApp()?.getDeviceId())
            target.setAppKey(localConfigBean.getAppKey())
            target.setShortLinkURLs(localConfigBean.getShortLinkURLs())

            // The long-link, DNS and HTTP DNS objects are replaced outright. The init block runs
            // this before parseFromCloud, so the cloud setters then write into these new objects
            // instead of being overwritten by them.
            target.setLongLinkConfig(
                LongLinkConfig(
                    localConfigBean.getLink()?.getHttpAppDnsURLs(),
                    localConfigBean.getLink()?.getHosts()?.getPrimary(),
                    localConfigBean.getLink()?.getHosts()?.getBackup()
                )
            )
            target.setDnsConfig(
                DnsConfig(
                    localConfigBean.getDns()?.getServers()
                )
            )
            target.setHttpDnsConfig(
                HttpDnsConfig(
                    localConfigBean.getHttpDns()?.getUrl()
                )
            )

            // The dispatch config is updated in place, and only if the target already has one.
            target.getDispatchConfig()?.setResources(localConfigBean.getDispatchCenter()?.getResources())
            target.getDispatchConfig()?.setAddress(localConfigBean.getDispatchCenter()?.getAddress())

            LogUtils.info(
                TAG, "parseFromEnv()" +
                        " configBean.shortLinkURLs=${target.getShortLinkURLs()}" +
                        " resources=${localConfigBean.getDispatchCenter()?.getResources()}," +
                        "process is ${ProcessUtil.getProcessName(ApplicationUtils.context)}," +
                        "parse cost=${System.currentTimeMillis() - startTime}"
            )
        }
        MethodTracer.methodExit(53574)
    }

    /**
     * 从初始化中解析配置
     */
    fun parseFromInit2(target: ConfigBean, options: CloudConfigOptions) {
        MethodTracer.methodEnter(53575)
        // These fields are written straight from the options without the null guards used in the
        // cloud and local parses.
        target.setAppKey(options.getAppKey())
        target.setRole(options.getRole())
        target.setDeviceId(options.getDeviceId())
        target.setAppVersion(options.getAppVersion())
        target.setChannel(options.getChannel())

        target.setLanguage(options.getLanguage())
        target.setMode(options.getMode())
        target.setRegion(options.getRegion())
        LogUtils.info(
            TAG,
            "parseFromInit() configBean.deviceId=${target.getDeviceId()},region=${target.getRegion()}"
        )
        MethodTracer.methodExit(53575)
    }
}
