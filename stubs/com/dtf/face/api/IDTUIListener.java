// Stand-in for the face verification SDK's IDTUIListener: the app's hooks for alert texts and the scan page close button.
package com.dtf.face.api;

public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertOKButton(String okText);

    String onAlertCancelButton(String cancelText);

    int onPageScanCloseImage();

    boolean onIsPageScanCloseImageLeft();
}
