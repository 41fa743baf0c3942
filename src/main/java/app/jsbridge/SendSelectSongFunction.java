/*
 * Bridge handler that, for a businessType other than "audio", passes the page's songId to the
 * hosting activity's sendSelectSongScene and replies once the activity reports a status. The
 * activity must implement SendSelectSongListener. The anonymous SongStatusListener receives an int
 * status and routes it through the static sendStatusResult into sendResult. For "audio", or for an
 * activity that is not a listener, nothing is sent.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.social.listener.SendSelectSongListener;
import com.zentezo.hy.basic.temp.social.listener.SongStatusListener;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class SendSelectSongFunction extends JSFunction{

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45640);
        String songId = paramsObject.optString("songId");
        String businessType = paramsObject.optString("businessType");
        if(!"audio".contentEquals(businessType)){
            if(activity != null && activity instanceof SendSelectSongListener){
                ((SendSelectSongListener) activity).sendSelectSongScene(songId, new SongStatusListener(){

                    @Override
                    public void onStatusChanged(int status) {
                        MethodTracer.i(45639);
                        StringBuilder responseCallback = new StringBuilder();
                        // The reply is built by hand: status 2 gives the text {status:2}, with the
                        // key left unquoted.
                        responseCallback.append("{").append("status").append(":").append(status).append("}");
                        Logger2.print("[dev test]--->点歌马上返回结果, %s", responseCallback);
                        sendStatusResult(SendSelectSongFunction.this, responseCallback.toString());
                        MethodTracer.o(45639);
                    }

                });
            }
        }
        MethodTracer.o(45640);
    }

    /**
     * Static bridge that gives the anonymous listener an explicit receiver for sendResult.
     */
    public static void sendStatusResult(SendSelectSongFunction sendSelectSong, String result){
        MethodTracer.i(45641);
        sendSelectSong.sendResult(result);
        MethodTracer.o(45641);
    }

}
