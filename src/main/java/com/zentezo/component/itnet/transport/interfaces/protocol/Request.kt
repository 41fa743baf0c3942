/*
 * Everything the transport needs for one request: its address, properties, log identifier,
 * timeouts, and the chain it passes through before being sent.
 */
package com.zentezo.component.itnet.transport.interfaces.protocol

import com.zentezo.component.itnet.transport.interfaces.chain.Chain

/**
 * 一次请求：地址、属性、超时与经过的处理链
 */
interface Request {
    val url: String

    /**
     * 请求级的附加属性（重试策略、taskId 等）
     */
    val properties: Map<String, Any?>

    /**
     * 用于日志的标识
     */
    val identifier: String

    /**
     * 整个请求的有效时长（毫秒），null 表示不限
     */
    val validTimeInterval: Long?

    /**
     * 无数据往来的最长时长（毫秒），null 表示使用连接的缺省值
     */
    val idleTimeoutInterval: Long?

    /**
     * 请求依次经过的处理链，最后由传输层发出
     */
    val chains: List<Chain>
}
