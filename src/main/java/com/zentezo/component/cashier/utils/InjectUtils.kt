/*
 * Calls a method by name through reflection, logging instead of failing when the class or method
 * is missing.
 */
package com.zentezo.component.cashier.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object InjectUtils {

    private fun getClassByName(clsName: String): Class<*>? {
        MethodTracer.i(92133)
        val cls: Class<*>? = try {
            Class.forName(clsName)
        } catch (e: ClassNotFoundException) {
            logW("找不到类：${e.message}")
            null
        }
        MethodTracer.o(92133)
        return cls
    }

    fun invokeStaticMethod(clsName: String, methodName: String) {
        MethodTracer.i(92134)
        try {
            val cls = getClassByName(clsName) ?: run {
                MethodTracer.o(92134)
                return
            }
            // getMethod finds only a public no-parameter method. It runs on a new object from the
            // public no-arg constructor, and any exception from lookup, construction or the call
            // is logged.
            val method = cls.getMethod(methodName)

            method.invoke(cls.newInstance())
        } catch (e: Exception) {
            logE(e)
        }
        MethodTracer.o(92134)
    }

}
