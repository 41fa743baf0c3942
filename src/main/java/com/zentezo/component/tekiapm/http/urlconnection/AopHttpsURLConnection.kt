/*
 * Wraps an HttpsURLConnection, passes calls on to it, and fills a NetWorkMetric with the method,
 * status code, content type, byte sizes, timings and error text. Request headers are estimated on
 * connect, getOutputStream, getInputStream and getResponseCode. Request and response bodies are
 * counted by AopOutputStream and AopInputStream, which call back into this class through
 * IStreamListener. finishConnInstrumentation sends the report. That happens when the response
 * stream ends or fails, when the request stream fails, when getContent knows the length, when a
 * delegated call throws, or on disconnect. Several of these paths can run for one connection, and
 * each one calls doReport again on the same shared metric.
 */
package com.zentezo.component.tekiapm.http.urlconnection

import android.os.SystemClock

import com.zentezo.component.tekiapm.http.NetWorkMetric
import com.zentezo.component.tekiapm.logger.ApmLog

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.net.URL
import java.security.Permission
import java.security.Principal
import java.security.cert.Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocketFactory

/**
 * The superclass is built from the wrapped connection's URL only so it can be constructed. The
 * overridden methods read and write mConnection, so the superclass's own fields are not consulted
 * by them.
 */
