package com.dorvinia.cylavik.share.base.platforms.interfs

import android.app.Activity

/**
 * One share platform, addressed by its platform id.
 */
interface ThirdPlatform {
    val platformId: Int

    fun share(activity: Activity, data: HashMap<String, String>)
}
