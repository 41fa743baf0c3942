/*
 * Sends event reports to Statistic.out, which getStatistic reads on every call.
 */
package app.logging

import com.zentezo.component.basetool.common.Statistic

object StatisticsHelper {
    @JvmStatic
    fun reportEvent(eventId: String, params: Map<String, Any?>?) {
        getStatistic().stat(eventId, params)
    }

    fun getStatistic(): Statistic {
        return Statistic.out
    }
}
