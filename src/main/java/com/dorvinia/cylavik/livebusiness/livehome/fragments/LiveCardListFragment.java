/*
 * Shows a two-column grid of live cards, with full-width banner, glory-panel and end-of-list rows,
 * and fills it from presenter callbacks. onViewCreated builds the RecyclerView and shows
 * placeholders. loadData creates the presenters and asks for a refresh. The presenter then calls
 * onShowLiveCard to replace or append rows, and showGloryCard to insert the glory row. The adapter
 * renders the `items` list directly, so every change to it must be followed by a matching adapter
 * notification. Refreshes and load-more run only while the user-visible hint is true. When
 * scrolling stops, the fragment reports exposure, syncs the visible lives and checks banner
 * visibility.
 */
package com.dorvinia.cylavik.livebusiness.livehome.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentezo.hy.basic.bean.HomeEndItemModel;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.dorvinia.cylavik.common.base.models.bean.live.ZalneRaCardItem;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.adapters.base.HomeHolderLastItemProvider;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.home.managers.LiveCardExposureManager;
import com.dorvinia.cylavik.livebusiness.home.models.BannerData;
import com.dorvinia.cylavik.livebusiness.home.models.GloryItemModel;
import com.dorvinia.cylavik.livebusiness.home.models.LiveCardHolder;
import com.dorvinia.cylavik.livebusiness.home.models.glory.GloryPanelData;
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveCardListComponent;
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveHomePageComponent;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.BannerItemProvider;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.GloryItemProvider;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.LiveCardHolderItemProvider;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.LiveCardItemDecoration;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.LiveCardItemProvider;
import com.dorvinia.cylavik.livebusiness.livehome.presenters.BannerPresenter;
import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveCardListPresenter;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.PBLiveHomeCardItemView;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

import org.json.JSONObject;

/**
 * Implements the card-item listener and the two component views, so card views and presenters call
 * back into this fragment.
 */
