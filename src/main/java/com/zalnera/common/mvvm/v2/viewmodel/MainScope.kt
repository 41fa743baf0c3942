/*
 * Returns a fresh kotlinx MainScope, a supervisor scope on the Main dispatcher.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import kotlinx.coroutines.MainScope

internal inline fun createMainScope() = MainScope()
