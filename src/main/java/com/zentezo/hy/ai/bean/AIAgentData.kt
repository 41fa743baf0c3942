package com.zentezo.hy.ai.bean

/**
 * AI 神回复数据
 */
class AIAgentData {

    /**
     * 神回复卡片数据
     * */
    var agentCard: String? = null

    /**
     * 0 means no agent has been set.
     */
    var agentId: Long = 0

    var agentDesc: String? = null

    /**
     * AI 人格介绍
     */
    var agentIntroduce: String? = null

    /**
     * AI 语录
     */
    var agentQuotes: String? = null

    /**
     * AI 标签
     */
    var tag: String? = null

    /**
     * AI 角色头像
     */
    var avatar: String? = null

    /**
     * AI 角色昵称
     */
    var nickname: String? = null
    var nicknameImg: String? = null

    /**
     * AI 角色介绍语
     */
    var tips: String? = null

    /**
     * Gender and age read 0 until set.
     */
    var gender = 0

    /**
     * AI 角色年龄
     */
    var age = 0

    /**
     * Defaults to an empty string, not null like the other text fields.
     */
    var action: String? = ""

    /**
     * 通话界面背景图
     */
    var callBackground: String? = null


    /**
     * 拨打前文案
     */
    var preCallDeclaration: String? = null
}
