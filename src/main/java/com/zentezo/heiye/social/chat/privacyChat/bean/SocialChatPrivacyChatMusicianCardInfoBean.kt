/*
 * Parcelable view model for a musician card, filled from a protobuf MusicianInfo message plus a
 * certification label passed in separately. The Parcelize plugin writes only primary constructor
 * properties to the parcel, so any new field must be a constructor parameter to survive parceling.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import android.os.Parcelable
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import kotlinx.parcelize.Parcelize

/**
 * 乐师卡相关信息
 */
@Parcelize
class SocialChatPrivacyChatMusicianCardInfoBean(
    var honorText: String = "",

    // 歌单列表
    var songNamesPreview: String = "",

    // 风格勋章图片地址
    var styleMedalURL: String = "",

    // 认证标签
    var certificationLabel: String = "",

    // 是否显示歌单列表入口
    var showSongMenuEntry: Boolean = false,

) : Parcelable {
    companion object {

        private const val TAG = "SocialChatPrivacyChatMusicianCardInfoBean"

        fun from(musician: LZModelsPtlbuf.MusicianInfo, certificationLabel: String?): SocialChatPrivacyChatMusicianCardInfoBean {
            // Starts from the constructor defaults. Each has-check below copies a field only when
            // the message marks it as present, so absent fields stay empty or false.
            val musicianCardInfo = SocialChatPrivacyChatMusicianCardInfoBean()
            if (musician.hasHonorText()) {
                musicianCardInfo.honorText = musician.honorText
            }
            // The label comes from the caller, not the message; null becomes an empty string.
            musicianCardInfo.certificationLabel = certificationLabel ?: ""
            if (musician.hasStyleMedalURL()) {
                musicianCardInfo.styleMedalURL = musician.styleMedalURL
            }
            if (musician.hasShowSongMenuEntry()) {
                musicianCardInfo.showSongMenuEntry = musician.showSongMenuEntry
            }
            if (musician.hasSongNamesPreview()) {
                musicianCardInfo.songNamesPreview = musician.songNamesPreview
            }
            return musicianCardInfo
        }
    }

}
