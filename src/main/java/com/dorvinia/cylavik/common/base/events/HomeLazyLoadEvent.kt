package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus when the home page first loads its content.
 */
class HomeLazyLoadEvent
