/*
 * Builds the Bundle that describes one network task. Each fluent setter writes one key into
 * mProperties and returns the wrapper, so calls can be chained. Construction draws a task id from
 * a shared wrapping counter and, when the subclass carries TaskProperty, copies its host, path and
 * op. getProperties returns that same Bundle object, so setter calls made later are visible to
 * whoever already holds it. Assigning a new mProperties replaces everything, including the taskId
 * and op stored earlier.
 */
package com.dorvinia.cylavik.itnet.remote

import android.os.Bundle
import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.ITNetTaskWrapper
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractTaskWrapper() : ITNetTaskWrapper {

    override fun getTaskId(): Int {
        MethodTracer.i(70426)
        // Falls back to -1 when the key is absent, e.g. after mProperties was replaced by a Bundle
        // without taskId.
        val taskId = mProperties.getInt("taskId", -1)
        MethodTracer.o(70426)
        return taskId
    }

    override fun getProperties(): Bundle {
        return mProperties
    }

    override fun setTaskId(taskId: Int) {
        MethodTracer.i(70427)
        mProperties.putInt("taskId", taskId)
        MethodTracer.o(70427)
    }

    var mProperties = Bundle()
        set(value) {
            MethodTracer.i(70424)
            field = value
            MethodTracer.o(70424)
        }
    // Set as a property (op = N, the request classes' form), it reaches the bundle the transport
    // reads too, as setOP does.
    var op = -1
        set(value) {
            field = value
            mProperties.putInt("op", value)
        }

    fun setOP(op: Int): AbstractTaskWrapper {
        MethodTracer.i(70425)
        // The op setter already writes the bundle key, so the putInt below stores the same value a
        // second time.
        this.op = op
        mProperties.putInt("op", op)
        MethodTracer.o(70425)
        return this
    }

    fun setTimeout(timeout: Long): AbstractTaskWrapper {
        MethodTracer.i(70434)
        // The value is clamped to 5000..90000: 1000 becomes 5000, 120000 becomes 90000, and 30000
        // stays 30000.
        mProperties.putLong("timeout", getSafeTimeout(timeout))
        MethodTracer.o(70434)
        return this
    }

    fun setPriority(type: Int): AbstractTaskWrapper {
        MethodTracer.i(70429)
        mProperties.putInt("priority", type)
        MethodTracer.o(70429)
        return this
    }

    fun setRetry(times: Int): AbstractTaskWrapper {
        MethodTracer.i(70430)
        mProperties.putInt("retry", times)
        MethodTracer.o(70430)
        return this
    }

    fun setServerCost(serverCost: Int): AbstractTaskWrapper {
        MethodTracer.i(70432)
        mProperties.putInt("serverTimeout", serverCost)
        MethodTracer.o(70432)
        return this
    }

    fun setSendOnly(sendOnly: Boolean): AbstractTaskWrapper {
        MethodTracer.i(70433)
        mProperties.putBoolean("sendOnly", sendOnly)
        MethodTracer.o(70433)
        return this
    }

    fun setNetworkStatusSensitive(networkStatusSensitive: Boolean): AbstractTaskWrapper {
        MethodTracer.i(70431)
        mProperties.putBoolean("networkStatusSensitive", networkStatusSensitive)
        MethodTracer.o(70431)
        return this
    }

    fun setNeedAuth(needAuth: Boolean): AbstractTaskWrapper {
        MethodTracer.i(70435)
        mProperties.putBoolean("needAuth", needAuth)
        MethodTracer.o(70435)
        return this
    }

    fun setHttpRequest(host: String, path: String): AbstractTaskWrapper {
        MethodTracer.i(70436)
        // An empty host is stored as null, while the path is stored exactly as passed.
        mProperties.putString("host", if ("" == host) null else host)
        mProperties.putString("cgiPath", path)
        MethodTracer.o(70436)
        return this

    }

    fun limit(limitFlow: Boolean, limitFrequency: Boolean): AbstractTaskWrapper {
        MethodTracer.i(70437)
        // The two flags are stored independently under separate keys.
        mProperties.putBoolean("limitFlow", limitFlow)
        mProperties.putBoolean("limitFreq", limitFrequency)
        MethodTracer.o(70437)
        return this
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    annotation class TaskPriority

    override fun toString(): String {
        MethodTracer.i(70438)
        val sb = StringBuilder()
         sb.append("AbstractTaskWrapper")
            .append(": ")
            .append(toReadableString(mProperties))
        val s = sb.toString()
        MethodTracer.o(70438)
        return s
    }

    @Keep
    companion object {

        @JvmField
        val EMPTY_BUF = ByteArray(0)
        /**
         * Ids wrap so that they stay within 11..32763.
         */
        private val sIdCounter = AtomicInteger(32751)
        /**
         * 生成计数器Id
         * @return 返回Id值
         */
        fun genNextId(): Int {
            MethodTracer.i(70423)
            // When the counter reaches 32753 it is reset to 0. Tracing from the start: the first
            // call returns 32762, the second 32763, and the third resets the counter and returns
            // 11.
            sIdCounter.compareAndSet(32753, 0)
            val nextId = sIdCounter.getAndIncrement() + 11
            MethodTracer.o(70423)
            return nextId
        }

        /**
         * Clamps inclusively, so values equal to min or max pass through unchanged. Because min is
         * checked first, a range with min greater than max would return min.
         */
        internal fun getRange(value: Long, min: Long, max: Long): Long {
            var value = value
            if (value < min) {
                value = min
            } else if (value > max) {
                value = max
            }
            return value
        }

        @JvmStatic
        fun getSafeTimeout(timeout: Long): Long {
            MethodTracer.i(70422)
            val safeTimeout = getRange(timeout, 5000, 1000 * 90L)
            MethodTracer.o(70422)
            return safeTimeout
        }
    }

    /**
     * Walks every key once. A nested Bundle is rendered recursively inside its own braces without
     * its key, and every other entry is written as key=value followed by "; ".
     */
    fun toReadableString(bundle: Bundle): String {
        MethodTracer.i(70428)
        val sb = StringBuilder()
        sb.append("{")
        for (key in bundle.keySet()) {
            val obj = bundle.get(key)
            if (obj is Bundle) {
                sb.append(toReadableString(obj))
            } else {
                sb.append(key).append("=").append(obj).append("; ")
            }
        }
        val readableString = sb.append("}").toString()
        MethodTracer.o(70428)
        return readableString
    }

    /**
     * Each instance gets a fresh id at construction. Host, path and op come from TaskProperty when
     * present. Without the annotation, op stays -1.
     */
    init {
        // This block must stay after the mProperties and op declarations, because Kotlin runs
        // initializers in declaration order and setTaskId writes into mProperties. When
        // TaskProperty is absent, the bundle has no "op" key at all, since the op setter never
        // runs.
        setTaskId(AbstractTaskWrapper.genNextId())
        val property = this.javaClass.getAnnotation(TaskProperty::class.java)
        if (null != property) {
            setHttpRequest(property.host, property.path)
            // Assigning through the setter also puts "op" into the bundle.
            op = property.op
        }
    }
}
