/*
 * Holds one process-wide set of service implementations behind a lazily created singleton, reached
 * through get() or getInstance(), which both return the same manager. Each service is also created
 * lazily on its first getter call and then reused, so repeated calls return the same object. The
 * getters are declared nullable, but as written they return the lazily built instance, never null.
 */
package com.zentezo.heiye.hychat.manager

import chat.conversation.ChatConversationService
import chat.privatemessage.PrivateChatBusinessService
import com.zentezo.heiye.hychat.auth.HYChatAuthServiceProvider
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.heiye.hychat.config.contract.HYChatIConfigService
import com.zentezo.heiye.hychat.config.provider.HYChatConfigServiceProvider
import com.zentezo.heiye.hychat.conversation.HYChatIConversationServiceContract
import com.zentezo.heiye.hychat.group.HYChatGroupChatServiceProvider
import com.zentezo.heiye.hychat.group.HYChatIGroupChatServiceContract

/**
 * Service服务管理
 */
internal class HYChatServiceManager private constructor() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * manager.
     */
    companion object {
        /**
         * Without this rename, the private property's generated getter would be named getInstance
         * and clash on the JVM with the getInstance() function below.
         */
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            HYChatServiceManager()
        }

        @JvmStatic
        fun get(): HYChatServiceManager {
            return instance
        }

        /**
         * Java-facing alias that simply forwards to get().
         */
        @JvmStatic
        fun getInstance(): HYChatServiceManager = get()
    }

    private val mAuthService by lazy {
        HYChatAuthServiceProvider()
    }

    /**
     * Fields are typed to the contracts, so swapping an implementation only changes its lazy
     * initializer.
     */
    private val mConversationService: HYChatIConversationServiceContract by lazy {
        ChatConversationService()
    }

    private val mGroupChatService: HYChatIGroupChatServiceContract by lazy {
        HYChatGroupChatServiceProvider()
    }

    private val mPrivateChatService: HYChatIBusinessBaseServiceContract by lazy {
        PrivateChatBusinessService()
    }

    private val mConfigService: HYChatIConfigService by lazy {
        HYChatConfigServiceProvider()
    }

    /**
     * Calling this forces construction of the config provider on first use.
     */
    fun getConfigServiceOrNull(): HYChatIConfigService? = mConfigService

    fun getConversationServiceContract(): HYChatIConversationServiceContract? {
        return mConversationService
    }

    fun getGroupChatServiceContract(): HYChatIGroupChatServiceContract? {
        return mGroupChatService
    }

    fun getBusinessService(): HYChatIBusinessBaseServiceContract? {
        return mPrivateChatService
    }
}
