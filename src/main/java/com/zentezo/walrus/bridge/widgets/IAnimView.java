package com.zentezo.walrus.bridge.widgets;

import android.graphics.Bitmap;
import android.view.View;

import com.zentezo.walrus.bridge.IAnimListener;
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams;

/**
 * One kind of effect view (PAG, SVGA, web, ...) as WalrusAnimView drives it through its agent.
 */
public interface IAnimView {

    View getView();

    IWalrusView getWalrusView();

    void bindWalrusView(IWalrusView walrusView);

    void play(WalrusChildAnimParams entity);

    void stop();

    void replay(Float speed);

    boolean isRunning();

    void resizeAnimView(int width, int height);

    void setAnimViewListener(IAnimListener listener);

    /** Views that follow the window's lifecycle on their own take the switch; others ignore it. */
    default void setAutoLifecycleManagement(boolean autoLifecycleManagement) {
    }

    /** Releases what the view holds for the last effect. */
    default void clean() {
    }

    /** Length of the current effect in milliseconds, 0 when the view cannot tell. */
    default long getEffectDuration() {
        return 0L;
    }

    default void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    default void onViewCleared() {
    }

    /** The current frame, or null for views that cannot draw one. */
    default Bitmap getSnapshotBitmap() {
        return null;
    }
}
