/*
 * Plays one gift effect, either an SVGA animation or an H5 web animation, in a window opened by
 * playH5Effect or playSvgaEffect, and closes itself once the effect ends. onCreate registers for
 * events, builds the handler and its two delayed tasks, and attaches a LivePlayEffectPresenter
 * before starting playback from the intent's type extra. addWebView, startSvgaAnimation and
 * onWaltDownloadNow are the entry points for showing the web view, starting SVGA playback, or
 * waiting for a download. A matching download-finished event, or a 10-second wait, retries
 * playback. Closing finishes the activity 500 ms later, and onDestroy cancels the tasks and
 * releases the views and presenter.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity.playeffect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.common.base.events.LiveWebAnimResDownFinishEvent;
import com.dorvinia.cylavik.common.base.listeners.WebAnimEffect;
import app.event2.EventBusHelper;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.dorvinia.cylavik.common.base.utils.WeakActivityRunnable;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.common.base.views.widget.LiveAnimWebView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.component.LivePlayEffectComponent;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveSvgaParams;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LivePlayEffectPresenter;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.PlayEffectManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayEffectActivity extends BaseWrapperActivity implements WebAnimEffect, LivePlayEffectComponent.IView {
    private static final String TYPE_KEY = "type";
    private static final String PACKAGE_ID_KEY = "packageId";
    private static final String QUERY_KEY = "query";
    private static final String SVGA_CONFIG_KEY = "svgaConfig";

    /**
     * A missing or other type value, such as the default 0, makes playByType finish the activity.
     */
    private static final int TYPE_SVGA = 1;
    private static final int TYPE_H5 = 2;

    protected SVGAImageView svgaImageView;
    protected LiveAnimWebView animWebView;

    /**
     * Read from the intent when playback starts, and compared with the id of each
     * download-finished event.
     */
    private long packageId;
    private LivePlayEffectPresenter presenter;
    private PlayEffectHandler handler;
    /**
     * Retries playByType after the download wait; cleared on destroy.
     */
    private WeakActivityRunnable waitingTask;
    private WeakActivityRunnable finishTask;
    /**
     * Set once a matching download event arrives; later events are then ignored.
     */
    private boolean animResReady;

    @Override
    public LiveAnimWebView addWebView(LiveWebAnimEffect web) {
        if (animWebView == null) {
            ViewStub webStub = findViewById(R.id.live_viewstub_web_anim);
            webStub.inflate();
            animWebView = findViewById(R.id.live_web_anim);
        }

        if (web != null) {
            animWebView.loadAnimEffect(web);
        }

        return animWebView;
    }

    @Override
    public boolean closeWebView(boolean backClose) {
        onClosePlayEffect();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Also suppresses the exit animation, matching the entry override in onCreate.
        overridePendingTransition(0, 0);//屏蔽finish之后的退出动画
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play_effect;
    }

    @Override
    public void onClosePlayEffect() {
        Logz.tag("LivePlayEffectLOG").i("onClosePlayEffect");
        // Finishing is delayed by 500 ms; the task is removed if the activity is destroyed first.
        handler.postDelayed(finishTask, 500);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the window opens without an entry animation.
        overridePendingTransition(0, 0);//屏蔽进入时的动画
        setupWindow();
        super.onCreate(savedInstanceState);
        // init must run before playback, because the download wait and the close path post tasks
        // on the handler it creates.
        init();
        // The presenter must exist before playByType, since both play methods do nothing while it
        // is null.
        initPresenter();
        playByType();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        cancelPendingTasks();
        releaseViews();
        releasePresenter();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebAnimResDownFinishEvent(LiveWebAnimResDownFinishEvent event) {
        if (animResReady) {
            return;
        }
        // Example: with packageId 42, an event with id 7 is ignored, while id 42 sets the flag,
        // cancels the pending wait and plays again at once.
        if (event.id == packageId) {
            Logz.tag("LivePlayEffectLOG").i("LiveWebAnimResDownFinishEvent");
            animResReady = true;
            if (presenter != null) {
                // Removing the wait task stops the 10-second timer from starting a second
                // playback.
                handler.removeCallbacks(waitingTask);
                playByType();
            }
        }
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String packageId) {
        return null;
    }

    @Override
    public void onWaltDownloadNow() {
        // After 10000 ms playback is retried even if no download-finished event has come.
        handler.postDelayed(waitingTask, 10000);
    }

    @Override
    public void startSvgaAnimation(long packgeId, String config, LiveSvgaParams liveSvgaParams) {
        if (svgaImageView == null) {
            ViewStub svgaStub = findViewById(R.id.live_viewstub_svga_anim);
            svgaStub.inflate();
            svgaImageView = findViewById(R.id.live_svga_anim);
        }

        // The callback is replaced on each start; both finishing and pausing close the activity.
        svgaImageView.setCallback(new SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                onClosePlayEffect();
            }

            @Override
            public void onPause() {
                super.onPause();
                onClosePlayEffect();
            }
        });

        PlayEffectManager.getInstance().playEffect(packgeId, svgaImageView, config, liveSvgaParams);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new LivePlayEffectPresenter(this);
            presenter.attachView(this);
        }
    }

    @SuppressWarnings("all")
    private void playWebAnimation() {
        // Defaults to 0 when the extra is missing.
        packageId = getIntent().getLongExtra(PACKAGE_ID_KEY, 0);
        String query = getIntent().getStringExtra(QUERY_KEY);
        if (presenter != null) {
            presenter.loadAnimation(packageId, query);
        }
    }

    @SuppressWarnings("all")
    private void playSvgaAnimation() {
        packageId = getIntent().getLongExtra(PACKAGE_ID_KEY, 0);
        String config = getIntent().getStringExtra(SVGA_CONFIG_KEY);
        if (presenter != null) {
            presenter.loadSvgaAnimation(packageId, config);
        }
    }

    /**
     * animWebView is nulled after release, but svgaImageView keeps its reference, with its
     * callback removed.
     */
    private void releaseViews() {
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            svgaImageView.d();
            svgaImageView.clearAnimation();
        }

        if (animWebView != null) {
            animWebView.release();
            animWebView = null;
        }
    }

    private void releasePresenter() {
        if (presenter != null) {
            // The view is detached before the presenter is destroyed, so callbacks made during
            // teardown do not reach this activity.
            presenter.attachView(null);
            presenter.onDestroy();
            presenter = null;
        }
    }

    private void cancelPendingTasks() {
        // Leaves handler null, so a repeated call does nothing.
        if (handler != null) {
            if (finishTask != null) {
                handler.removeCallbacks(finishTask);
                finishTask = null;
            }

            if (waitingTask != null) {
                handler.removeCallbacks(waitingTask);
                waitingTask = null;
            }

            handler = null;
        }
    }

    private void setupWindow() {
        EventBusHelper.register(this);
        EventBusHelper.setStatus(this, false);
    }

    private void playByType() {
        // Without a type extra nothing is played and the activity is not finished here.
        if (getIntent().hasExtra(TYPE_KEY)) {
            int type = getIntent().getIntExtra(TYPE_KEY, 0);
            if (type != TYPE_H5 && type != TYPE_SVGA) {
                Logz.tag("LivePlayEffectLOG").e("this is type ,no support!!!");
                finish();
                return;
            }
            switch (type) {
                case TYPE_SVGA:
                    playSvgaAnimation();
                    break;
                case TYPE_H5:
                    playWebAnimation();
                    break;
            }
        }
    }

    private void init() {
        EventBus.getDefault().register(this);
        handler = new PlayEffectHandler();
        // Each task receives the activity as self when it runs.
        waitingTask = new WeakActivityRunnable<LivePlayEffectActivity>(this) {
            @Override
            public void run(@NonNull LivePlayEffectActivity self) {
                Logz.tag("LivePlayEffectLOG").i("wait fnish,try play");
                self.playByType();
            }
        };
        finishTask = new WeakActivityRunnable<LivePlayEffectActivity>(this) {
            @Override
            public void run(@NonNull LivePlayEffectActivity self) {
                self.finish();
            }
        };
    }

    @SuppressWarnings("all")
    public static void playH5Effect(Context context, long packageId, String query) {
        Intent intent = new Intent(context, LivePlayEffectActivity.class);
        intent.putExtra(TYPE_KEY, TYPE_H5);//TYPE_H5
        intent.putExtra(PACKAGE_ID_KEY, packageId);
        // A null query or config is stored as an empty string.
        intent.putExtra(QUERY_KEY, query != null ? query : "");
        context.startActivity(intent);
    }

    @SuppressWarnings("all")
    public static void playSvgaEffect(Context context, long packageId, String config) {
        Intent intent = new Intent(context, LivePlayEffectActivity.class);
        intent.putExtra(TYPE_KEY, TYPE_SVGA);//TYPE_SVGA
        intent.putExtra(PACKAGE_ID_KEY, packageId);
        intent.putExtra(SVGA_CONFIG_KEY, config != null ? config : "");
        context.startActivity(intent);
    }

    /**
     * Created in onCreate on the main thread, so tasks posted to it run on that thread's looper;
     * it handles no messages of its own.
     */
    private static class PlayEffectHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Empty implementations of every callback, so the anonymous subclass overrides only onFinished
     * and onPause.
     */
    private static class SvgaCallbackAdapter implements SVGACallback {

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    }
}
