/*
 * Holds the fields sent when asking for a patch; every field except patchVer defaults to a value
 * read from the device, the app or the clock when the object is built.
 */
package com.dorvinia.cylavik.peltevo.request.source.data

import android.os.Build

import com.dorvinia.cylavik.peltevo.AppLikeManager
import com.dorvinia.cylavik.peltevo.TinkerManager
import com.dorvinia.cylavik.peltevo.utils.TinkerHelper

import app.download.DeviceInfo2

import app.logging.AppInfoUtils2
import app.logging.Md5Utils

/**
 * Default values are evaluated in parameter order, so sign uses whatever deviceId, packageName,
 * platform and ts end up holding, including values the caller passes in; ts is whole seconds since
 * the epoch, narrowed to Int.
 */
data class PatchRequest(
        val patchVer: String,
        val platform: String = "Android",
        val deviceId: String = DeviceInfo2.getDeviceId(),
        val packageName: String = TinkerHelper.getAppPackageName(AppLikeManager.context),
        val buildCode: String = TinkerManager.get().buildCode,
        val systemVer: String = Build.VERSION.RELEASE,
        val phoneModel: String = AppInfoUtils2.getDeviceModel(),
        val ts: Int = (System.currentTimeMillis() / 1000).toInt(),
        // MD5 over device id, package name, platform, timestamp and the current app key
        val sign: String = Md5Utils.stringMd5(deviceId + packageName + platform + ts + TinkerManager.getMCurrentAppKey())

)
