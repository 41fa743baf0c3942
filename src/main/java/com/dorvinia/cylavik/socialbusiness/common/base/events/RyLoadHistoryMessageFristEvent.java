package com.dorvinia.cylavik.socialbusiness.common.base.events;

/**
 * Posted on the event bus when a chat's message list has loaded its first page of history.
 */
public class RyLoadHistoryMessageFristEvent {
}
