/*
 * Shows a paged list of player cards for one type and one gender in a RecyclerView, backed by a
 * view model that this fragment asks to refresh or to load more. onMounted reads the arguments
 * written by the companion factory, builds the adapter with a card provider and a banner provider,
 * fills it with placeholder cards and registers for bus events. onLazyLoad requests the first
 * page. Results arrive through two LiveData observers set up in onBindLiveData: one replaces or
 * appends adapter data, and one rebroadcasts refreshed cards. Scroll and visibility callbacks tell
 * the attached view holders when they are shown or hidden.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.base.common.utils.view.DensityUtils;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.MultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zentezo.hy.common.mvvm.model.ListResult;
import com.zentezo.hy.common.mvvm.view.VmBaseFragment;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.PlayCardRefreshEvent;
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.PlayerCardListEvent;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.PlayerListCardViewModel;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.ICPlayerList;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.PlayerListGenderResolver;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerCardProvider;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders.PlayerCardHolder;
import com.dorvinia.cylavik.socialbusiness.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the player cards of one type, filtered by gender.
 */
public final class PlayerListCardFragmentV2 extends VmBaseFragment<PlayerListCardViewModel> implements ICPlayerList {
    public static final Companion Companion = new Companion();
    /**
     * List type read from the "type" argument. It is sent with every refresh and load-more request
     * and compared against incoming refresh events.
     */
    public long mType;
    public PlayerCardProvider mPlayerCardProvider;
    public PPBannerProvider mPPBannerProvider;
    public String mTypeName;
    public LzMultipleItemAdapter<ItemBean> mAdapter;
    /**
     * Gender filter as mapped in onMounted. Refresh events may overwrite it, and every request
     * reads it through getPlayListGender.
     */
    public int mGender;
    /**
     * Shared with the scroll listener, which reads visible positions from it. It is null until
     * onMounted runs.
     */
    public LinearLayoutManager mLayoutManger;

    public PlayerListCardFragmentV2() {
        // Starts empty so the providers get a non-null name even when the fragment has no
        // arguments.
        this.mTypeName = "";
    }



