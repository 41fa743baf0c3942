// Stand-in for the ByteDance AppLog SDK's IDataObserver: the id/config callbacks the callers implement.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
                       String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);
}
