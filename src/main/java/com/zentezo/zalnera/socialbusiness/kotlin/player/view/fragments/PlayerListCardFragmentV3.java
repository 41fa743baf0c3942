/*
 * A fragment that shows one tab's list of player cards. Companion.createInstance packs the tab id,
 * tab name and gender into the arguments, and onMounted reads them back. onMounted then asks
 * PlayerTabListViewModel for the first page and builds the JudgeRecyclerView with its adapter,
 * item spacing and scroll listener. List results observed in onBindLiveData go through
 * handleListResult into mAdapter, which falls back to a lazily inflated empty view. Scrolling,
 * pausing and tab visibility changes are forwarded to each attached DevViewHolder, and the host
 * passes the outer NestedScrollView's threshold and offset through to the recycler view.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.common.mvvm.model.ListResult;
import com.zentezo.hy.common.mvvm.view.VmBaseFragment;
import com.zentezo.hy.common.ui.widget.JudgeRecyclerView;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.PlayerTabListViewModel;
import com.dorvinia.cylavik.socialbusiness.R;

import app.core.common.util.helper.ListUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.core.social.player.ui.card.list.item.provider.PlayerCardCallback;

import java.util.Collection;
import java.util.List;

import kotlin.math.MathKt;

/**
 * 达人社区tab列表 v3版本(卡片化的tab列表)
 */
public final class PlayerListCardFragmentV3 extends VmBaseFragment<PlayerTabListViewModel> {

    /********* 达人  社区*********/
    public long mPlayerTabId;          // 达人列表对应的：达人tabId
    /**
     * Sent with every list request, and compared against the new value in startRefresh to decide
     * whether a reload is needed.
     */
    public int mGender;                // 性别
    /**
     * Starts as empty, and onMounted also replaces a missing argument with empty, so
     * setEmptyView-style length checks and the card callback receive a string.
     */
    public String mTabName = "";       // Tab名字

