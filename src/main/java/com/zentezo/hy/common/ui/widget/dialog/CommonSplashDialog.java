/*
 * Shows a splash ad in a dialog over a BaseActivity and requests dismissal when a countdown
 * trigger fires, when the user skips or clicks, or when playback fails. The constructor sets up
 * the window and views and arms a fallback close after delayTime; on attach, setupDialog picks a
 * random preloaded ad and bindAdData fills the views, re-arming the trigger after an image fade-in
 * or starting video once the main thread is idle. A separate Rx interval only updates the skip and
 * tips views each second. Owner-activity callbacks pause, resume and release the player, and the
 * dismiss listener runs that cleanup and forwards once to an outside listener.
 */
package com.zentezo.hy.common.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.ui.widget.MediaSplashPlayer;
import com.zentezo.hy.common.utils.DownloadPathHelper;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.PeriodicTrigger;
import ui.util.ScreenUtils;
import common.StringUtils;
import app.splash.SplashAdUtils;
import app.storage3.FileUriUtils;

import splashad.SplashAdManager;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

import schedulers.IoSchedulers;

public class CommonSplashDialog extends Dialog implements MediaSplashPlayer.OnMediaSplashPlayListener, BaseActivity.ActivityLifecycleCallbacks {
    public static String TAG = "CommonSplashDialogTAG";
    /**
     * Static, so it is shared by every instance: each constructor sets it true and each dismissal
     * sets it false, and while it is false the overridden dismiss does nothing.
     */
    public static boolean canDismiss;
    public boolean fromWelcome = false;
    public ImageView adImage;
    public TextView timerView;
    public TextView adTagView;
    public TextView activityNameView;
    public TextView tipsView;
    public TextView wifiTextView;
    public ConstraintLayout activityContainer;
    public FrameLayout bottomLayout;
    public SurfaceView surfaceView;
    public ImageView firstFrameView;
    /**
     * 默认时间
     */
    public long delayTime = 10000;

    /**
     * 广告播放器
     */
    public MediaSplashPlayer player;

    /**
     * Cleared by the constructor when home init failed; setupDialog then skips ad selection, and
     * the dialog only waits out delayTime.
     */
    public boolean showAd = true;
    /**
     * Set by setupDialog after the ad is bound; resumeCountdown measures the elapsed time from it.
     */
    public long startTime;
    /**
     * Longest openDesc that is shown in full; longer text is cut to this many chars plus an
     * ellipsis.
     */
    public int maxTextLength = 9;

    // 倒计时结束时关闭弹窗
    public PeriodicTrigger countdown = new PeriodicTrigger(this::onCountdownFinished, false);


    /**
     * Outside listener passed to the constructor; the internal dismiss listener calls it once and
     * then clears it.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * These static accessors take the dialog as an explicit argument; the anonymous classes below
     * read and write instance state through them.
     */
    public static DialogInterface.OnDismissListener getDismissListener(CommonSplashDialog instance) {
        return instance.dismissListener;
    }

    public static int getScreenHeight(CommonSplashDialog instance) {
        return instance.screenHeight;
    }

    public static int getScreenWidth(CommonSplashDialog instance) {
        return instance.screenWidth;
    }

    public static ImageView getFirstFrameView(CommonSplashDialog instance) {
        return instance.firstFrameView;
    }

    public static PeriodicTrigger getCountdown(CommonSplashDialog instance) {
        return instance.countdown;
    }

    public static TextView getTimerView(CommonSplashDialog instance) {
        return instance.timerView;
    }

    public static TextView getTipsView(CommonSplashDialog instance) {
        return instance.tipsView;
    }

    public static void setDismissListener(CommonSplashDialog instance, DialogInterface.OnDismissListener dismissListener) {
        instance.dismissListener = dismissListener;
    }

    public static void adjustAspect(CommonSplashDialog instance, View view, int videoWidth, int videoHeight) {
        instance.applyAspectRatio(view, videoWidth, videoHeight);
    }

    public static String getTag() {
        return TAG;
    }


    /**
     * Width and height serve only as an aspect ratio for sizing firstFrameView in its first
     * pre-draw pass; 1125:2436 is about 0.462.
     */
    public int screenWidth = 1125;

    public int screenHeight = 2436;
    /**
     * Subscription of the label ticker; onActivityDestroyed disposes it.
     */
    public Disposable timerDisposable;

    public CommonSplashDialog(@NonNull Context context, boolean isFromWelcome) {
        this(context, isFromWelcome, null);
    }

