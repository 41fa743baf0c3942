package coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * One scope for the whole app, on the context CoroutineProvider gives: IO threads, and a child's
 * failure cancels none of the others.
 */
object AppCoroutineScope {
    private val scope: CoroutineScope by lazy { CoroutineScope(CoroutineProvider.context()) }

    @JvmStatic
    fun get(): CoroutineScope = scope
}
