/*
 * Implements the reporting contract as a lazily created singleton that sends tracking events
 * through SpiderLanvoTixManager. Callers reach it only through get(), which goes via the private
 * getInstance() to the lazy holder. Each report method builds a SpiderLanvoTixOption with a fixed
 * exclusive id, page title, element name and page type "im". It then passes the option's JSON
 * object to the manager, once as an app click and once as a content exposure.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.socialbusiness.chat_business.lanvoTix.contract.SocialPrivacyChatMessageListLanvoTixContract

class SocialPrivacyChatMessageListLanvoTixService : SocialPrivacyChatMessageListLanvoTixContract {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still create
         * only one instance. That instance is built on first access, not when the class loads.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(21339)
            SocialPrivacyChatMessageListLanvoTixService().also {
                MethodTracer.o(21339)
            }
        }

        private fun getInstance(): SocialPrivacyChatMessageListLanvoTixContract {
            MethodTracer.i(21341)
            return instanceLazy.value.also {
                MethodTracer.o(21341)
            }
        }

        fun get(): SocialPrivacyChatMessageListLanvoTixContract {
            MethodTracer.i(21342)
            return getInstance().also {
                MethodTracer.o(21342)
            }
        }
    }

    /**
     * The click and exposure reports share title, element name and page type. They differ only in
     * exclusive id and in which tracking method receives the JSON.
     */
    override fun reportPrivacyChatVIPGreetingCardMessageAppClick() {
        MethodTracer.i(21344)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .apply {
                setExclusiveId("AC2026092104")
                setTitle("私聊页")
                setElementName("生日卡片")
                setPageType("im")
            }
            .jsonObject
        )
        MethodTracer.o(21344)
    }

    override fun reportPrivacyChatVIPGreetingCardMessageElementExposure() {
        MethodTracer.i(21343)
        SpiderLanvoTixManager.get().trackContentExposure(SpiderLanvoTixOption.Builder()
            .apply {
                setExclusiveId("EE2026092101")
                setTitle("私聊页")
                setElementName("生日卡片")
                setPageType("im")
            }
            .jsonObject
        )
        MethodTracer.o(21343)
    }

}
