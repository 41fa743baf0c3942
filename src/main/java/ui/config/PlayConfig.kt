/*
 * Playback settings with defaults. Their setters are private, so the nested builder is the only
 * way to write them. The builder sets enabled, interval, count and the fade and duration values,
 * while repeat and reversed stay true.
 */
package ui.config

class PlayConfig {

    var enabled: Boolean = true
        private set
    var count: Int = 1
        private set
    var interval: Long = 1000
        private set
    var repeat: Boolean = true
        private set
    var reversed: Boolean = true
        private set

    var fadeInMs: Long = 500
        private set
    var fadeOutMs: Long = 500
        private set
    var durationMs: Long = 3000
        private set

    class Builder {
        val config = PlayConfig()

        /**
         * build returns the builder's own instance, so setters called after build still change
         * that same config.
         */
        fun build() = config

        fun enabled(value: Boolean) = apply { config.enabled = value }
        fun interval(value: Long) = apply { config.interval = value }
        fun count(value: Int) = apply { config.count = value }

        fun fadeInMs(value: Long) = apply { config.fadeInMs = value }
        fun fadeOutMs(value: Long) = apply { config.fadeOutMs = value }
        fun durationMs(value: Long) = apply { config.durationMs = value }
    }
}
