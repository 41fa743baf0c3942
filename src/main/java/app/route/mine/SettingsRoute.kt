/*
 * Route target for host "mine" and path "/SettingsActivity"; all launch behavior comes from
 * RouteLauncher.
 */
package app.route.mine

import android.content.Context

import app.router.RouteLauncher

class SettingsRoute(context: Context) : RouteLauncher(context) {
    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/SettingsActivity"
    }

}
