/*
 * Implements a side panel that slides in from the right edge, offering lock, report, exit and
 * minimize actions above a pull-to-refresh list of recommended live rooms. The constructor
 * inflates the layout and wires the views through initViews, which leaves the panel in a loading
 * state. The host then supplies recommendations with setCards, or reports that there are none with
 * showEmptyState; both clear the loading view and any running refresh. Button taps, card taps and
 * pull-to-refresh are all forwarded to the single OnItemClickListener. dismiss first animates the
 * panel off screen and only then removes the window through dismissNow.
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
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView.LiveMoreRecommendCardItemView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import android.view.animation.OvershootInterpolator;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import live.invite.SvgaWaveItemBinder;
import internal.platform.network.model.live.recommend.data.LiveRecommendData;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * Also acts as the card item listener, so taps on recommendation cards reach onItemClicked and are
 * relayed to the host's OnItemClickListener.
 */
public class LiveExitPopupWindow extends PopupWindow implements LiveMoreRecommendCardItemView.LiveCardItemListener, View.OnClickListener {
    public static final String TAG = "LiveExitPopupWindow";
    public LinearLayout lockLayout;
    public LinearLayout reportLayout;
    public LinearLayout exitLayout;
    public LinearLayout miniLayout;
    public TextView lockText;
    public FontTextView lockIcon;

    public RecyclerView recyclerView;
    public SvgaWaveItemBinder cardBinder;
    public LZMultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; setCards clears and refills this same
     * instance so the adapter keeps seeing it, and reassigning the field would detach the list
     * from the adapter.
     */
    public List<Item> cards = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public OnItemClickListener listener;
    public RelativeLayout emptyView;
    public RelativeLayout loadingView;
    /**
     * Mirrors the last value passed to setLocked and is handed back unchanged on a lock tap; the
     * popup never toggles it itself.
     */
    public boolean locked = false;
    public SmartRefreshLayout refreshLayout;

    /**
     * The panel is 230dp wide and fills the parent's height. It is not focusable, but touches
     * outside it are delivered to it. With clipping disabled, the window may be placed partly
     * beyond the screen bounds.
     */
    public LiveExitPopupWindow(Context contentView) {
        View rootview = LayoutInflater.from(contentView).inflate(R.layout.live_view_popup_live_exit, null);
        setContentView(rootview);
        initViews(rootview, contentView);
        setWidth(dpToPx(230));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(true);
        setClippingEnabled(false);
    }

    public interface OnItemClickListener {
        void onRecommendCardItemClick(int position, LiveMediaCard card);

        void onRefreshRecommendData();

        void onExitClick(View view);

        void onPlayingIntroduce(View view);

        void onMinimizeClick(View view);

        void onReportClick(View view);

        void onLiveRoomLock(View view, boolean locked);
    }

