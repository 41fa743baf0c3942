/*
 * Shows the end-of-match panel for a team war: a banner for the result, a grid of players or a
 * text tip when there are none, and a confirm button. The caller passes results and the win type
 * (0 draw, 1 yellow, 2 blue) to setResult, then calls refresh to build the grid and apply the
 * theme. refresh caps the grid at four columns per row using a 24-span GridLayoutManager, then
 * narrows the RecyclerView to that share of the panel's width once layout has run. The confirm
 * button reports true through the callback set with setCallBack.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveLikeMomentResultActivity;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import activity.ActivityStackManager;

import adapter.ItemViewProvider;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

import util.DisplayUtil;

public class LiveRoomOperationFunTeamWarEndView extends RelativeLayout implements ICustomLayout {
    /**
     * The adapter is built around this same list, so setResult changes it in place instead of
     * replacing it.
     */
    public List<Item> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    @BindView(R2.id.team_war_title)
    ImageView mImageWarView;
    @BindView(R2.id.team_war_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.team_war_null_tip)
    TextView mteamWarNullTip;
    @BindView(R2.id.team_war_end_sure)
    ShapeTvTextView mEndSure;
    public LiveIDataCallback<Boolean> callback;
    /**
     * 24 spans split evenly into 1, 2, 3 or 4 columns, which is what the span table below depends
     * on.
     */
    public final int spanCount = 24;
    /**
     * Caps the columns per row and is also the width divisor in refresh: four columns take the
     * full width.
     */
    public final int maxColumns = 4;

    /**
     * 0 draw, 1 yellow win, 2 blue win; other values change neither the banner, the button nor the
     * tip.
     */
    public int winType = 0;

    public LiveRoomOperationFunTeamWarEndView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveRoomOperationFunTeamWarEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveRoomOperationFunTeamWarEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Closes every LiveLikeMomentResultActivity the stack manager tracks; any exception is logged
     * and swallowed, so setResult always finishes.
     */
    private void finishResultActivities() {
        MethodTracer.enter(114106);
        try {
            List<Activity> likeMomentResultActivities =
                    ActivityStackManager.getInstance()
                            .getActivities(LiveLikeMomentResultActivity.class);
            if (likeMomentResultActivities != null) {
                for (Activity activity : likeMomentResultActivities) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        MethodTracer.exit(114106);
    }


    /**
     * Must run after setResult. Each call builds a new adapter, so the item views it creates pick
     * up the current winType.
     */
    public void refresh() {
        MethodTracer.enter(114101);
        int columnCount;
        if (this.items.size() > 0) {

            adapter = new MultiTypeAdapter(this.items);
            // onCreateView goes through createItemView, which copies winType into each new cell.
            // onBindView goes through bindItemView to the ItemViewProvider base implementation.
            adapter.register(LiveTeamWarResultUserBean.class, new ItemViewProvider() {
                public LiveRoomOperationFunTeamWarEndItemView createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                    MethodTracer.enter(114095);
                    LiveRoomOperationFunTeamWarEndItemView view = new LiveRoomOperationFunTeamWarEndItemView(getContext());
                    view.setTeamWarWinType(winType);
                    MethodTracer.exit(114095);
                    return view;
                }

                public void bindItemView(LiveRoomOperationFunTeamWarEndItemView itemView, int position, LiveTeamWarResultUserBean item) {
                    MethodTracer.enter(114096);
                    super.onBindView(itemView, position, item);
                    MethodTracer.exit(114096);
                }

                @Override
                public void onBindView(View view, int position, Item item) {
                    MethodTracer.enter(114097);
                    bindItemView((LiveRoomOperationFunTeamWarEndItemView) view, position, (LiveTeamWarResultUserBean) item);
                    MethodTracer.exit(114097);
                }

                @Override
                public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                    MethodTracer.enter(114098);
                    LiveRoomOperationFunTeamWarEndItemView itemView = createItemView(inflater, parent);
                    MethodTracer.exit(114098);
                    return itemView;
                }
            });


            // Stops nested scrolling so the grid does not scroll against its container. Without an
            // item animator, notifyDataSetChanged refreshes the cells without animation.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Columns equal the item count, up to maxColumns: 2 items give 2 columns, 7 items give
            // 4.
            if (this.items.size() < maxColumns) {
                columnCount = this.items.size();
            } else {
                columnCount = maxColumns;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            // A final copy so the anonymous span lookup and layout listener can read it.
            final int spanColumns = columnCount;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 每行 24 格，按列数分配每个位置所占格数
                    int[][] spanTables = new int[][]{
                            {24, 0, 0, 0},
                            {12, 12, 0, 0},
                            {9, 6, 9, 0},
                            {6, 6, 6, 6}
                    };
                    // Finds the position's column within its row. With 3 columns, position 5 gives
                    // 5 % 3 = 2, so its span is spanTables[2][2] = 9. The zero entries are never
                    // picked because the index stays below spanColumns, and each row of the table
                    // adds up to 24.
                    final int i = position % spanColumns;
                    return spanTables[spanColumns - 1][i];
                }
            });

            mRecyclerView.setLayoutManager(layoutManager);
            // Width is known only after layout, so the listener waits for the first global layout
            // and removes itself, running once per refresh.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodTracer.enter(114099);
                    int rvWidth = getWidth();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The cast needs the RecyclerView's parent in the layout to be a FrameLayout.
                    FrameLayout.LayoutParams parm = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    // Uses the panel's width, not the grid's. With a width of 1080 and 3 columns,
                    // 1080 * 3 / 4 = 810. Multiplying before dividing avoids losing the fraction.
                    parm.width = rvWidth * spanColumns / maxColumns;
                    mRecyclerView.setLayoutParams(parm);
                    MethodTracer.exit(114099);
                }
            });
            // Hides the empty tip left over from an earlier empty refresh.
            mteamWarNullTip.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            showEmptyTip();
        }
        // Runs for both the grid and the empty case, so the banner and button always match the
        // current winType.
        applyWinTheme();
        MethodTracer.exit(114101);
    }

    /**
     * Sets the banner image and the button's gradient from winType. Any other value leaves the
     * previous theme in place.
     */
    private void applyWinTheme() {
        MethodTracer.enter(114103);
        switch (winType) {
            case 1:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_yellow);// 黄队获胜
                mEndSure.setGradientColors(getResources().getColor(R.color.live_color_fae851), getResources().getColor(R.color.live_color_f9b254));// 黄队获胜弹窗样式
                break;
            case 2:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_blue); // 蓝队获胜
                mEndSure.setGradientColors(getResources().getColor(R.color.live_color_04f7d0), getResources().getColor(R.color.live_color_01a5f9));// 蓝队获胜弹窗样式
                break;
            case 0:
                mImageWarView.setBackgroundResource(R.drawable.live_war_victor_none);// 平局
                mEndSure.setGradientColors(getResources().getColor(R.color.live_color_ff609e), getResources().getColor(R.color.live_color_f0506d));// 平手弹窗样式
                break;
        }
        MethodTracer.exit(114103);
    }

    /**
     * A null result keeps the previous items, but the win type is still replaced. The banner, tip
     * and button are not redrawn until refresh is called.
     */
    public void setResult(List<LiveTeamWarResultUserBean> result, int winType) {
        MethodTracer.enter(114104);
        this.winType = winType;
        if (result != null) {
            // Clears and refills the shared list so the existing adapter sees the new rows. A new
            // adapter and new column count come only from refresh.
            items.clear();
            items.addAll(result);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs even when result is null.
        finishResultActivities();
        MethodTracer.exit(114104);

    }

    @OnClick(R2.id.team_war_end_sure)
    public void onSureClick() {
        MethodTracer.enter(114105);
        if (callback != null) {
            callback.onResponse(Boolean.TRUE);
        }
        MethodTracer.exit(114105);
    }


    /**
     * Makes the tip visible before setting its text, so any other winType shows the tip with its
     * earlier or default text.
     */
    private void showEmptyTip() {
        MethodTracer.enter(114102);
        mteamWarNullTip.setVisibility(View.VISIBLE);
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
        MethodTracer.exit(114102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.enter(114100);
        View.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Fixed height of 245dp, full width, and centred vertically in a RelativeLayout parent; -1
        // is RelativeLayout.TRUE.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(245.0f));
        layoutParams.addRule(CENTER_VERTICAL, -1);
        this.setLayoutParams(layoutParams);
        MethodTracer.exit(114100);
    }

    /**
     * Overwrites any earlier callback; null turns the confirm button into a no-op.
     */
    public void setCallBack(LiveIDataCallback<Boolean> callback) {
        this.callback = callback;
    }
}
