/*
 * Shows the end-of-round result of a team war: a banner and a confirm button styled by the winning
 * side, and either a grid of players, up to four per row, or a text tip when there are none.
 * Callers first pass in the players and win type through setResultData, which also closes any open
 * LiveLikeMomentResultActivity screens. They then call showResultList to build the adapter and
 * grid and apply the winner styling. The shared items list and winType field feed both the adapter
 * and each item view's border colour, and a tap on the confirm button reports true to the callback
 * set through setCallBack.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveLikeMomentResultActivity;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;

import app.manager.ActivityStack;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.Logger2;
import lib.support.base.ui.list.binder.item.view.FansMedalItemBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

public class LiveFunTeamWarEndView extends RelativeLayout implements ICustomLayout {

    @BindView(R2.id.team_war_title)
    public ImageView mImageWarView;

    @BindView(R2.id.team_war_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R2.id.team_war_null_tip)
    public TextView mteamWarNullTip;

    @BindView(R2.id.team_war_end_sure)
    public ShapeTvTextView mEndSure;

    /**
     * Backs the adapter built in showResultList; setResultData replaces its contents in place, so
     * an existing adapter keeps seeing the same list.
     */
    public List<Item> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public BaseCallback<Boolean> callBack;

    /**
     * Twenty-four grid columns divide evenly by 1, 2, 3 and 4, so each row pattern in getSpanSize
     * can fill the full width.
     */
    public final int spanCount = 24;
    public final int maxDisplayCount = 4;
    /**
     * Values 0, 1 and 2 select the draw, yellow and blue text and styling in showNullTip and
     * updateWinnerViews. No case matches any other value, so the text and styling stay as they
     * were.
     */
    public int winType = 0;

    public LiveFunTeamWarEndView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveFunTeamWarEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveFunTeamWarEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.enter(90562);
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Full width and a fixed 245 dp height, centred vertically within a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(245.0F));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        setLayoutParams(layoutParams);
        MethodTracer.exit(90562);
    }

    public void showResultList() {
        MethodTracer.enter(90563);
        // Each call builds a new adapter over the same items list, so showResultList can be called
        // again after setResultData to rebuild the grid.
        if (items.size() > 0) {
            adapter = new MultiTypeAdapter(items);
            adapter.register(LiveTeamWarResultUserBean.class, new FansMedalItemBinder<LiveFunTeamWarEndItemView, LiveTeamWarResultUserBean>() {
                @Override
                public LiveFunTeamWarEndItemView createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                    MethodTracer.enter(96922);
                    LiveFunTeamWarEndItemView view = new LiveFunTeamWarEndItemView(LiveFunTeamWarEndView.this.getContext());
                    // winType is read when each row view is created, so setResultData must run
                    // before showResultList for the rows to get the right border colour.
                    view.setTeamWarWinType(winType);
                    MethodTracer.exit(96922);
                    return view;
                }

                @Override
                public void onBindItemView(LiveFunTeamWarEndItemView view, int position, LiveTeamWarResultUserBean item) {
                    MethodTracer.enter(96923);
                    super.onBindItemView(view, position, item);
                    MethodTracer.exit(96923);
                }
            });

            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(VISIBLE);
            // Number of columns per row: the item count capped at four, so three items give 3 and
            // nine items give 4. It is at least 1 here because the list is not empty.
            final int isMaxDisplay = items.size() >= maxDisplayCount ? maxDisplayCount : items.size();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Row layouts for one to four items per row, out of 24 spans
                    int[][] lookUpSpan = {
                        {24, 0, 0, 0},
                        {12, 12, 0, 0},
                        {9, 6, 9, 0},
                        {6, 6, 6, 6}};
                    // Rows repeat the pattern for the capped count. Example: with six items the
                    // cap is 4, so position 5 maps to index 1 and gets 6 of 24 spans. With three
                    // items the spans are 9, 6 and 9, which sum to 24.
                    int positionIndex = position % isMaxDisplay;
                    int spanSize = lookUpSpan[isMaxDisplay - 1][positionIndex];
                    return spanSize;
                }
            });
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // The view's width is only known after layout, so the grid width is set in a one-shot
            // layout listener.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodTracer.enter(91955);
                    int width = getWidth();
                    // Removing the listener at once stops it from running again on every later
                    // layout pass.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    // Shrinks the grid in proportion to the columns used: a view 1000 px wide with
                    // two items gives a 500 px grid, and four or more items give the full width.
                    params.width = width * isMaxDisplay / maxDisplayCount;
                    mRecyclerView.setLayoutParams(params);
                    MethodTracer.exit(91955);
                }
            });
            mteamWarNullTip.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        } else {
            // With no players, the grid is hidden and the tip states the outcome instead.
            mRecyclerView.setVisibility(GONE);
            showNullTip();
        }
        // Runs in both branches, so the banner and button always match the current winType.
        updateWinnerViews();
        MethodTracer.exit(90563);
    }

    private void showNullTip() {
        MethodTracer.enter(90565);
        mteamWarNullTip.setVisibility(VISIBLE);
        switch (winType) {
            case 0:
                mteamWarNullTip.setText(R.string.live_team_end_draw);
                break;
            case 1:
                mteamWarNullTip.setText(R.string.live_team_yellow_win);
                break;
            case 2:
                mteamWarNullTip.setText(R.string.live_team_blue_win);
                break;
        }
        MethodTracer.exit(90565);
    }

    private void updateWinnerViews() {
        MethodTracer.enter(90566);
        switch (winType) {
            case 0:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_none);
                mEndSure.setGradientColors(
                    getResources().getColor(R.color.live_color_ff609e),
                    getResources().getColor(R.color.live_color_f0506d));
                break;
            case 1:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_yellow);
                mEndSure.setGradientColors(
                    getResources().getColor(R.color.live_color_fae851),
                    getResources().getColor(R.color.live_color_f9b254));
                break;
            case 2:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_blue);
                mEndSure.setGradientColors(
                    getResources().getColor(R.color.live_color_04f7d0),
                    getResources().getColor(R.color.live_color_01a5f9));
                break;
        }
        MethodTracer.exit(90566);
    }

    @OnClick(R2.id.team_war_end_sure)
    public void onSureClick() {
        MethodTracer.enter(90568);
        // When no callback has been set, the tap does nothing.
        if (callBack != null) {
            callBack.onResponse(true);
        }
        MethodTracer.exit(90568);
    }

    public void setCallBack(BaseCallback<Boolean> callBack) {
        this.callBack = callBack;
    }

    public void setResultData(List<LiveTeamWarResultUserBean> data, int winType) {
        MethodTracer.enter(90567);
        this.winType = winType;
        // A null list keeps the old items and notifies nothing, but winType is still updated and
        // result screens are still closed.
        if (data != null) {
            items.clear();
            items.addAll(data);
            // adapter is null until showResultList has run once, so only a grid that is already
            // shown gets refreshed here.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        finishResultActivities();
        MethodTracer.exit(90567);
    }

    private void finishResultActivities() {
        MethodTracer.enter(90569);
        // Any exception thrown while finding or finishing those activities is logged and not
        // passed on, so it does not make setResultData fail.
        try {
            List<Activity> activityList = ActivityStack.getInstance().getActivities(LiveLikeMomentResultActivity.class);
            if (activityList != null) {
                for (Activity activity : activityList) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.exit(90569);
    }
}
