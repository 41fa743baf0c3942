/*
 * Pairs an environment name with its list of server URLs.
 */
package com.zentezo.hy.basic.maven.bean

import androidx.annotation.Keep

@Keep
class LtServerEnv {
    var env: String? = null
    var urls: List<String>? = null
}
