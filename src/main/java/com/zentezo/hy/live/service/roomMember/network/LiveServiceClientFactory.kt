/*
 * Supplies LiveServiceClient instances through a no-argument function object.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.live.protocol.service.LiveServiceClient

/**
 * 文件： LiveServiceClientFactory
 * 功能： 直播网络请求服务工厂
 */
internal object LiveServiceClientFactory : () -> LiveServiceClient {

    /**
     * Each call creates a new client and returns the result of applying withConfig to it.
     */
    override fun invoke(): LiveServiceClient {
        return LiveServiceClient().withConfig()
    }
}
