package com.dorvinia.cylavik.common.base.events.webview

/**
 * Posted on the EventBus when a web view page closes; closed tells whether it has.
 */
class CloseWebViewEvent(val closed: Boolean)
