/*
 * Exposes the cloud-config bean parsed under the "chat" key through one lazily created instance,
 * and answers two feature checks from its fields. Callers reach the instance through get(). Each
 * check takes the inherited getObj(), casts it to the bean type, and reads one field: a gray
 * user-id list, which goes to the inherited isHitGray(), or a switch, whose isOpen() is returned.
 */
package com.zentezo.heiye.social.middleware.cloudConfig.manager

import com.zentezo.heiye.social.middleware.cloudConfig.bean.SocialMiddlewareCloudConfigBean
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider

/**
 * 社交业务的云控缓存
 */
class SocialMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<SocialMiddlewareCloudConfigBean>() {

    /**
     * 定义了一个伴生类对象的私有属性 instance
     * 这是一个单例模式的实现
     */
    companion object {
        private const val TAG = "SocialMiddlewareCloudConfigManager"

        /**
         * lazy with the default mode is synchronized, so concurrent first calls to get() still
         * create only one instance.
         */
        private val instance: Lazy<SocialMiddlewareCloudConfigManager> = lazy {
            SocialMiddlewareCloudConfigManager()
        }

        private fun getInstance(): SocialMiddlewareCloudConfigManager {
            return instance.value
        }

        @JvmStatic
        fun get(): SocialMiddlewareCloudConfigManager {
            return getInstance()
        }
    }

    /**
     * Fixed key handed to the base provider through this override; this provider's config is tied
     * to "chat".
     */
    override fun getParseKey(): String {
        return "chat"
    }

    /**
     * 父类要求重写的响应云控变更的方法,也可以主动调用的方法
     */
    override fun onConfigChange(
        oldConfig: SocialMiddlewareCloudConfigBean?,
        newConfig: SocialMiddlewareCloudConfigBean?
    ) {
    }

    /**
     * 公开的方法,判断 私聊中聊天的,是否灰名单中打开了 头像框的新功能
     */
    fun isHitGray4PrivacyChatAvatarFrame(): Boolean {
        val parserObj = getObj()
        // Statement-form cast: after it parserObj is smart-cast to the bean, and a value of
        // another type throws ClassCastException.
        parserObj as SocialMiddlewareCloudConfigBean
        val grayUserIdList = parserObj.grayPrivacyChatAvatarFrame.userIds
        // The first argument is a label string; whether the call returns true depends on the
        // inherited isHitGray() and the userIds of the gray bean.
        val hitGray = isHitGray("isHitGray4PrivacyChatAvatarFrame", grayUserIdList)
        return hitGray
    }

    /**
     * 公开的方法,获取 融云链接否绕过开关开关
     */
    fun isOpen4RongCloudConnectBugfixSwitch(): Boolean {
        val parserObj = getObj()
        parserObj as SocialMiddlewareCloudConfigBean
        return parserObj.rongCloudConnectBugfix.isOpen()
    }
}
