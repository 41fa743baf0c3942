/*
 * Launches a route in the social host through RouteLauncher: getHost and getPath name the target,
 * and start sends it with the given context.
 */
package com.dorvinia.cylavik.common.base.router.page.social

import android.content.Context

import app.router.RouteLauncher

/**
 * 好友请求会话（messageType 1）的页面入口
 */
class CustomConversationPage(context: Context) : RouteLauncher(context) {
    override fun getHost(): String {
        return "social"
    }

    override fun getPath(): String {
        return PATH
    }

    fun start() {
        send()
    }

    companion object {
        // path not given in the tree
        const val PATH = ""
    }
}
