/*
 * Screen that lists stored animation effects by id, lets the user download them all again, and
 * runs a background task from the delete button. loadEffects reads the effects through RxDB; on
 * success it keeps them in effects, shows the count and fills the RecyclerView. The download
 * button passes effects to the live effect service and shows progress. The activity then waits for
 * the download-finished event on EventBus and reloads the list after a delay. Registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.dorvinia.cylavik.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.zalnera.ui.base.AbstractZalneRaActivity;
import com.zentezo.zalnera.ui.base.ActivityToolbar;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.events.live.LiveWebAnimResDownFinishEvent;
import com.zalnera.loach.download.bean.AnimEffect;
import app.storage2.AnimEffectStorage;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.dorvinia.cylavik.common.base.views.adapters.base.RecyclerViewHolder;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveEffectFixActivity extends AbstractZalneRaActivity {
    private RecyclerView recyclerView;
    private ShapeTvTextView downloadButton;
    private TextView resultText;
    private ProgressBar progressBar;
    private ShapeTvTextView deleteButton;

    /**
     * Last list loaded from storage; while it is null or empty, the download button does nothing.
     */
    private List<AnimEffect> effects;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveEffectFixActivity.class);
        context.startActivity(intent);
    }

    /**
     * Cleared on each download click so that only the first finish event for that download is
     * handled.
     */
    private boolean animResDownloadHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this registration is not undone in onDestroy, the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);

        recyclerView = findViewById(R.id.rv_live_effect_list);
        downloadButton = findViewById(R.id.tv_live_effect_download);
        resultText = findViewById(R.id.rv_live_effect_result);
        progressBar = findViewById(R.id.pb_live_effect_result);
        deleteButton = findViewById(R.id.tv_live_effect_delete);
        // The effects sent are the ones from the most recent successful load.
        downloadButton.setOnClickListener(v -> {
            if (this.effects == null || this.effects.isEmpty())
                return;
            animResDownloadHandled = false;
            AppRouter.Services.liveEffectService.downloadAnimEffectList(this.effects);
            showProgressDialog("请稍等3-5分钟",true,null);
            progressBar.setVisibility(View.VISIBLE);
        });
        deleteButton.setOnClickListener(v-> {
            showProgressDialog("请稍等..",true,null);
            // The progress dialog opened here is closed by loadEffects when its query succeeds.
            TaskExecutor.INSTANCE.execute(new EffectLoadTask(this), new EffectLoadCallback(this));
        });
        loadEffects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebAnimResDownFinishEvent(LiveWebAnimResDownFinishEvent event) {
        // 每次下载只处理第一次下载结束事件
        if(animResDownloadHandled) {
            return;
        }
        animResDownloadHandled = true;
        // After 1500 ms the dialog is dismissed, a toast is shown and the list is reloaded. The
        // progress bar is hidden last.
        DebugConfig.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Toast.makeText(LiveEffectFixActivity.this,getString(R.string.downloaded_txt),Toast.LENGTH_LONG).show();
                loadEffects();
                progressBar.setVisibility(View.GONE);
            }
        },1500);

    }

    final void loadEffects() {
        // getData supplies the rows for the query, and the result arrives in onSucceed.
        RxDB.query(new RxDB.RxGetDBDataListener<List<AnimEffect>>() {

            @Override
            public List<AnimEffect> getData() {
                return AnimEffectStorage.getInstance().getAnimEffects();
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onSucceed(List<AnimEffect> animEffects) {
                // effects is replaced even with a null or empty result. This turns the download
                // button into a no-op, while the rows already on screen stay because they are only
                // refreshed for a non-empty result.
                effects = animEffects;
                if (animEffects != null && !animEffects.isEmpty()) {
                    int size = animEffects.size();
                    resultText.setText(String.format("检索结果:%s条",size));
                    setupList(animEffects);
                }
                // Closes a dialog left open by the delete button. This happens whether or not any
                // effects were found.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    dismissProgressDialog();
                }
            }
        });
    }

    @Override
    protected ActivityToolbar createToolbar(ActivityToolbar.Builder builder) {
        return builder.setTitle("特效").build(this);
    }

    private void setupList(List<AnimEffect> effects) {
        // A new adapter and layout manager are set on every load, so the list is rebuilt instead
        // of updated in place.
        AnimEffectAdapter adapter = new AnimEffectAdapter(effects);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_effect_fix;
    }

    class AnimEffectAdapter extends BaseRecylerAdapter<AnimEffect> {

        public AnimEffectAdapter(List<AnimEffect> list) {
            super(list);
        }

        @Override
        public View onCreateItemView(ViewGroup viewGroup, int viewType) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_animeffect_fix_item,viewGroup,false);
        }

        @Override
        public void onBindItemView(RecyclerViewHolder recyclerViewHolder, int position, AnimEffect animEffect) {
            if (animEffect != null) {
                // The %s format turns effectId of any type into text, and a null id is shown as
                // the word null.
                recyclerViewHolder.getTextView(R.id.tv_effect_id).setText(String.format("%s", animEffect.effectId));
            }
        }
    }

}
