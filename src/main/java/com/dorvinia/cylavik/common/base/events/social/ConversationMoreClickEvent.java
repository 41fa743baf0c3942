package com.dorvinia.cylavik.common.base.events.social;

/**
 * Posted on the event bus when the message page's top-right button is tapped on the conversation
 * tab; it carries no data.
 */
public class ConversationMoreClickEvent {
}
