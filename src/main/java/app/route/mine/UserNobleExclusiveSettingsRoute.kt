/*
 * Supplies host "mine" and path "/UserNobleExclusiveSettingsActivity" to RouteLauncher, which does
 * the rest of the launching.
 */
package app.route.mine

import android.content.Context

import app.router.RouteLauncher

class UserNobleExclusiveSettingsRoute(context: Context) : RouteLauncher(context) {

    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/UserNobleExclusiveSettingsActivity"
    }
}