    /**
     * The context must be a BaseActivity: it is cast, registered for lifecycle callbacks and made
     * the owner activity, so any other context type throws ClassCastException here.
     */
    public CommonSplashDialog(@NonNull Context context, boolean isFromWelcome, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.TranslucentDialog);
        canDismiss = true;
        SplashAdManager.getInstance().setRecordTime(System.currentTimeMillis());
        BaseActivity ownerActivity = (BaseActivity) context;
        ownerActivity.registerActivityLifecycleCallbacks(this);
        setOwnerActivity(ownerActivity);
        // The content must be set before initViews, whose findViewById lookups depend on it.
        setContentView(R.layout.common_activity_splash);
        Window window = getWindow();
        if (window != null) {
            // Drops the translucent bars and lays content out behind the status and navigation
            // bars, so the ad can cover the whole screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Stretches the dialog window to fill the screen in both directions.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        Logz.tag(TAG).d("SplashActivity start isFromWelcome=%s", isFromWelcome);
        //初始化页面出错逻辑
        if (!DownloadPathHelper.isFirstTimeHomeInitSuccess()) {
            Logz.tag(TAG).d("SplashDialog start isFirstTimeInitHomeActivitySuccess");
            // Without a successful first home init, no ad is shown and the fallback close is cut
            // to 2 s; both must be set before initViews, which arms the trigger with delayTime.
            showAd = false;
            delayTime = 2000;

        }
        this.dismissListener = dismissListener;
        this.fromWelcome = isFromWelcome;
        initViews();
    }

