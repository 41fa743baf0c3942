/*
 * Bridge handler that uploads a local file named by the page and answers with the upload id or a
 * failure status. invoke checks the parameters and the file, builds a ComBizUpload from
 * uploadType, extra and the path, and hands it to the shared WebViewUploadManager with this object
 * as the result listener. The manager later calls onGetUploadId, which sends {"uploadId": id as
 * text, "status": "success"}, or onError, which sends failure. uploadResult sends nothing.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zalnera.common.manager.upload.EasyUploader;
import com.zentezo.hy.common.upload.WebViewUploadManager;
import com.zentezo.hy.common.upload.model.ComBizUpload;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

public class UploadFileFunction extends JSFunction implements EasyUploader.OnUploadResult {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, final JSONObject paramObj) throws JSONException {
        MethodTracer.i(45592);
        if (paramObj != null) {
            String filePath = paramObj.optString("file", "");
            String extra = paramObj.optString("extra", "");
            int uploadType = paramObj.optInt("uploadType", 0);
            // Both a non-empty path and a positive uploadType are required; a missing uploadType
            // defaults to 0 and so fails here.
            if (!StringUtils.isEmpty(filePath) && uploadType > 0) {
                File file = new File(filePath);
                // A path that does not exist fails early, before any upload object is created.
                if (!file.exists()) {
                    sendUploadFailure();
                    MethodTracer.o(45592);
                    return;
                }
                ComBizUpload bizUpload = ComBizUpload.Companion.create(uploadType, extra, filePath);
                WebViewUploadManager.Companion.get().upload(bizUpload, UploadFileFunction.this);
            } else {
                sendUploadFailure();
            }
        } else {
            sendUploadFailure();
        }
        MethodTracer.o(45592);
    }

    /**
     * 获取到上传ID
     */
    @Override
    public void onGetUploadId(long uploadId) {
        MethodTracer.i(45593);
        sendUploadId(uploadId);
        MethodTracer.o(45593);
    }

    /**
     * 上传结果
     */
    @Override
    public void uploadResult(long uploadId, boolean success) {

    }

    /**
     * 上传错误
     */
    @Override
    public void onError(String errorMsg) {
        MethodTracer.i(45594);
        sendUploadFailure();
        MethodTracer.o(45594);
    }

    /**
     * 告诉前端uploadId
     */
    public final void sendUploadId(long uploadId) {
        MethodTracer.i(45595);
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is formatted as a string, e.g. 42 becomes "42", so the page receives it as
            // text rather than as a JSON number.
            jsonObject.put("uploadId", String.format("%s", uploadId));
            jsonObject.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendResult(jsonObject.toString());
        MethodTracer.o(45595);
    }

    /**
     * 上传失败
     */
    public final void sendUploadFailure() {
        MethodTracer.i(45596);
        sendStatus(false);
        MethodTracer.o(45596);
    }
}
