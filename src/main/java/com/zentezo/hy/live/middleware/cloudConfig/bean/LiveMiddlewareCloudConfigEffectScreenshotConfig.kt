/*
 * Stores the effect screenshot settings, and each getter swaps an invalid stored value for a
 * default on every read. The backing fields keep whatever was assigned, so the corrections are
 * applied again at each access.
 */
package com.zentezo.hy.live.middleware.cloudConfig.bean

class LiveMiddlewareCloudConfigEffectScreenshotConfig {
    /**
     * 截图策略选择，取值 1~4，其他值按 4 处理
     *
     */
    var captureStrategy: Int = 0
        get() {
            // Only 1 to 4 pass through unchanged, so the initial 0, or a value such as 7, reads as
            // 4.
            return if (listOf(1, 2, 3, 4).contains(field)) {
                field
            } else {
                4
            }
        }

    /**
     *是否开启快照
     */
    private var enableSnapshot: String? = null

    var jpegQuality: Float = 0f
        get() {
            // Zero, negatives and anything above 1 read as 0.3, while exactly 1 is kept.
            return if (field <= 0 || field > 1f) {
                0.3f
            } else {
                field
            }
        }

    /**
     * 截图缩放比例
     */
    var scale: Float = 0f
        get() {
            return if (field <= 0 || field > 1f) {
                0.1f
            } else {
                field
            }
        }

    /**
     * 截屏时间节点数组，default = [0.1,0.3,0.5]
     */
    var captureTimeRatioArray: Array<Float> = arrayOf(0.1f, 0.3f, 0.5f)
        get() {
            return if (field.isNullOrEmpty()) {
                arrayOf(0.1f, 0.3f, 0.5f)
            } else {
                // Values outside 0 to 1 are dropped, so [0.2, 1.5] reads as [0.2]; if every entry
                // is out of range, the result is an empty array, not the default.
                field.filter {
                    it in 0f..1f
                }.toTypedArray()
            }
        }

    /**
     *是否开启快照
     */
    val isEnableSnapshot: Boolean
        get() {
            // Only the exact string "1" enables snapshots; null or any other text reads as false.
            return enableSnapshot == "1"
        }
}
