/*
 * Activity that shows the sound effect list in a drag-sort list so the user can reorder it, saving
 * the order only when the confirm button is pressed. A caller builds the launch intent with
 * intentFor, passing a bottom padding in dp that onCreate reads before initView applies it to the
 * root layout. Dropping an item moves it in the adapter from its old to its new position. Closing
 * through the top area, the pull-up layout or the back key finishes without calling saveOrder, and
 * window transitions are disabled on both opening and finishing.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dragsortlistview.DragSortListView;
import com.dorvinia.cylavik.common.base.views.widget.PullUpCloseFLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;

import core.app.main.live.mylive.views.adapters.SoundEffectEditAdapter;
import app.common.IntentBuilder;
import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.monitor.perf.trace.ui.action.ActionTracer;
import core.routing.api.model.annotation.RoutePath;

/**
 * Screen for reordering the sound effect list by dragging.
 *
 */
@RoutePath(path = "/LiveSoundEffectEditActivity")
public class LiveSoundEffectEditActivity extends BaseActivity {

    public static final String VIEW_BOTTOM_PADDING_EXTRA = "intent_view_bottom_padding";

    public View closeTopLayout;
    public PullUpCloseFLayout closeLayout;
    public DragSortListView soundEffectList;
    public Button confirmButton;
    public LinearLayout rootLayout;
    public SoundEffectEditAdapter adapter;

    /**
     * Kept at 0 when the launch intent carries no padding extra; the value is in dp and is
     * converted to pixels in initView.
     */
    public int bottomPadding = 0;

    /**
     * The padding is stored under VIEW_BOTTOM_PADDING_EXTRA, the key onCreate checks for.
     */
    public static Intent intentFor(Context context, int bottomPadding) {
        MethodTracer.enter(99902);
        IntentBuilder builder = new IntentBuilder(context, LiveSoundEffectEditActivity.class);
        builder.putExtra(VIEW_BOTTOM_PADDING_EXTRA, bottomPadding);
        Intent intent = builder.build();
        MethodTracer.exit(99902);
        return intent;
    }

    /**
     * Created with the activity, before onCreate assigns adapter, but adapter is only read when a
     * drop happens, after onCreate has set it.
     */
    public DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            MethodTracer.enter(47476);
            // Dropping an item back in place is a no-op; otherwise the item is read before
            // removal, since removeItem shifts later items, and to is applied to the shortened
            // list, e.g. drop(0, 2) reads item 0, removes it, then inserts it at index 2.
            if (from != to) {
                SongInfo item = (SongInfo) adapter.getItem(from);
                adapter.removeItem(from);
                adapter.insertItem(item, to);
            }
            MethodTracer.exit(47476);
        }
    };

    @Override
    public void finish() {
        MethodTracer.enter(99904);
        super.finish();
        // Called after super.finish so the exit animation is suppressed as well as the enter one.
        overridePendingTransition(0, 0);
        MethodTracer.exit(99904);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(99903);
        // Called before the content is set so the activity opens without an enter animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_sound_effect_edit, true);

        // Without the hasExtra check a missing extra would still give 0, so the check only keeps
        // the field's default explicit.
        if (getIntent().hasExtra(VIEW_BOTTOM_PADDING_EXTRA)) {
            bottomPadding = getIntent().getIntExtra(VIEW_BOTTOM_PADDING_EXTRA, 0);
        }

        // initView must run after bottomPadding is read, since it applies the padding, and before
        // bindListeners and the list setup, which use the views it finds.
        initView();
        bindListeners();

        soundEffectList.setDropListener(dropListener);
        soundEffectList.setDragEnabled(true);


        adapter = new SoundEffectEditAdapter(LiveSoundEffectEditActivity.this);
        soundEffectList.setAdapter(adapter);
        MethodTracer.exit(99903);
    }

    private void bindListeners() {
        MethodTracer.enter(99906);
        closeTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(100838);
                // The elapsed time around finish is passed to the click tracker along with the
                // view.
                long l = SystemClock.elapsedRealtime();
                finish();
                ActionTracer.trackClick(view, SystemClock.elapsedRealtime() - l, 0);
                MethodTracer.exit(100838);
            }
        });
        closeLayout.setOnCloseListener(new PullUpCloseFLayout.OnCloseListener() {
            @Override
            public void onClose() {
                MethodTracer.enter(98648);
                finish();
                MethodTracer.exit(98648);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(102372);
                long l = SystemClock.elapsedRealtime();
                // Saved before finish, and only here, so reordering counts only when confirmed.
                adapter.saveOrder();
                finish();
                ActionTracer.trackClick(view, SystemClock.elapsedRealtime() - l, 0);
                MethodTracer.exit(102372);
            }
        });
        MethodTracer.exit(99906);
    }

    private void initView() {
        MethodTracer.enter(99905);
        closeTopLayout = findViewById(R.id.close_top_layout);
        closeLayout = (PullUpCloseFLayout) findViewById(R.id.close_layout);
        soundEffectList = (DragSortListView) findViewById(R.id.dslv_sound_effect);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        rootLayout = (LinearLayout) findViewById(R.id.main_root_layout);

        // Only the bottom edge is padded, e.g. the default 0 gives no padding.
        rootLayout.setPadding(0, 0, 0, DimenUtils.dpToPx(bottomPadding));
        MethodTracer.exit(99905);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(99907);
        super.onBackPressed();
        // Tracked after the base class has handled the key, which finishes the activity without
        // saving the order.
        ActionTracer.trackBack();
        MethodTracer.exit(99907);
    }

}
