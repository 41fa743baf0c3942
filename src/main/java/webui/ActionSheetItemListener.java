/*
 * Answers a ShowActionSheet bridge request from an Android dialog click. The listener holds the
 * request and the UI delegate, and each click sends one success callback on that request.
 */
package webui;

import android.content.DialogInterface;

import bridge.ui.ShowActionSheet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action sheet item tap: reports success with the tapped item's index as tapIndex.
 */
public class ActionSheetItemListener implements DialogInterface.OnClickListener {
    public final UiDelegate delegate;
    public final ShowActionSheet request;

    public ActionSheetItemListener(UiDelegate delegate, ShowActionSheet request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject json = new JSONObject();
            // which is the zero-based position of the tapped entry, so tapping the third entry
            // reports tapIndex 2.
            json.put("tapIndex", which);
            request.callback("success", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
