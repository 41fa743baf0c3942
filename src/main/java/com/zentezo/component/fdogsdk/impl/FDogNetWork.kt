/*
 * Fetches an update configuration from a remote config service and reports update-flow status
 * codes back to it. The singleton must get a config through init before getUpdateConfig, which
 * throws otherwise; init also registers dialog and download listeners that turn user and download
 * events into status posts. Every request body starts from getCommonBody, which adds device, app
 * and user fields plus a signature. Responses fan out on the main thread to registered
 * INetWrokCallback listeners, with type 0 for config and 1 for status; if this object is itself
 * registered, its onResponse stores the fetched bean and posts a derived status.
 */
package com.zentezo.component.fdogsdk.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.zentezo.component.basetool.network.ConnectivityUtils
import com.zentezo.component.fdogsdk.config.FDogConfig
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.interfaces.IDialogEventListener
import com.zentezo.component.fdogsdk.interfaces.IDownLoadCallback
import com.zentezo.component.fdogsdk.interfaces.INetWrokCallback
import com.zentezo.component.fdogsdk.interfaces.IUpdateRuleListener
import com.zentezo.component.fdogsdk.network.FDogOkHttpUtil
import com.zentezo.component.fdogsdk.receiver.FDogDialogEventCallbackReceiver
import com.zentezo.component.fdogsdk.utils.FDogLogzUtil
import com.zentezo.component.fdogsdk.utils.PushMobileType
import com.zentezo.component.fdogsdk.utils.SignUtils
import com.zentezo.component.fdogsdk.utils.SystemUtil
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 *FDog 网络请求
 */
class FDogNetWork : INetWrokCallback {
    private var mContext: Context? = null
    private var mFDogConfig: FDogConfig? = null
    /**
     * Set only by onResponse for type 0. Its id goes out as configId with each status post, so a
     * post made before any config arrives sends the text "null".
     */
    private var mFDogUpdateBean: FDogUpdateBean? = null
    private var mUpdateUpdateRuleListener: IUpdateRuleListener? = null
    /**
     * The copy-on-write set lets listeners be added or removed while a main-thread forEach is
     * running, and it ignores duplicate adds.
     */
    private var mCallbackListenerList: MutableSet<INetWrokCallback>? = CopyOnWriteArraySet()
    /**
     * Posting through this main-looper handler makes INetWrokCallback listeners run on the UI
     * thread, whatever thread the HTTP callback used.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "FDogNetWork"

        // Created once, on first access, under a lock.
        val instance: FDogNetWork by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FDogNetWork() }
    }

    /**
     * Config-derived fields are added only when init has supplied a config; device and app fields
     * are always added.
     */
    private fun getCommonBody(context: Context?): HashMap<String, String> {
        val fromBody = HashMap<String, String>()
        mFDogConfig?.let {
            var mUserId = it.userId.toString()
            // A blank user id is sent as "0".
            if (mUserId.isBlank()) {
                FDogLogzUtil.logW(
                        TAG,
                        "UploadToken userId is null"
                )
                mUserId = "0"
            }
            fromBody["userId"] = mUserId
            fromBody["appId"] = it.fdogAppId
            fromBody["deviceId"] = it.deviceId
            it.channel?.let { channel ->
                fromBody["channel"] = channel
            }
            // Tags are flattened from the list's text form, for example [a, b] becomes "a/b", and
            // then URL-encoded to "a%2Fb".
            fromBody["userTags"] = URLEncoder.encode("${it.tags.toString().replace("[", "").replace(",", "/").replace("]", "").replace(" ", "")}", "UTF-8")
        }
        fromBody["model"] = PushMobileType.getMobileTypeStr()
        fromBody["net"] = ConnectivityUtils.getCurrentNetworkType(context)
        fromBody["buildCode"] = "${SystemUtil.getVersionCode(context)}"
        // A null context throws here, and both callers catch it and only log it, so no request is
        // sent.
        fromBody["buildName"] = SystemUtil.getVersionName(context!!)
        fromBody["systemVersion"] = SystemUtil.getSystemVersion()
        fromBody["sdkVersion"] = "4.8.6-SNAPSHOT"
        fromBody["cpu"] = SystemUtil.getSupportAbiList()
        fromBody["timestamp"] = System.currentTimeMillis().toString()
        fromBody["packageName"] = SystemUtil.getPackageName(context)
        // The signature is computed from the map as it stands at this point, so fields added later
        // by postUpdateStatus come after it.
        fromBody["sign"] = SignUtils.getSign(fromBody["appId"], fromBody)
        return fromBody
    }

