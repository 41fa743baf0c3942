/*
 * Keeps a process-wide Context, package name and main-looper Handler; init must be called before
 * getContext, which otherwise throws IllegalStateException.
 */
package com.dorvinia.cylavik.authentication.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.properties.Delegates

object AppContextHolder {

  private var mContext: Context by Delegates.notNull()

  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  var appPackageName: String = "com.dorvinia.cylavik"
    private set

  @JvmStatic
  fun getContext(): Context {
    return mContext
  }

  @JvmStatic
  val preferencesName: String
    get() = appPackageName + "_preferences"

  @JvmStatic
  fun getMainHandler(): Handler {
    return mainHandler
  }

  @JvmStatic
  fun init(context: Context) {
    mContext = context
    // Until init runs, appPackageName keeps its default, so preferencesName returns that default
    // plus "_preferences".
    appPackageName = context.packageName
  }
}
