// Stand-in for the PAG animation library's PAGImageView: shows nothing. play() reports start and
// then end to the listeners on the main thread, as an animation that finished at once.
package org.libpag;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private boolean playing;
    private int generation;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public void setRepeatCount(int count) {
    }

    public void setScaleMode(int mode) {
    }

    public void setRenderScale(float scale) {
    }

    public void setCurrentFrame(int frame) {
    }

    public boolean flush() {
        return false;
    }

    public Bitmap currentImage() {
        return null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * libpag's view renders the composition's frames over its duration and honours the repeat
     * count and scale mode, but this stub ignores those settings and reports start and then end in
     * one main-thread task, which a later pause or play skips through generation.
     */
    public void play() {
        final int run = ++generation;
        playing = true;
        mainHandler.post(() -> {
            if (run != generation) {
                return;
            }
            for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationStart(this);
            }
            playing = false;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
        });
    }

    public void pause() {
        generation++;
        playing = false;
    }
}
