/*
 * Declares the two reporting hooks, click and exposure, for the VIP birthday card message in
 * private chat.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.lanvoTix.contract

interface SocialPrivacyChatMessageListLanvoTixContract {

    /**
     * VIP 生日卡(消息卡片)元素点击
     */
    fun reportPrivacyChatVIPGreetingCardMessageAppClick()

    /**
     * VIP 生日卡(消息卡片)元素曝光
     */
    fun reportPrivacyChatVIPGreetingCardMessageElementExposure()

}
