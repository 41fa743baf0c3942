/*
 * Serves as the shared base for screens. It wraps content in a common frame layout and publishes
 * every lifecycle step to four listeners: an RxJava BehaviorSubject, a Status holder, registered
 * callback objects and delegates. On resume it decides whether to attach or hide a mini player,
 * add a floating view, and run one-off prompts driven by preference flags. The setContentView
 * paths record useBaseLayout, which later gates the mini player calls in onResume and in the
 * bottom player show/hide methods. onDestroy tears down tracked dialogs, the disposable, handler
 * messages and delegates, and the rest of the class offers dialog, keyboard, toast and system bar
 * helpers.
 */
package com.zentezo.hy.basic.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import config.FeatureSwitch;
import app.dialog.DialogHolder;
import ui.util.NetworkErrorUtils;
import app.ui.widget.ImagePickerHelper;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;
import app.manager.ActivityStack;
import app.manager.PreviewLayoutFactory;
import app.netbase.NetScene;
import app.common.AppContextHolder;
import app.common.Logger2;
import platform.ScreenUtil;
import common.StringUtils;
import live.mini.MiniPlayerManager;
import io.reactivex.Observable;
import app.savedstate.BundleClassLoaderFixer;
import app.prefs.AppSettings;
import state.Status;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.delegates.BaseActivityDelegate;
import com.zentezo.hy.basic.event.PermissionResultEvent;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.dialogs.PreviewFloatingDialog;
import com.zentezo.hy.basic.utils.ActivityOrientationFixer;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.ConfigurationChangeInjector;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.rxscene.BaseSceneWrapper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>所有Activity的基类</p>
 */
public class BaseActivity extends AppCompatActivity implements ILifecycleListener<ActivityEvent> {
    /**
     * 是否是兴趣点页面跳转
     */
    public static boolean isFormInterestActivity = false;
    /**
     * Receives one ActivityEvent per lifecycle callback, and bindToLifecycle, bindUntilEvent and
     * lifecycle all read from it. Being a BehaviorSubject, a late subscriber first gets the most
     * recent event and then every later one.
     */
    public final BehaviorSubject lifecycleSubject = BehaviorSubject.create();

    /**
     * Cached main_content frame of base_activity_base, filled lazily by getRootView; it stays null
     * while the lookup finds nothing, for example when content was set without the base layout.
     */
    public FrameLayout rootView;

    /**
     * Loading dialog currently owned by the showProgressDialog overloads; dismissProgressDialog
     * nulls it, so the next show builds a fresh holder.
     */
    public DialogHolder progressDialog;

    /**
     * Records the last request made through hideBottomPlayerView or showBottomPlayerView, and is
     * only written when useBaseLayout is true.
     */
    public boolean isShowPlayerView = true;

    /**
     * Dialogs registered through addDialog; onDestroy dismisses each non-null entry and then
     * clears the list.
     */
    public LinkedList<Dialog> dialogs = new LinkedList<Dialog>();

    /**
     * Receives a numeric status in onCreate, onStart, onPause, onStop and onDestroy, and is handed
     * out by getLifecycleObservable.
     */
    public Status lifecycleObservable = new Status();

    /**
     * Assigned by subclasses if they need it; onDestroy drops every pending callback and message
     * on it when it is non-null.
     */
    public Handler handler;

    /**
     * Disposed in onDestroy when non-null, ending whatever subscription a subclass stored here.
     */
    public Disposable disposable;

    /**
     * While previewShowing is true, dispatchTouchEvent uses the next touch only to dismiss this
     * dialog, and dismissPreviewDialog resets the flag after a successful dismiss.
     */
    public PreviewFloatingDialog previewDialog;
    /**
     * Rebuilt by PreviewLayoutFactory each time the window gains focus.
     */
    public WindowManager.LayoutParams windowParams;
    /**
     * Cleared at the start of the resume notifications and set right after super.onPause returns.
     */
    public boolean isPause = false;
    public boolean previewShowing = false;

    /**
     * Created on the first registerActivityLifecycleCallbacks call, so it stays null until
     * something registers; getLifecycleCallbacks copies it under its own monitor before every
     * notify.
     */
    public ArrayList<ActivityLifecycleCallbacks> lifecycleCallbacks;

    /**
     * Per-activity hooks; every notify method that calls them runs after the matching super
     * lifecycle call has returned.
     */
    public interface ActivityLifecycleCallbacks {
        void onActivityCreated();

        void onActivityStarted();

        void onActivityResumed();

        void onActivitySaveInstanceState();

        void onActivityStopped();

        void onActivityPaused();

        void onActivityDestroyed();
    }

    /**
     * Defaults to true and is changed only through setScreenShotRespond.
     */
    public boolean screenShotRespond = true;

    /**
     * When true, startActivityForResult replaces the default transition with the right-to-left
     * enter and exit pair.
     */
    public boolean animateTransition = true;

