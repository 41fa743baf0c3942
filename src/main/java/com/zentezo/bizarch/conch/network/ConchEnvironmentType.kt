/*
 * The three server targets a host's header provider can name.
 */
package com.zentezo.bizarch.conch.network

/**
 * 音乐资源服务的环境：线上、预发、tower 测试环境。
 */
enum class ConchEnvironmentType {
    PRODUCT,
    PRETEST,
    TOWER
}
