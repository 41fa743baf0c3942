// Stand-in for the outside channel-registration SDK's ChannelRegistry (not served by any
// registry): keeps the app token and the key/values the long-link service registers.
package fm.lz.c.l

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object ChannelRegistry {
    @Volatile
    var appToken: String? = null
        private set
    private val mValues = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun init(context: Context, channel: String, appToken: String) {
        this.appToken = appToken
    }

    @JvmStatic
    fun addKV(context: Context, key: String, value: String) {
        mValues[key] = value
    }
}
