package com.zentezo.hy.live.component.roomGift.effectGift.contract

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.walrus.widget.WalrusAnimView

//IBigEffect
interface LiveIBigEffectContract<Download>{

    /**
     * 检查特效配置
     */
    fun checkEffectConfig(): Boolean

    /**
     * 检查特效资源是否存在
     */
    fun checkEffectResource(): Boolean

    /**
     * 获取特效配置
     */
    fun fetchEffectConfig()

    /**
     * 下载特效资源
     */
    fun downloadEffectResource(effectJsonString: String, callback: LiveIEffectResourceDownloadCallbackContract<Download>)

    /**
     * 特效播放
     */
    fun effectPlay(effectView: WalrusAnimView?, treasureResourceBean: Download?, liveWebAnimEffect: LiveWebAnimEffect?)
}
