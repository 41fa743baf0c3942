/*
 * Opens the social group chat info setting screen through the router, passing the group id and the
 * half flag as route parameters.
 */
package com.dorvinia.cylavik.common.base.router.module.social

import android.content.Context

import app.router.RouteLauncher

class SocialGroupChatInfoSettingActivityIntent(
    context: Context,
    groupId: String,
    isHalf: Boolean
) : RouteLauncher(context) {
    override fun getHost(): String {
        return "social"
    }

    override fun getPath(): String {
        return "/SocialGroupChatInfoSettingActivity"
    }

    companion object {}

    init {
        params.putBoolean("KEY_IS_HALF", isHalf)
        params.putString("KEY_GROUP_ID", groupId)
    }
}
