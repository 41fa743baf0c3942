package com.zentezo.heiye.mine.network.contract

import com.zentezo.hy.basic.bean.VoiceData
import io.reactivex.disposables.CompositeDisposable

/**
 * User requests of the mine module; results come back through the callbacks.
 */
interface UserINetworkService {

    /**
     * 拉取用户贵族特权
     */
    fun getUserNobelPrivilege(callback: (Int) -> Unit)

    /**
     * 拉取用户相关嗓音
     */
    fun getUserVoice(compositeDisposable: CompositeDisposable, id: Long, callback: (VoiceData?) -> Unit)
}
