/*
 * Shows a native alert built from the page's title, msg and actions, and replies with the index of
 * the button the user taps. The dialog cannot be cancelled, so the only reply comes from a button.
 * If actions is missing, the JSONException is caught, no dialog is shown and nothing is sent back.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示alert弹窗
 */
public class ShowAlertFunction extends JSFunction {
    /**
     * These are the JSON keys read from the params and written to the reply; title is used both
     * for the alert and for each action.
     */
    public final static String kAlertTitle = "title";
    public final static String kAlertMessage = "msg";
    public final static String kAlertActions = "actions";
    public final static String kActionTitle = "title";
    public final static String kActionStyle = "style";

    public final static String kCallbackStatus = "selectIndex";

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(86193);
        try {
            String title = params.optString(kAlertTitle);
            String content = params.optString(kAlertMessage);
            JSONArray actions = params.getJSONArray(kAlertActions);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringUtils.isEmpty(title) ? "" : title);
            builder.setMessage(StringUtils.isEmpty(content) ? "" : content);
            builder.setCancelable(false);

            // Style 0 maps to the positive button, 1 to the negative and 2 to the neutral one.
            // Other styles are skipped, and a later action with the same style replaces the
            // earlier button in that slot.
            int count = actions.length();
            for (int i = 0; i < count; i++) {
                JSONObject action = actions.getJSONObject(i);
                String temp = action.optString(kActionTitle);
                int style = action.optInt(kActionStyle);
                // The index is the action's position in the array, not its button slot; e.g. a
                // lone action at position 2 with style 0 still replies 2.
                final int index = i;
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodTracer.enter(94999);
                        callback(index);
                        MethodTracer.exit(94999);
                    }
                };
                if (style == 0) {
                    builder.setPositiveButton(temp, listener);
                } else if (style == 1) {
                    builder.setNegativeButton(temp, listener);
                } else if (style == 2) {
                    builder.setNeutralButton(temp, listener);
                }
            }
            builder.create().show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.exit(86193);
    }

    private void callback(int selectIndex) {
        MethodTracer.enter(86194);
        JSONObject result = new JSONObject();
        try {
            // The index is sent as a string, e.g. {"selectIndex":"1"} for the second action.
            result.put(kCallbackStatus, String.valueOf(selectIndex));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callOnFunctionResultInvokedListener(result.toString());
        MethodTracer.exit(86194);
    }
}
