/*
 * Reads the system clipboard when the app comes back to the foreground and hands its first item to
 * registered listeners, which decide through isMatch whether to react in onMatch. init must run
 * first: it fetches the ClipboardManager and registers an activity lifecycle listener and a
 * memory-trim listener. Together these set a shared inBackground flag, which starts true. A resume
 * while the flag is set, with privacy consent given, triggers dispatchClipData; the read runs on
 * an io thread and the listeners run on the main thread. copyText and clearClipboard write to the
 * clipboard directly.
 */
package com.dorvinia.cylavik.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.UiThread;

import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import app.manager.ActivityStack;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class LizhiClipboardManager {
    private final String TAG = "LizhiClipboardManager";

    /**
     * Created eagerly when the class loads; the nested listeners reach it only through
     * getInstance.
     */
    private static LizhiClipboardManager instance = new LizhiClipboardManager();

    private ClipboardManager clipboardManager;

    /**
     * Guards listeners, which can be added to and removed from on any thread and is iterated on
     * the main thread.
     */
    private final Object lock = new Object();

    private static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        private static final ActivityLifecycleListener INSTANCE = new ActivityLifecycleListener();
        /**
         * Counts starts minus stops seen since registration; it is never reset, and activities
         * started before registration were never counted.
         */
        public int startedCount = 0;

        @Override
        public void onActivityResumed(Activity activity) {
            // The flag starts true, so the first resume after init also dispatches when consent is
            // given. Without consent the flag is still cleared below, and no read happens until
            // the app is flagged as in background again.
            if (getInstance().isInBackground() && PrivacyPermissionUtils.isPermissionAgreed()) {
                LizhiClipboardManager.getInstance().dispatchClipData();
            }
            getInstance().setInBackground(false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount ++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount --;
            if (startedCount < 0) {
                // This path flags the background only when stops outnumber counted starts. One
                // start and one stop leave 0 and do not set it, while the stop of an activity
                // started before registration gives -1 and does. Otherwise ComponentTrimListener
                // flags that the app has left.
                getInstance().setInBackground(true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * A HashSet, so adding the same listener twice keeps one entry, as judged by its equals and
     * hashCode.
     */
    private Set<ClipboardListener> listeners = new HashSet<>();

    private boolean inBackground = true;

    private LizhiClipboardManager() {
    }

    private void registerCallbacks() {
        Logger2.debug("%s addCallback", TAG);
        if (AppContextHolder.getContext() instanceof Application) {
            Application application = (Application) AppContextHolder.getContext();
            // Unregistering first keeps a repeated init from registering the same instance twice.
            // This is only done when the context is an Application; the component callbacks below
            // are registered in either case.
            application.unregisterActivityLifecycleCallbacks(ActivityLifecycleListener.INSTANCE);
            application.registerActivityLifecycleCallbacks(ActivityLifecycleListener.INSTANCE);
        }
        AppContextHolder.getContext().unregisterComponentCallbacks(ComponentTrimListener.INSTANCE);
        AppContextHolder.getContext().registerComponentCallbacks(ComponentTrimListener.INSTANCE);
    }

    private void ensureClipboardManager() {
        Logger2.debug("%s checkInit", TAG);
        // Fetched once and cached; later calls reuse it.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    public static LizhiClipboardManager getInstance() {
        return instance;
    }

    private boolean isInBackground() {
        return inBackground;
    }


    private void dispatchClipboardAsync() {
        // The seed string is ignored; it only starts a chain that reads the clipboard on an io
        // thread and switches to the main thread before notifying.
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, ClipData.Item>() {
                    @Override
                    public ClipData.Item apply(String ignored) throws Exception {
                        return getInstance().getClipData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClipData.Item>() {
                    @Override
                    public void accept(ClipData.Item item) throws Exception {
                        getInstance().notifyListeners(item);
                    }
                });
    }

    public ClipData.Item getClipData() {
        Logger2.debug("%s getClipData", TAG);
        try {
            ensureClipboardManager();
            ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                // Only the first item of the primary clip is passed on.
                return primaryClip.getItemAt(0);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        // Listeners always get a non-null item: an empty clipboard, a missing manager or a read
        // error all give an item with empty text.
        return new ClipData.Item("");
    }

    public void init() {
        Logger2.debug("%s init", TAG);
        ensureClipboardManager();
        registerCallbacks();
    }

    public void removeListener(ClipboardListener listener) {
        if (listener != null) {
            synchronized (lock) {
                listeners.remove(listener);
            }
        }
    }

    public void clearClipboard() {
        Logger2.debug("%s clearClipboard", TAG);
        ensureClipboardManager();
        // Overwrites the clip with empty plain text rather than removing it.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    public void dispatchClipData() {
        Logger2.debug("%s dispatchClipData", TAG);
        // From API 26 the read waits 500 ms and is then posted to the active activity's decor
        // view; below 26 it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                DebugConfig.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is looked up when the delayed task runs, not when dispatch
                        // was called, so a different activity may be used; if none is active,
                        // nothing is dispatched.
                        Activity flowActivity = ActivityStack.getInstance().getActiveActivity();
                        scheduleClipDataCheck(flowActivity);
                    }
                }, 500L);
            } catch (Exception e) {
                Logz.e(e);
            }
        } else {
            dispatchClipboardAsync();
        }
    }

    public void copyText(String text) {
        ensureClipboardManager();
        // The clip label is fixed; only the text varies.
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    @UiThread
    private void notifyListeners(ClipData.Item item) {
        Logger2.debug("%s onReceive, item %s", TAG, item);
        // Listeners are called while the lock is held, over a copy of the set. Adding or
        // removing a listener from isMatch or onMatch takes effect from the next dispatch.
        // The order across listeners is not defined.
        synchronized (lock) {
            for (ClipboardListener listener : new HashSet<>(listeners)) {
                if (listener.isMatch(item)) {
                    listener.onMatch(item);
                }
            }
        }
    }

    public void addListener(ClipboardListener listener) {
        if (listener != null) {
            synchronized (lock) {
                listeners.add(listener);
            }
        }
    }

    private static class ComponentTrimListener implements ComponentCallbacks2 {

        private static final ComponentTrimListener INSTANCE = new ComponentTrimListener();

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {

        }

        @Override
        public void onTrimMemory(int level) {
            // Either trim level is taken to mean the app has left the foreground, so the next
            // resume reads the clipboard again.
            if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_BACKGROUND) {
                getInstance().setInBackground(true);
            }
        }
    }

    private void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void scheduleClipDataCheck(Activity flowActivity) {
        // Each link of the chain is checked, and if the activity has no window or decor view
        // nothing is read.
        if (flowActivity != null && flowActivity.getWindow() != null &&
                flowActivity.getWindow().getDecorView() != null) {
            flowActivity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    dispatchClipboardAsync();
                }
            });
        }
    }

    /**
     * isMatch is called for each listener on the main thread, and onMatch runs right after it
     * returns true, with the same item.
     */
    public interface ClipboardListener {
        boolean isMatch(ClipData.Item item);

        void onMatch(ClipData.Item item);
    }

}
