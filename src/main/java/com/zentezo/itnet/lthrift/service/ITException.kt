/*
 * An exception that carries an integer code, with a message always prefixed by that code. The
 * companion holds the codes used across the client. Codes marked @JvmField are plain static fields
 * for Java callers. The others are companion properties, which Java reaches through Companion
 * getters and setters. All of them are var, and LJsonProtocol reads ENCODE_EXCEPTION and
 * DECODE_EXCEPTION at the moment it throws, so a reassignment shows up in later errors.
 */
package com.zentezo.itnet.lthrift.service

import android.text.TextUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ITException(val code: Int, message: String?) : Exception(message) {

    /**
     * Never null. For code -10001, a null or empty super message gives "code:-10001", while
     * "decode error:x" gives "code:-10001,decode error:x". TextUtils.isEmpty treats null and ""
     * alike.
     */
    override val message: String
        get() {
            MethodTracer.i(70254)
            var message = if (TextUtils.isEmpty(super.message)) {
                """code:$code"""
            } else {
                """code:$code,${super.message}"""
            }
            MethodTracer.o(70254)

            return message
        }


    companion object {

        /**
         * -1 未知错误
         */
        @JvmField
        var UNKNOW_EXCEPTION = -1

        /**
         *  -10000
         */
        var ENCODE_EXCEPTION = -10000

            get() {
                MethodTracer.i(70246)
                val i = field
                MethodTracer.o(70246)
                return i
            }
            set(value) {
                MethodTracer.i(70247)
                field = value
                MethodTracer.o(70247)
            }

        /**
         * -10001
         */
        var DECODE_EXCEPTION = -10001

            get() {
                MethodTracer.i(70248)
                val i = field
                MethodTracer.o(70248)
                return i
            }
            set(value) {
                MethodTracer.i(70249)
                field = value
                MethodTracer.o(70249)
            }

        /**
         * 请求超时
         */
        @JvmField
        var REQUEST_TIMEOUT_EXCEPTION = -10003

        /**
         *  host is empty!
         */
        @JvmField
        var HOST_EMPTY_EXCEPTION = -10004

        /**
         *  请求取消
         */
        @JvmField
        var REQUEST_CANCELED_EXCEPTION = -10009

        /**
         * 连接失败
         */
        var CONNECT_FAIL = -10010

            get() {
                MethodTracer.i(70250)
                val i = field
                MethodTracer.o(70250)
                return i
            }
            set(value) {
                MethodTracer.i(70251)
                field = value
                MethodTracer.o(70251)
            }

        /**
         *  客户端参数导致的error
         */
        var PARAM_ERROR_EXCEPTION = -10999

            get() {
                MethodTracer.i(70252)
                val i = field
                MethodTracer.o(70252)
                return i
            }
            set(value) {
                MethodTracer.i(70253)
                field = value
                MethodTracer.o(70253)
            }

    }
}
