/*
 * Runnable that cancels one request scene through the network service; with a null scene, run does
 * nothing.
 */
package zalnera.kotlin.common

import app.core.AppCore
import app.network2.DefaultRequestScene as LogoutScene

internal class CancelSceneTask(private val scene: LogoutScene?) : Runnable {

    override fun run() {
        if (scene != null) {
            AppCore.getService().cancelScene(scene)
        }
    }
}
