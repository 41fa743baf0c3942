/*
 * Turns parameter maps into JSON with the shared customGson, and turns response bytes back into
 * typed objects. Any failure is rethrown as an ITException carrying ENCODE_EXCEPTION or
 * DECODE_EXCEPTION, with the cause's stack trace copied over.
 */
package com.zentezo.itnet.lthrift.protocol

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.utils.GsonHelper
import java.lang.reflect.Type

class LJsonProtocol : LProtocol {

    @Throws(Exception::class)
    override fun <T : Any> decode(data: ByteArray, typeofT: Type): T? {
        try {
            // String(data) decodes the bytes with the default charset, which is UTF-8 on Android.
            return GsonHelper.customGson.fromJson(String(data), typeofT)
        } catch (e: Exception) {

            //if decode error,deal with it again,add fault-tolerance
            try {
                // Fallback path: the raw text is first serialized as a JSON string literal and
                // then parsed. Text that is not valid JSON can therefore still decode when T is
                // String. For example, the bytes abc become "\"abc\"" and parse to abc.
                return GsonHelper.customGson.fromJson(
                    GsonHelper.customGson.toJson(
                        String(
                            data
                        )
                    ), typeofT
                )
            } catch (ex: Exception) {
                // Only the fallback's message is kept; the first exception is dropped.
                val e = ITException(ITException.DECODE_EXCEPTION, "decode error:" + ex.message)
                e.stackTrace = ex.stackTrace
                throw e
            }

        }


    }

    @Throws(Exception::class)
    override fun encode2Byte(parameters: Map<String, Any>): ByteArray {
        val value = try {
            GsonHelper.customGson.toJson(parameters)
        } catch (e: Exception) {
            val ex = ITException(ITException.ENCODE_EXCEPTION, "encode error:" + e.message)
            ex.stackTrace = e.stackTrace
            throw ex
        }
        // Kotlin's toByteArray encodes as UTF-8.
        return value.toByteArray()
    }

    @Throws(Exception::class)
    override fun encode2String(parameters: Map<String, Any>): String {
        return try {
            GsonHelper.customGson.toJson(parameters)
        } catch (e: Exception) {
            val ex = ITException(ITException.ENCODE_EXCEPTION, "encode error:" + e.message)
            ex.stackTrace = e.stackTrace
            throw ex
        }
    }
}