    /**
     * Reads the saved language from the app preferences and applies it to the given context. The
     * literal language_default means the device default Locale; any other value goes through
     * ScreenUtil.parseLocale. Both branches call updateLocale, so the context is updated whichever
     * way the locale was chosen, and the chosen Locale is returned.
     */
    public static Locale getLocale(Context context) {
        MethodTracer.i(48942);
        Locale locale;
        // 以保存在本地为准
        Context applicationContext = context;
        String language = ScreenUtil.getLanguage(applicationContext.getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE));
        if (language.equals("language_default")) {
            locale = Locale.getDefault();
            ScreenUtil.updateLocale(applicationContext, locale);
        } else {
            locale = ScreenUtil.parseLocale(language);
            ScreenUtil.updateLocale(applicationContext, locale);
        }
        MethodTracer.o(48942);
        return locale;
    }

    /**
     * Written by every content-setting path. In onResume it decides between attaching and hiding
     * the mini player, and it gates hideBottomPlayerView and showBottomPlayerView.
     */
    public boolean useBaseLayout;

    /**
     * Delegates get onStart, onResume, onPause, onStop, onActivityResult and onDestroy forwarded
     * in list order.
     */
    public List<BaseActivityDelegate> delegates = new ArrayList<>();

    /**
     * Routes the framework overload into the base layout, so a plain setContentView(id) from a
     * subclass ends up inside main_content.
     */
    @Override
    public void setContentView(int layoutResID) {
        MethodTracer.i(48976);
        setContentViewWithLayoutId(layoutResID, true);
        MethodTracer.o(48976);
    }

    /**
     * Same routing for a ready-made view, using the base layout.
     */
    @Override
    public void setContentView(View view) {
        MethodTracer.i(48977);
        setupContentViewSimple(view, true);
        MethodTracer.o(48977);
    }

    /**
     * Same routing for a view with explicit layout params, using the base layout.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        MethodTracer.i(48978);
        setupContentView(view, params, true);
        MethodTracer.o(48978);
    }

    /**
     * 设置布局
     *
     * @param view
     * @param params
     * @param useBaseLayout 设置true时会把view放进base_activity_base的main_content中
     */
    public void setupContentView(View view, ViewGroup.LayoutParams params, boolean useBaseLayout) {
        MethodTracer.i(48975);
        this.useBaseLayout = useBaseLayout;
        if (useBaseLayout) {
            // The base layout must be set before getRootView runs, because getRootView keeps the
            // first non-null frame it finds.
            super.setContentView(R.layout.base_activity_base);
            getRootView().addView(view, params);
        } else {
            super.setContentView(view, params);
        }
        MethodTracer.o(48975);
    }

    /**
     * 设置布局，和 {@link #setupContentView} 一样
     *
     * @param view
     * @param useBaseLayout 设置true时会把view放进base_activity_base的main_content中
     */
    public void setupContentViewSimple(View view, boolean useBaseLayout) {
        MethodTracer.i(48974);
        this.useBaseLayout = useBaseLayout;
        if (useBaseLayout) {
            super.setContentView(R.layout.base_activity_base);
            // Without params, addView uses the view's own layout params if it has any, otherwise
            // the frame's defaults.
            getRootView().addView(view);
        } else {
            super.setContentView(view);
        }
        MethodTracer.o(48974);
    }

    /**
     * Lets a subclass opt out of the base layout by passing false.
     */
    public void setContentView(int layoutResID, boolean useBaseLayout) {
        setContentViewWithLayoutId(layoutResID, useBaseLayout);
    }

    public void setContentViewWithLayoutId(int layoutId, boolean useBaseLayout) {
        MethodTracer.i(48973);
        this.useBaseLayout = useBaseLayout;
        if (useBaseLayout) {
            super.setContentView(R.layout.base_activity_base);
            // Inflating with main_content as the parent attaches the layout directly and keeps its
            // root layout_ attributes. findViewById is used here instead of getRootView, so
            // rootView is not cached yet.
            LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.main_content));
        } else {
            super.setContentView(layoutId);
        }
        MethodTracer.o(48973);
    }

    /**
     * Lazy lookup: a null result is retried on the next call, while the first non-null frame is
     * kept for later calls.
     */
    public FrameLayout getRootView() {
        MethodTracer.i(48972);
        if (rootView == null) {
            // 这个rootView在base_activity_base里
            rootView = findViewById(R.id.main_content);
        }
        FrameLayout frameLayout = this.rootView;
        MethodTracer.o(48972);
        return frameLayout;
    }

    /**
     * The LinkedList accepts duplicates, so a dialog added twice is dismissed twice in onDestroy.
     */
    public void addDialog(Dialog d) {
        MethodTracer.i(48989);
        dialogs.add(d);
        MethodTracer.o(48989);
    }

    /**
     * Removes only the first matching entry.
     */
    public void removeDialog(Dialog d) {
        MethodTracer.i(48990);
        dialogs.remove(d);
        MethodTracer.o(48990);
    }

    /**
     * 预准备
     */
    public void onPrepare() {
    }

    /**
     * Order matters here. Class loaders are restored on the saved bundle before anything reads it,
     * and the activity is pushed onto ActivityStack. onPrepare and getBundleData then run before
     * super.onCreate, so fields read from the bundle are in place when super restores fragments.
     * Only after that are CREATE and status 1 published and the callbacks notified.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(48971);

        BundleClassLoaderFixer.restoreClassLoaders(this, savedInstanceState);

        ActivityOrientationFixer.unlockOrientation(this);
        Logz.d("%s onCreate,bundle=%s", getClass().getSimpleName(), savedInstanceState);
        // Paired with the pop in onDestroy, so the stack holds this activity from creation until
        // destruction.
        ActivityStack.getInstance().push(this);
        // 预处理下
        onPrepare();

        // Runs before super.onCreate, so no view or restored fragment exists yet when
        // getBundleData is called.
        dispatchBundleData(savedInstanceState);

        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        lifecycleObservable.setStatus(1);
        notifyActivityCreated();
        // Requests a 32-bit RGBA window surface.
        getWindow().setFormat(PixelFormat.RGBA_8888);

        //统一处理所有Activity横竖屏动态切换保活字段
        ConfigurationChangeInjector.restoreRetainedFields(this);
        MethodTracer.o(48971);
    }

    /**
     * A saved state bundle wins over the launch intent. After recreation, the saved bundle is
     * passed with true. On a fresh launch, getIntent().getExtras() is passed with false, and it is
     * null when the intent carries no extras.
     */
    private void dispatchBundleData(Bundle savedInstanceState) {
        MethodTracer.i(49012);
        if (savedInstanceState != null) {
            getBundleData(true, savedInstanceState);
        } else {
            getBundleData(false, getIntent().getExtras());
        }
        MethodTracer.o(49012);
    }

    /**
     * Empty hook; the flag tells the override where the bundle came from, and the bundle can be
     * null on a fresh launch without extras.
     */
    public void getBundleData(Boolean isFromSavedInstanceState, Bundle bundle) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(48970);
        super.onNewIntent(intent);
        MethodTracer.o(48970);
    }

    /**
     * DESTROY and status 6 go out before super.onDestroy, so Rx chains bound through
     * getLifecycleTransformer end first. The callbacks, the stack pop and the cleanup below run
     * after super returns.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(48951);
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        lifecycleObservable.setStatus(6);
        super.onDestroy();
        notifyActivityDestroyed();
        ActivityStack.getInstance().pop(this);
        Logger2.debug("%s onDestroy", getClass().getSimpleName());
        // Null entries are skipped; each live dialog is dismissed so none stays attached to the
        // dying window.
        for (Dialog dialog : dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        if (handler != null) {
            // Passing null as the token removes every pending callback and message at once.
            handler.removeCallbacksAndMessages(null);
        }
        // Clears the image picker singleton's select listener on every destroy.
        ImagePickerHelper.getInstance().clearSelectListener();

        // Delegates are told last, after dialogs, the disposable and the handler are already
        // cleaned up.
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onDestroy();
        }
        MethodTracer.o(48951);
    }

    /**
     * Publishes RESUME after super.onResume and then notifies callbacks. It then settles the mini
     * player and float view and runs at most one one-off prompt. Delegates are resumed last unless
     * the share popup case returns early.
     */
    @Override
    public void onResume() {
        MethodTracer.i(48948);
        // Start time for the duration logged at the end of the prompt block.
        final long b = System.currentTimeMillis();
        Logz.d("%s onResume", getClass().getSimpleName());
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);

        // 通知所有注册的回调Activity已恢复
        isPause = false;
        // Callbacks are notified before the mini player, float view and prompts below are handled.
        notifyActivityResumed();

        // With the base layout and a mini state allowed, the player attaches only if
        // FeatureSwitch.enabled. In every other case, including all activities without the base
        // layout, the player view is hidden.
        if (useBaseLayout && !BasicLiveStateUtils.Companion.isNoMiniState()) {
            if (FeatureSwitch.enabled) {
                MiniPlayerManager.getInstance().attachToActivity(this);
            }
        } else {
            MiniPlayerManager.getInstance().hidePlayerView();
        }
        // Overridable; a subclass returning false from isShowGlobalFlowView keeps the float view
        // off this activity.
        if (isShowGlobalFlowView()) {
            ModuleServiceUtil.HostService.floatViewService.addFloatViewToBaseActivity(this);
        }
        // Marks the app as activated on each resume unless noTrack is overridden to true; onPause
        // clears it under the same check.
        if (!noTrack()) {
            ModuleServiceUtil.HostService.appService.setActivatedState(true);
        }
        // While the picker flag is set, the flag is cleared and the whole prompt block is skipped
        // for this one resume.
        boolean isImgPickerVisibility = isImagePickerShowing();
        if (isImgPickerVisibility) {
            clearImagePickerState();
        }
        // Prompts are also skipped when arriving from the interest flow or on
        // PlayerLockScreenActivity. Inside, neetToUpdateVersion makes each later branch run only
        // if no earlier one ran.
        if (!isImgPickerVisibility && !isFormInterestActivity && !this.getClass().getSimpleName().equals("PlayerLockScreenActivity")) {
            // Reads config entry 26 with default 0.
            final int newVersion = (int) SessionManager.getConfigHelper().getValueOrDefault(26, 0);
            final SharedPreferences sp = AppContextHolder.getPreferences(0);
            boolean neetToUpdateVersion = false;
            // The flag is written false before the update screen starts, so it runs once until
            // something sets the flag back.
            if (newVersion == 17 && sp.getBoolean("check_update_version", true)) {
                sp.edit().putBoolean("check_update_version", false).apply();
                startActivity(UpdateVersionUtil.createServiceUpdateIntent(this, newVersion));
                neetToUpdateVersion = true;
            }
            // A stored player error is cleared before the toast, so it is shown once.
            String errorString = AppSettings.getShowPlayerErrMsg();
            if (!neetToUpdateVersion && !StringUtils.isNullOrEmpty(errorString)) {
                AppSettings.clearShowPlayerErrMsg();
                toastError(errorString);
                neetToUpdateVersion = true;
            }

            //处理网络切换时特别需要用户提示的消息
            if (!neetToUpdateVersion && AppSettings.getShowNetworkAlertMsg()) {
                // Cleared before the transition is applied, so the scale-fade runs for one resume
                // only.
                AppSettings.clearShowNetworkAlertMsg();
                overridePendingTransition(R.anim.base_scale_fade_in, 0);
                neetToUpdateVersion = true;
            }
            // Read on every pass through this block, though it is only acted on for MyActivity.
            boolean sharePopNeedShow = AppSettings.getSharePopWindowNeedShow();

            // If no earlier branch ran, the flag is set and this is MyActivity, onResume returns
            // here. That skips the isFormInterestActivity reset, the status bar fix and the
            // delegate onResume calls.
            if (!neetToUpdateVersion && sharePopNeedShow && getClass().getSimpleName().equals("MyActivity")) {
                Logz.i("MyActivity show PopWindow return");
                MethodTracer.o(48948);
                return;
            }
            // Reset here so the interest-flow skip lasts for a single resume.
            isFormInterestActivity = false;
            final long e = System.currentTimeMillis();
            Logz.d("%s onResume taskId = %d, time=%s", getClass().getSimpleName(), getTaskId(), (e - b));
        }

        // 小米类手机，6.0系统，恢复后，如果状态栏还是白底黑字，那么把状态栏字体颜色改为暗色模式
        if (StatusBarUtils.isMiuiRom() && Build.VERSION.SDK_INT == 23) {
            // Only a status bar color exactly equal to Color.WHITE switches to dark text; any
            // other color is left alone.
            if (getWindow().getStatusBarColor() == Color.WHITE) {
                StatusBarUtils.setMiuiStatusBarDarkMode(this, true);
            }
        }
        // Delegates resume last, after prompts and status bar handling.
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onResume();
        }
        MethodTracer.o(48948);
    }

    /**
     * 通知所有注册的回调Activity已恢复
     */
    public final void notifyActivityResumed() {
        MethodTracer.i(49005);
        // Iterates over a snapshot array, so a callback that registers or unregisters during the
        // loop cannot break iteration; null means none are registered.
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityResumed();
            }
        }
        MethodTracer.o(49005);
    }

    /**
     * Same snapshot pattern, called from onStart after super.onStart.
     */
    public final void notifyActivityStarted() {
        MethodTracer.i(49004);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityStarted();
            }
        }
        MethodTracer.o(49004);
    }

    /**
     * Same snapshot pattern, called from onCreate after super.onCreate.
     */
    public final void notifyActivityCreated() {
        MethodTracer.i(49003);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityCreated();
            }
        }
        MethodTracer.o(49003);
    }

    /**
     * Same snapshot pattern, called from onStop after super.onStop.
     */
    public final void notifyActivityStopped() {
        MethodTracer.i(49007);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityStopped();
            }
        }
        MethodTracer.o(49007);
    }

    /**
     * Same snapshot pattern, called from onDestroy after super.onDestroy.
     */
    public final void notifyActivityDestroyed() {
        MethodTracer.i(49009);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityDestroyed();
            }
        }
        MethodTracer.o(49009);
    }

    /**
     * Same snapshot pattern, called from onPause after super.onPause.
     */
    public final void notifyActivityPaused() {
        MethodTracer.i(49006);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivityPaused();
            }
        }
        MethodTracer.o(49006);
    }

    /**
     * Same snapshot pattern, called after super.onSaveInstanceState has written the bundle.
     */
    public final void notifyActivitySaveInstanceState() {
        MethodTracer.i(49008);
        Object[] objects = getLifecycleCallbacks();
        if (objects != null) {
            for (Object object : objects) {
                ((ActivityLifecycleCallbacks) object).onActivitySaveInstanceState();
            }
        }
        MethodTracer.o(49008);
    }

    /**
     * Uses commit, which writes synchronously, rather than apply.
     */
    public final void clearImagePickerState() {
        MethodTracer.i(48986);
        AppContextHolder.getPreferences(0).edit().remove("image_picker_in_state").commit();
        MethodTracer.o(48986);
    }

    /**
     * A missing key reads as false, so the picker only counts as showing after something stored
     * true.
     */
    public final boolean isImagePickerShowing() {
        MethodTracer.i(48985);
        boolean isImgPickerVisibility = AppContextHolder.getPreferences(0).getBoolean("image_picker_in_state", false);
        MethodTracer.o(48985);
        return isImgPickerVisibility;
    }

    /**
     * A null intent is replaced with an empty one before super. The transition override follows
     * the start call because overridePendingTransition only affects a transition that was just
     * requested.
     */
    @Override
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        MethodTracer.i(48953);
        final Intent startIntent = intent == null ? new Intent() : intent;
        super.startActivityForResult(startIntent, requestCode, options);
        if (animateTransition) {
            overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_exit_righttoleft);
        }
        MethodTracer.o(48953);
    }

    /**
     * Every touch passes through here, including those meant for child views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.i(48983);
        // The touch only closes the preview and is reported as consumed, so no view sees it.
        if (previewShowing) {
            dismissPreviewDialog();
            MethodTracer.o(48983);
            return true;
        } else {
            // An exception during view dispatch is logged and the event is reported as not
            // consumed.
            try {
                boolean drr = super.dispatchTouchEvent(ev);
                MethodTracer.o(48983);
                return drr;
            } catch (Exception e) {
                Logz.e(this.getClass().getSimpleName() + ": " + e.toString());
            }
            MethodTracer.o(48983);
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTracer.i(48997);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean drr = super.onKeyDown(keyCode, event);
            MethodTracer.o(48997);
            return drr;
        } else {
            boolean drr = super.onKeyDown(keyCode, event);
            MethodTracer.o(48997);
            return drr;
        }
    }

    /**
     * Logs the class name and then finishes as usual.
     */
    @Override
    public void finish() {
        MethodTracer.i(48979);
        Logger2.debug("%s finish", getClass().getSimpleName());
        super.finish();
        MethodTracer.o(48979);
    }

    /**
     * True when the session helper reports an active session.
     */
    public boolean isLogin() {
        MethodTracer.i(48998);
        boolean isLogin = SessionManager.getSessionHelper().hasSession();
        MethodTracer.o(48998);
        return isLogin;
    }

    /**
     * Overridable default; returns true here.
     */
    public boolean isShowInternalPush() {
        return true;
    }

    /**
     * Overridable default; returns true here.
     */
    public boolean isShowInternalLivePush() {
        return true;
    }

    /**
     * Overridable default read in onResume; returning false keeps the global float view away.
     */
    public boolean isShowGlobalFlowView() {
        return true;
    }

    /**
     * Uses the CommonDialog style and goes through the update-or-create overload.
     */
    public void showProgressDialog(String text, boolean isCancellable, Runnable onCancelRunnable) {
        MethodTracer.i(48960);
        showProgressDialog(R.style.CommonDialog, text, isCancellable, onCancelRunnable);
        MethodTracer.o(48960);
    }

    /**
     * Always dismisses any current loading dialog and builds a new one from the given layout,
     * unlike the style-only overload, which updates in place.
     */
    public void showProgressDialog(int style, int layoutId, String text, boolean isCancellable, Runnable onCancelRunnable) {
        MethodTracer.i(48962);
        dismissProgressDialog();

        progressDialog = new DialogHolder(this, CommonDialog.createLoadingDialog(this, layoutId, style, text, isCancellable, onCancelRunnable));
        progressDialog.showDialog();
        MethodTracer.o(48962);
    }

    /**
     * If a loading dialog is showing, only its text, cancelable flag and cancel listener change.
     * For example, calls with texts A then B leave one dialog reading B. If no dialog is showing,
     * a new default-width dialog is created, replacing any holder whose dialog is no longer
     * showing.
     */
    public void showProgressDialog(int style, String text, boolean isCancellable, Runnable onCancelRunnable) {
        MethodTracer.i(48961);
        boolean isUpdate = progressDialog != null && progressDialog.isDialogShowing();
        if (isUpdate) {
            progressDialog.setLoadingMessage(text);

            final Dialog dialog = progressDialog.getDialog();
            dialog.setCancelable(isCancellable);
            if (onCancelRunnable != null) {
                dialog.setOnCancelListener(di -> runCancelCallback(onCancelRunnable, di));
            } else {
                // A null runnable clears any cancel listener left by an earlier call.
                dialog.setOnCancelListener(null);
            }
        } else {
            progressDialog = new DialogHolder(this,
                    CommonDialog.createLoadingDialogDefaultWidth(this, style, text, isCancellable, onCancelRunnable));
            progressDialog.showDialog();
        }
        MethodTracer.o(48961);
    }

    /**
     * The dialog argument is ignored and only the runnable runs, so a null runnable throws
     * NullPointerException.
     */
    public static void runCancelCallback(Runnable onCancelRunnable,DialogInterface dialogInterface){
        MethodTracer.i(49014);
        onCancelRunnable.run();
        MethodTracer.o(49014);
    }

    /**
     * Safe to call repeatedly; after the first call the field is null and later calls do nothing.
     */
    public void dismissProgressDialog() {
        MethodTracer.i(48963);
        if (progressDialog != null) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
        MethodTracer.o(48963);
    }

    /**
     * Acts only when the field accepts focus. A toggle call is followed by showSoftInput with
     * SHOW_FORCED.
     */
    public void showSoftKeyboard(EditText edittext) {
        MethodTracer.i(48967);
        if (edittext != null && edittext.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            manager.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
        }
        MethodTracer.o(48967);
    }

    /**
     * The window token comes from the focused view; with no focused view nothing is hidden.
     */
    public void hideSoftKeyboard() {
        MethodTracer.i(48966);
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        MethodTracer.o(48966);
    }

    /**
     * Returns the holder so the caller can dismiss the dialog later.
     */
    public DialogHolder showMatchDialog(String title, String message, String btnText, final Runnable onClickRunnable, final Runnable onCancelRunnable, boolean isCancellable) {
        MethodTracer.i(48958);
        final Dialog dlg = CommonDialog.createMatchDialog(this, title, message, btnText, onClickRunnable, onCancelRunnable, isCancellable);
        DialogHolder helper = new DialogHolder(this, dlg);
        helper.showDialog();
        MethodTracer.o(48958);
        return helper;
    }

    /** Confirm dialog with the default button texts; onClickRunnable runs on confirm. */
    public DialogFragment showPosiNaviDialog(String title, String message, final Runnable onClickRunnable) {
        // Fills in null button texts and a null cancel runnable, and makes the dialog cancellable.
        return showPosiNaviDialog(title, message, null, null, onClickRunnable, null, true);
    }

    /**
     * The factory takes texts and runnables interleaved: button text, cancel runnable, cancel
     * text, click runnable. The tag comes from SpiderDialogUtil.formatNow.
     */
    public DialogFragment showPosiNaviDialog(String title, String message, String btnText, String btnTextCancel,
                                             final Runnable onClickRunnable, final Runnable onCancelRunnable, boolean isCancellable) {
        MethodTracer.i(48956);
        DialogFragment dlg = CommonDialog.createConfirmDialogWithCancelable(this, title, message,
                btnText, onCancelRunnable, btnTextCancel, onClickRunnable, isCancellable);
        dlg.show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(48956);
        return dlg;
    }

    /**
     * Same as the previous overload, plus a flag for touching outside the dialog.
     */
    public DialogFragment showPosiNaviDialog(String title, String message, String btnText, String btnTextCancel,
                                             final Runnable onClickRunnable, final Runnable onCancelRunnable, boolean isCancellable, boolean isTouchOutside) {
        MethodTracer.i(48957);
        DialogFragment dlg = CommonDialog.createConfirmDialogWithFlags(this, title, message, btnText,
                onCancelRunnable, btnTextCancel, onClickRunnable, isCancellable, isTouchOutside);
        dlg.show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(48957);
        return dlg;
    }

    /**
     * Variant with an extra runnable passed through to the full confirm factory.
     */
    public DialogFragment showPosiNaviDialog(String title, String message, String btnText, String btnTextCancel, final Runnable onClickRunnable, final Runnable onCancelRunnable, Runnable extraRunnable) {
        MethodTracer.i(48959);
        DialogFragment dlg = CommonDialog.createFullConfirmDialog(this, title, message, btnText, onCancelRunnable, btnTextCancel, onClickRunnable, extraRunnable);
        dlg.show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(48959);
        return dlg;
    }

    // 显示默认弱提醒dialog
    public DialogHolder showWeakNavDialog(String title, String message, Runnable runnable) {
        // Returns the holder so the caller can dismiss the weak dialog.
        MethodTracer.i(48955);
        final Dialog dlg = CommonDialog.createWeakDialog(this, title, message, runnable);
        DialogHolder helper = new DialogHolder(this, dlg);
        helper.showDialog();
        MethodTracer.o(48955);
        return helper;
    }

    /**
     * 解决长请求出错的时候能够将错误处理扔到BaseActivity里面做
     *
     * @param e
     */
    public void defaultEnd(BaseSceneWrapper.SceneException e) {
        // Unpacks the scene exception and always requests the error dialog.
        MethodTracer.i(48993);
        defaultEnd(e.errType, true, e.errCode, e.errMsg, e.scene);
        MethodTracer.o(48993);
    }

    /**
     * Same as the five-argument form with the error dialog turned on.
     */
    public void defaultEnd(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(48994);
        defaultEnd(errType, true, errCode, errMsg, scene);
        MethodTracer.o(48994);
    }

    /**
     * All three overloads end here; NetworkErrorUtils decides what to show.
     */
    public void defaultEnd(int errType, boolean showDialog, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(48995);
        NetworkErrorUtils.showNetworkErrorDetail(this, showDialog, errType, errCode, errMsg, scene);
        MethodTracer.o(48995);
    }

    /**
     * PAUSE and status 4 go out before super.onPause, while isPause, callbacks and delegates
     * follow it. The keyboard is hidden only when the activity is finishing.
     */
    @Override
    public void onPause() {
        MethodTracer.i(48949);
        Logz.d("%s onPause", getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        lifecycleObservable.setStatus(4);
        super.onPause();
        isPause = true;
        notifyActivityPaused();
        if (isFinishing()) {
            hideSoftKeyboard();
        }
        if (!noTrack()) {
            ModuleServiceUtil.HostService.appService.setActivatedState(false);
        }
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onPause();
        }
        MethodTracer.o(48949);
    }

    /**
     * Unlike pause, stop and destroy, START is published after super.onStart. checkEdition runs on
     * every start, not only the first.
     */
    @Override
    public void onStart() {
        MethodTracer.i(48947);
        super.onStart();
        Logger2.debug("%s onStart", getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.START);
        lifecycleObservable.setStatus(2);
        notifyActivityStarted();
        ModuleServiceUtil.HostService.appService.checkEdition(this);
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onStart();
        }
        MethodTracer.o(48947);
    }

    /**
     * Overridable; returning true stops this activity from toggling the activated state on resume
     * and pause.
     */
    public boolean noTrack() {
        return false;
    }

    /**
     * STOP and status 5 go out before super.onStop; callbacks and delegates follow it.
     */
    @Override
    public void onStop() {
        MethodTracer.i(48950);
        Logz.d("%s onStop", getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.STOP);
        lifecycleObservable.setStatus(5);
        super.onStop();
        notifyActivityStopped();
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onStop();
        }
        MethodTracer.o(48950);
    }

    @Override
    public void onRestart() {
        MethodTracer.i(48984);
        super.onRestart();
        MethodTracer.o(48984);
    }

    /**
     * Posts the result to the default EventBus after the framework has dispatched it, forwarding
     * only requestCode and grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(48952);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventBus.getDefault().post(new PermissionResultEvent(requestCode, grantResults));
        MethodTracer.o(48952);
    }

    /**
     * Delegates get a bare notification with no request code, result code or data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(48996);
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseActivityDelegate delegate : delegates) {
            delegate.onActivityResult();
        }
        MethodTracer.o(48996);
    }

    /**
     * The click report runs after super, so it also runs when super finished the activity.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.i(49015);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(49015);
    }

    /**
     * RxLifecycleAndroid maps each event to its opposite, so a stream bound after RESUME ends at
     * PAUSE, after START at STOP and after CREATE at DESTROY.
     */
    @Override
    @CheckResult
    @NonNull
    public final LifecycleTransformer bindToLifecycle() {
        MethodTracer.i(48945);
        LifecycleTransformer bind = RxLifecycleAndroid.bindActivity(lifecycleSubject);
        MethodTracer.o(48945);
        return bind;
    }

    /**
     * Ends the bound stream when the subject emits the given event, whatever stage it was bound
     * in.
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer bindUntilEvent(@NonNull ActivityEvent event) {
        MethodTracer.i(48944);
        LifecycleTransformer bind = RxLifecycle.bindUntilEvent(lifecycleSubject, event);
        MethodTracer.o(48944);
        return bind;
    }

    /**
     * Always ends at DESTROY, regardless of when the stream was bound.
     */
    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        MethodTracer.i(49011);
        LifecycleTransformer lifecycleTransformer = bindUntilEvent(ActivityEvent.DESTROY);
        MethodTracer.o(49011);
        return lifecycleTransformer;
    }

    /**
     * hide() returns a plain Observable, so callers cannot cast it back and emit events.
     */
    @Override
    @CheckResult
    @NonNull
    public final Observable lifecycle() {
        MethodTracer.i(48943);
        Observable lifecycleObservable = lifecycleSubject.hide();
        MethodTracer.o(48943);
        return lifecycleObservable;
    }

    /**
     * Losing focus, for example to a dialog on top, dismisses the preview; gaining focus
     * recomputes windowParams for the current window.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodTracer.i(48946);
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            dismissPreviewDialog();
        } else {
            windowParams = PreviewLayoutFactory.buildPreviewLayoutParams(this);
        }
        MethodTracer.o(48946);
    }

    /**
     * Skipped while finishing, so previewShowing keeps its value then. An IllegalArgumentException
     * from dismiss, such as a window that is already gone, is logged and also leaves the flag
     * unchanged.
     */
    public final void dismissPreviewDialog() {
        MethodTracer.i(48982);
        try {
            if (previewDialog != null && !isFinishing()) {
                previewDialog.dismiss();
                previewShowing = false;
            }
        } catch (IllegalArgumentException e) {
            Logger2.error("%s catch Exception : %s", getClass().getName(), e.toString());
        }
        MethodTracer.o(48982);
    }

    /**
     * Unboxes the Boolean, so a null argument throws NullPointerException.
     */
    public void setScreenShotRespond(Boolean isRespond) {
        MethodTracer.i(48954);
        this.screenShotRespond = isRespond;
        MethodTracer.o(48954);
    }

    // 隐藏底部的播放器
    public void hideBottomPlayerView() {
        // Does nothing without the base layout. With it, the flag is recorded even when
        // FeatureSwitch is off, but the player is hidden only when the switch is on.
        MethodTracer.i(48992);
        if (useBaseLayout) {
            isShowPlayerView = false;
            if (FeatureSwitch.enabled) {
                MiniPlayerManager.getInstance().hidePlayerView();
            }
        }
        MethodTracer.o(48992);
    }

    /**
     * Duplicates are allowed, so a delegate added twice gets every event twice.
     */
    public void addDelegate(BaseActivityDelegate delegate) {
        MethodTracer.i(48940);
        delegates.add(delegate);
        MethodTracer.o(48940);
    }

    /**
     * Removes only the first occurrence of the delegate.
     */
    public void removeDelegate(BaseActivityDelegate delegate) {
        MethodTracer.i(48941);
        if (delegates != null && delegates.contains(delegate)) {
            delegates.remove(delegate);
        }
        MethodTracer.o(48941);
    }

    /**
     * 显示底部的播放器
     */
    public void showBottomPlayerView() {
        // Mirror of hideBottomPlayerView: the flag is set, and the player is shown only when
        // FeatureSwitch is on.
        MethodTracer.i(48991);
        if (useBaseLayout) {
            isShowPlayerView = true;
            if (FeatureSwitch.enabled) {
                MiniPlayerManager.getInstance().showPlayerView();
            }
        }
        MethodTracer.o(48991);
    }

    /**
     * Returns null rather than an empty array when nothing is registered, which is why every
     * notify method checks for null. The copy is made while holding the list's monitor.
     */
    public final Object[] getLifecycleCallbacks() {
        MethodTracer.i(49010);
        Object[] collectedCallbacks = null;
        if (lifecycleCallbacks != null) {
            synchronized (lifecycleCallbacks) {
                if (lifecycleCallbacks.size() > 0) {
                    collectedCallbacks = lifecycleCallbacks.toArray();
                }
            }
        }
        MethodTracer.o(49010);
        return collectedCallbacks;
    }

    /**
     * Duplicates are kept, so a callback registered twice fires twice per event.
     */
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        MethodTracer.i(49001);
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ArrayList<>();
        }
        this.lifecycleCallbacks.add(callback);
        MethodTracer.o(49001);
    }

    /**
     * Removes one occurrence; a callback that was never registered is ignored.
     */
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        MethodTracer.i(49002);
        if (lifecycleCallbacks != null) {
            this.lifecycleCallbacks.remove(callback);
        }
        MethodTracer.o(49002);
    }

    /**
     * Callbacks are told after super has filled the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        MethodTracer.i(49000);
        super.onSaveInstanceState(savedInstanceState);
        notifyActivitySaveInstanceState();
        MethodTracer.o(49000);
    }

    /**
     * Returns the Status instance that the lifecycle methods update in place.
     */
    @Override
    public Status getLifecycleObservable() {
        return lifecycleObservable;
    }

    /**
     * Sticky immersive mode: both bars hide, reappear briefly on an edge swipe, and the layout
     * stays as if they were hidden, so content does not shift.
     */
    public void hideNavigationBar() {
        MethodTracer.i(48999);
        View v = this.getWindow().getDecorView();
        v.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        MethodTracer.o(48999);
    }

    /**
     * 处理沉浸式状态栏和navigation bar的设置，返回navigation bar的高度（没有时为0）
     */
    public int setupImmersiveBar1() {
        // Each return path, including the null-window and failure paths, closes the tracer entry
        // before returning.
        MethodTracer.i(48965);
        try {
            // A null window returns 0 before any bar is touched.
            if (getWindow() == null) {
                MethodTracer.o(48965);
                return 0;
            }
            StatusBarUtils.setWindowTransparentStatusBar(getWindow());
            int navigationBarHeight = 0;
            // The height is measured before the window flags change, and stays 0 when the device
            // reports no navigation bar.
            if (StatusBarUtils.hasNavigationBar(this)) {
                navigationBarHeight = StatusBarUtils.getNavigationBarHeight(this);
            }
            // From API 30 on, decor fitting is turned off and the insets controller shows bars
            // transiently on swipe. Older versions use layout flags plus
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setNavigationBarColor needs in order to
            // take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.setSystemBarsBehavior
                            (WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 导航栏设为透明色
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
            MethodTracer.o(48965);
            return navigationBarHeight;
        } catch (Exception e) {
            // Any failure is logged and reported as 0, the same result as a device with no
            // navigation bar.
            Logz.tag("BaseActivity").e(e);
        }
        MethodTracer.o(48965);
        return 0;
    }

    /**
     * Long-duration toast for the given text.
     */
    public void toastError(String error) {
        MethodTracer.i(48987);
        SpiderToastManagerKt.toastLong(error);
        MethodTracer.o(48987);
    }

    /**
     * Short-duration toast for the given text.
     */
    public void toastShortError(String error) {
        MethodTracer.i(48988);
        SpiderToastManagerKt.toastShort(error);
        MethodTracer.o(48988);
    }
}
