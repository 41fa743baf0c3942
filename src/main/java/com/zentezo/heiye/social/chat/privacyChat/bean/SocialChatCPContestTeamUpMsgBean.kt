/*
 * Model for a CP contest team-up chat message. from parses it from JSON and returns null for null,
 * blank or unparseable input rather than throwing.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep
import app.text.toBean

@Keep
class SocialChatCPContestTeamUpMsgBean {
    companion object {
        const val TAG = "SocialChatCPContestTeamUpMsgBean"

        fun from(jsonContent: String?): SocialChatCPContestTeamUpMsgBean? {
            return try {
                if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    jsonContent.toBean(SocialChatCPContestTeamUpMsgBean::class.java)
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

    var state: Int = 0

    var gameId: String = ""

    var courseId: String = ""

    var contestName: String = ""
}
