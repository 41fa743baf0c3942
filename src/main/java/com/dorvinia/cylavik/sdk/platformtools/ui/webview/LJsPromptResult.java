package com.dorvinia.cylavik.sdk.platformtools.ui.webview;

/**
 * JS prompt 对话框的结果回调
 *
 */
@Deprecated
public interface LJsPromptResult extends LJsResult {
    /**
     * Handle a confirmation response from the user.
     */
    public void confirm(String result);
}
