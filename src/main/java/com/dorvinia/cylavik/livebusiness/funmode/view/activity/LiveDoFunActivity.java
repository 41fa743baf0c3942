/*
 * Shows a full-screen picker in which a guest chooses one other occupant of a live room's seats,
 * or gives up. onCreate reads liveId and startTime (from saved state or the intent) before
 * initView, because createMomentItems looks up the room by liveId and stores momentRoom, which the
 * presenter is then built with. The grid starts as the room's seats padded to eight, and the
 * presenter can later replace it through setData. The first valid tap reports the choice, tells
 * the presenter, marks every seat's likeStatus and plays an SVGA animation over the tapped seat.
 * Finishing follows when that animation ends or fails to load. Back and the give-up button share
 * one path.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import app.display.DisplayUtils;
import com.dorvinia.cylavik.livebusiness.common.utils.ViewLocationUtils;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyFunDoLikeMomentComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunDoMomentRoom;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunDoMomentIemView;
import com.dorvinia.cylavik.livebusiness.funmode.view.provider.FunDoMomentItemProvider;
import com.dorvinia.cylavik.livebusiness.likemoment.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.likemoment.presenters.FunDoLikePresenter;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.svga.LiveSvgaImageView;

import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONObject;

public class LiveDoFunActivity extends BaseActivity
        implements MyFunDoLikeMomentComponent.IView {

    public static final String KEY_EXTRA_LIVE_ID = "live_id";
    public static final String KEY_EXTRA_START_TIME = "start_time";
    /**
     * Grid size: with four columns this fills two rows; it also caps the recycled-view pool.
     */
    private static final int MAX_ITEM_COUNT = 8;


    @BindView(R.id.live_fun_do_like_moment_none) ShapeTvTextView mShapeTextView;
    @BindView(R.id.live_fun_do_like_moment_tittle) TextView mDoLikeMomentTittle;
    @BindView(R.id.live_fun_do_like_moment_tip) TextView mMomentTip;
    @BindView(R.id.live_fun_do_like_moment_recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.fun_do_like_moment_background) View mBackground;

    @BindView(R.id.fun_do_like_moment) androidx.constraintlayout.widget.ConstraintLayout mConstraintLayout;
    private MultiTypeAdapter adapter;
    private FunDoMomentItemProvider itemProvider;
    private LinkedList<FunSeatInfo> momentItems;

    private AnimationDrawable backgroundAnimation;
    private FunDoMomentRoom momentRoom;
    private long startTime;
    private long liveId;
    private long loginUserId;
    private FunDoLikePresenter presenter;
    private SVGAVideoEntity svgaEntity;
    /**
     * Width and height of the chosen-seat animation view in dp, also used to offset it above the
     * tapped seat.
     */
    private final int svgaSizeDp = 80;
    /**
     * One-way guard: set true on the first accepted pick, and nothing in this class sets it back,
     * so later taps return early.
     */
    private boolean momentChosen;

    private void initView() {
        momentItems = createMomentItems();
        itemProvider = new FunDoMomentItemProvider() {
            @Override
            protected void onItemClick(FunDoMomentIemView view, int position,
                    final FunSeatInfo item) {
                super.onItemClick(view, position, item);
                if (item != null && (item == null || item.user != null)) {
                    // Taps on the login user's own seat, or any tap after a choice was made, are
                    // ignored.
                    if (item.user.isLoginUser() || momentChosen) {
                        return;
                    }
                    // A pick is only accepted once the presenter exists; otherwise the tap does
                    // nothing and momentChosen stays false.
                    if (presenter != null) {
                        try {
                            //选择他人埋点
                            JSONObject properties = new JSONObject();
                            properties.put("liveId", liveId);
                            properties.put("toUserId", item.user.id);
                            properties.put("toUserCount", item.likeCount);
                            // The login user's own like count, or 0 when the manager has no seat
                            // for loginUserId (for example 0 when not logged in).
                            properties.put("count",
                                    FunModeManager.getInstance().getSeatInfo(loginUserId) == null ? 0
                                            : FunModeManager.getInstance().getSeatInfo(loginUserId).likeCount);
                            com.wbtech.ums.b_2.a(LiveDoFunActivity.this,
                                    "EVENT_HEART_GUEST_CHOOSE_ANOTHER",
                                    properties.toString());
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                        // Set before the presenter call so a second tap during the request or
                        // animation is already rejected at the guard above.
                        momentChosen = true;
                        // Choice code 1 with the tapped user's id; the give-up path sends code 2
                        // with 0L.
                        presenter.guestDoLikeMoment(1, item.user.id);
                        onMomentChosen(view, item);
                    }
                }
            }
        };
        // The adapter wraps momentItems itself, so setData can refill that same list and just
        // notify.
        adapter = new MultiTypeAdapter(momentItems);
        adapter.register(FunSeatInfo.class, itemProvider);
        mRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        // View type 0 is the index MultiTypeAdapter gives the first registered class, so the pool
        // can hold a full grid of seat views.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, MAX_ITEM_COUNT);
        // momentRoom is set by createMomentItems above, so this must stay after that call.
        presenter = new FunDoLikePresenter(this, startTime, liveId,  momentRoom);
        presenter.init(this);
        setSpeakAniStart().start();
        // Closes any open LikeMomentResultActivity so it does not stay stacked with this picker.
        finishLikeMomentResultActivities();
    }


    /**
     * Builds the launch intent with the start-time and live-id extras that onCreate reads back.
     */
    public static Intent intentFor(Context context, long liveId, long startTime,
            FunDoMomentRoom momentRoom) {
        IntentBuilder intentBuilder = new IntentBuilder(context, LiveDoFunActivity.class);
        intentBuilder.put(KEY_EXTRA_START_TIME, startTime);
        intentBuilder.put(KEY_EXTRA_LIVE_ID, liveId);
        return intentBuilder.build();
    }


    @Override
    public void finish() {
        // The transition is overridden after super.finish() so the closing animation replaces the
        // default one.
        super.finish();
        //出场动画
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.exit_toptobottom);
    }

    @Override
    public void onBackPressed() {
        // Back counts as giving up; if the presenter is null, back does nothing and the screen
        // stays open.
        onGiveUpclick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //进入动画
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.exit_toptobottom);
        // The enter transition is set before super.onCreate so it applies to this launch.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_live_fun_do_like_moment, false);
        ButterKnife.bind(this);
        // Saved state wins over the intent on recreation; a missing key yields 0.
        if (savedInstanceState != null) {
            liveId = savedInstanceState.getLong(KEY_EXTRA_LIVE_ID, 0L);
            startTime = savedInstanceState.getLong(KEY_EXTRA_START_TIME, 0L);

        } else {
            liveId = getIntent().getLongExtra(KEY_EXTRA_LIVE_ID, 0L);
            startTime = getIntent().getLongExtra(KEY_EXTRA_START_TIME, 0L);
        }

        // loginUserId stays 0 when no one is logged in, which makes the seat lookup in the click
        // handler return no seat.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            loginUserId = SessionManager.getSessionHelper().getUserId();
        }
        // The layout's background must be an AnimationDrawable or this cast throws; frames
        // cross-fade over 6000 ms.
        backgroundAnimation = (AnimationDrawable) mBackground.getBackground();
        backgroundAnimation.setEnterFadeDuration(6000);
        backgroundAnimation.setExitFadeDuration(6000);
        // Clears the shared chosen user so a pick from an earlier session does not carry over.
        FunModeManager.getInstance().setChosenUserId(0L);
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_EXTRA_LIVE_ID, liveId);
        outState.putLong(KEY_EXTRA_START_TIME, startTime);
    }

    @OnClick(R.id.live_fun_do_like_moment_none) public void onGiveUpclick() {
        if (presenter != null) {
            // Reports the give-up, sends code 2 with no target user, then closes with the exit
            // transition.
            LikeMomentStatistics.reportGiveUp(liveId);
            presenter.guestDoLikeMoment(2, 0L);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the background frames each time the screen returns; onStop halts them.
        if (backgroundAnimation != null && !backgroundAnimation.isRunning()) {
            backgroundAnimation.start();
        }
    }

    @Override
    public void onSelectState(boolean selected) {
    }

    @Override
    public void onStop() {
        super.onStop();
        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
            backgroundAnimation.stop();
        }
    }

    @Override
    public void setData(List<FunSeatInfo> items) {
        // Replaces the grid's contents as given; unlike createMomentItems, it does not pad to
        // MAX_ITEM_COUNT.
        momentItems.clear();
        momentItems.addAll(items);
        adapter.notifyDataSetChanged();
    }



    /**
     * Each view fades from 0 to 1 and slides up from 200 px below to its place. The
     * play/before/after links order the three views as title, then tip, then give-up button, with
     * 300 ms delays attached to the chain. setDuration(500) applies to the set's children.
     */
    public AnimatorSet setSpeakAniStart() {
        ObjectAnimator title_alpha = ObjectAnimator.ofFloat(mDoLikeMomentTittle, "alpha", 0.0f, 1.0f);
        ObjectAnimator translation_title = ObjectAnimator.ofFloat(mDoLikeMomentTittle, "translationY", 200.0f, 0f);
        ObjectAnimator tip_alpha = ObjectAnimator.ofFloat(mMomentTip, "alpha", 0.0f, 1.0f);
        ObjectAnimator translation_tip = ObjectAnimator.ofFloat(mMomentTip, "translationY", 200.0f, 0f);
        ObjectAnimator giveup_alpha = ObjectAnimator.ofFloat(mShapeTextView, "alpha", 0.0f, 1.0f);
        ObjectAnimator translation_giveup = ObjectAnimator.ofFloat(mShapeTextView, "translationY", 200.0f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(title_alpha).with(translation_title);
        animatorSet.play(title_alpha).before(tip_alpha).after(300);
        animatorSet.play(tip_alpha).with(translation_tip);
        animatorSet.play(tip_alpha).before(giveup_alpha).after(300);
        animatorSet.play(giveup_alpha).with(translation_giveup);

        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Takes the manager's seats for liveId and pads with empty FunSeatInfo up to eight. Three
     * seats give 3 real plus 5 blank; a null room gives 8 blanks; ten seats stay ten, as the loop
     * never runs. It also stores momentRoom as a side effect.
     */
    private LinkedList<FunSeatInfo> createMomentItems() {
        LinkedList<FunSeatInfo> items = new LinkedList<>();
        momentRoom = FunModeManager.getInstance().getMomentRoom(liveId);
        if (momentRoom != null) {
            items.addAll(momentRoom.seatInfos);
        }
        int chaCount = items.size();
        for (int i = chaCount; i < MAX_ITEM_COUNT; i++) {
            items.add(new FunSeatInfo());
        }
        return items;
    }

    private void onMomentChosen(FunDoMomentIemView view, FunSeatInfo item) {
        // Each occupied seat other than the login user's is marked: the tapped one gets 2, the
        // rest get 1. Empty seats (userId 0) and the login user's seat keep their status.
        for (FunSeatInfo info : momentItems) {
            if (info.userId > 0 && !LiveUser.isLoginUser(info.userId) && item.userId != info.userId) {
                info.likeStatus = 1;
            } else if (info.userId > 0 && !LiveUser.isLoginUser(info.userId) && item.userId == info.userId) {
                info.likeStatus = 2;
            }
        }
        adapter.notifyDataSetChanged();
        final LiveSvgaImageView svgaView = createSvgaView(this);
        // The parsed animation is kept in svgaEntity after the first load and reused. If loading
        // fails, the screen finishes without playing anything.
        if (svgaEntity != null) {
            showSvgaAt(svgaEntity, svgaView, view);
        } else {
            PPResxManager.INSTANCE.loadSvga(this, "key_svga_chosen", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgaEntity = svgaVideoEntity;
                    showSvgaAt(svgaEntity, svgaView, view);
                }

                @Override
                public void onError() {
                    finish();
                }
            });
        }
    }

    /**
     * Starts playback, adds the view to the root layout, then places it over the tapped seat. x is
     * the seat's left edge minus half the view width; y is its top minus the full height plus 10
     * dp. At density 2 with the seat at (100, 500): x = 100 - 80 = 20, y = 500 - 160 + 20 = 360.
     */
    private void showSvgaAt(SVGAVideoEntity svgaEntity, final LiveSvgaImageView svgaView,
            FunDoMomentIemView view) {
        svgaView.setVideoItem(svgaEntity);
        svgaView.startPlay();
        mConstraintLayout.addView(svgaView);

        int[] loc = ViewLocationUtils.getInstance().getLocationOnScreen(view);
        svgaView.setX(loc[0] - DisplayUtils.dp2px(getBaseContext(), svgaSizeDp) / 2);
        svgaView.setY(loc[1] - DisplayUtils.dp2px(getBaseContext(), svgaSizeDp) + DensityUtils.dpToPx(10.0f));

        // With one loop set in createSvgaView, onFinished fires once after a single play and
        // closes the screen.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Builds a square view svgaSizeDp on each side that plays its animation once.
     */
    private LiveSvgaImageView createSvgaView(Context context) {
        LiveSvgaImageView svgaView = new LiveSvgaImageView(context);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, svgaSizeDp),
                        DisplayUtils.dp2px(context, svgaSizeDp));
        svgaView.setLayoutParams(params);
        svgaView.setLoops(1);
        return svgaView;
    }

    /**
     * Any exception from the activity stack lookup is logged and swallowed, so initView continues.
     */
    private void finishLikeMomentResultActivities() {
        try {
            List<Activity> activities =
                    com.dorvinia.cylavik.common.managers.ActivityStackManager.getInstance()
                            .getActivitiesOf(LikeMomentResultActivity.class);
            if (activities != null) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
