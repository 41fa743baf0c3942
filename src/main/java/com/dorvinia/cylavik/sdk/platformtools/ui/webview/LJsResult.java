package com.dorvinia.cylavik.sdk.platformtools.ui.webview;

/**
 * JS 对话框的结果回调
 *
 */
@Deprecated
public interface LJsResult {


    /**
     * Handle a confirmation response from the user.
     */
    public void confirm();

    /**
     * Handle the result if the user cancelled the dialog.
     */
    public void cancel();
}
