// Stand-in for the ByteDance AppLog SDK's IHeaderCustomTimelyCallback: the header hook the callers implement.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IHeaderCustomTimelyCallback {
    void updateHeader(JSONObject header);
}