    /**
     * Set only in initRecycleView; handleListResult and setEmptyView check it for null because
     * results can be handled outside that order.
     */
    public LzMultipleItemAdapter<ItemBean> mAdapter;  // 上下滚动的recycleView的adapter
    /**
     * Inflated once and then reused, so the tip text chosen on the first inflation stays for the
     * life of the fragment.
     */
    public View mEmptyView;                           // 空数据view
    public NestedScrollView mNestedScrollView;        // 外层NestedScrollView
    public TabLayout mTabLayout;                      // 外层tabLayout
    /**
     * Stored by setScrollView, which also hands the same value to the recycler view through
     * setOffsetY.
     */
    public int mScrollYheight;                        // 临界点

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_player_list_card_v3;
    }

    @NonNull
    @Override
    public Class<PlayerTabListViewModel> bindViewModel() {
        return PlayerTabListViewModel.class;
    }

    @Override
    public void onMounted(@NonNull View view) {
        super.onMounted(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys must match those written in Companion.createInstance; a missing key leaves
            // Bundle's default of 0.
            mPlayerTabId = bundle.getLong("player_tab_id");
            mGender = bundle.getInt("GENDER");
            String tabName = bundle.getString("TabName");
            mTabName = tabName == null ? "" : tabName;
        }
        // The request goes out before the adapter exists; its result arrives later through the
        // LiveData observed in onBindLiveData, and handleListResult needs mAdapter from
        // initRecycleView.
        requestList(true);
        initRecycleView();
    }

    @Override
    public void onBindLiveData() {
        super.onBindLiveData();

        PlayerTabListViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<ListResult> onTabPlayerUserList = viewModel.getOnTabPlayerUserList();
            if (onTabPlayerUserList != null) {
                // Observed with the fragment as lifecycle owner, so emissions are delivered only
                // while the fragment is active.
                onTabPlayerUserList.observe(this, (ListResult result) -> {
                    handleListResult(PlayerListCardFragmentV3.this, result);
                });
            }
        }
        viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<Boolean> onPlayerTabListError = viewModel.getOnPlayerTabListError();
            if (onPlayerTabListError != null) {
                // Any non-null Boolean, true or false, reaches onFragmentEnter and calls
                // finishRefresh.
                onPlayerTabListError.observe(this, (Boolean isError) -> {
                    PlayerListCardFragmentV3.this.onFragmentEnter(isError);
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only runs when the view exists; pauseAll receives the recycler so the adapter's items
        // can be paused while the tab is in the background.
        JudgeRecyclerView recyclerView = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            LzMultipleItemAdapter.pauseAll(recyclerView);
        }
    }

    /**
     * tab页面是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded to every currently attached holder, so cards can react when the user switches
        // away from this tab.
        setHolderVisibility(isVisibleToUser);
    }

    public final void finishRefresh() {
    }


    /**
     * 请求达人卡片列表数据
     *
     * @param isRefresh 是否刷新
     */
    private void requestList(boolean isRefresh) {
        PlayerTabListViewModel viewModel = getViewModel();
        if (viewModel != null) {
            // isRefresh is true for the first and forced loads, and false when the adapter's
            // load-more callback fires.
            viewModel.requestPlayerTabCardList(isRefresh, mPlayerTabId, mGender);
        }
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        // The card callback receives the tab id and name current at this moment; a later
        // resetValue does not reach it.
        mAdapter = new LzMultipleItemAdapter<>(
                getView() == null ? null : (RecyclerView) getView().findViewById(R.id.recyclerView),
                new PlayerCardCallback(mPlayerTabId, mTabName),
                new PPBannerProvider(PPBannerProvider.Config.Companion.create().setStyle(PPBannerProvider.Companion.getDefaultStyle())));
        // Registers a callback that calls requestList(false), which is the only path in this class
        // that requests without refreshing.
        mAdapter.a(() -> PlayerListCardFragmentV3.this.requestList(false),
                getView() == null ? null : (RecyclerView) getView().findViewById(R.id.recyclerView));
        mAdapter.e(false);
        ((JudgeRecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(mAdapter);
        ((JudgeRecyclerView) getView().findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((JudgeRecyclerView) getView().findViewById(R.id.recyclerView)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //第0个位置加上分割线
                //其他位置加上分割线
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Only the first card gets a top gap of 10dp; at density 2.75, for example,
                    // that is 27.5, which roundToInt turns into 28px.
                    outRect.top = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * 10);
                }
                // Every card gets 16dp side insets and a 12dp bottom gap; at density 2.75 these
                // come to 44px and 33px.
                outRect.left = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * 16);
                outRect.right = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * 16);
                outRect.bottom = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * 12);
            }
        });
        // Added last, after the layout manager is set, so the listener's cast to
        // LinearLayoutManager holds.
        initScrollowListener();
    }

    /**
     * 用于判断item是否滚动出屏幕，用于停止动画和声音
     */
    private void initScrollowListener() {
        ((JudgeRecyclerView) getView().findViewById(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    LinearLayoutManager liLayoutManager = (LinearLayoutManager) layoutManager;
                    // These are adapter positions, compared below against each holder's adapter
                    // position.
                    int firstVisibleItemPosition = liLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = liLayoutManager.findLastVisibleItemPosition();
                    // 判断recycleView中所有的item位置
                    int childCount = recyclerView.getChildCount();
                    // Walks attached child views, not adapter items; with childCount 3 the loop
                    // visits 0, 1 and 2, then breaks when j reaches 3.
                    if (childCount > 0) {
                        int i = 0;
                        while (true) {
                            int j = i + 1;
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                            if (holder != null && holder instanceof DevViewHolder) {
                                // A holder inside the visible range counts as visible only when at
                                // least half of its view shows; otherwise it is told to stop sound
                                // and animation.
                                if (((firstVisibleItemPosition <= holder.getAdapterPosition()) && (holder.getAdapterPosition() <= lastVisibleItemPosition))) {
                                    // item可见区域大于一半，播放声音和播放动画
                                    if (DensityUtils.isViewVisible(holder.itemView, 0.5f)) {
                                        ((DevViewHolder) holder).onItemVisible();
                                    } else {
                                        // item可见区域小于一半，停止播放声音和停止播放动画
                                        ((DevViewHolder) holder).onItemInvisible();
                                    }
                                } else {
                                    // item不在屏幕内部，停止播放声音和停止播放动画
                                    ((DevViewHolder) holder).onItemInvisible();
                                }
                            }
                            if (j >= childCount) {
                                break;
                            } else {
                                i = j;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 通知 item 当前页面的可见状态
     */
    private void setHolderVisibility(boolean visibility) {
        // Same walk over attached children as the scroll listener; holders already recycled
        // off-screen are not notified.
        JudgeRecyclerView recyclerView = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            if (childCount > 0) {
                int i = 0;
                while (true) {
                    int j = i + 1;
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (holder != null && holder instanceof DevViewHolder) {
                        ((DevViewHolder) holder).setItemVisible(visibility);
                    }
                    if (j >= childCount) {
                        break;
                    } else {
                        i = j;
                    }
                }
            }
        }
    }

    /**
     * tab滚动到Top
     */
    public final void scrollToTop() {
        JudgeRecyclerView recyclerView = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Jumps straight to the first item without animating.
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * 设置 空时的view
     */
    private void setEmptyView(String emptyTip) {
        // When mAdapter is null, null is what reaches the emptiness check.
        if (ListUtils.isEmpty(mAdapter == null ? null : mAdapter.d())) {
            if (mEmptyView == null) {
                // Inflated with no parent, so the adapter decides where the view is placed.
                mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.social_player_list_empty_view, null, false);
                TextView textView = null;
                if (mEmptyView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) mEmptyView;
                    if (viewGroup != null) {
                        textView = (TextView) viewGroup.findViewById(R.id.empty_tip);
                    }
                }
                // The tip is applied only when non-empty; handleListResult always passes an empty
                // string, so the layout's own text stays.
                if ((emptyTip.length() > 0) && (textView != null)) {
                    textView.setText(emptyTip);
                }
            }
            if (mAdapter != null) {
                mAdapter.d(mEmptyView);
            }
        }
    }

    private void onFragmentEnter(Boolean enter) {
        // Any non-null value, including false, ends the refresh.
        if (enter != null) {
            finishRefresh();
        }
    }

    // 获取嵌套的NestedScrollView的 滑动位置
    public final int getNestedScrollViewOffsetY() {
        JudgeRecyclerView view = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
        if (view != null) {
            // The consumed offset is read back from the recycler view; 0 is returned when the view
            // does not exist.
            return view.getTtdyConsumed();
        }
        return 0;
    }

    public final void startRefresh(int gender, boolean isForceRefresh) {
        // 检查性别是否匹配，不匹配则刷新数据
        if (isForceRefresh || (mGender != gender)) {
            mGender = gender;
            requestList(true);
            scrollToTop();
        }
    }

    /**
     * 用于外层嵌套的 NestedScrollView
     *
     * @param scrollView 外层NestedScrollView
     * @param scrollYheight 临界高度
     */
    public final void setScrollView(@NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout, int scrollYheight) {
        // Call this after the view exists; before that, only the three fields are stored and the
        // recycler view never gets the threshold.
        mNestedScrollView = scrollView;
        mTabLayout = tabLayout;
        mScrollYheight = scrollYheight;
        // 将临界高度传给recyclerView
        if (getView() != null) {
            JudgeRecyclerView recyclerView = (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setOffsetY(scrollYheight);
            }
        }
    }

    /**
     * 外层嵌套的 NestedScrollView 滑动位置的变化，用于控制recyclerView的页面滑动
     */
    public final void setNestedScrollViewOffsetY(int offSetY, boolean isScrollTop) {
        JudgeRecyclerView recyclerView = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // Passes the outer scroll container's offset in, so the recycler view can share
            // scrolling with it.
            recyclerView.setTtdyConsumed(offSetY);
        }
        // Resets the list to its first item when the outer container reports it is at the top.
        if (isScrollTop) {
            RecyclerView recyclerView2 = getView() == null ? null : (JudgeRecyclerView) getView().findViewById(R.id.recyclerView);
            if (recyclerView2 != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * 更新值
     *
     * @param tabId    tabId，用于网络请求的参数
     * @param tabName  tab名称
     * @param gender   性别
     */
    public final void resetValue(long tabId, @NonNull String tabName, int gender) {
        // Only the fields change and nothing is requested; the next requestList uses the new
        // values, while the adapter's card callback keeps the old id and name.
        mPlayerTabId = tabId;
        mTabName = tabName;
        mGender = gender;
    }

    /**
     * 处理回调结果
     */
    private static void handleListResult(PlayerListCardFragmentV3 fragment, ListResult result) {
        List listGoTo = null;
        Boolean isLastPage = null;
        Boolean isRefresh = null;
        if (result != null) {
            isLastPage = result.isLastPage();
            isRefresh = result.isRefresh();
            listGoTo = result.getData();
        }

        LzMultipleItemAdapter adapter = fragment.mAdapter;
        // A result with any missing field, or one that arrives before the adapter exists, is
        // dropped without changing the list.
        if (isLastPage == null || isRefresh == null || listGoTo == null || adapter == null) {
            return;
        }
        // A refresh hands the data to the adapter before its more-pages flag and then finishes the
        // refresh; a load-more sets the flag first and then passes the data.
        if (isRefresh) {
            adapter.a(listGoTo);
            adapter.e(!isLastPage);
            adapter.A();
            fragment.finishRefresh();
            // 如果无数据时，则显示空数据View
            setEmptyView(fragment, null, 1, null);
        } else {
            adapter.e(!isLastPage);
            adapter.a((Collection) listGoTo);
            adapter.A();
        }
    }

    /**
     * 设置空view
     */
    private static void setEmptyView(PlayerListCardFragmentV3 fragment, String emptyTip, int i, Object obj) {
        // Bit 0 of i discards emptyTip in favor of an empty string; handleListResult passes 1 with
        // a null tip, so the inner setEmptyView never receives null.
        int useDefault = i & 1;
        String emptyTipCopy = emptyTip;
        if (useDefault != 0) {
            emptyTipCopy = "";
        }

        fragment.setEmptyView(emptyTipCopy);
    }

    @Override
    public void _$_clearFindViewByIdCache(){
    }

    @NonNull
    public static PlayerListCardFragmentV3 createInstance(long tabId, @NonNull String tabName, int gender) {
        // Delegates to the Companion so that the Java and Kotlin-style call sites build the same
        // arguments.
        return Companion.createInstance(tabId, tabName, gender);
    }


    @NonNull
    public static final PlayerListCardFragmentV3.Companion Companion = new PlayerListCardFragmentV3.Companion();

    public static final class Companion {

        @NonNull
        public final PlayerListCardFragmentV3 createInstance(long tabId, @NonNull String tabName, int gender) {
            // These keys must match the ones onMounted reads; the tab name is stored as given, and
            // onMounted maps a missing name to empty.
            Bundle bundle = new Bundle();
            bundle.putLong("player_tab_id", tabId);
            bundle.putString("TabName", tabName);
            bundle.putInt("GENDER", gender);

            PlayerListCardFragmentV3 fragment = new PlayerListCardFragmentV3();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

    }

}
