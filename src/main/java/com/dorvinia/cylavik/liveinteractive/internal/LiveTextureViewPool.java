/*
 * Pools WebRTC texture renderers so that a view released by a caller can be handed out again
 * instead of being rebuilt. Callers get renderers through createTextureView, which wraps each
 * renderer in a RoundEvent; the wrapper's release returns the renderer to the pool through
 * onRenderRelease. Every pooled renderer has a PoolInternalRenderCtx entry in renderList, guarded
 * by lock, whose state moves from useing to keepAlive when released and back to useing when
 * reused. A background handler thread runs releaseExpiredRenders, which destroys idle renderers
 * once the pool is larger than keepAvailableMaxCount or they have been idle for
 * checkReleaseTimeMs. It runs on a 10 s timer and also whenever a release is posted.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tellato.video.DrtcTextureViewRenderer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.camera.DrtcLiveTextureView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.webrtc.RendererCommonEvents;
import org.webrtc.TextureViewRenderer;

/**
 * DrtcTextureViewRenderer 复用池：释放后的 render 保持存活以便复用，
 * 超过保留数量或空闲时间超过阈值后在后台线程释放。
 */
public class LiveTextureViewPool {

    /**
     * Bookkeeping entry for one pooled renderer, read and written only while holding the pool's
     * lock.
     */
    public static class PoolInternalRenderCtx {
        /**
         * useing means a RoundEvent currently owns the renderer, keepAlive means it is idle and
         * can be reused, and waitRelease means it is marked for destruction on the next release
         * pass.
         */
        public enum State {
            useing,
            keepAlive,
            waitRelease
        }

        public DrtcTextureViewRenderer renderer;
        public State state = State.useing;
        /**
         * Wall-clock millis of the last hand-out or return. It is used both to pick the
         * longest-idle renderer and to measure idle time against checkReleaseTimeMs.
         */
        public long lastUseTime = 0;
    }

    /**
     * Caller-facing handle around one pooled renderer. It records the latest frame size and
     * rotation reported by the renderer, and its release returns the renderer to the pool rather
     * than destroying it.
     */
    public static class RoundEvent implements DrtcLiveTextureView {
        public DrtcTextureViewRenderer renderer;
        public final LiveTextureViewPool pool;
        /**
         * Stay 0 until the renderer reports its first resolution change. They are not reset when a
         * reused renderer is wrapped, because each wrapper starts with fresh fields.
         */
        public int videoWidth = 0, videoHeight = 0, videoRotation = 0;
        public LiveTextureView.ViewInfoUpdateListener viewInfoUpdateListener;
        /**
         * Set once by release. After that, the renderer callbacks, clearView, getTextureView and
         * getViewID all return early.
         */
        public boolean released = false;
        public RoundEvent(@NonNull DrtcTextureViewRenderer renderer, @NonNull LiveTextureViewPool pool) {
            AudioLogger.logInfo("LiveTextureViewWrapper", "LiveTextureViewWrapper begin");
            this.renderer = renderer;
            this.pool = pool;
            // Replaces any event handler left by a previous wrapper of the same reused renderer,
            // so frame events reach only this handle.
            renderer.setRenderEventHandler(new RendererCommonEvents() {
                @Override
                public void onFirstFrameRendered() {
                    MethodTracer.i(68383);
                    // A callback can still arrive after release has cleared the handler, so
                    // released is checked before the renderer field, which is null by then, is
                    // dereferenced.
                    if (released) {
                        AudioLogger.logWarn("LiveTextureViewWrapper", "current view already release");
                        MethodTracer.o(68383);
                        return;
                    }
                    AudioLogger.logInfo("LiveTextureViewWrapper", "onFirstFrameRendered viewID:" + RoundEvent.this.renderer.getViewID());
                    MethodTracer.o(68383);
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    MethodTracer.i(68384);
                    if (released) {
                        AudioLogger.logWarn("LiveTextureViewWrapper", "current view already release");
                        MethodTracer.o(68384);
                        return;
                    }
                    AudioLogger.logInfo("LiveTextureViewWrapper", "onFrameResolutionChanged viewID:" + RoundEvent.this.renderer.getViewID() + " size:" + videoWidth + "x" + videoHeight + " rot:" + rotation);
                    // Stores the values before notifying, so a listener that reads
                    // getVideoWidth/Height/Rotation from inside the callback sees the new ones.
                    RoundEvent.this.videoWidth = videoWidth;
                    RoundEvent.this.videoHeight = videoHeight;
                    RoundEvent.this.videoRotation = rotation;
                    // An exception from the listener is logged and does not reach the
                    // renderer's callback.
                    try {
                        if (null != RoundEvent.this.viewInfoUpdateListener) {
                            RoundEvent.this.viewInfoUpdateListener.onViewInfoUpdate(RoundEvent.this, videoWidth, videoHeight, rotation);
                        }
                    } catch (Exception e) {
                        AudioLogger.logError("LiveTextureViewWrapper", "onViewInfoUpdate failed viewID:" + RoundEvent.this.renderer.getViewID() + " " + e);
                    }
                    MethodTracer.o(68384);
                }
            });
        }