    /**
     * Moves the content right by the window width, which puts it fully off the panel. After the
     * caller's listener runs, the listener is cleared from the view's shared ViewPropertyAnimator
     * so that later animate() calls on the same view do not fire it again.
     */
    private void slideOut(Animator.AnimatorListener listener) {
        MethodTracer.enter(110209);
        int permanentOffscreenX = getWidth();
        getContentView().animate()
                .translationX(permanentOffscreenX)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodTracer.enter(106274);
                        listener.onAnimationEnd(animation);
                        getContentView().animate().setListener(null);
                        MethodTracer.exit(106274);
                    }
                })
                .setDuration(300)
                .start();
        MethodTracer.exit(110209);
    }

    /**
     * Only pull-down refresh is enabled; load-more is off. A pull calls onRefreshRecommendData,
     * and the spinner stays up until setCards or showEmptyState calls finishRefresh.
     */
    private void initRefresh(Context context) {
        MethodTracer.enter(110217);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            MethodTracer.enter(110226);
            listener.onRefreshRecommendData();
            MethodTracer.exit(110226);
        });
        MethodTracer.exit(110217);
    }

    private void hideLoading() {
        MethodTracer.enter(110216);
        loadingView.setVisibility(View.GONE);
        MethodTracer.exit(110216);
    }

    private void showLoading() {
        MethodTracer.enter(110215);
        loadingView.setVisibility(View.VISIBLE);
        MethodTracer.exit(110215);
    }

    /**
     * Guarded so that calling it when no refresh is in progress, or before the layout exists, does
     * nothing.
     */
    private void finishRefresh() {
        MethodTracer.enter(110218);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        MethodTracer.exit(110218);
    }

    /**
     * Used when the recommendation request returns nothing. It ends both the loading and refresh
     * indicators, then swaps the list for the empty view.
     */
    public void showEmptyState() {
        MethodTracer.enter(110213);
        hideLoading();
        finishRefresh();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        MethodTracer.exit(110213);
    }

    /**
     * Swaps the report entry for the lock entry. The null checks make it a no-op if the views were
     * not found.
     */
    public void showLockButtons() {
        MethodTracer.enter(110224);
        if (null != reportLayout && null != lockLayout) {
            reportLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(110224);
    }

    /**
     * Dismissal is deferred until the 300ms slide-out finishes; the window is still showing during
     * that time.
     */
    @Override
    public void dismiss() {
        MethodTracer.enter(110208);
        slideOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.enter(84961);
                dismissNow();
                MethodTracer.exit(84961);
            }
        });
        MethodTracer.exit(110208);
    }

    /**
     * The isShowing check makes a second call harmless, for example when dismissNow was called
     * directly and the slide-out animation then ends.
     */
    public void dismissNow() {
        MethodTracer.enter(110207);
        if (isShowing()) {
            super.dismiss();
        }
        MethodTracer.exit(110207);
    }

    /**
     * The elapsed time is measured around the dispatch and reported for every tap, including when
     * no listener is set. A lock tap passes the current locked value; the host is expected to
     * answer by calling setLocked.
     */
    @Override
    public void onClick(View view) {
        MethodTracer.enter(110222);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (listener == null) {
            CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
            MethodTracer.exit(110222);
            return;
        }
        if (id == R.id.llLock) {
            listener.onLiveRoomLock(view, locked);
        } else if (id == R.id.llReport) {
            listener.onReportClick(view);
        } else if (id == R.id.llExit) {
            listener.onExitClick(view);
        } else if (id == R.id.llMini) {
            listener.onMinimizeClick(view);
        }
        CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
        MethodTracer.exit(110222);
    }

    @Override
    public void onItemClicked(int position, LiveMediaCard card) {
        MethodTracer.enter(110221);
        if (listener != null) {
            listener.onRecommendCardItemClick(position, card);
        }
        MethodTracer.exit(110221);
    }

    /**
     * After showing, animates translationX from the window width (230dp in pixels) back to 0 over
     * 500ms. With an overshoot tension of 1.5, the panel slides in from the right and briefly
     * passes its resting position before settling.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        MethodTracer.enter(110206);
        super.showAtLocation(parent, gravity, x, y);
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(getContentView(), "translationX", getWidth(), 0f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(500);
        enter.setInterpolator(new OvershootInterpolator(1.5F));
        enter.playTogether(moveIn);
        enter.start();
        MethodTracer.exit(110206);
    }

    /**
     * Returns the display size in pixels as {width, height}, taken from the given context's
     * resources.
     */
    public static int[] getScreenSize(Context activity) {
        MethodTracer.enter(110210);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int[] size = new int[2];
        size[0] = dm.widthPixels;//宽度
        size[1] = dm.heightPixels;//高度
        MethodTracer.exit(110210);
        return size;
    }

    /**
     * Uses the system display density and rounds by adding 0.5 before truncating. For example,
     * 230dp at density 2.75 gives 632.5 + 0.5 = 633px.
     */
    public static int dpToPx(float dp) {
        MethodTracer.enter(110211);
        float density = Resources.getSystem().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        MethodTracer.exit(110211);
        return px;
    }

    /**
     * Hides both the report and lock entries, leaving only exit and minimize.
     */
    public void hideLockButtons() {
        MethodTracer.enter(110225);
        if (null != reportLayout && null != lockLayout) {
            reportLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.GONE);
        }
        MethodTracer.exit(110225);
    }

    private void initViews(View rootview, Context context) {
        MethodTracer.enter(110212);
        recyclerView = rootview.findViewById(R.id.live_more_room_rv);

        lockLayout = rootview.findViewById(R.id.llLock);
        reportLayout = rootview.findViewById(R.id.llReport);
        exitLayout = rootview.findViewById(R.id.llExit);
        miniLayout = rootview.findViewById(R.id.llMini);

        lockText = rootview.findViewById(R.id.tvLockRoom);
        lockIcon = rootview.findViewById(R.id.ftvLockRoom);
        emptyView = rootview.findViewById(R.id.empty_more_live);
        loadingView = rootview.findViewById(R.id.loading_view);
        refreshLayout = rootview.findViewById(R.id.refreshLayout);

        cardBinder = new SvgaWaveItemBinder(this,
                Color.parseColor("#1AFFFFFF"),
                R.color.white,
                R.color.white_40,
                "svga/anim_wave_white_90.svga"
        );
        cardBinder.setAnimationEnabled(true);
        adapter = new LZMultiTypeAdapter(cards);
        // LiveMediaCard is the only registered item type, matching what setCards puts into the
        // list.
        adapter.register(LiveMediaCard.class, cardBinder);

        layoutManager = new LinearLayoutManager(rootview.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 设置分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                MethodTracer.enter(83853);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtils.dpToPx(16f);
                outRect.right = DensityUtils.dpToPx(16f);
                outRect.bottom = DensityUtils.dpToPx(12f);
                MethodTracer.exit(83853);
            }
        });
        lockLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        miniLayout.setOnClickListener(this);

        // The panel starts in the loading state, which lasts until setCards or showEmptyState is
        // called.
        showLoading();
        initRefresh(context);
        MethodTracer.exit(110212);
    }


    /**
     * Leaves the loading view untouched; setCards hides it separately.
     */
    public void showList() {
        MethodTracer.enter(110214);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        MethodTracer.exit(110214);
    }

    /**
     * Replaces the whole list and redraws every row. An empty input shows an empty list rather
     * than the empty view, so callers wanting the empty state must call showEmptyState instead.
     */
    public void setCards(List<LiveRecommendData> cards) {
        MethodTracer.enter(110219);
        showList();
        hideLoading();
        finishRefresh();
        // 清空原有状态
        this.cards.clear();
        LiveMediaCard card;
        for (int i = 0; i < cards.size(); i++) {
            card = toCard(cards.get(i));
            this.cards.add(card);
        }
        adapter.notifyDataSetChanged();
        MethodTracer.exit(110219);
    }

    /**
     * Builds a fresh card that wraps a new LiveCard carrying six fields copied from the
     * recommendation: id, name, listener count, image, type and mark.
     */
    private LiveMediaCard toCard(LiveRecommendData data) {
        MethodTracer.enter(110220);
        LiveMediaCard card = new LiveMediaCard();
        card.live = new LiveCard();
        card.live.id = data.getId();
        card.live.name = data.getName();
        card.live.totalListeners = data.getTotalListeners();
        card.live.image = data.getImage();
        card.live.type = data.getType();
        card.live.mark = data.getMark();
        MethodTracer.exit(110220);
        return card;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text and icon flip together. While locked, the label uses live_room_unlock and the icon
     * uses ic_live_lock_room; otherwise they use the opposite pair.
     */
    public void setLocked(boolean isLocked) {
        MethodTracer.enter(110223);
        Logz.tag(TAG).d(String.format("isLocked:%b", isLocked));
        locked = isLocked;
        lockText.setText(isLocked ? R.string.live_room_unlock : R.string.live_room_lock);
        lockIcon.setText(isLocked ? R.string.ic_live_lock_room : R.string.ic_live_unlock_room);
        MethodTracer.exit(110223);
    }

}
