/*
 * Adds the app's unique id and its source to each outgoing app log header. The previously
 * registered callback fills the header first.
 */
package convert;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IHeaderCustomTimelyCallback;

import org.json.JSONObject;

import analytics2.UniqueIdProvider;

import uniqueid.UniqueIdInfo;

public class HeaderCallback implements IHeaderCustomTimelyCallback {
    public final IAppLogInstance appLogInstance;
    public final IHeaderCustomTimelyCallback delegate;
    public final ConvertManager owner;

    public HeaderCallback(ConvertManager owner, IHeaderCustomTimelyCallback upstream, IAppLogInstance appLogInstance) {
        this.owner = owner;
        this.delegate = upstream;
        this.appLogInstance = appLogInstance;
    }

    @Override
    public void updateHeader(JSONObject header) {
        if (delegate != null) {
            delegate.updateHeader(header);
        }

        // A null header is skipped. Any failure in the lookup or in the puts is swallowed, so the
        // header goes out without the unique id fields rather than the update throwing.
        if (header != null) {
            try {
                Context context = ConvertManager.getContext(owner);
                UniqueIdInfo uniqueIDInfo = UniqueIdProvider.getUniqueIdInfo(context, appLogInstance);
                header.put("app_unique_id_source", uniqueIDInfo.getSource());
                header.put("app_unique_id", uniqueIDInfo.getId());
            } catch (Exception ignored) {
            }
        }
    }
}
