/*
 * Hosts the game-room operation dialog as an activity that slides up from the bottom and shows one
 * of three fragments. Each static start method packs a title, the live id, a "type" code and the
 * extras that mode needs into the intent. initView reads these back, and the matching create
 * method copies them into fragment arguments. The dialog closes when the background is tapped,
 * when a PlayGameReadyEvent or AcceptGameSuccessEvent arrives, or when the user it concerns leaves
 * their seat. It listens on EventBus from onCreate until onDestroy.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.playgame.models.events.SeatSitChangeEvent;
import com.dorvinia.cylavik.livebusiness.playgame.models.events.PlayGameReadyEvent;
import com.dorvinia.cylavik.livebusiness.playgame.models.events.AcceptGameSuccessEvent;
import com.dorvinia.cylavik.livebusiness.gameroom.views.fragments.AcceptPlayGameRoomFragment;
import com.dorvinia.cylavik.livebusiness.gameroom.views.fragments.ApplyPlayGameRoomFragment;
import com.dorvinia.cylavik.livebusiness.gameroom.views.fragments.JoinPlayGameRoomFragment;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开房
 */
public class GameRoomDialog extends BaseWrapperActivity {

    private TextView titleView;

    private FrameLayout containerView;


    /**
     * Values of the "type" extra; they pick the fragment in initFragment and decide whose seat
     * change closes the dialog.
     */
    private static final int TYPE_APPLY = 1;
    private static final int TYPE_ACCEPT = 2;
    private static final int TYPE_JOIN = 3;

    /**
     * Set by readLiveId; -1 when the intent carries no live id.
     */
    private long liveId;


    /**
     * A missing or unknown type (default -1) adds no fragment, leaving the container empty under
     * the title.
     */
    private void initFragment() {
        int type = getIntent().getIntExtra("type", -1);
        Fragment fragment = null;
        switch (type) {
            case TYPE_APPLY:
                fragment = createApplyFragment();
                break;
            case TYPE_ACCEPT:
                fragment = createAcceptFragment();
                break;
            case TYPE_JOIN:
                fragment = createJoinFragment();
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.dialog_game_room_container, fragment).commit();
        }
    }

    private void readLiveId() {
        liveId = getIntent().getLongExtra("liveId", -1);
    }


    /**
     * The seat defaults to -1 when absent, and only the apply mode passes it on.
     */
    private Fragment createApplyFragment() {
        updateTitle();
        Fragment fragment = new ApplyPlayGameRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", getIntent().getLongExtra("liveId", -1));
        bundle.putInt("seat", getIntent().getIntExtra("seat", -1));
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createAcceptFragment() {
        updateTitle();
        Fragment fragment = new AcceptPlayGameRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", getIntent().getLongExtra("liveId", -1));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment's "type" argument comes from join_type: 0 from startShowJoinPlayGameRoom, 1
     * from startShowJoinedPlayGameRoom.
     */
    private Fragment createJoinFragment() {
        updateTitle();
        Fragment fragment = new JoinPlayGameRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", getIntent().getLongExtra("liveId", -1));
        bundle.putLong("userId", getIntent().getLongExtra("userId", -1));
        bundle.putInt("type", getIntent().getIntExtra("join_type", 0));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The text changes only when the intent has a title extra; otherwise the layout's own text
     * stays.
     */
    private void updateTitle() {
        if (titleView != null && getIntent().hasExtra("title")) {
            titleView.setText(getIntent().getStringExtra("title"));
        }
    }



    public static void startShowAcceptPlayGameRoom(Context context, long liveId) {
        Intent intent = new Intent(context, GameRoomDialog.class);
        intent.putExtra("title", context.getResources().getString(R.string.dialog_accept_title));
        intent.putExtra("liveId", liveId);
        intent.putExtra("type", TYPE_ACCEPT);
        context.startActivity(intent);
    }

    public static void startShowApplyPlayGameRoom(Context context, long liveId, int seat) {
        Intent intent = new Intent(context, GameRoomDialog.class);
        intent.putExtra("title", context.getResources().getString(R.string.dialog_apply_title));
        intent.putExtra("liveId", liveId);
        intent.putExtra("seat", seat);
        intent.putExtra("type", TYPE_APPLY);
        context.startActivity(intent);
    }

    public static void startShowJoinPlayGameRoom(Context context, long liveId,long userId) {
        Intent intent = new Intent(context, GameRoomDialog.class);
        intent.putExtra("title", context.getResources().getString(R.string.dialog_join_title));
        intent.putExtra("liveId", liveId);
        intent.putExtra("userId", userId);
        intent.putExtra("type", TYPE_JOIN);
        intent.putExtra("join_type", 0);
        context.startActivity(intent);
    }

    /**
     * Opens the same join fragment as startShowJoinPlayGameRoom, told apart only by join_type 1
     * and its title.
     */
    public static void startShowJoinedPlayGameRoom(Context context, long liveId,long userId) {
        Intent intent = new Intent(context, GameRoomDialog.class);
        intent.putExtra("title", context.getResources().getString(R.string.dialog_joined_title));
        intent.putExtra("liveId", liveId);
        intent.putExtra("userId", userId);
        intent.putExtra("type", TYPE_JOIN);
        intent.putExtra("join_type", 1);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_room_opreation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleView = (TextView) findViewById(R.id.dialog_game_room_title);
        containerView = (FrameLayout) findViewById(R.id.dialog_game_room_container);
        findViewById(R.id.dialog_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On a recreate, the fragment manager restores the fragment it already holds, so adding
        // another would stack a second copy. Only the title, which lives in the view, must be set
        // again.
        readLiveId();
        if (savedInstanceState == null) {
            initFragment();
        } else {
            updateTitle();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the slide-up enter animation replaces the default
        // one; finish applies the matching slide-down exit.
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out behind both system bars, with a transparent status
        // bar and an opaque black navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
            window.setNavigationBarColor(0xff000000);
        }
        // Paired with the unregister in onDestroy, so the subscriber methods below fire only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Acts only on stand-up events with a positive user id. In accept mode, the dialog closes when
     * the signed-in user leaves the seat; in join mode, when the intent's user id does; apply mode
     * never closes here. Example: a join dialog for user 42 closes on a stand-up by 42 and ignores
     * one by 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(SeatSitChangeEvent event) {
        if (!event.sitDown && event.userId > 0) {
            Logz.i("收到用户下麦事件，用户坐席位置：%d,用户id:%s", event.seat, event.userId);

            // The isFinishing check keeps a dialog that is already closing from calling finish
            // again.
            if (getIntent() != null && !isFinishing()) {
                int type = getIntent().getIntExtra("type", 0);
                boolean selfDown = false;
                switch (type) {
                    case TYPE_ACCEPT:
                        selfDown = SessionManager.getSessionHelper().getUid() == event.userId;
                        break;
                    case TYPE_JOIN:
                        selfDown = event.userId == getIntent().getLongExtra("userId", -1);
                        break;
                }
                if (selfDown) {
                    finish();
                }
            }
        }
    }


    /**
     * Closes the dialog in every mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlayGameReadyEvent(PlayGameReadyEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlayGameReadySimpleEvent(AcceptGameSuccessEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * A null title, or a call before initView, leaves the text unchanged.
     */
    public void setTitle(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
    }

}