        @Override
        public void clearView() {
            MethodTracer.i(68387);
            if (released) {
                AudioLogger.logWarn("LiveTextureViewWrapper", "clearView already released");
                MethodTracer.o(68387);
                return;
            }
            AudioLogger.logInfo("LiveTextureViewWrapper", "clearView viewID:" + renderer.getViewID());
            renderer.clearView();
            MethodTracer.o(68387);
        }

        @Override
        public DrtcTextureViewRenderer getDrtcRender() {
            return renderer;
        }

        /**
         * Returns null after release, instead of the renderer, so a caller cannot attach a view
         * that the pool may hand to someone else.
         */
        @Override
        public TextureView getTextureView() {
            MethodTracer.i(68388);
            if (released) {
                AudioLogger.logError("LiveTextureViewWrapper", "current view already release!!!");
                MethodTracer.o(68388);
                return null;
            }
            DrtcTextureViewRenderer renderer = RoundEvent.this.renderer;
            MethodTracer.o(68388);
            return renderer;
        }

        @Override
        public int getVideoHeight() {
            return videoHeight;
        }

        @Override
        public int getVideoRotation() {
            return videoRotation;
        }

        @Override
        public int getVideoWidth() {
            return videoWidth;
        }

        /**
         * Returns -1 after release or when the renderer is null, so callers can compare the ID
         * without hitting a null renderer.
         */
        @Override
        public int getViewID() {
            MethodTracer.i(68389);
            TextureViewRenderer render = RoundEvent.this.renderer;
            if (released || null == render) {
                AudioLogger.logError("LiveTextureViewWrapper", "current view already release");
                MethodTracer.o(68389);
                return -1;
            }
            int viewID = render.getViewID();
            MethodTracer.o(68389);
            return viewID;
        }

        @Override
        public boolean isReleased() {
            return released;
        }

        /**
         * A second call only logs and returns, so a renderer is handed back to the pool at most
         * once per wrapper.
         */
        @Override
        public void release() {
            MethodTracer.i(68385);
            AudioLogger.logInfo("LiveTextureViewWrapper", "release begin");
            if (released)  {
                AudioLogger.logInfo("LiveTextureViewWrapper", "release skip");
                MethodTracer.o(68385);
                return;
            }
            int viewid = renderer.getViewID();
            AudioLogger.logInfo("LiveTextureViewWrapper", "release viewid:" + viewid + " to release");
            // Detaches the renderer from its layout first, because a pooled view may later be
            // added to a different parent, and Android refuses to add a view that already has one.
            if (renderer.getParent() != null) {
                ViewGroup parentViewGroup = (ViewGroup) renderer.getParent();
                parentViewGroup.removeView(renderer);
            }
            renderer.setRenderEventHandler(null);
            // Pool bookkeeping runs before the field is nulled, because onRenderRelease locates
            // the entry by this renderer reference.
            pool.onRenderRelease(renderer);
            renderer = null;
            released = true;
            AudioLogger.logInfo("LiveTextureViewWrapper", "release viewid:" + viewid + " done");
            MethodTracer.o(68385);
        }

