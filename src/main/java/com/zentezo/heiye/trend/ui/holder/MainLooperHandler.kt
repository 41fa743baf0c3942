package com.zentezo.heiye.trend.ui.holder

import android.os.Handler
import android.os.Looper

/**
 * A handler bound to the looper it is given; MainLooperHandlerFactory gives it the main looper.
 */
class MainLooperHandler(looper: Looper) : Handler(looper)
