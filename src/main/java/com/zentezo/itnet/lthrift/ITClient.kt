package com.zentezo.itnet.lthrift

import androidx.fragment.app.FragmentManager
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.PolicyRouter
import com.zentezo.itnet.lthrift.service.Requester
import com.zentezo.itnet.lthrift.service.TaskManager
import java.util.Collections
import java.util.WeakHashMap

/**
 * idl 客户端的基类：各服务的 Client 经 [enqueue] 发出请求。
 * 发请求前须用 [setConfig] 或 [headerProvider] 给出请求头（appId、设备号、会话……）。
 *
 * @param fragmentManager 发起请求的页面，可为空
 */
open class ITClient @JvmOverloads constructor(
    protected val fragmentManager: FragmentManager? = null
) {

    @Volatile
    private var config: ClientConfig? = null

    fun setConfig(config: ClientConfig) {
        this.config = config
    }

    fun getConfig(): ClientConfig? = config

    /**
     * 以该请求头、其余为缺省值的配置
     */
    fun headerProvider(header: IHeader): ITClient {
        config = ClientConfig.Builder().withHeader(header).build()
        return this
    }

    /**
     * 发出请求，结果经 callback 返回；返回的 Future 可取消该请求
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueue(requester: Requester, callback: MethodCallback<T>?): Future {
        val clientConfig = config ?: throw ITException(
            ITException.PARAM_ERROR_EXCEPTION,
            "header is null, you should implement the IHeader interface!"
        )
        return TaskManager.getTaskManager().enqueue2(clientConfig, requester, callback as MethodCallback<Any?>?)
    }

    companion object {
        /**
         * 各服务 Client 按页面（Context）缓存的实例；页面被回收后其项随之移除
         */
        @JvmStatic
        val clientMap: MutableMap<Any?, ITClient> = Collections.synchronizedMap(WeakHashMap<Any?, ITClient>())

        /**
         * 设置该 appId 的本地地址（服务端下发的地址优先，本地地址兜底）
         */
        @JvmStatic
        fun setURls(appId: String, urls: List<String>) {
            PolicyRouter.setPolicy(appId, urls, Policy.DISPATCH_FIRST)
        }
    }
}
