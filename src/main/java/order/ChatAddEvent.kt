package order

import com.dorvinia.cylavik.common.base.events.social.ConversationMoreClickEvent

/**
 * Posted on the event bus to open the more-options sheet (mark all read, clear all) of the
 * conversation list: the message page's top-right button posts it on the conversation tab.
 */
typealias ChatAddEvent = ConversationMoreClickEvent
