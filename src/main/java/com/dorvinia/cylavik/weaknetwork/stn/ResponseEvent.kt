/*
 * Holds one network call's record as a mutable object filled through the nested Builder. The
 * record covers domain, IP and path, the dns/ssl/conn/call cost and status values, a reuse flag,
 * send and receive sizes, error text, the retry count, and transaction and app ids. Each Builder
 * setter stores its argument and returns the same Builder, so calls chain. build() passes the
 * Builder to the constructor, whose init copies every value once. Later changes to the Builder do
 * not touch an event already built, but the event's properties are public vars and can still be
 * reassigned.
 */
package com.dorvinia.cylavik.weaknetwork.stn

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * The builder parameter is read only in init and is not kept as a property.
 */
class ResponseEvent(builder: Builder) {

    /**
     * These initial values are always overwritten by init. A setter given null therefore leaves
     * the property null, not empty.
     */
    var domain: String? = ""
    var ip: String? = ""
    var path: String? = ""
    var dnsCost: Long = 0
    var sslCost: Long = 0
    var connCost: Long = 0
    var callCost: Long = 0
    var sslStatus: Int = 0
    var connStatus: Int = 0
    var callStatus: Int = 0
    var isReuse: Boolean = false
    var sendSize: Long = 0
    var recvSize: Long = 0
    var errMsg: String? = ""
    /**
     * retry has no initializer and receives its value only in init.
     */
    var retry: Int
    var transactionId: String? = ""
    var appId: String? = ""

    init {
        domain = builder.domain
        ip = builder.ip
        path = builder.path

        dnsCost = builder.dnsCost
        sslCost = builder.sslCost
        connCost = builder.connCost
        callCost = builder.callCost

        sslStatus = builder.sslStatus
        connStatus = builder.connStatus
        callStatus = builder.callStatus

        isReuse = builder.isReuse
        sendSize = builder.sendSize
        recvSize = builder.recvSize
        errMsg = builder.errMsg
        retry = builder.retry
        transactionId = builder.transactionId
        appId = builder.appId
    }

    /**
     * Most fields are internal, so only this module reads them directly. retry, transactionId and
     * appId are public and can also be set without their chaining setters.
     */
    class Builder {
        internal var domain: String? = ""
        internal var ip: String? = ""
        internal var path: String? = ""
        internal var errMsg: String? = ""

        internal var dnsCost: Long = 0
        internal var sslCost: Long = 0
        internal var connCost: Long = 0
        internal var callCost: Long = 0

        internal var sslStatus: Int = 0
        internal var connStatus: Int = 0
        internal var callStatus: Int = 0

        internal var isReuse: Boolean = false

        internal var sendSize: Long = 0
        internal var recvSize: Long = 0

        var retry: Int = 0

        var transactionId: String? = ""

        var appId: String? = ""

        /**
         * Every setter follows this pattern: null is stored as given, and the returned Builder
         * allows chaining.
         */
        fun domain(domain: String?): Builder {
            this.domain = domain
            return this
        }

        fun ip(ip: String?): Builder {
            this.ip = ip
            return this
        }

        fun path(path: String?): Builder {
            this.path = path
            return this
        }

        fun dnsCost(dnsCost: Long): Builder {
            this.dnsCost = dnsCost
            return this
        }

        fun sslCost(sslCost: Long): Builder {
            this.sslCost = sslCost
            return this
        }

        fun connCost(connCost: Long): Builder {
            this.connCost = connCost
            return this
        }

        fun callCost(callCost: Long): Builder {
            this.callCost = callCost
            return this
        }

        fun sslStatus(status: Int): Builder {
            this.sslStatus = status
            return this
        }

        fun connStatus(status: Int): Builder {
            this.connStatus = status
            return this
        }

        fun callStatus(status: Int): Builder {
            this.callStatus = status
            return this
        }

        fun isReuse(reuse: Boolean): Builder {
            this.isReuse = reuse
            return this
        }

        fun sendSize(sendSize: Long): Builder {
            this.sendSize = sendSize
            return this
        }

        fun recvSize(recvSize: Long): Builder {
            this.recvSize = recvSize
            return this
        }

        fun errMsg(errMsg: String?): Builder {
            this.errMsg = errMsg
            return this
        }

        fun retry(retry: Int): Builder {
            this.retry = retry
            return this
        }

        fun transactionId(transactionId: String?): Builder {
            this.transactionId = transactionId
            return this
        }

        fun appId(appId: String?): Builder {
            this.appId = appId
            return this
        }

        /**
         * build can be called repeatedly. Each call yields a new, independent event with the
         * Builder's current values.
         */
        fun build(): ResponseEvent {
            MethodTracer.enter(12921)
            val responseEvent = ResponseEvent(this)
            MethodTracer.exit(12921)
            return responseEvent
        }
    }
}
