/*
 * Shows hosts in a RecyclerView with a loading indicator, and lets the user toggle each host's
 * permission or open their user card. init inflates the layout, binds the views, builds a
 * multi-type adapter over hostList and creates the presenter. loadHosts then asks the presenter
 * for hosts and appends the answer. A toggle tap calls the presenter and changes the item's
 * enabled flag only after the presenter confirms.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.views.BaseItemProvider;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.fun.presenters.FunHostPresenter;
import com.dorvinia.cylavik.livebusiness.funmode.component.LiveFunHostComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunHostItem;
import com.dorvinia.cylavik.livebusiness.funmode.view.items.LiveFunHostItemView;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LiveFunHostListView extends FrameLayout implements ICustomLayout {
    /**
     * Backing list handed to the adapter; loadHosts adds to it and then notifies the adapter.
     */
    private List<FunHostItem> hostList;
    private LiveFunHostComponent.IPresenter presenter;
    private MultiTypeAdapter adapter;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading_view)
    AVLoadingIndicatorView mLoadingView;

    public LiveFunHostListView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveFunHostListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveFunHostListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_host_list;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {

        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        hostList = new ArrayList<>();
        adapter = new LZMultiTypeAdapter(hostList);
        // Each FunHostItem row is a LiveFunHostItemView whose action and avatar taps are routed
        // back to this view.
        adapter.register(FunHostItem.class, new BaseItemProvider<FunHostItem, LiveFunHostItemView>() {
            @Override
            protected LiveFunHostItemView onCreateItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                LiveFunHostItemView itemView = new LiveFunHostItemView(parent.getContext());
                itemView.setOnItemActionListener(new LiveFunHostItemView.OnItemActionListener() {
                    @Override
                    public void onActionClick(int position, FunHostItem item) {
                        // Asks for the opposite of the current flag. Example: enabled true sends
                        // false, and on a true answer enabled becomes false and only that row is
                        // redrawn. A false answer leaves the row unchanged.
                        presenter.changeHostPermission(item.user.id, !item.enabled, new BaseCallback<Boolean>() {
                            @Override
                            public void onResponse(Boolean response) {
                                if (response) {
                                    item.enabled = !item.enabled;
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAvatarClick(int position, FunHostItem item) {
                        openUserCard(item.user);
                    }
                });
                return itemView;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.hasFixedSize();
        mRecyclerView.setNestedScrollingEnabled(false);

        // The presenter is set after the adapter is registered; it is only read in tap and load
        // callbacks, which run after init has finished.
        this.presenter = new FunHostPresenter();
        presenter.init(context);
    }

    private void openUserCard(LiveUser user) {
        // Opens the card for the tapped user, in the current live and radio taken from
        // MyLiveManager.
        getContext().startActivity(UserCardActivity.intentFor(getContext(),
                user.id,
                MyLiveManager.getInstance().getLiveId(),
                MyLiveManager.getInstance().getRadioId()));
    }

    public void loadHosts() {
        presenter.requestHosts(new BaseCallback<List<FunHostItem>>() {
            @Override
            public void onResponse(List<FunHostItem> response) {
                // Results are appended rather than replacing earlier ones, so each call adds to
                // the list. An empty answer hides both the list and the loader but keeps their
                // space, since INVISIBLE views still take part in layout.
                if (!response.isEmpty()) {
                    hostList.addAll(response);
                    adapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(VISIBLE);
                    mLoadingView.setVisibility(GONE);
                } else {
                    mRecyclerView.setVisibility(INVISIBLE);
                    mLoadingView.setVisibility(INVISIBLE);
                }
            }
        });
    }
}
