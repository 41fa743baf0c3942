/*
 * Positive-button listener for a ShowModal dialog; a click answers the request through sendResult,
 * with the flags reversed from ModalCancelListener.
 */
package webui;

import android.content.DialogInterface;

import bridge.ui.ShowModal;

/**
 * The modal's confirm button: reports confirm.
 */
public class ModalConfirmListener implements DialogInterface.OnClickListener {
    public final UiDelegate delegate;
    public final ShowModal request;

    public ModalConfirmListener(UiDelegate delegate, ShowModal request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the flag pair reaches the request; the dialog and the button id are ignored.
        request.sendResult(true, false);
    }
}
