/*
 * Shows the team-war result panel: a title image, a grid of user avatars or a text tip, and a
 * confirm button, all styled by winType. setResult replaces the shared items list, stores winType
 * and finishes any open LiveLikeMomentResultActivity screens. showResult then builds the adapter
 * and grid, or shows the tip when the list is empty, and restyles the title and button. Call
 * setResult before showResult, because showResult reads items and winType at that moment and each
 * avatar view captures winType when it is created. Tapping the confirm button reports true to the
 * registered callback.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import app.manager.ActivityStack;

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

import app.common.Logger2;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveLikeMomentResultActivity;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;

import live.ui.LiveItemBinder;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 组队PK
 */
public class LiveRoomOperationTeamWarResultView extends RelativeLayout implements ICustomLayout {


    public ImageView titleImage;
    public RecyclerView userRecyclerView;
    public TextView emptyTipText;
    public ShapeTvTextView sureButton;
    public MultiTypeAdapter adapter;
    /**
     * The adapter wraps this same list, so setResult changes it in place instead of replacing the
     * reference.
     */
    public List items = new ArrayList();
    public LiveIDataCallback callback; //按钮点击回调
    /**
     * The grid has 24 spans, and each row of the span table in showResult adds up to 24, so any
     * row of one to four avatars fills the width.
     */
    public final int spanCount = 24;
    /**
     * Caps the number of columns, so any list longer than four wraps onto further rows.
     */
    public final int maxAvatarCount = 4;
    // 0: draw, 1: yellow team won, 2: blue team won
    public int winType = 0;

