package com.zentezo.component.tekistream

/**
 * What a stream's reading must keep to: speedLimit in bytes per second, 0 for none.
 */
class Requirements private constructor(val speedLimit: Long) {

    class Builder {
        private var speedLimit = 0L

        fun setSpeedLimit(bytesPerSecond: Long) = apply { speedLimit = bytesPerSecond.coerceAtLeast(0L) }

        fun build() = Requirements(speedLimit)
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): Requirements = Builder().apply(block).build()
    }
}
