/*
 * Follows the same lazy, cached-client pattern as the trend-square provider, but for general file
 * uploads. The single shared instance from get() holds a host list and builds its ITNetUpload on
 * the first request, logging the hosts it used.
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
 * 上传配置提供者
 * <p>关键词：RomeUploadProvider</p>
 */
class BasicRomeUploadProvider {

    private var upload: ITNetUpload? = null
    private var hostList: MutableList<String> = mutableListOf("http://upload-files.service.example")

    fun getItNetUpload(): ITNetUpload? {
        MethodTracer.i(47856)
        if (upload == null) {
            val uploadConfig = UploadConfig.Builder()
                .defaultHosts(hostList)
                .build()
            // Unlike the trend-square provider, this calls ITNet.get with no second argument, and
            // the default host carries an explicit http scheme.
            upload = upload(ITNet.get("57333013"), uploadConfig)
            BasicRomeUploadLogUtil.logProvider.logInfoWithArgs("BasicRomeUploadProvider", "getItNetUpload", """uploadHost: $hostList""")
        }
        MethodTracer.o(47856)
        return upload
    }

    /**
     * 更新 Host 地址
     * @param hostList 上传 Host 地址
     * @param override 是否清除原有的Host地址
     */
    fun updateHosts(hostList: MutableList<String>, override: Boolean) {
        MethodTracer.i(47857)
        // Duplicates are not removed, so adding a host that is already present leaves it listed
        // twice.
        if(override){
            this.hostList.clear()
        }
        this.hostList.addAll(hostList)
        MethodTracer.o(47857)
    }

    companion object {

        /**
         * The default lazy mode is synchronized, so get() returns the same provider to every
         * caller and thread, and host updates made through it change that shared instance.
         */
        private val instanceLazy: Lazy<BasicRomeUploadProvider> = lazy {
            MethodTracer.i(47852)
            val provider = BasicRomeUploadProvider()
            MethodTracer.o(47852)
            provider
        }

        private val instance: BasicRomeUploadProvider
            get(){
                MethodTracer.i(47854)
                val ret = instanceLazy.value
                MethodTracer.o(47854)
                return  ret
            }

        @JvmStatic
        fun get(): BasicRomeUploadProvider {
            MethodTracer.i(47855)
            val instance = instance
            MethodTracer.o(47855)
            return instance
        }
    }
}
