/*
 * Bridge handler that registers itself as a listener on the shared WebViewRecordManager, then
 * calls stopRecord, and leaves the reply to the listener callbacks. onError sends a failure
 * status. onSuccess sends the file path, the length in whole seconds and a success status. Each
 * callback then unregisters this object from the manager.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.zentezo.hy.common.utils.voice.IVoiceRecordListener;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class StartVoiceRecordFunction extends JSFunction implements IVoiceRecordListener {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, final JSONObject paramObj) throws JSONException {
        MethodTracer.i(45588);
        // Registered before stopRecord, so any callback the stop triggers finds this object
        // already listening.
        WebViewRecordManager.Companion.get().addRecordListener(this);
        WebViewRecordManager.Companion.get().stopRecord();
        MethodTracer.o(45588);
    }

    /**
     * 录音失败回调
     */
    @Override
    public void onError(String errorMessage) {
        MethodTracer.i(45590);
        sendStatus(false);
        WebViewRecordManager.Companion.get().removeRecordListener(this);
        MethodTracer.o(45590);
    }

    /**
     * 录音结束的情况
     *
     * @param localPath    语音文件
     * @param durationInMs 语音时长
     */
    @Override
    public void onSuccess(String localPath, long durationInMs) {
        MethodTracer.i(45589);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("localPath", localPath);
            // Integer division truncates to whole seconds, e.g. 2999 ms becomes 2.
            jsonObject.put("duration", durationInMs/1000);
            jsonObject.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendResult(jsonObject.toString());
        WebViewRecordManager.Companion.get().removeRecordListener(this);
        MethodTracer.o(45589);
    }
}
