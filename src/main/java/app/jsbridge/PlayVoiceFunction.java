/*
 * Plays a recording or resets the player through the shared WebViewRecordManager, depending on the
 * page's play value.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

/**
 * 播放录音
 * 参数：{"voicePath":"","play":1}
 * voicePath：录音文件的存储地址
 * play：1播放，大于1重置播放器
 */
public class PlayVoiceFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        if (jsonParams != null) {
            String voicePath = jsonParams.optString("voicePath", "");
            int play = jsonParams.optInt("play", 0);
            // A non-empty voicePath and a positive play are both required, even for a reset. For
            // example, play 2 with a path resets the player, while play 0 or a missing play
            // reports failure.
            if (!StringUtils.isEmpty(voicePath) && play > 0) {
                if (play == 1) {
                    WebViewRecordManager.Companion.get().playRecording(sender, voicePath);
                } else {
                    WebViewRecordManager.Companion.get().resetPlayer();
                }
                // Success is sent as soon as the call is made, not when playback ends.
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }


    }

}
