/*
 * Builds the agreement and policy page URLs by passing fixed addresses through
 * TeamMember.replaceUrl when the companion is initialized. Public read-only getters then return
 * the stored results. A separate mutable server address string is also kept here. It stays empty
 * until setMAppServerAddrString is called, and its getter returns the last value set.
 */
package com.zentezo.hy.common.common.user.constant

import com.zentezo.hy.common.utils.TeamMember

/**
 * 隐私相关常量
 */
public open class PrivacyConstant {
    companion object {

        /**
         * These vals have initializers, so replaceUrl runs only once per URL, when the companion
         * loads. Later reads of the getters return that stored result rather than calling it
         * again.
         */
        private val SERVICE_AGREEMENT_URL: String =
            TeamMember.replaceUrl("https://www.chatroom.example/static/rule/service_agreement.html")

        private val PRIVACY_URL: String =
            TeamMember.replaceUrl("https://www.chatroom.example/static/rule/privacy.html")

        private val IMPROVEMENT_PLAN_URL: String =
            TeamMember.replaceUrl("https://www.chatroom.example/static/rule/improvement_plan.html")

        private val COMPLAINTS_GUIDELINES_URL: String =
            TeamMember.replaceUrl("https://www.chatroom.example/static/rule/complaints_guidelines.html")

        private val CHILD_PRIVACY_URL: String =
            TeamMember.replaceUrl("https://www.socialhub.example/static/rule/child_privacy.html")

        private val LIVEROOM_AGREEMENT_URL: String =
            TeamMember.replaceUrl("https://www.chatroom.example/static/rule/liveroom-agreement.html")

        /**
         * 用户私密信息相关链接
         */
        val URL_COMPLAINT: String
            get() {
                return COMPLAINTS_GUIDELINES_URL
            }
        val URL_IMPROVE_PLAN: String
            get() {
                return IMPROVEMENT_PLAN_URL
            }
        val URL_OPEN_LIVE: String get() {
            return LIVEROOM_AGREEMENT_URL
        }
        val URL_PRIVACY: String
            get() {
                return PRIVACY_URL
            }

        val URL_PROTOCOL: String
            get() {
                return SERVICE_AGREEMENT_URL
            }

        val URL_TEENAGER: String get() {
            return CHILD_PRIVACY_URL
        }

        /**
         * Starts as the empty string and holds the last value passed to setMAppServerAddrString.
         */
        private var appServerAddress: String = ""

        open fun getMAppServerAddrString(): String {
            return appServerAddress
        }

        open fun setMAppServerAddrString(str: String) {
            appServerAddress = str
        }
    }

}
