/*
 * Extends Handler with a required display name that every constructor sets, mirroring four Handler
 * constructor shapes so that logs show which handler is involved.
 */
package threading

import android.os.Handler
import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class NamedHandler: Handler {

    lateinit var name: String

    constructor(name: String) {
        this.name = name
    }

    constructor(name: String, callback: Callback) : super(callback) {
        this.name = name
    }

    constructor(name: String, looper: Looper) : super(looper) {
        this.name = name
    }

    constructor(name: String, looper: Looper, callback: Callback) : super(looper, callback) {
        this.name = name
    }

    /**
     * Ignores the real class name: a handler named "io" prints as HandlerEx (io) {}.
     */
    override fun toString(): String {
        MethodTracer.i(47754)
        val classString = "HandlerEx"
        val nameString = "$classString ($name) {}"
        MethodTracer.o(47754)
        return nameString
    }
}
