/*
 * Shows a three-column grid of UserDoingThing entries inside a pull-to-refresh, load-more layout,
 * with a tappable text that opens a web page when the list is empty. onCreateView binds the views,
 * builds the grid around the items list it hands to the adapter, and registers for network-scene
 * results, login and logout notifications and EventBus. onDestroyView removes each of these
 * registrations and unbinds the views. A login notification can trigger a refresh through
 * refreshAfterLogin. Image loading pauses while the list is dragged or the fragment is paused, and
 * resumes when scrolling stops or the fragment resumes.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.netbase.NetScene;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import account.LoginStatusHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.provider.UserDoingThingItemViewProvider;

import app.session2.SessionHolder;

import app.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import logger.AppLogger;

import com.dorvinia.cylavik.library.LZImageLoader;

import me.drakeet.multitype.Item;

import model.UserDoingThing;

import app.notification.NotificationCenter;

import org.greenrobot.eventbus.EventBus;

public class FollowUserDoingFragment extends BaseFragment implements ITNetSceneEnd, RefreshLoadRecyclerLayout.OnRefreshLoadListener, NotificationObserver {
    public Unbinder unbinder;
    public SwipeRecyclerView swipeRecyclerView;
    /**
     * Backing list for the adapter. onCreateView replaces it with a new list before
     * initRecyclerView hands it over, and the span lookup reads this field each time layout runs.
     */
    public List<Item> items = new ArrayList();
    public LZMultiTypeAdapter adapter;
    /**
     * Reset to this initial value in onDestroyView.
     */
    public String pageCursor = "";
    public boolean lastPage;
    /**
     * Set by every login notification and cleared only once refreshAfterLogin has acted on it.
     */
    public boolean needRefreshAfterLogin = false;
    /**
     * Gap in pixels around grid cells, converted from 8dp in onCreate; on a 3.0-density screen
     * that is 24px.
     */
    public int itemSpacing;

    @BindView(7401)
    RefreshLoadRecyclerLayout followUserListRefreshLoadLayout;

    @BindView(7997)
    FrameLayout noFollowUsersEmptyView;

    @BindView(8362)
    ImageView statusImageView;

    @BindView(8363)
    TextView statusView;

    @BindView(7400)
    TextView followTextView;

    @Override
    public void onNotify(String eventName, Object data) {
        MethodTracer.enter(120886);
        // A successful login marks a refresh as pending and checks it against the current login
        // status straight away.
        if ("notifiLoginOk".equals(eventName)) {
            this.needRefreshAfterLogin = true;
            refreshAfterLogin(LoginStatusHolder.getInstance().getLoginStatus());
        } else if ("notifiLogOutOk".equals(eventName)) {
            // 退出登录
        }
        MethodTracer.exit(120886);
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.enter(120885);
        Context context = getContext();
        MethodTracer.exit(120885);
        return context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(120870);
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so this value is in place before the item decoration
        // first reads it.
        this.itemSpacing = DisplayUtils.dpToPx(getContext(), 8.0f);
        MethodTracer.exit(120870);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(120871);
        View root = inflater.inflate(R.layout.social_fragment_follow_user_doing, container, false);
        // Binding must come first, because the lines below read followUserListRefreshLoadLayout,
        // which stays null until it is bound.
        unbinder = ButterKnife.bind(this, root);
        this.swipeRecyclerView = followUserListRefreshLoadLayout.getSwipeRecyclerView();
        // Each new view starts from an empty list. initRecyclerView must run after this line so
        // the new adapter wraps this list rather than an earlier one.
        this.items = new ArrayList<>();
        initRecyclerView();
        registerNetSceneListener();
        registerNotifications();

        // EventBus rejects a second registration of the same subscriber, so the check comes first;
        // onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        followUserListRefreshLoadLayout.setCanRefresh(true);
        followUserListRefreshLoadLayout.showRefreshing(true, true);
        MethodTracer.exit(120871);
        return root;
    }

    public final void registerNetSceneListener() {
        MethodTracer.enter(120878);
        // Pairs this fragment's end callback with code 1554; unregisterNetSceneListener removes
        // the same pairing.
        SessionHolder.getSessionManager().addSceneEndListener(1554, this);
        MethodTracer.exit(120878);
    }

    public final void registerNotifications() {
        MethodTracer.enter(120872);
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this);
        MethodTracer.exit(120872);
    }

    public final void initRecyclerView() {
        MethodTracer.enter(120873);
        // The grid has three columns; the span lookup below decides how many of them each item
        // fills.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                MethodTracer.enter(120866);
                // A UserDoingThing item fills one of the three columns. Any other item, a null
                // entry or a position beyond the list fills the whole row. For items [X, A, B, C],
                // where only A, B and C are UserDoingThing, X takes a full row and A, B and C
                // share the next one.
                if (FollowUserDoingFragment.this.items != null && FollowUserDoingFragment.this.items.size() > i) {
                    Object transObjects = FollowUserDoingFragment.this.items.get(i);
                    if (transObjects != null) {
                        int spanCount = transObjects instanceof UserDoingThing ? 1 : 3;
                        MethodTracer.exit(120866);
                        return spanCount;
                    }
                }
                MethodTracer.exit(120866);
                return 3;
            }
        });
        this.swipeRecyclerView.setLayoutManager(layoutManager);
        this.swipeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                MethodTracer.enter(120867);
                super.getItemOffsets(outRect, view, parent, state);

                // Every cell gets spacing on its top and right. Only cells at adapter positions 0,
                // 3, 6 and so on also get it on the left. A position of -1 (no position) leaves
                // the left at 0, since -1 % 3 is -1 in Java.
                outRect.top = FollowUserDoingFragment.this.itemSpacing;
                outRect.right = FollowUserDoingFragment.this.itemSpacing;

                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = FollowUserDoingFragment.this.itemSpacing;
                }
                MethodTracer.exit(120867);
            }
        });
        this.adapter = new LZMultiTypeAdapter(this.items);
        // UserDoingThing is the only item type this class registers with the adapter.
        this.adapter.register(UserDoingThing.class, new UserDoingThingItemViewProvider());
        followUserListRefreshLoadLayout.setCanRefresh(true);
        // This fragment receives the layout's refresh and load-more callbacks, and both of them go
        // to loadData.
        followUserListRefreshLoadLayout.setOnRefreshLoadListener(this);
        followUserListRefreshLoadLayout.setCanLoadMore(true);
        followUserListRefreshLoadLayout.setToggleLoadCount(5);
        followUserListRefreshLoadLayout.setAdapter(adapter);
        noFollowUsersEmptyView.setVisibility(View.GONE);

        this.swipeRecyclerView.addOnScrollListener(onScrollListener);
        MethodTracer.exit(120873);
    }

    /**
     * This field is assigned while the fragment is constructed, so it is already set when
     * initRecyclerView adds it.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            MethodTracer.enter(120868);
            super.onScrollStateChanged(recyclerView, newState);
            // Dragging hides the keyboard and pauses image requests. Only the idle state resumes
            // them, so during a fling the loads stay paused until the list comes to rest.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    FollowUserDoingFragment.this.hideKeyboard();
                    LZImageLoader.getInstance().pauseRequests();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    LZImageLoader.getInstance().resumeRequests();
                    break;
                default:
                    break;
            }
            MethodTracer.exit(120868);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            MethodTracer.enter(120869);
            super.onScrolled(recyclerView, dx, dy);
            MethodTracer.exit(120869);
        }
    };

    public final void refreshAfterLogin(int status) {
        MethodTracer.enter(120875);
        // Refreshes only when status is 2 and a refresh is pending, then clears the pending flag.
        // For any other status the flag stays set.
        if (status == 2 &&
                needRefreshAfterLogin) {
            needRefreshAfterLogin = false;

            // The layout field is null once the views have been unbound, and in that case the call
            // does nothing.
            if (this.followUserListRefreshLoadLayout != null) {
                AppLogger.log("刷新关注列表");
                this.followUserListRefreshLoadLayout.showRefreshing(true, true);
            }
        }
        MethodTracer.exit(120875);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isLastPage() {
        // Reported to the refresh/load layout through its listener interface.
        return this.lastPage;
    }

    public final void loadData() {
    }

    public final void unregisterNetSceneListener() {
        MethodTracer.enter(120879);
        SessionHolder.getSessionManager().removeSceneEndListener(1554, this);
        MethodTracer.exit(120879);
    }

    @Override
    public void onLoadMore() {
        MethodTracer.enter(120880);
        loadData();
        MethodTracer.exit(120880);
    }

    @Override
    public void onRefresh(boolean showLoading) {
        MethodTracer.enter(120881);
        loadData();
        MethodTracer.exit(120881);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(120874);
        super.onResume();
        // The image loader is one shared instance. Its requests resume here and pause in onPause,
        // the same calls the scroll listener makes.
        LZImageLoader.getInstance().resumeRequests();
        MethodTracer.exit(120874);
    }

    @Override
    public void onPause() {
        MethodTracer.enter(120877);
        super.onPause();
        LZImageLoader.getInstance().pauseRequests();
        MethodTracer.exit(120877);
    }

    public final void unregisterNotifications() {
        MethodTracer.enter(120884);
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().removeObserver("notifiLogOutOk", this);
        MethodTracer.exit(120884);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
    }

    @Override
    public void showResult() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(120876);
        super.setUserVisibleHint(isVisibleToUser);
        MethodTracer.exit(120876);
    }

    @OnClick(7400)
    public void onViewClicked() {
        MethodTracer.enter(120883);
        if (adapter != null) {
            // The web page opens only when the adapter holds no items; when any item is shown, the
            // tap does nothing.
            if (adapter.getItemCount() == 0) {
                startActivity(ModuleServiceUtil.HostService.instance.getWebViewActivityIntent(getContext(),
                        "http://activity.app.example/static/voice_couple/index.html#tagpage=seaction_a", ""));
            }
        }
        MethodTracer.exit(120883);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(120882);
        // Removes each registration made in onCreateView, before the views are unbound below.
        unregisterNetSceneListener();
        unregisterNotifications();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // unbinder is set only once onCreateView has bound the views. Unbinding nulls every bound
        // field, so later code must not use those fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Back to its initial value, ready for the next view.
        this.pageCursor = "";
        MethodTracer.exit(120882);
    }
}
