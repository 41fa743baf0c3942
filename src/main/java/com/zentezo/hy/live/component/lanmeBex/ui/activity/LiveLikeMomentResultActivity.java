/*
 * Shows the outcome of a matching round as a two-column grid of result pairs, cards for the
 * most-chosen users, a safe-night notice and a like-count line, plus share and close buttons.
 * onCreate reads a serialized bean from the intent and builds the views; initView then calls
 * loadMatchData. loadMatchData passes the bean's raw results to the platform service, which calls
 * back into handleMatchDataResult to toggle and fill each section. The same service receives a
 * draw-view callback that exposes the root size and the scroll view for making a bitmap. It also
 * runs the share flow and reports its state back through onShareResult. The results field is one
 * list shared by the adapter and the span lookup.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import app.manager.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.LikeResultProvider;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResult;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResultUserBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import analytics.CobubTracker;
import app.effect3.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import platform.LivePlatformService;

import org.json.JSONObject;

import app.common.IntentBuilder;
import app.common.Logger2;

/**
 * Must be started with an intent from intentFor; without the serialized bean it finishes itself in
 * onCreate before inflating any layout.
 */
public class LiveLikeMomentResultActivity extends BaseActivity {
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public LZMultiTypeAdapter adapter;
    public RelativeLayout rootLayout;
    public LinearLayout matchTipsLayout;
    public ScrollView drawScrollView;
    /**
     * One list instance backs both the adapter and the span lookup; showResults replaces its
     * contents in place so both keep seeing the same data.
     */
    public List<LiveHeartbeatMomentResult> results = new ArrayList<>();
    public LikeResultProvider provider;
    /**
     * Obtained for this activity from the live platform service; it processes match data, renders
     * the draw view and runs sharing.
     */
    public LiveIPlayPlatformService platformService;
    /**
     * Stays 0 when no session is logged in, and showResults treats 0 as a reason to skip the
     * exposure event.
     */
    public long currentUserId;
    public TextView shareButton;
    /**
     * Set from the intent in onCreate and replaced in onNewIntent; loadMatchData reads its
     * likeMomentResults.
     */
    public LiveFunLikeMomentBean momentBean;
    public TextView likeCountText;
    public View safeNightView;
    public LinearLayout popularLayout;
    public LinearLayout resultMatchLayout;
    public LinearLayout leftUserLayout;
    public LinearLayout rightUserLayout;
    public RoundImageView leftUserHeader;
    public EmojiTextView leftUserName;
    public RoundImageView rightUserHeader;
    public EmojiTextView rightUserName;
    public TextView beMarketText;

    /**
     * Adds a top gap only to items at layout positions 2 and 3, which in a four-item grid of two
     * columns form the second row; the gap height is read from the space_16 dimension resource.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int spaceSize;

        public SpaceItemDecoration(int space) {
            this.spaceSize = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            MethodTracer.i(16211);
            Context context = view.getContext();
            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.space_16);
            if (parent.getChildLayoutPosition(view) == 2) {
                outRect.top = paddingTop;
            }
            if (parent.getChildLayoutPosition(view) == 3) {
                outRect.top = paddingTop;
            }
            MethodTracer.o(16211);
        }
    }

    /**
     * Stores the bean under the key likeMomentBean, the same key that onCreate and onNewIntent
     * read back.
     */
    public static Intent intentFor(Context context, LiveFunLikeMomentBean momentBean) {
        MethodTracer.i(16212);
        IntentBuilder builder = new IntentBuilder(context, LiveLikeMomentResultActivity.class);
        builder.putSerializable("likeMomentBean", momentBean);
        Intent intent = builder.getIntent();
        MethodTracer.o(16212);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(16214);
        // Zero animation resources turn off the window transition when this screen opens.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        StatusBarUtils.setWindowTransparentStatusBar(getWindow());

        // The callback lets the platform service size a bitmap from rootLayout and draw
        // drawScrollView into it; both fields are assigned only in initView, so the service must
        // not call it before setContentView and initView have run.
        platformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        platformService.setDrawViewCallBack(new LiveHeartbeatMomentResultPresenter.DrawViewCallBack() {
            @Override
            public int getBitmapWidth() {
                MethodTracer.i(16206);
                int width = rootLayout.getWidth();
                MethodTracer.o(16206);
                return width;
            }

            @Override
            public int getBitmapHeight() {
                MethodTracer.i(16207);
                int height = rootLayout.getHeight();
                MethodTracer.o(16207);
                return height;
            }

            @Override
            public View getDrawView() {
                return drawScrollView;
            }
        });

        // With no extras, or extras that do not hold a bean, there is nothing to show, so the
        // activity finishes without setting a layout.
        if (getIntent().getExtras() != null) {
            momentBean = (LiveFunLikeMomentBean) getIntent().getExtras().getSerializable("likeMomentBean");
            if (momentBean == null) {
                finish();
                MethodTracer.o(16214);
                return;
            }
            // A logged-out user leaves currentUserId at 0.
            if (SessionManager.getSessionHelper().isLoggedIn()) {
                currentUserId = SessionManager.getSessionHelper().getUid();
            }
            // The layout must be set before initView looks up views, and initView already starts
            // the first match-data load.
            setContentView(R.layout.live_activity_likemoment_result);
            hideBottomPlayerView();
            initView();
            // Runs after the views exist, so the result page is built before the other room
            // screens are finished.
            finishDoFunActivities();

            View tvClose = findViewById(R.id.tvClose);
            tvClose.setOnClickListener(view -> onCloseClick(view));

            MethodTracer.o(16214);
            return;

        }
        finish();
        MethodTracer.o(16214);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(16213);
        super.onDestroy();
        MethodTracer.o(16213);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(16215);
        super.onNewIntent(intent);
        // Reuses this screen for a new bean: the safe-night notice is hidden first because
        // showSafeNight only ever shows it, then match data is reloaded into the same views. A new
        // intent without a bean leaves the previous result on screen.
        if (intent.getExtras() != null) {
            momentBean = (LiveFunLikeMomentBean) intent.getExtras().getSerializable("likeMomentBean");
            if (momentBean == null) {
                MethodTracer.o(16215);
                return;
            }
            if (momentBean != null) {
                safeNightView.setVisibility(View.GONE);
                loadMatchData();
            }
            MethodTracer.o(16215);
            return;
        }
        MethodTracer.o(16215);
    }

