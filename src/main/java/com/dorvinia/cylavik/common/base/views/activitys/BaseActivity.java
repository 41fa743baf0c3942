/*
 * Serves as the shared base screen: it turns each Android lifecycle step into four outputs, in a
 * fixed order around the super call. Those outputs are an Rx ActivityEvent stream, numbered
 * LifecycleObservable events, this class's own ActivityLifecycleCallbacks and a list of
 * ViewDelegates. Content views are wrapped by default in a common layout so a mini player can be
 * attached on resume. The same onResume also decides whether to open an update page, a splash ad
 * or a popup. Helpers build dialogs, toggle the keyboard and show toasts. The progress dialog,
 * tracked dialogs, a disposable and a handler are kept in fields so onDestroy can release them.
 */
package com.dorvinia.cylavik.common.base.views.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.bean.Update;
import com.dorvinia.cylavik.common.base.utils.UpdateVersionUtil;
import com.dorvinia.cylavik.common.base.utils.taskexecutor.Priority;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.dialogs.PreviewFloatingDialog;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.rxscene.BaseSceneWrapper;
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.kit.base.delegate.ViewDelegate;
import app.kit.base.sdk.SdkState;
import event.report.EventReporter;
import app.main.common.network.scene.ErrorInfo;
import app.main.common.base.PlayerConfig;
import com.zentezo.hy.basic.event.PermissionResultEvent;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import app.main.common.base.ui.popup.manager.PopupManager;
import app.main.common.base.ui.router.ActionRouter;
import app.main.common.base.ui.router.screenshot.annotate.ScreenshotAnnotator;
import app.main.common.base.ui.utils.ActivityInitializer;
import app.main.common.base.ui.utils.SplashAdChecker;
import app.main.common.base.ui.utils.StatusBarHelper;
import app.main.common.base.ui.utils.ToastUtils;
import app.main.common.base.ui.utils.visibility.ActivityVisibilityTracker;
import app.main.common.base.ui.utils.task.TaskScheduler;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import app.main.common.base.manager.ActivityHolder;
import app.main.common.base.manager.WindowParamsHelper;
import app.main.common.base.manager.ad.AdConfig;
import live.mini.MiniPlayerManager;
import app.common.AppContextHolder;
import app.main.common.platform.tools.AppLogger;
import app.main.common.platform.tools.LocaleManager;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.main.common.platform.tools.lifecycle.LifecycleObservable;
import app.rxlife.core.LifecycleTransformer;
import app.rxlife.core.LifecycleUtils;
import app.rxlife.core.android.LifecycleBinder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.monitor.page.activity.ActivityTracker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import reactive.core.subjects.EventSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses customise it through overridable hooks: execBeforeSetContentViews, getBundleData,
 * noTrack, isShowInternalLivePush and isShowInternalPush.
 */
public class BaseActivity extends AppCompatActivity implements ILifecycleListener {

    /**
     * Written by every setContentView overload; onResume, hideBottomPlayerView and
     * showBottomPlayerView read it to decide whether the mini player applies to this screen.
     */
    public boolean isAddBottomPlayerView;

    /**
     * Delay in milliseconds passed to postDelayed, so the screenshot preview dismisses itself 3000
     * ms (3 s) after it appears.
     */
    public static final int DELAYDISMISS = 3000;
    /**
     * SharedPreferences key checked in onResume; when it is true it is removed, and that one
     * resume skips the update, splash and popup checks.
     */
    public static final String IMAGE_PICKER_IN_STATE = "image_picker_in_state";
    /**
     * Static, so it is shared by every BaseActivity instance; while it is true, any resume skips
     * the update, splash and popup block. Nothing in this class sets it to true.
     */
    public static boolean isFormInterestActivity = false;
    /**
     * Screenshot preview window built in addScreenShotPreview and dismissed by touch, by loss of
     * window focus or by the delayed runnable.
     */
    public PreviewFloatingDialog mPreviewFloatingDialog;
    /**
     * Lazy cache of the R.id.main_content view, filled on the first getRootView call.
     */
    public FrameLayout mRootView;
    /**
     * Created on the first registration, so it stays null until someone registers a callback.
     */
    public ArrayList<ActivityLifecycleCallbacks> mActivityLifecycleCallbacks;

    /**
     * 进度对话框
     */
    public ActionSheetDialog mProgressDialog;
    /**
     * Source for lifecycle(), bindToLifecycle() and bindUntilEvent(); the lifecycle methods push
     * events into it.
     */
    public final EventSubject<ActivityEvent> lifecycleSubject = EventSubject.create();
    /**
     * Visibility wish for the mini player, changed only while isAddBottomPlayerView is true.
     */
    public boolean isShowPlayerView = true;
    /**
     * If a subclass stores a subscription here, onDestroy disposes it.
     */
    public Disposable disposable;
    /**
     * Assigned in addScreenShotPreview; onDestroy removes all of its pending callbacks so the
     * delayed dismiss cannot run after destroy.
     */
    public Handler mHandler;
    /**
     * Dialogs registered through addDialog; each one still in the list is dismissed in onDestroy.
     */
    public LinkedList<Dialog> mSafeDialogs = new LinkedList<>();
    /**
     * Receives integer codes from onCreate (1), onStart (2), onPause (4), onStop (5) and onDestroy
     * (6); onResume sends none.
     */
    public LifecycleObservable lifecycleObservable = new LifecycleObservable();

    /**
     * Set to false after super.onResume and to true after super.onPause.
     */
    public boolean isPause = false;

