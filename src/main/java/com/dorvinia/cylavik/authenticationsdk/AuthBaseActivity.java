/*
 * Base activity whose helpers build a CommonDialog through its factory methods, wrap it in an
 * AuthDialog bound to this activity, and show it at once.
 */
package com.dorvinia.cylavik.authenticationsdk;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvinia.cylavik.authenticationsdk.dialogs.AuthDialog;
import com.dorvinia.cylavik.authenticationsdk.dialogs.CommonDialog;

public class AuthBaseActivity extends AppCompatActivity {

    /**
     * One-button alert; okCall goes straight to the factory, and callers such as the
     * verification-failure prompt pass null.
     */
    public void showDialog(String title, String msg, String okStr, Runnable okCall) {
        CommonDialog commonDialog = CommonDialog.createAlertDialog(this, title, msg, okStr, okCall);
        AuthDialog authDialog = new AuthDialog(this, commonDialog);
        authDialog.show();
    }

    /**
     * Two-button variant that returns the shown dialog so callers can keep a handle; the factory
     * takes the left label and callback before the right ones, the reverse of this method's
     * parameter order.
     */
    public AuthDialog showPosiNaviDialog(String title, String msg, String leftBtn, String rightBtn,
                                   final Runnable rightClick, final Runnable leftClick, boolean hideLeft) {
        CommonDialog commonDialog = CommonDialog.createPosiNaviDialog(this, title, msg, leftBtn, leftClick, rightBtn, rightClick, hideLeft);
        AuthDialog authDialog = new AuthDialog(this, commonDialog);
        authDialog.show();
        return authDialog;
    }

    /**
     * Shorter overload: the left button gets a null callback, and hideLeft is not passed, leaving
     * it to the factory's own overload.
     */
    public AuthDialog showPosiNaviDialog(String title, String msg, String leftBtn, String rightBtn, final Runnable rightClick) {
        CommonDialog commonDialog = CommonDialog.createPosiNaviDialog(this, title, msg, leftBtn, null, rightBtn, rightClick);
        AuthDialog authDialog = new AuthDialog(this, commonDialog);
        authDialog.show();
        return authDialog;
    }
}
