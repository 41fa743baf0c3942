/*
 * Holds a tip string and a token string, both empty at first; each setter stores its value between
 * MethodTracer.i and MethodTracer.o calls that share one number.
 */
package com.zentezo.hy.login.commom.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@StabilityInferred(parameters = 0)
class LoginUserDestroyInfo {

    var tip = ""
        set(value) {
            MethodTracer.i(24252)
            field = value
            MethodTracer.o(24252)
        }

    var token = ""
        set(value) {
            MethodTracer.i(24253)
            field = value
            MethodTracer.o(24253)
        }

}
