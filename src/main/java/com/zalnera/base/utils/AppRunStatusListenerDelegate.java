package com.zalnera.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000b\u0018\0 \u001c2\u00020\u0001:\u0002\u001c\u001dB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0004J\u000e\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u0011J\u0006\u0010\u0017\u001a\u00020\u0013J\u0006\u0010\u0018\u001a\u00020\u0013J\u000e\u0010\u0019\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0004J\u0006\u0010\u001a\u001a\u00020\u0013J\u000e\u0010\u001b\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u0011R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00040\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/zalnera/base/utils/AppRunStatusListenerDelegate;",
        "", "()V", "TAG", "", "isAppBackground", "", "()Z", "setAppBackground", "(Z)V", "lock", "Ljava/lang/Object;",
        "mFinalCount", "", "mOnRunStatusActivityName", "Ljava/util/concurrent/CopyOnWriteArrayList;",
        "mOnRunStatusListeners", "Lcom/zalnera/base/utils/AppRunStatusListenerDelegate$OnRunStatusListener;",
        "addActivityName", "", "name", "addListener", "listener", "checkActivityBackground", "register",
        "removeActivityName", "removeAllActivityName", "removeListener", "Companion", "OnRunStatusListener",
        "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class AppRunStatusListenerDelegate {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static AppRunStatusListenerDelegate instance = new AppRunStatusListenerDelegate();

    public static AppRunStatusListenerDelegate getInstance() {
        return instance;
    }
    public boolean isAppBackground;

    @NotNull
    public final String TAG = "AppRunStatusListenerDelegate";

    @NotNull
    public Object lock = new Object();

    // Number of started activities; 0 means the app is in the background.
    public int mFinalCount;

    @NotNull
    public CopyOnWriteArrayList<OnRunStatusListener> mOnRunStatusListeners;

    @NotNull
    public CopyOnWriteArrayList<String> mOnRunStatusActivityName;

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005", d2 = {"Lcom/zalnera/base/utils/AppRunStatusListenerDelegate$OnRunStatusListener;",
            "", "onAppBackground", "", "onAppForeground", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnRunStatusListener {
        void onAppBackground();

        void onAppForeground();
    }

    public AppRunStatusListenerDelegate() {
        CopyOnWriteArrayList<OnRunStatusListener> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        this.mOnRunStatusListeners = copyOnWriteArrayList;
        this.mOnRunStatusActivityName = new CopyOnWriteArrayList<>();
    }

    public final void removeListener(@NotNull OnRunStatusListener listener) {
        MethodTracer.enter(5504);
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            if (!this.mOnRunStatusListeners.contains(listener)) {
                MethodTracer.exit(5504);
                return;
            }
            this.mOnRunStatusListeners.remove(listener);
            MethodTracer.exit(5504);
        }
    }

    public final void addListener(@NotNull OnRunStatusListener listener) {
        MethodTracer.enter(5503);
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            if (this.mOnRunStatusListeners.contains(listener)) {
                MethodTracer.exit(5503);
                return;
            }
            this.mOnRunStatusListeners.add(listener);
            MethodTracer.exit(5503);
        }
    }

    public final void removeAllActivityName() {
        MethodTracer.enter(5508);
        this.mOnRunStatusActivityName.clear();
        MethodTracer.exit(5508);
    }

    public final boolean isAppBackground() {
        return this.isAppBackground;
    }

    public final void setAppBackground(boolean isAppBackground) {
        this.isAppBackground = isAppBackground;
    }

    public final void removeActivityName(@NotNull String name) {
        MethodTracer.enter(5507);
        Intrinsics.checkNotNullParameter(name, "name");
        if (!this.mOnRunStatusActivityName.contains(name)) {
            MethodTracer.exit(5507);
            return;
        }
        this.mOnRunStatusActivityName.remove(name);
        MethodTracer.exit(5507);
    }

    // Shows a safety tip when the app goes to background while a watched activity is on top.
    public final void checkActivityBackground() {
        MethodTracer.enter(5505);
        if (this.mOnRunStatusActivityName.isEmpty()) {
            MethodTracer.exit(5505);
            return;
        }
        Activity topActivity = mTopActivityRef != null ? mTopActivityRef.get() : null;
        String topActivityName = topActivity != null ? topActivity.getClass().getName() : "";
        if (!StringUtils.isNullOrEmpty(topActivityName) && this.mOnRunStatusActivityName.contains(topActivityName)) {
            ToastUtils.show(AppContextHolder.getContext(), ResourceStrings.getString(R.string.login_bg_runtime_safety_tips, new Object[0]));
        }
        MethodTracer.exit(5505);
    }

    public final void addActivityName(@NotNull String name) {
        MethodTracer.enter(5506);
        Intrinsics.checkNotNullParameter(name, "name");
        if (this.mOnRunStatusActivityName.contains(name)) {
            MethodTracer.exit(5506);
        } else {
            this.mOnRunStatusActivityName.add(name);
            MethodTracer.exit(5506);
        }
    }

    public final void register() {
        MethodTracer.enter(5502);
        Application application = AppContextHolder.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new RunStatusCallbacks());
        }
        MethodTracer.exit(5502);
    }

    // The activity created last; held weakly so a finished one can be collected.
    private WeakReference<Activity> mTopActivityRef;

    // Set when the last stopped activity is being recreated for a configuration change.
    private boolean mChangingConfigurations;

    private final class RunStatusCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
            MethodTracer.enter(71857);
            Intrinsics.checkNotNullParameter(activity, "activity");
            mTopActivityRef = new WeakReference<>(activity);
            MethodTracer.exit(71857);
        }

        @Override
        public void onActivityDestroyed(@NotNull Activity activity) {
            MethodTracer.enter(71854);
            Intrinsics.checkNotNullParameter(activity, "activity");
            MethodTracer.exit(71854);
        }

        @Override
        public void onActivityPaused(@NotNull Activity activity) {
            MethodTracer.enter(71851);
            Intrinsics.checkNotNullParameter(activity, "activity");
            MethodTracer.exit(71851);
        }

        @Override
        public void onActivityResumed(@NotNull Activity activity) {
            MethodTracer.enter(71852);
            Intrinsics.checkNotNullParameter(activity, "activity");
            mTopActivityRef = new WeakReference<>(activity);
            MethodTracer.exit(71852);
        }

        @Override
        public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
            MethodTracer.enter(71855);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "outState");
            MethodTracer.exit(71855);
        }

        @Override
        public void onActivityStarted(@NotNull Activity activity) {
            MethodTracer.enter(71853);
            Intrinsics.checkNotNullParameter(activity, "activity");
            mTopActivityRef = new WeakReference<>(activity);
            boolean wasChangingConfigurations = mChangingConfigurations;
            mChangingConfigurations = false;
            mFinalCount++;
            if (mFinalCount == 1 && !wasChangingConfigurations) {
                Logz.Companion.tag(TAG).d("AppRuntimeStatusListenerHelper in foreground");
                synchronized (lock) {
                    setAppBackground(false);
                    Iterator<OnRunStatusListener> it = mOnRunStatusListeners.iterator();
                    while (it.hasNext()) {
                        OnRunStatusListener next = it.next();
                        if (next != null) {
                            next.onAppForeground();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            MethodTracer.exit(71853);
        }

        @Override
        public void onActivityStopped(@NotNull Activity activity) {
            MethodTracer.enter(71856);
            Intrinsics.checkNotNullParameter(activity, "activity");
            mFinalCount--;
            mChangingConfigurations = activity.isChangingConfigurations();
            if (mFinalCount == 0 && !mChangingConfigurations) {
                Logz.Companion.tag(TAG).d("AppRuntimeStatusListenerHelper in background");
                synchronized (lock) {
                    setAppBackground(true);
                    Iterator<OnRunStatusListener> it = mOnRunStatusListeners.iterator();
                    while (it.hasNext()) {
                        OnRunStatusListener next = it.next();
                        if (next != null) {
                            next.onAppBackground();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                checkActivityBackground();
            }
            MethodTracer.exit(71856);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AppRunStatusListenerDelegate getInstance() {
            MethodTracer.enter(50741);
            AppRunStatusListenerDelegate delegate = AppRunStatusListenerDelegate.instance;
            MethodTracer.exit(50741);
            return delegate;
        }

        public final void setInstance(@NotNull AppRunStatusListenerDelegate delegate) {
            MethodTracer.enter(50742);
            Intrinsics.checkNotNullParameter(delegate, "<set-?>");
            AppRunStatusListenerDelegate.instance = delegate;
            MethodTracer.exit(50742);
        }
    }
}
