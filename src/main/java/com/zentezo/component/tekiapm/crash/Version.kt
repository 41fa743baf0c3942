/*
 * Library version constants; fullVersion puts the TKCrash name before it.
 */
package com.zentezo.component.tekiapm.crash

class Version {

    companion object {
        const val version = "0.0.4"
        const val fullVersion = "TKCrash ${version}"
    }
}
