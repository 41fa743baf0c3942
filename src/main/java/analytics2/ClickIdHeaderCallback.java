/*
 * Wraps another header callback so that each outgoing header carries a click_id. The stored value
 * is filled in only when the wrapped callback left that key missing or empty.
 */
package analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.IHeaderCustomTimelyCallback;

import org.json.JSONObject;

public class ClickIdHeaderCallback implements IHeaderCustomTimelyCallback {
    public IHeaderCustomTimelyCallback callback;
    public final String clickId;

    public ClickIdHeaderCallback(String clickId, IHeaderCustomTimelyCallback callback) {
        this.clickId = clickId;
        this.callback = callback;
    }

    @Override
    public void updateHeader(JSONObject header) {
        try {
            if (callback != null) {
                callback.updateHeader(header);
            }
            // This runs after the delegate, so a click_id the delegate set takes priority.
            // optString gives "" for an absent key. Any failure, including one from the delegate,
            // is logged and not thrown.
            if (header != null && TextUtils.isEmpty(header.optString("click_id"))) {
                header.put("click_id", clickId);
                new StringBuilder().append("updateHeader: ").append(clickId);
            }
        } catch (Throwable throwable) {
            Log.e("ClickIdHeaderTimelyCall", "updateHeader: ", throwable);
        }
    }
}
