package com.zentezo.itnet.lthrift.common

/**
 * lthrift 日志 tag 的前缀
 */
const val tag = "LThrift"
