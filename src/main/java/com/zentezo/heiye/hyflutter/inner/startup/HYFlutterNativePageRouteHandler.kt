/*
 * Contract through which Flutter asks the host to open native pages.
 */
package com.zentezo.heiye.hyflutter.inner.startup

interface HYFlutterNativePageRouteHandler {

    fun openNativePage(
        url: String,
        params: Map<String, Any?>?,
        requestCode: Int
    )
}
