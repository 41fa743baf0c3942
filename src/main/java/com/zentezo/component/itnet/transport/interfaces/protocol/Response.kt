package com.zentezo.component.itnet.transport.interfaces.protocol

/**
 * 一次请求的响应
 */
interface Response
