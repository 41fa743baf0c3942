/*
 * Route launcher that builds on the given context and gives host home and path
 * /DealingSlipActivity.
 */
package home.intent

import android.content.Context
import app.router.RouteLauncher

class DealingSlipRoute(context: Context) :
        RouteLauncher(context) {
    override fun getHost(): String = "home"

    override fun getPath(): String = "/DealingSlipActivity"
}
