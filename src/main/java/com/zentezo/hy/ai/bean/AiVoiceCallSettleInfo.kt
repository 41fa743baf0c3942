/*
 * Holds two integer values, income and duration, with no behavior.
 */
package com.zentezo.hy.ai.bean

class AiVoiceCallSettleInfo {
    // 信令支持
    var income: Int = 0
    var duration: Int = 0
}
