/*
 * Shows a side panel that slides in from the right edge with room actions (lock, report, exit,
 * minimize) and a pull-to-refresh list of recommended rooms. The constructor inflates the layout,
 * and initViews wires the list, adapter and click handlers, so the panel starts in its loading
 * state. Button clicks, card clicks and refresh pulls all go to one OnItemClickListener set
 * through setItemClickListener. The owner then answers with setData or showEmptyView, and each of
 * these hides the loading view and ends a running refresh. dismiss plays a slide-out and closes
 * the window through dismissNow only when the animation ends.
 */
package com.zentezo.hy.live.component.roomInfo.ui.popupWindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendScore;
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView.LiveMoreRecommendCardItemView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import live.invite.SvgaWaveItemBinder;

import android.view.animation.OvershootInterpolator;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveMorePanelPopupWindow extends PopupWindow implements LiveMoreRecommendCardItemView.LiveCardItemListener, View.OnClickListener {
    /**
     * Backing list given to the adapter in initViews; setData clears and refills this same
     * instance, so the adapter keeps seeing the current cards.
     */
    public List cards = new ArrayList();
    public LinearLayout exitLayout;                        //退出层容器
    public LinearLayout lockLayout;
    public LinearLayout reportLayout;
    public LinearLayout miniLayout;
    /**
     * Receives every forwarded event; onClick and onItemClicked check it for null, but onRefresh
     * calls it directly, so it must be set before a pull to refresh can happen.
     */
    public OnItemClickListener itemClickListener;
    public RecyclerView recyclerView;
    public SvgaWaveItemBinder itemBinder;
    public LZMultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RelativeLayout emptyView;
    public RelativeLayout loadingView;
    public TextView lockText;
    public FontTextView lockIconText;
    public SmartRefreshLayout refreshLayout;

    /**
     * Changed only by setLocked; onClick passes this stored value to onLiveRoomLock, so the
     * listener sees the state as it was before the click.
     */
    public boolean isLocked = false;

    public LiveMorePanelPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_view_popup_live_exit, null);
        setContentView(contentView);  // 加载弹窗布局
        initViews(contentView, context);
        // 设置弹窗宽度为 230dp
        setWidth(dpToPx(230));
        // 设置弹窗高度为 MATCH_PARENT
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable but outside-touchable, so the popup is told of touches outside its window
        // and key input is not taken from the window beneath; disabling clipping lets the window
        // reach past the screen bounds.
        setFocusable(false);
        setOutsideTouchable(true);
        setClippingEnabled(false);
    }

    /**
     * Converts dp to pixels with the system display density and rounds to nearest by adding 0.5
     * before truncating; e.g. 230 dp at density 2.75 gives 632.5 + 0.5 = 633 px.
     */
    public static int dpToPx(float dp) {
        MethodTracer.i(15713);
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        int result = (int) (dp * scale + 0.5f);
        MethodTracer.o(15713);
        return result;
    }

    /**
     * Moves the content view right by the popup width over 300 ms, so it leaves through the right
     * edge, then forwards only the end event to the given listener.
     */
    public final void slideOut(Animator.AnimatorListener listener) {
        MethodTracer.i(15712);
        int width = getWidth();
        getContentView().animate()
                .translationX(width)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodTracer.i(15707);
                        listener.onAnimationEnd(animation);
                        // The view's animator is shared and reused, so the listener is cleared
                        // here or a later animate() call on this view would fire it again.
                        getContentView().animate().setListener(null);
                        MethodTracer.o(15707);
                    }
                })
                .setDuration(300)
                .start();
        MethodTracer.o(15712);
    }

    /**
     * Builds a new card from one recommendation, filling only these fields; the coin count is
     * stored in totalListeners, so anything that reads that field gets the coin count.
     */
    public final LiveMediaCard toMediaCard(LiveRecommendScore item) {
        MethodTracer.i(15722);
        LiveMediaCard mediaCard = new LiveMediaCard();
        mediaCard.live = new LiveCard();
        mediaCard.live.id = item.getLiveId();
        mediaCard.live.name = item.getRoomName();
        mediaCard.live.totalListeners = item.getCoinCount();
        mediaCard.live.image = item.getCoverImg();
        mediaCard.live.type = item.getTagName();
        mediaCard.live.mark = item.getLabel();
        MethodTracer.o(15722);
        return mediaCard;
    }

    @Override
    public void dismiss() {
        MethodTracer.i(15711);
        slideOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.i(15706);
                dismissNow();
                MethodTracer.o(15706);
            }
        });
        MethodTracer.o(15711);
    }

    /**
     * Swaps the empty view for the list but leaves the loading view alone, which is why setData
     * also calls hideLoading.
     */
    public void showRecyclerView(){
        MethodTracer.i(15716);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        MethodTracer.o(15716);
    }


    public final void hideLoading(){
        MethodTracer.i(15718);
        loadingView.setVisibility(View.GONE);
        MethodTracer.o(15718);
    }

    /**
     * Hides the report and lock entries together; showLockOnly shows the lock entry but also keeps
     * report hidden.
     */
    public void hideLockButtons() {
        MethodTracer.i(15727);
        if (reportLayout != null && lockLayout != null) {
            reportLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.GONE);
        }
        MethodTracer.o(15727);
    }

    /**
     * Enables pull-down refresh only, with load-more off. Each pull calls onRefresh, and the
     * header keeps spinning until setData or showEmptyView calls finishRefreshIfNeeded.
     */
    public final void initRefresh(Context context) {
        MethodTracer.i(15719);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        MethodTracer.o(15719);
    }

    public final void initViews(View root, Context context) {
        MethodTracer.i(15714);
        recyclerView = root.findViewById(R.id.live_more_room_rv);
        lockLayout = root.findViewById(R.id.llLock);
        reportLayout = root.findViewById(R.id.llReport);
        exitLayout = root.findViewById(R.id.llExit);
        miniLayout = root.findViewById(R.id.llMini);
        lockText = root.findViewById(R.id.tvLockRoom);
        lockIconText = root.findViewById(R.id.ftvLockRoom);
        emptyView = root.findViewById(R.id.empty_more_live);
        loadingView = root.findViewById(R.id.loading_view);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // This popup implements the card item listener interface and is passed to the binder here.
        itemBinder = new SvgaWaveItemBinder(this, Color.parseColor("#1AFFFFFF"), R.color.white, R.color.white_40, "svga/anim_wave_white_90.svga");
        itemBinder.setAnimationEnabled(true);
        // The adapter wraps the cards list itself, so refills show after notifyDataSetChanged;
        // LiveMediaCard is the only registered type, matching what toMediaCard produces.
        adapter = new LZMultiTypeAdapter(cards);
        adapter.register(LiveMediaCard.class, itemBinder);
        // 设置垂直布局
        layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Gives each item 16 dp insets on both sides and 12 dp below it; the dp conversion runs
        // again each time an item is laid out.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                MethodTracer.i(15708);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenUtils.dpToPx(16.0F);
                outRect.right = ScreenUtils.dpToPx(16.0F);
                outRect.bottom = ScreenUtils.dpToPx(12.0F);
                MethodTracer.o(15708);
            }
        });

        lockLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        miniLayout.setOnClickListener(this);
        // The loading view stays visible until setData or showEmptyView hides it.
        showLoading();
        initRefresh(context);
        MethodTracer.o(15714);
    }

    /**
     * Called by the refresh layout when the user pulls; the refresh ends only when the listener's
     * answer reaches setData or showEmptyView.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        MethodTracer.i(15728);
        itemClickListener.onRefreshRecommendData();
        MethodTracer.o(15728);
    }

    /**
     * 设置点击监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The no-results state: it clears loading, stops any refresh and shows the empty view in place
     * of the list.
     */
    public void showEmptyView(){
        MethodTracer.i(15715);
        hideLoading();
        finishRefreshIfNeeded();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        MethodTracer.o(15715);
    }

    public final void showLoading(){
        MethodTracer.i(15717);
        loadingView.setVisibility(View.VISIBLE);
        MethodTracer.o(15717);
    }

    public void showLockOnly() {
        MethodTracer.i(15726);
        if (reportLayout != null && lockLayout != null) {
            reportLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(15726);
    }

    /**
     * Stops a refresh only when one is running, so setData and showEmptyView can call it whether
     * the data came from a pull or from the first load.
     */
    public final void finishRefreshIfNeeded() {
        MethodTracer.i(15720);
        if(refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        MethodTracer.o(15720);
    }

    /**
     * Maps the four action ids to listener calls; any other id reaches no callback. The click
     * trace started at the top is reported on both exits, including when no listener is set.
     */
    @Override
    public void onClick(View v) {
        MethodTracer.i(15724);
        CobraClickReport.startTrace(v);
        int viewId = v.getId();
        if (itemClickListener == null){
            CobraClickReport.reportSafely(0);
            MethodTracer.o(15724);
            return ;
        }
        if (viewId == R.id.llLock) {
            // Passes the stored state, not a toggled one; the labels change only when setLocked is
            // called.
            itemClickListener.onLiveRoomLock(v, isLocked);
        } else if (viewId == R.id.llReport) {
            itemClickListener.onReportClick(v);
        } else if (viewId == R.id.llExit) {
            itemClickListener.onExitClick(v);
        }else if (viewId == R.id.llMini) {
            itemClickListener.onMinimizeClick(v);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(15724);
    }

    /**
     * A card click is forwarded with its adapter position and card, and dropped when no listener
     * is set.
     */
    @Override
    public void onItemClicked(int position, LiveMediaCard mediaCard) {
        MethodTracer.i(15723);
        if (itemClickListener != null) {
            itemClickListener.onRecommendCardItemClick(position, mediaCard);
        }
        MethodTracer.o(15723);
    }

    /**
     * Closes at once through the base dismiss and skips the animation; the isShowing check makes a
     * second call do nothing, e.g. a slide-out that ends after the window has already been closed.
     */
    public void dismissNow() {
        MethodTracer.i(15710);
        if(isShowing()){
            super.dismiss();
        }
        MethodTracer.o(15710);
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onLiveRoomLock(View v, boolean isLocked);

        void onReportClick(View v);

        void onExitClick(View v);

        void onMinimizeClick(View v);

        void onPlayingIntroduce(View v);
        /**
         * 推荐卡片被点击
         */
        void onRecommendCardItemClick(int position, LiveMediaCard mediaCard);

        void onRefreshRecommendData();
    }

    /**
     * Shows the window, then slides the content in from one popup width to the right over 500 ms;
     * the overshoot interpolator with tension 1.5 carries it slightly past 0 before it settles.
     * slideOut leaves translationX at the width, so the explicit start value here is what brings
     * the view back on a later show.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        MethodTracer.i(15709);
        super.showAtLocation(parent, gravity, x, y);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(getContentView(), "translationX", getWidth(), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
        animatorSet.playTogether(slideIn);
        animatorSet.start();
        MethodTracer.o(15709);
    }

    /**
     * Replaces the whole list: it swaps to the list, clears loading, ends any refresh, then
     * rebuilds cards in input order. An empty input leaves a blank list visible rather than the
     * empty view, and a null input throws at list.size().
     */
    public void setData(List<LiveRecommendScore> list){
        MethodTracer.i(15721);
        showRecyclerView();
        hideLoading();
        finishRefreshIfNeeded();
        cards.clear();
        for (int i = 0; i < list.size(); i++) {
            LiveRecommendScore item = list.get(i);
            cards.add(toMediaCard(item));

        }
        adapter.notifyDataSetChanged();
        MethodTracer.o(15721);
    }

    /**
     * Writes views found in initViews, so it must run on the UI thread after construction. When
     * locked, the text uses the unlock string and the icon uses the lock glyph.
     */
    public void setLocked(boolean isLocked) {
        MethodTracer.i(15725);
        Logz.tag("LiveExitPopupWindow").d("isLocked:" + isLocked);
        this.isLocked = isLocked;
        lockText.setText(isLocked ? R.string.live_room_unlock : R.string.live_room_lock);
        lockIconText.setText(isLocked ? R.string.ic_live_lock_room : R.string.ic_live_unlock_room);
        MethodTracer.o(15725);
    }

}
