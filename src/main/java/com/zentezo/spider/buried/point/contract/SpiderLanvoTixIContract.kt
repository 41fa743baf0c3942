package com.zentezo.spider.buried.point.contract

import org.json.JSONObject

/**
 * What the host gives the Spider tracking component: the tracker that SpiderLanvoTixManager hands
 * its calls to.
 */
interface SpiderLanvoTixIContract {

    fun init()

    fun appInstall()

    fun login(userId: String)

    fun logout()

    /**
     * Sends one event; immediate asks the tracker to report it at once rather than in a batch.
     */
    fun track(eventName: String, jsonObject: JSONObject, immediate: Boolean)
}
