package chat.model

/**
 * Base of the app's chat message contents. The fields every content shares (sender, mention,
 * extra and the burn-after-reading settings) start empty: null, false or 0 until assigned.
 */
abstract class HYChatMessageContent {
    var userInfo: ChatMessageUser? = null
    var mentionedInfo: MentionInfoModel? = null
    var extra: String? = null
    var isDestruct: Boolean = false
    var destructTime: Long = 0
}
