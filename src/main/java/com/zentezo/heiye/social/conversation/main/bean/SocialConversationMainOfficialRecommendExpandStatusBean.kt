/*
 * Mutable holder for an expanded flag, defaulting to true, and an optional date string.
 */
package com.zentezo.heiye.social.conversation.main.bean

class SocialConversationMainOfficialRecommendExpandStatusBean {
    var isExpand: Boolean = true
    var date: String? = null
}
