/*
 * Returns one of four app id strings, each chosen by ServerEnv.getAppEnvironment(). "towerEnv"
 * selects the tower value, while "productEnv" or any other environment falls back to the product
 * value.
 */
package app.serverid

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.itnet.ServerEnv

object ServerAppIdProvider {
    fun getAppIdOne(): String {
        MethodTracer.i(24266)
        // The initial value is the default for unlisted environments, so the productEnv branch
        // leaves it unchanged.
        var appIdOne = "YOUR_PRODUCT_APP_ID_ONE"
        when (ServerEnv.getAppEnvironment()) {
            "productEnv" -> appIdOne = "YOUR_PRODUCT_APP_ID_ONE"
            "towerEnv" -> appIdOne = "YOUR_TOWER_APP_ID_ONE"
        }
        MethodTracer.o(24266)
        return appIdOne
    }

    fun getAppIdTwo(): String {
        MethodTracer.i(24268)
        var appIdTwo = "YOUR_PRODUCT_APP_ID_TWO"
        when (ServerEnv.getAppEnvironment()) {
            "productEnv" -> appIdTwo = "YOUR_PRODUCT_APP_ID_TWO"
            "towerEnv" -> appIdTwo = "YOUR_TOWER_APP_ID_TWO"
        }
        MethodTracer.o(24268)
        return appIdTwo
    }

    fun getAppIdThree(): String {
        MethodTracer.i(24265)
        var appIdThree = "YOUR_PRODUCT_APP_ID_THREE"
        when (ServerEnv.getAppEnvironment()) {
            "productEnv" -> appIdThree = "YOUR_PRODUCT_APP_ID_THREE"
            "towerEnv" -> appIdThree = "YOUR_TOWER_APP_ID_THREE"
        }
        MethodTracer.o(24265)
        return appIdThree
    }

    /**
     * Uses the same selection as the other getters, so a new environment must be added to each of
     * the four when blocks separately.
     */
    fun getAppIdFour(): String {
        MethodTracer.i(24267)
        var appIdFour = "YOUR_PRODUCT_APP_ID_FOUR"
        when (ServerEnv.getAppEnvironment()) {
            "productEnv" -> appIdFour = "YOUR_PRODUCT_APP_ID_FOUR"
            "towerEnv" -> appIdFour = "YOUR_TOWER_APP_ID_FOUR"
        }
        MethodTracer.o(24267)
        return appIdFour
    }
}
