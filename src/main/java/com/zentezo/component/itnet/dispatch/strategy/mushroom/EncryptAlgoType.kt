/*
 * How a request body is encrypted; NONE is the only value.
 */
package com.zentezo.component.itnet.dispatch.strategy.mushroom

/**
 * 请求体的加密方式
 */
enum class EncryptAlgoType {
    NONE
}
