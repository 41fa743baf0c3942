package com.zentezo.hy.common.idl

import com.zentezo.itnet.lthrift.service.IHeader

/**
 * 消息头信息
 */
fun getIDLHeader(): IHeader = defaultHeader