    /**
     * While true, dispatchTouchEvent consumes each touch to close the preview instead of passing
     * it to views.
     */
    public boolean isFloatWinShowing = false;

    /**
     * Rebuilt each time the window gains focus; addScreenShotPreview copies it into the preview
     * window, so it depends on focus having been gained at least once.
     */
    public WindowManager.LayoutParams mLayoutParams;
    public boolean isScreenShotRespond = true;

    /**
     * Emits only the ActivityEvent values this class pushes: CREATE, START, RESUME, PAUSE, STOP
     * and DESTROY.
     */
    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // Like most methods here, the body is bracketed by MethodTracer.enter/exit with one id per
        // method, and exit runs before every return.
        MethodTracer.enter(73448);
        Observable<ActivityEvent> observe = lifecycleSubject.asObservable();
        MethodTracer.exit(73448);
        return observe;
    }

    @Override
    @NonNull
    @CheckResult
    public final LifecycleTransformer bindToLifecycle() {
        MethodTracer.enter(73450);
        // Returns a transformer that LifecycleBinder derives from the same subject, so bound
        // streams follow this activity's events.
        LifecycleTransformer bindTransformer = LifecycleBinder.bindActivity(lifecycleSubject);
        MethodTracer.exit(73450);
        return bindTransformer;
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        MethodTracer.enter(73449);
        // Streams composed with this transformer end when the given event is pushed into
        // lifecycleSubject.
        LifecycleTransformer bindTransformer = LifecycleUtils.bind(lifecycleSubject, event);
        MethodTracer.exit(73449);
        return bindTransformer;
    }

    @Override
    @NonNull
    @CheckResult
    public LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        MethodTracer.enter(73521);
        // The event must be an ActivityEvent; any other type fails the cast with
        // ClassCastException.
        LifecycleTransformer bindTransformer = bindUntilEvent((ActivityEvent) event);
        MethodTracer.exit(73521);
        return bindTransformer;
    }

    @Override
    public LifecycleTransformer<ActivityEvent> getLifecycleTransformer() {
        MethodTracer.enter(73519);
        // Binds to DESTROY, which onDestroy emits before super.onDestroy, so bound streams stop
        // before teardown.
        LifecycleTransformer bindTransformer = bindUntilEvent(ActivityEvent.DESTROY);
        MethodTracer.exit(73519);
        return bindTransformer;
    }

    @Override
    public LifecycleObservable getLifecycleObservable() {
        return lifecycleObservable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(73477);
        // Tracking and ActivityHolder registration happen first, so this instance is known before
        // any subclass hook runs.
        ActivityTracker.trackCreate(this);
        Logz.i("%s onCreate,bundle=%s", getClass().getSimpleName(), savedInstanceState);
        ActivityHolder.getInstance().register(this);
        // Both the hook and the bundle parsing run before super.onCreate, so subclass arguments
        // are ready before the framework restores state.
        execBeforeSetContentViews();
        checkBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // CREATE, code 1 and the registered callbacks all fire after super.onCreate, in that
        // order.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        lifecycleObservable.onLifecycleEvent(1);
        dispatchActivityCreated();
        // Forces a 32-bit RGBA window surface for this activity.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        ActivityInitializer.init(this);
        MethodTracer.exit(73477);
    }

    /**
     * 用于修改获取bundle的途径，子类可继承该方法，使用指定代码(包括savedBundle)获取bundle参数
     */
    public void getBundleData(Boolean fromSavedState, Bundle bundle) {
    }

    public void execBeforeSetContentViews() {

    }

    /**
     * Saved state takes priority over the launch intent. When there is no saved state and the
     * intent has no extras, getExtras returns null, so getBundleData overrides must accept a null
     * bundle when fromSavedState is false.
     */
    private void checkBundle(Bundle savedInstanceState) {
        MethodTracer.enter(73520);
        if (savedInstanceState != null) {
            getBundleData(true, savedInstanceState);
        } else {
            getBundleData(false, getIntent().getExtras());
        }
        MethodTracer.exit(73520);
    }

    /**
     * 显示注意对话框
     *
     * @return ActionSheetDialog
     */
    public ActionSheetDialog showWeakNavDialog(String titleMsg, String msg, Runnable onClickListener) {
        MethodTracer.enter(73461);
        // Each dialog helper wraps a CommonDialog result in an ActionSheetDialog, shows it at once
        // and returns it so the caller can dismiss it later.
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showWeakDialog(this, titleMsg, msg, onClickListener));
        mActionSheetDialog.show();
        MethodTracer.exit(73461);
        return mActionSheetDialog;
    }

    public ActionSheetDialog showDialog(String titleMsg, String msg, String tips, Runnable
            onClickListener, boolean cancelFlag, boolean diaCancelFlag) {
        MethodTracer.enter(73460);
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showDialogWithCloseOption(this, titleMsg, msg, tips, onClickListener,
                        cancelFlag, diaCancelFlag));
        mActionSheetDialog.show();
        MethodTracer.exit(73460);
        return mActionSheetDialog;
    }

    public ActionSheetDialog showPosiNaviDialog(String title, String msg, String postext, String navtext, Runnable
            posi, Runnable nevi, boolean fuececancel) {
        MethodTracer.enter(73462);
        // Arguments reach CommonDialog in the order postext, nevi, navtext, posi; keep that order
        // when changing either side.
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showTwoButtonCancelableDialog(this, title, msg, postext, nevi, navtext, posi,
                        fuececancel));
        mActionSheetDialog.show();
        MethodTracer.exit(73462);
        return mActionSheetDialog;
    }

    public ActionSheetDialog showPosiNaviDialog(String title, String msg, String postext, String navtext, Runnable
            posi, Runnable nevi, boolean fuececancel, boolean isOptionsClose) {
        MethodTracer.enter(73464);
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showTwoButtonCloseDialog(
                        this, title, msg, postext, nevi, navtext, posi, fuececancel, isOptionsClose));
        mActionSheetDialog.show();
        MethodTracer.exit(73464);
        return mActionSheetDialog;
    }

    public ActionSheetDialog showPosiNaviDialog(String title, String msg, String postext, String navtext, Runnable
            posi, Runnable nevi, Runnable cancelListener) {
        MethodTracer.enter(73466);
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showTwoButtonCancelListenerDialog(
                        this, title, msg, postext, nevi, navtext, posi, cancelListener));
        mActionSheetDialog.show();
        MethodTracer.exit(73466);
        return mActionSheetDialog;
    }

    public ActionSheetDialog showMatchDialog(String titleMsg, String msg, String postext, Runnable onClickListener, Runnable onClickListenerCancel, boolean diaCancelFlag) {
        MethodTracer.enter(73465);
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this,
                CommonDialog.showMatchDialog(this, titleMsg, msg, postext, onClickListener, onClickListenerCancel, diaCancelFlag));
        mActionSheetDialog.show();
        MethodTracer.exit(73465);
        return mActionSheetDialog;
    }

    public void showProgressDialog(String msg, boolean canCancel, final Runnable onCancelListener) {
        MethodTracer.enter(73467);
        showProgressDialog(R.style.CommonDialog, msg, canCancel, onCancelListener);
        MethodTracer.exit(73467);
    }

    public void showProgressDialog(int theme, final String msg, boolean canCancel, final Runnable onCancelListener) {
        MethodTracer.enter(73468);
        // A new dialog is built only when none exists or the current one is hidden. A showing
        // dialog is reused: its message, cancelable flag and cancel listener are updated, and its
        // theme stays as first built.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {

            mProgressDialog = new ActionSheetDialog(this,
                    CommonDialog.showLoadingDialog(this, theme, msg, canCancel, onCancelListener));
            mProgressDialog.show();
        } else {
            mProgressDialog.setMessage(msg);
            Dialog dialog = mProgressDialog.getDialog();
            dialog.setCancelable(canCancel);
            // A null listener clears any earlier cancel listener, so a stale callback cannot fire
            // after the dialog is reused.
            if (null != onCancelListener) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        MethodTracer.enter(46070);
                        onCancelListener.run();
                        MethodTracer.exit(46070);
                    }
                });
            } else {
                dialog.setOnCancelListener(null);
            }
        }
        MethodTracer.exit(73468);
    }

    public void showProgressDialog(int dialogWidth, int theme, final String msg, boolean canCancel, final Runnable onCancelListener) {
        MethodTracer.enter(73469);
        // Unlike the theme overload, this one always dismisses and rebuilds, so a new width takes
        // effect even while a dialog is showing.
        dismissProgressDialog();
        mProgressDialog = new ActionSheetDialog(this,
                CommonDialog.showLoadingDialogWithWidth(this, theme, dialogWidth, msg, canCancel, onCancelListener));
        mProgressDialog.show();
        MethodTracer.exit(73469);
    }

    public void defaultEnd(BaseSceneWrapper.SceneException exception) {
        MethodTracer.enter(73499);
        // Both shorter overloads pass show=true, so the error display in ToastUtils.showError is
        // always requested.
        defaultEnd(exception.errType, true, exception.errCode, exception.errMsg, exception.scene);
        MethodTracer.exit(73499);
    }

    public void defaultEnd(int errType, int errCode, String errMsg, ErrorInfo scene) {
        MethodTracer.enter(73500);
        defaultEnd(errType, true, errCode, errMsg, scene);
        MethodTracer.exit(73500);
    }

    public void defaultEnd(int errType, boolean show, int errCode, String errMsg, ErrorInfo scene) {
        MethodTracer.enter(73501);
        ToastUtils.showError(this, show, errType, errCode, errMsg, scene);
        MethodTracer.exit(73501);
    }

    public void dismissProgressDialog() {
        MethodTracer.enter(73470);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a fresh dialog instead of
            // updating a dismissed one.
            mProgressDialog = null;
        }
        MethodTracer.exit(73470);
    }

    public void showUpgradeDialog(final Update update) {
        MethodTracer.enter(73471);
        // Does nothing when the update has no URL. Otherwise the title is the
        // about_dialog_false_title string followed by update.version.
        if (!StringUtils.isNullOrEmpty(update.url)) {
            CharSequence title = getString(R.string.about_dialog_false_title) + update.version;
            CharSequence message = update.forceFeature;

            AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.update_version), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodTracer.enter(24367);
                            // The positive button opens update.url with ACTION_VIEW, leaving the
                            // download to whatever app handles the link.
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(update.url));
                            startActivity(it);
                            MethodTracer.exit(24367);
                        }
                    })
                    .setNegativeButton(getString(R.string.update_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodTracer.enter(59550);
                            // Declining is allowed only down to minVersion. For example, installed
                            // code 120 with minVersion 130 calls setAbsolutelyExit, while
                            // installed code 130 only closes the dialog.
                            if (PrivacyMethodProcessor.getVersionCodeFromManifest(BaseActivity.this) < update.minVersion) {
                                ActionRouter.Services.trackManager.setAbsolutelyExit(BaseActivity.this);
                            }
                            MethodTracer.exit(59550);
                        }
                    })
                    .show();

            // Applied after show(); from then on, back or outside taps cannot close the dialog,
            // only its buttons.
            upgradeDialog.setCancelable(false);
        }
        MethodTracer.exit(73471);
    }

    /**
     * hide the key board
     */
    public void hideSoftKeyboard() {
        MethodTracer.enter(73472);
        // The window token comes from the focused view; with no focus there is nothing to hide and
        // the call is skipped.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imemannager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imemannager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        MethodTracer.exit(73472);
    }

    /**
     *
     * show or hint soft key board
     * showInputMode SHOW_IMPLICIT、SHOW_FORCED、0
     * hintInputMode   HIDE_IMPLICIT_ONLY、HIDE_NOT_ALWAYS
     */
    public void showSoftKeyboard(EditText edit) {
        MethodTracer.enter(73473);
        // The keyboard is toggled and then shown only when the EditText accepts focus; a null or
        // unfocusable view is ignored.
        if (edit != null) {
            //获取焦点
            if (edit.requestFocus()) {
                InputMethodManager inputmanager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                inputmanager.showSoftInput(edit, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        MethodTracer.exit(73473);
    }

    public void hideSoftKeyboardOnListScroll(ListView listview) {
        MethodTracer.enter(73474);
        // Replaces any scroll listener already set on the list. The keyboard hides only when a
        // finger-driven scroll starts, not on fling or idle. The list must be non-null.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodTracer.enter(94769);
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    BaseActivity.this.hideSoftKeyboard();
                }
                MethodTracer.exit(94769);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        MethodTracer.exit(73474);
    }

    public void hideSoftKeyboardOnScrollView(ScrollView sv) {
        MethodTracer.enter(73475);
        if (sv != null) {
            sv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MethodTracer.enter(95657);
                    hideSoftKeyboard();
                    MethodTracer.exit(95657);
                    // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                    // after the keyboard is hidden.
                    return false;
                }

            });
        }
        MethodTracer.exit(73475);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.enter(73476);
        super.onNewIntent(intent);
        MethodTracer.exit(73476);
    }

    /**
     * @param isAddBottomPlayerView 是否添加到底部底部播放器
     */
    public void setContentView(int contentLayoutId, boolean isAddBottomPlayerView) {
        MethodTracer.enter(73479);
        this.isAddBottomPlayerView = isAddBottomPlayerView;
        if (isAddBottomPlayerView) {
            // The wrapper layout must contain R.id.main_content, and the subclass layout is
            // inflated into it; passing false uses the subclass layout as the whole window
            // content.
            super.setContentView(R.layout.base_activity_base);
            LayoutInflater.from(this).inflate(contentLayoutId, (ViewGroup) findViewById(R.id.main_content));
        } else {
            super.setContentView(contentLayoutId);
        }
        MethodTracer.exit(73479);
    }

    /**
     * @param isAddBottomPlayerView 是否添加到底部底部播放器
     */
    public void setContentView(View view, boolean isAddBottomPlayerView) {
        MethodTracer.enter(73480);
        this.isAddBottomPlayerView = isAddBottomPlayerView;
        if (isAddBottomPlayerView) {
            super.setContentView(R.layout.base_activity_base);
            // getRootView finds main_content and stores it in a FrameLayout field, so that view
            // must be a FrameLayout.
            getRootView().addView(view);
        } else {
            super.setContentView(view);
        }
        MethodTracer.exit(73480);
    }

    /**
     * @param isAddBottomPlayerView 是否添加到底部底部播放器
     */
    public void setContentView(View view, ViewGroup.LayoutParams params, boolean isAddBottomPlayerView) {
        MethodTracer.enter(73481);
        this.isAddBottomPlayerView = isAddBottomPlayerView;
        if (isAddBottomPlayerView) {
            super.setContentView(R.layout.base_activity_base);
            getRootView().addView(view, params);
        } else {
            super.setContentView(view, params);
        }
        MethodTracer.exit(73481);
    }

    @Override
    public void setContentView(int contentLayoutId) {
        MethodTracer.enter(73482);
        // The framework-style overloads default to true, so every subclass gets the mini player
        // wrapper unless it calls a flag overload with false.
        setContentView(contentLayoutId, true);
        MethodTracer.exit(73482);
    }

    @Override
    public void setContentView(View view) {
        MethodTracer.enter(73483);
        setContentView(view, true);
        MethodTracer.exit(73483);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        MethodTracer.enter(73484);
        setContentView(view, params, true);
        MethodTracer.exit(73484);
    }

    public FrameLayout getRootView() {
        MethodTracer.enter(73478);
        if (mRootView == null) {
            // Cached after the first lookup; if this runs before the view exists, null is returned
            // and nothing is cached.
            mRootView = findViewById(R.id.main_content);
        }
        MethodTracer.exit(73478);
        return mRootView;
    }

    public void toastError(String errMsg) {
        MethodTracer.enter(73493);
        SpiderToastManagerKt.showToast(errMsg);
        MethodTracer.exit(73493);
    }

    //短时间的Toast
    public void toastShortError(String errMsg) {
        MethodTracer.enter(73494);
        SpiderToastManagerKt.showShortToast(errMsg);
        MethodTracer.exit(73494);
    }

    public void setScreenShotRespond(Boolean screenShotRespond) {
        MethodTracer.enter(73459);
        isScreenShotRespond = screenShotRespond;
        MethodTracer.exit(73459);
    }

    //直播内部飘窗的开关
    public boolean isShowInternalLivePush() {
        // Returns true by default; subclasses override to turn the option off.
        return true;
    }

    //内部飘窗推送的开关
    public boolean isShowInternalPush() {
        return true;
    }

    @Override
    public void onResume() {
        MethodTracer.enter(73453);
        // Used only for the timing log near the end of the update and popup block.
        long startTime = System.currentTimeMillis();
        Logz.i("%s onResume", getClass().getSimpleName());
        super.onResume();
        // RESUME is emitted after super, then isPause is cleared and the callbacks run.
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        isPause = false;
        dispatchActivityResumed();
        // The mini player attaches only when the wrapper is in use, privacy is accepted and
        // PlayerConfig.enabled is true. If either of the first two is false it is hidden; if only
        // PlayerConfig is off, nothing is done.
        if (isAddBottomPlayerView && SdkState.instance.isPrivacyAccepted()) {
            if (PlayerConfig.enabled) {
                MiniPlayerManager.getInstance().attach(this);
            }
        } else {
            MiniPlayerManager.getInstance().hide();
        }
        ActionRouter.Services.splashManager.addFloatViewToBaseActivity(this);

        // Screens that override noTrack to return true leave the tracking state untouched, both
        // here and in onPause.
        if (!noTrack()) {
            ActionRouter.Services.trackManager.setActivatedState(true);
        }
        ActivityVisibilityTracker.notifyResumed(this);
        // The flag is removed as soon as it is read, so only the first resume after returning from
        // the picker skips the checks below.
        boolean fromImagePickerIn = getImagePickinState();
        if (fromImagePickerIn) {
            removerImagePickinState();
        }
        // Matched on the simple class name, so renaming PlayerLockScreenActivity would bring the
        // checks back to that screen.
        if (!fromImagePickerIn
                && !isFormInterestActivity
                && !getClass().getSimpleName().equals("PlayerLockScreenActivity")
        ) {
            boolean isShowUpdate = false;
            // Reads config key 26 with default 0. Only the value 17 together with a true
            // check_update_version flag (true when missing) opens the update page.
            int status = SessionManager.getConfigHelper().getValue(26, 0);
            SharedPreferences sp = AppContextHolder.getPreferences(Context.MODE_PRIVATE);
            // 入口状态为17时只跳转一次更新页
            if (status == 17 && sp.getBoolean("check_update_version", true)) {
                // The flag is cleared before starting the update page, so for status 17 the page
                // opens once, on the first qualifying resume.
                sp.edit().putBoolean("check_update_version", false).apply();
                Intent intent = UpdateVersionUtil.getUpdateIntent(BaseActivity.this, status);
                startActivity(intent);
                isShowUpdate = true;
            }

            Logz.i("onResume handled=%s,isActivated=%s,canShowAd=%s", isShowUpdate, ActionRouter.Services.trackManager.isActivated(), AdConfig.getInstance().isAdEnabled());
            // The splash path also needs no update this time, an inactive tracker, ads enabled and
            // a logged-in session; the null check protects the isLoggedIn call.
            if (!isShowUpdate && !ActionRouter.Services.trackManager.isActivated()
                    && AdConfig.getInstance().isAdEnabled()
                    && null != SessionManager.getSessionHelper()
                    && SessionManager.getSessionHelper().isLoggedIn()) {
                // canShowSplash runs as a HIGH priority background task; its answer returns to the
                // main thread before the dialog is touched.
                TaskScheduler.instance.submit(() -> {
                    boolean canShowSplash = SplashAdChecker.canShowSplash();
                    TaskScheduler.instance.submitToMain(() -> {
                        // Ad enablement is read again on the main thread because it can change
                        // while the background check runs.
                        boolean isAdEnabled = AdConfig.getInstance().isAdEnabled();
                        if (canShowSplash && isAdEnabled) {
                            ActionRouter.Services.splashManager.showSplashDialog(BaseActivity.this, false);
                            Logz.d("kdw  满足启动广告页条件");
                        } else {
                            Logz.d("kdw  没有可用的广告");
                        }
                    });
                }, Priority.HIGH);
            }

            // A pending action runs only when no update page opened; a queued popup runs only when
            // neither of those did, so at most one of the three fires per resume.
            String uuid = PopupManager.getPendingAction();
            if (!isShowUpdate && !StringUtils.isEmpty(uuid)) {
                PopupManager.handlePendingAction();
                isShowUpdate = true;
            }
            if (!isShowUpdate && PopupManager.hasPopupToShow()) {
                PopupManager.showPopupWindow();
                // Replaces the enter animation with a scale-fade for the popup, with no exit
                // animation.
                overridePendingTransition(R.anim.base_scale_fade_in, 0);
                isShowUpdate = true;
            }

            //屏蔽后台停留页面弹出
            boolean isSkipShow = PopupManager.isPopupBlocked();

            // 升级更新和弹出框  MyActivity页面屏蔽后台停留弹出
            if (isShowUpdate || !isSkipShow || !getClass().getSimpleName().equals("MyActivity")) {
                isFormInterestActivity = false;
                Logz.i("%s onResume taskId = %d, time=%s", getClass().getSimpleName(), getTaskId(), System
                        .currentTimeMillis() - startTime);
            } else {
                // Reached only for MyActivity when nothing was shown and PopupManager reports
                // popups blocked. The return skips the status bar step and every delegate's
                // onResume for this resume.
                Logz.d("MyActivity show PopWindow return");
                MethodTracer.exit(73453);
                return;
            }

        }

        if (StatusBarHelper.isSupported()) {
            // Only on API 23: a white status bar gets StatusBarHelper's light mode applied.
            if (Build.VERSION.SDK_INT == 23) {

                if (getWindow().getStatusBarColor() == Color.WHITE) {
                    StatusBarHelper.setLightStatusBar(this, true);
                }

            }
        }

        // Delegates resume last, after the base class has finished its own resume work.
        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onResume();
        }

        MethodTracer.exit(73453);
    }

    /**
     * 是否当前activity需要跳过activity调度的检测。
     */
    public boolean noTrack() {
        // Defaults to false, so resume and pause update the tracker's activated state.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.enter(73506);
        super.onSaveInstanceState(outState);
        // Callbacks learn about the save after super has written the bundle.
        dispatchActivitySaveInstanceState();
        MethodTracer.exit(73506);
    }

    @Override
    public void onStart() {
        MethodTracer.enter(73452);
        super.onStart();
        AppLogger.debug("%s onStart", getClass().getSimpleName());
        // START, code 2 and the callbacks follow super.onStart, then the edition check, then
        // delegates.
        lifecycleSubject.onNext(ActivityEvent.START);
        lifecycleObservable.onLifecycleEvent(2);
        dispatchActivityStarted();
        ActionRouter.Services.trackManager.checkEdition(this);

        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onStart();
        }
        MethodTracer.exit(73452);
    }

    @Override
    public void onRestart() {
        MethodTracer.enter(73490);
        super.onRestart();
        MethodTracer.exit(73490);
    }

    /**
     * STOP, PAUSE and DESTROY are emitted before calling super, so streams bound to those events
     * are disposed before the platform tears the activity down. CREATE and START are emitted after
     * super. RESUME is emitted after super in onResume.
     */
    @Override
    public void onStop() {
        MethodTracer.enter(73455);
        Logz.i("%s onStop", getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.STOP);
        lifecycleObservable.onLifecycleEvent(5);
        super.onStop();
        // Callbacks and delegates run after super.onStop, although the STOP event and code 5 were
        // sent before it.
        dispatchActivityStopped();
        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onStop();
        }
        MethodTracer.exit(73455);
    }

    @Override
    public void onPause() {
        MethodTracer.enter(73454);
        Logz.i("%s onPause", getClass().getSimpleName());
        // PAUSE and code 4 go out before super.onPause; isPause and the callbacks update after it.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        lifecycleObservable.onLifecycleEvent(4);
        super.onPause();
        isPause = true;
        dispatchActivityPaused();
        // Hiding the keyboard only when finishing keeps it open across a pause that will be
        // followed by a resume.
        if (isFinishing())
            hideSoftKeyboard();
        ActivityVisibilityTracker.notifyPaused(this);
        if (!noTrack())
            ActionRouter.Services.trackManager.setActivatedState(false);

        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onPause();
        }
        MethodTracer.exit(73454);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(73456);
        // DESTROY first, so bindUntilEvent and getLifecycleTransformer streams stop before
        // super.onDestroy.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        lifecycleObservable.onLifecycleEvent(6);
        super.onDestroy();
        dispatchActivityDestroyed();
        // Unregistered only after super and the callbacks have run.
        ActivityHolder.getInstance().unregister(this);
        AppLogger.debug("%s onDestroy", getClass().getSimpleName());
        // Null entries are skipped. A dialog added twice is dismissed twice, and the list is
        // emptied afterwards.
        for (Dialog dialog : mSafeDialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        mSafeDialogs.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        if (mHandler != null) {
            // Removes the pending auto-dismiss of the screenshot preview along with anything else
            // posted to this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

        // ImagePickerManager is a shared instance, so destroying any BaseActivity resets it.
        ImagePickerManager.getInstance().reset();

        // Delegates run last; they must not add or remove delegates during these callbacks, since
        // the for-each over the ArrayList would throw ConcurrentModificationException.
        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onDestroy();
        }
        MethodTracer.exit(73456);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        MethodTracer.enter(73457);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go on the default EventBus with requestCode and grantResults, but not the
        // permission names, so subscribers must match on requestCode.
        EventBus.getDefault().post(new PermissionResultEvent(requestCode, grantResults));
        MethodTracer.exit(73457);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        MethodTracer.enter(73458);
        if (null == intent) {
            // A null intent is replaced with an empty one so super never receives null.
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode, options);
        // Activity.startActivity routes through this three-argument method with requestCode -1, so
        // plain starts also get the right-to-left animation.
        overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_exit_righttoleft);
        MethodTracer.exit(73458);
    }


    /**
     * Assumes a current session exists; SessionManager.getSessionHelper() is used without a
     * null check, unlike in onResume.
     */
    public boolean isLogin() {
        MethodTracer.enter(73504);
        boolean isLogin = SessionManager.getSessionHelper().isLoggedIn();
        MethodTracer.exit(73504);
        return isLogin;
    }

    public void hideNavigationBar() {
        MethodTracer.enter(73505);
        int uiOption;
        int version = Build.VERSION.SDK_INT;
        // Example: on API 21 the flags are FULLSCREEN, LAYOUT_FULLSCREEN, LAYOUT_HIDE_NAVIGATION,
        // LAYOUT_STABLE and IMMERSIVE_STICKY; on API 15 they are HIDE_NAVIGATION and LOW_PROFILE.
        if (version >= 16) {
            uiOption = View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        if (version >= 19) {
            uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOption |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        // Applied to the decor view, so the flags cover the whole window.
        getWindow().getDecorView().setSystemUiVisibility(uiOption);
        MethodTracer.exit(73505);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTracer.enter(73503);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back and every other key take the superclass path, and its result is returned
            // unchanged.
            boolean flag = super.onKeyDown(keyCode, event);
            MethodTracer.exit(73503);
            return flag;
        } else {
            boolean flag = super.onKeyDown(keyCode, event);
            MethodTracer.exit(73503);
            return flag;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.enter(73502);
        super.onActivityResult(requestCode, resultCode, data);
        // Delegates see each result after the superclass, in the order they were added.
        for (ViewDelegate delegate : viewDelegateList) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
        MethodTracer.exit(73502);
    }

    public void hideBottomPlayerView() {
        MethodTracer.enter(73498);
        if (isAddBottomPlayerView) {
            // isShowPlayerView is updated even when PlayerConfig is off, but the player is only
            // touched when it is on.
            isShowPlayerView = false;
            if (PlayerConfig.enabled) {
                MiniPlayerManager.getInstance().hide();
            }
        }
        MethodTracer.exit(73498);
    }

    public void showBottomPlayerView() {
        MethodTracer.enter(73497);
        if (isAddBottomPlayerView) {
            isShowPlayerView = true;
            if (PlayerConfig.enabled) {
                MiniPlayerManager.getInstance().show();
            }
        }
        MethodTracer.exit(73497);
    }

    @Override
    public void finish() {
        MethodTracer.enter(73485);
        AppLogger.debug("%s finish", getClass().getSimpleName());
        super.finish();
        MethodTracer.exit(73485);
    }


    public void removeDialog(Dialog dialog) {
        MethodTracer.enter(73496);
        // Removes the first matching entry, so the dialog is no longer dismissed in onDestroy.
        mSafeDialogs.remove(dialog);
        MethodTracer.exit(73496);
    }

    public void addDialog(Dialog dialog) {
        MethodTracer.enter(73495);
        // Duplicates are kept; see onDestroy for how each entry is dismissed.
        mSafeDialogs.add(dialog);
        MethodTracer.exit(73495);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodTracer.enter(73451);
        super.onWindowFocusChanged(hasFocus);
        // Losing focus closes the screenshot preview; gaining it rebuilds the floating layout
        // params used by the next preview.
        if (hasFocus == false) {
            dimissFloatingDialog();
        } else {
            mLayoutParams = WindowParamsHelper.createFloatingParams(this);
        }
        MethodTracer.exit(73451);
    }

    public static Locale getLocale(Context c) {
        MethodTracer.enter(73447);
        // Reads the language from the app's named preferences, not the activity's own preferences
        // file.
        SharedPreferences prefs = c.getSharedPreferences(AppContextHolder.getPrefsName(), MODE_PRIVATE);

        String lang = LocaleManager.getSavedLanguage(prefs);
        Locale locale;
        // language_default maps to the system locale; any other value goes through
        // LocaleManager.toLocale. Both paths apply the locale to c, and getSavedLanguage must
        // return non-null for equals to work.
        if (lang.equals("language_default")) {
            locale = Locale.getDefault();
            LocaleManager.applyLocale(c, locale);
        } else {
            locale = LocaleManager.toLocale(lang);
            LocaleManager.applyLocale(c, locale);
        }
        MethodTracer.exit(73447);
        return locale;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.enter(73489);
        // The first touch while the preview shows only closes it and is reported as handled, so
        // views underneath never receive it.
        if (isFloatWinShowing) {
            dimissFloatingDialog();
            MethodTracer.exit(73489);
            return true;
        } else {
            try {
                boolean flag = super.dispatchTouchEvent(ev);
                MethodTracer.exit(73489);
                return flag;
            } catch (Exception e) {
                // An exception from normal dispatch is logged, and the touch is reported as
                // unhandled by the return false below.
                Logz.e(getClass().getSimpleName() + ": " + e.toString());
            }
        }
        MethodTracer.exit(73489);
        return false;
    }

    private void dimissFloatingDialog() {
        MethodTracer.enter(73488);
        try {
            // Skipped while finishing. An IllegalArgumentException from dismiss is logged instead
            // of thrown.
            if (mPreviewFloatingDialog != null && !isFinishing()) {
                mPreviewFloatingDialog.dismiss();
                isFloatWinShowing = false;
            }
        } catch (IllegalArgumentException e) {
            AppLogger.error("%s catch Exception : %s", getClass().getName(), e.toString());
        }
        MethodTracer.exit(73488);
    }

    private void showFloatingDialog() {
        MethodTracer.enter(73487);
        // The flag is set only when the dialog really shows, keeping the touch handling in step
        // with the window.
        if (mPreviewFloatingDialog != null && !isFinishing()) {
            mPreviewFloatingDialog.show();
            isFloatWinShowing = true;
        }
        MethodTracer.exit(73487);
    }

    private void addScreenShotPreview(final String imagePath) {
        MethodTracer.enter(73486);

        // Reports the screenshot before the preview is built, so the event is sent even if
        // building fails.
        EventReporter.report(this, "EVENT_PUBLIC_SCREENSHOT");

        mPreviewFloatingDialog = new PreviewFloatingDialog(this, R.style.floating_dialog);
        // Uses the params from the last focus gain; see mLayoutParams.
        mPreviewFloatingDialog.getWindow().setAttributes(mLayoutParams);
        // Taps outside the preview cancel it as well as the timer.
        mPreviewFloatingDialog.setCanceledOnTouchOutside(true);
        mPreviewFloatingDialog.setImagePath(imagePath);

        mPreviewFloatingDialog.setOnFloatLayoutClickListener(new PreviewFloatingDialog.FloatLayoutClickListener() {
            @Override
            public void doFloatLayoutCilck() {
                MethodTracer.enter(38261);

                EventReporter.report(BaseActivity.this, "EVENT_PUBLIC_SCREENSHOT_TO_ANNOTATE");

                // Opening the annotator also closes the preview, so it does not remain over the
                // new screen.
                ScreenshotAnnotator.openAnnotator(BaseActivity.this, imagePath);
                dimissFloatingDialog();
                MethodTracer.exit(38261);
            }
        });
        showFloatingDialog();

        // Created with the main looper so the delayed dismiss runs on the UI thread; each preview
        // replaces the field, and onDestroy clears only the latest handler.
        mHandler = new Handler(getMainLooper());
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(94687);
                dimissFloatingDialog();
                MethodTracer.exit(94687);
            }
        };
        // Closes the preview 3000 ms later unless touch or focus loss closed it first; the dismiss
        // check makes a second close harmless.
        mHandler.postDelayed(mRunnable, DELAYDISMISS);
        MethodTracer.exit(73486);
    }

    /**
     * 读取进入image picker前记录的状态
     */
    private boolean getImagePickinState() {
        MethodTracer.enter(73491);
        SharedPreferences sp = AppContextHolder.getPreferences(Context.MODE_PRIVATE);
        // False when the key was never written.
        boolean inPickingState = sp.getBoolean(IMAGE_PICKER_IN_STATE, false);
        MethodTracer.exit(73491);
        return inPickingState;
    }

    /**
     * 移除进入image picker之前记录的状态
     */
    private void removerImagePickinState() {
        MethodTracer.enter(73492);
        SharedPreferences sp = AppContextHolder.getPreferences(Context.MODE_PRIVATE);
        // commit writes synchronously, unlike the apply used for check_update_version, so the
        // removal is stored before onResume continues.
        sp.edit().remove(IMAGE_PICKER_IN_STATE).commit();
        MethodTracer.exit(73492);
    }

    /**
     * Per-activity callbacks without an Activity argument; each one fires from the matching
     * lifecycle method after that method's super call.
     */
    public interface ActivityLifecycleCallbacks {
        void onActivityCreated();

        void onActivityStarted();

        void onActivityResumed();

        void onActivityPaused();

        void onActivityStopped();

        void onActivitySaveInstanceState();

        void onActivityDestroyed();
    }

    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        MethodTracer.enter(73507);
        // The list is created on first use, so before any registration the dispatch helpers find
        // nothing to call.
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new ArrayList<>();
        }
        // Duplicates are allowed, and each registration receives its own call.
        mActivityLifecycleCallbacks.add(callback);
        MethodTracer.exit(73507);
    }

    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        MethodTracer.enter(73508);
        if (mActivityLifecycleCallbacks != null) {
            // Removes one occurrence; removing a callback that was never registered does nothing.
            mActivityLifecycleCallbacks.remove(callback);
        }
        MethodTracer.exit(73508);
    }

    private Object[] collectActivityLifecycleCallbacks() {
        MethodTracer.enter(73518);
        Object[] callbacks = null;
        if (mActivityLifecycleCallbacks != null) {
            // Copies the list while holding its lock, so callbacks can unregister themselves
            // during dispatch. It returns null rather than an empty array when nothing is
            // registered.
            synchronized (mActivityLifecycleCallbacks) {
                if (mActivityLifecycleCallbacks.size() > 0) {
                    callbacks = mActivityLifecycleCallbacks.toArray();
                }
            }
        }
        MethodTracer.exit(73518);
        return callbacks;
    }

    private void dispatchActivityCreated() {
        MethodTracer.enter(73509);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            // Iterates the snapshot, so a callback registered during dispatch is first called on
            // the next event.
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityCreated();
            }
        }
        MethodTracer.exit(73509);
    }

    private void dispatchActivityStarted() {
        MethodTracer.enter(73510);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityStarted();
            }
        }
        MethodTracer.exit(73510);
    }

    private void dispatchActivityResumed() {
        MethodTracer.enter(73511);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityResumed();
            }
        }
        MethodTracer.exit(73511);
    }

    private void dispatchActivityPaused() {
        MethodTracer.enter(73513);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityPaused();
            }
        }
        MethodTracer.exit(73513);
    }

    private void dispatchActivityStopped() {
        MethodTracer.enter(73515);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityStopped();
            }
        }
        MethodTracer.exit(73515);
    }

    private void dispatchActivitySaveInstanceState() {
        MethodTracer.enter(73516);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivitySaveInstanceState();
            }
        }
        MethodTracer.exit(73516);
    }

    private void dispatchActivityDestroyed() {
        MethodTracer.enter(73517);
        Object[] callbacks = collectActivityLifecycleCallbacks();
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((ActivityLifecycleCallbacks) callback).onActivityDestroyed();
            }
        }
        MethodTracer.exit(73517);
    }

    /**
     * Delegates receive start, resume, pause, stop, destroy and activity results, but no create
     * call, in insertion order.
     */
    public List<ViewDelegate> viewDelegateList = new ArrayList<>();

    public void addDelegate(ViewDelegate viewDelegate) {
        MethodTracer.enter(73445);
        // No duplicate check; a delegate added twice receives each event twice.
        viewDelegateList.add(viewDelegate);
        MethodTracer.exit(73445);
    }

    public void removeDelegate(ViewDelegate viewDelegate) {
        MethodTracer.enter(73446);
        // Removes the first occurrence only; a delegate added twice stays registered once.
        if (viewDelegateList != null && viewDelegateList.contains(viewDelegate)) {
            viewDelegateList.remove(viewDelegate);
        }
        MethodTracer.exit(73446);
    }

}
