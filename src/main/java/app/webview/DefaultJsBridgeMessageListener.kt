package app.webview

/**
 * The handler a bridge starts with, and falls back to when its handler is taken away: it keeps
 * JsBridgeHandler's defaults (url loads are intercepted, calls get no answer).
 */
class DefaultJsBridgeMessageListener : JsBridgeHandler()
