package com.dorvinia.cylavik.sdk.webview

import android.net.Uri

/**
 * A page's request for a resource such as the camera or microphone.
 */
interface LPermissionRequest {

    fun getOrigin(): Uri

    fun getResources(): Array<String>

    fun grant(resources: Array<out String>)

    fun deny()
}
