package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus to bring the home page to its room tab.
 */
class NavSwtchTabEvent
