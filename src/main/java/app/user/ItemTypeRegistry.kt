package app.user

import app.analytics2.AnalyticsReporter

/**
 * Reports what becomes of the "log in first" prompt that LoginGuard shows: shown, login chosen,
 * cancelled.
 */
class ItemTypeRegistry private constructor() {

    fun onLoginPromptShown() {
        AnalyticsReporter.trackViewScreen(title = "登录弹窗")
    }

    fun onLoginConfirmed() {
        AnalyticsReporter.trackAppClick(elementName = "去登录", title = "登录弹窗")
    }

    fun onLoginCancelled() {
        AnalyticsReporter.trackAppClick(elementName = "取消", title = "登录弹窗")
    }

    companion object {
        @JvmStatic
        val instance: ItemTypeRegistry by lazy { ItemTypeRegistry() }
    }
}
