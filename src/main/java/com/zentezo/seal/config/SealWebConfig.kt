/*
 * Picks region-specific gateway lists. The factory returns an overseas or domestic subclass, each
 * overriding the test and pre-release hosts. enabled, proxyList and region are mutable settings
 * that callers adjust after creation.
 */
package com.zentezo.seal.config

abstract class SealWebConfig {
    companion object{
        // region：0 国内，1 海外，其他按国内处理
        fun getWebConfig(@SealRegionType region: Int):SealWebConfig {
            // Example: region 1 gives OverseasWebConfig; 0, 2 or -1 all give CnWebConfig.
            return when(region){
                1->OverseasWebConfig()
                0->CnWebConfig()
                else->CnWebConfig()
            }
        }
    }

    /**
     * Seal 网络WebFeature 是否开启
     */
    var enabled = false

    /**
     * Seal 网络WebFeature 代理列表
     */
    var proxyList: List<String> = emptyList()

    /**
     * getWebConfig does not write this field, so it stays 0 until a caller sets it, even on an
     * overseas config.
     */
    var region = 0

    /**
     * Neither subclass overrides this, so both regions share the same production host list.
     */
    open val prodHosts: List<String> = listOf("http://gateway-a.region-one.example:7004")

    /**
     * 测试环境代理地址
     */
    open val testHosts: List<String> = emptyList()

    /**
     * 预发环境代理地址
     */
    open val preHosts: List<String> = emptyList()

    open class OverseasWebConfig : SealWebConfig() {
        override val testHosts: List<String> = listOf("https://gateway-pre.region-two.example:4005")
        override val preHosts: List<String> = listOf(
            "https://gateway101.region-two.example",
            "https://gateway102.region-two.example",
        )
    }

    open class CnWebConfig : SealWebConfig() {
        override val testHosts: List<String> = listOf("https://gateway-pre-one.region-two.example:4005")
        override val preHosts: List<String> = listOf(
            "https://gateway101.region-one.example",
            "https://gateway102.region-one.example",
        )
    }
}
