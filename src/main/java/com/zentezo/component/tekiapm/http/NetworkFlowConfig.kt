/*
 * Both fields are volatile so that config updates reach the counting threads; the host list starts
 * as null.
 */
package com.zentezo.component.tekiapm.http

/**
 * 流量统计的配置：远端配置开启前不统计；白名单内的域名按完整路径统计，其余只按域名
 */
object NetworkFlowConfig {
    @Volatile
    var enable: Boolean = false

    @Volatile
    var hostWhileList: List<String>? = null
}
