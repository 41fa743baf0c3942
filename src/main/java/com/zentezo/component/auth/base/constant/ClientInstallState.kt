package com.zentezo.component.auth.base.constant

/**
 * Whether the client app of a sign-in platform (QQ, WeChat ...) is on the device.
 */
sealed class ClientInstallState {

    object Installed : ClientInstallState()

    object Uninstalled : ClientInstallState()

    /**
     * The check itself failed (no platform SDK instance, or the package query threw).
     */
    class Error(val error: Throwable) : ClientInstallState()
}