public class LiveCardListFragment extends BaseWrapperFragment implements PBLiveHomeCardItemView.LiveCardItemListener, LiveCardListComponent
        .IView, LiveHomePageComponent.IView {
    /**
     * Passed to setCanLoadMore, so the refresh-load layout always offers load-more.
     */
    private static final boolean ENABLED = true;
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_EXID = "key_exid";
    /**
     * initArguments reads this key with a default of -1, so fragments made by newInstance get
     * pageId -1.
     */
    private static final String KEY_PAGE_ID = "key_pageId";


    /**
     * Not bound by ButterKnife; setupRecyclerView takes it from the swipe layout, so it is null
     * until onViewCreated runs.
     */
    RecyclerView recyclerView;

    private String exId;
    private int pageId;
    /**
     * Handed to the adapter by reference and only changed in place; replacing the list object
     * would detach it from the adapter.
     */
    private List<Item> items = new ArrayList<>();
    private LiveCardListPresenter presenter;
    private BannerPresenter bannerPresenter;

    public static final int SPAN_COUNT = 2;
    private LZMultiTypeAdapter adapter;
    @BindView(R.id.recyclerView)
    RefreshLoadRecyclerLayout mSwipeRefreshLoadRecyclerLayout;
    private RecyclerView.OnScrollListener scrollListener;
    private GridLayoutManager layoutManager;

    private BannerItemProvider bannerProvider;
    private LiveCardItemProvider liveCardProvider;
    private BannerData bannerItem;
    /**
     * Held by showGloryCard while it removes and inserts the glory row.
     */
    private Object lock = new Object();
    /**
     * Set once a load-more request is sent and cleared when onShowLiveCard delivers rows; the
     * refresh-load layout reads it so it does not start another load-more meanwhile.
     */
    private boolean isLoading;
    /**
     * Reported to the refresh-load layout through isLastPage(), which gates further load-more.
     */
    private boolean isLastPage;
    private int pendingPosition;
    /**
     * Stays at NO_POSITION (-1) until the presenter reports a slot; showGloryCard ignores any
     * negative value.
     */
    private int gloryPosition = RecyclerView.NO_POSITION;

    /**
     * Set when the login state changes while the page is hidden and has rows; setUserVisibleHint
     * replays onLoginStateChanged when the page is shown again.
     */
    private boolean needsReload;

    private OnLiveListScrollCallback scrollCallback;

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Besides pausing the banner, this unregisters exposure tracking for exId; registerListener
     * runs again only when new data arrives.
     */
    private void pauseBanner() {
        if (bannerProvider != null) {
            bannerProvider.pause();
        }
        unregisterListener();
    }

    /**
     * Called on resume and whenever the page becomes visible: checks banner visibility, lets the
     * presenter decide whether to refresh, then reports exposure after the one-second delay.
     */
    private void onVisible() {
        reportBannerVisibility();

        if (presenter != null) {
            presenter.checkRefresh();
        }
        reportExposure(true);
    }

    /**
     * The presenter request is sent first and isLoading set after, and only while the page is
     * visible and a presenter exists.
     */
    private void onLoadMore() {
        if (getUserVisibleHint() == true && presenter != null) {
            presenter.onLoadMoreLiveCardItem();
            isLoading = true;
        }
    }

    /**
     * Skips without layout, rows or exposure id. Later reports, from scroll idle, post with no
     * delay.
     */
    private void reportExposure(boolean isFirstTime){
        if(layoutManager==null){
            return;
        }
        if(items==null||items.isEmpty()){
            return;
        }
        if(StringUtils.isEmpty(exId)){
            return;
        }
        // The first report waits a second so the list can lay out its items
        DebugConfig.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable reads layoutManager and items when it runs, not when it was posted,
                // so it reports the rows present at that moment.
                LiveCardExposureManager.getInstance().reportExposure(layoutManager,items,exId);
            }
        },isFirstTime?1000:0);

    }

    private void registerListener() {
        LiveCardExposureManager.getInstance().register(exId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_card_list;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (presenter == null) {
            presenter = new LiveCardListPresenter(exId,pageId, this);
            presenter.init(null);
        }
        if(bannerPresenter==null){
            bannerPresenter = new BannerPresenter(this);
            bannerPresenter.init(null);
        }
        // Passing true marks this as an initial load, so onRefresh does not send the pull-down
        // analytics event.
        onRefresh(true);
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        this.exId = getArguments().getString(KEY_EXID);
        this.pageId = getArguments().getInt(KEY_PAGE_ID,-1);
        Logz.tag("liveHomeLog").i("exid:%s,LiveCardListFragment init",exId);
    }

    /**
     * While visible, scrolls to the top if there are rows, swaps in placeholders and asks the
     * presenter to reload. While hidden, it only marks needsReload and shows placeholders, and
     * only if rows exist. With an empty list it does nothing, so a hidden page that never loaded
     * keeps needsReload false.
     */
    public void onLoginStateChanged() {
        if (getUserVisibleHint()) {
            if (presenter != null) {
                if (adapter != null) {
                    if (items.size() > 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    showPlaceholder();
                }
                presenter.onLoginStatsChange();
                // Cleared only on this branch; without a presenter the flag keeps its previous
                // value.
                needsReload = false;
            }
        } else {
            if (items.size() > 0) {
                needsReload = true;
                if (adapter != null) {
                    showPlaceholder();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logz.tag("liveHomeLog").d("LiveCardListFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePresenters();
        Logz.tag("liveHomeLog").d("LiveCardListFragment onDestroyView :%s",hashCode());
    }


    @Override
    public void onItemClicked(int position, LiveMediaCard liveCard) {
        LiveCardExposureManager.getInstance().onItemClicked(position, liveCard);
    }

    @Override
    public void onLastPage(boolean isLast) {
        isLastPage = isLast;
        if (isLast) {
            HomeEndItemModel homeEndItemModel = new HomeEndItemModel();
            if (items.size() > 0) {
                items.add(homeEndItemModel);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        pauseBanner();
    }


    /**
     * Does nothing while the page is hidden. A false isRefresh means a user pull-down, which also
     * sends an analytics event carrying the current tab. A failure while building or sending that
     * event is logged and the refresh still goes ahead.
     */
    public void onRefresh(boolean isRefresh) {
        if (getUserVisibleHint()) {
            if (!isRefresh) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tab", LiveCardExposureManager.getInstance().getTab());
                    com.wbtech.ums.b_2.a(AppContextHolder.getContext(),"EVENT_LIVEPAGE_LOADDATA_PULLDOWN", jsonObject.toString());
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
            if (presenter != null) {
                presenter.refreshLiveCards();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            if (isLoaded) {
                onVisible();
            }
        }
    }

    @Override
    public void onShowGloryPanel(GloryPanelData gloryPanelData) {
        showGloryCard(gloryPanelData);
    }

    @Override
    public void onShowLiveCard(List<ItemBean> itemBeans, boolean isNewData) {
        if (isNewData) {
            isLoading = false;
            items.clear();
            items.addAll(itemBeans);
            notifyAdapter();
            fetchGloryCards();
            registerListener();
            reportExposure(true);
        } else {
            isLoading = false;
            if (itemBeans != null && itemBeans.size() > 0) {
                int notifyStartPosition = items.size() - 1;
                items.addAll(itemBeans);
                if (notifyStartPosition >= 0) {
                    adapter.notifyItemRangeInserted(notifyStartPosition + 1, itemBeans.size());
                    adapter.notifyItemRangeChanged(notifyStartPosition, items.size() - notifyStartPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onShowLiveCardCache(List<LiveMediaCard> liveMediaCards) {
    }

    @Override
    public void onShowLiveCardHolder(List<LiveCardHolder> liveCardHolders) {
        items.clear();
        items.addAll(liveCardHolders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateBanner(int count, BannerData bannerData) {
        synchronized (lock) {
        }

    }

    @Override
    public void onUpdateBannerPosition(int bannerPos) {
        if (bannerPresenter != null) {
            bannerPresenter.setBannerPosition(bannerPos);
        }
    }

    @Override
    public void onUpdateGloryPosition(int gloryPos) {
        this.gloryPosition = gloryPos;
    }

    @Override
    public void onUpdateLiveCardBySync(int itemPosition, LiveMediaCard liveMediaCard) {
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }
        if (liveMediaCard.live == null) {
            return;
        }
        Item item = items.get(itemPosition);
        if (item instanceof LiveMediaCard) {
            LiveMediaCard card = (LiveMediaCard) item;
            if (card.liveId == liveMediaCard.liveId) {
                card.live.name = liveMediaCard.live.name;
                card.live.state = liveMediaCard.live.state;
                card.live.totalListeners=liveMediaCard.live.totalListeners;
                card.live.endTime=liveMediaCard.live.endTime;
                card.live.startTime=liveMediaCard.live.startTime;
                card.isNeedSync = true;
                recyclerView.post(() -> adapter.notifyItemChanged(itemPosition));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSwipeRefreshLoadRecyclerLayout != null) {
            mSwipeRefreshLoadRecyclerLayout.setCanRefresh(false);
        }
        setupRecyclerView();
        showPlaceholder();
    }

    /**
     * Shows eight placeholder cards, four rows in the two-column grid.
     */
    public void showPlaceholder() {
        onShowLiveCardHolder(createPlaceholders());
    }

    /**
     * Jumps to the top without animation, and only when the adapter has at least one row.
     */
    public void scrollToTop() {
        if (mSwipeRefreshLoadRecyclerLayout != null && mSwipeRefreshLoadRecyclerLayout.getSwipeRecyclerView() != null && mSwipeRefreshLoadRecyclerLayout.getSwipeRecyclerView().getAdapter() != null
                && mSwipeRefreshLoadRecyclerLayout.getSwipeRecyclerView().getAdapter().getItemCount() > 0) {
            mSwipeRefreshLoadRecyclerLayout.getSwipeRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            onVisible();
            if (needsReload) {
                onLoginStateChanged();
            }
        } else {
            pauseBanner();
        }
    }

    /**
     * The slot is checked against the size before the old glory row is removed, which keeps the
     * later insert in range. For example, with 20 rows, a glory row at 4 and gloryPosition 6,
     * removal leaves 19 rows and the new row goes in at 6. At most one glory row exists
     * afterwards.
     */
    private void showGloryCard(final GloryPanelData panelData) {
        synchronized (lock) {
            if (panelData == null || gloryPosition < 0 || gloryPosition >= items.size()) {
                return;
            }
            int oldPosition = -1;
            for (int i = 0; i < items.size(); i++) {
                Item temp = items.get(i);
                if (temp != null && temp instanceof GloryItemModel) {
                    oldPosition = i;
                    break;
                }
            }
            if (oldPosition >= 0) {
                items.remove(oldPosition);
                adapter.notifyItemRemoved(oldPosition);
            }
            items.add(gloryPosition, new GloryItemModel(panelData));
            if (gloryPosition >= 0) {
                try {
                    adapter.notifyItemInserted(gloryPosition);
                    // Rebinds from the new row to the end, 14 rows in the example above, so rows
                    // whose positions shifted are redrawn.
                    adapter.notifyItemRangeChanged(gloryPosition, items.size() - gloryPosition);
                } catch (Exception e) {
                    // A failing notification is logged; the row stays in items.
                    Logz.e(e);
                }
            }
            return;
        }
    }

    private void unregisterListener() {
        LiveCardExposureManager.getInstance().unregister(exId);
    }

    /**
     * Kept in a field and installed by setupRecyclerView through setOnScrollListener.
     */
    private void createScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrollDistance(dy);
            }
        };
    }

    private void onScrollDistance(int dy) {
    }

    /**
     * Only the idle state reports exposure with no delay, asks the presenter to sync lives in the
     * visible range and checks the banner. Any other state cancels a pending sync, so syncing
     * happens only while the list is still.
     */
    private void handleScrollState(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            reportExposure(false);
            if (presenter != null) {
                presenter.onSyncLives(firstVisibleItemPosition, lastVisibleItemPosition);
            }
            reportBannerVisibility();
        } else {
            if (presenter != null) {
                presenter.cancelonSyncLives();
            }
        }
    }

    /**
     * Visible positions are read on the calling thread, and the scan over items runs on the
     * default platform task runner. If the layout has no visible items, both positions are
     * NO_POSITION (-1) and the check is skipped. It is also skipped when only position 0 is
     * visible.
     */
    private void reportBannerVisibility() {
        if (layoutManager == null) {
            return;
        }
        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();
        TaskRunnerHolder.run(new TriggerExecutor() {
            @Override
            public boolean execute() {

                try {
                    if (first <= 0 && last <= 0) {
                        return false;
                    }
                    // Tell the banner whether it is inside the visible range
                    boolean hasBanner = false;
                    // The size bound stops the scan early when the layout reports positions past
                    // the end of items.
                    for (int i = first; i <= last && i < items.size(); i++) {
                        if (items.get(i) instanceof BannerData) {
                            hasBanner = true;
                            break;
                        }
                    }
                    if (bannerProvider != null) {
                        bannerProvider.onBannerVisibilityChanged(hasBanner);
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
                // Returns false on every path, including after an exception.
                return false;
            }
        }, PlatformTaskRunner.getDefault());
    }


    /**
     * Must run before any rows are shown, since it creates the adapter that notifyAdapter and the
     * other notify calls use. Each row class is registered with its own item provider. The first
     * scroll listener only forwards the start of a drag and the return to idle to scrollCallback.
     */
    private void setupRecyclerView() {
        recyclerView = mSwipeRefreshLoadRecyclerLayout.getSwipeRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (scrollCallback != null) {
                        scrollCallback.onLiveListStartScroll();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollCallback != null) {
                        scrollCallback.OnWatchScreenScroll();
                    }
                }
            }
        });
        bannerProvider = new BannerItemProvider();
        liveCardProvider = new LiveCardItemProvider(this);
        adapter = new LZMultiTypeAdapter(items);
        adapter.register(LiveMediaCard.class, liveCardProvider);
        adapter.register(LiveCardHolder.class, new LiveCardHolderItemProvider());
        adapter.register(BannerData.class, bannerProvider);
        adapter.register(GloryItemModel.class, new GloryItemProvider());
        adapter.register(HomeEndItemModel.class, new HomeHolderLastItemProvider());
        layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Live cards and their placeholders take one column, everything else the full row
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position past the end of items gets the full width.
                int type = SPAN_COUNT;
                if (items != null && items.size() > position) {
                    Item item = items.get(position);
                    if (item != null && (item instanceof LiveMediaCard || item instanceof LiveCardHolder)) {
                        type = 1;
                    } else {
                        type = SPAN_COUNT;
                    }
                }
                return type;
            }
        };

        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mSwipeRefreshLoadRecyclerLayout.setCanLoadMore(ENABLED);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration gets the same span lookup, so its spacing matches each row's width.
        recyclerView.addItemDecoration(new LiveCardItemDecoration(spanSizeLookup));
        recyclerView.setHasFixedSize(true);
        // Change animations are switched off right after this, so notifyItemChanged from sync
        // updates rebinds without a cross-fade.
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        createScrollListener();
        // setOnScrollListener keeps a single listener apart from those added with
        // addOnScrollListener, so both listeners receive scroll events.
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            // Cancels the image request on a recycled card's cover and clears its cover tag, so a
            // reused view does not show the previous card's image.
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                View itemView = holder.itemView;
                if (itemView instanceof ZalneRaCardItem) {
                    ZalneRaCardItem liveCardItem = (ZalneRaCardItem) itemView;
                    if (liveCardItem.liveRoomBg != null) {
                        Glide.with(liveCardItem.liveRoomBg).clear(liveCardItem.liveRoomBg);
                        liveCardItem.liveRoomBg.setTag(R.id.live_media_card_cover, null);
                    }
                }
            }
        });
        // The layout's own refresh callback is empty because refresh is disabled; load-more is
        // gated by isLoading and isLastPage and routed to the fragment's onLoadMore.
        mSwipeRefreshLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh(boolean isInitial) {
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void onLoadMore() {
                LiveCardListFragment.this.onLoadMore();
            }

            @Override
            public void showResult() {

            }
        });

    }

    private List<LiveCardHolder> createPlaceholders() {
        List<LiveCardHolder> liveCardHolders = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            liveCardHolders.add(new LiveCardHolder());
        }
        return liveCardHolders;
    }

    private void releasePresenters() {
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (bannerPresenter != null) {
            bannerPresenter.onDestroy();
        }
    }

    private void fetchGloryCards() {
        // Only runs for a positive page id; fragments made by newInstance have pageId -1 and never
        // request glory cards.
        if (presenter != null && pageId > 0) {
            presenter.onFetchGloryLiveCards();
        }
    }

    private void requestBannerPage() {
        // Uses the same positive-page-id condition as fetchGloryCards.
        if (bannerPresenter != null && pageId > 0) {
            bannerPresenter.requestPage();
        }
    }


    /**
     * No page id is stored, so the fragment runs with pageId -1.
     */
    public static LiveCardListFragment newInstance(String exId) {
        Bundle args = new Bundle();
        args.putString(KEY_EXID, exId);
        LiveCardListFragment fragment = new LiveCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LiveCardListFragment newInstanceWithPage(String exId,int pageId) {
        Bundle args = new Bundle();
        args.putString(KEY_EXID, exId);
        args.putInt(KEY_PAGE_ID, pageId);
        LiveCardListFragment fragment = new LiveCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        Logz.d("isVisibleToUser %s", isVisibleToUser);
        if (getUserVisibleHint()) {
            if (presenter != null) {
                presenter.checkRefresh();
            }
        }
    }

    public void setScrollCallback(OnLiveListScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * onLiveListStartScroll fires when a drag begins; OnWatchScreenScroll fires when scrolling
     * comes to rest.
     */
    public interface OnLiveListScrollCallback {
        void onLiveListStartScroll();

        void OnWatchScreenScroll();
    }
}
