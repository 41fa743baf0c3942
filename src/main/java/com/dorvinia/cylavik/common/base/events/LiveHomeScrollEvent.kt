package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus when the live home list comes to rest: true once it has left its top,
 * false while it sits at its top edge.
 */
class LiveHomeScrollEvent(val isLeaveTop: Boolean)