    /**
     * Makes the skip label close the dialog; types 0, 1 and 2 first post a video-cancel event,
     * while any other value, such as the -1 from setupDialog, posts nothing.
     */
    public final void setSkipClickListener(int splashAdType) {
        MethodTracer.i(45160);
        timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(45146);
                CobraClickReport.startTrace(v);
                if (splashAdType == 0 || splashAdType == 1 || splashAdType == 2) {
                    CommonLanvoTixServiceManager.Companion.get()
                                    .getCommonLanvoTixService()
                                    .postSimpleEvent(getContext(), "EVENT_SPLASH_VIDEO_CANCEL");
                }


                dismiss();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(45146);
            }
        });
        MethodTracer.o(45160);
    }

    /**
     * Drives only the visible label, one tick per second; closing is left to the countdown
     * trigger. Milliseconds are cut to whole seconds, so 3500 gives 3 ticks showing 3, 2, 1, and
     * anything under 1000 gives none.
     */
    public void startCountdown(long milliseconds) {
        MethodTracer.i(45161);
        long totalSeconds = milliseconds / 1000;
        // interval emits 0, 1, 2 and so on, starting at once; take stops after totalSeconds
        // values, so the label shows totalSeconds minus the tick and never reaches 0.
        Observable<Long> tick = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(totalSeconds);

        // Results are observed on the main thread because each tick touches views; the handle is
        // kept so cleanup can dispose it.
        timerDisposable = tick.subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(t -> {
                    MethodTracer.i(45147);
                    long timeLeft = totalSeconds - t;
                    Logz.tag(getTag()).e("startTimer " + timeLeft);

                    // 如果开始计时则将文字隐藏
                    getTimerView(CommonSplashDialog.this).setVisibility(View.VISIBLE);
                    getTipsView(CommonSplashDialog.this).setVisibility(View.GONE);

                    //控制显示倒计时数字
                    getTimerView(CommonSplashDialog.this).setText(
                            String.format(getOwnerActivity().getResources().getString(R.string.splash_timer), String.valueOf(timeLeft)));
                    MethodTracer.o(45147);
                });
        MethodTracer.o(45161);
    }


    /**
     * Closes only when the dialog's base context is an Activity for which isNext holds and
     * canDismiss is still true; otherwise, and on any exception such as a failed cast, the call
     * does nothing.
     */
    @Override
    public void dismiss() {
        MethodTracer.i(45165);
        try {
            // With a theme id, the Dialog context wraps the one passed in, so the Activity is read
            // from the base context.
            ContextWrapper contextWrapper = (ContextWrapper) getContext();
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (SpiderPageKtxKt.isNext(activity)) {
                    // Once the dismiss listener has run, canDismiss is false, so repeated calls
                    // from the timer, the skip label or errors are ignored.
                    if (canDismiss) super.dismiss();
                }
            }

        } catch (Exception e) {
            //ignore
        }
        MethodTracer.o(45165);
    }

    @Override
    public void onActivityCreated() {
        //ignore
    }

    /**
     * Releases the player and stops both the closing trigger and the label ticker; the dismiss
     * listener also calls it, so this cleanup runs whether the activity or the dialog ends first.
     */
    @Override
    public void onActivityDestroyed() {
        MethodTracer.i(45164);
        if (player != null) player.destroy();
        if (countdown != null) countdown.cancel();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        MethodTracer.o(45164);
    }

    @Override
    public void onActivityPaused() {
        //ignore
    }

    /**
     * Video follows the owner activity: it resumes here and pauses in onActivityStopped.
     */
    @Override
    public void onActivityResumed() {
        MethodTracer.i(45162);
        if (player != null) player.resume();
        MethodTracer.o(45162);
    }

    @Override
    public void onActivitySaveInstanceState() {
        //ignore
    }

    @Override
    public void onActivityStarted() {
        //ignore
    }

    @Override
    public void onActivityStopped() {
        MethodTracer.i(45163);
        if (player != null) player.pause();
        MethodTracer.o(45163);
    }

    /**
     * Ad selection waits until the window is attached, after the constructor has found the views.
     */
    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(45151);
        super.onAttachedToWindow();
        setupDialog();
        MethodTracer.o(45151);
    }


    /**
     * Once the window is created, repeats the full-screen bar setup and gives the window a
     * transparent background, so only the layout shows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(45149);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        MethodTracer.o(45149);
    }

    /**
     * Any playback error requests dismissal at once.
     */
    @Override
    public void onPlayerError(String msg) {
        MethodTracer.i(45155);
        Logz.tag(TAG).i("播放视频异常，异常消息:%s", msg);
        dismiss();
        MethodTracer.o(45155);
    }

    /**
     * Called when playback starts: the extracted first frame is hidden, and both the closing
     * trigger and the label ticker get the media duration, which startCountdown reads as
     * milliseconds.
     */
    @Override
    public void onPlayerStart(int musicDuration) {
        MethodTracer.i(45154);
        Logz.tag(TAG).i("开始播放视频，同时显示图片");
        firstFrameView.setVisibility(View.GONE);
        countdown.schedule(musicDuration);
        startCountdown(musicDuration);
        MethodTracer.o(45154);
    }

    /**
     * Resizes the surface to the video ratio; zero sizes are skipped so the ratio is never built
     * from them.
     */
    @Override
    public void onPrepared(int videoWidth, int videoHeight) {
        MethodTracer.i(45153);
        if (videoWidth > 0 && videoHeight > 0) {
            applyAspectRatio(surfaceView, videoWidth, videoHeight);
        }
        MethodTracer.o(45153);
    }

    /**
     * Used when there is no ad. Unless the trigger was cancelled, it fires after whatever remains
     * of one second since startTime (400 ms elapsed gives 600 ms), or at once if a second has
     * already passed.
     */
    public final void resumeCountdown() {
        MethodTracer.i(45158);
        if (!countdown.isCancelled()) {
            if (System.currentTimeMillis() - startTime < 1000) {
                countdown.schedule(1000 - (System.currentTimeMillis() - startTime));
            } else {
                countdown.schedule(0);
            }
        }
        MethodTracer.o(45158);
    }

    /**
     * Sizes the view to cover its current area at the given ratio, filling one side exactly and
     * overflowing the other. At 1125:2436 (about 0.462) on a 1080x2400 view (0.45), the else
     * branch keeps height 2400 and sets width to (int)(2400*0.462)=1108; on a 1080x1920 view
     * (0.5625), width stays 1080 and height becomes 2338.
     */
    public final void applyAspectRatio(View view, int width, int height) {
        MethodTracer.i(45157);
        try {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // Float division keeps fractional ratios that int division would truncate to zero.
            float widthHeightRate = width * 1.0f / height;
            float screenWidthHeightRate = viewWidth * 1.0f / viewHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (widthHeightRate < screenWidthHeightRate) {
                layoutParams.width = (viewWidth);
                layoutParams.height = (((int) (viewWidth * 1.0f / widthHeightRate)));
            } else {
                layoutParams.height = (viewHeight);
                layoutParams.width = (((int) (viewHeight * 1.0f * widthHeightRate)));
            }
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Any failure, such as missing layout params, is only logged, and the view keeps its
            // size.
            Logz.tag(TAG).i("宽高数据转换异常" + e.getMessage());
        }
        MethodTracer.o(45157);
    }


    /**
     * Builds the platform fade-in for an image ad. When it ends, it arms the close and the label
     * for jumpTime seconds, or 3000 ms when jumpTime is 0; jumpTime 5 closes after 5000 ms with
     * the label showing 5 down to 1.
     */
    public final Animation createFadeInAnimation(View view, SplashAdPreloadData ad) {
        MethodTracer.i(45159);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                MethodTracer.i(45144);
                // The view is made visible at the start so it shows while it fades in.
                view.setVisibility(View.VISIBLE);
                MethodTracer.o(45144);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodTracer.i(45145);
                view.setVisibility(View.VISIBLE);
                Logz.tag(getTag()).i(" 图片设置为VISIBLE");
                //如果没有倒计时时长 也就是没有图片素材计时时长，则设置为native默认时长->3秒
                long countDownTime;
                if (ad.jumpTime == 0) {
                    countDownTime = 3000L;
                } else {
                    //这里的时长是界面上展示的倒计时时长，ad.jumpTime 可以控制跳转时间；
                    countDownTime = (ad.jumpTime) * 1000L;
                }
                countdown.schedule(countDownTime);
                startCountdown(countDownTime);
                MethodTracer.o(45145);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        MethodTracer.o(45159);
        return fadeInAnimation;
    }

    /**
     * Must run after setContentView. It looks up the views, places the skip label, arms the
     * fallback close and sizes the first-frame image on its first layout.
     */
    public final void initViews() {
        MethodTracer.i(45150);
        adImage = findViewById(R.id.ad_image);
        timerView = findViewById(R.id.splash_timer);
        adTagView = findViewById(R.id.splash_ad_tag);
        activityNameView = findViewById(R.id.splash_activity_name);
        activityContainer = findViewById(R.id.splash_activity_cl);
        bottomLayout = findViewById(R.id.fl_bottom);
        tipsView = findViewById(R.id.splash_tips);
        wifiTextView = findViewById(R.id.splash_ad_wifi_text);
        firstFrameView = findViewById(R.id.imgFirstFrame);
        //动态修改跳过位置
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.timerView.getLayoutParams();
        // The window draws behind the status bar, so the skip label sits below it at the bar
        // height plus 24 dp.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext()) + DensityUtils.dpToPx(getContext(), 24.0F);
        this.timerView.setLayoutParams(layoutParams);
        // Fallback close: 10 s by default, or 2 s when home init failed; the ad paths schedule the
        // trigger again with their own durations.
        countdown.schedule(delayTime);
        // View sizes are only known after layout, so the resize waits for the first pre-draw.
        firstFrameView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodTracer.i(45142);
                // The listener is removed first so the resize runs only once.
                getFirstFrameView(CommonSplashDialog.this).getViewTreeObserver().removeOnPreDrawListener(this);
                adjustAspect(CommonSplashDialog.this, getFirstFrameView(CommonSplashDialog.this), getScreenWidth(CommonSplashDialog.this), getScreenHeight(CommonSplashDialog.this));
                MethodTracer.o(45142);
                // Returning false cancels this draw pass, so the frame is drawn once the new size
                // has been applied.
                return false;
            }
        });
        Logz.tag(TAG).d("showAd, mIsShowAd=%s, mDelayTime=%s, mIsFromWelcome=%s timeout curTime = %s", showAd, delayTime, fromWelcome, System.currentTimeMillis());
        MethodTracer.o(45150);

    }

    /**
     * Callback of the countdown trigger; any exception from dismiss is printed instead of being
     * thrown into the trigger.
     */
    public final boolean onCountdownFinished() {
        MethodTracer.i(45170);
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(45170);
        return false;
    }


    /**
     * Starts video at most once per flag: the idle handler and the delayed fallback share
     * hasStarted, and only the first compareAndSet from false goes on.
     */
    public final void playAdVideo(AtomicBoolean hasStarted, SplashAdPreloadData ad) {
        MethodTracer.i(45169);
        if (!hasStarted.compareAndSet(false, true)) {
            MethodTracer.o(45169);
            return;
        }

        // 若弹窗已被关闭，跳过播放逻辑
        if (!isShowing()) {
            // Playback is skipped when the dialog closed before this ran, for example after a skip
            // tap that came before the idle or fallback callback.
            Logz.tag(TAG).i("弹窗已关闭，不再播放视频");
            MethodTracer.o(45169);
            return;
        }

        // A player is only built when the owner activity exists; without one, or with a blank
        // videoUrl, nothing plays and the trigger stays as it was scheduled.
        Activity activity = getOwnerActivity();
        if (activity != null) {
            player = new MediaSplashPlayer(activity, surfaceView, CommonSplashDialog.this);
        }
        if (!StringUtils.isNullOrBlank(ad.videoUrl) && player != null) {
            Logz.tag(TAG).i("广告类型为视频，准备播放视频");
            player.playVideo(SplashAdUtils.getLocalMediaPath(ad.videoUrl), false);
        }
        MethodTracer.o(45169);
    }

    /**
     * Handles a click on the activity area. Only for a logged-in session does it post a click
     * event, run the parsed action with the ad title, cancel the closing trigger and dismiss; when
     * logged out, the tap only ends the click trace.
     */
    public final void onAdClick(SplashAdPreloadData ad, Action action, View view) {
        MethodTracer.i(45166);
        CobraClickReport.startTrace(view);
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            CommonLanvoTixServiceManager.Companion.get()
                    .getCommonLanvoTixService()
                    .postEventSplashString(getContext(), "EVENT_SPLASH_CLICK", ad.splashAdType, ad.splashId);
            ModuleServiceUtil.HostService.module.action(action, getContext(), ad.title);
            countdown.cancel();
            dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(45166);
    }

    /**
     * Called on attach. With ads enabled, it binds a random ad or, when there is none, lets
     * resumeCountdown close the dialog soon; it then blocks cancelling by the back key or an
     * outside touch and installs the internal dismiss listener.
     */
    public final void setupDialog() {
        MethodTracer.i(45152);
        if (showAd) {
            SplashAdPreloadData ad = SplashAdUtils.randomAd();
            Logz.tag(TAG).i("随机选取的一个广告为：" + (ad == null ? "广告不存在" : "splashId=" + ad.splashId));
            if (ad == null) {
                resumeCountdown();
            } else {
                bindAdData(ad);
            }

            startTime = System.currentTimeMillis();
            setSkipClickListener(-1);
        }


        //控制点击周围不可取消
        setCancelable(false);
        // Internal listener; this is the only place where canDismiss becomes false.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.i(45143);
                // Because the flag is static, this blocks later dismiss calls on any instance
                // until a new dialog is constructed.
                canDismiss = false;
                ((BaseActivity) getOwnerActivity()).unregisterActivityLifecycleCallbacks(CommonSplashDialog.this);
                // Runs the same release as an activity destroy, since the dialog can close while
                // the activity stays alive.
                onActivityDestroyed();
                if (getDismissListener(CommonSplashDialog.this) != null) {
                    getDismissListener(CommonSplashDialog.this).onDismiss(dialog);
                    // Cleared after the call, so the outside listener fires at most once.
                    setDismissListener(CommonSplashDialog.this, null);
                }
                MethodTracer.o(45143);
            }
        });

        MethodTracer.o(45152);
    }

    /**
     * Fills the views for one ad, posts an exposure event and, depending on splashAdType, starts
     * the image fade-in or prepares video playback; a failed state check closes the dialog at
     * once.
     */
    public final void bindAdData(SplashAdPreloadData ad) {
        MethodTracer.i(45156);
        if (ad == null) {
            MethodTracer.o(45156);
            return;
        }
        Logz.tag(TAG).i("准备显示广告，setAdView");
        // Malformed action JSON leaves action null, and the click handler is then never set.
        Action action = null;
        try {
            JSONObject jsonObject = new JSONObject(ad.action);
            action = Action.parseJson(jsonObject, null);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


        // Stops once the trigger has been cancelled, as onActivityDestroyed and onAdClick do, so a
        // closed dialog binds nothing.
        if (countdown.isCancelled()) {
            MethodTracer.o(45156);
            return;
        }

        // 角标数据加载
        if (StringUtils.isNullOrBlank(ad.badgeText)) {
            adTagView.setVisibility(View.GONE);
        } else {
            adTagView.setVisibility(View.VISIBLE);
            adTagView.setText(ad.badgeText);
        }

        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postEventSplashString(getContext(), "EVENT_SPLASH_EXPOSURE", ad.splashAdType, ad.splashId);
        // The image comes from the ad's local media path; an empty path leaves the image unset.
        String localMediaPath = SplashAdUtils.getLocalMediaPath(ad.imageUrl);
        if (!StringUtils.isNullOrEmpty(localMediaPath)) {
            adImage.setImageURI(FileUriUtils.getUriForFile(new File(localMediaPath)));
        }
        if (!StringUtils.isNullOrEmpty(ad.openDesc)) {
            // With maxTextLength 9, a 12-char openDesc shows its first 9 chars plus "...", and a
            // 9-char one is shown whole.
            if (ad.openDesc.length() > maxTextLength) {
                String substring = ad.openDesc.substring(0, maxTextLength);
                substring = substring + "...";
                activityNameView.setText(substring);
            } else {
                activityNameView.setText(ad.openDesc);
            }
        }
        // The container also receives the click handler, and it is hidden when there is no
        // description.
        activityContainer.setVisibility(StringUtils.isNullOrEmpty(ad.openDesc) ? View.GONE : View.VISIBLE);
        // Full-screen ads hide the bottom layout.
        bottomLayout.setVisibility(ad.isFullScreen() ? View.GONE : View.VISIBLE);
        setSkipClickListener(ad.splashAdType);
        // Types 0, 1 and 2 are handled here; any other type shows only the shared views set above.
        switch (ad.splashAdType) {
            case 1://图片+视频
                // Image-plus-video plays on this surface; both the image state and the video state
                // must equal 4, otherwise the dialog closes at once and playback is never
                // scheduled.
                surfaceView = findViewById(R.id.splash_ad_sfv);
                if (ad.imageState != 4 || ad.videoState != 4) {
                    Logz.tag(TAG).i(" 广告类型为图片+视频，图片或视频未缓存，马上关闭弹窗 imageState:%s，videoState:%s", ad.imageState, ad.videoState);
                    dismiss();
                    MethodTracer.o(45156);
                    return;
                }
                break;
            case 2://视频
                // Video-only plays on the full-screen surface, with a frame extracted from the
                // local file shown as a placeholder until onPlayerStart hides it.
                surfaceView = findViewById(R.id.sfvSplashAdFull);
                surfaceView.setBackgroundColor(Color.TRANSPARENT);
                surfaceView.setVisibility(View.VISIBLE);
                firstFrameView.setVisibility(View.VISIBLE);
                String localMediaPath1 = SplashAdUtils.getLocalMediaPath(ad.videoUrl);
                Bitmap bitmap = SplashAdUtils.extractVideoFrame(localMediaPath1);
                if (bitmap != null) {
                    firstFrameView.setImageBitmap(bitmap);
                }
                // Checked after the placeholder is set up; any video state other than 4 closes the
                // dialog and skips playback.
                if (ad.videoState != 4) {
                    Logz.tag(TAG).i(" 广告类型为视频，图片未缓存，马上关闭弹窗 videoState:%s", ad.videoState);
                    dismiss();
                    MethodTracer.o(45156);
                    return;
                }
                break;
            case 0://图片
                Logz.tag(TAG).i(" 广告类型为图片，开始显示图片");
                // Image ads close through the fade-in's end, which arms the trigger for jumpTime.
                adImage.startAnimation(createFadeInAnimation(adImage, ad));
                break;
        }

        if (ad.isImageVideoType() || ad.isVideoType()) {
            // 播放状态标记，防止多次调用播放逻辑
            AtomicBoolean videoPlayed = new AtomicBoolean(false);

            // Both the idle callback and the 500 ms fallback run this task; the shared flag limits
            // playAdVideo to one start.
            Runnable playVideoTask = () -> CommonSplashDialog.this.playAdVideo(videoPlayed, ad);
            // Idle 回调：在主线程空闲时触发播放视频
            MessageQueue.IdleHandler idleHandler = () -> {
                MethodTracer.i(45168);
                playVideoTask.run();
                MethodTracer.o(45168);
                return false; // 移除 IdleHandler
            };
            // 注册 MessageQueue Idle 回调
            Looper.myQueue().addIdleHandler(idleHandler);
            // 兜底播放：延迟 500ms 检查 Idle 是否已触发
            surfaceView.postDelayed(() -> {
                MethodTracer.i(45167);
                // This only logs the busy case; the fallback removes the idle handler and runs the
                // task either way, and the task does nothing if playback has already started.
                if (!videoPlayed.get()) {
                    Logz.tag(TAG).w("主线程持续繁忙，IdleHandler 未触发，超时兜底开始播放视频");
                }
                Looper.myQueue().removeIdleHandler(idleHandler);
                playVideoTask.run();
                MethodTracer.o(45167);
            }, 500L);

        }
        if (action != null) {
            // Copied into a local because action is reassigned in the try block and so cannot be
            // captured by the lambda.
            Action clickAction = action;
            activityContainer.setOnClickListener(view -> onAdClick(ad, clickAction, view));
        }
        MethodTracer.o(45156);
    }
}