    /**
     * Passes the fragment's visibility to each attached view holder that is a DevViewHolder and
     * skips other holder types. It does nothing before the view exists or while the list has no
     * children.
     */
    private final void onFragmentEnter(boolean enter) {
        MethodTracer.enter(116519);
        View view = getView();
        RecyclerView recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            int i = 0;
            int childCount = recyclerView.getChildCount();
            if (childCount > 0) {
                while (true) {
                    int i2 = i + 1;
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (childViewHolder != null) {
                        if (childViewHolder instanceof DevViewHolder) {
                            ((DevViewHolder) childViewHolder).setUserVisible(enter);
                        }
                    }
                    if (i2 >= childCount) {
                        break;
                    }
                    i = i2;
                }
            }
        }
        MethodTracer.exit(116519);
    }

    // Placeholder cards shown until the first page arrives
    private final List<PlayerUserCard> getEmptyData() {
        // Both loops test after incrementing, so the outer loop runs four times and the inner loop
        // five times. The result is four placeholder cards, each with five empty media entries in
        // its album.
        MethodTracer.enter(116520);
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        do {
            i2++;
            PlayerUserCard playerUserCard = new PlayerUserCard();
            int i3 = 0;
            do {
                i3++;
                playerUserCard.getAlbum().add(new PlayerCommonMedia());
            } while (i3 <= 4);
            arrayList.add(playerUserCard);
        } while (i2 <= 3);
        MethodTracer.exit(116520);
        return arrayList;
    }

    @Override
    public void onMounted(@NotNull View view) {
        MethodTracer.enter(116513);
        super.onMounted(view);
        // Arguments are optional. Without them the type stays 0, the name stays empty and the
        // gender stays 0 before the mapping below.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.mType = arguments.getLong("type", 0);
            Bundle arguments2 = getArguments();
            String string = arguments2.getString("typeName", "");
            this.mTypeName = string;
            Bundle arguments3 = getArguments();
            this.mGender = arguments3.getInt("defaultGender", 0);
        }
        int i = this.mGender;
        // Maps the argument gender: 1 becomes 0, 2 becomes 1, and any other value, including the
        // default 0, is decided by the resolver. For example, defaultGender 2 gives mGender 1.
        this.mGender = i != 1 ? i != 2 ? PlayerListGenderResolver.resolve(this) : 1 : 0;
        // The check keeps a repeated onMounted from registering twice, which EventBus rejects with
        // an exception. onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.mLayoutManger = new LinearLayoutManager(getContext());
        MultipleItemAdapter multipleItemAdapter;
        View view2 = getView();
        RecyclerView recyclerView = view2 == null ? null : (RecyclerView) view2.findViewById(R.id.recyclerview);
        // Both providers are kept in fields so that a refresh result, and hiding the page, can
        // reset them.
        ItemProvider[] itemProviderArr = new ItemProvider[2];
        PlayerCardProvider playerCardProvider = new PlayerCardProvider(this.mTypeName);
        this.mPlayerCardProvider = playerCardProvider;
        itemProviderArr[0] = playerCardProvider;
        PPBannerProvider pPBannerProvider = new PPBannerProvider(PPBannerProvider.Options.Companion.create()
                .setMode(PPBannerProvider.Companion.getDefaultMode())
                .setTypeName(this.mTypeName));
        this.mPPBannerProvider = pPBannerProvider;
        itemProviderArr[1] = pPBannerProvider;
        LzMultipleItemAdapter lzMultipleItemAdapter = new LzMultipleItemAdapter(recyclerView, itemProviderArr);
        this.mAdapter = lzMultipleItemAdapter;
        // Load-more requests go back to the view model through loadMore with the current type and
        // gender.
        lzMultipleItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public final void onLoadMoreRequested() {
                PlayerListCardFragmentV2.loadMore(PlayerListCardFragmentV2.this);
            }
        }, (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerview)));
        ((LzMultipleItemAdapter) lzMultipleItemAdapter).setEnableLoadMore(false);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerview))).setAdapter(this.mAdapter);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerview))).setLayoutManager(this.mLayoutManger);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerview))).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                MethodTracer.enter(113073);
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    LinearLayoutManager layoutManager = PlayerListCardFragmentV2.this.mLayoutManger;
                    if (layoutManager != null) {
                        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        int findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int childCount = layoutManager.getChildCount();
                        if (childCount > 0) {
                            int i3 = 0;
                            while (true) {
                                int i4 = i3 + 1;
                                View childAt = layoutManager.getChildAt(i3);
                                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childAt);
                                if (childViewHolder != null) {
                                    int adapterPosition = childViewHolder.getAdapterPosition();
                                    // Positions are compared against the fully visible range, so
                                    // partly clipped cards are passed over.
                                    if (findFirstCompletelyVisibleItemPosition <= adapterPosition && adapterPosition <= findLastCompletelyVisibleItemPosition) {
                                        if ((childViewHolder instanceof PlayerCardHolder) && ((PlayerCardHolder) childViewHolder).canPlayFloatTips()) {
                                            ((PlayerCardHolder) childViewHolder).playFloatTips();
                                            break;
                                        }
                                    }
                                }
                                if (i4 >= childCount) {
                                    break;
                                }
                                i3 = i4;
                            }
                        }
                    }
                }
                MethodTracer.exit(113073);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                MethodTracer.enter(113072);
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = PlayerListCardFragmentV2.this.mLayoutManger;
                if (layoutManager != null) {
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    if (childCount > 0) {
                        int i4 = 0;
                        while (true) {
                            int i5 = i4 + 1;
                            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i4));
                            if (childViewHolder != null && (childViewHolder instanceof DevViewHolder)) {
                                int adapterPosition = childViewHolder.getAdapterPosition();
                                if (findFirstVisibleItemPosition <= adapterPosition && adapterPosition <= findLastVisibleItemPosition) {
                                    if (DensityUtils.isVisibleOnScreen(childViewHolder.itemView, 1.0f)) {
                                        ((DevViewHolder) childViewHolder).onViewVisible();
                                    } else {
                                        ((DevViewHolder) childViewHolder).onViewInvisible();
                                    }
                                } else {
                                    ((DevViewHolder) childViewHolder).onViewInvisible();
                                }
                            }
                            if (i5 >= childCount) {
                                break;
                            }
                            i4 = i5;
                        }
                    }
                }
                MethodTracer.exit(113072);
            }
        });
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerview)))
                .addItemDecoration(new PlayerListCardFragmentV2$onMounted$5());
        // Placeholders are added only when the adapter holds no data, so a remount that kept
        // loaded cards does not wipe them. The first refresh result replaces them through
        // setNewData.
        if (this.mAdapter.getData() == null || this.mAdapter.getData().size() == 0) {
            multipleItemAdapter = this.mAdapter;
            multipleItemAdapter.setData(true, true, getEmptyData());
        }
        MethodTracer.exit(116513);
    }

    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        MethodTracer.enter(116512);
        super.onUserVisible(isVisibleToUser);
        if (!isVisibleToUser) {
            PlayerCardProvider playerCardProvider = this.mPlayerCardProvider;
            if (playerCardProvider != null) {
                playerCardProvider.reset();
            }
        }
        onFragmentEnter(isVisibleToUser);
        MethodTracer.exit(116512);
    }

    @Override
    @Nullable
    public List<PlayerUserCard> getCPlayer() {
        List<PlayerUserCard> data;
        MethodTracer.enter(116518);
        PlayerListCardViewModel viewModel = getViewModel();
        LiveData<ListResult<PlayerUserCard>> onGetCPlayerUserCardList = viewModel == null ? null : viewModel.getOnGetCPlayerUserCardList();
        if (onGetCPlayerUserCardList == null) {
            data = null;
        } else {
            ListResult<PlayerUserCard> value = onGetCPlayerUserCardList.getValue();
            if (value == null) {
                data = null;
            } else {
                data = value.getData();
            }
        }
        MethodTracer.exit(116518);
        return data;
    }

    @Override
    public int getPlayListGender() {
        return this.mGender;
    }

    @Override
    public void onLazyLoad() {
        MethodTracer.enter(116516);
        super.onLazyLoad();
        PlayerListCardViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.refreshPlayerCardList(this.mType, getPlayListGender());
        }
        MethodTracer.exit(116516);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_player_list_card_v2;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(116511);
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(116511);
    }

    @Override
    public void onPause() {
        MethodTracer.enter(116514);
        super.onPause();
        View view = getView();
        RecyclerView recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            LzMultipleItemAdapter.pauseItems(recyclerView);
        }
        MethodTracer.exit(116514);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPlayCardRefreshEvent(@NotNull PlayCardRefreshEvent event) {
        PlayerListCardViewModel viewModel;
        MethodTracer.enter(116517);
        if (event.getType() == this.mType) {
            if (event.getGender() >= -1) {
                this.mGender = event.getGender();
            }
            viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.refreshPlayerCardList(this.mType, getPlayListGender());
            }
            MethodTracer.exit(116517);
            return;
        }
        MethodTracer.exit(116517);
    }

    @Override
    public void onBindLiveData() {
        MethodTracer.enter(116515);
        super.onBindLiveData();
        PlayerListCardViewModel viewModel = getViewModel();
        LiveData<ListResult<Object>> onGetCardsLiveDataResult = viewModel == null ? null : viewModel.getOnGetCardsLiveDataResult();
        if (onGetCardsLiveDataResult != null) {
            onGetCardsLiveDataResult.observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    PlayerListCardFragmentV2.handleListResult(PlayerListCardFragmentV2.this, (ListResult) obj);
                }
            });
        }
        PlayerListCardViewModel viewModel2 = getViewModel();
        LiveData<ListResult<PlayerUserCard>> onGetCPlayerUserCardList = viewModel2 == null ? null : viewModel2.getOnGetCPlayerUserCardList();
        if (onGetCPlayerUserCardList != null) {
            onGetCPlayerUserCardList.observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    PlayerListCardFragmentV2.onRefreshResult(PlayerListCardFragmentV2.this, (ListResult) obj);
                }
            });
        }
        MethodTracer.exit(116515);
    }

    /**
     * Ignores a result that lacks the last-page flag, the refresh flag or the data, or that
     * arrives before the adapter exists. A refresh resets both providers and replaces the data,
     * while a later page is appended. Either way, load-more is enabled only when the page is not
     * the last, and loadMoreComplete ends the pending load. For example, isRefresh false with
     * isLastPage true appends the page and turns paging off.
     */
    public static final void handleListResult(PlayerListCardFragmentV2 playerListCardFragmentV2, ListResult listResult) {
        MethodTracer.enter(116522);
        Boolean isLastPage = listResult == null ? null : listResult.isLastPage();
        Boolean isRefresh = listResult == null ? null : listResult.isRefresh();
        List<Object> data = listResult == null ? null : listResult.getData();
        LzMultipleItemAdapter adapter = playerListCardFragmentV2.mAdapter;
        if (isLastPage != null && isRefresh != null && data != null && adapter != null) {
            boolean booleanValue = isRefresh.booleanValue();
            boolean booleanValue2 = isLastPage.booleanValue();
            if (booleanValue) {
                PlayerCardProvider playerCardProvider = playerListCardFragmentV2.mPlayerCardProvider;
                if (playerCardProvider != null) {
                    playerCardProvider.reset();
                }
                PPBannerProvider pPBannerProvider = playerListCardFragmentV2.mPPBannerProvider;
                if (pPBannerProvider != null) {
                    pPBannerProvider.reset();
                }
                adapter.setNewData(data);
                adapter.setEnableLoadMore(!booleanValue2);
                adapter.loadMoreComplete();
            } else {
                adapter.setEnableLoadMore(!booleanValue2);
                adapter.addData((Collection) data);
                adapter.loadMoreComplete();
            }
        }
        MethodTracer.exit(116522);
    }

    /**
     * Requests the next page for the current type and gender. It does nothing without a view
     * model.
     */
    public static final void loadMore(PlayerListCardFragmentV2 playerListCardFragmentV2) {
        PlayerListCardViewModel viewModel;
        MethodTracer.enter(116521);
        viewModel = playerListCardFragmentV2.getViewModel();
        if (viewModel != null) {
            viewModel.loadMorePlayerCardList(playerListCardFragmentV2.mType, playerListCardFragmentV2.getPlayListGender());
        }
        MethodTracer.exit(116521);
    }

    /**
     * Only refresh results are posted as a PlayerCardListEvent carrying this fragment's type.
     * Load-more pages are not posted.
     */
    public static final void onRefreshResult(PlayerListCardFragmentV2 playerListCardFragmentV2, ListResult listResult) {
        MethodTracer.enter(116523);
        if (listResult != null && listResult.isRefresh()) {
            EventBus.getDefault().post(new PlayerCardListEvent(playerListCardFragmentV2.mType, listResult.getData()));
        }
        MethodTracer.exit(116523);
    }

    @Override
    @NotNull
    public Class<PlayerListCardViewModel> bindViewModel() {
        return PlayerListCardViewModel.class;
    }


    @JvmStatic
    @NotNull
    public static final PlayerListCardFragmentV2 newInstance(long type, @NotNull String typeName, int defaultGender) {
        MethodTracer.enter(116524);
        PlayerListCardFragmentV2 newInstance = Companion.newInstance(type, typeName, defaultGender);
        MethodTracer.exit(116524);
        return newInstance;
    }


    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final PlayerListCardFragmentV2 newInstance(long type, @NotNull String typeName, int defaultGender) {
            MethodTracer.enter(114117);
            PlayerListCardFragmentV2 playerListCardFragmentV2 = new PlayerListCardFragmentV2();
            Bundle bundle = new Bundle();
            bundle.putLong("type", type);
            bundle.putString("typeName", typeName);
            bundle.putInt("defaultGender", defaultGender);
            playerListCardFragmentV2.setArguments(bundle);
            MethodTracer.exit(114117);
            return playerListCardFragmentV2;
        }
    }
}
