/*
 * Launches host "mine", path "/ChangeUserInfoActivity", passing one optional Serializable under
 * "config_list".
 */
package com.zentezo.hy.basic.router.module.mine

import android.content.Context
import app.router.RouteLauncher
import java.io.Serializable

/**
 * 修改用户资料-列表页面
 */
class ChangeUserInfoActivityIntent(
    context: Context,
    serializable: Serializable?
) : RouteLauncher(context) {
    init {
        // A null argument is passed straight to putSerializable, with no check here.
        params.putSerializable("config_list", serializable)
    }

    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/ChangeUserInfoActivity"
    }

    companion object
}
