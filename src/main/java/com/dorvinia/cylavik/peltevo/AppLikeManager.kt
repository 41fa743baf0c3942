/*
 * Exposes app-wide Application and Context handles as companion properties whose reads and writes
 * both go through delegates created by ItemTypeRegistry.
 */
package com.dorvinia.cylavik.peltevo

import android.app.Application
import android.content.Context
import com.brimetra.weatherapp.extensions.ItemTypeRegistry

/**
 * AppLikeManager 提供全局application 与 context 对象句柄
 */
class AppLikeManager {

    companion object {
        var application: Application by ItemTypeRegistry.instance.create<Application>()

        var context: Context by ItemTypeRegistry.instance.create<Context>()
    }
}
