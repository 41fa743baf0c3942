/*
 * Reads the system clipboard when the app comes to the foreground and hands the first clip item to
 * registered listeners whose isMatch accepts it. Lifecycle and memory callbacks drive an enabled
 * flag, set true on TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_BACKGROUND or when the started-activity
 * count goes negative. Every onActivityResumed consumes the flag and dispatches only if it was
 * true and privacy consent is agreed. Dispatch waits 500 ms on Android O and later and posts to
 * the active activity's decor view; before O it is immediate. The read itself passes a clipboard
 * consent check, runs on an IO scheduler and notifies listeners on the main thread.
 */
package com.zentezo.hy.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.privacyCompliance.util.CommonPrivacyComplianceClipboardPermissionUtil;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.manager.ActivityStack;
import schedulers.IoSchedulers;
import io.reactivex.functions.Consumer;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

public class LizhiClipboardManager {

    public static LizhiClipboardManager instance = new LizhiClipboardManager();

    public static LizhiClipboardManager getInstance() {
        return instance;
    }

    public final String tag = "LizhiClipboardManager";

    public interface ClipboardListener {
        boolean isMatch(@NonNull ClipData.Item item);

        void onMatch(@NonNull ClipData.Item item);
    }

    /**
     * Monitor for the listener set; addListener, removeListener and notifyListeners all
     * synchronize on it.
     */
    public final Object lock = new Object();

    /**
     * Starts true so the first resumed activity after init can dispatch; after that each
     * onActivityResumed sets it false.
     */
    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Hash-based, so a listener added twice is held once and notification order is unspecified.
     */
    public Set<ClipboardListener> listeners = new HashSet<>();

    /**
     * Fetched lazily from the application context by ensureClipboardService and reused afterwards;
     * stays null if the service lookup returns null.
     */
    public ClipboardManager clipboardManager;

    /**
     * 注册全局的生命周期回调
     */
    public final void registerCallbacks() {
        MethodTracer.i(44779);
        Logger2.log("%s addCallback", tag);
        // Activity lifecycle callbacks are registered only when the context is an Application;
        // component callbacks are registered on whatever context is held.
        if (AppContextHolder.getContext() instanceof Application) {
            Application app = (Application) AppContextHolder.getContext();
            // Unregistering first means calling init again leaves one registration of the same
            // singleton instead of adding a second, which would double startedCount changes and
            // dispatches.
            app.unregisterActivityLifecycleCallbacks(ActivityLifecycleListener.getInstance());
            app.registerActivityLifecycleCallbacks(ActivityLifecycleListener.getInstance());
        }
        AppContextHolder.getContext().unregisterComponentCallbacks(ComponentCallbacksListener.getInstance());
        AppContextHolder.getContext().registerComponentCallbacks(ComponentCallbacksListener.getInstance());
        MethodTracer.o(44779);
    }

    public final void ensureClipboardService() {
        MethodTracer.i(44778);
        Logger2.log("%s checkInit", tag);
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        MethodTracer.o(44778);
    }

    public void init() {
        MethodTracer.i(44777);
        Logger2.log("%s init", tag);
        ensureClipboardService();
        registerCallbacks();
        MethodTracer.o(44777);
    }

    public void clearClipboard() {
        MethodTracer.i(44781);
        Logger2.log("%s clearClipboard", tag);
        ensureClipboardService();
        // Clears by replacing the primary clip with a plain-text clip whose label and text are
        // both empty, going through PrivacyMethodProcessor rather than the manager directly.
        PrivacyMethodProcessor.setPrimaryClip(clipboardManager,ClipData.newPlainText("",""));
        MethodTracer.o(44781);
    }

    public void copyText(String text) {
        MethodTracer.i(44782);
        ensureClipboardService();
        ClipData clip = ClipData.newPlainText("Label", text);
        PrivacyMethodProcessor.setPrimaryClip(clipboardManager,clip);
        MethodTracer.o(44782);
    }

