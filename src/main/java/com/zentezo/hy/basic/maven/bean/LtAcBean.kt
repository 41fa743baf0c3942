/*
 * Holds an app's numeric ids, name, product id and in-station push settings.
 */
package com.zentezo.hy.basic.maven.bean

import androidx.annotation.Keep

@Keep
class LtAcBean {
    val appId: Int = 0
    val subAppId: Int = 0

    val appName: String = ""

    val productId: String = ""

    val inStationPush: LtAcInStationPushBean = LtAcInStationPushBean()
}
