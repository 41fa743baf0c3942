package com.zentezo.component.share.lzsharesdk.builder

import android.app.Activity
import android.content.Intent
import com.zentezo.component.share.lzsharebase.constant.PlatformType
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback

/**
 * Starts a share intent: at the platform's app when there is one, else through the system panel.
 * Success means the share screen opened; a missing app or a refused intent is a failure.
 */
internal object LzShareStarter {

    const val ERR_FAILED = -1

    fun start(activity: Activity, intent: Intent, platform: Int, title: String?, callback: OnShareCallback?) {
        val packageName = PlatformType.getPlatformPackage(platform)
        val target = if (packageName != null) {
            intent.setPackage(packageName)
        } else {
            Intent.createChooser(intent, title)
        }
        try {
            activity.startActivity(target)
            callback?.onShareSucceeded(0, null)
        } catch (e: Exception) {
            callback?.onShareFailed(ERR_FAILED, e.message)
        }
    }
}