    /**
     * Returns the first item of the primary clip. With no service, a null clip, zero items or any
     * exception it returns an item with empty text instead, so listeners never receive null.
     */
    public ClipData.Item getClipData() {
        MethodTracer.i(44780);
        Logger2.log("%s getClipData", tag);
        try {
            ensureClipboardService();
            if (clipboardManager != null) {
                ClipData data = PrivacyMethodProcessor.getPrimaryClip(clipboardManager);
                if (data != null && data.getItemCount() > 0) {
                    ClipData.Item item = data.getItemAt(0);
                    MethodTracer.o(44780);
                    return item;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(44780);
        return new ClipData.Item("");
    }

    public void removeListener(@Nullable ClipboardListener listener) {
        MethodTracer.i(44785);
        if (listener != null) {
            synchronized (lock) {
                listeners.remove(listener);
            }
        }
        MethodTracer.o(44785);
    }

    public void addListener(@Nullable ClipboardListener listener) {
        MethodTracer.i(44784);
        if (listener != null) {
            synchronized (lock) {
                listeners.add(listener);
            }
        }
        MethodTracer.o(44784);
    }

    public final void notifyListeners(@NonNull ClipData.Item item) {
        MethodTracer.i(44783);
        Logger2.log("%s onReceive, item %s", tag, item);
        // Listeners run while lock is held, over a copy of the set. A listener added or removed
        // from isMatch or onMatch counts from the next dispatch. Every matching listener receives
        // the item, in unspecified HashSet order.
        synchronized (lock) {
            for (ClipboardListener listener : new HashSet<>(listeners)) {
                if (listener.isMatch(item)) {
                    listener.onMatch(item);
                }
            }
        }
        MethodTracer.o(44783);
    }

    public void dispatchForActivity(@Nullable Activity activity) {
        MethodTracer.i(44787);
        // Each link is checked so post is attempted only on a real view; a null activity means no
        // read is requested at all.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(44773);
                    requestClipboardPermission();
                    MethodTracer.o(44773);
                }
            });
        }
        MethodTracer.o(44787);
    }

    public void dispatchClipData() {
        MethodTracer.i(44786);
        Logger2.log("%s dispatchClipData", tag);
        // On Android O (API 26) and later the read waits 500 ms and goes through whichever
        // activity is active then. Earlier versions request immediately on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                MainThread2.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(44772);
                        Activity activity = ActivityStack.getInstance().getActiveActivity();
                        dispatchForActivity(activity);
                        MethodTracer.o(44772);
                    }
                }, 500L);
            } catch (Exception e) {
                Logz.e(e);
            }
        } else {
            requestClipboardPermission();
        }
        MethodTracer.o(44786);
    }

    public final void requestClipboardPermission() {
        MethodTracer.i(44788);
        // With no listeners nothing is read, so both the consent handling and the clipboard access
        // are skipped.
        if (listeners == null || listeners.isEmpty()) {
            MethodTracer.o(44788);
            return;
        }
        // Two callbacks are handed to the consent util: the first starts the asynchronous read and
        // the second does nothing; which one runs is decided there.
        CommonPrivacyComplianceClipboardPermissionUtil.handleAgreeState(
                LizhiClipboardManager::readClipboardAsync,
                LizhiClipboardManager::emptyUnit);
        MethodTracer.o(44788);
    }

    /**
     * Returns Unit so it fits a Kotlin function type as the no-op callback.
     */
    public static Unit emptyUnit() {
        return Unit.INSTANCE;
    }

    public static Unit readClipboardAsync() {
        MethodTracer.i(44789);
        // The "" seed only starts the chain and is ignored by fetchClipItem. The clipboard is read
        // on an IO thread, and the resulting item reaches notifyListeners on the main thread.
        Observable.just("").subscribeOn(IoSchedulers.io()).observeOn(IoSchedulers.io()).map(input -> fetchClipItem(input)).observeOn(SchedulerProvider.mainThread()).subscribe((Consumer<ClipData.Item>) item -> dispatchClipItem(item));
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(44789);
        return unit;
    }

    public static ClipData.Item fetchClipItem(String input) {
        MethodTracer.i(44791);
        ClipData.Item retItem = LizhiClipboardManager.getInstance().getClipData();
        MethodTracer.o(44791);
        return retItem;
    }

    public static void dispatchClipItem(ClipData.Item item) {
        MethodTracer.i(44790);
        LizhiClipboardManager.getInstance().notifyListeners(item);
        MethodTracer.o(44790);
    }

    public static class ComponentCallbacksListener implements ComponentCallbacks2 {

        public static final ComponentCallbacksListener INSTANCE = new ComponentCallbacksListener();

        public static ComponentCallbacksListener getInstance() {
            return INSTANCE;
        }

        @Override
        public void onLowMemory() {

        }

        @Override
        public void onTrimMemory(int level) {
            MethodTracer.i(44776);
            // Either level re-enables dispatch, so the next onActivityResumed reads the clipboard
            // again.
            if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_BACKGROUND) {
                LizhiClipboardManager.setManagerEnabled(LizhiClipboardManager.getInstance(), true);
            }
            MethodTracer.o(44776);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }
    }

    public static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        public static final ActivityLifecycleListener INSTANCE = new ActivityLifecycleListener();

        public static ActivityLifecycleListener getInstance() {
            return INSTANCE;
        }

        /**
         * onActivityStarted calls minus onActivityStopped calls across all activities since
         * registration; never reset in this class.
         */
        public int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            MethodTracer.i(44774);
            if (LizhiClipboardManager.isManagerEnabled(LizhiClipboardManager.getInstance())) {
                if (PrivacyPermissionUtils.isPermissionAgreed()) {
                    LizhiClipboardManager.getInstance().dispatchClipData();
                }
            }
            // Cleared after every resume whether or not a dispatch happened. Example: resume A
            // with the flag true dispatches and clears it; resume B then finds it false and reads
            // nothing.
            LizhiClipboardManager.setManagerEnabled(LizhiClipboardManager.getInstance(), false);
            MethodTracer.o(44774);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            MethodTracer.i(44775);
            startedCount--;
            // Only a negative count re-enables, which happens when stops outnumber the starts seen
            // since registration. Example: one activity already started before registration, its
            // stop gives -1. A normal drop to zero does not re-enable here.
            if (startedCount < 0) {
                LizhiClipboardManager.setManagerEnabled(LizhiClipboardManager.getInstance(), true);
            }
            MethodTracer.o(44775);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Static wrappers through which the nested listeners read and set the singleton's flag.
     */
    public static boolean isManagerEnabled(LizhiClipboardManager manager) {
        return manager.isEnabled();
    }

    public static void requestPermissionFor(LizhiClipboardManager manager) {
        manager.requestClipboardPermission();
    }

    public static void setManagerEnabled(LizhiClipboardManager manager, boolean enabled) {
        manager.setEnabled(enabled);
    }
}
