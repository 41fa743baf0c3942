/*
 * Connects a face-verification SDK's network interface to a shared RPC service, a file upload over
 * HTTP PUT and a compressed log upload. Most operations check the parameter map and parse the JSON
 * string under "data" into a typed request. All of them except the file upload then hand the work
 * to AsyncTaskRunner, so the caller gets true at once and the result arrives later through the
 * APICallback. initNetwork sets the gateway addresses and context on the FaceRpcService singleton
 * that the RPC operations fetch again on their worker threads. Each non-null RPC response also
 * pushes its retCodeSub and retMessageSub into the FaceVerifySession singleton before onSuccess
 * runs.
 */
package app.face.proxy;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.IDTNetWokProxy;
import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimInitGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;
import com.dtf.face.network.mpass.biz.rpc.exception.IRpcException;
import com.dtf.face.network.mpass.biz.rpc.exception.RpcException;
import com.dtf.face.utils.LogUtils;
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import calvatra.HttpRequestSender;
import calvatra.ProductInfo;
import calvatra.OssPresigner;

import app.download.StringUtils;

import face.network.FaceRpcService;
import face.verify.FaceVerifySession;
import face.verify.VerifyConstants;

import task.AsyncTaskRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own. The state it touches lives in the FaceRpcService,
 * FaceVerifySession, RecordService and LogUtils singletons, or in the per-call objects that the
 * anonymous runnables capture.
 */
public class FaceNetworkProxy implements IDTNetWokProxy {

    @Override
    public void initNetwork(Context context, Map config) {
        // MethodTracer.i and MethodTracer.o bracket each method with the same number, and the
        // early returns below call o before they leave.
        MethodTracer.i(137129);
        // The singleton is changed in place. The RPC operations below call getRpcService again on
        // their worker threads and so read these settings.
        FaceRpcService rpcService = FaceRpcService.getRpcService();
        // 默认网关地址
        rpcService.setRemoteUrl("https://mgw.mpaas.cn-hangzhou.aliyuncs.com/mgw.htm");
        // 网关地址列表
        List<String> urls = new ArrayList<>();
        // The default address is repeated as the first list entry, followed by three other
        // gateways.
        urls.add("https://mgw.mpaas.cn-hangzhou.aliyuncs.com/mgw.htm");
        urls.add("https://rp-mgw.yidun.com/mgw.htm");
        urls.add("https://cn-hangzhou-mgs-gw.cloud.alipay.com/mgw.htm");
        urls.add("https://mgw.realperson.antdigital.com/mgw.htm");
        rpcService.setUrls(urls);
        rpcService.setContext(context);
        MethodTracer.o(137129);
    }

