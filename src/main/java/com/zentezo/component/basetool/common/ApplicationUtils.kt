package com.zentezo.component.basetool.common

import android.app.Application
import app.common.AppContextHolder

/**
 * The running Application, as AppContextHolder holds it; it must have been set at start.
 */
fun getApplication(): Application =
    checkNotNull(AppContextHolder.getApplication()) { "the application has not been set" }
