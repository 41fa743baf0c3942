package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus when the home page switches between its follow tab (true) and its room
 * tab (false).
 */
class FollowTabSelectedEvent(val isSelected: Boolean)
