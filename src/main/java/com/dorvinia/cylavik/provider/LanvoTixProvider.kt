/*
 * Passes analytics calls from the SpiderLanvoTix component on to TrackerLanvoTixContractImpl
 * through one shared provider. register builds a DoublePostContract, or reuses the one it cached,
 * and hands it to SpiderLanvoTixComponent. It then initialises SpiderLanvoTixManager. Each
 * contract call goes to the tracker first and is logged afterwards. The cached contract is the
 * provider's only state, so repeated registrations keep reusing the same tracker instance.
 */
package com.dorvinia.cylavik.provider

import com.zentezo.spider.buried.point.SpiderLanvoTixComponent
import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject

class LanvoTixProvider {

    /**
     * Null until initContract first runs, then holds the contract that every later registration
     * hands to the component again.
     */
    private var contractImpl: DoublePostContract? = null

    private fun initContract() {
        Logz.tag(TAG).i(" - contractImpl -")
        // The elvis returns the cached contract when there is one. Only the first call builds a
        // new one, with doublePostEnable set to true.
        val contract = contractImpl ?: DoublePostContract(true).apply {
            contractImpl = this
        }
        SpiderLanvoTixComponent.get().setContract(contract)

    }

    fun register() {
        Logz.tag(TAG).i(" - register -")
        // The contract is set on the component before SpiderLanvoTixManager is initialised. A
        // repeated register call skips creating a contract but still runs both steps again.
        initContract()
        SpiderLanvoTixManager.get().init()

    }

    /**
     * Forwards every call to its own TrackerLanvoTixContractImpl. doublePostEnable only appears
     * in log lines and never changes which calls are made.
     */
    class DoublePostContract(private val doublePostEnable: Boolean = true) : SpiderLanvoTixIContract {

        /**
         * Each DoublePostContract owns its own tracker instance, so testMode set on some other
         * TrackerLanvoTixContractImpl has no effect on the events sent from here.
         */
        private val trackerImpl = TrackerLanvoTixContractImpl()

        override fun appInstall() {
            trackerImpl.appInstall()
            Logz.tag(TAG).i(" - appInstall - 「isDoublePostEnable {$doublePostEnable}」")
        }

        override fun init() {
            trackerImpl.init()
            Logz.tag(TAG).i(" - init - 「isDoublePostEnable {$doublePostEnable}」")
        }

        override fun login(userId: String) {
            trackerImpl.login(userId)
            Logz.tag(TAG).i(" - login - 「isDoublePostEnable {$doublePostEnable}」")
        }

        override fun logout() {
            trackerImpl.logout()
            Logz.tag(TAG).i(" - logout - 「isDoublePostEnable {$doublePostEnable}」")
        }

        override fun track(eventName: String, jsonObject: JSONObject, immediate: Boolean) {
            // Logging comes after the forwarded call, so an exception thrown by the tracker
            // propagates and no log line is written for that event.
            trackerImpl.track(eventName, jsonObject, immediate)
            Logz.tag(TAG).d(" - track - doublePostEnable: [$doublePostEnable], eventName:[ $eventName ], json:[ $jsonObject ]")
        }
    }

    companion object {

        private const val TAG = "LanvoTixProvider"

        /**
         * lazy is synchronized by default, so every caller of get() receives the same provider,
         * including callers on different threads.
         */
        private val instance: LanvoTixProvider by lazy { LanvoTixProvider() }

        @JvmStatic
        fun get(): LanvoTixProvider = instance

    }

}
