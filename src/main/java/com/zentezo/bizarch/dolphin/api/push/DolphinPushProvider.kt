package com.zentezo.bizarch.dolphin.api.push

/**
 * What a push subscriber hands to DolphinPushMessageCenter besides its listener: the trace ID that
 * the center and the topic contexts put on their log lines. A null or empty ID is left out.
 */
interface DolphinPushProvider {
    val traceID: String?
}
