/*
 * Sends a user's feedback text to a server on a background thread and reports the outcome through
 * a listener, falling back to a contact URL or an email when the server does not confirm it.
 * submit fires onStart and runs this AsyncTask with a JSON body wrapped by RequestScene.
 * doInBackground posts that body, and ResponseCaptureListener fills a shared JSONObject with the
 * status code and, on HTTP 200, the body text. onPostExecute hands that object to handleResponse,
 * which calls onSuccess only when the body parses to JSON with rcode 0 and sends every other
 * outcome to reportByEmailFallback. Because AsyncTask may be executed only once, each instance can
 * submit only once.
 */
package com.dorvinia.cylavik.netcheck.checker.netchecktask

import android.content.Context
import android.os.AsyncTask

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.netcheck.R
import com.dorvinia.cylavik.sdk.platformtools.ResUtil
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils

import address.UrlBuilder
import common.Const
import common.LogUtils
import common.StreamUtils
import common.StringUtils
import mail.MailSender
import network.NetConfig
import network.RequestScene

import java.net.HttpURLConnection

import org.json.JSONException
import org.json.JSONObject

class FeedBackTask(
    private var mContext: Context?,
    private val mContent: String,
    private val mContactUsUrl: String,
    private val mFeedBackListener: FeedBackListener?
) :
    AsyncTask<ByteArray, Any, Any>(), INetCheckTask {

    /**
     * The INetCheckTask entry point simply delegates to submit, so the same once-per-instance rule
     * applies.
     */
    override fun executeNetTask() {
        MethodTracer.enter(28405)
        submit()
        MethodTracer.exit(28405)
    }

    /**
     * onStart runs on the thread that calls submit; the other callbacks are reached from
     * onPostExecute, so they run on the main thread.
     */
    interface FeedBackListener {
        fun onStart()
        fun onSuccess(msg: String)
        fun onFail(msg: String)
        fun onFailWithContactUsUrl(url: String)
    }

    fun submit() {
        MethodTracer.enter(28406)
        if (mContent == null) {
            mFeedBackListener?.onFail(mContext!!.getString(R.string.net_err_feedback_content_null))
            MethodTracer.exit(28406)
            return
        }
        mFeedBackListener?.onStart()
        // execute passes the encoded body to doInBackground, where it arrives as params[0].
        execute(buildJsonBody(mContent))
        MethodTracer.exit(28406)
    }

    /**
     * A non-empty contact URL wins: it goes to the listener and no email is sent. Otherwise the
     * email is tried, and its exception message is appended to the failure text. The listener is
     * dereferenced with !!, so a null listener throws here; handleResponse catches and logs that.
     */
    fun reportByEmailFallback() {
        MethodTracer.enter(28411)
        if (!StringUtils.isEmpty(mContactUsUrl)) {
            mFeedBackListener!!.onFailWithContactUsUrl(mContactUsUrl)
        } else {
            try {
                sendEmail()
                mFeedBackListener!!.onSuccess(ResUtil.getString(R.string.net_checker_report_success))
            } catch (e: Exception) {
                LogUtils.e(e)
                mFeedBackListener!!.onFail(ResUtil.getString(R.string.net_checker_report_failed) + e.message)
            }
        }
        MethodTracer.exit(28411)
    }

    /**
     * The result is typed Any to fit the AsyncTask generics; onPostExecute casts it back to
     * JSONObject.
     */
    override fun doInBackground(vararg params: ByteArray): Any? {
        MethodTracer.enter(28408)
        val result = requestFeedback(*params)
        MethodTracer.exit(28408)
        return result
    }

    /**
     * An empty params array posts a null body. Any exception yields null, which handleResponse
     * sends to the fallback.
     */
    fun requestFeedback(vararg params: ByteArray): JSONObject? {
        MethodTracer.enter(28407)
        try {
            var body: ByteArray? = null
            if (params.size != 0) {
                body = params[0]
            }

            val response = JSONObject()
            val feedbackUrl = UrlBuilder.build(NetConfig.getServerAddress())
            // The capture listener writes into the same response object, which is returned after
            // httpPost finishes, holding whatever the listener stored.
            PlatformHttpUtils.httpPost(
                feedbackUrl,
                "",
                hashMapOf<String, String>(
                    "User-Agent" to Const.userAgentAfx,
                    "Content-Type" to "application/octet-stream"
                ),
                body,
                ResponseCaptureListener(response)
            )
            MethodTracer.exit(28407)
            return response
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        MethodTracer.exit(28407)
        return null
    }

    companion object FeedBackRequestBuilder {
        /**
         * Produces a body of the form {"type":11,"content":content}. If building the JSON fails,
         * bodyStr stays empty and that is what RequestScene wraps.
         */
        private fun buildJsonBody(content: String): ByteArray {
            MethodTracer.enter(28116)
            var bodyStr = ""
            try {
                val bodyJson = JSONObject()
                bodyJson.put("type", 11)
                bodyJson.put("content", content)
                bodyStr = bodyJson.toString()
            } catch (e: Exception) {
                LogUtils.e(e)
            }

            val requestBodyBuilder = RequestScene("", bodyStr, null)
            val requestBody = requestBodyBuilder.requestBody()
            MethodTracer.exit(28116)
            return requestBody
        }
    }

    /**
     * respCode is always recorded, but respContent only on HTTP 200. On a 404, for example, the
     * missing respContent sends handleResponse to the fallback. Exceptions are logged and can
     * leave either key unset.
     */
    class ResponseCaptureListener(private val response: JSONObject) :
        PlatformHttpUtils.OnUrlConnectionOpenListener {
        override fun onUrlConnnectionOpen(httpURLConnection: HttpURLConnection) {
            MethodTracer.enter(28253)
            try {
                val respCode = httpURLConnection.responseCode
                response.put("respCode", respCode)
                if (respCode == HttpURLConnection.HTTP_OK) {
                    val respContent = StreamUtils.readToString(httpURLConnection.inputStream)
                    response.put("respContent", respContent)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            MethodTracer.exit(28253)
        }
    }

    // Send email
    @Throws(Exception::class)
    fun sendEmail() {
        // Empty content sends nothing. An exception from MailSender propagates to
        // reportByEmailFallback, which reports it through onFail.
        MethodTracer.enter(28412)
        if (!StringUtils.isEmpty(mContent)) {
            MailSender.send("smtp.163.com", "feedback@mail.example", "YOUR_MAIL_PASSWORD", "support@company.example", mContent)
        }
        MethodTracer.exit(28412)
    }

    // Handles the server response
    fun handleResponse(result: JSONObject?) {
        MethodTracer.enter(28409)
        try {
            if (result != null) {
                if (result.has("respContent")) {
                    val resContent = result.getString("respContent")
                    // An unparseable body becomes an empty object, so it falls through to the
                    // fallback instead of throwing.
                    val contentJson = try { JSONObject(resContent) } catch (e: JSONException) { LogUtils.e(e); JSONObject() }
                    if (contentJson.has("rcode")) {
                        var msg = ""
                        if (contentJson.has("msg")) {
                            msg = contentJson.getString("msg")
                        }
                        // Example: {"rcode":0} with no msg gives onSuccess with the default
                        // success string; {"rcode":3,"msg":"x"} goes to the fallback and msg is
                        // dropped. A non-numeric rcode throws, is logged at the catch, and no
                        // callback fires.
                        if (contentJson.getInt("rcode") == 0) {
                            if (StringUtils.isBlank(msg)) {
                                msg = ResUtil.getString(R.string.net_checker_report_success)
                            }
                            if (mFeedBackListener != null) {
                                mFeedBackListener.onSuccess(msg)
                            }
                            MethodTracer.exit(28409)
                            return
                        }
                    }
                }
            }

            reportByEmailFallback()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        MethodTracer.exit(28409)
    }

    override fun onPostExecute(result: Any?) {
        MethodTracer.enter(28410)
        // A null result from a failed request goes straight to the fallback through
        // handleResponse.
        handleResponse(result as JSONObject?)
        MethodTracer.exit(28410)
    }
}
