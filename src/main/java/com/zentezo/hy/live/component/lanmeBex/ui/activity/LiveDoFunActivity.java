/*
 * Full-screen page on which the logged-in user picks one seated guest, or nobody, in a
 * heartbeat-moment round of a live room. onCreate gets the live id and start time, shows an
 * eight-slot seat list built from LiveRoomSeatManager's cached data, then asks the platform
 * service for fresh seats, which replace the list. Tapping another user's occupied seat sends a
 * select request of type 1, marks exit animations on the seats and plays a chosen effect whose end
 * or error closes the page. Giving up by button or back sends type 2 with user id 0 and closes at
 * once. The momentChosen flag allows only one pick per page instance.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import app.manager.ActivityStack;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.MomentProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunDoMomentIemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveFunSeatLayoutManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import effect2.EffectState;

import analytics.CobubTracker;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

import platform.LivePlatformService;

import org.json.JSONObject;

import app.common.IntentBuilder;
import app.common.Logger2;

import ui.util.ScreenUtils;

/**
 * 心动时刻选择嘉宾页面
 */
 public class LiveDoFunActivity extends BaseActivity {

    /**
     * These two keys are shared by intentFor, onCreate and onSaveInstanceState, so the three must
     * stay in sync.
     */
    public static final String KEY_EXTRA_START_TIME = "start_time";
    public static final String KEY_EXTRA_LIVE_ID = "live_id";

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Raw list that backs both the adapter and the layout manager. setData and selectSeat change
     * it in place rather than replacing it.
     */
    public LinkedList seats = new LinkedList<>();
    public ConstraintLayout mRootLayout;
    /**
     * Side length of the square chosen effect, in dp. It is used both for its size and for
     * centering it.
     */
    public final int effectSizeDp = 80;
    public TextView titleTextView;
    public TextView tipTextView;
    public LiveFunData funData;

    public ShapeTvTextView noneTextView;

    public long startTime;
    public long liveId;
    public View backgroundView;
    public LiveIPlayPlatformService platformService;
    public AnimationDrawable backgroundAnim;
    /**
     * Stays 0 when no one is logged in; it is used only to look up the user's own seat charm for
     * tracking.
     */
    public long loginUserId;
    public MomentProvider seatBinder;
    /**
     * Set once a guest is picked. After that, further seat taps return early, so at most one
     * select request per page comes from seat clicks.
     */
    public boolean momentChosen;

    /**
     * Builds the launch intent. Only live id and start time are stored as long extras; onCreate
     * reads them back and defaults to 0 when missing.
     */
    public static Intent intentFor(Context context, long liveId, long startTime, LiveFunData funData) {
        MethodTracer.i(16188);
        IntentBuilder intentBuilder = new IntentBuilder(context, LiveDoFunActivity.class);
        intentBuilder.putLong(KEY_EXTRA_START_TIME, startTime);
        intentBuilder.putLong(KEY_EXTRA_LIVE_ID, liveId);
        Intent intent = intentBuilder.getIntent();
        MethodTracer.o(16188);
        return intent;
    }

    /**
     * Pauses the looping background while hidden; onResume starts it again.
     */
    @Override
    public void onStop() {
        MethodTracer.i(16199);
        super.onStop();
        if (backgroundAnim != null && backgroundAnim.isRunning()) {
            backgroundAnim.stop();
        }
        MethodTracer.o(16199);
    }

    /**
     * The first start also happens here, since onCreate only prepares backgroundAnim and does not
     * start it.
     */
    @Override
    public void onResume() {
        MethodTracer.i(16200);
        super.onResume();
        if (backgroundAnim != null && !backgroundAnim.isRunning()) {
            backgroundAnim.start();
        }
        MethodTracer.o(16200);
    }


    @Override
    public void finish() {
        MethodTracer.i(16191);
        super.finish();
        // Called after super.finish so the screen beneath shows without animation while this page
        // slides out downward.
        overridePendingTransition(0, R.anim.base_exit_toptobottom);
        MethodTracer.o(16191);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(16201);
        super.onDestroy();
        MethodTracer.o(16201);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(16189);
        LiveDoFunActivity activity = this;
        // finish() sets the same exit animation and keeps the screen beneath still.
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_exit_toptobottom);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.live_view_fun_do_like_moment, true);
        // Saved state wins over the intent, so the ids survive recreation. Either source yields 0
        // for a missing key.
        if (savedInstanceState != null) {
            liveId = savedInstanceState.getLong(KEY_EXTRA_LIVE_ID, 0L);
            startTime = savedInstanceState.getLong(KEY_EXTRA_START_TIME, 0L);
        } else {
            liveId = getIntent().getLongExtra(KEY_EXTRA_LIVE_ID, 0L);
            startTime = getIntent().getLongExtra(KEY_EXTRA_START_TIME, 0L);
        }
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            loginUserId = SessionManager.getSessionHelper().getUid();
        }
        // initView must run first because it assigns backgroundView. The background must be an
        // AnimationDrawable, or the cast fails.
        initView();
        backgroundAnim = (AnimationDrawable) backgroundView.getBackground();
        // Frames cross-fade over 6000 ms on both entry and exit.
        backgroundAnim.setEnterFadeDuration(6000);
        backgroundAnim.setExitFadeDuration(6000);
        // Resets the seat manager's timestamp to 0 before this page fetches data.
        LiveRoomSeatManager.getInstance().setTimestamp(0L);
        // Resolved after initView but before any click can arrive; seat clicks and onGiveUpclick
        // send their requests through this service.
        platformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        // 打开页面时更新一次数据
        platformService.fetchLiveHeartbeatMomentData(liveId, res -> activity.onSeatsLoaded((List) res));
        MethodTracer.o(16189);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the ids that onCreate's restored-state branch reads back.
        outState.putLong(KEY_EXTRA_LIVE_ID, liveId);
        outState.putLong(KEY_EXTRA_START_TIME, startTime);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(16194);
        // Back counts as choosing nobody. super is not called, so onGiveUpclick does the
        // finishing.
        onGiveUpclick();
        MethodTracer.o(16194);
    }

    private void initView() {
        MethodTracer.i(16190);
        noneTextView = (ShapeTvTextView) findViewById(R.id.live_fun_do_like_moment_none);
        titleTextView = findViewById(R.id.live_fun_do_like_moment_tittle);
        tipTextView = findViewById(R.id.live_fun_do_like_moment_tip);
        recyclerView = (RecyclerView) findViewById(R.id.live_fun_do_like_moment_recyclerView);
        backgroundView = findViewById(R.id.fun_do_like_moment_background);
        mRootLayout = findViewById(R.id.fun_do_like_moment);
        LiveDoFunActivity activity = this;
        // The "none" button is one of two give-up paths; the other is the back key.
        noneTextView.setOnClickListener(v -> activity.onNoneClicked(v));
        // The padded seat list replaces the field before the adapter is built, so the adapter and
        // layout manager share this exact object.
        seats = createSeatList();
        seatBinder = new MomentProvider() {
            // Routes every tap through onSeatItemClicked, casting the view and item to the seat
            // types.
            @Override
            public void onItemClick( View view,  int position,  Item item) {
                MethodTracer.i(16184);
                onSeatItemClicked((LiveFunDoMomentIemView) view, position, (LiveFunSeat) item);
                MethodTracer.o(16184);
            }

            // Returns null because the Kotlin callback expects Unit. It forwards the request
            // result to onSelectState.
            public final Unit handleSelectResult(Boolean res) {
                MethodTracer.i(16185);
                LiveDoFunActivity.this.onSelectState(res);
                MethodTracer.o(16185);
                return null;
            }

            public void onSeatItemClicked( LiveFunDoMomentIemView iemView,  int position,  LiveFunSeat seat) {
                MethodTracer.i(16183);
                // The provider's own click handling runs before the checks below.
                super.onItemClick(iemView, position, seat);
                // Ignores empty seats, the user's own seat and any tap after a pick has already
                // been made.
                if (seat == null || seat.liveUser == null || LiveUser.isLoginUser(seat.liveUser.id) || momentChosen) {
                    MethodTracer.o(16183);
                    return;
                }

                try {
                    // The tracking payload holds the target's id and charm and the user's own seat
                    // charm, or 0 when the user has no seat. Any failure is only logged, so the
                    // pick still goes ahead.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("liveId", liveId);
                    jsonObject.put("toUserId", seat.liveUser.id);
                    jsonObject.put("toUserCount", seat.charm);
                    // Charm of the user's own seat, looked up by loginUserId; it is 0 when no seat
                    // matches.
                    jsonObject.put("count", LiveRoomSeatManager.getInstance().getSeatByUserId(loginUserId) == null ? 0 : LiveRoomSeatManager.getInstance().getSeatByUserId(loginUserId).charm);
                    CobubTracker.trackEventWithLabel(LiveDoFunActivity.this, "EVENT_HEART_GUEST_CHOOSE_ANOTHER", jsonObject.toString());
                } catch (Exception e) {
                    Logz.e(e);
                }
                // 选人
                momentChosen = true;
                // Type 1 means a guest was chosen. It sends the guest id and the round's start
                // time, and the result goes to onSelectState.
                platformService.fetchLiveHeartbeatMomentSelectGuest(liveId, 1, seat.liveUser.id, startTime, res -> handleSelectResult(res));
               // The exit animations and effect start at once, without waiting for the request
               // result.
               selectSeat(iemView, seat);
                MethodTracer.o(16183);
            }
        };
        adapter = new MultiTypeAdapter(seats);
        // Binds every LiveFunSeat item through seatBinder, the click-handling provider above.
        adapter.register(LiveFunSeat.class, seatBinder);
        // The layout is chosen from the room's current seat mode and live mode and uses the same
        // seats list.
        recyclerView.setLayoutManager(LiveFunSeatLayoutManager.Companion.get().createLayoutManager(this, LiveRoomSeatManager.getInstance().getSeatMode(), LiveRoomSeatManager.getInstance().getLiveMode(), seats));
        recyclerView.setAdapter(adapter);
        // Keeps up to 8 recycled views of view type 0, the same count as the slots createSeatList
        // pads to.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 8);
        // Starts the title, tip and button entry animation as soon as the views exist.
        setSpeakAniStart().start();
        // 关闭已打开的结果页
        closeLikeMomentResultActivities();
        MethodTracer.o(16190);
    }

    private void closeLikeMomentResultActivities() {
        MethodTracer.i(16202);
        // Finishes every open result page the activity stack returns. Lookup errors are logged at
        // debug level and ignored.
        try {
            List<Activity> activities = ActivityStack.getInstance().getActivities(LiveLikeMomentResultActivity.class);
            if (activities != null) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(16202);
    }

    /**
     * Sets disApearAnim on each occupied seat that is not the user's own, then refreshes the list
     * and plays the chosen effect.
     */
    public final void selectSeat(LiveFunDoMomentIemView iemView, LiveFunSeat seat) {
        MethodTracer.i(16195);
        // 标记其他嘉宾与被选中嘉宾的消失动画类型
        Iterator iterator = seats.iterator();
        while (iterator.hasNext()) {
            LiveFunSeat liveSeat = (LiveFunSeat) iterator.next();
            // Occupied seats belonging to others get 1, and the picked seat gets 2; empty slots
            // and the user's own seat are left as they are. For example, with seats 5, 7, 0 and
            // self 9, picking 7 gives 5→1 and 7→2.
            if (liveSeat.userId > 0 && !LiveUser.isLoginUser(liveSeat.userId) && seat.userId != liveSeat.userId) {
                liveSeat.disApearAnim = 1;
            } else if (liveSeat.userId > 0 && !LiveUser.isLoginUser(liveSeat.userId) && seat.userId == liveSeat.userId) {
                liveSeat.disApearAnim = 2;
            }
        }
        // A full refresh lets the binder redraw every seat with its new exit animation.
        adapter.notifyDataSetChanged();
        // The effect's end or error closes the page, so the page closes only after this animation
        // finishes or fails.
        playChosenEffect(iemView);
        MethodTracer.o(16195);
    }

    /**
     * Receives the fetched seats and returns null to satisfy the Kotlin Unit callback.
     */
    public final Unit onSeatsLoaded(List<LiveFunSeat> seats) {
        MethodTracer.i(16205);
        setData(seats);
        MethodTracer.o(16205);
        return null;
    }

    private void onNoneClicked( View view) {
        MethodTracer.i(16204);
        // Wraps the give-up action in a click trace that is reported after it runs.
        CobraClickReport.startTrace(view);
        onGiveUpclick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16204);
    }

    /**
     * Result handler for the give-up request; it returns null as Kotlin Unit.
     */
    public final Unit handleGiveUpResult(Boolean res) {
        MethodTracer.i(16203);
        onSelectState(res);
        MethodTracer.o(16203);
        return null;
    }

    /**
     * Receives the boolean result of both the select and give-up requests. Its body is empty, so
     * results change nothing on this page.
     */
    public void onSelectState( boolean res) {
    }

    public final LinkedList createSeatList() {
        MethodTracer.i(16197);
        LinkedList list = new LinkedList();
        // The cached room data is also kept in funData. When there is none, the list holds only
        // blank seats.
        funData = LiveRoomSeatManager.getInstance().getLiveData(liveId);
        if (funData != null) {
            list.addAll(funData.seats);
        }
        // Pads with blank seats up to eight. For example, 3 cached seats get 5 blanks, while 10
        // seats get none and stay at 10.
        for (int i = list.size(); i < 8; i++) {
            list.add(new LiveFunSeat());
        }
        MethodTracer.o(16197);
        return list;
    }

    public final void playChosenEffect(LiveFunDoMomentIemView iemView) {
        MethodTracer.i(16196);
        HYEffectView effectView = new HYEffectView(this);
        // Converts the dp size to pixels once for the layout size; the same conversion is repeated
        // below for positioning.
        int size = ScreenUtils.dpToPx((float) effectSizeDp);
        effectView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        mRootLayout.addView(effectView);
        int[] center = ScreenUtils.getViewCenterInWindow(iemView);
        // Centers the effect horizontally on the tapped seat's window center.
        effectView.setX(center[0] - ScreenUtils.dpToPx((float) effectSizeDp) / 2.0F);
        // Puts the effect's top one effect-height above the seat center, then lowers it by 10 dp.
        // With 80 dp, its bottom sits 10 dp below the seat center.
        effectView.setY(center[1] - ScreenUtils.dpToPx((float) effectSizeDp) + ScreenUtils.dpToPx(10.f));
        EffectState stateChosenEffect = new EffectState("key_svga_chosen");
        // Queues the chosen effect to play once.
        stateChosenEffect.setPending(true);
        stateChosenEffect.setRepeatCount(1);
        effectView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {
            }

            // Closing here ends the page after the pick is shown.
            @Override
            public void onAnimationEnd() {
                MethodTracer.i(16186);
                LiveDoFunActivity.this.finish();
                MethodTracer.o(16186);
            }

            @Override
            public void onAnimationCancel() {
            }

            // An effect error also closes the page, so a failed animation does not leave it open.
            @Override
            public void onError(String errorMsg) {
                MethodTracer.i(16187);
                LiveDoFunActivity.this.finish();
                MethodTracer.o(16187);
            }
        });
        effectView.playAnim(stateChosenEffect);
        MethodTracer.o(16196);
    }

    /**
     * Sends type 2 with user id 0 for "nobody" and finishes without waiting for the result.
     */
    public void onGiveUpclick() {
        MethodTracer.i(16192);
        LiveEventLanvoTix.trackHeartGuestChooseNone(liveId);
        LiveDoFunActivity activity = this;
        platformService.fetchLiveHeartbeatMomentSelectGuest(liveId, 2, 0L, startTime, res -> activity.handleGiveUpResult(res));
        finish();
        MethodTracer.o(16192);
    }

    public void setData(List<LiveFunSeat> seats) {
        MethodTracer.i(16193);
        // Refills in place because the adapter and layout manager hold this list object. Fetched
        // seats are not padded to eight.
        this.seats.clear();
        this.seats.addAll(seats);
        adapter.notifyDataSetChanged();
        MethodTracer.o(16193);
    }

    /**
     * Builds three fade-and-rise pairs for title, tip and the none button, each moving up from 200
     * px while fading in. Each pair follows the one before, and the after(300) steps add delay
     * nodes. The caller must start the returned set.
     */
    public AnimatorSet setSpeakAniStart() {
        MethodTracer.i(16198);
        ObjectAnimator ofFloat1 = ObjectAnimator.ofFloat(titleTextView, "alpha", 0f, 1f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(titleTextView, "translationY", 200f, 0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(tipTextView, "alpha", 0f, 1f);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(tipTextView, "translationY", 200f, 0f);
        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(noneTextView, "alpha", 0f, 1f);
        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(noneTextView, "translationY", 200f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofFloat1).with(ofFloat2);
        animatorSet.play(ofFloat1).before(ofFloat3).after(300);
        animatorSet.play(ofFloat3).with(ofFloat4);
        animatorSet.play(ofFloat3).before(ofFloat5).after(300);
        animatorSet.play(ofFloat5).with(ofFloat6);
        // Applies 500 ms to the set's child animations, so each fade-and-rise pair lasts 500 ms.
        animatorSet.setDuration(500);
        MethodTracer.o(16198);
        return animatorSet;
    }
}
