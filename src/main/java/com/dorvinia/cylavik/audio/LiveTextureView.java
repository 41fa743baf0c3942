package com.dorvinia.cylavik.audio;

import android.view.TextureView;

/**
 * A view that shows one video stream. After release, getTextureView returns null and getViewID -1.
 */
public interface LiveTextureView {

    /**
     * Told when the size or rotation of the shown video changes.
     */
    interface ViewInfoUpdateListener {
        void onViewInfoUpdate(LiveTextureView view, int videoWidth, int videoHeight, int rotation);
    }

    void clearView();

    TextureView getTextureView();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoRotation();

    int getViewID();

    boolean isReleased();

    void release();

    void setViewInfoUpdateListener(ViewInfoUpdateListener listener);
}
