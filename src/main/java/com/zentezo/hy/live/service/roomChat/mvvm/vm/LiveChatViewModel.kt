/*
 * Fetches bullet-screen settings from the live service and publishes them through a read-only
 * LiveData that views observe. The service client and the LiveData are each created on first
 * access. fetchBulletScreen publishes a converted result only when the response code is 0.
 */
package com.zentezo.hy.live.service.roomChat.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo
import app.live.convert2.LiveChatConverter
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetbulletScreen

/**
 * @Description 评论区ViewModel
 */
class LiveChatViewModel : BaseV2ViewModel() {

    /**
     * 接口服务
     */
    private val liveServiceLazy = lazy {
        // Built on first use of liveService, so the client is not created unless fetchBulletScreen
        // runs.
        LiveServiceClient().withConfig()
    }

    private val liveService: LiveServiceClient
        get() = liveServiceLazy.value

    /**
     * 弹幕信息
     */
    private val bulletScreenInfoLiveDataLazy = lazy {
        MutableLiveData<LiveChatBulletScreenInfo>()
    }

    private val _liveChatBulletScreenInfoLiveData: MutableLiveData<LiveChatBulletScreenInfo>
        get() = bulletScreenInfoLiveDataLazy.value

    /**
     * 获取弹幕设置信息LiveData
     */
    fun getLiveChatBulletScreenInfoLiveData(): LiveData<LiveChatBulletScreenInfo> = _liveChatBulletScreenInfoLiveData

    /**
     * 获取弹幕设置
     */
    fun fetchBulletScreen() {
        launchMain {
            liveService.getbulletScreen(RequestGetbulletScreen()).apply {
                // A nonzero code leaves the LiveData untouched, so observers keep any earlier
                // value or receive nothing.
                if (code == 0) {
                    // If data is null, the converter receives null instead of this update being
                    // skipped.
                    _liveChatBulletScreenInfoLiveData.value =
                        LiveChatConverter.toLiveChatBulletScreenInfo(data?.bulletScreenInfo)
                }
            }
        }
    }
}
