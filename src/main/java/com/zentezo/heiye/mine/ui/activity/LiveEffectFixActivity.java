/*
 * Screen that lists the locally stored animation effects and lets the user download them all again
 * or delete the effect cache directory. onCreate registers with EventBus, binds the views and
 * starts an asynchronous RxDB query whose result is stored in effects and shown through a new
 * EffectAdapter. A download click passes effects to the live service module and shows a dialog and
 * a progress bar. When the download-finished event arrives, onDownloadFinished runs after a delay,
 * closes the dialog and reloads the list. A delete click removes the cache directory, then reloads
 * and shows a toast; the EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemViewHolder;

import cache.EffectCachePath;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.Header;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import event.LiveWebAnimResDownFinishEvent;

import executor.ThreadExecutor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import platform.AppContext;
import platform.FileUtils;
import platform.HandlerProvider;

import storage.AnimEffectStorage;

import com.dorvinia.cylavik.common.base.utils.ToastUtils;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

/**
 * Registered with the router under this path; start opens the same screen with a plain explicit
 * intent.
 */
@RouteNode(path = "/LiveEffectFixActivity")
public class LiveEffectFixActivity extends AbstractZalneRaActivity {
    public RecyclerView effectListView;
    public ShapeTvTextView downloadButton;
    // Handles only the first download-finished event
    public boolean downloadFinishHandled = false;
    /**
     * Last list delivered by the query, or null until the first query succeeds; onDownloadClick
     * reads it to choose what to download.
     */
    public List<AnimEffect> effects;

    public TextView resultTextView;

    public ProgressBar progressBar;

    public ShapeTvTextView deleteButton;

    /**
     * RxDB calls getData to run the storage query and hands the result to onSucceed, which
     * forwards it to onEffectsLoaded.
     */
    public class EffectQueryListener implements RxDB.RxGetDBDataListener<List<AnimEffect>> {
        public EffectQueryListener() {
        }

        @Override
        public List<AnimEffect> getData() {
            MethodTracer.begin(79437);
            List<AnimEffect> animEffects = AnimEffectStorage.getInstance().getAnimEffects();
            MethodTracer.end(79437);
            return animEffects;
        }

        public void onEffectsLoaded(List<AnimEffect> list) {
            MethodTracer.begin(79438);
            // Stored even when the list is null or empty, so a later download click does nothing;
            // in that case the adapter and result text keep their earlier values.
            LiveEffectFixActivity.this.effects = list;
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                // The count is formatted into the result text, e.g. a list of 3 effects gives
                // "检索结果:3条".
                LiveEffectFixActivity.this.resultTextView.setText(String.format("检索结果:%s条", Integer.valueOf(size)));
                LiveEffectFixActivity.this.showEffectList(list);
            }
            // Closes the dialog opened by a delete click; the reload that follows a delete ends
            // here, so a successful query is what clears that dialog.
            if (LiveEffectFixActivity.this.loadingDialog != null && LiveEffectFixActivity.this.loadingDialog.isShowing()) {
                LiveEffectFixActivity.this.dismissProgressDialog();
            }
            MethodTracer.end(79438);
        }

        /**
         * Nothing is updated on failure: effects, the list and any open dialog stay as they were.
         */
        @Override
        public void onFail() {
        }