        @Override
        public void setViewInfoUpdateListener(LiveTextureView.ViewInfoUpdateListener listener) {
            MethodTracer.i(68386);
            AudioLogger.logInfo("LiveTextureViewWrapper", "setViewInfoUpdateListener listener:" + listener);
            this.viewInfoUpdateListener = listener;
            MethodTracer.o(68386);
        }
    }

    /**
     * All renderers the pool knows about in every state. It is mutated only under lock. Renderers
     * taken out by getNeedReleaseRender are no longer tracked here.
     */
    public List<PoolInternalRenderCtx> renderList = new ArrayList<>();

    public final Object lock = new Object();

    /**
     * Compared against the total list size, including renderers in use. Above it, idle renderers
     * are destroyed regardless of age, and new creation blocks.
     */
    public final int keepAvailableMaxCount;
    public final long checkReleaseTimeMs;
    public final AudioConfig2 config;
    /**
     * Bound to the dedicated LiveViewPoolThread. Renderer destruction and the periodic sweep run
     * there, off the caller's thread.
     */
    public Handler handler;

    public LiveTextureViewPool(int keepAvailableMaxCount, long checkReleaseTimeMs, @NonNull AudioConfig2 config) {
        AudioLogger.logInfo("LiveTextureViewPool",
                "LiveTextureViewPool keepAvaibleViewMaxCnt:" + keepAvailableMaxCount
                        + " checkToReleaseTimeMs:" + checkReleaseTimeMs);
        this.config = config;
        this.keepAvailableMaxCount = keepAvailableMaxCount;
        this.checkReleaseTimeMs = checkReleaseTimeMs;
        HandlerThread handlerThread = new HandlerThread("LiveViewPoolThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Starts the periodic sweep 10 s after construction. From then on it keeps re-posting
        // itself.
        handler.postDelayed(timingReleaseRunnable, 10000);
    }

    /**
     * Runs on the handler thread. It loops because each getNeedReleaseRender call yields at most
     * one renderer, and it stops at the first null.
     */
    public final void releaseExpiredRenders() {
        MethodTracer.i(68397);
        // 遍历释放所有过期的 render
        DrtcTextureViewRenderer needReleaseRender = null;
        while ((needReleaseRender = getNeedReleaseRender()) != null) {
            AudioLogger.logInfo("LiveTextureViewPool",
                    "checkToReleaseRender render to release viewid"
                            + needReleaseRender.getViewID());
            // Called outside the lock, since getNeedReleaseRender has already removed the entry. A
            // slow teardown therefore does not block threads that are handing out or returning
            // renderers.
            needReleaseRender.release();
        }
        MethodTracer.o(68397);
    }

    /**
     * Only idle renderers are marked. Renderers in use stay useing and are unaffected until their
     * wrappers are released.
     */
    public void clearAllUnusedRenders() {
        MethodTracer.i(68394);
        AudioLogger.logInfo("LiveTextureViewPool", "clearAllUnuseRender");
        synchronized (lock) {
            for (PoolInternalRenderCtx renderCtx : renderList) {
                if (renderCtx.state == PoolInternalRenderCtx.State.keepAlive) {
                    renderCtx.state = PoolInternalRenderCtx.State.waitRelease;
                }
            }
            printRenderListInfo(renderList);
        }
        // Marking alone frees nothing. The posted pass removes and releases the waitRelease
        // entries on the handler thread.
        handler.post(postReleaseRunnable);
        MethodTracer.o(68394);
    }

    /**
     * Reuses the longest-idle renderer created with the same Context when one exists. Otherwise it
     * may block until the pool shrinks, then creates a new renderer and registers it as useing.
     */
    public LiveTextureView createTextureView(Context context) {
        MethodTracer.i(68392);
        AudioLogger.logInfo("LiveTextureViewPool", "createTextureView begin");
        DrtcTextureViewRenderer useRender = getKeepAliveRender(context);
        if (null != useRender) {
            AudioLogger.logInfo("LiveTextureViewPool",
                    "createTextureView use store render, viewid" + useRender.getViewID());
            RoundEvent ok = new RoundEvent(useRender, this);
            MethodTracer.o(68392);
            return ok;
        }
        // 短时间大量创建View的情况，先等待待释放的 render 释放完成
        waitUntilMustRenderAlreadyRelease();
        AudioLogger.logInfo("LiveTextureViewPool", "createTextureView waitUntilMustRenderAlreadyRelease done");
        // Creation happens outside the lock. Two callers can therefore each create a renderer at
        // the same time, and the list can grow past the limit until the next release pass.
        DrtcTextureViewRenderer drtcTextureViewRenderer = config.createRenderer(
                context);
        PoolInternalRenderCtx renderCtx = new PoolInternalRenderCtx();
        renderCtx.renderer = drtcTextureViewRenderer;
        renderCtx.state = PoolInternalRenderCtx.State.useing;
        renderCtx.lastUseTime = System.currentTimeMillis();
        synchronized (lock) {
            renderList.add(renderCtx);
            printRenderListInfo(renderList);
        }

        AudioLogger.logInfo("LiveTextureViewPool", "createTextureView create new view success viewid:" + drtcTextureViewRenderer.getViewID());
        RoundEvent ok = new RoundEvent(drtcTextureViewRenderer, this);
        MethodTracer.o(68392);
        return ok;
    }

    /**
     * Claims a renderer under the lock by switching it to useing, so a concurrent call or the
     * release pass cannot take the same one.
     */
    public final DrtcTextureViewRenderer getKeepAliveRender(Context context) {
        MethodTracer.i(68395);
        synchronized (lock) {
            printRenderListInfo(renderList);
            Iterator<PoolInternalRenderCtx> iterator = renderList.iterator();
            PoolInternalRenderCtx findCtx = null;
            long findmin = Long.MAX_VALUE;
            while (iterator.hasNext()) {
                PoolInternalRenderCtx renderCtx = iterator.next();
                // Context is compared by reference, so a renderer built for one Activity is never
                // handed to another. An idle renderer whose Context never asks again is left to
                // the timer.
                if (PoolInternalRenderCtx.State.keepAlive == renderCtx.state && context == renderCtx.renderer.getContext()) {
                    // Strict less-than keeps the first entry on ties. For example, entries idle
                    // since 1000 and 900 yield the one from 900, the longest idle.
                    if (renderCtx.lastUseTime < findmin) {
                        findCtx = renderCtx;
                        findmin = renderCtx.lastUseTime;
                    }
                }
            }
            if (null == findCtx) {
                MethodTracer.o(68395);
                return null;
            }
            findCtx.state = PoolInternalRenderCtx.State.useing;
            findCtx.lastUseTime = System.currentTimeMillis();
            DrtcTextureViewRenderer renderer = findCtx.renderer;
            MethodTracer.o(68395);
            return renderer;
        }
    }

    /**
     * Removes and returns at most one renderer to destroy, or null. Any waitRelease entry wins
     * immediately, in list order. Otherwise the oldest keepAlive entry is chosen and only released
     * if the pool is oversized or that entry has idled long enough.
     */
    public final DrtcTextureViewRenderer getNeedReleaseRender() {
        MethodTracer.i(68396);
        synchronized (lock) {
            printRenderListInfo(renderList);

            long now = System.currentTimeMillis();
            Iterator<PoolInternalRenderCtx> iterator = renderList.iterator();
            PoolInternalRenderCtx findCtx = null;
            long findmin = Long.MAX_VALUE;
            while (iterator.hasNext()) {
                PoolInternalRenderCtx renderCtx = iterator.next();
                if (PoolInternalRenderCtx.State.waitRelease == renderCtx.state) {
                    // Returns right after removing, so the iterator is not advanced again after
                    // the list has changed.
                    renderList.remove(renderCtx);
                    printRenderListInfo(renderList);
                    DrtcTextureViewRenderer renderer = renderCtx.renderer;
                    MethodTracer.o(68396);
                    return renderer;
                }
                if (PoolInternalRenderCtx.State.keepAlive == renderCtx.state) {
                    if (renderCtx.lastUseTime < findmin) {
                        findCtx = renderCtx;
                        findmin = renderCtx.lastUseTime;
                    }
                }
            }
            if (null == findCtx) {
                AudioLogger.logInfo("LiveTextureViewPool",
                        "getNeedReleaseRender without not useing render");
                MethodTracer.o(68396);
                return null;
            }
            AudioLogger.logInfo("LiveTextureViewPool",
                    "getNeedReleaseRender findCtx viewid:"
                            + findCtx.renderer.getViewID() + "not useing time:"
                            + (now - findCtx.lastUseTime) + "ms");

            // Example: with max 2 and check 30000 ms, a list of three (two useing, one keepAlive
            // idle 1 s) releases the idle one because 3 > 2. With two entries it waits until 30 s
            // of idle time.
            if (renderList.size() > keepAvailableMaxCount
                    || (now - findCtx.lastUseTime) >= checkReleaseTimeMs) {
                renderList.remove(findCtx);
                printRenderListInfo(renderList);
                DrtcTextureViewRenderer renderer = findCtx.renderer;
                MethodTracer.o(68396);
                return renderer;
            }
            MethodTracer.o(68396);
            return null;
        }
    }

    /**
     * Decides whether createTextureView must keep waiting. It returns true only when the list
     * exceeds keepAvailableMaxCount and at least one entry is idle or marked for release, meaning
     * the release pass can still shrink it.
     */
    public final boolean mustWaitForRelease() {
        MethodTracer.i(68399);
        boolean result = false;
        synchronized (lock) {
            int useingcnt = 0;
            Iterator<PoolInternalRenderCtx> iterator = renderList.iterator();
            while (iterator.hasNext()) {
                PoolInternalRenderCtx renderCtx = iterator.next();
                if (PoolInternalRenderCtx.State.useing == renderCtx.state) {
                    useingcnt++;
                }
            }
            // Also covers an empty list (0 >= 0). When every renderer is in use, waiting could
            // never end, so creation proceeds even past the limit.
            if (useingcnt >= renderList.size()) {
                MethodTracer.o(68399);
                return false;
            }

            if (renderList.size() > keepAvailableMaxCount) {
                result = true;
            }
        }
        MethodTracer.o(68399);
        return result;
    }

    /**
     * Moves the returned renderer from useing to keepAlive and restarts its idle clock, then
     * schedules a release pass to trim any excess.
     */
    public void onRenderRelease(DrtcTextureViewRenderer internalRender) {
        MethodTracer.i(68393);
        if (null == internalRender) {
            AudioLogger.logError("LiveTextureViewPool",
                    "onLiveTextureViewWrapperRelease internalRender is null");
            MethodTracer.o(68393);
            return;
        }
        AudioLogger.logInfo("LiveTextureViewPool",
                "onLiveTextureViewWrapperRelease viewid:" + internalRender.getViewID());
        synchronized (lock) {
            AudioLogger.logInfo("LiveTextureViewPool",
                    "onLiveTextureViewWrapperRelease lock in");
            Iterator<PoolInternalRenderCtx> iterator = renderList.iterator();
            PoolInternalRenderCtx findCtx = null;
            while (iterator.hasNext()) {
                PoolInternalRenderCtx renderCtx = iterator.next();
                // Matches by reference, because the wrapper passes the same renderer object it
                // received from the pool.
                if (renderCtx.renderer == internalRender) {
                    findCtx = renderCtx;
                    break;
                }
            }
            if (null == findCtx) {
                AudioLogger.logError("LiveTextureViewPool",
                        "onLiveTextureViewWrapperRelease viewid:"
                                + internalRender.getViewID() + " not found");
                MethodTracer.o(68393);
                return;
            }
            // A renderer already removed, marked waitRelease, or returned twice is left in its
            // current state, so it cannot re-enter keepAlive.
            if (findCtx.state != PoolInternalRenderCtx.State.useing) {
                AudioLogger.logWarn("LiveTextureViewPool",
                        "find render state:" + findCtx.state + " not useing");
            } else {
                findCtx.state = PoolInternalRenderCtx.State.keepAlive;
                findCtx.lastUseTime = System.currentTimeMillis();
            }
            printRenderListInfo(renderList);
        }
        AudioLogger.logInfo("LiveTextureViewPool", "onLiveTextureViewWrapperRelease done");
        // Posted even when the state did not change, so a pass also runs after a stray release.
        handler.post(postReleaseRunnable);
        MethodTracer.o(68393);
    }

    /**
     * Logging only. It is called under lock with renderList, because it iterates the list.
     */
    public final void printRenderListInfo(List list) {
        MethodTracer.i(68400);
        int useingcnt = 0, keepalivecnt = 0, waitreleasecnt = 0;
        Iterator<PoolInternalRenderCtx> iterator = list.iterator();
        while (iterator.hasNext()) {
            PoolInternalRenderCtx ctx = iterator.next();
            switch (ctx.state) {
                case useing:
                    useingcnt++;
                    break;
                case keepAlive:
                    keepalivecnt++;
                    break;
                case waitRelease:
                    waitreleasecnt++;
                    break;
            }
        }
        AudioLogger.logInfo("LiveTextureViewPool", "printRenderListInfo useing:" + useingcnt
                + " keepAlive:" + keepalivecnt + " waitRelease:" + waitreleasecnt);
        MethodTracer.o(68400);
    }

    /**
     * Posting the pass before polling lets the handler thread destroy renderers while this thread
     * sleeps. Each mustWaitForRelease check takes the lock briefly.
     */
    public final void waitUntilMustRenderAlreadyRelease() {
        MethodTracer.i(68398);
        handler.post(postReleaseRunnable);
        while (mustWaitForRelease()) {
            try {
                // An interrupt is swallowed, so this loop ends only when mustWaitForRelease
                // returns false.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // 忽略中断，继续等待
            }
        }
        MethodTracer.o(68398);
    }

    /**
     * On-demand pass. It also pushes the periodic sweep back by 10 s, so the two do not run back
     * to back.
     */
    public Runnable postReleaseRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(68381);
            AudioLogger.logInfo("LiveTextureViewPool", "mPostReleaseRunnable run");
            releaseExpiredRenders();
            // Removing first keeps a single pending timer callback on the queue.
            handler.removeCallbacks(timingReleaseRunnable);
            handler.postDelayed(timingReleaseRunnable, 10000);
            MethodTracer.o(68381);
        }
    };

    /**
     * Periodic sweep that catches renderers whose idle time crosses checkReleaseTimeMs without any
     * new release event.
     */
    public Runnable timingReleaseRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(68382);
            AudioLogger.logInfo("LiveTextureViewPool", "mTimingReleaseRunnable run");
            releaseExpiredRenders();
            // Reschedules itself, so the sweep keeps repeating every 10 s for the pool's whole
            // lifetime.
            handler.postDelayed(timingReleaseRunnable, 10000);
            MethodTracer.o(68382);
        }
    };

}
