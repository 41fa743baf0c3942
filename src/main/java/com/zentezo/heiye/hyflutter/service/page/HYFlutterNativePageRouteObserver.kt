/*
 * Handles Flutter requests to open a native page by URL with JSON params.
 */
package com.zentezo.heiye.hyflutter.service.page

import android.content.Context
import org.json.JSONObject

interface HYFlutterNativePageRouteObserver {
    fun handleNativePageRoute(context : Context?,url: String, params: JSONObject?, requestCode: Int)
}
