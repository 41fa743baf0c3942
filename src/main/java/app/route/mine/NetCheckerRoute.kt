/*
 * Routes to the NetCheckerActivity path under the mine host.
 */
package app.route.mine

import android.content.Context

import app.router.RouteLauncher

class NetCheckerRoute(context: Context) : RouteLauncher(context) {
    override fun getHost(): String  {
        return "mine"
    }
    override fun getPath(): String  {
        return "/NetCheckerActivity"
    }
}
