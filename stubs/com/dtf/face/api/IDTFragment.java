// Stand-in for the face verification SDK's IDTFragment: the face scan page the presenter drives, with its close and UI callbacks.
package com.dtf.face.api;

import android.widget.FrameLayout;

import com.dtf.face.api.IDTUICallBack.MessageBoxCallBack;

public interface IDTFragment {
    /** Told when the page is closed or backed out of. */
    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    /** Told of page switches the presenter reacts to. */
    interface IDTCallBack {
        void onElderAudioSwitch(boolean isOpen);
    }

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    boolean isActive();

    boolean onBackPressed();

    boolean hasShowMessageBox();

    void hideMessageBox();

    boolean onMessageBoxShow(String title, String text, String okText, String cancelText, String dialogStyle,
            MessageBoxCallBack callBack);

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    void onCameraPreviewBegin();

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double cameraWidth, double cameraHeight);

    void onUILoadSuccess();

    void onVerifyBegin();

    void onVerifyEnd();

    void onTimeChanged(int remain, int all);

    void onRetry(int num);

    void onFaceTipsUpdateFace(String corner, String center);

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusInterrupt();

    void onPhotinusEnd();
}
