/*
 * Keeps one process-wide instance holding three nullable provider lambdas, for a body byte array,
 * a header map and an IHeader, which all start null until a caller assigns them; sharedInstance
 * creates the instance on first use and returns it.
 */
package com.zentezo.data_lzflutter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.service.IHeader

class DataLzFlutter {

    var bodyProvider: (() -> ByteArray?)? = null

    var headersProvider: (() -> Map<String, String?>)? = null

    var headerProvider: (() -> IHeader)? = null

    companion object {

        private var sInstance: DataLzFlutter? = null

        private val instance: DataLzFlutter
            get() {
                MethodTracer.h(438)
                // Only sharedInstance reads this getter, and that method is @Synchronized, so
                // concurrent first calls still create a single instance.
                if (sInstance == null) {
                    sInstance = DataLzFlutter()
                }
                val finalInstance = sInstance!!
                MethodTracer.k(438)
                return finalInstance
            }

        @Synchronized
        fun sharedInstance(): com.zentezo.data_lzflutter.DataLzFlutter {
            MethodTracer.h(440)
            val finalInstance = instance
            MethodTracer.k(440)
            return finalInstance
        }
    }

}
