/*
 * Negative-button listener for a ShowModal dialog; a click answers the request through sendResult.
 */
package webui;

import android.content.DialogInterface;

import bridge.ui.ShowModal;

/**
 * The modal's cancel button: reports cancel.
 */
public class ModalCancelListener implements DialogInterface.OnClickListener {
    public final UiDelegate delegate;
    public final ShowModal request;

    public ModalCancelListener(UiDelegate delegate, ShowModal request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag pair (false, true) is the reverse of ModalConfirmListener's (true, false); the
        // dialog and button id are not passed on.
        request.sendResult(false, true);
    }
}
