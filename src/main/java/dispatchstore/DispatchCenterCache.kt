/*
 * Entries live only in memory for the life of the process; getResources and save both key on the
 * network name at the moment of the call, so a result saved on one network is not found on
 * another.
 */
package dispatchstore

import com.zentezo.itnet.dispatchcenter.cache.IDispatchCenterCache
import com.zentezo.itnet.dispatchcenter.model.RespResources
import com.dorvinia.socket.network.util.NetWorkUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 内存中的调度结果缓存：键为 网络名 + appId，换网后读到的是该网络下的结果
 */
class DispatchCenterCache : IDispatchCenterCache {
    private val cache = ConcurrentHashMap<String, RespResources>()

    private fun key(netName: String, appId: String) = "$netName|$appId"

    override fun getResources(appId: String): RespResources? {
        return cache[key(NetWorkUtils.getNetName(), appId)]
    }

    override fun save(resources: RespResources, appId: String) {
        cache[key(NetWorkUtils.getNetName(), appId)] = resources
    }

    override fun cleanUnknownCache() {
        // The prefix ends in the separator, so this drops the entries of every appId saved while
        // the network name was unknown.
        val prefix = key(UNKNOWN_NET, "")
        cache.keys.removeAll { it.startsWith(prefix) }
    }

    companion object {
        private const val UNKNOWN_NET = "unknown"
    }
}
