/*
 * Collects the response headers whose names mention "msr" into an EncryptBean and picks a key
 * index from that bean.
 */
package com.zentezo.component.mushroom.utils

import com.zentezo.component.mushroom.model.EncryptBean
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.Locale
import okhttp3.Response

object MushRoomUtils {

    /**
     * Returns null only for a null response. Otherwise it returns a bean whose commonHeader maps
     * each lowercased header name that contains "msr" to its value, so a response with no such
     * header still gives an empty bean. When a name repeats, the later value replaces the earlier
     * one.
     */
    fun getEncryptBeanFromResponse(response: Response?): EncryptBean? {
        MethodTracer.i(74822)
        return (if (response != null) {
            val headers = response.headers()
            val headersSize = headers.size()
            EncryptBean().let { encryptBean ->
                for (i in 0 until headersSize) {
                    val headerName = headers.name(i).lowercase(Locale.getDefault())
                    if (headerName.contains("msr", true)) {
                        encryptBean.commonHeader[headerName] = headers.value(i)
                    }
                }
                encryptBean
            }
        } else null).also {
            MethodTracer.o(74822)
        }
    }

    fun getKeyFromResponse(response: Response?): String? {
        MethodTracer.i(74823)
        // Uses keyIndex, falling back to origKeyIndex when keyIndex is null; a null response
        // yields null.
        return getEncryptBeanFromResponse(response).let {
            it?.keyIndex ?: it?.origKeyIndex
        }.also {
            MethodTracer.o(74823)
        }
    }
}
