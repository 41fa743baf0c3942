// Stand-in for the face verification SDK's IDTLoadingFragment: the loading page with its authorization view and message box.
package com.dtf.face.api;

import android.widget.FrameLayout;

public interface IDTLoadingFragment {
    /** Told which message box button was pressed. */
    interface IMessageBoxCB {
        void onOK();

        void onCancel();
    }

    FrameLayout getAuthorizationViewContainer();

    void showAuthorizationView();

    void hideAuthorizationView();

    void showLoadingView();

    void hideLoadingView();

    void onUILoadSuccess();

    void setCloseCallBack(IDTFragment.ICloseCallBack callBack);

    void showMessageBox(String title, String message, String confirmText, String cancelText, String styleKey,
            IMessageBoxCB callBack);
}
