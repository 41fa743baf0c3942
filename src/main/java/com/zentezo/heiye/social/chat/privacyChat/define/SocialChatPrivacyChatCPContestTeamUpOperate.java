package com.zentezo.heiye.social.chat.privacyChat.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// CP组队消息操作
@Retention(RetentionPolicy.SOURCE)
public @interface SocialChatPrivacyChatCPContestTeamUpOperate {
}
