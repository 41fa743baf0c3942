/*
 * Launches host "mine", path "/AccountSecurityListActivity" with two fixed integers: 4 under
 * "intent_from" and 2 under "intent_go_to".
 */
package com.zentezo.hy.basic.router.module.mine

import android.content.Context
import app.router.RouteLauncher

class AccountSecurityListActivityIntent(context: Context) : RouteLauncher(context) {
    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/AccountSecurityListActivity"
    }

    /**
     * 账号安全来源
     */
    private val FROM = "intent_from"

    /**
     * 默认传入：
     * 账号安全-FROM_ACCOUNT_AND_SECURITY
     */
    private val FROM_ACCOUNT_AND_SECURITY = 4//账号安全

    /**
     * 连接跳转
     */
    private val GO_TO = "intent_go_to"

    //账号安全首页
    private val GO_TO_ACCOUNT_AND_SECURITY = 2


    /**
     * This init block must stay below the property declarations. Kotlin runs initializers in
     * source order, so above them it would read the keys before they are assigned.
     */
    init {
        params.putInt(FROM, FROM_ACCOUNT_AND_SECURITY)
        params.putInt(GO_TO, GO_TO_ACCOUNT_AND_SECURITY)
    }

    companion object
}
