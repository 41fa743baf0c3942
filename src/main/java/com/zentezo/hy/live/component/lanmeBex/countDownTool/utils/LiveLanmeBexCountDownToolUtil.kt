/*
 * Provides stateless checks over a countdown-tool detail bean's state code and times, plus
 * two-digit formatting, through one lazily built shared instance returned by get(). Each method
 * reads only its arguments and returns a flag or string, and MethodTracer enter and exit calls
 * with a matching id wrap each body.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountDownToolDetailInfoBean

class LiveLanmeBexCountDownToolUtil {
    companion object {
        private val instance: LiveLanmeBexCountDownToolUtil by lazy {
            MethodTracer.i(8334)
            val liveRoomCountDownToolUtil = LiveLanmeBexCountDownToolUtil()
            MethodTracer.o(8334)
            liveRoomCountDownToolUtil
        }
        fun get(): LiveLanmeBexCountDownToolUtil {
            MethodTracer.i(8337)
            val value = instance
            MethodTracer.o(8337)
            return value
        }
    }

    fun isActive(data: LiveLanmeBexCountDownToolDetailInfoBean): Boolean {
        MethodTracer.i(8339)
        // States 2 and 3 both count as active, so a bean that isEnded reports (state 3) is also
        // active; state 1 or any other code is not.
        val result = data.state == 2 || data.state == 3

        MethodTracer.o(8339)
        return result
    }

    fun isWarning(data: LiveLanmeBexCountDownToolDetailInfoBean): Boolean {
        MethodTracer.i(8338)
        // A toWarnTime of zero or less turns warning off; with toWarnTime 30, a countDownTime of
        // 30 warns and 31 does not.
        val result = data.toWarnTime > 0 && data.countDownTime <= data.toWarnTime

        MethodTracer.o(8338)
        return result
    }

    fun isEnded(data: LiveLanmeBexCountDownToolDetailInfoBean): Boolean {
        MethodTracer.i(8341)
        val result = data.state == 3

        MethodTracer.o(8341)
        return result
    }

    //有更后的档位
    fun hasLaterState(
        data: LiveLanmeBexCountDownToolDetailInfoBean,
        detailTemp: LiveLanmeBexCountDownToolDetailInfoBean?
    ): Boolean {
        MethodTracer.i(8340)
        // A null detailTemp is read as state 0, so it counts as later only if data.state is
        // negative; detailTemp state 3 against data state 2 gives true.
        val result = (detailTemp?.state ?: 0) > data.state

        MethodTracer.o(8340)
        return result
    }

    fun isPendingStart(
        data: LiveLanmeBexCountDownToolDetailInfoBean,
        detailTemp: LiveLanmeBexCountDownToolDetailInfoBean?
    ): Boolean {
        MethodTracer.i(8343)
        // Any non-null detailTemp, whatever its state, makes this false; only when none is given
        // does data state 1 count as pending.
        val result = if (detailTemp == null) {
            data.state == 1
        } else {
            false
        }
        MethodTracer.o(8343)
        return result
    }

    fun formatTwoDigits(value: Int): String {
        MethodTracer.i(8344)
        // Only values below 10 get a leading zero: 5 becomes "05", while 12 and 120 stay as they
        // are.
        val result = if (value < 10) "0$value" else value.toString()

        MethodTracer.o(8344)
        return result
    }
}
