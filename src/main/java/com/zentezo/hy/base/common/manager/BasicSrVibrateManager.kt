/*
 * Provides one lazily created wrapper around the application's system Vibrator, fetched through
 * SpiderCoreComponent on the first start or cancel call, so the application must be available by
 * then. start plays a timing pattern tagged with alarm usage, and cancel stops it; both do nothing
 * when the device reports no vibrator.
 */
package com.zentezo.hy.base.common.manager

import android.media.AudioAttributes
import android.os.Vibrator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent

class BasicSrVibrateManager private constructor() {
    companion object {
        private val instanceHolder by lazy {
            MethodTracer.enter(95653)
            BasicSrVibrateManager()
            .also { MethodTracer.exit(95653) }
        }

        @JvmStatic
        fun getInstance(): BasicSrVibrateManager {
            MethodTracer.enter(86288)
            return instanceHolder
                .also { MethodTracer.exit(86288) }
        }

        // Same instance as getInstance, for callers that ask the companion with get().
        @JvmStatic
        fun get(): BasicSrVibrateManager = getInstance()
    }

    private val mVibratorLazy = lazy {
        // The value is resolved once; if getSystemService returns null, the non-null cast throws
        // on first use.
        MethodTracer.enter(9399)
        (SpiderCoreComponent.get().getApplication().getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator)
        .also { MethodTracer.exit(9399) }
    }

    private val mVibrator: Vibrator
        get() {
            MethodTracer.enter(81128)
            return mVibratorLazy.value
                .also { MethodTracer.exit(81128) }
        }

    // Plays the vibration pattern only when the device has a vibrator
    fun start(timings: LongArray, repeat: Int) {
        MethodTracer.enter(81129)
        if (mVibrator.hasVibrator()){

            // Timings alternate off and on milliseconds, starting with off, and repeat is the
            // index to loop from, or -1 to play once; for example, [0, 200, 100, 200] with -1
            // buzzes 200 ms, pauses 100 ms, buzzes 200 ms, then stops.
            mVibrator.vibrate(timings, repeat, AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            )
        }
        MethodTracer.exit(81129)
    }
    fun cancel() {
        MethodTracer.enter(81130)
        // Needed to stop a pattern started with repeat 0 or higher, which otherwise keeps looping.
        if (mVibrator.hasVibrator()) {
            mVibrator.cancel()
        }
        MethodTracer.exit(81130)
    }

}
