/*
 * Answers the two JS-facing live calls without effect: the dialog request is ignored, and
 * getDisplayInfoJson returns null, not an empty JSON string, for any activity.
 */
package app.live.impl;

import android.app.Activity;

import com.zentezo.hy.basic.router.provider.live.ILiveJsFunctionService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import app.registry.AccompanyModuleBase;

public class LiveJsFunctionImpl extends AccompanyModuleBase implements ILiveJsFunctionService {
    @Override
    public void showPrettySendDialog(BaseActivity baseActivity, String liveClothesResultJson) {

    }

    @Override
    public String getDisplayInfoJson(Activity activity) {
        return null;
    }
}
