/*
 * A single vibration span, built by LiveGiftVibrationConfigBean.from() from a protocol segment's
 * startTime and endTime.
 */
package com.zentezo.hy.basic.temp.live.bean

class VibrationSegment(val startMs: Int, val endMs: Int)
