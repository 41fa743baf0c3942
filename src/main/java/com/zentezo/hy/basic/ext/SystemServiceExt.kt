package com.zentezo.hy.basic.ext

import android.content.Context
import android.os.Vibrator

/** The device's vibrator service, or null where the context gives none. */
fun getVibrator(context: Context): Vibrator? =
    context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
