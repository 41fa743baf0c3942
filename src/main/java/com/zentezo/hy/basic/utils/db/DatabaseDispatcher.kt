package com.zentezo.hy.basic.utils.db

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import schedulers.IoSchedulers

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.coroutines.CoroutineContext

/**
 * 描述：数据库操作的协程调度程序
 * */
object DatabaseDispatcher : CoroutineDispatcher() {


    override fun dispatch(context: CoroutineContext, block: Runnable) {
        MethodTracer.i(47746)
        // isDispatchNeeded is not overridden, so every resumption is handed to the IoSchedulers
        // scheduler, even from one of its own threads.
        IoSchedulers.io().scheduleDirect(block)
        MethodTracer.o(47746)
    }


}
