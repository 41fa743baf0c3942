package chat.model

import com.zentezo.heiye.hychat.chat.model.HYChatMentionedType

/**
 * Who a message mentions: the type (none, all or part of the group), the mentioned user ids and
 * the mention text. A new model mentions nobody.
 */
class MentionInfoModel {
    var type: HYChatMentionedType = HYChatMentionedType.NONE
    var mentionedUserIdList: List<String>? = null
    var mentionedContent: String? = null
}
