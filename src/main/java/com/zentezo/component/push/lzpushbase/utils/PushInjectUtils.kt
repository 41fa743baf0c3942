/*
 * Loads a class by name through reflection and calls a method on it with a config map. Success is
 * reported as a Boolean, so a missing class or failed call yields false instead of an exception.
 */
package com.zentezo.component.push.lzpushbase.utils

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logE
import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logW
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.HashMap

object PushInjectUtils {

    private fun getClassByName(clsName: String?): Class<*>? = run {
        try {
            Class.forName(clsName)
        } catch (e: ClassNotFoundException) {
            logW("没有检测到代理：${e.message}")
            null
        }
    }

    /**
     * Finds only public methods, including inherited ones, and a null class gives null.
     */
    fun getMethodByName(cls: Class<*>?, methodName: String?, vararg parameterTypes: Class<*>): Method? = run {
        try {
            cls?.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            logE(e)
            null
        }
    }

    fun invokeStaticMethod(clsName: String?, methodName: String?, config: HashMap<String, Any>?): Boolean = run {
        try {
            val cls = getClassByName(clsName) ?: return@run false
            val method = cls.getMethod(methodName, HashMap::class.java) ?: return@run false
            // The method is invoked on a new instance made by the no-arg constructor, with config
            // as its single HashMap argument.
            method.invoke(cls.newInstance(), config)
            true
        } catch (e: IllegalAccessException) {
            logE(e)
            false
        } catch (e: InvocationTargetException) {
            logE(e)
            false
        } catch (e: NoSuchMethodException) {
            logE(e)
            false
        } catch (e: InstantiationException) {
            logE(e)
            false
        }
    }
}
