/*
 * Builds protobuf verification requests, sends each one through a PBRxTask and hands the built
 * response or the error to an INetResponseCallback. Every send method follows the same path:
 * create request and response builders, fill request.head from buildHead() plus the method's own
 * fields, set an op value on the task, then map the emitted response builder to a built message.
 * Work is subscribed on IoSchedulers.io() and results are delivered on
 * SchedulerProvider.mainThread(). The IAuthBusinessManager overrides only forward to these send
 * methods and return the Disposable typed as Any. The class keeps no per-request state, and its
 * one shared instance comes from get() or getInstance().
 */
package com.dorvinia.cylavik.authentication.manager.impl

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.manager.IAuthBusinessManager
import com.dorvinia.cylavik.authentication.network.INetResponseCallback
import com.dorvinia.cylavik.authentication.utils.SystemInfoUtil
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import app.verify.data.VerifyIdentity
import app.verify.data.VerifyImage

import auth.manager.AuthManager

import schedulers.IoSchedulers
import scheduler.SchedulerProvider

import io.reactivex.disposables.Disposable

/**
 * 实名认证网络请求实现
 */
class AuthBusinessManager : IAuthBusinessManager<Any> {

    /**
     * Holds the one shared AuthBusinessManager. The JVM runs this object's initializer once per
     * class loader, the first time getInstance() below touches it, so the instance is created
     * lazily and is not rebuilt.
     */
    private object SingletonHolder {
        private val instance = AuthBusinessManager()

        fun getInstance(): AuthBusinessManager {
            return instance
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): AuthBusinessManager = get()

        @JvmStatic
        fun get(): AuthBusinessManager {
            // Every MethodTracer.i(n) in this class has a matching MethodTracer.o(n) with the same
            // number before its enclosing block returns. Keep those numbers paired when editing a
            // method.
            MethodTracer.i(63566)
            val instance = SingletonHolder.getInstance()
            MethodTracer.o(63566)
            return instance
        }
    }

