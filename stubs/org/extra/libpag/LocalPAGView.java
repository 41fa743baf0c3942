// Stand-in for the app's PAG player view (org.extra.libpag.LocalPAGView, shipped with the PAG
// library): shows nothing. play() reports start and then end to the listeners on the main thread,
// as an animation that finished at once.
package org.extra.libpag;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.libpag.PAGComposition;

import java.util.ArrayList;
import java.util.List;

public class LocalPAGView extends FrameLayout {
    public interface PAGViewListener {
        void onAnimationStart(LocalPAGView view);

        void onAnimationEnd(LocalPAGView view, String msg);

        void onAnimationCancel(LocalPAGView view);

        void onAnimationRepeat(LocalPAGView view);

        void onAnimationUpdate(LocalPAGView view);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private double progress;
    private boolean playing;
    private int generation;

    public LocalPAGView(Context context) {
        super(context);
    }

    public LocalPAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setRepeatCount(int count) {
    }

    public void setScaleMode(int mode) {
    }

    public boolean flush() {
        return false;
    }

    public void freeCache() {
    }

    public Bitmap getBitmap() {
        return null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(String traceId) {
        final int run = ++generation;
        playing = true;
        mainHandler.post(() -> {
            if (run != generation) {
                return;
            }
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationStart(this);
            }
            playing = false;
            progress = 1.0;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this, "");
            }
        });
    }

    public void stop() {
        if (playing) {
            generation++;
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationCancel(this);
            }
        }
    }
}
