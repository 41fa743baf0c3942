// Stand-in for the face verification SDK's IDTUICallBack: holds the message box callback type.
package com.dtf.face.api;

public interface IDTUICallBack {
    /** Told which message box button was pressed. */
    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
