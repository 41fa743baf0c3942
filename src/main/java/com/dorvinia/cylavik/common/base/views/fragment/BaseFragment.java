/*
 * Base fragment that reports each lifecycle callback in two ways: as a FragmentEvent pushed into a
 * BehaviorSubject for RxLifecycle bindings, and as a rising step number written to a Status
 * object. It also offers helpers for dialogs, keyboard hiding and session checks. Visibility comes
 * from two inputs kept in step: onResume and onPause set isResumed, and setUserVisibleHint only
 * forwards hint changes while resumed. So onVisibilityChanged and PageVisibilityTracker hear true
 * only while the fragment is both resumed and hinted visible. Most dialog helpers wrap a Dialog
 * from CommonDialog in an ActionSheetDialog and show it at once, but only the loading dialog is
 * kept in a field.
 */
package com.dorvinia.cylavik.common.base.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener;
import com.zentezo.hy.basic.ui.fragment.BaseBundleFragment;

import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import state.Status;
import app.core.common.ui.base.activity.state.util.ActivityStateUtil;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import app.core.common.ui.base.track.page.PageVisibilityTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BaseFragment extends BaseBundleFragment implements ILifecycleListener<FragmentEvent> {
    /**
     * Uses the runtime class name, so each subclass logs and tracks pages under its own name.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Holds only the dialog made by showLoadingDialog; the other dialog helpers keep their dialogs
     * local, so dismissLoadingDialog and isDialogShowing never see them.
     */
    public ActionSheetDialog loadingDialog;
    /**
     * Receives the step numbers from emitLifecycleStep; it is public and can be replaced or set to
     * null by other code, which is why emitLifecycleStep checks it first.
     */
    public Status lifecycleObservable;
    /**
     * A BehaviorSubject replays the most recent event to each new subscriber, so bindings made
     * mid-lifecycle start from the current state.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * True between onResume and onPause; setUserVisibleHint reads it to decide whether a hint
     * change is reported.
     */
    public boolean isResumed = false;
    /**
     * Returns null here; subclasses override it to give a page name.
     */
    public String getPageName() {
        return null;
    }

    public BaseFragment() {
        // Created in the constructor so lifecycle steps from onAttach onward have somewhere to go.
        this.lifecycleObservable = new Status();
    }

    @Override
    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        MethodTracer.enter(91315);
        // hide() hands out a view that cannot be cast back to the subject, so callers can observe
        // events but not push them.
        Observable<FragmentEvent> observable = lifecycleSubject.hide();
        MethodTracer.exit(91315);
        return observable;
    }

    @Override
    @CheckResult
    @NonNull
    public final LifecycleTransformer bindUntilEvent(@NonNull FragmentEvent event) {
        MethodTracer.enter(91317);
        // The bound stream completes when the given event is next emitted; for example
        // bindUntilEvent(DESTROY_VIEW) ends at onDestroyView.
        LifecycleTransformer bindUntilEvent = RxLifecycle.bindUntilEvent(lifecycleSubject, event);
        MethodTracer.exit(91317);
        return bindUntilEvent;
    }

    @Override
    @CheckResult
    @NonNull
    public final LifecycleTransformer bindToLifecycle() {
        MethodTracer.enter(91318);
        // RxLifecycleAndroid picks the closing event from the last one emitted: a stream bound
        // after RESUME ends at PAUSE, one bound after CREATE_VIEW ends at DESTROY_VIEW.
        LifecycleTransformer bindOnLifeEvent = RxLifecycleAndroid.bindFragment(lifecycleSubject);
        MethodTracer.exit(91318);
        return bindOnLifeEvent;
    }

    @Override
    public void onAttach(Context context) {
        MethodTracer.enter(91319);
        super.onAttach(context);
        // Setup events are emitted after super, so the base class has finished its own work before
        // subscribers react.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // The step numbers run from 7 at attach up to 17 at detach, one per callback in call
        // order.
        emitLifecycleStep(7);
        MethodTracer.exit(91319);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(91320);
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        emitLifecycleStep(8);

        MethodTracer.exit(91320);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(91321);
        // Here the step and the subject event are written before super, unlike the other setup
        // callbacks, so observers see CREATE_VIEW before any view has been made.
        emitLifecycleStep(9);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        View result = super.onCreateView(inflater, container, savedInstanceState);
        MethodTracer.exit(91321);
        return result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(91323);
        super.onActivityCreated(savedInstanceState);
        // No FragmentEvent is sent for this callback, so only the step number is recorded.
        emitLifecycleStep(10);
        MethodTracer.exit(91323);
    }

    @Override
    public void onStart() {
        MethodTracer.enter(91324);
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        emitLifecycleStep(11);
        MethodTracer.exit(91324);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(91325);
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        emitLifecycleStep(12);
        Logger2.log("bqta  onResume：" + getClass().getSimpleName());
        PageVisibilityTracker.onActivityResume(getActivity(), logTag);
        // The hint may already be true from an earlier setUserVisibleHint call that was dropped
        // because the fragment was not resumed; it is reported here instead.
        boolean isVisible = getUserVisibleHint();
        // Set before onVisibilityChanged runs, so overrides see the fragment as resumed.
        isResumed = true;
        if (isVisible) {
            onVisibilityChanged(isVisible);
            PageVisibilityTracker.onFragmentVisibilityChanged(this, true);
        }
        MethodTracer.exit(91325);
    }

    @Override
    public void onPause() {
        MethodTracer.enter(91326);
        // Teardown events are emitted before super, so subscribers bound to PAUSE stop before the
        // base class pauses.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        emitLifecycleStep(13);
        super.onPause();
        Logger2.logFormat("%s onPause", getClass().getSimpleName());
        PageVisibilityTracker.onActivityPause(getActivity(), logTag);
        boolean isVisible = getUserVisibleHint();
        // Cleared before reporting, so a setUserVisibleHint call after this point is not forwarded
        // until the next onResume.
        isResumed = false;
        // Reports false only if the hint was true; a hidden fragment that pauses sends nothing.
        // Example: hint false, resume, then pause gives no visibility callbacks at all.
        if (isVisible) {
            onVisibilityChanged(false);
            PageVisibilityTracker.onFragmentVisibilityChanged(this, false);
        }
        MethodTracer.exit(91326);
    }

    @Override
    public void onStop() {
        MethodTracer.enter(91327);
        lifecycleSubject.onNext(FragmentEvent.STOP);
        emitLifecycleStep(14);
        super.onStop();
        MethodTracer.exit(91327);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(91328);
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        emitLifecycleStep(15);
        super.onDestroyView();
        MethodTracer.exit(91328);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(91329);
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        emitLifecycleStep(16);
        super.onDestroy();
        Logger2.logFormat("%s onDestroy", getClass().getSimpleName());

        MethodTracer.exit(91329);
    }

    @Override
    public void onDetach() {
        MethodTracer.enter(91330);
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        emitLifecycleStep(17);
        super.onDetach();
        MethodTracer.exit(91330);
    }

    private void emitLifecycleStep(int event) {
        MethodTracer.enter(91331);
        // Read into a local once so the null check and the call use the same object.
        Status lifecycleObservable = this.lifecycleObservable;
        if (lifecycleObservable != null) {
            lifecycleObservable.setStatus(event);
        }
        MethodTracer.exit(91331);
    }

    public void hideKeyboard() {
        MethodTracer.enter(91350);
        // Needs both a host activity and a focused view, otherwise nothing happens; the focused
        // view's window token tells the input method which window to close.
        if (this.getActivity() != null && this.getActivity().getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        MethodTracer.exit(91350);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(91332);
        // Super runs first so getUserVisibleHint returns the new value inside onVisibilityChanged.
        super.setUserVisibleHint(isVisibleToUser);
        Logz.d("%s setUserVisibleHint", getClass().getSimpleName());
        // While not resumed the change is dropped and onResume reports it later. Example: hint set
        // true while paused does nothing; the next onResume then calls onVisibilityChanged(true).
        if (isResumed) {
            onVisibilityChanged(isVisibleToUser);
            PageVisibilityTracker.onFragmentVisibilityChanged(this, isVisibleToUser);
        }
        MethodTracer.exit(91332);
    }

    /**
     * Hook with no default behaviour; called with true when the fragment is resumed and hinted
     * visible, and with false when either stops.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    public BaseActivity getBaseActivity() {
        MethodTracer.enter(91333);
        // Returns null when not attached; throws ClassCastException if the host activity is not a
        // BaseActivity.
        BaseActivity activity = ((BaseActivity) getActivity());
        MethodTracer.exit(91333);
        return activity;
    }

    public void showTypedDialog(String title, String content, int gravity, Runnable positiveAction) {
        MethodTracer.enter(91334);
        // The host activity is fetched twice, once for the wrapper and once for CommonDialog; both
        // uses need a non-null BaseActivity.
        ActionSheetDialog actionSheetDialog =
                new ActionSheetDialog(getBaseActivity(),
                        CommonDialog.showConfirmDialogWithGravity(getBaseActivity(), title, content, gravity, positiveAction));
        actionSheetDialog.show();
        MethodTracer.exit(91334);
    }

    public void showConfirmDialog(String title, String msg, Runnable okAction) {
        MethodTracer.enter(91335);
        ActionSheetDialog actionSheetDialog =
                new ActionSheetDialog(getBaseActivity(),
                        CommonDialog.showConfirmDialog(getBaseActivity(), title, msg, okAction));
        actionSheetDialog.show();
        MethodTracer.exit(91335);
    }

    public ActionSheetDialog showMessageDialog(String title, String msg) {
        MethodTracer.enter(91336);
        // Built by ActionSheetDialog.showMessage; this method does not call show itself, unlike
        // its neighbours.
        ActionSheetDialog actionSheetDialog = ActionSheetDialog.showMessage(getBaseActivity(), title, msg);
        MethodTracer.exit(91336);
        return actionSheetDialog;
    }

    public ActionSheetDialog showDialogWithButtons(String title, String msg,
                                                   String firstBtn, String secondBtn,
                                                   Runnable secondAction) {
        MethodTracer.enter(91337);
        ActionSheetDialog loadingDialog =
                new ActionSheetDialog(getBaseActivity(),
                        CommonDialog.showTwoButtonDialog(getBaseActivity(), title, msg, firstBtn, null, secondBtn, secondAction));
        loadingDialog.show();
        MethodTracer.exit(91337);
        return loadingDialog;
    }

    public ActionSheetDialog showAlertDialog(String title, String msg, String btn) {
        MethodTracer.enter(91338);
        // A no-op action, so pressing the button runs no caller code.
        Runnable action = new Runnable() {
            @Override
            public void run() {

            }
        };
        Dialog messageDialog =
                CommonDialog.showDialogWithCancelable(getBaseActivity(), title, msg, btn, action, false);
        ActionSheetDialog sheetDialog = new ActionSheetDialog(getBaseActivity(), messageDialog);
        sheetDialog.show();
        MethodTracer.exit(91338);
        return sheetDialog;
    }

    public ActionSheetDialog showTwoButtonDialog(String title, String msg, String leftBtn, Runnable leftFunc, String rightBtn, Runnable rightFunc) {
        MethodTracer.enter(91339);
        ActionSheetDialog loadingDialog = new ActionSheetDialog(getBaseActivity(),
                CommonDialog.showTwoButtonDialog(getBaseActivity(), title, msg, leftBtn, leftFunc, rightBtn, rightFunc));
        loadingDialog.show();
        MethodTracer.exit(91339);
        return loadingDialog;
    }

    public ActionSheetDialog showCancelableDialog(String title, String msg, String topBtn, String bottomBtn,
                                                  Runnable bottomrun, Runnable topRun, boolean cancelable) {
        MethodTracer.enter(91340);
        // Note the order: topRun goes with topBtn and bottomrun with bottomBtn, even though the
        // parameters list bottomrun first.
        Dialog cancelableDialog = CommonDialog.showTwoButtonCancelableDialog(getBaseActivity(),
                title, msg, topBtn, topRun, bottomBtn, bottomrun, cancelable);
        ActionSheetDialog loadingDialog = new ActionSheetDialog(getBaseActivity(), cancelableDialog);
        loadingDialog.show();
        MethodTracer.exit(91340);
        return loadingDialog;
    }

    public void showCustomDialog(String title, String msg, String topBtn, String midBtn, String bottomBtn,
                                 Runnable topRun, Runnable bottomrun, boolean cancelable) {
        MethodTracer.enter(91341);
        ActionSheetDialog loadingDialog = new ActionSheetDialog(getBaseActivity(), CommonDialog.showMultipleTitleDialog(getBaseActivity(),
                title, msg, topBtn, midBtn, bottomBtn, topRun, bottomrun, cancelable));
        loadingDialog.show();
        MethodTracer.exit(91341);
    }

    public void showCommonDialog(String title, String text, Runnable okAction) {
        MethodTracer.enter(91342);
        // Same as showConfirmDialog except the activity is cast directly here rather than through
        // getBaseActivity.
        Dialog commonSimpleDialog = CommonDialog.showConfirmDialog((BaseActivity) getActivity(), title, text, okAction);
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getBaseActivity(), commonSimpleDialog);
        actionSheetDialog.show();
        MethodTracer.exit(91342);
    }

    public void showDialog(String resid, boolean cancleable, final Runnable onCancelAction) {
        MethodTracer.enter(91343);
        // Uses the CommonDialog style as the theme.
        showLoadingDialog(R.style.CommonDialog, resid, cancleable, onCancelAction);
        MethodTracer.exit(91343);
    }

    public void showLoadingDialog(int theme, String resid, boolean cancelable, final Runnable onCancelAction) {
        MethodTracer.enter(91344);
        // Dismisses any earlier loading dialog first, so repeated calls never stack two loading
        // dialogs in the field.
        dismissLoadingDialog();
        // Skipped when detached or without a host activity; loadingDialog then stays null after
        // the dismissal above.
        if (!isDetached()) {
            BaseActivity act = getBaseActivity();
            if (act != null) {
                loadingDialog = new ActionSheetDialog(act,
                        CommonDialog.showLoadingDialog(act, theme, resid, cancelable, onCancelAction));
                loadingDialog.show();
            }
        }

        MethodTracer.exit(91344);
    }

    public boolean isDialogShowing() {
        MethodTracer.enter(91345);
        // False when no loading dialog has been shown or it was cleared through
        // dismissLoadingDialog.
        if (null != loadingDialog) {
            boolean isDialogShowing = loadingDialog.isShowing();
            MethodTracer.exit(91345);
            return isDialogShowing;
        } else {
            MethodTracer.exit(91345);
            return false;
        }
    }

    public void showLoadingMessage(String message) {
        MethodTracer.enter(91346);
        // Cancelable with no cancel action, using the default theme from showDialog.
        showDialog(message, true, null);
        MethodTracer.exit(91346);
    }

    public void dismissLoadingDialog() {
        MethodTracer.enter(91347);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second call does nothing and isDialogShowing returns false.
            loadingDialog = null;
        }
        MethodTracer.exit(91347);
    }

    public void bindKeyboardHideOnScroll(ListView listView) {
        MethodTracer.enter(91348);
        // An AbsListView keeps one scroll listener, so this replaces any set before; listView must
        // not be null.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int state) {
                MethodTracer.enter(58787);
                switch (state) {
                    // Only a finger-driven scroll hides the keyboard; fling and idle states are
                    // ignored.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        hideKeyboard();
                        break;
                }
                MethodTracer.exit(58787);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        MethodTracer.exit(91348);
    }

    public void bindKeyboardHideOnTouch(ScrollView scrollView) {
        MethodTracer.enter(91349);
        // A null view is ignored.
        if (scrollView != null) {
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MethodTracer.enter(24321);
                    hideKeyboard();
                    MethodTracer.exit(24321);
                    // Returning false leaves the touch unconsumed, so the ScrollView still
                    // scrolls.
                    return false;
                }
            });
        }
        MethodTracer.exit(91349);
    }

    @Override
    public Status getLifecycleObservable() {
        return lifecycleObservable;
    }

    @Override
    public LifecycleTransformer<FragmentEvent> getLifecycleTransformer() {
        MethodTracer.enter(91351);
        // Streams bound through this complete at onDestroyView, before the fragment itself is
        // destroyed.
        LifecycleTransformer<FragmentEvent> bindOnLifeEvent = bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        MethodTracer.exit(91351);
        return bindOnLifeEvent;
    }

    public boolean isLoggedIn() {
        MethodTracer.enter(91352);
        // Reads the shared session singleton on each call, so the result follows the current login
        // state.
        boolean isLoggedIn = SessionManager.getInstance().isLoggedIn();
        MethodTracer.exit(91352);
        return isLoggedIn;
    }

    /**
     * resetActivity
     */
    public void resetActivityState() {
        MethodTracer.enter(91353);
        // Passes the host activity, which is null when the fragment is detached.
        ActivityStateUtil.reset(getBaseActivity());
        MethodTracer.exit(91353);
    }
}
