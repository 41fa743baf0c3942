package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.content.Intent;

/**
 * Screen sharing controls of the interactive engine. captureMedias selects the streams as flags
 * (video, audio); intent is the screen capture permission result.
 */
public interface ScreenCaptureControllerInterface {

    void addEventHandler(ScreenCaptureEventHandler handler);

    void removeEventHandler(ScreenCaptureEventHandler handler);

    void startCapture(Context context, Intent intent, int captureMedias);

    void stopCapture(int captureMedias);
}
