/*
 * Singleton factory for LiveData of SocialChatPrivacyChatSongInfoBizModel; each call gives a
 * separate holder, so observers of one never see values set on another.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongInfoBizModel

/**
 * 点歌歌曲信息livedata初始化
 */
internal object SongMenuLiveDataInitializer : () -> MutableLiveData<SocialChatPrivacyChatSongInfoBizModel> {
    override fun invoke(): MutableLiveData<SocialChatPrivacyChatSongInfoBizModel> = MutableLiveData()
}
