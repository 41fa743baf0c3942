/*
 * Has three mutable properties defaulting to false or zero, so a no-argument construction works.
 */
package com.zentezo.hy.live.service.common.flutter.bean

class LiveFlutterPrettyBandBean(
    var pretty: Boolean = false,
    var bandId: Long = 0L ,
    var latelyReceivedTime: Long = 0L
)
