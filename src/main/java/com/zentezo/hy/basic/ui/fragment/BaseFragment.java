/*
 * Base fragment that reports each lifecycle callback in two ways: it pushes the matching
 * FragmentEvent into a BehaviorSubject that backs the RxLifecycle transformers, and it records a
 * step number into a Status object. Opening events are emitted after the super call and closing
 * events before it, so bound streams end before the fragment tears down. It also merges onResume,
 * onPause and setUserVisibleHint into one onUserVisibilityChanged hook, and offers helpers that
 * show CommonDialog dialogs and hide the keyboard.
 */
package com.zentezo.hy.basic.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener;

import io.reactivex.subjects.BehaviorSubject;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;

import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import app.common.Logger2;

import state.Status;

import io.reactivex.Observable;

/**
 * 父类Fragment，基础类
 */
public class BaseFragment extends BaseBundleFragment implements ILifecycleListener {
    public final String TAG = getClass().getSimpleName();
    public boolean resumed = false;      // 当前Fragment是否已经执行过onResume
    /**
     * Holds the one tracked loading dialog; showStyledDialog replaces it and dismissDialog clears
     * it.
     */
    public DialogHolder loadingDialog;
    public Status lifecycleObservable = new Status();

    @Override
    public Status getLifecycleObservable() {
        return lifecycleObservable;
    }

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a transformer created
     * mid-lifecycle still knows the current state.
     */
    public final BehaviorSubject lifecycleSubject = BehaviorSubject.create();

    @Override
    public final Observable lifecycle() {
        MethodTracer.i(49181);
        // hide() hands out a plain Observable, so callers cannot push events into the subject.
        Observable rxObservable = lifecycleSubject.hide();
        MethodTracer.o(49181);
        return rxObservable;
    }

    @Override
    public final LifecycleTransformer bindToLifecycle() {
        MethodTracer.i(49183);
        // bindFragment ends the stream at the event that pairs with the latest one, for example
        // DESTROY_VIEW for a stream bound after CREATE_VIEW, or STOP after START.
        LifecycleTransformer lifecycleTransformer = RxLifecycleAndroid.bindFragment(lifecycleSubject);
        MethodTracer.o(49183);
        return lifecycleTransformer;
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        MethodTracer.i(49218);
        // Any event that is not a FragmentEvent fails this cast with ClassCastException.
        LifecycleTransformer lifecycleTransformer = bindUntilFragmentEvent((FragmentEvent) event);
        MethodTracer.o(49218);
        return lifecycleTransformer;
    }

    // 相当于 rxLifecycle 的 bindUntilEvent 方法
    public final LifecycleTransformer bindUntilFragmentEvent(FragmentEvent event) {
        MethodTracer.i(49182);
        LifecycleTransformer lifecycleTransformer = RxLifecycle.bindUntilEvent(lifecycleSubject, event);
        MethodTracer.o(49182);
        return lifecycleTransformer;
    }

    public final void recordStep(int step) {
        MethodTracer.i(49195);
        // The field is public and can be set to null from outside; in that case the step is
        // dropped.
        if (lifecycleObservable != null) {
            lifecycleObservable.setStatus(step);
        }
        MethodTracer.o(49195);
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        MethodTracer.i(49215);
        // Streams bound here end when the view is destroyed, even if the fragment itself lives on.
        LifecycleTransformer lifecycleTransformer = bindUntilFragmentEvent(FragmentEvent.DESTROY_VIEW);
        MethodTracer.o(49215);
        return lifecycleTransformer;
    }

