/*
 * Holds the optional list of server environments for in-station push.
 */
package com.zentezo.hy.basic.maven.bean

import androidx.annotation.Keep

@Keep
class LtAcInStationPushBean {
    var serverEnv: List<LtServerEnv>? = null
}
