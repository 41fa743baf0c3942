/*
 * Builds a topic key from a fixed prefix, the platform id and the live id, joined by underscores.
 */
package live.topic

object RomaTopicKeys {
    fun buildTopicKey(appPlatformId: String, liveId: String): String {
        val tid: String = "DOLPHIN_LIVE_ROMA_TOPIC_${appPlatformId}_${liveId}"
        return tid
    }
}
