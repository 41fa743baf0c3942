package com.zentezo.component.tekiapm.core

import android.os.Looper
import android.util.Printer

/**
 * Tells its observers when the main looper starts and ends dispatching a message, through the
 * looper's message logging: the looper prints a line starting with '>' before a message and one
 * starting with '<' after it.
 */
object LooperCore {

    interface LooperDispatchObserver {
        fun isEnable(): Boolean

        fun onDispatchStart(msg: String?)

        fun onDispatchEnd(msg: String?)
    }

    private val observers = LinkedHashSet<LooperDispatchObserver>()

    private val printer = Printer { line ->
        val start = line.startsWith(">")
        if (!start && !line.startsWith("<")) {
            return@Printer
        }
        val current = synchronized(observers) { observers.toList() }
        for (observer in current) {
            if (!observer.isEnable()) {
                continue
            }
            if (start) observer.onDispatchStart(line) else observer.onDispatchEnd(line)
        }
    }

    @JvmStatic
    fun registerObserver(observer: LooperDispatchObserver) {
        synchronized(observers) {
            if (observers.isEmpty()) {
                Looper.getMainLooper().setMessageLogging(printer)
            }
            observers.add(observer)
        }
    }

    @JvmStatic
    fun unregisterObserver(observer: LooperDispatchObserver) {
        synchronized(observers) {
            observers.remove(observer)
            if (observers.isEmpty()) {
                Looper.getMainLooper().setMessageLogging(null)
            }
        }
    }
}
