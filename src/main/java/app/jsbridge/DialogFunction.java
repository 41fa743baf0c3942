/*
 * Shows a native alert dialog described by the page and reports back the index of the action the
 * user picks. invoke builds the dialog from "title", "msg" and an "actions" array. Each button's
 * listener calls sendSelectIndex with the position of its action in that array.
 */
package app.jsbridge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

public class DialogFunction extends JSFunction {
  @Override
  public void invoke(final BaseActivity activity, LWebView view, JSONObject jsonObj) throws JSONException {
    MethodTracer.i(45624);
    try {
      String title = jsonObj.optString("title");
      String message = jsonObj.optString("msg");
      // "actions" is required: if it is absent or not an array, getJSONArray throws, the catch
      // below only prints it, no dialog appears and nothing is sent back.
      JSONArray actionsArray = jsonObj.getJSONArray("actions");
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(StringUtils.isEmpty(title) ? "" : title);
      builder.setMessage(StringUtils.isEmpty(message) ? "" : message);
      // Back press and outside touches cannot close the dialog, so it ends only through a button,
      // which sends a selection.
      builder.setCancelable(false);
      int length = actionsArray.length();
      for (int i = 0 ; i < length; i++) {
        JSONObject action = actionsArray.getJSONObject(i);
        String actionTitle = action.optString("title");
        // Styles 0, 1 and 2 map to the positive, negative and neutral buttons, and any other style
        // adds no button. A later action with the same style replaces the earlier button, so the
        // index sent is that of the last such action.
        int style = action.optInt("style");
        // Copied into a final local so that each listener captures its own position.
        final int index = i;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            MethodTracer.i(45623);
            sendSelectIndex(index);
            MethodTracer.o(45623);
          }
        };
        if (style == 0) {
          builder.setPositiveButton(actionTitle, listener);
        } else if (style == 1) {
          builder.setNegativeButton(actionTitle, listener);
        } else if (style == 2) {
          builder.setNeutralButton(actionTitle, listener);
        }
      }
      AlertDialog dialog = builder.create();
      dialog.show();
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    MethodTracer.o(45624);
  }

  /**
   * Sends {"selectIndex":"<i>"} with the index as a string, e.g. choosing the third action sends
   * "2".
   */
  public final void sendSelectIndex(int index) {
    MethodTracer.i(45625);
    JSONObject object = new JSONObject();
    try {
      object.put("selectIndex", String.valueOf(index));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    sendResponse(object.toString());
    MethodTracer.o(45625);
  }
}
