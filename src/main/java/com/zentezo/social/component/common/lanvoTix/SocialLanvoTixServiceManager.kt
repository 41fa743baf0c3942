/*
 * Holds one shared manager that hands out the session, chat and user services behind their
 * contract interfaces. The companion's lazy instance is built on the first getInstance call, which
 * goes through loadInstance. Each service is built only when its property is first read, and later
 * reads return that same object. Every step is wrapped in a MethodTracer enter/exit pair with its
 * own id.
 */
package com.zentezo.social.component.common.lanvoTix

import com.zentezo.social.component.chat.common.lanvoTix.SocialChatLanvoTixService
import com.zentezo.social.component.chat.common.lanvoTix.SocialIChatLanvoTixContract
import com.zentezo.heiye.social.conversation.main.lanvoTix.contract.SocialConversationMainLanvoTixContract as SocialISessionLanvoTixContract
import com.zentezo.heiye.social.conversation.main.lanvoTix.SocialConversationMainLanvoTixService as SocialSessionLanvoTixService
import com.zentezo.social.component.user.common.lanvoTix.SocialIUserLanvoTixContract
import com.zentezo.social.component.user.common.lanvoTix.SocialUserLanvoTixService
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.Lazy

/**
 * The private constructor means callers reach the manager only through getInstance.
 */
class SocialLanvoTixServiceManager private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
         * manager.
         */
        private val instance: Lazy<SocialLanvoTixServiceManager> = lazy {
            MethodTracer.enter(105110)
            val manager = SocialLanvoTixServiceManager()
            MethodTracer.exit(105110)
            manager
        }

        private fun loadInstance(): SocialLanvoTixServiceManager {
            MethodTracer.enter(103099)
            val instance = instance.value
            MethodTracer.exit(103099)
            return instance
        }

        @JvmStatic
        fun getInstance(): SocialLanvoTixServiceManager {
            MethodTracer.enter(103100)
            val instance = loadInstance()
            MethodTracer.exit(103100)
            return instance
        }
    }

    /**
     * Each delegate builds its service at most once, on first read of the matching property. The
     * three are independent, so reading chat does not build the session or user service.
     */
    private val sessionDelegate: Lazy<SocialSessionLanvoTixService> = lazy {
        MethodTracer.enter(102790)
        val service = SocialSessionLanvoTixService()
        MethodTracer.exit(102790)
        service
    }

    private val chatDelegate: Lazy<SocialChatLanvoTixService> = lazy {
        MethodTracer.enter(106782)
        val service = SocialChatLanvoTixService()
        MethodTracer.exit(106782)
        service
    }

    private val userDelegate: Lazy<SocialUserLanvoTixService> = lazy {
        MethodTracer.enter(104610)
        val service = SocialUserLanvoTixService()
        MethodTracer.exit(104610)
        service
    }

    val session: SocialISessionLanvoTixContract
        get() {
            MethodTracer.enter(106341)
            // The as cast throws ClassCastException, rather than returning null, if the service
            // does not implement this contract.
            val session = sessionDelegate.value as SocialISessionLanvoTixContract
            MethodTracer.exit(106341)
            return session
        }

    val chat: SocialIChatLanvoTixContract
        get() {
            MethodTracer.enter(106342)
            val chat = chatDelegate.value as SocialIChatLanvoTixContract
            MethodTracer.exit(106342)
            return chat
        }

    val user: SocialIUserLanvoTixContract
        get() {
            MethodTracer.enter(106343)
            val user = userDelegate.value as SocialIUserLanvoTixContract
            MethodTracer.exit(106343)
            return user
        }
}