    public LiveRoomOperationTeamWarResultView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveRoomOperationTeamWarResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveRoomOperationTeamWarResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(16103);
        View view = inflate(context, getLayoutId(), this);
        bindViews(view);
        // The panel is 245dp tall and asks its parent to center it vertically.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(245.0F));
        params.addRule(CENTER_VERTICAL, TRUE);
        setLayoutParams(params);
        MethodTracer.o(16103);
    }

    private void bindViews(View view) {
        MethodTracer.i(16104);
        titleImage = view.findViewById(R.id.team_war_title);
        userRecyclerView = view.findViewById(R.id.team_war_recyclerview);
        emptyTipText = view.findViewById(R.id.team_war_null_tip);
        sureButton = view.findViewById(R.id.team_war_end_sure);
        sureButton.setOnClickListener(this::onSureClick);
        MethodTracer.o(16104);
    }

    public void showResult() {
        MethodTracer.i(16105);
        // An empty list skips the grid and shows a text tip based on winType.
        if (!items.isEmpty()) {
            // Each call builds a fresh adapter over the current items.
            adapter = new MultiTypeAdapter(this.items);
            adapter.register(LiveTeamWarResultUserBean.class, new LiveItemBinder() {

                @Override
                public View createItemView(LayoutInflater inflater, ViewGroup parent) {
                    MethodTracer.i(16101);
                    LiveRoomOperationTeamWarResultUserAvatarItemView view = createAvatarView(inflater, parent);
                    MethodTracer.o(16101);
                    return view;
                }

                @Override
                public void onItemClick(View view, int id, Item data) {
                    MethodTracer.i(16100);
                    handleItemClick((LiveRoomOperationTeamWarResultUserAvatarItemView) view, id, (LiveTeamWarResultUserBean) data);
                    MethodTracer.o(16100);
                }

                public LiveRoomOperationTeamWarResultUserAvatarItemView createAvatarView(LayoutInflater inflater, ViewGroup parent) {
                    MethodTracer.i(16098);
                    LiveRoomOperationTeamWarResultUserAvatarItemView view = new LiveRoomOperationTeamWarResultUserAvatarItemView(getContext());
                    // winType is copied into each avatar view when it is created, so changing
                    // winType later does not recolor views that already exist.
                    view.setTeamWarWinType(winType);
                    MethodTracer.o(16098);
                    return view;
                }

                public void handleItemClick(LiveRoomOperationTeamWarResultUserAvatarItemView view, int id, LiveTeamWarResultUserBean data) {
                    MethodTracer.i(16099);
                    // Passes the click on to the base LiveItemBinder handling.
                    super.onItemClick(view, id, data);
                    MethodTracer.o(16099);
                }
            });
            userRecyclerView.setNestedScrollingEnabled(false);
            userRecyclerView.setItemAnimator(null);
            userRecyclerView.setAdapter(adapter);
            userRecyclerView.setVisibility(VISIBLE);
            // columns is the smaller of the item count and 4. For example, 2 items give 2 and 7
            // items give 4. It is at least 1 here because the list is not empty.
            int columns = items.size() < maxAvatarCount ? items.size() : maxAvatarCount;
            GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The row for the column count gives each slot's share of the 24 spans. For
                    // example, with 3 columns, position 4 maps to slot 4 % 3 = 1, which gets 6
                    // spans, so the middle avatar is narrower than the two 9-span sides.
                    int[][] spanSize = {{24, 0, 0, 0}, {12, 12, 0, 0}, {9, 6, 9, 0}, {6, 6, 6, 6}};
                    return spanSize[columns - 1][position % columns];
                }
            });
            userRecyclerView.setLayoutManager(manager);
            // Size the list to the item count once this view's width is known
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodTracer.i(16102);
                    int width = getWidth();
                    // The listener removes itself so the width is applied only once, on the first
                    // layout pass.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // This cast requires the list's parent in the layout to be a FrameLayout; any
                    // other parent would throw ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) userRecyclerView.getLayoutParams();
                    // The list gets a quarter of this view's width per column. For example, a width
                    // of 1000 with 2 users gives 500, and with 4 users gives 1000.
                    layoutParams.width = width * columns / 4;
                    userRecyclerView.setLayoutParams(layoutParams);
                    MethodTracer.o(16102);
                }
            });
            emptyTipText.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        } else {
            userRecyclerView.setVisibility(GONE);
            showEmptyTip();
        }
        // Runs in both branches, so the title and button always match winType after showResult.
        updateBackground();
        MethodTracer.o(16105);
    }


    public final void showEmptyTip() {
        MethodTracer.i(16106);
        emptyTipText.setVisibility(VISIBLE);
        // A winType outside 0 to 2 leaves whatever text the tip already had.
        switch (winType) {
            case 1:
                emptyTipText.setText(R.string.live_team_yellow_win);
                break;
            case 2:
                emptyTipText.setText(R.string.live_team_blue_win);
                break;
            case 0:
                emptyTipText.setText(R.string.live_team_end_draw);
                break;
        }
        MethodTracer.o(16106);
    }

    public final void updateBackground() {
        MethodTracer.i(16107);
        // Each known winType sets a title image and a two-color button gradient; an unknown value
        // leaves both unchanged.
        switch (winType) {
            case 1:
                titleImage.setBackgroundResource(R.drawable.live_war_victor_yellow);
                sureButton.setGradientColors(getResources().getColor(R.color.live_color_fae851),
                        getResources().getColor(R.color.live_color_f9b254));
                break;
            case 2:
                titleImage.setBackgroundResource(R.drawable.live_war_victor_blue);
                sureButton.setGradientColors(getResources().getColor(R.color.live_color_04f7d0),
                        getResources().getColor(R.color.live_color_01a5f9));
                break;
            case 0:
                titleImage.setBackgroundResource(R.drawable.live_war_victor_none);
                sureButton.setGradientColors(getResources().getColor(R.color.live_color_ff609e),
                        getResources().getColor(R.color.live_color_f0506d));
        }
        MethodTracer.o(16107);
    }

    public void notifyCallback() {
        MethodTracer.i(16109);
        if (callback != null) {
            // Always reports true; nothing happens if no callback has been set.
            callback.onResponse(true);
        }
        MethodTracer.o(16109);
    }

    void onSureClick(View view) {
        MethodTracer.i(16111);
        // The click trace is started before the callback runs and reported after it, so the report
        // covers the callback's work.
        CobraClickReport.startTrace(view);
        notifyCallback();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16111);
    }

    public void setCallBack(LiveIDataCallback<Boolean> callBack) {
        this.callback = callBack;
    }

    public final void finishResultActivities() {
        MethodTracer.i(16110);
        try {
            // Finishes every LiveLikeMomentResultActivity the activity stack holds. Any exception
            // is logged and ignored, so setResult always completes.
            List<Activity> activities = ActivityStack.getInstance().getActivities(LiveLikeMomentResultActivity.class);
            if (activities != null) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(16110);
    }

    /**
     * A null list keeps the earlier items but still updates winType. The title, tip and button are
     * not redrawn until showResult is called.
     */
    public void setResult(List list, int winType) {
        MethodTracer.i(16108);
        this.winType = winType;
        if (list != null) {
            // Clearing and then adding replaces the contents; an empty list leads to the tip on
            // the next showResult.
            items.clear();
            items.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs even when list is null.
        finishResultActivities();
        MethodTracer.o(16108);
    }
}
