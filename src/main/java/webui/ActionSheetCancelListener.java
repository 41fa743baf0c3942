package webui;

import android.content.DialogInterface;

import bridge.ui.ShowActionSheet;

/**
 * The action sheet closed with no item tapped: the call fails.
 */
public class ActionSheetCancelListener implements DialogInterface.OnCancelListener {
    public final UiDelegate delegate;
    public final ShowActionSheet request;

    public ActionSheetCancelListener(UiDelegate delegate, ShowActionSheet request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.callback("fail", null);
    }
}
