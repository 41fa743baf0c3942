package com.dorvinia.cylavik.common.offlinepackage

import android.app.Activity

/**
 * Offline web packages: pages whose files were downloaded ahead are opened from the local copy.
 */
interface IOffLinePackageManager {

    /**
     * Refreshes the list of configured packages.
     */
    fun getConfigPackage()

    /**
     * The local url to open instead of url; "" when the page is to be loaded from the network.
     */
    fun getOffLinePackage(activity: Activity, url: String?): String
}
