/*
 * Loads the "itnet" environment Component for the network configuration layer. The public
 * getComponent reads it synchronously through Environments. The private helpers give two other
 * routes: one parses a string held in a generated class found by reflection, and one starts an
 * asynchronous file read and blocks the caller on the shared lock until the callback signals or
 * one second passes. That handshake needs the callback to call notifyAllNotWait2 after storing its
 * result, and the reader to call wait2Millis2 after starting the read.
 */
package com.zentezo.itnet.configure.utils

import android.util.Log
import com.zentezo.component.basetool.env.Component
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils

class EnvUtils {

    companion object {

        private val TAG = TAGUtils.TAG_CONFIGURE + ".EnvUtils"
        /**
         * Monitor shared by the file-read callback, which calls notifyAll, and the waiting caller,
         * which calls wait; both must use this same object for the wakeup to reach the waiter.
         */
        private val lock = Object()

        /**
         * 此同步操作需要自己在工作线程调用，否则在主线程会阻塞
         * @return Component?
         */
        private fun readComponentSync(): Component? {
            MethodTracer.enter(57666)
            val component = Environments.readComponentConfigSync(ApplicationUtils.context, "itnet")
            MethodTracer.exit(57666)
            return component
        }

        @JvmStatic
        fun getComponent(): Component? {
            MethodTracer.enter(57665)
            NetUtil.logger.log(Log.DEBUG, TAG, "---------------")
            // Returns whatever readComponentSync yields, null included, with no fallback to the
            // precompiled or file routes.
            val component = readComponentSync()
            MethodTracer.exit(57665)
            return component
        }

        /**
         * 从预编译生成的类获取环境配置
         * @return Component?
         */
        private fun getComponentFromPrecompile(): Component? {
            MethodTracer.enter(57667)
            try {
                val envClazz = Class.forName("com.zentezo.env.ITNetEnvComponent")
                // getField finds only public members, so a missing class or field throws and lands
                // in the catch below.
                val field = envClazz.getField("component")
                // The class object is passed as receiver, which get ignores for a static field;
                // for an instance field get throws instead.
                val component = field.get(envClazz).toString()
                val config = Component.parseComponentConfig(component)
                NetUtil.logger.log(Log.INFO, TAG, "get component form Precompile !")
                MethodTracer.exit(57667)
                return config
            } catch (e: Exception) {
                NetUtil.logger.log(Log.ERROR, TAG, "Exception:$e")
            }
            MethodTracer.exit(57667)
            return null
        }

        /**
         * 从文件读取环境配置，最多等待1秒
         * @return Component?
         */
        private fun getComponentFromFile(): Component? {
            MethodTracer.enter(57669)
            val starTime = System.currentTimeMillis()
            var componentResult: Component? = null
            // The callback stores the result before waking the waiter, so the value is set when
            // the wait ends early.
            Environments.readComponentConfig(ApplicationUtils.context, "itnet") { component ->
                componentResult = component
                notifyAllNotWait2()
            }
            // Returns after a notify or after 1000 ms; on timeout componentResult stays null
            // unless the callback has assigned it meanwhile.
            wait2Millis2()

            NetUtil.logger.log(Log.INFO, TAG, " get component form file cost=" + (System.currentTimeMillis() - starTime))
            MethodTracer.exit(57669)
            return componentResult
        }

        private fun notifyAllNotWait2() {
            MethodTracer.enter(57671)
            try {
                synchronized(lock) {
                    try {
                        NetUtil.logger.log(Log.DEBUG, TAG, "notifyAllNotWait() : lock notifyAll. time=" + System.currentTimeMillis() + " thread=" + Thread.currentThread().name)
                        lock.notifyAll()
                    } catch (e: Exception) {
                        NetUtil.logger.log(Log.ERROR, TAG, "notifyAllNotWait() Exception:" + e.message)
                        MethodTracer.exit(57671)
                        throw IllegalMonitorStateException()
                    }
                }
            } catch (e: Exception) {
                NetUtil.logger.log(Log.ERROR, TAG, "notifyAllNotWait() Exception:" + e.message)
            }
            MethodTracer.exit(57671)
        }

        private fun wait2Millis2() {
            MethodTracer.enter(57670)
            try {
                NetUtil.logger.log(Log.DEBUG, TAG, " before lock time=" + System.currentTimeMillis() + " thread=" + Thread.currentThread().name)
                synchronized(lock) {
                    try {
                        // wait releases lock while sleeping; an interruption is logged and
                        // swallowed, so the caller returns early with whatever result exists.
                        lock.wait(1000L)
                    } catch (e: InterruptedException) {
                        NetUtil.logger.log(Log.ERROR, TAG, "wait2Millis() InterruptedException:" + e.message)
                    }
                }
            } finally {
                MethodTracer.exit(57670)
            }
        }
    }
}