    /**
     * Hands the bean's raw results to the platform service, which calls back with a processed
     * result bean; the Function1 returns null as its Unit result.
     */
    public final void loadMatchData() {
        MethodTracer.i(16216);
        platformService.handleMatchData(momentBean.likeMomentResults, new Function1<LiveHeartbeatMomentMatchResultBean, Unit>() {
            @Override
            public Unit invoke(LiveHeartbeatMomentMatchResultBean liveHeartbeatMomentMatchResultBean) {
                MethodTracer.i(16208);
                handleMatchDataResult(liveHeartbeatMomentMatchResultBean);
                MethodTracer.o(16208);
                return null;
            }
        });
        MethodTracer.o(16216);
    }

    /**
     * Hides the like-count line first, then fills sections in order: the grid only for a non-empty
     * result list, the user cards, the safe-night notice, then the like count for guests. A
     * matchTips of -1 keeps the line hidden; e.g. a guest with matchTips 2 sees the plain
     * two-likes text.
     */
    private void handleMatchDataResult(LiveHeartbeatMomentMatchResultBean resultBean) {
        MethodTracer.i(16217);

        hideLikeCount();
        if (!resultBean.getHeartbeatMomentResultList().isEmpty()) {
            showResults(resultBean.getHeartbeatMomentResultList());
        }
        updateUserList(resultBean.getHeartbeatMomentResultUserBeanList());
        // Runs after showResults and updateUserList, so it hides the result and popular sections
        // they may have just shown.
        if (resultBean.isTonightSafe()) {
            showSafeNight();
        }
        if (resultBean.isGuest()) {
            if (resultBean.getMatchTips() != -1) {
                showLikeCount(resultBean.getMatchTips());
            }
        }
        MethodTracer.o(16217);
    }

