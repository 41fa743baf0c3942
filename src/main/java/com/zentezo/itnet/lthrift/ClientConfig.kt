/*
 * Holds the settings a request client uses. They are copied once from a Builder when build() calls
 * the constructor. The Builder gathers values through chained with* calls that each return the
 * same Builder. Its defaults are a JSON protocol, Dispatcher.MAIN, a timeout of 60,
 * EncryptAlgoType.NONE and TransferProtocol.NONE. The header has no default, so withHeader must
 * run before build(): the constructor reads builder.header, which reads a lateinit field and
 * throws UninitializedPropertyAccessException if it was never set. After construction, header,
 * dispatcher and transferProtocol can still be reassigned; the other fields are fixed.
 */
package com.zentezo.itnet.lthrift

import com.zentezo.component.itnet.dispatch.strategy.mushroom.EncryptAlgoType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.protocol.LJsonProtocol
import com.zentezo.itnet.lthrift.protocol.LProtocol
import com.zentezo.itnet.lthrift.service.Dispatcher
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITInterceptor
import com.zentezo.itnet.lthrift.transport.HttpTransport
import com.zentezo.itnet.lthrift.transport.LTransport

class ClientConfig(builder: Builder) {

    /**
     * Not taken from the Builder: each ClientConfig creates its own HttpTransport instance.
     */
    val transport: LTransport = HttpTransport()
    val timeOut: Int = builder.timeOut
    val interceptor: ITInterceptor? = builder.interceptor
    /**
     * Reassigning this affects only this config. TaskManager.enqueue2 reads config.header when it
     * enqueues, so the change applies to later enqueues.
     */
    var header: IHeader = builder.header
        set(value) {
            MethodTracer.i(70191)
            field = value
            MethodTracer.o(70191)
        }
    val protocol: LProtocol = builder.protocol
    var dispatcher: Dispatcher = builder.dispatcher
        set(value) {
            MethodTracer.i(70193)
            field = value
            MethodTracer.o(70193)
        }
    val encryptAlgoType: EncryptAlgoType = builder.encryptAlgoType
    val encryptKey: String? = builder.encryptKey
    var transferProtocol: TransferProtocol = builder.transferProtocol
        set(value) {
            MethodTracer.i(70194)
            field = value
            MethodTracer.o(70194)
        }

    class Builder {

        var interceptor: ITInterceptor? = null
            private set

        /**
         * No default value, so reading it before any assignment throws.
         */
        private lateinit var iHeader: IHeader
        var protocol: LProtocol = LJsonProtocol()
            private set
        var dispatcher: Dispatcher = Dispatcher.MAIN
            private set
        var timeOut = 60
            private set

        var encryptAlgoType: EncryptAlgoType = EncryptAlgoType.NONE
            private set

        var transferProtocol: TransferProtocol = TransferProtocol.NONE
            private set

        var encryptKey: String? = null
            private set

        /**
         * Wraps iHeader, so reading this before withHeader throws as well.
         */
        var header: IHeader
            get() {
                MethodTracer.i(70184)
                val value = iHeader
                MethodTracer.o(70184)
                return value
            }
            set(value) {
                MethodTracer.i(70185)
                iHeader = value
                MethodTracer.o(70185)
            }

        /**
         * Null is accepted and is carried into the config as is.
         */
        fun withInterceptor(interceptor: ITInterceptor?): Builder {
            this.interceptor = interceptor
            return this
        }

        /**
         * Stored without a range check, so zero or negative values reach ClientConfig.timeOut
         * unchanged.
         */
        fun withTimeOut(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }

        /**
         * 傳入header，必須有
         */
        fun withHeader(iHeader: IHeader): Builder {
            MethodTracer.i(70187)
            this.header = iHeader
            MethodTracer.o(70187)

            return this
        }

        /**
         * 设置加密状态
         */
        fun withEncryptAlgoType(encryptStatus: EncryptAlgoType
        ): Builder {

            MethodTracer.i(70189)
            this.encryptAlgoType = encryptStatus

            MethodTracer.o(70189)

            return this
        }

        /**
         * 设置传输协议
         */
        fun withTransferProtocol(transferProtocol: TransferProtocol): Builder {
            MethodTracer.i(70188)
            this.transferProtocol = transferProtocol
            MethodTracer.o(70188)

            return this
        }


        /**
         * Each field is read once here. Reassigning Builder fields afterwards does not change the
         * returned config, and the same Builder can build further configs.
         */
        fun build(): ClientConfig {
            MethodTracer.i(70190)
            val clientConfig = ClientConfig(this)
            MethodTracer.o(70190)
            return clientConfig
        }

    }


}
