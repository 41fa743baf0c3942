package com.zentezo.walrus.resource.callback

import com.zentezo.walrus.download.bean.EffectBean
import com.zentezo.walrus.download.bean.EffectSingleInfo

/**
 * All three arguments may be null, so check each before use.
 */
interface WalrusEffectListener {
    /**
     * 结果回调
     *
     * @param effectBean 客户端效果配置对象bean
     * @param effectSingleInfo 客户端效果对象
     * @param path 下载的结果文件地址 path 为空时表示下载失败
     */
    fun onResult(effectBean: EffectBean?, effectSingleInfo: EffectSingleInfo?, path: String?)
}
