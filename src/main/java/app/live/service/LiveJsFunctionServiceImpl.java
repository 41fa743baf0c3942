/*
 * Implements the live JS-function service: one method returns display information built by
 * DisplayInfoHelper as a JSON string, and the other opens the pretty-band send dialog.
 */
package app.live.service;

import android.app.Activity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.live.ILiveJsFunctionService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomMember.ui.dialog.LivePrettyBandSendDialog;

import org.json.JSONException;

import displayinfo.DisplayInfoHelper;

public class LiveJsFunctionServiceImpl implements ILiveJsFunctionService {
    @Override
    public String getDisplayInfoJson(Activity activity) {
        MethodTracer.i(13422);
        String displayInfoJson = null;
        // A JSONException while building is printed and turned into a null return, with the tracer
        // closed before returning, so callers must accept null.
        try {
            displayInfoJson = new DisplayInfoHelper().buildDisplayInfo(activity);
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.o(13422);
            return null;
        }
        MethodTracer.o(13422);
        return displayInfoJson;
    }

    @Override
    public void showPrettySendDialog(BaseActivity baseActivity, String liveClothesResultJson) {
        MethodTracer.i(13423);
        // A new dialog is created from the given JSON on each call and shown with a mask.
        new LivePrettyBandSendDialog(baseActivity, liveClothesResultJson).showWithMask();
        MethodTracer.o(13423);
    }
}