    /**
     * Binds all views and sets up the two-column grid; it needs the layout that onCreate sets
     * before calling it.
     */
    private void initView() {
        MethodTracer.i(16218);
        recyclerView = findViewById(R.id.rv_likeMomentResult);
        rootLayout = findViewById(R.id.ll_main_root);
        matchTipsLayout = findViewById(R.id.ll_match_tips);
        drawScrollView = findViewById(R.id.rl_likemoment_draw);
        shareButton = findViewById(R.id.tv_share);
        likeCountText = findViewById(R.id.tv_likecount);
        safeNightView = findViewById(R.id.tv_safenight);
        popularLayout = findViewById(R.id.ll_popular);
        resultMatchLayout = findViewById(R.id.ll_resultmatch);
        leftUserLayout = findViewById(R.id.ll_leftUser);
        rightUserLayout = findViewById(R.id.ll_rightUser);
        leftUserHeader = findViewById(R.id.riv_userleft_header);
        leftUserName = findViewById(R.id.etv_userleft_username);
        rightUserHeader = findViewById(R.id.riv_userright_header);
        rightUserName = findViewById(R.id.etv_userright_username);
        beMarketText = findViewById(R.id.tv_beMarket);


        provider = new LikeResultProvider();
        adapter = new LZMultiTypeAdapter(results);
        adapter.register(LiveHeartbeatMomentResult.class, provider);
        layoutManager = new GridLayoutManager(this, 2);
        // Span sizes in the two-column grid: one result takes a full row; with three results the
        // first takes a full row and the other two share the next; with two or four results each
        // item takes half a row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                MethodTracer.i(16210);
                // Reads the shared results list, which showResults fills before notifying the
                // adapter, so the sizes match the data being laid out.
                if (results.size() == 1) {
                    MethodTracer.o(16210);
                    return 2;
                }
                if (results.size() == 3 && i == 0) {
                    MethodTracer.o(16210);
                    return 2;
                }
                MethodTracer.o(16210);
                return 1;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(16));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // initView is reached only after onCreate has checked the bean, so this always starts the
        // first load.
        if (momentBean != null) {
            loadMatchData();
        }

        shareButton.setOnClickListener(view -> onShareClick(view));

