/*
 * Every call returns a new SupervisorJob, so scopes built from separate calls share no parent job.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 长连接组件使用的协程上下文：IO 线程池，单个子协程失败不取消整个作用域
 */
object CoroutineProvider {
    fun context(): CoroutineContext {
        return SupervisorJob() + Dispatchers.IO
    }
}
