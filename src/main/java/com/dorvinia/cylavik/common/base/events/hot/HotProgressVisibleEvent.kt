package com.dorvinia.cylavik.common.base.events.hot

/**
 * Posted on the EventBus when a web page shows (visible true) or hides the hot progress bar.
 */
class HotProgressVisibleEvent(val visible: Boolean)
