/*
 * Hosts LiveGiftFragment in the content area, passing it the live id, receiver id and jockey flag
 * from the intent, with a bottom-to-top entry and top-to-bottom exit. intentFor records the view
 * to blur in a static weak reference before the activity starts, and initView hands that view to
 * the fragment as its anchor. Tapping the content area finishes, and leaving through back posts a
 * local gift effect event for the receiver one second later.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBlurPopup;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.LiveGiftFragment;
import com.dorvinia.cylavik.livebusiness.gift.events.LiveLocalGiftEffectEvent;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LiveGiftActivity extends BaseWrapperActivity {
    private static final String KEY_LIVE_ID = "LIVE_ID";
    private static final String KEY_RECEIVER_ID = "RECEIVER_ID";
    private static final String KEY_IS_JOCKEY = "IS_JOCKEY";

    private long receiverId;

    /**
     * Static so intentFor can pass the view across the activity start; weak so the view does not
     * stay reachable through this class alone.
     */
    private static WeakReference<View> blurOriginView;

    public static Intent intentFor(Context context, long liveId, long receiverId, boolean isJockey) {
        View blurView;
        // Prefers the view a blur-aware context provides; otherwise uses the context's window
        // decor view.
        if (context instanceof LiveBlurPopup.ILiveBlurView) {
            blurView = ((LiveBlurPopup.ILiveBlurView) context).getBlurOriginView();
        } else {
            blurView = ((Activity) context).getWindow().getDecorView();
        }
        blurOriginView = new WeakReference<>(blurView);
        return new IntentBuilder(context == null ? AppContextHolder.getContext() : context, LiveGiftActivity.class)
                .putExtra(KEY_LIVE_ID, liveId)
                .putExtra(KEY_RECEIVER_ID, receiverId)
                .putExtra(KEY_IS_JOCKEY, isJockey)
                .build();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        long liveId = getIntent().getLongExtra(KEY_LIVE_ID, 0);
        // Kept in a field because the delayed gift effect in onBackPressed reads it.
        receiverId = getIntent().getLongExtra(KEY_RECEIVER_ID, 0);
        boolean isJockey = getIntent().getBooleanExtra(KEY_IS_JOCKEY, false);

        LiveGiftFragment liveGiftFragment = LiveGiftFragment.newInstance(liveId, receiverId, isJockey);
        // get() returns null once the referenced view has been collected, and that null is passed
        // to the fragment as it is.
        if (blurOriginView != null) {
            liveGiftFragment.setAnchorView(blurOriginView.get());
        }
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, liveGiftFragment).commitAllowingStateLoss();
    }

    @Override
    @OnClick({android.R.id.content})
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // post a local gift effect for the receiver one second after leaving
        DebugConfig.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveGiftEffect liveGiftEffect = new LiveGiftEffect();
                liveGiftEffect.setReceiverId(receiverId);
                EventBus.getDefault().post(new LiveLocalGiftEffectEvent(3, 0, liveGiftEffect));
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        // No layout id; all content comes from the fragment added in initView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        // The entry animation is set before super.onCreate, and the status bar is made translucent
        // afterwards.
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
    }
}