        @Override
        public void onSucceed(List<AnimEffect> list) {
            MethodTracer.begin(79439);
            onEffectsLoaded(list);
            MethodTracer.end(79439);
        }
    }

    /**
     * Adapter that inflates one row per AnimEffect and writes the effect id into it.
     */
    public class EffectAdapter extends BaseRecylerAdapter {
        public EffectAdapter(List<AnimEffect> list) {
            super(list);
        }

        @Override
        public View onCreateItemView(ViewGroup viewGroup, int viewType) {
            MethodTracer.begin(79449);
            // attachToRoot is false because RecyclerView adds the row view to its parent itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_view_animeffect_fix_item, viewGroup, false);
            MethodTracer.end(79449);
            return inflate;
        }

        @Override
        public void onBindItem(ItemViewHolder holder, int position, Object item) {
            MethodTracer.begin(79451);
            bindEffect(holder, position, (AnimEffect) item);
            MethodTracer.end(79451);
        }

        public void bindEffect(ItemViewHolder holder, int position, AnimEffect animEffect) {
            MethodTracer.begin(79450);
            // A null entry leaves the row's text as it is.
            if (animEffect != null) {
                // The long id is written in decimal, e.g. 1024 shows as "1024".
                holder.getTextView(R.id.tv_effect_id).setText(String.format("%s", Long.valueOf(animEffect.effectId)));
            }
            MethodTracer.end(79450);
        }
    }

    public static void start(Context context) {
        MethodTracer.begin(79470);
        context.startActivity(new Intent(context, LiveEffectFixActivity.class));
        MethodTracer.end(79470);
    }

    @Override
    public Header buildHeader(Header.Builder builder) {
        MethodTracer.begin(79474);
        Header header = builder.setTitle("特效").build(this);
        MethodTracer.end(79474);
        return header;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    /**
     * Returns at once; the list arrives later through EffectQueryListener. Called from onCreate,
     * after a delete and after a download finishes.
     */
    public final void loadEffects() {
        MethodTracer.begin(79475);
        RxDB.asyncGetData(new EffectQueryListener());
        MethodTracer.end(79475);
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the RecyclerView
     * showed before.
     */
    public final void showEffectList(List<AnimEffect> list) {
        MethodTracer.begin(79476);
        EffectAdapter effectAdapter = new EffectAdapter(list);
        this.effectListView.setLayoutManager(new LinearLayoutManager(this));
        this.effectListView.setAdapter(effectAdapter);
        MethodTracer.end(79476);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_live_effect_fix;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        MethodTracer.begin(79480);
        super.onBackPressed();
        // Reported after super.onBackPressed, which starts finishing the activity.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.end(79480);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.begin(79471);
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        this.effectListView = (RecyclerView) findViewById(R.id.rv_live_effect_list);
        this.downloadButton = (ShapeTvTextView) findViewById(R.id.tv_live_effect_download);
        this.resultTextView = (TextView) findViewById(R.id.rv_live_effect_result);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_live_effect_result);
        this.deleteButton = (ShapeTvTextView) findViewById(R.id.tv_live_effect_delete);
        this.downloadButton.setOnClickListener(view -> onDownloadClick(view));
        this.deleteButton.setOnClickListener(view -> onDeleteClick(view));
        // Run last so every view field is set before the query result is applied.
        loadEffects();
        MethodTracer.end(79471);
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(79473);
        super.onDestroy();
        // Without this, EventBus would keep the destroyed activity registered and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
        MethodTracer.end(79473);
    }

    /**
     * Runs on the main thread, so the flag needs no locking. The flag is cleared when a download
     * starts, so only the first finish event per download reaches onDownloadFinished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebAnimResDownFinishEvent(LiveWebAnimResDownFinishEvent event) {
        MethodTracer.begin(79472);
        if (this.downloadFinishHandled) {
            MethodTracer.end(79472);
            return;
        }
        this.downloadFinishHandled = true;
        // Finishing is posted on the main handler 1500 ms after the event rather than run at once.
        HandlerProvider.mainHandler.postDelayed(() -> onDownloadFinished(), 1500L);
        MethodTracer.end(79472);
    }

    private void onDownloadClick(View view) {
        MethodTracer.begin(79479);
        CobraClickReport.startTrace(view);
        List<AnimEffect> list = this.effects;
        // A null or empty list, such as before the first query returns, makes the click do nothing
        // but report.
        if (list != null && !list.isEmpty()) {
            this.downloadFinishHandled = false;
            // The whole current list is passed on to the live service module in one call.
            ModuleServiceUtil.LiveService.module.downloadAnimEffectList(this.effects);
            showProgressDialog("请稍等3-5分钟", true, null);
            // 0 is View.VISIBLE; onDownloadFinished hides the bar again.
            this.progressBar.setVisibility(0);
        }
        // Ends the click trace opened by startTrace; this runs whether or not a download started.
        CobraClickReport.reportSafely(0);
        MethodTracer.end(79479);
    }

    private void onDeleteClick(View view) {
        MethodTracer.begin(79478);
        CobraClickReport.startTrace(view);
        showProgressDialog("请稍等..", true, null);
        // Two tasks are given to the executor: the first deletes the effect cache directory, the
        // second reloads the list and shows a toast.
        ThreadExecutor.INSTANCE.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MethodTracer.begin(79417);
                FileUtils.deleteFile(EffectCachePath.INSTANCE.getDirectory());
                MethodTracer.end(79417);
            }
        }, new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MethodTracer.begin(79431);
                // The reload's success path is what dismisses the "请稍等.." dialog shown above.
                LiveEffectFixActivity.this.loadEffects();
                // Uses the application context, so the toast does not depend on this activity.
                ToastUtils.showToast(AppContext.get(), "删除成功");
                MethodTracer.end(79431);
            }
        });
        CobraClickReport.reportSafely(0);
        MethodTracer.end(79478);
    }

    /**
     * Dismisses the dialog even if it is not showing, reloads the list, and sets the progress bar
     * to 8, which is View.GONE.
     */
    private void onDownloadFinished() {
        MethodTracer.begin(79477);
        dismissProgressDialog();
        SpiderToastManagerKt.showToast(R.string.downloaded_txt);
        loadEffects();
        this.progressBar.setVisibility(8);
        MethodTracer.end(79477);
    }
}
