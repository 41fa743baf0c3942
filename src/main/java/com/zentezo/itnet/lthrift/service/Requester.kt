package com.zentezo.itnet.lthrift.service

import java.lang.reflect.Type

/**
 * One idl call: the method path ("service/method"), its named parameters, and the type the reply
 * is decoded into.
 */
class Requester(
    val path: String,
    val parameters: Map<String, Any?>,
    val type: Type
)
