/*
 * Subclasses the basic log provider only to supply the fixed tag for market score log messages.
 */
package com.zentezo.hy.common.appMarketScore.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class MarketScoreLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "\u3010\u5e02\u573a\u8bc4\u5206\u5f15\u5bfc\u3011"
    }
}
