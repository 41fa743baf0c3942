/*
 * Bridge handler that reads a songIds array and a businessType from the page's parameters and, for
 * any type other than "audio", asks the hosting activity to check those songs' statuses. The check
 * goes through the CheckStatusListener interface, which the activity must implement. The answer
 * arrives later in a SongCallback, which routes through notifyResult into sendSongStatuses. That
 * method wraps the list as {"status": "success" or "fail", "items": list}, logs it, and serializes
 * it with Gson as the result. Nothing is sent when the array is missing or empty, when the type is
 * "audio", or when the activity is not a listener.
 */
package app.jsbridge;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.social.bean.SongSelectStatus;
import com.zentezo.hy.basic.temp.social.listener.CheckStatusListener;
import com.zentezo.hy.basic.temp.social.listener.SongCallback;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

public class CheckSongStatusFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45637);
        JSONArray array = paramsObject.optJSONArray("songIds");
        String businessType = paramsObject.optString("businessType");
        if(array != null && array.length() > 0){
            if("audio".contentEquals(businessType)){
                String[] songIds = new String[array.length()];
                for(int i = 0; i < array.length(); i++){
                    String sid = String.valueOf(array.opt(i));
                    if(!StringUtils.isBlank(sid)){
                        songIds[i] = sid;
                    }
                }
            }else{
                String[] songIds = new String[array.length()];
                for(int i = 0; i < array.length(); i++){
                    String sid = String.valueOf(array.opt(i));
                    // Blank entries are left null, so songIds keeps the input's length and
                    // positions; for example ["12", " ", "7"] becomes {"12", null, "7"}.
                    if(!StringUtils.isBlank(sid)){
                        songIds[i] = sid;
                    }
                }
                if(activity != null && activity instanceof CheckStatusListener){
                    ((CheckStatusListener) activity).checkStatus(songIds, new SongCallback(){

                        @Override
                        public void onResult(List<SongSelectStatus> callbacks) {
                            MethodTracer.i(45636);
                            // A null list is reported as failure, while an empty list still counts
                            // as success.
                            boolean isSuccess = (callbacks != null);
                            notifyResult(CheckSongStatusFunction.this, isSuccess, callbacks);
                            MethodTracer.o(45636);
                        }

                    });
                }
            }
        }
        MethodTracer.o(45637);
    }

    /**
     * Static bridge that gives the anonymous callback an explicit receiver for sendSongStatuses;
     * it adds no logic of its own.
     */
    public static void notifyResult(CheckSongStatusFunction checkSongStatusFunction, boolean isSuccess, List<SongSelectStatus> list) {
        checkSongStatusFunction.sendSongStatuses(isSuccess, list);
    }

    public final void sendSongStatuses(boolean isSuccess, List<SongSelectStatus> list) {
        MethodTracer.i(45638);
        HashMap<String, Object> responseCallback = new HashMap<>();
        responseCallback.put("status", isSuccess?"success":"fail");
        responseCallback.put("items", list);
        // Logs the overall outcome first, then one line per entry with its songId and status; the
        // loop is skipped when the list is null.
        Logger2.print("[dev test]--->查询歌曲状态返回, ---> isSuccess = %b", isSuccess);
        if (list != null) {
            for(SongSelectStatus status : list){
                Logger2.print("[dev test]--->查询歌曲状态返回, ---> songid = %s ,status = %d", status.songId, status.status);
            }
        }
        sendResult(new Gson().toJson(responseCallback));
        MethodTracer.o(45638);
    }

}
