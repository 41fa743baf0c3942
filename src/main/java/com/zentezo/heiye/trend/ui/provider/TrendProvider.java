/*
 * Keeps a set of interchangeable ITrendProvider views and routes queries and lifecycle calls to
 * whichever one is current. The constructor registers the first provider without initializing it,
 * so init() must be called for that one. switchProvider initializes any provider it does not yet
 * hold, hands it the stored listener and inserts it at the front of the list.
 * setOnTrendProviderListenter reaches every provider already held and is remembered for later
 * ones. onDestory empties the holder, after which only the null-checked methods may still be
 * called.
 */
package com.zentezo.heiye.trend.ui.provider;

import android.content.Intent;

import com.zentezo.heiye.trend.bean.ITrendMedia;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 动态的多类型Provider
 */
public final class TrendProvider {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Set to null by onDestory; getTrendType, hasContent, init, isEmpty, isFullEmpty and
     * getTrendMedia read it without a check and throw if called afterwards.
     */
    public ITrendProvider currentProvider;
    /**
     * Providers registered so far: each newly switched one is inserted at index 0, so the
     * constructor's provider drifts to the end.
     */
    public ArrayList<ITrendProvider> providers = new ArrayList<>();

    public BaseActivity publicActivity;
    public OnTrendProviderListenter providerListenter;

    public TrendProvider(@NotNull ITrendProvider mITrendProvider, @NotNull BaseActivity publicActivity) {
        currentProvider = mITrendProvider;
        this.publicActivity = publicActivity;
        providers.add(mITrendProvider);

    }


    public final void switchProvider(@NotNull ITrendProvider provider) {
        MethodTracer.enter(64260);

        // Membership uses equals, so a provider already held is neither initialized again nor
        // added a second time.
        if (!providers.contains(provider)) {
            provider.initView(publicActivity);
            if (providerListenter != null) {
                provider.setOnTrendProviderListenter(providerListenter);
            }
            providers.add(0, provider);
        }
        currentProvider = provider;
        // Every held provider, including the one about to be shown, is hidden and gets onUnSwitch
        // first, so exactly one ends up visible and the target always sees onUnSwitch followed by
        // onSwitch.
        Iterator<ITrendProvider> iter = providers.iterator();
        while (iter.hasNext()) {
            ITrendProvider inject = iter.next();
            inject.setVisiblity(false);
            inject.onUnSwitch();
        }

        currentProvider.setVisiblity(true);
        currentProvider.onSwitch();

        MethodTracer.exit(64260);
    }

    public final int getTrendType() {
        MethodTracer.enter(64268);
        int trenType = currentProvider.getTrendType();

        MethodTracer.exit(64268);
        return trenType;
    }

    public final boolean hasContent() {
        MethodTracer.enter(64265);
        boolean result = currentProvider.hasContent();

        MethodTracer.exit(64265);
        return result;
    }

    public final void init() {
        MethodTracer.enter(64259);
        currentProvider.initView(publicActivity);
        MethodTracer.exit(64259);
    }

    public final boolean isEmpty() {
        MethodTracer.enter(64263);
        boolean empty = currentProvider.isEmpty();
        MethodTracer.exit(64263);
        return empty;
    }

    public final boolean isFullEmpty() {
        MethodTracer.enter(64262);

        boolean result = currentProvider.isFullEmpty();
        MethodTracer.exit(64262);
        return result;
    }

    public final void onDestory() {
        MethodTracer.enter(64269);
        // Each provider is destroyed before the list is cleared; a second call finds the list
        // empty and does nothing beyond clearing the current provider.
        Iterator<ITrendProvider> iter = providers.iterator();
        while (iter.hasNext()) {
            ITrendProvider inject = iter.next();
            inject.onDestory();
        }
        currentProvider = null;
        providers.clear();
        MethodTracer.exit(64269);
    }

    public final void onPause() {
        MethodTracer.enter(64270);
        // The lifecycle forwards, onReadySwitchTip, showEmptyTip and onActivityResult check for
        // null, so they do nothing after onDestory; in that case showEmptyTip returns false and
        // onReadySwitchTip returns null.
        if (currentProvider != null) {
            currentProvider.onPause();
        }
        MethodTracer.exit(64270);
    }

    @Nullable
    public final String onReadySwitchTip() {
        MethodTracer.enter(64261);
        String result = currentProvider == null ? null : currentProvider.onReadySwitchTip();
        MethodTracer.exit(64261);
        return result;
    }

    public final void onResume() {
        MethodTracer.enter(64271);
        if (currentProvider != null) {
            currentProvider.onResume();
        }
        MethodTracer.exit(64271);
    }

    public final boolean showEmptyTip() {
        MethodTracer.enter(64264);
        boolean result = false;
        if (currentProvider == null) {
            result = false;
        } else {
            result = currentProvider.showEmptyTip();
        }
        MethodTracer.exit(64264);
        return result;
    }

    @Nullable
    public final List<ITrendMedia> getTrendMedia() {
        MethodTracer.enter(64266);
        List<ITrendMedia> list = currentProvider.getUploadInfos();
        MethodTracer.exit(64266);
        return list;
    }

    /**
     * The listener is stored as well as applied, so providers added later by switchProvider
     * receive it too.
     */
    public final void setOnTrendProviderListenter(@NotNull OnTrendProviderListenter listenter) {
        MethodTracer.enter(64267);
        providerListenter = listenter;
        Iterator<ITrendProvider> iter = providers.iterator();
        while (iter.hasNext()) {
            ITrendProvider inject = iter.next();
            inject.setOnTrendProviderListenter(providerListenter);
        }
        MethodTracer.exit(64267);
    }

    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        MethodTracer.enter(64272);
        if (currentProvider != null) {
            currentProvider.onActivityResult(requestCode, resultCode, data);
        }
        MethodTracer.exit(64272);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Callback handed to every provider through setOnTrendProviderListenter, for reporting a
     * change in its empty state.
     */
    public interface OnTrendProviderListenter {
        void onTrendEmptyChange(boolean isEmpty);
    }
}
