/*
 * Puts the given event listener factory on an OkHttp client builder.
 */
package weaknetwork

import okhttp3.EventListener
import okhttp3.OkHttpClient

/**
 * 给 OkHttpClient.Builder 装上弱网统计的事件监听
 */
object WeakNetWorkHelper {
    fun install(builder: OkHttpClient.Builder, factory: EventListener.Factory) {
        // This replaces any listener or factory set on the builder earlier.
        builder.eventListenerFactory(factory)
    }
}