class AopHttpsURLConnection(
    private val mConnection: HttpsURLConnection,
    private val metric: NetWorkMetric,
) : HttpsURLConnection(mConnection.url),
    IStreamListener {
    /**
     * The elapsedRealtime stamp taken when a response stream is wrapped. It stays 0 when no
     * response stream was handed out, and respCost is then left unset.
     */
    private var respStart: Long = 0
    /**
     * The latest request-header estimate. It is added to metric.sendSize when the connection
     * finishes and is cleared afterwards.
     */
    private var sendHeaderSize: Int = 0

    init {
        metric.isHttps = true
    }

    /**
     * respCost and callCost use SystemClock.elapsedRealtime, so metric.callStart has to come from
     * the same clock for the difference to mean anything. The header estimate is added on top of
     * the body count already stored: a 1000 byte body with a 450 byte estimate gives sendSize
     * 1450. Clearing sendHeaderSize stops a later finish, such as disconnect after stream
     * completion, from adding the same estimate twice.
     */
    private fun finishConnInstrumentation() {
        val elapsed = SystemClock.elapsedRealtime()
        if (respStart > 0) {
            metric.respCost = elapsed - respStart
        }
        metric.callCost = elapsed - metric.callStart
        metric.sendSize += sendHeaderSize
        sendHeaderSize = 0
        metric.doReport()
        metric.flowReport()
    }

    /**
     * Overwrites rather than adds, so calling it from connect, getOutputStream, getInputStream and
     * getResponseCode keeps a single estimate. Reading requestProperties after connecting throws
     * IllegalStateException. That is caught here and the previous estimate stays.
     */
    private fun getReqHeaderSize() {
        try {
            // If Utils.getByteCount returns 300 for the request properties, sendHeaderSize becomes
            // 450.
            sendHeaderSize = Utils.getByteCount(mConnection.requestProperties) +
                200 - 50
        } catch (exp: Exception) {
            ApmLog.w("apm.AopHttpsURLConnection", "getReqHeaderSize() try catch Msg: $exp")
        }
    }

    /**
     * Returns 0 when the response header map cannot be read, so recSize then counts only body
     * bytes.
     */
    private fun getRespHeaderSize(): Int {
        var headerSize = 0
        try {
            headerSize = Utils.getByteCount(mConnection.headerFields)
        } catch (exp: Exception) {
            ApmLog.w("apm.AopHttpsURLConnection", "getRespHeaderSize() try catch Msg: $exp")
        }
        return headerSize
    }

    /**
     * Stores the exception text and reports at once. Every caller rethrows afterwards, so the user
     * of the connection still sees the original exception.
     */
    private fun recordException(exp: Exception) {
        metric.errMsg = exp.toString()
        finishConnInstrumentation()
    }

    /**
     * Reads the method and doOutput through this class's overridden getters, which go to
     * mConnection. When the method is null, doOutput decides it: true gives POST and false gives
     * GET.
     */
    private fun updateMetricInfo(concection: HttpsURLConnection = mConnection) {
        var method = requestMethod
        if (method == null) {
            method = if (doOutput) {
                "POST"
            } else {
                "GET"
            }
        }
        metric.method = method
    }

    override fun addRequestProperty(field: String?, newValue: String?) {
        mConnection.addRequestProperty(field, newValue)
        // Exact, case-sensitive match on the header name. Any other spelling leaves flowSource
        // unchanged.
        if ("x-flow-source" == field) {
            metric.flowSource = newValue
        }
    }

    override fun connect() {
        try {
            getReqHeaderSize()
            mConnection.connect()
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
    }

    override fun disconnect() {
        // Reports before delegating. If a stream callback already reported, this sends the metric
        // again with new timings, but the header estimate is not added a second time.
        finishConnInstrumentation()
        mConnection.disconnect()
    }

    @Throws(IOException::class)
    override fun getOutputStream(): OutputStream? {
        getReqHeaderSize()
        try {
            val outputStream = mConnection.outputStream
            if (outputStream == null) {
                // A null stream is returned unwrapped, so no body bytes are counted for it.
                return outputStream
            }
            // The wrapper counts written bytes and reports them into metric.sendSize through
            // onOutputStreamComplete or onOutputStreamError.
            val aopOutputStream = AopOutputStream(outputStream)
            aopOutputStream.streamListener = this
            return aopOutputStream
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
    }

    @Throws(IOException::class)
    override fun getInputStream(): InputStream? {
        try {
            // Measured first because reading the response may connect implicitly.
            getReqHeaderSize()
            updateMetricInfo(mConnection)
            // Read before inputStream. A status such as 404, for which getInputStream throws
            // FileNotFoundException, is then already on the metric when recordException reports.
            metric.httpCode = mConnection.responseCode
            metric.contentType = mConnection.contentType
            val inputStream = mConnection.inputStream
            if (inputStream == null) {
                return inputStream
            }
            val aopInputStream = AopInputStream(inputStream)
            // Assigning the listener fires onInputStreamStart, which stamps respStart.
            aopInputStream.streamListener = this
            return aopInputStream
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
    }

    override fun getAllowUserInteraction(): Boolean {
        return mConnection.allowUserInteraction
    }

    override fun getCipherSuite(): String? {
        return mConnection.cipherSuite
    }

    override fun getConnectTimeout(): Int {
        return mConnection.connectTimeout
    }

    @Throws(IOException::class)
    override fun getContent(): Any? {
        var content: Any
        try {
            metric.httpCode = mConnection.responseCode
            content = mConnection.content
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
        val contentLength = mConnection.contentLength
        // A length of -1 means unknown, and then nothing is reported here. recSize takes only the
        // declared body length, without header bytes.
        if (contentLength >= 0) {
            metric.recSize = (contentLength).toLong()
            finishConnInstrumentation()
        }
        return content
    }

    @Throws(IOException::class)
    override fun getContent(types: Array<Class<*>?>): Any? {
        var content: Any?
        try {
            metric.httpCode = mConnection.responseCode
            content = mConnection.getContent(types)
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
        updateMetricInfo()
        return content
    }

    override fun getContentEncoding(): String? {
        // Like the other response-header getters below, it delegates first and then refreshes
        // metric.method. Reading a header may have connected the request implicitly.
        val ret = mConnection.contentEncoding
        updateMetricInfo()
        return ret
    }

    override fun getContentLength(): Int {
        val ret = mConnection.contentLength
        updateMetricInfo()
        return ret
    }

    override fun getContentType(): String? {
        val ret = mConnection.contentType
        updateMetricInfo()
        return ret
    }

    override fun getDate(): Long {
        val ret = mConnection.date
        updateMetricInfo()
        return ret
    }

    override fun getDefaultUseCaches(): Boolean {
        return mConnection.defaultUseCaches
    }

    override fun getDoInput(): Boolean {
        return mConnection.doInput
    }

    override fun getDoOutput(): Boolean {
        return mConnection.doOutput
    }

    override fun getErrorStream(): InputStream? {
        try {
            // The status code is captured before wrapping. The wrapper gets no listener, so its
            // byte count never reaches the metric. If anything throws, the unwrapped error stream
            // is returned instead.
            metric.httpCode = mConnection.responseCode
            val errorStream = mConnection.errorStream
            return AopInputStream(errorStream)
        } catch (exp: Exception) {
            return mConnection.errorStream
        }
    }

    override fun getExpiration(): Long {
        val ret = mConnection.expiration
        updateMetricInfo()
        return ret
    }

    override fun getHeaderField(key: String?): String? {
        val ret = mConnection.getHeaderField(key)
        updateMetricInfo()
        return ret
    }

    override fun getHeaderField(pos: Int): String? {
        val ret = mConnection.getHeaderField(pos)
        updateMetricInfo()
        return ret
    }

    override fun getHeaderFieldDate(field: String?, defaultValue: Long): Long {
        val ret = mConnection.getHeaderFieldDate(field, defaultValue)
        updateMetricInfo()
        return ret
    }

    override fun getHeaderFieldInt(field: String?, defaultValue: Int): Int {
        val ret = mConnection.getHeaderFieldInt(field, defaultValue)
        updateMetricInfo()
        return ret
    }

    override fun getHeaderFieldKey(posn: Int): String? {
        val ret = mConnection.getHeaderFieldKey(posn)
        updateMetricInfo()
        return ret
    }

    override fun getHeaderFields(): Map<String?, MutableList<String?>?>? {
        val headerField = mConnection.headerFields
        updateMetricInfo()
        return headerField
    }

    override fun getHostnameVerifier(): HostnameVerifier? {
        return mConnection.hostnameVerifier
    }

    override fun getIfModifiedSince(): Long {
        val ret = mConnection.getIfModifiedSince()
        updateMetricInfo()
        return ret
    }

    override fun getInstanceFollowRedirects(): Boolean {
        return mConnection.getInstanceFollowRedirects()
    }

    override fun getLastModified(): Long {
        val ret = mConnection.getLastModified()
        updateMetricInfo()
        return ret
    }

    override fun getLocalCertificates(): Array<Certificate?>? {
        return mConnection.localCertificates
    }

    override fun getLocalPrincipal(): Principal? {
        return mConnection.localPrincipal
    }

    override fun getPeerPrincipal(): Principal? {
        return mConnection.peerPrincipal
    }

    @Throws(IOException::class)
    override fun getPermission(): Permission? {
        return mConnection.permission
    }

    override fun getReadTimeout(): Int {
        return mConnection.readTimeout
    }

    override fun getRequestMethod(): String? {
        return mConnection.requestMethod
    }

    override fun getRequestProperties(): Map<String?, MutableList<String?>?>? {
        return mConnection.getRequestProperties()
    }

    override fun getRequestProperty(field: String?): String? {
        return mConnection.getRequestProperty(field)
    }

    @Throws(IOException::class)
    override fun getResponseCode(): Int {
        var responseCode = 0
        try {
            getReqHeaderSize()
            responseCode = mConnection.responseCode
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
        // The method is refreshed only after a successful status read. On failure the report
        // carries whatever method was recorded earlier.
        updateMetricInfo()
        return responseCode
    }

    @Throws(IOException::class)
    override fun getResponseMessage(): String? {
        var responseMessage: String? = ""
        try {
            responseMessage = mConnection.responseMessage
        } catch (exp: IOException) {
            recordException(exp)
            throw exp
        }
        updateMetricInfo()
        return responseMessage
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        return mConnection.sslSocketFactory
    }

    override fun getServerCertificates(): Array<Certificate?>? {
        try {
            return mConnection.serverCertificates
        } catch (exp: SSLPeerUnverifiedException) {
            recordException(exp)
            throw exp
        }
    }

    override fun getURL(): URL? {
        return mConnection.url
    }

    override fun getUseCaches(): Boolean {
        return mConnection.useCaches
    }

    override fun onInputStreamComplete(size: Long) {
        // Counts body plus response headers: 2048 body bytes and 300 header bytes give recSize
        // 2348.
        metric.recSize = size + getRespHeaderSize()
        finishConnInstrumentation()
    }

    override fun onInputStreamError(size: Long, e: Exception) {
        // Uses the same size accounting as completion and adds the error text, so a partial read
        // is still reported with the bytes received.
        metric.recSize = size + getRespHeaderSize()
        metric.errMsg = e.toString()
        finishConnInstrumentation()
    }

    override fun onInputStreamStart() {
        respStart = SystemClock.elapsedRealtime()
    }

    override fun onOutputStreamComplete(size: Long) {
        // Overwrites rather than adds, so repeated flushes that pass a growing total do not double
        // count. No report is sent here, because the response is still to come.
        metric.sendSize = size
    }

    override fun onOutputStreamError(size: Long, e: Exception) {
        metric.sendSize = size
        metric.errMsg = e.toString()
        // A failed request body ends the connection's measurement, so it reports right away.
        finishConnInstrumentation()
    }

    override fun onOutputStreamStart() {
    }

    override fun setAllowUserInteraction(newValue: Boolean) {
        mConnection.allowUserInteraction = newValue
    }

    override fun setChunkedStreamingMode(chunkLength: Int) {
        mConnection.setChunkedStreamingMode(chunkLength)
    }

    override fun setConnectTimeout(timeout: Int) {
        mConnection.setConnectTimeout(timeout)
    }

    override fun setDefaultUseCaches(newValue: Boolean) {
        mConnection.setDefaultUseCaches(newValue)
    }

    override fun setDoInput(newValue: Boolean) {
        mConnection.setDoInput(newValue)
    }

    override fun setDoOutput(newValue: Boolean) {
        mConnection.setDoOutput(newValue)
    }

    override fun setFixedLengthStreamingMode(contentLength: Int) {
        mConnection.setFixedLengthStreamingMode(contentLength)
    }

    override fun setHostnameVerifier(v: HostnameVerifier) {
        mConnection.setHostnameVerifier(v)
    }

    override fun setIfModifiedSince(newValue: Long) {
        mConnection.setIfModifiedSince(newValue)
    }

    override fun setInstanceFollowRedirects(followRedirects: Boolean) {
        mConnection.setInstanceFollowRedirects(followRedirects)
    }

    override fun setReadTimeout(timeout: Int) {
        mConnection.setReadTimeout(timeout)
    }

    @Throws(ProtocolException::class)
    override fun setRequestMethod(method: String?) {
        // A null method is ignored without error, and the previous method stays on both the
        // connection and the metric.
        if (null == method)return
        try {
            // Assigned before delegating. If the method is rejected with ProtocolException, the
            // report carries the rejected name.
            metric.method = method
            mConnection.setRequestMethod(method)
        } catch (exp: ProtocolException) {
            recordException(exp)
            throw exp
        }
    }

    override fun setRequestProperty(field: String?, newValue: String?) {
        mConnection.setRequestProperty(field, newValue)
        // Same exact-match rule as addRequestProperty. Setting the header replaces the recorded
        // flowSource.
        if ("x-flow-source" == field) {
            metric.flowSource = newValue
        }
    }

    override fun setSSLSocketFactory(sf: SSLSocketFactory) {
        mConnection.setSSLSocketFactory(sf)
    }

    override fun setUseCaches(newValue: Boolean) {
        mConnection.setUseCaches(newValue)
    }

    override fun toString(): String {
        return mConnection.toString()
    }

    override fun usingProxy(): Boolean {
        return mConnection.usingProxy()
    }
}
