/*
 * Sets up the shared log provider base for privacy compliance, with a fixed tag and check analysis
 * always on.
 */
package com.zentezo.heiye.privacyCompliance.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class PrivacyComplianceLogProvider : BasicAbstractLogProvider() {

    override fun isCheckAnalysisEnabled(): Boolean {
        return true
    }

    override fun getLogTag(): String {
        return "【隐私合规】"
    }
}
