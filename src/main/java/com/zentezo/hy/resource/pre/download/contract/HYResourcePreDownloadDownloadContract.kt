package com.zentezo.hy.resource.pre.download.contract

import java.net.MalformedURLException

/**
 * 资源预下载业务的具体下载行为接口。
 * 该接口不会感知下载的具体实现，因为会存在不同的下载实现。
 */
interface HYResourcePreDownloadDownloadContract {

    /**
     * 下载文件
     * @param block 本次下载成功或失败的回调
     */
    fun downloadFile(block: ((isSuccess: Boolean, localPath: String) -> Unit))

    /**
     * 所有分发任务使用相同的判断逻辑
     * 是否有本地缓存
     * 用于分发任务自我判断是否要进行下载任务的分发
     */
    @Throws(MalformedURLException::class)
    fun hasCache(): Boolean

}
