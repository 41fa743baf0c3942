package com.zentezo.social.component.chat.common.lanvoTix

/**
 * The chat reports of the social component; its contract declares none yet.
 */
class SocialChatLanvoTixService : SocialIChatLanvoTixContract
