/*
 * Constants naming chat message content kinds: text, image, audio, video, and MESSAGE_OTHER for
 * anything else.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

object SocialChatPrivacyChatMessageContentType {

    const val MESSAGE_OTHER = ""

    const val MESSAGE_TEXT = "text"

    const val MESSAGE_IMAGE = "image"

    const val MESSAGE_AUDIO = "audio"

    const val MESSAGE_VIDEO = "video"

}
