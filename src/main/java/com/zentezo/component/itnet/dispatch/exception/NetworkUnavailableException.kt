package com.zentezo.component.itnet.dispatch.exception

import java.io.IOException

/**
 * 发出请求时没有可用网络
 */
class NetworkUnavailableException(message: String = "network unavailable") : IOException(message)
