/*
 * Mutable pricing holder with original and discounted values, a discount rate and display texts.
 */
package com.zentezo.hy.ai.bean

/**
 * 角色扮演配置，含定价和文案
 */
class AiRolePlayerConfig {

    var discount = 0.0
    var tips: String? = ""
    var originValue = 0
    var discountValue = 0
    var discountTips: String? = ""
}
