/*
 * Builds a fresh PrivacyComplianceLogProvider on each call, so it can serve as a lazy initializer.
 */
package com.zentezo.heiye.privacyCompliance.util

internal object PrivacyComplianceLogInitializer : () -> PrivacyComplianceLogProvider {
    override fun invoke(): PrivacyComplianceLogProvider {
        return PrivacyComplianceLogProvider()
    }
}
