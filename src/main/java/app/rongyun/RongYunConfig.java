/*
 * Holds an app id for a third-party config. The id is either passed in directly or read lazily
 * from the inherited extra JSON string. getAppId fills appId from the "rongYunAppId" key and
 * caches it. isSameAppId compares two configs' ids and treats null as empty.
 */
package app.rongyun;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.manager.ThirdPartyConfig;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

public class RongYunConfig extends ThirdPartyConfig {

    public String appId;

    public RongYunConfig(JSONObject jsonObject) {
        super(jsonObject);
    }

    public RongYunConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        MethodTracer.i(44633);
        try {
            // extra is parsed only while no id is cached, so an id set directly always wins. If
            // the key is absent, every call parses extra again.
            if (TextUtils.isEmpty(appId) && !TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has("rongYunAppId")) {
                        appId = jsonObject.getString("rongYunAppId");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    // any other failure keeps the current id
                }
            }
            return appId;
        } finally {
            MethodTracer.o(44633);
        }

    }

    public boolean isSameAppId(RongYunConfig oldRongyun) {
        MethodTracer.i(44634);
        try {
            String newId = getAppId() == null ? "" : getAppId();
            // A null other config and a null id both become "", so two configs without ids compare
            // as equal.
            String oldId = oldRongyun == null || oldRongyun.getAppId() == null ? "" : oldRongyun.getAppId();
            Logz.d("RongYunManager oldRongyun:%s , newRongyun:%s", oldId, newId);
            return newId.equals(oldId);
        } finally {
            MethodTracer.o(44634);
        }

    }
}