    /**
     * Empty hook, called from onResume and onPause when the visible hint is set, and from
     * setUserVisibleHint while resumed. It can fire with the same value twice in a row.
     */
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
    }

    public void dismissDialog() {
        MethodTracer.i(49211);
        if (null != loadingDialog) {
            // Nulling the field after dismissing makes a second call a no-op.
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
        MethodTracer.o(49211);
    }

    public BaseActivity getBaseActivity2() {
        MethodTracer.i(49197);
        // Returns null when the fragment is not attached, and throws ClassCastException if the
        // host activity is not a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        MethodTracer.o(49197);
        return baseActivity;
    }

    public void hideKeyboard() {
        MethodTracer.i(49214);
        // Does nothing unless the activity has a focused view, whose window token is needed to
        // close the soft keyboard.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        MethodTracer.o(49214);
    }

    public DialogFragment showConfirmDialog(String title, String message, String okLabel, String cancelLabel,
                                            Runnable canceledRunnable) {
        MethodTracer.i(49201);
        // Passes null for the OK runnable, so only the cancel button is given code to run.
        DialogFragment fragment = CommonDialog.showTwoButtonConfirmDialog(getBaseActivity2(), title, message, okLabel,
                null, cancelLabel, canceledRunnable);
        fragment.show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(49201);
        return fragment;
    }

    public DialogFragment showDialogWithCallbacks(String title, String message, String okLabel,
                                                  String cancelLabel, Runnable canceledRunnable, Runnable okClickedRunnable, boolean isCancelable) {
        MethodTracer.i(49204);
        DialogFragment fragment = CommonDialog.createConfirmDialogWithCancelable(getBaseActivity2(), title, message, okLabel,
                okClickedRunnable, cancelLabel, canceledRunnable, isCancelable);
        fragment.show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(49204);
        return fragment;
    }

    public void showSimpleDialog(String title, String message, Runnable canceledRunnable) {
        MethodTracer.i(49206);
        DialogFragment dialogFragment = CommonDialog.showConfirmDialog(getActivity(), title, message, canceledRunnable);
        dialogFragment.show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(49206);
    }

    public void showCustomDialog(String message, String title, String ngativeButtonText, String neutralButtonText,
                                    String positiveButtonText, Runnable positiveOnClickRunnable, Runnable negativeOnClickRunnable,
                                    boolean isCancable) {
        MethodTracer.i(49205);
        Dialog dialog = CommonDialog.createMultiTitleDialogDefaultColor(getBaseActivity2(), message, title,
                ngativeButtonText, neutralButtonText, positiveButtonText,
                positiveOnClickRunnable, negativeOnClickRunnable, isCancable);
        // The DialogHolder is not kept, so dismissDialog does not close this dialog.
        new DialogHolder(getBaseActivity2(), dialog).showDialog();
        MethodTracer.o(49205);
    }

    public void showStyledDialog(int style, String message, boolean isCancable, Runnable canceledRunnable) {
        MethodTracer.i(49208);
        // Dismisses any current loading dialog first so at most one is tracked. Nothing new is
        // shown when the fragment is detached or has no activity.
        dismissDialog();
        if (!isDetached()) {
            BaseActivity baseActivity = getBaseActivity2();
            if (baseActivity != null) {
                loadingDialog = new DialogHolder(baseActivity,
                        CommonDialog.createLoadingDialogDefaultWidth(baseActivity, style, message, isCancable, canceledRunnable)
                );
                loadingDialog.showDialog();
            }
        }
        MethodTracer.o(49208);
    }

    public void showMessageDialog(String message, boolean isCancable, Runnable canceledRunnable) {
        MethodTracer.i(49207);
        // Fixes the style to R.style.CommonDialog; showMessage below adds cancelable true and no
        // cancel callback.
        showStyledDialog(R.style.CommonDialog, message, isCancable, canceledRunnable);
        MethodTracer.o(49207);
    }

    public void showMessage(String message) {
        MethodTracer.i(49210);
        showMessageDialog(message, true, null);
        MethodTracer.o(49210);
    }

    @Override
    public void onAttach(Context context) {
        MethodTracer.i(49184);
        super.onAttach(context);
        // Opening events are emitted after super, so subscribers only see a state the fragment has
        // already entered.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // Steps run from 7 to 17 in callback order: attach 7, create 8, create view 9, activity
        // created 10, start 11, resume 12, pause 13, stop 14, destroy view 15, destroy 16, detach
        // 17.
        recordStep(7);
        MethodTracer.o(49184);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(49185);
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        recordStep(8);
        MethodTracer.o(49185);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(49186);
        recordStep(9);
        // Here the event and step come before super, so they are recorded before the view is
        // built.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodTracer.o(49186);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodTracer.i(49187);
        super.onActivityCreated(savedInstanceState);
        recordStep(10);
        MethodTracer.o(49187);
    }

    @Override
    public void onStart() {
        MethodTracer.i(49188);
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        recordStep(11);
        MethodTracer.o(49188);
    }

    @Override
    public void onResume() {
        MethodTracer.i(49189);
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        recordStep(12);
        Logger2.log("bqta  onResume\uff1a" + getClass().getSimpleName());
        boolean userVisibleHint = getUserVisibleHint();
        // With the hint already true, only resumed was holding the hook back, so it fires here.
        // Hints set before resume were not forwarded.
        resumed = true;
        if (userVisibleHint) {
            onUserVisibilityChanged(true);
        }
        MethodTracer.o(49189);
    }

    @Override
    public void onPause() {
        MethodTracer.i(49190);
        // Closing events are emitted before super, so streams bound to PAUSE end while the
        // fragment is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        recordStep(13);
        super.onPause();
        Logger2.logFormat("%s onPause", getClass().getSimpleName());
        boolean userVisibleHint = getUserVisibleHint();
        // resumed goes false, so later hint changes are held until the next onResume.
        resumed = false;
        if (userVisibleHint) {
            onUserVisibilityChanged(false);
        }
        MethodTracer.o(49190);
    }

    @Override
    public void onStop() {
        MethodTracer.i(49191);
        lifecycleSubject.onNext(FragmentEvent.STOP);
        recordStep(14);
        super.onStop();
        MethodTracer.o(49191);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(49192);
        // Streams from getLifecycleTransformer end here, before super destroys the view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        recordStep(15);
        super.onDestroyView();
        MethodTracer.o(49192);
    }

    /**
     * {@link #onDetach()} 之前调用
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(49193);
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        recordStep(16);
        super.onDestroy();
        Logger2.logFormat("%s onDestroy", getClass().getSimpleName());
        MethodTracer.o(49193);
    }

    @Override
    public void onDetach() {
        MethodTracer.i(49194);
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        recordStep(17);
        super.onDetach();
        MethodTracer.o(49194);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.i(49196);
        super.setUserVisibleHint(isVisibleToUser);
        Logz.d("%s setUserVisibleHint", getClass().getSimpleName());
        // Hints set while not resumed are not forwarded; onResume reports the hint once the
        // fragment resumes. For example, if a pager sets true before resume, nothing fires here,
        // and then onResume fires true.
        if (resumed) {
            onUserVisibilityChanged(isVisibleToUser);
        }
        MethodTracer.o(49196);
    }
}
