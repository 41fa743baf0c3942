/*
 * Lazily builds and caches a single ITNetUpload client for trend-square video uploads, configured
 * with a mutable default host list. The companion keeps one process-wide instance behind a lazy
 * delegate reached through get(). On its first call, getItNetUpload creates the client from the
 * host list as it is at that moment and logs those hosts; later calls return the cached client.
 */
package com.zentezo.hy.rome.upload.provider

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.upload.ITNetUpload
import com.zentezo.component.itnet.upload.model.UploadConfig
import com.zentezo.component.itnet.upload.upload
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.rome.upload.util.BasicRomeUploadLogUtil

/**
 *
 * 动态广场视频上传配置提供者
 * <p>关键词：RomeUploadProvider</p>
 */
class BasicRomeTrendSquareUploadProvider {

    private var upload: ITNetUpload? = null
    /**
     * getItNetUpload hands this list to the config builder only when it first builds the client;
     * later calls reuse the cached client without rebuilding it.
     */
    private var hostList: MutableList<String> = mutableListOf("upload-video.service.example")

    fun getItNetUpload(): ITNetUpload? {
        MethodTracer.i(47848)
        if (upload == null) {
            val uploadConfig = UploadConfig.Builder()
                .defaultHosts(hostList)
                .build()
            upload = upload(ITNet.get("57333013", "video"), uploadConfig)
            BasicRomeUploadLogUtil.logProvider.logInfoWithArgs("BasicRomeTrendSquareUploadProvider", "getItNetUpload", """uploadHost: $hostList""")
        }
        MethodTracer.o(47848)
        return upload
    }

    /**
     * 更新 Host 地址
     * @param hostList 上传分享视频Host 地址
     * @param override 是否清除原有的Host地址
     */
    fun updateHosts(hostList: MutableList<String>, override: Boolean) {
        MethodTracer.i(47849)
        // With override false, the new hosts are appended after the existing ones, so [a] plus [b]
        // gives [a, b]; with override true the result is just [b].
        if(override){
            this.hostList.clear()
        }
        this.hostList.addAll(hostList)
        MethodTracer.o(47849)
    }

    companion object {

        private val instanceLazy: Lazy<BasicRomeTrendSquareUploadProvider> = lazy {
            MethodTracer.i(47844)
            val provider = BasicRomeTrendSquareUploadProvider()
            MethodTracer.o(47844)
            provider
        }

        private val instance: BasicRomeTrendSquareUploadProvider
            get() {
                MethodTracer.i(47846)
                val ret = instanceLazy.value
                MethodTracer.o(47846)
                return  ret
            }

        @JvmStatic
        fun get(): BasicRomeTrendSquareUploadProvider {
            MethodTracer.i(47847)
            val instance = instance
            MethodTracer.o(47847)
            return instance
        }
    }
}