    /**
     * 检查名字和身份证号是否是匹配的 name 姓名 idNumber 身份证号
     */
    fun requestCheckDualElements(
        name: String,
        idNumber: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckDualElements>
    ): Disposable {
        // Returns the Disposable from subscribe() as soon as the subscription is set up. The
        // response reaches callback later, and disposing the returned value stops that delivery.
        MethodTracer.i(63570)
        val request = LiZhiCommonVerify.RequestCommonVERCheckDualElements.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERCheckDualElements.newBuilder()
        // head is filled first, by buildHead(), which reads AuthManager.headerProvider at the
        // moment of the call rather than a cached value.
        request.head = buildHead()
        // An empty name or idNumber leaves that field unassigned on the builder, and the request
        // is still sent.
        if (name.isNotEmpty()) {
            request.name = name
        }
        if (idNumber.isNotEmpty()) {
            request.idNumber = idNumber
        }
        // The task takes the request and an empty response builder. observe() emits the response
        // builder, and the map below turns it into a built message.
        val pbRxTask = PBRxTask(request, response)
        // Each send method in this class sets its own op value, and no two of them share one.
        pbRxTask.op = 13061
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63588)
                // build() turns the filled builder into an immutable message. The MethodTracer.o
                // call sits inside apply, so it runs after the build and before the value moves
                // downstream.
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63588)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63589)
                // Runs on the scheduler from SchedulerProvider.mainThread(), chosen by observeOn,
                // while the subscription to observe() is made on IoSchedulers.io() because of
                // subscribeOn.
                callback.onSuccess(response)
                MethodTracer.o(63589)
            }, { throwable ->
                MethodTracer.i(63590)
                // Because an error consumer is supplied, a failed request reaches callback.onError
                // rather than RxJava's global error handler. The stack trace is printed only after
                // the callback returns.
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63590)
            }).apply {
                // This MethodTracer.o runs right after subscribe() returns, before any response or
                // error has arrived.
                MethodTracer.o(63570)
            }
    }
    


    /**
     * 认证业务中的身份校验请求
     */
    fun requestVerifyIdentity(
        businessId: Int,
        identity: VerifyIdentity?,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity>
    ): Disposable {
        // Uses the same send path as requestCheckDualElements. businessId is always written, even
        // when it is 0, while identity is optional.
        MethodTracer.i(63569)
        val request = LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.newBuilder()
        request.head = buildHead()
        request.businessId = businessId
        // A null identity leaves the identity field unset. Otherwise toProto() converts it into
        // the protobuf form the builder accepts.
        if (identity != null) {
            request.identity = identity.toProto()
        }
        val pbRxTask = PBRxTask(request, response)
        pbRxTask.op = 13058
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63585)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63585)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63586)
                callback.onSuccess(response)
                MethodTracer.o(63586)
            }, { throwable ->
                MethodTracer.i(63587)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63587)
            }).apply {
                MethodTracer.o(63569)
            }
    }
    
    

    /**
     * 构造 header
     */
    fun buildHead(): LZModelsPtlbuf.head {
        // Builds a fresh head on every call with nothing cached, so any change to
        // AuthManager.headerProvider or SystemInfoUtil shows up in the next request built.
        MethodTracer.i(63578)
        val builder = LZModelsPtlbuf.head.newBuilder()
        val headerProvider = AuthManager.headerProvider
        // With no header provider, appID, deviceID, sessionKey and uid stay at the protobuf
        // builder defaults, so uid reads as 0. sendMyVerifyStateRequest, sendZhiMaParameterRequest
        // and sendZhimaVerifyResultRequest test exactly that value to fall back to
        // AuthManager.userId.
        if (headerProvider != null) {
            builder.appID = headerProvider.appId
            builder.deviceID = headerProvider.deviceId
            builder.sessionKey = headerProvider.sessionKey
            builder.uid = headerProvider.userId
        }
        // deviceType and clientVersion come from SystemInfoUtil whether or not a header provider
        // exists, so even a head without a provider carries them.
        builder.deviceType = SystemInfoUtil.osVersion
        builder.clientVersion = SystemInfoUtil.versionCode
        return builder.build().apply {
            MethodTracer.o(63578)
        }
    }

    /**
     * 获取业务属性信息
     */
    fun sendBusinessPropertyRequest(
        businessId: Int,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessProperty>
    ): Disposable {
        // Only head and businessId go into this request. The response handling matches the other
        // send methods line for line.
        MethodTracer.i(63571)
        val request = LiZhiCommonVerify.RequestCommonVERBusinessProperty.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERBusinessProperty.newBuilder()
        request.head = buildHead()
        request.businessId = businessId
        val pbRxTask = PBRxTask(request, response)
        pbRxTask.op = 13062
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63591)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63591)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63592)
                callback.onSuccess(response)
                MethodTracer.o(63592)
            }, { throwable ->
                MethodTracer.i(63593)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63593)
            }).apply {
                MethodTracer.o(63571)
            }
    }
    

    /**
     * 获取业务认证状态
     */
    fun sendBusinessVerifiedRequest(
        businessId: Int,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessVerified>
    ): Disposable {
        // Besides the head, only businessId is sent. The result reaches callback on the
        // main-thread scheduler, like every other send method here.
        MethodTracer.i(63568)
        val request = LiZhiCommonVerify.RequestCommonVERBusinessVerified.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERBusinessVerified.newBuilder()
        request.head = buildHead()
        request.businessId = businessId
        val pbRxTask = PBRxTask(request, response)
        pbRxTask.op = 13056
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63582)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63582)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63583)
                callback.onSuccess(response)
                MethodTracer.o(63583)
            }, { throwable ->
                MethodTracer.i(63584)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63584)
            }).apply {
                MethodTracer.o(63568)
            }
    }
    

    /**
     * 发送结束上传请求
     */
    fun sendEndUploadRequest(
        recordId: Long,
        isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVEREndUpload>
    ): Disposable {
        // recordId and isMinor are always written, including a recordId of 0 and an isMinor of
        // false. No field in this request is conditional.
        MethodTracer.i(63576)
        val request = LiZhiCommonVerify.RequestCommonVEREndUpload.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVEREndUpload.newBuilder()
        request.head = buildHead()
        request.recordId = recordId
        request.isMinor = isMinor
        // op is set inside apply right after construction. This has the same effect as the
        // separate assignment used in the first three send methods.
        val pbRxTask = PBRxTask(request, response).apply { op = 13065 }
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63606)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63606)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63607)
                callback.onSuccess(response)
                MethodTracer.o(63607)
            }, { throwable ->
                MethodTracer.i(63608)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63608)
            }).apply {
                MethodTracer.o(63576)
            }
    }
    


    /**
     * 获取我的身份认证状态
     */
    fun sendMyVerifyStateRequest(
        certType: Int,
        bizNo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERMyVerifyState>
    ): Disposable {
        // Sends certType and an optional bizNo. It may also add a userId when the head carries no
        // uid, which lets a caller without a header provider still be identified.
        MethodTracer.i(63567)
        val request = LiZhiCommonVerify.RequestCommonVERMyVerifyState.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder()
        request.head = buildHead()
        // An empty bizNo leaves bizNO unassigned. certType is set in every case.
        if (bizNo.isNotEmpty()) {
            request.bizNO = bizNo
        }
        request.certType = certType
        //如果当uid为0，而userId不为0，则改为使用userId来校验
        if (buildHead().uid == 0L && AuthManager.userId != 0L) {
            // The condition above builds a second head only to read its uid; it does not inspect
            // request.head. For example, with no header provider uid is 0, so if
            // AuthManager.userId is 42 the request carries userId 42 and one log line is written.
            // If AuthManager.userId is also 0, userId stays unset.
            request.userId = AuthManager.userId
            Logz.tag("AuthBusinessManager")
                .i("requestMyVerifyState 未登录通过userId校验 ")
        }
        val pbRxTask = PBRxTask(request, response).apply { op = 13057 }
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63579)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63579)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63580)
                callback.onSuccess(response)
                MethodTracer.o(63580)
            }, { throwable ->
                MethodTracer.i(63581)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63581)
            }).apply {
                MethodTracer.o(63567)
            }
    }
    

    /**
     * 给出身份数据是否匹配的结果
     */
    override fun checkDualElements(
        name: String,
        idNumber: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckDualElements>
    ): Any {
        // Forwards to requestCheckDualElements and returns its Disposable typed as Any, as
        // IAuthBusinessManager<Any> declares. A caller must cast the result back to Disposable to
        // cancel the request.
        MethodTracer.i(63613)
        return requestCheckDualElements(name, idNumber, callback).apply {
            MethodTracer.o(63613)
        }
    }

    /**
     * 给出比对结果
     */
    override fun checkVerifyIdentity(
        businessId: Int,
        identity: VerifyIdentity?,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity>
    ): Any {
        // Same forwarding as checkDualElements, to requestVerifyIdentity, with identity passed
        // through unchanged, including null.
        MethodTracer.i(63612)
        return requestVerifyIdentity(businessId, identity, callback).apply {
            MethodTracer.o(63612)
        }
    }

    /**
     * 获取业务属性信息
     */
    override fun requestBusinessProperty(businessId: Int, callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessProperty>): Any {
        // Forwards to sendBusinessPropertyRequest and returns the Disposable as Any.
        MethodTracer.i(63614)
        return sendBusinessPropertyRequest(businessId, callback).apply {
            MethodTracer.o(63614)
        }
    }

    /**
     * 获取业务验证状态
     */
    override fun requestBusinessVerifyState(businessId: Int, callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessVerified>): Any {
        // Forwards to sendBusinessVerifiedRequest. Despite this override's name, the request built
        // there is the BusinessVerified one.
        MethodTracer.i(63611)
        return sendBusinessVerifiedRequest(businessId, callback).apply {
            MethodTracer.o(63611)
        }
    }

    /**
     * 结束上传接口
     */
    override fun requestEndUpload(
        recordId: Long,
        isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVEREndUpload>
    ): Any {
        // Forwards recordId and isMinor unchanged to sendEndUploadRequest.
        MethodTracer.i(63619)
        return sendEndUploadRequest(recordId, isMinor, callback).apply {
            MethodTracer.o(63619)
        }
    }

    /**
     * 获取验证状态
     */
    override fun requestMyVerifyState(
        certType: Int,
        bizNo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERMyVerifyState>
    ): Any {
        // Forwards to sendMyVerifyStateRequest, so the same userId fallback applies when the head
        // has no uid.
        MethodTracer.i(63610)
        return sendMyVerifyStateRequest(certType, bizNo, callback).apply {
            MethodTracer.o(63610)
        }
    }

    /**
     * 开启上传接口
     */
    fun sendStartUploadRequest(
        businessId: Int,
        identity: VerifyIdentity?,
        isMinor: Boolean,
        transactionId: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERStartUpload>
    ): Disposable {
        // businessId and isMinor are always set. identity is added only when it is non-null, and
        // transactionId only when it is non-empty.
        MethodTracer.i(63574)
        val request = LiZhiCommonVerify.RequestCommonVERStartUpload.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERStartUpload.newBuilder()
        request.head = buildHead()
        request.businessId = businessId
        if (identity != null) {
            request.identity = identity.toProto()
        }
        request.isMinor = isMinor
        // An empty transactionId leaves the field unassigned rather than writing the empty value.
        if (transactionId.isNotEmpty()) {
            request.transactionId = transactionId
        }
        val pbRxTask = PBRxTask(request, response).apply { op = 13063 }
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63600)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63600)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63601)
                callback.onSuccess(response)
                MethodTracer.o(63601)
            }, { throwable ->
                MethodTracer.i(63602)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63602)
            }).apply {
                MethodTracer.o(63574)
            }
    }

    /**
     * 图片上传接口
     */
    fun sendUploadImageRequest(
        recordId: Long,
        image: VerifyImage?,
        isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERUploadImage>
    ): Disposable {
        // Sends one image for an existing recordId. recordId and isMinor are always written, and
        // the image only when present.
        MethodTracer.i(63575)
        val request = LiZhiCommonVerify.RequestCommonVERUploadImage.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonVERUploadImage.newBuilder()
        request.head = buildHead()
        request.recordId = recordId
        // A null image still sends the request, just without an image field, so callers must check
        // for null themselves if an image is required.
        if (image != null) {
            request.image = image.toProto()
        }
        request.isMinor = isMinor
        val pbRxTask = PBRxTask(request, response).apply { op = 13064 }
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63603)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63603)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63604)
                callback.onSuccess(response)
                MethodTracer.o(63604)
            }, { throwable ->
                MethodTracer.i(63605)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63605)
            }).apply {
                MethodTracer.o(63575)
            }
    }
    


    /**
     * 获取芝麻认证参数
     */
    fun sendZhiMaParameterRequest(
        businessId: Int,
        certType: Int,
        identity: VerifyIdentity?,
        verifyType: Int,
        returnUrl: String,
        transactionId: String,
        metaInfo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhiMaParameter>
    ): Disposable {
        // Carries the most optional inputs of any method in this class. metaInfo, identity,
        // returnUrl and transactionId are each written only when non-null or non-empty, while
        // certType, businessId and verifyType are always set.
        MethodTracer.i(63572)
        val request = LiZhiCommonVerify.RequestCommonZhiMaParameter.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonZhiMaParameter.newBuilder()
        request.head = buildHead()
        request.certType = certType
        request.businessId = businessId
        request.verifyType = verifyType
        if (metaInfo.isNotEmpty()) {
            request.metaInfo = metaInfo
        }
        if (identity != null) {
            request.identity = identity.toProto()
        }
        if (returnUrl.isNotEmpty()) {
            request.returnURL = returnUrl
        }
        if (transactionId.isNotEmpty()) {
            request.transactionId = transactionId
        }
        //如果当uid为0，而userId不为0，则改为使用userId来校验
        if (buildHead().uid == 0L && AuthManager.userId != 0L) {
            // Same uid fallback as in sendMyVerifyStateRequest: it applies only when the freshly
            // built head has uid 0 and AuthManager.userId is non-zero, and the log line names
            // requestZhiMaParameter.
            request.userId = AuthManager.userId
            Logz.tag("AuthBusinessManager")
                .i("requestZhiMaParameter 未登录通过userId校验 ")
        }
        val pbRxTask = PBRxTask(request, response).apply {
            op = 13059
        }

        // From here on, the pipeline is identical to every other send method: build, subscribe on
        // io, deliver on main, then report to callback.
        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63594)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63594)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63595)
                callback.onSuccess(response)
                MethodTracer.o(63595)
            }, { throwable ->
                MethodTracer.i(63596)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63596)
            }).apply {
                MethodTracer.o(63572)
            }
    }
    


    /**
     * 获取第三方验证结果
     */
    fun sendZhimaVerifyResultRequest(
        certType: Int,
        bizNo: String,
        serverCookie: String,
        transactionId: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhimaVerifyResult>
    ): Disposable {
        // certType is always set. bizNo, serverCookie and transactionId are each skipped when
        // empty, so any combination of them may be missing from the request.
        MethodTracer.i(63573)
        val request = LiZhiCommonVerify.RequestCommonZhimaVerifyResult.newBuilder()
        val response = LiZhiCommonVerify.ResponseCommonZhimaVerifyResult.newBuilder()
        request.head = buildHead()
        request.certType = certType
        if (bizNo.isNotEmpty()) {
            request.bizNO = bizNo
        }
        if (serverCookie.isNotEmpty()) {
            request.serverCookie = serverCookie
        }
        if (transactionId.isNotEmpty()) {
            request.transactionId = transactionId
        }
        //如果当uid为0，而userId不为0，则改为使用userId来校验
        if (buildHead().uid == 0L && AuthManager.userId != 0L) {
            // When both uid and AuthManager.userId are 0, no userId is written and no log line is
            // emitted.
            request.userId = AuthManager.userId
            Logz.tag("AuthBusinessManager")
                .i("requestZhiMaVerifyResult 未登录通过userId校验 ")
        }
        val pbRxTask = PBRxTask(request, response).apply {
            op = 13060
        }

        return pbRxTask.observe()
            .map { responseBuilder ->
                MethodTracer.i(63597)
                return@map responseBuilder.build().apply {
                    MethodTracer.o(63597)
                }
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                MethodTracer.i(63598)
                callback.onSuccess(response)
                MethodTracer.o(63598)
            }, { throwable ->
                MethodTracer.i(63599)
                callback.onError(throwable)
                throwable.printStackTrace()
                MethodTracer.o(63599)
            }).apply {
                MethodTracer.o(63573)
            }
    }
    

    /**
     * 第三方认证
     */
    override fun requestZhiMaParameter(
        businessId: Int,
        certType: Int,
        identity: VerifyIdentity?,
        verifyType: Int,
        returnUrl: String,
        transactionId: String,
        metaInfo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhiMaParameter>
    ): Any {
        // Passes all seven arguments and callback to sendZhiMaParameterRequest in the same
        // positional order. Several of them are Strings or Ints, so reordering one signature
        // without the other would silently swap values.
        MethodTracer.i(63615)
        return sendZhiMaParameterRequest(
            businessId,
            certType,
            identity,
            verifyType,
            returnUrl,
            transactionId,
            metaInfo,
            callback
        ).apply {
            MethodTracer.o(63615)
        }
    }

    /**
     * 获取第三方验证结果
     */
    override fun requestZhiMaVerifyResult(
        certType: Int,
        bizNo: String,
        serverCookie: String,
        transactionId: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhimaVerifyResult>
    ): Any {
        // Forwards the four arguments and callback to sendZhimaVerifyResultRequest in the same
        // order.
        MethodTracer.i(63616)
        return sendZhimaVerifyResultRequest(
            certType,
            bizNo,
            serverCookie,
            transactionId,
            callback
        ).apply {
            MethodTracer.o(63616)
        }

    }

    /**
     * 开启上传接口
     */
    override fun requestStartUpload(
        businessId: Int,
        identity: VerifyIdentity?,
        isMinor: Boolean,
        transactionId: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERStartUpload>
    ): Any {
        // Forwards to sendStartUploadRequest, whose identity and transactionId are optional in the
        // same way.
        MethodTracer.i(63617)
        return sendStartUploadRequest(
            businessId,
            identity,
            isMinor,
            transactionId,
            callback
        ).apply {
            MethodTracer.o(63617)
        }
    }

    /**
     * 图片上传
     */
    override fun requestUploadImage(
        recordId: Long,
        image: VerifyImage?,
        isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERUploadImage>
    ): Any {
        // Forwards to sendUploadImageRequest, passing a null image through as is.
        MethodTracer.i(63618)
        return sendUploadImageRequest(
            recordId,
            image,
            isMinor,
            callback
        ).apply {
            MethodTracer.o(63618)
        }
    }

    /**
     * 启动第三方认证
     */
    override fun startThirdPartyVerify(
        context: Context,
        scheme: String,
        callback: ThirdPartyVerifyManager.FaceVerifyCallback
    ) {
        // Does not go through PBRxTask. It hands context, scheme and callback to the instance from
        // ThirdPartyVerifyManager.get() and returns nothing, so there is no Disposable to cancel.
        MethodTracer.i(63577)
        ThirdPartyVerifyManager.get().startThirdPartyVerify(context, scheme, callback)
        MethodTracer.o(63577)
    }
}
