package com.zentezo.component.itnet.transport.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * itnet 内部协程的作用域，一个子协程失败不影响其余
 */
val itnetScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
