// Stand-in for the SVGA animation player's SVGAImageView (obfuscated members kept as the callers
// name them): a plain ImageView that shows nothing; starting an animation reports onFinished to the
// callback at once (on the main thread), as if the animation had played to its end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private int givenDuration;
    private boolean animating;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public int getGivenDuration() {
        return givenDuration;
    }

    public void setGivenDuration(int givenDuration) {
        this.givenDuration = givenDuration;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Holds the entity; nothing is drawn. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
    }

    /** Starts the animation: it ends at once and onFinished is reported. */
    public void startAnimation() {
        animating = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                animating = false;
                SVGACallback cb = callback;
                if (cb != null) {
                    cb.onFinished();
                }
            }
        });
    }


    // Obfuscated names the callers use (they were built against different builds of the player):
    // a(), e() and h() ask whether it is animating; c() and q() start; d(), f() and i() stop;
    // a(boolean) and v(boolean) stop, clearing the frame when asked.

    public boolean a() {
        return animating;
    }

    public boolean e() {
        return animating;
    }

    public boolean h() {
        return animating;
    }

    public void c() {
        startAnimation();
    }

    public void q() {
        startAnimation();
    }

    public void d() {
        stopAnimation();
    }

    public void i() {
        stopAnimation();
    }

    public void f() {
        stopAnimation();
    }

    public void a(boolean clear) {
        stopAnimation(clear);
    }

    public void v(boolean clear) {
        stopAnimation(clear);
    }

    public void pauseAnimation() {
        animating = false;
        SVGACallback cb = callback;
        if (cb != null) {
            cb.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
    }

    /** Stops, marks the shown drawable cleared and drops it with its sounds. */
    public void clear() {
        animating = false;
        if (getDrawable() instanceof SVGADrawable) {
            SVGADrawable drawable = (SVGADrawable) getDrawable();
            drawable.setCleared(true);
            drawable.clearAudio();
        }
        setImageDrawable(null);
    }

    /** Shows a frame: nothing to show; andPlay starts the animation. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    private SVGAClickAreaListener clickAreaListener;
    private boolean clearOnDetached = true;

    /** Plays only the frames of range (backwards when reverse): it ends at once, as startAnimation. */
    public void startAnimation(com.opensource.svgaplayer.utils.SVGARange range, boolean reverse) {
        startAnimation();
    }

    /** Who hears taps on the clickable layers; nothing is drawn, so no tap is reported. */
    public void setOnAnimKeyClickListener(SVGAClickAreaListener listener) {
        this.clickAreaListener = listener;
    }

    /** Whether the animation is stopped and cleared when the view is detached from its window. */
    public void setOnDetached(boolean clearOnDetached) {
        this.clearOnDetached = clearOnDetached;
    }
}
