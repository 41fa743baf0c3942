/*
 * Shows the result panel at the end of a team war: a grid of result users, or a text tip when
 * there are none, with the title image, bottom image and confirm button colored by the result
 * state. setTeamWarData stores the users and the state, and closes any open
 * LiveLikeMomentResultActivity screens. refreshItems then builds the grid or the tip and recolors
 * everything. Call refreshItems after setTeamWarData, because setTeamWarData only notifies an
 * adapter left over from an earlier refresh. Tapping confirm passes true to the callback set with
 * setCallBack.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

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
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.BaseItemViewBinder;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import app.manager.ActivityStack;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveLikeMomentResultActivity;
import com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget.LiveFunTeamWarEndItemView;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

public class LiveFunTeamWarEndView extends RelativeLayout implements ICustomLayout {
    @BindView(R2.id.team_war_title)
    ImageView mImageWarView;
    @BindView(R2.id.team_war_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.team_war_null_tip)
    TextView mteamWarNullTip;
    @BindView(R2.id.team_war_bottom_image)
    ImageView mBottomView;
    @BindView(R2.id.team_war_end_sure)
    ShapeTvTextView mEndSure;


    private List<Item> items = new ArrayList<>();
    /**
     * The grid is 24 spans wide, so each row of the size table in refreshItems adds up to a full
     * row.
     */
    private final int spanCount = 24;
    /**
     * Caps the grid at four columns and is also the divisor for the grid's width in refreshItems.
     */
    private final int maxItemCount = 4;
    private BaseCallback<Boolean> callBack;
    /**
     * Starts at 0, so before any data arrives the panel uses the draw colors and draw tip.
     */
    private int teamState = 0;
    private MultiTypeAdapter adapter;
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
        return R.layout.view_live_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Full width, a fixed 245dp tall, and centered vertically (the centering rule only works
        // inside a RelativeLayout parent).
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(245f));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }


    @OnClick(R2.id.team_war_end_sure)
    public void onSureClick() {
        if (callBack != null) {
            callBack.onResponse(true);
        }
    }


    public void setCallBack(BaseCallback<Boolean> mCallBack){
        callBack = mCallBack;
    }


    /**
     * 刷新数据
     */
    public void refreshItems() {
        // An empty list hides the grid and shows the state's tip text instead.
        if (items.size() > 0) {
            // A new adapter is built on every refresh, but it shares the items list, so later
            // clear and addAll calls in setTeamWarData change what it shows.
            adapter = new MultiTypeAdapter(items);
            adapter.register(LiveTeamWarResultUserBean.class,
                    new BaseItemViewBinder<LiveTeamWarResultUserBean, LiveFunTeamWarEndItemView>() {
                        @Override
                        protected void onBindItemView(LiveFunTeamWarEndItemView view, int position, LiveTeamWarResultUserBean item) {
                            super.onBindItemView(view, position, item);

                        }

                        @Override
                        protected LiveFunTeamWarEndItemView createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

                            return new LiveFunTeamWarEndItemView(LiveFunTeamWarEndView.this.getContext());
                        }
                    });
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(VISIBLE);

            // Columns are the item count capped at four: 2 items give 2 columns, 6 items give 4.
            final int columns = (items.size() < maxItemCount) ? items.size() : maxItemCount;
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each row is the span split for one column count, and each sums to 24. With 3
                    // columns the split is 9/6/9, so the middle cell is narrower. position %
                    // columns walks across a row: with 6 items, position 5 maps to sizes[3][1] =
                    // 6.
                    int[][] sizes = new int[][]{{24, 0, 0, 0}, {12, 12, 0, 0}, {9, 6, 9, 0}, {6, 6, 6, 6}};
                    return sizes[columns - 1][position % columns];
                }
            });


            mRecyclerView.setLayoutManager(layoutManager);

            // The panel's width is only known after layout, so the grid's width is set in a
            // one-shot listener that removes itself. The width is width * columns / 4; for
            // example, a 1080px panel with 2 columns gives a 540px grid. The cast requires the
            // grid's parent in the layout to be a FrameLayout.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = getWidth();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    layoutParams.width = width * columns / maxItemCount;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            });
            mteamWarNullTip.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(GONE);
            showNullTip();
        }
        // Runs on both the grid path and the empty path, so the colors always follow the current
        // teamState.
        updateTeamColors();
    }


    //设置队伍条目信息,0平局，1黄队赢，2蓝队赢
    public void setTeamWarData(List<LiveTeamWarResultUserBean> datas, int teamState) {
        // The state is stored even when datas is null; a null list keeps the previous items.
        this.teamState = teamState;
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs on every call, including when datas is null.
        finishResultActivities();
    }



    private void finishResultActivities(){
        try {
            // Any exception is caught and logged, so setTeamWarData still returns normally.
            List<Activity> activityList = ActivityStack.getInstance().getActivities(LiveLikeMomentResultActivity.class);
            if(activityList !=null){
                for(Activity activity : activityList){
                    activity.finish();
                }
            }
        }catch (Exception e){
            Logger2.error(e);
        }
    }

    private void updateTeamColors(){
        // A state other than 0, 1 or 2 leaves the previous backgrounds and button colors in place.
        switch (teamState){
            case 1:
                mImageWarView.setBackgroundResource(R.drawable.war_victor_yellow);
                mBottomView.setBackgroundResource(R.drawable.team_war_yellow);
                mEndSure.setGradientColors(getResources().getColor(R.color.color_fceb51),  getResources().getColor(R.color.color_fcb351));
                break;
            case 2:
                mImageWarView.setBackgroundResource(R.drawable.war_victor_blue);
                mBottomView.setBackgroundResource(R.drawable.team_war_blue);
                mEndSure.setGradientColors(getResources().getColor(R.color.color_03fbcb),  getResources().getColor(R.color.color_03a1fb));
                break;
            case 0:
                mImageWarView.setBackgroundResource(R.drawable.war_victor_none);
                mBottomView.setBackgroundResource(R.drawable.team_war_red);
                mEndSure.setGradientColors(getResources().getColor(R.color.color_ee5090),  getResources().getColor(R.color.color_fe5353));
                break;
        }
    }



    private void showNullTip() {
        mteamWarNullTip.setVisibility(VISIBLE);
        // An unknown state shows the tip with whatever text it already had.
        switch (teamState) {
            case 1:
                mteamWarNullTip.setText(R.string.live_team_yellow_win);
                break;
            case 2:
                mteamWarNullTip.setText(R.string.live_team_blue_win);
                break;
            case 0:
                mteamWarNullTip.setText(R.string.live_team_end_draw);
                break;
        }
    }
}
