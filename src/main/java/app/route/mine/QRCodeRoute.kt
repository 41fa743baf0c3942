/*
 * Points RouteLauncher at host "mine" and path "/QRCodeActivity"; nothing else is overridden.
 */
package app.route.mine

import android.content.Context

import app.router.RouteLauncher

class QRCodeRoute(context: Context) : RouteLauncher(context) {
    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/QRCodeActivity"
    }
}
