package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus when a tab of the bottom bar is tapped.
 */
class BottomTabBarClickNotifyEvent
