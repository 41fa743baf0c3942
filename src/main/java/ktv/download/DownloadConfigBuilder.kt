/*
 * Assembles a HYKTVCommonConfig from four mutable settings. The downloader defaults to
 * DelegatingDownloadContract, which forwards every member to a reflection proxy that does nothing.
 * Callers set the public fields directly or through the two setter methods, then call build. build
 * passes the values held at that moment to the config's constructor.
 */
package ktv.download

import com.zentezo.hy.ktv.config.bean.HYKTVCommonConfig
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadRequest
import com.zentezo.hy.ktv.downloader.contract.HYKTVDownloadContract
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.File

class DownloadConfigBuilder {

    var ownerId: Long? = null

    /**
     * build uses this as is unless it is replaced through downloader() or by direct assignment.
     */
    var downloader: HYKTVDownloadContract = DelegatingDownloadContract()

    var retryCount: Int = 0

    /**
     * Passed unchanged to the config. Only direct assignment changes it, since no setter method is
     * provided.
     */
    var timeout: Long = 5

    fun downloader(downloader: HYKTVDownloadContract) { this.downloader = downloader }

    fun retryCount(retryCount: Int) { this.retryCount = retryCount }

    fun build(): HYKTVCommonConfig {
        return HYKTVCommonConfig(ownerId, downloader, retryCount, timeout)
    }

    class DelegatingDownloadContract : HYKTVDownloadContract {

        /**
         * Created once per instance and implementing only HYKTVDownloadContract.
         * NoOpInvocationHandler answers every call made on it.
         */
        private val delegate = Proxy.newProxyInstance(
            HYKTVDownloadContract::class.java.classLoader,
            arrayOf(HYKTVDownloadContract::class.java),
            NoOpInvocationHandler
        ) as HYKTVDownloadContract

        object NoOpInvocationHandler : InvocationHandler {
            /**
             * Methods returning String, such as the getters behind the two path properties, get an
             * empty string, so those non-null properties stay non-null. Every other call,
             * including download, getFile and isExist, yields null.
             */
            override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                // 空实现，所有调用都不做任何事
                return if (method.returnType == String::class.java) "" else null
            }
        }

        override suspend fun CoroutineScope.download(params: HYKTVDownloadRequest): Job? {
            // with(delegate) makes the proxy the dispatch receiver of the member extension, while
            // the enclosing CoroutineScope stays the extension receiver.
            return with(delegate) { download(params) }
        }

        override suspend fun getFile(fileName: String, type: HYKTVDownloadType): File? {
            return delegate.getFile(fileName, type)
        }

        override val lyricDownloadPath: String
            get() = delegate.lyricDownloadPath

        override val songDownloadPath: String
            get() = delegate.songDownloadPath

        override suspend fun isExist(fileName: String, type: HYKTVDownloadType): Boolean? {
            return delegate.isExist(fileName, type)
        }
    }
}