        MethodTracer.o(16218);
    }

    /**
     * Marks the seat manager inactive and finishes every LiveDoFunActivity instance on the
     * activity stack; any exception is logged and this page stays open.
     */
    public final void finishDoFunActivities() {
        MethodTracer.i(16229);
        LiveRoomSeatManager.getInstance().setActive(false);
        try {
            List<Activity> activities = ActivityStack.getInstance().getActivities(LiveDoFunActivity.class);
            if (activities != null) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(16229);
    }

    public final void hideShareButton() {
        MethodTracer.i(16219);
        shareButton.setVisibility(View.GONE);
        MethodTracer.o(16219);
    }

    public final void showShareButton() {
        MethodTracer.i(16220);
        shareButton.setVisibility(View.VISIBLE);
        MethodTracer.o(16220);
    }

    /**
     * Shows the progress dialog with the bitmap-progress text; onShareResult pairs it with
     * hideProgress.
     */
    private void showBitmapProgress() {
        MethodTracer.i(16221);
        showProgressDialog(getString(R.string.live_likemoment_bitmap_progress), false, null);
        MethodTracer.o(16221);
    }

    private void hideProgress() {
        MethodTracer.i(16222);
        dismissProgressDialog();
        MethodTracer.o(16222);
    }

    public final void hideLikeCount() {
        MethodTracer.i(16223);
        likeCountText.setVisibility(View.GONE);
        MethodTracer.o(16223);
    }

    /**
     * Text depends on the count: 3 or more uses the popular wording, 1 or 2 the plain count
     * wording, 0 or below the no-likes wording. For example 5 gives the popular text with 5, and 2
     * gives the plain text with 2.
     */
    public final void showLikeCount(int count) {
        MethodTracer.i(16224);
        likeCountText.setVisibility(View.VISIBLE);
        if (count >= 3) {
            likeCountText.setText(getString(R.string.live_like_count_popular, count));
            MethodTracer.o(16224);
            return;
        }
        if (count > 0) {
            likeCountText.setText(getString(R.string.live_like_count, count));
        } else {
            likeCountText.setText(getString(R.string.live_no_like_count));
        }
        MethodTracer.o(16224);
    }

    /**
     * Shows the safe-night notice in place of both the popular-user section and the result
     * section.
     */
    public final void showSafeNight() {
        MethodTracer.i(16225);
        safeNightView.setVisibility(View.VISIBLE);
        popularLayout.setVisibility(View.GONE);
        resultMatchLayout.setVisibility(View.GONE);
        MethodTracer.o(16225);
    }

    /**
     * The parameter shadows the results field; its items are copied into the field so the adapter
     * and span lookup see them. The loop body runs once, and each break exits early to the closing
     * trace call.
     */
    public final void showResults(List<LiveHeartbeatMomentResult> results) {
        MethodTracer.i(16226);
        while (true) {
            // An empty list only hides the section and leaves the earlier grid data in place.
            if (results.size() == 0) {
                resultMatchLayout.setVisibility(View.GONE);
                break;
            }

            resultMatchLayout.setVisibility(View.VISIBLE);
            this.results.clear();
            this.results.addAll(results);
            adapter.notifyDataSetChanged();
            try {
                // The exposure event needs a logged-in user and the raw bean results; without them
                // only the grid is updated.
                if (currentUserId == 0 || momentBean == null || momentBean.likeMomentResults == null) {
                    break;
                }
                LiveHeartbeatMomentResult result = null;
                LiveUser currentUser = LiveUser.loginLiveUser();
                if (currentUser != null) {
                    // Picks the first result in which the logged-in user either made the choice or
                    // was chosen.
                    for (LiveHeartbeatMomentResult likeMomentResult : results) {
                        if (likeMomentResult.getUserId() == currentUser.id || likeMomentResult.getSelectedUserId() == currentUser.id) {
                            result = likeMomentResult;
                            break;
                        }
                    }
                }

                if (result != null) {
                    JSONObject jsonObject = new JSONObject();
                    long targetUserId = 0;//目标对象id
                    // The target is the other member of the pair. With currentUserId 10, a result
                    // with userId 10 and selectedUserId 20 targets 20, and a result with userId 20
                    // and selectedUserId 10 also targets 20.
                    if (result.getUserId() == currentUserId) {
                        targetUserId = result.getSelectedUserId();
                    } else {
                        targetUserId = result.getUserId();
                    }
                    jsonObject.put("liveId", LiveRoomSeatManager.getInstance().getLiveId());
                    jsonObject.put("toUserId", targetUserId);

                    // Charm values come from the seat each user occupies, falling back to 0 when
                    // that user has no seat.
                    jsonObject.put("toUserCount", LiveRoomSeatManager.getInstance().getSeatByUserId(targetUserId) == null
                            ? 0 : LiveRoomSeatManager.getInstance().getSeatByUserId(targetUserId).charm);
                    jsonObject.put("count", LiveRoomSeatManager.getInstance().getSeatByUserId(currentUserId) != null
                            ? LiveRoomSeatManager.getInstance().getSeatByUserId(currentUserId).charm : 0);
                    jsonObject.put("result", 1);
                    CobubTracker.trackEventWithLabel(this, "EVENT_HEART_RESULT_EXPOSURE_MATCH",
                            jsonObject.toString());
                }
            } catch (Exception e) {
                // Errors while building or sending the event are logged, so the grid update
                // already made is kept.
                Logz.e(e);
            }
            break;
        }
        MethodTracer.o(16226);
    }

    /**
     * Sets visibility by list size before filling the cards: 0 hides the section, 1 shows only the
     * left slot, 2 shows both slots before showUserCards may hide the right one again. Lists
     * longer than two change nothing here.
     */
    public final void updateUserList(List<LiveHeartbeatMomentResultUserBean> userList) {
        MethodTracer.i(16227);
        if (userList.size() == 0) {
            popularLayout.setVisibility(View.GONE);
        } else if (userList.size() == 1) {
            popularLayout.setVisibility(View.VISIBLE);
            leftUserLayout.setVisibility(View.VISIBLE);
            rightUserLayout.setVisibility(View.GONE);
            showUserCards(userList);
        } else if (userList.size() == 2) {
            popularLayout.setVisibility(View.VISIBLE);
            leftUserLayout.setVisibility(View.VISIBLE);
            rightUserLayout.setVisibility(View.VISIBLE);
            showUserCards(userList);
        }
        MethodTracer.o(16227);
    }

    /**
     * With one user, that user fills the left slot. With two, the user with more selections fills
     * the left slot alone and the right slot is hidden; on a tie the first user goes left and the
     * second right. For example, counts 3 and 5 put the second user on the left, showing 5 as the
     * marked count.
     */
    public void showUserCards(List<LiveHeartbeatMomentResultUserBean> resultUserBeanList) {
        MethodTracer.i(16228);
        if (resultUserBeanList.size() == 0) {
            MethodTracer.o(16228);
            return;
        }
        if (resultUserBeanList.size() == 1) {
            LiveHeartbeatMomentResultUserBean liveHeartbeatMomentResultUserBean = resultUserBeanList.get(0);
            // The picture, count and name are set only when the bean carries a user.
            if (liveHeartbeatMomentResultUserBean.getLiveUser() != null) {
                ImageLoaderHelper.newBuilder().load(liveHeartbeatMomentResultUserBean.getLiveUser().portrait).centerCrop().circleCrop().crossFade().placeholder(R.drawable.base_default_user_cover).into(leftUserHeader);
                beMarketText.setText(getString(R.string.live_like_likemoment_beMarked, liveHeartbeatMomentResultUserBean.getCountSelected()));
                leftUserName.setText(liveHeartbeatMomentResultUserBean.getLiveUser().name);
            }
        } else if (resultUserBeanList.size() == 2) {
            LiveHeartbeatMomentResultUserBean liveHeartbeatMomentResultUserBean = resultUserBeanList.get(0);
            LiveHeartbeatMomentResultUserBean liveHeartbeatMomentResultUserBean2 = resultUserBeanList.get(1);
            if (liveHeartbeatMomentResultUserBean2.getCountSelected() > liveHeartbeatMomentResultUserBean.getCountSelected()) {
                // The marked count is set before the user check, so it shows even when the winner
                // has no user attached.
                rightUserLayout.setVisibility(View.GONE);
                beMarketText.setText(getString(R.string.live_like_likemoment_beMarked, liveHeartbeatMomentResultUserBean2.getCountSelected()));
                if (liveHeartbeatMomentResultUserBean2.getLiveUser() != null) {
                    ImageLoaderHelper.newBuilder().load(liveHeartbeatMomentResultUserBean2.getLiveUser().portrait).centerCrop().circleCrop().crossFade().placeholder(R.drawable.base_default_user_cover).into(leftUserHeader);
                    beMarketText.setText(
                            getString(R.string.live_like_likemoment_beMarked, liveHeartbeatMomentResultUserBean2.getCountSelected()));
                    leftUserName.setText(liveHeartbeatMomentResultUserBean2.getLiveUser().name);
                }
            } else if (liveHeartbeatMomentResultUserBean.getCountSelected() > liveHeartbeatMomentResultUserBean2.getCountSelected()) {
                rightUserLayout.setVisibility(View.GONE);
                beMarketText.setText(getString(R.string.live_like_likemoment_beMarked, liveHeartbeatMomentResultUserBean.getCountSelected()));
                if (liveHeartbeatMomentResultUserBean.getLiveUser() != null) {
                    ImageLoaderHelper.newBuilder().load(liveHeartbeatMomentResultUserBean.getLiveUser().portrait).centerCrop().circleCrop().crossFade().placeholder(R.drawable.base_default_user_cover).into(leftUserHeader);
                    leftUserName.setText(liveHeartbeatMomentResultUserBean.getLiveUser().name);
                }
            } else if (liveHeartbeatMomentResultUserBean.getCountSelected() == liveHeartbeatMomentResultUserBean2.getCountSelected()) {
                // On a tie, a single count is shown for both users.
                beMarketText.setText(getString(R.string.live_like_likemoment_beMarked, liveHeartbeatMomentResultUserBean.getCountSelected()));
                if (liveHeartbeatMomentResultUserBean.getLiveUser() != null) {
                    ImageLoaderHelper.newBuilder().load(liveHeartbeatMomentResultUserBean.getLiveUser().portrait).centerCrop().circleCrop().crossFade().placeholder(R.drawable.base_default_user_cover).into(leftUserHeader);
                    leftUserName.setText(liveHeartbeatMomentResultUserBean.getLiveUser().name);
                }
                if (liveHeartbeatMomentResultUserBean2.getLiveUser() != null) {
                    ImageLoaderHelper.newBuilder().load(liveHeartbeatMomentResultUserBean2.getLiveUser().portrait).centerCrop().circleCrop().crossFade().placeholder(R.drawable.base_default_user_cover).into(rightUserHeader);
                    rightUserName.setText(liveHeartbeatMomentResultUserBean2.getLiveUser().name);
                }
            }
        }

        MethodTracer.o(16228);
    }

    /**
     * Starts a click trace, lets the platform service run the share flow, records the share
     * analytics event, then reports the trace. The service drives the button and the progress
     * dialog through onShareResult.
     */
    private void onShareClick(View view) {
        MethodTracer.i(16230);
        CobraClickReport.startTrace(view);
        platformService.onShareHeartbeatMomentResult(
                (hideShareButton, showCreateBitmapProgress) -> onShareResult(hideShareButton, showCreateBitmapProgress));
        //结果页分享按钮点击
        CobubTracker.trackEvent(this, "EVENT_HEART_RESULT_SHARE");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16230);
    }

    /**
     * Both flags are unboxed, so the service must pass non-null values. The share button and the
     * bitmap progress dialog are toggled independently, and the method returns null as the
     * callback's Unit result.
     */
    public final Unit onShareResult(Boolean hideShareButton, Boolean showCreateBitmapProgress) {
        MethodTracer.i(16231);
        if (hideShareButton) {
            hideShareButton();
        } else {
            showShareButton();
        }
        if (showCreateBitmapProgress) {
            showBitmapProgress();
        } else {
            hideProgress();
        }
        MethodTracer.o(16231);
        return null;
    }

    /**
     * Close behaves like the back key, wrapped in a click trace.
     */
    private void onCloseClick(View view) {
        MethodTracer.i(16232);
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16232);

    }
}
