package app.common.core.feature.report

import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject

/**
 * Reports whether a web page was opened from an offline package: the page url, the local url
 * used (empty when none) and, for a miss, the reason code.
 */
object OffLinePackageReporter {

    private const val EVENT_OFFLINE_PACKAGE = "EVENT_SUPPORT_OFFLINE_PACKAGE"

    fun report(url: String, localUrl: String, reason: Int = 0) {
        val json = JSONObject().apply {
            put("url", url)
            put("localUrl", localUrl)
            put("hit", if (localUrl.isNotEmpty()) 1 else 0)
            put("reason", reason)
        }
        RDSAgent.postEvent(EVENT_OFFLINE_PACKAGE, json.toString())
    }
}
