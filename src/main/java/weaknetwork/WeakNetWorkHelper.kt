package weaknetwork

import com.dorvinia.cylavik.weaknetwork.stn.WeakNetWorkFactory
import okhttp3.OkHttpClient

/**
 * Puts the weak-network measuring on a client builder: every call of the client it builds is
 * measured by factory.
 */
object WeakNetWorkHelper {

    @JvmStatic
    fun install(builder: OkHttpClient.Builder, factory: WeakNetWorkFactory) {
        builder.eventListenerFactory(factory)
    }
}