    @Override
    public boolean zimInit(Map parameter, final APICallback callback) {
        MethodTracer.i(137130);
        // A null map is reported through onError with all-null arguments. The method still returns
        // true, the same value as for an accepted request.
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137130);
            return true;
        }
        // With no callback nobody can receive a result, so the request is dropped before any
        // parsing or network work.
        if (callback == null) {
            MethodTracer.o(137130);
            return true;
        }
        // Only a String under "data" is parsed. Any other value, a missing key included, leaves
        // the request null, and that null is still passed to faceVerifyInit on the worker thread.
        Object data = parameter.get("data");
        final ZimInitGwRequest zimInitRequest;
        if (data instanceof String) {
            try {
                // A parse failure is recorded with its stack trace and reported through onError on
                // the caller's thread, before any work is scheduled.
                zimInitRequest = JSON.parseObject((String) data, ZimInitGwRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "zimInit",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137130);
                return true;
            }
        } else {
            zimInitRequest = null;
        }
        // zimId starts as an empty string so the debug log still has a key when no request was
        // parsed.
        String zimId = "";
        if (zimInitRequest != null) {
            zimId = zimInitRequest.zimId;
        }
        // The debug log is optional. The empty catch keeps a logging failure from stopping the
        // request.
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, "InitDevice", parameter.toString());
            }
        } catch (Throwable e) {

        }
        // zimId is reassigned above, so it is copied into a final local that the anonymous
        // Runnable can capture.
        final String finalZimId = zimId;
        // Everything inside run() happens on a worker thread. The callback is therefore invoked
        // off the caller's thread, possibly after zimInit has already returned true.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137142);
                FaceRpcService rpcService = FaceRpcService.getRpcService();

                try {
                    ZimInitGwResponse zimInitResponse = rpcService.faceVerifyInit(zimInitRequest);
                    try {
                        if (LogUtils.needLog()) {
                            // A null response makes toString() throw here. The empty catch absorbs
                            // that, and the null response still goes on below.
                            LogUtils.save(finalZimId, "InitDevice", zimInitResponse.toString());
                        }
                    } catch (Throwable e) {

                    }

                    Map outParams = new HashMap();
                    // fastjson serializes a null response as the text "null", so onSuccess can
                    // receive that string under "data".
                    outParams.put("data", JSON.toJSONString(zimInitResponse));
                    if (zimInitResponse != null) {
                        // The session stores the sub-code and sub-message before the callback
                        // runs, so it holds them by the time onSuccess is called.
                        FaceVerifySession.getInstance().putCustomConfig(zimInitResponse.retCodeSub, zimInitResponse.retMessageSub);
                    }
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } catch (Throwable e) {
                    // The general RPC code is the default. The two checks below can replace it,
                    // and they run in this order.
                    String errorCode = VerifyConstants.RPC_ERROR_CODE;
                    if (RpcException.hasOverRateException(e)) {
                        errorCode = VerifyConstants.OVER_RATE_ERROR_CODE;
                    }

                    // This test runs last and overrides the over-rate choice. An over-rate failure
                    // keeps OVER_RATE_ERROR_CODE only when it is also an IRpcException. For
                    // example, a NullPointerException from the call is always reported as "Z7001".
                    if (!(e instanceof IRpcException)) {
                        errorCode = "Z7001";
                    }
                    if (callback != null) {
                        // The full stack trace goes out as the message. The third argument is
                        // always null in this class's onError calls.
                        callback.onError(errorCode, Log.getStackTraceString(e), null);
                    }
                }
                MethodTracer.o(137142);
            }
        });
        MethodTracer.o(137130);
        return true;
    }

    @Override
    public boolean zimValidate(Map parameter, final APICallback callback) {
        MethodTracer.i(137133);
        // Same guard as zimInit: a null map gets an all-null onError, and a null callback drops
        // the call with true.
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137133);
            return true;
        }

        if (callback == null) {
            MethodTracer.o(137133);
            return true;
        }
        // A non-String "data" leaves the request null. It is still handed to faceVerifyValidate.
        Object data = parameter.get("data");
        final ZimValidateJsonGwRequest zimValidateJsonGwRequest;
        if (data instanceof String) {
            try {
                // A parse failure is recorded and reported synchronously, and nothing is
                // scheduled.
                zimValidateJsonGwRequest = JSON.parseObject((String) data, ZimValidateJsonGwRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "zimValidate",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137133);
                return true;
            }
        } else {
            zimValidateJsonGwRequest = null;
        }
        // With a null request and logging enabled, reading zimId throws inside this try. The empty
        // catch swallows it, and the validation is still scheduled.
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimValidateJsonGwRequest.zimId, "VerifyDevice", parameter.toString());
            }
        } catch (Throwable e) {

        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137138);
                try {
                    // faceVerifyValidate receives the parsed request, or null when "data" was not
                    // a String.
                    ZimValidateGwResponse zimValidateResponse = FaceRpcService.getRpcService().faceVerifyValidate(zimValidateJsonGwRequest);

                    try {
                        if (LogUtils.needLog()) {
                            LogUtils.save(zimValidateJsonGwRequest.zimId, "VerifyDevice", zimValidateResponse.toString());
                        }
                    } catch (Throwable e) {

                    }

                    Map<String, Object> outParams = new HashMap<>();
                    // As in zimInit, a null response is passed on as the string "null" under
                    // "data".
                    outParams.put("data", JSON.toJSONString(zimValidateResponse));
                    if (zimValidateResponse != null) {
                        // The session takes the response's sub-code and sub-message before the
                        // callback fires.
                        FaceVerifySession.getInstance().putCustomConfig(zimValidateResponse.retCodeSub, zimValidateResponse.retMessageSub);
                    }
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } catch (Exception e) {
                    // The code starts at -1 and takes the exception's source code only for an
                    // IRpcException. Either way it is sent as text, so any other exception is
                    // reported as "-1". Only Exception is caught here, unlike zimInit's Throwable.
                    int code = -1;
                    if (e instanceof IRpcException) {
                        code = ((IRpcException) e).getSourceCode();
                    }
                    if (callback != null) {
                        callback.onError(String.valueOf(code), Log.getStackTraceString(e), null);
                    }
                }
                MethodTracer.o(137138);
            }
        });
        MethodTracer.o(137133);
        return true;
    }

    @Override
    public boolean zimNfcVerify(Map parameter, final APICallback callback) {
        MethodTracer.i(137137);
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137137);
            return true;
        }

        if (callback == null) {
            MethodTracer.o(137137);
            return true;
        }
        // Parses the same ZimValidateJsonGwRequest and sends it through the same
        // faceVerifyValidate call as zimValidate. The log keys and error mapping match; only the
        // tracer numbers differ.
        Object data = parameter.get("data");
        final ZimValidateJsonGwRequest zimValidateJsonGwRequest;
        if (data instanceof String) {
            try {
                // A parse failure here is recorded under the event name "zimValidate".
                zimValidateJsonGwRequest = JSON.parseObject((String) data, ZimValidateJsonGwRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "zimValidate",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137137);
                return true;
            }
        } else {
            zimValidateJsonGwRequest = null;
        }
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimValidateJsonGwRequest.zimId, "VerifyDevice", parameter.toString());
            }
        } catch (Throwable e) {

        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137141);
                try {
                    // The RPC call, null handling and session update below match zimValidate step
                    // for step.
                    ZimValidateGwResponse zimValidateResponse = FaceRpcService.getRpcService().faceVerifyValidate(zimValidateJsonGwRequest);

                    try {
                        if (LogUtils.needLog()) {
                            LogUtils.save(zimValidateJsonGwRequest.zimId, "VerifyDevice", zimValidateResponse.toString());
                        }
                    } catch (Throwable e) {

                    }

                    Map<String, Object> outParams = new HashMap<>();
                    outParams.put("data", JSON.toJSONString(zimValidateResponse));
                    if (zimValidateResponse != null) {
                        FaceVerifySession.getInstance().putCustomConfig(zimValidateResponse.retCodeSub, zimValidateResponse.retMessageSub);
                    }
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } catch (Exception e) {
                    // Error code mapping: -1 unless the exception is an IRpcException, whose
                    // source code is used instead.
                    int code = -1;
                    if (e instanceof IRpcException) {
                        code = ((IRpcException) e).getSourceCode();
                    }
                    if (callback != null) {
                        callback.onError(String.valueOf(code), Log.getStackTraceString(e), null);
                    }
                }
                MethodTracer.o(137141);
            }
        });
        MethodTracer.o(137137);
        return true;
    }

    @Override
    public boolean zimOCRIdentify(Map parameter, APICallback callback) {
        MethodTracer.i(137134);
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137134);
            return true;
        }
        if (callback == null) {
            MethodTracer.o(137134);
            return true;
        }
        // A non-String "data" leaves the OCR request null. It is still passed to ocrIdentify.
        Object data = parameter.get("data");
        final ZimOcrMobileRequest zimOcrRequest;
        if (data instanceof String) {
            try {
                zimOcrRequest = JSON.parseObject((String) data, ZimOcrMobileRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "zimValidate",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137134);
                return true;
            }
        } else {
            zimOcrRequest = null;
        }
        try {
            if (LogUtils.needLog()) {
                // A null request makes this zimId read throw. The empty catch absorbs it, and the
                // OCR call is still scheduled.
                LogUtils.save(zimOcrRequest.zimId, "OcrDevice", parameter.toString());
            }
        } catch (Throwable e) {

        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137140);
                FaceRpcService rpcService = FaceRpcService.getRpcService();
                try {
                    // ocrIdentify runs on the worker thread. Any Exception it throws goes to the
                    // catch below.
                    ZimOcrMobileResponse zimOcrResponse = rpcService.ocrIdentify(zimOcrRequest);
                    try {
                        if (LogUtils.needLog()) {
                            // This log entry is keyed by the zimId carried in the response, not
                            // the one in the request. A null response throws here, and the empty
                            // catch absorbs it.
                            LogUtils.save(zimOcrResponse.zimId, "OcrDevice", zimOcrResponse.toString());
                        }
                    } catch (Throwable e) {

                    }
                    Map outParams = new HashMap();
                    // The response is re-serialized under "data", so a null response gives "null".
                    outParams.put("data", JSON.toJSONString(zimOcrResponse));
                    if (zimOcrResponse != null) {
                        FaceVerifySession.getInstance().putCustomConfig(zimOcrResponse.retCodeSub, zimOcrResponse.retMessageSub);
                    }
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } catch (Exception e) {

                    // The code defaults to "-1", and only an over-rate failure changes it. Unlike
                    // zimValidate, source codes from IRpcException are not used.
                    String errorCode = String.valueOf(-1);
                    if (RpcException.hasOverRateException(e)) {
                        errorCode = VerifyConstants.OVER_RATE_ERROR_CODE;
                    }
                    if (callback != null) {
                        callback.onError(errorCode, Log.getStackTraceString(e), null);
                    }
                }
                MethodTracer.o(137140);
            }
        });
        MethodTracer.o(137134);
        return true;
    }

    /**
     * Returns false without using the callback. Every other operation in this class returns true.
     */
    @Override
    public boolean zimAugOCRIdentify(Map parameter, APICallback callback) {
        return false;
    }

    /**
     * Returns false without touching the callback, the same as zimAugOCRIdentify.
     */
    @Override
    public boolean zimOCRConfirm(Map parameter, APICallback callback) {
        return false;
    }

    @Override
    public boolean zimFileUpload(Map parameter, APICallback callback) {
        // Runs synchronously on the caller's thread with no AsyncTaskRunner. The PUT below blocks
        // the caller for up to the connect and read timeouts.
        MethodTracer.i(137136);
        // A missing map or missing "ossConfig" key is reported with the message "NULL". Unlike the
        // RPC operations, a null callback does not stop the upload.
        if (parameter == null || !parameter.containsKey("ossConfig")) {
            if (callback != null) {
                callback.onError(null, "NULL", null);
            }
            MethodTracer.o(137136);
            return true;
        }
        Object ossObject = parameter.get("ossConfig");
        // Covers a key mapped to null as well as a value of another type.
        if (!(ossObject instanceof OSSConfig)) {
            if (callback != null) {
                callback.onError(null, "NULL", null);
            }
            MethodTracer.o(137136);
            return true;
        }
        OSSConfig ossConfig = (OSSConfig) ossObject;
        // These casts throw ClassCastException out of the method when the values have other types.
        // A missing entry gives null.
        String file = (String) parameter.get("fileName");
        byte[] data = (byte[]) parameter.get("fileContent");
        // OssEndPoint must be non-null. Whitespace around it is removed before the scheme check.
        String ossEndPoint = ossConfig.OssEndPoint.trim();
        String ossAk = ossConfig.AccessKeyId;
        String ossSk = ossConfig.AccessKeySecret;
        String ossToken = ossConfig.SecurityToken;
        String ossBucket = ossConfig.BucketName;

        if (!ossEndPoint.toLowerCase().startsWith("http")) {
            ossEndPoint = "https://" + ossEndPoint;
        }
        long start = System.currentTimeMillis();
        // Both paths below assign success. It stays true only when a 200 status was obtained.
        boolean success = true;
        String message = "";
        StringBuilder sb = new StringBuilder();
        String presignedUrl = "";
        // code stays -1 when no status was received, which is what the log event shows for a
        // failure before the response.
        int code = -1;
        String headerFieldsMsg = "";
        // Null content sends no request and records no event. The callback receives onError with
        // "OSSFile Empty".
        if (data == null) {
            success = false;
            message = "OSSFile Empty";
        } else {
            HttpURLConnection connection = null;
            try {
                // 设置过期时间为15分钟。
                Calendar instance = Calendar.getInstance();
                // The signed URL expires fifteen minutes after the current device clock time.
                instance.add(Calendar.MINUTE, 15); //把日期往后增加15分钟
                Date expiration = instance.getTime();

                // Signs access to the object named by file in the given bucket, using the
                // temporary key id, secret and security token. The signature travels in the URL,
                // so no authorization header is set below.
                presignedUrl = OssPresigner.presign(ossAk, ossSk, ossToken, ossEndPoint, ossBucket, file, expiration);

                URL url = new URL(presignedUrl);
                connection = (HttpURLConnection) TekiUrlConnection.openConnection(url);
                // Connect and read timeouts are both 15 000 ms.
                connection.setReadTimeout(15 * 1000);
                connection.setConnectTimeout(15 * 1000);
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "");
                // The whole byte array is written in one call, and the stream is closed before
                // getResponseCode, so the request body is complete.
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
                outputStream.close();
                // Handle the response returned by the OSS server.
                code = connection.getResponseCode();
                InputStream inputStream = null;

                // Only 200 counts as success. Any other status, 204 included, is read from the
                // error stream. If that stream is null, the reader constructor throws, and the
                // catch records the stack trace.
                if (code == 200) {
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = connection.getErrorStream();
                }

                BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                // The response headers are kept as text for the log event.
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                if (headerFields != null) {
                    headerFieldsMsg = headerFields.toString();
                }
                bf.close();
                inputStream.close();
                connection.disconnect();

                message = sb.toString();
                success = (code == 200);
            } catch (Exception e) {
                message = sb.toString() + Log.getStackTraceString(e);
                // success still follows the status code. A 200 followed by a failure while reading
                // the body counts as success, with the stack trace appended to the message. A
                // failure before the status is known leaves code at -1 and success false.
                success = (code == 200);
            } finally {
                // Releases the connection on both the normal path and the exception path.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // The measured cost covers signing, connecting, writing and reading the response.
            long uploadCost = System.currentTimeMillis() - start;

            // 签名参数不写入日志
            String loggedUrl = presignedUrl;
            // Cuts the URL at the first '?', so "host/bucket/file?sig" becomes "host/bucket/file"
            // and the signature parameters never reach the log. A URL without '?' is logged whole.
            if (loggedUrl != null && loggedUrl.indexOf('?') >= 0) {
                loggedUrl = loggedUrl.substring(0, loggedUrl.indexOf('?'));
            }
            // The event name depends on success. message holds the response body, or the stack
            // trace after a failure.
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                    success ? "ossHttpUploadSuccess" : "ossHttpUploadFileError",
                    "presignedUrl", loggedUrl,
                    "endPoint", ossEndPoint,
                    "bucketName", ossBucket,
                    "fileName", file,
                    "code", String.valueOf(code),
                    "message", message,
                    "headerFields", headerFieldsMsg,
                    "uploadCost", String.valueOf(uploadCost));
        }

        // Success carries no data. Failure passes the body or stack trace as the message.
        if (callback != null) {
            if (success) {
                callback.onSuccess(null);
            } else {
                callback.onError(null, message, null);
            }
        }
        MethodTracer.o(137136);
        return true;
    }

    @Override
    public boolean zimUploadLog(Map parameter, final APICallback callback) {
        MethodTracer.i(137135);
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137135);
            return true;
        }
        if (callback == null) {
            MethodTracer.o(137135);
            return true;
        }
        // The list is filled on the worker thread. It is final so the runnable can capture it.
        final List<String> ll = new ArrayList<>();
        // Unlike the other operations, "data" is parsed inside the runnable. A parse failure is
        // therefore reported from the worker thread, after zimUploadLog has returned true.
        final Object data = parameter.get("data");
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137154);
                try {
                    // A non-String "data" is skipped. The list stays empty, and an empty payload
                    // is still compressed and sent.
                    if (data instanceof String) {
                        try {
                            // Each array element is taken as a string, so ["a","b"] yields two
                            // list entries.
                            JSONArray dd = JSON.parseArray((String) data);
                            int size = dd.size();
                            for (int ii = 0; ii < size; ++ii) {
                                ll.add(dd.getString(ii));
                            }
                        } catch (final Throwable e) {
                            /**
                             * 无法解析参数
                             */
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                                    "zimUploadLog",
                                    "status",
                                    "error",
                                    "errMsg",
                                    Log.getStackTraceString(e));
                            // Returning here ends the run without any upload.
                            if (callback != null) {
                                callback.onError(null, null, null);
                            }
                            MethodTracer.o(137154);
                            return;
                        }
                    }
                    try {
                        if (LogUtils.needLog()) {
                            // Each entry is split on commas, and its sixteenth field names the log
                            // category, keyed by the session's verify token. An entry such as
                            // "a,b" splits into two fields, so dds[15] throws. recordException
                            // records that, and it also stops the saving of any later entries.
                            for (String ss : ll) {
                                String[] dds = ss.split(",");
                                LogUtils.save(FaceVerifySession.getInstance().getVerifyToken(), dds[15], ss);
                            }
                        }
                    } catch (Throwable e) {
                        RecordService.getInstance().recordException(e);
                    }
                } catch (Throwable e) {

                }

                // ProductInfo, built from the session context, supplies the version header and the
                // appKey for the sender.
                ProductInfo productInfo = new ProductInfo(FaceVerifySession.getInstance().getContext());
                // Entries are joined with no separator, so ["x","y"] becomes "xy".
                String logs = StringUtils.join(ll, "");
                byte[] bs;
                try {
                    // A failed encoding becomes an IllegalStateException thrown out of run()
                    // without any callback. MethodTracer.o is called first.
                    bs = logs.getBytes("UTF-8");
                } catch (Throwable e) {
                    MethodTracer.o(137154);
                    throw new IllegalStateException(e);
                }
                int inlen = bs.length;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = null;

                try {
                    // finish() writes the gzip trailer before toByteArray reads the buffer.
                    // Without it the compressed body would be incomplete.
                    gzip = new GZIPOutputStream(out);
                    gzip.write(bs, 0, inlen);
                    gzip.finish();
                    bs = out.toByteArray();
                } catch (Throwable e) {
                    MethodTracer.o(137154);
                    // A compression failure is also rethrown as IllegalStateException with no
                    // callback. The finally still closes both streams.
                    throw new IllegalStateException(e);
                } finally {
                    if (gzip != null) {
                        try {
                            gzip.close();
                        } catch (Throwable t) {
                        }
                    }
                    try {
                        out.close();
                    } catch (Throwable e) {
                    }
                }

                // The headers declare a gzip-compressed body. userId and utdId are sent empty.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-type", "text/xml");
                headers.put("Content-Encoding", "gzip");
                headers.put("ProcessName", "main");
                headers.put("bizCode", "FintechFaceVerify");
                headers.put("userId", "");
                headers.put("productId", "YOUR_APP_ID_ANDROID_product");
                headers.put("event", "default");
                headers.put("productVersion", productInfo.getVersion());
                headers.put("utdId", "");

                // A new sender is built for each call with the log upload endpoint and the app key
                // from ProductInfo.
                HttpRequestSender httpRequestSender = new HttpRequestSender("https://mdap.mpaas.cn-hangzhou.aliyuncs.com/loggw/logUpload.do", productInfo.appKey);
                HttpResponse response = null;
                try {
                    // Any exception from send leaves response null, which the branch below turns
                    // into onError.
                    response = httpRequestSender.send(bs, headers);
                } catch (Throwable e) {
                }

                // If sending threw or returned nothing, the sender is closed and the error is
                // reported through onError.
                if (response == null) {
                    httpRequestSender.close();
                    callback.onError(null, null, null);
                    Pair.create(0L, 0L);
                    MethodTracer.o(137154);
                    return;
                }
                int httpStatusCode = 0;
                if (httpRequestSender.httpResponse != null) {
                    try {
                        StatusLine httpLine = httpRequestSender.httpResponse.getStatusLine();
                        if (httpLine != null) {
                            httpStatusCode = httpLine.getStatusCode();
                        }
                    } catch (Throwable e) {

                    }
                }

                // A reply whose first Content-Encoding header contains "gzip" is decompressed by
                // hand; the match ignores case, so "GZIP" also counts. Any other body is read as
                // plain text.
                String respStr = null;
                if (httpRequestSender.httpResponse != null) {
                    try {
                        HttpEntity entity = httpRequestSender.httpResponse.getEntity();
                        Header[] contentEncoding;
                        String contentEncodingStr;
                        if (httpRequestSender.httpResponse != null
                                && (contentEncoding = httpRequestSender.httpResponse.getHeaders("Content-Encoding")) != null
                                && contentEncoding.length > 0
                                && (contentEncodingStr = contentEncoding[0].getValue()) != null
                                && contentEncodingStr.toLowerCase().indexOf("gzip") > -1) { // 返回的是gzip格式
                            InputStream inStream = httpRequestSender.httpResponse.getEntity().getContent();
                            byte[] inBytes = null;

                            if (inStream != null) {
                                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                                GZIPInputStream ginstream = null;

                                try {
                                    ginstream = new GZIPInputStream(inStream);
                                    byte[] buf = new byte[256];
                                    int len = 0;
                                    // Reads 256-byte chunks until read returns -1. A failure
                                    // partway through keeps the bytes read so far, because the
                                    // catch is empty and toByteArray runs afterwards.
                                    while ((len = ginstream.read(buf)) >= 0) {
                                        byteArray.write(buf, 0, len);
                                    }
                                } catch (Throwable e) {
                                } finally {
                                    try {
                                        byteArray.close();
                                    } catch (Throwable e) {
                                    }
                                    if (ginstream != null) {
                                        try {
                                            ginstream.close();
                                        } catch (Throwable e) {
                                        }
                                    }
                                }

                                inBytes = byteArray.toByteArray();
                            }

                            if (inBytes != null) {
                                // Records the decompressed size as the response length, and the
                                // body is decoded as UTF-8.
                                httpRequestSender.responseLength = inBytes.length;
                                respStr = new String(inBytes, "UTF-8");
                            }
                        } else if (entity != null) {
                            // For a plain body, EntityUtils reads the whole entity as text.
                            respStr = EntityUtils.toString(entity);
                        }
                    } catch (Throwable e) {

                    }
                }

                long requestLength = httpRequestSender.requestLength;
                if (requestLength <= 0) {
                    if (httpRequestSender.httpRequest instanceof HttpPost) {
                        try {
                            HttpEntity requestEntity = ((HttpPost) httpRequestSender.httpRequest).getEntity();
                            if (requestEntity != null) {
                                requestLength = requestEntity.getContentLength();
                            } else {
                                requestLength = -1;
                            }
                        } catch (Throwable e) {
                            requestLength = -1;
                        }
                    } else {
                        requestLength = -1;
                    }
                }
                long responseLength = httpRequestSender.responseLength;
                if (responseLength <= 0) {
                    if (httpRequestSender.httpResponse != null) {
                        try {
                            HttpEntity responseEntity = httpRequestSender.httpResponse.getEntity();
                            if (responseEntity != null) {
                                responseLength = responseEntity.getContentLength();
                            } else {
                                responseLength = -1;
                            }
                        } catch (Throwable e) {
                            responseLength = -1;
                        }
                    } else {
                        responseLength = -1;
                    }
                }

                // The sender is closed before parsing. respStr is already a String, so parsing no
                // longer needs the connection.
                httpRequestSender.close();

                try {
                    // A missing body is turned into a JSONException so it takes the same onError
                    // path as a malformed one.
                    if (respStr == null) {
                        throw new JSONException("No response body");
                    }
                    JSONObject jsonObject = new JSONObject(respStr);
                    int code = jsonObject.getInt("code");
                    // The code field in the JSON body decides the outcome, not the HTTP status
                    // line. A body that is not a JSON object with an integer code ends in the
                    // catch below, which reports it through onError.
                    if (code == 200) {
                        callback.onSuccess(null);
                    } else {
                        // A body with code 500, for example, is reported as onError("500").
                        callback.onError(Integer.toString(code), null, null);
                    }
                } catch (JSONException e) {
                    // The JSON failure's stack trace goes out as the message.
                    callback.onError(null, Log.getStackTraceString(e), null);
                }
                Pair.create(requestLength, responseLength);
                MethodTracer.o(137154);
            }
        });
        MethodTracer.o(137135);
        return true;
    }

    @Override
    public boolean checkSMSCode(Map parameter, final APICallback callback) {
        MethodTracer.i(137132);
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137132);
            return true;
        }
        if (callback == null) {
            MethodTracer.o(137132);
            return true;
        }
        // A non-String "data" leaves the SMS request null, and it is still passed to checkSMSCode.
        // Unlike the verify operations, no debug log is written here.
        Object data = parameter.get("data");
        final ZimSMSMobileRequest zimSMSRequest;
        if (data instanceof String) {
            try {
                zimSMSRequest = JSON.parseObject((String) data, ZimSMSMobileRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "checkSMSCode",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137132);
                return true;
            }
        } else {
            zimSMSRequest = null;
        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137139);
                FaceRpcService rpcService = FaceRpcService.getRpcService();
                String errorMsg = null;
                ZimSMSMobileResponse zimSmsResponse = null;
                try {
                    // Any Throwable is kept as a stack-trace string, and the response stays null.
                    zimSmsResponse = rpcService.checkSMSCode(zimSMSRequest);
                } catch (Throwable e) {
                    errorMsg = Log.getStackTraceString(e);
                }

                // Any non-null response counts as success, whatever its contents. The session
                // update runs before onSuccess.
                if (zimSmsResponse != null) {
                    Map<String, Object> outParams = new HashMap<>();
                    outParams.put("data", JSON.toJSONString(zimSmsResponse));
                    FaceVerifySession.getInstance().putCustomConfig(zimSmsResponse.retCodeSub, zimSmsResponse.retMessageSub);
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } else {
                    if (callback != null) {
                        // A null response gets a fixed text in the first argument, where other
                        // operations put a code. errorMsg is null when the call returned null
                        // without throwing.
                        callback.onError("短信验证码校验失败", errorMsg, null);
                    }
                }
                MethodTracer.o(137139);
            }
        });

        MethodTracer.o(137132);
        return true;
    }

    @Override
    public boolean requestSMSVerifyCode(Map parameter, final APICallback callback) {
        MethodTracer.i(137131);
        if (parameter == null) {
            if (callback != null) {
                callback.onError(null, null, null);
            }
            MethodTracer.o(137131);
            return true;
        }

        if (callback == null) {
            MethodTracer.o(137131);
            return true;
        }
        // Same parsing as checkSMSCode. The parse failure is recorded under the event
        // "smsVerifyCode".
        Object data = parameter.get("data");
        final ZimSMSMobileRequest zimSMSRequest;
        if (data instanceof String) {
            try {
                zimSMSRequest = JSON.parseObject((String) data, ZimSMSMobileRequest.class);
            } catch (final Throwable e) {
                /**
                 * 无法解析参数
                 */
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "smsVerifyCode",
                        "status",
                        "error",
                        "errMsg",
                        Log.getStackTraceString(e));
                callback.onError(null, null, null);
                MethodTracer.o(137131);
                return true;
            }
        } else {
            zimSMSRequest = null;
        }

        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137153);
                FaceRpcService rpcService = FaceRpcService.getRpcService();
                String errorMsg = null;
                ZimSMSMobileResponse zimSmsResponse = null;
                try {
                    // sendSMSCode runs on the worker thread. A Throwable from it is kept as text,
                    // and the response stays null.
                    zimSmsResponse = rpcService.sendSMSCode(zimSMSRequest);
                } catch (Throwable e) {
                    errorMsg = Log.getStackTraceString(e);
                }

                // A non-null response is success: it is re-serialized under "data" after the
                // session takes its sub-code and sub-message.
                if (zimSmsResponse != null) {
                    Map<String, Object> outParams = new HashMap<>();
                    outParams.put("data", JSON.toJSONString(zimSmsResponse));
                    FaceVerifySession.getInstance().putCustomConfig(zimSmsResponse.retCodeSub, zimSmsResponse.retMessageSub);
                    if (callback != null) {
                        callback.onSuccess(outParams);
                    }
                } else {
                    if (callback != null) {
                        // A null response, from an exception or a null return, reports a fixed
                        // text as the first argument and the stack trace, if any, as the message.
                        callback.onError("短信验证码发送异常", errorMsg, null);
                    }
                }
                MethodTracer.o(137153);
            }
        });
        MethodTracer.o(137131);
        return true;
    }
}
