/*
 * Sends the first-use event only while the stored flag is false. The flag is set to true before
 * the report, so later calls skip it.
 */
package com.zentezo.walrus.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

internal fun reportFirstUsed() {
    MethodTracer.i(54670)
    if (!PreferenceUtil.getBoolean("EVENT_WALRUS_FIRST_USED")) {
        PreferenceUtil.putBoolean("EVENT_WALRUS_FIRST_USED", true)
        PrivacyMethodProcessor.reportEvent(WalrusReportUtils, "EVENT_WALRUS_FIRST_USED", LinkedHashMap<String, Any?>())
    }
    MethodTracer.o(54670)
}
