/*
 * Starts activities and hands their results to a callback by routing them through a
 * CallbackDelegatFragment attached to the given FragmentActivity. The constructor looks up that
 * fragment under the tag "ActivityLaucher" and adds one only if none exists. startActivity then
 * forwards each intent and callback to it. Because the fragment is found by tag, several launchers
 * on the same activity reuse one fragment.
 */
package com.zalnera.base.activitys;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zentezo.hy.basic.ui.activity.CallbackDelegatFragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityLaucher {
    @NotNull
    public final String tag = "ActivityLaucher";

    @Nullable
    public FragmentActivity context;
    @Nullable
    public CallbackDelegatFragment callbackDelegatFragment;

    public ActivityLaucher(@NotNull FragmentActivity context) {
        this.context = context;
        // The fragment is resolved once here; startActivity never looks it up again.
        this.callbackDelegatFragment = getCallbackDelegatFragment();
    }

    private CallbackDelegatFragment getCallbackDelegatFragment() {
        MethodTracer.enter(69966);
        CallbackDelegatFragment fragment = findCallbackDelegatFragment();
        if (fragment == null) {
            fragment = new CallbackDelegatFragment();
            FragmentManager manager = context.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state. executePendingTransactions runs it right away, so isAdded is already true
            // when startActivity is called.
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        MethodTracer.exit(69966);
        return fragment;
    }

    public final void startActivity(@NotNull Intent intent, @NotNull Callback callback) {
        MethodTracer.enter(69965);
        // If the fragment is null or detached, the intent is dropped and the callback is never
        // invoked.
        if (callbackDelegatFragment != null && callbackDelegatFragment.isAdded()) {
            callbackDelegatFragment.startActivityForCallback(intent, callback);
        }
        MethodTracer.exit(69965);
    }

    private CallbackDelegatFragment findCallbackDelegatFragment() {
        MethodTracer.enter(69967);
        CallbackDelegatFragment fragment = (CallbackDelegatFragment) context.getSupportFragmentManager().findFragmentByTag(tag);
        MethodTracer.exit(69967);
        return fragment;
    }

    /**
     * onResult receives the request code and the result Intent, which may be null.
     */
    public interface Callback extends com.zentezo.hy.basic.ui.activity.ActivityLaucher.Callback {
        void onResult(int requestCode, @Nullable Intent data);
    }


    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ActivityLaucher create(@NotNull FragmentActivity context) {
            MethodTracer.enter(25693);
            ActivityLaucher activityLaucher = new ActivityLaucher(context);
            MethodTracer.exit(25693);
            return activityLaucher;
        }

    }


    @NotNull
    public static final Companion Companion = new Companion();
}
