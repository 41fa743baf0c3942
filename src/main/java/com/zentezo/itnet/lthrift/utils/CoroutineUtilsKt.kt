package com.zentezo.itnet.lthrift.utils

import com.zentezo.component.itnet.dispatch.Dispatcher
import com.zentezo.component.itnet.transport.RealCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

//调度器
internal val dispatch = Dispatcher(RealCall.Config())

//客户端协程作用域
internal val clientScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