    fun addCallBackListener(l: INetWrokCallback?) {
        l?.let {
            mCallbackListenerList?.add(it)
        }
    }

    fun deleteCallBackListener(l: INetWrokCallback?) {
        mCallbackListenerList?.remove(l)
    }

    /**
     * A null listener keeps the previously stored rule listener instead of clearing it.
     */
    fun getUpdateConfig(context: Context, listener: IUpdateRuleListener?) {
        listener?.let {
            mUpdateUpdateRuleListener = it
        }
        // This throw happens before the try block, so it reaches the caller rather than being
        // logged.
        if (this.mFDogConfig == null) {
            throw NullPointerException("getUpdateConfig faile mFDogConfig is null")

        }
        try {
            val fromBody = getCommonBody(context)
            FDogLogzUtil.logD(TAG, "上传config：fromBody=$fromBody")
            FDogOkHttpUtil.getInstance()?.getConfig(this.mFDogConfig?.configService, fromBody, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FDogLogzUtil.logE(
                            TAG,
                            "onFailure：$e"
                    )
                    // Config failures reach listeners as type 0 with no bean.
                    mHandler?.post {
                        mCallbackListenerList?.forEach {
                            it.onFailure(0, call, e, null)
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    var updateBean: FDogUpdateBean? = null
                    try {
                        val data = response?.body?.let {
                            it.string()
                        }.toString()
                        // Empty response text is reported to the rule listener as code 2, and no
                        // INetWrokCallback listener is notified.
                        if (TextUtils.isEmpty(data)) {
                            mUpdateUpdateRuleListener?.onConfigStatus(2, "fdog config is empty or no match")
                            FDogLogzUtil.logD(
                                    TAG,
                                    "getUpdateConfig data is empty"
                            )
                            return
                        }
                        // A server status of 1 means a usable config. The rule listener hears 0 at
                        // once on the callback thread, and the registered listeners get the bean
                        // later on the main thread.
                        updateBean = Gson().fromJson(data, FDogUpdateBean::class.java)
                        updateBean?.let {
                            if (updateBean.status == 1) {
                                FDogLogzUtil.logD(
                                        TAG,
                                        "onResponse：$response"
                                )
                                mUpdateUpdateRuleListener?.onConfigStatus(0, "success")
                                mHandler?.post {
                                    mCallbackListenerList?.forEach {
                                        it.onResponse(0, call, response, updateBean)
                                    }
                                }
                            } else {
                                // Any other server status passes the raw response text to the rule
                                // listener with code 2.
                                mUpdateUpdateRuleListener?.onConfigStatus(2, data)
                                FDogLogzUtil.logW(
                                        TAG,
                                        "data:$data"
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        // Parse or read errors are also reported as code 2, carrying the exception
                        // message.
                        mUpdateUpdateRuleListener?.onConfigStatus(2, exception.message)
                        FDogLogzUtil.logW(
                                TAG,
                                exception
                        )
                    }
                }
            })
        } catch (e: Exception) {
            FDogLogzUtil.logE(
                    TAG,
                    e
            )
        }
    }


    /**
     * Stores the context and config that every later request reads.
     */
    fun init(context: Context, fFDogConfig: FDogConfig?) {
        mContext = context
        mFDogConfig = fFDogConfig
        FDogDialogEventCallbackReceiver.addDialogEventListener(object : IDialogEventListener {
            override fun onShow() {

            }

            override fun onDismiss() {

            }

            // Choosing update in the dialog posts status 3, and cancelling posts status 5.
            override fun onUpdate() {
                postUpdateStatus(mContext, 3)
            }

            override fun onCancel() {
                postUpdateStatus(mContext, 5)
            }
        })

        FDogRule.getInstance().addDownLoadListener(object : IDownLoadCallback {
            override fun onProgressChanged(url: String?, progress: Float) {

            }

            // A failed download posts 7. A finished download posts 6 only when it succeeded; a
            // finished but unsuccessful download posts nothing.
            override fun onDownloadFailed(url: String?, e: Exception?) {
                postUpdateStatus(context, 7)
            }

            override fun onDownloadFinish(url: String?, file: String?, sucess: Boolean) {
                if (sucess) {
                    postUpdateStatus(context, 6)
                }
            }
        })
    }

    /**
     * Without a config this only logs and returns, so status events that happen before init are
     * dropped.
     */
    fun postUpdateStatus(context: Context?, status: Int) {
        if (mFDogConfig == null) {
            FDogLogzUtil.logE(
                    TAG,
                    "UploadToken faile pushConfig is null"
            )
            return
        }
        try {
            val fromBody = getCommonBody(context)
            // configId and status are added after getCommonBody has already signed the map.
            fromBody["configId"] = "${mFDogUpdateBean?.id}"
            fromBody["status"] = "$status"
            FDogLogzUtil.logD(TAG, "上传Data：fromBody=$fromBody")
            FDogOkHttpUtil.getInstance()?.postStatus(mFDogConfig?.configService, fromBody, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FDogLogzUtil.logE(
                            TAG,
                            "onFailure：$e"
                    )
                    mHandler?.post {
                        mCallbackListenerList?.forEach {
                            // Status failures reach listeners as type 1 with the current bean.
                            it.onFailure(1, call, e, mFDogUpdateBean)
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read here only for logging, so listeners get a response whose
                    // body has already been consumed. They are notified whatever the server
                    // returned.
                    val data = response?.body?.string()
                    FDogLogzUtil.logD(
                            TAG,
                            "data：$data"
                    )
                    mHandler?.post {
                        mCallbackListenerList?.forEach {
                            it.onResponse(1, call, response, mFDogUpdateBean)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            FDogLogzUtil.logE(
                    TAG,
                    e
            )
        }
    }

    /**
     * Failures of either request type are ignored by this class.
     */
    override fun onFailure(type: Int, call: Call, e: IOException?, any: Any?) {

    }

    /**
     * Acts only on config results (type 0) that carry a bean with status 1, and ends by posting
     * one derived status. The status starts at 1, becomes 2 when a non-intercepting rule listener
     * wants the dialog shown, falls back to 1 if the dialog rule does not match, and becomes 4 on
     * the version check below. Example: the listener does not intercept, isUpdateDialogShow is
     * true and the rule matches, so status is 2; if the offered versionCode is "120" and the
     * installed code is 120, status 4 is posted instead.
     */
    override fun onResponse(type: Int, call: Call, response: Response?, any: Any?) {
        if (type == 0) {
            if (any is FDogUpdateBean) {
                mFDogUpdateBean = any
                if (any.status == 1) {
                    var status = 1
                    mUpdateUpdateRuleListener?.let {
                        status = if (!it.isIntercept() && it.isUpdateDialogShow(any)) 2 else 1
                        // An intercepting listener receives the bean directly, and the status
                        // still gets posted afterwards.
                        if (it.isIntercept()) {
                            FDogLogzUtil.logW(
                                    TAG,
                                    "isIntercept callback now"
                            )
                            it.onUpdateConfigCallback(any)
                        }
                    }

                    if (!FDogRule.isMatchDialogRule(mContext, mFDogUpdateBean?.config?.dialogRule)) {
                        status = 1
                    }

                    // the offered apk has the same version code as the installed app
                    val apkInfo = mFDogUpdateBean?.config?.apkInfo
                    // The comparison is made between texts, using the installed version code
                    // converted to a string.
                    if (apkInfo != null && apkInfo.versionCode == SystemUtil.getVersionCode(mContext).toString()) {
                        status = 4
                    }
                    postUpdateStatus(mContext, status)
                }
            }
        }
    }

    /**
     * Unlike getUpdateConfig, passing null here clears the stored listener.
     */
    fun setUpdateRuleListener(listener: IUpdateRuleListener?) {
        mUpdateUpdateRuleListener = listener
    }
}
