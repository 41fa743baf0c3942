/*
 * Searches one user's fans or followed users as the query text changes, and shows the matches in a
 * paged list under a count header. A tap on a row opens that user's home page, or, when a link
 * card was passed in, opens a send dialog instead. Each text change calls requestSearch, which
 * clears the list, cancels any pending SearchRelatedUsersRequest and pushes a new one. The service
 * returns the result to end() through the listener registered in onCreate. end() drops any scene
 * that is not the current searchScene, appends the users and stores isLastPage, which the
 * load-more callbacks read. The items list is shared with the adapter, and after a fresh search
 * its first entry is always the header.
 */
package com.dorvinia.cylavik.activities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import app.request.SearchRelatedUsersRequest;
import com.zentezo.heiye.mine.ui.view.UserFansItem;
import mine.user.list.UserFansProvider;
import app.event.FollowEvent;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import ui.util.NetworkErrorUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.zentezo.hy.basic.ui.dialogs.ShareDialog;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.dorvinia.cylavik.common.social.follow.FollowListType;
import com.zentezo.heiye.mine.ui.view.CountItem;
import mine.user.list.UserSearchSumProvider;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import common.StringUtils;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>desc：用户粉丝/关注搜索界面</p>
 */
public class UserFansFollowSearchActivity extends BaseActivity implements ITNetSceneEnd,
        UserFansItem.OnUserFansItemClickListener {

    /**
     * Intent and saved-state key for the link card; when it holds text, tapping a row offers to
     * send it rather than opening the profile.
     */
    public final static String KEY_LINK_CARD = "link_card";
    private long userId;
    @BindView(R.id.user_fans_search_bar)
    public Header mHeader;
    @BindView(R.id.user_fans_search_recycler_layout)
    public RefreshLoadRecyclerLayout mRefreshLoadRecyclerLayout;
    /**
     * Sent with every search request and used to pick the analytics event on a row tap; defaults
     * to FollowListType.FANS.
     */
    private int userListType;
    private UserFansProvider fansItemBinder;
    private UserSearchSumProvider footerItemBinder;
    private String linkCard;
    private SwipeRecyclerView recyclerView;
    private LZMultiTypeAdapter adapter;
    /**
     * Type FRESH rebuilds the list and scrolls to the top when results arrive; LOAD_MORE appends
     * to the current list.
     */
    public final int FRESH_TYPE_FRESH = 1;
    public final int FRESH_TYPE_LOAD_MORE = 2;
    /**
     * The request now in flight; end() ignores results from any other scene, and it is set to null
     * after handling so requestSearch does not cancel a finished request.
     */
    private SearchRelatedUsersRequest searchScene;
    private List items = new ArrayList();
    /**
     * One header instance reused on every fresh search; appendUsers writes the response total into
     * it while it sits at index 0.
     */
    private CountItem headerItem = new CountItem(0);
    /**
     * This flag and isLoading are read by the refresh layout to decide whether another page may be
     * requested.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private String performanceId = "";
    private int freshType = FRESH_TYPE_FRESH;

    /**
     * Builds the intent with the same three keys that onCreate and onSaveInstanceState use.
     */
    public static Intent intentFor(Context context, long userId, int userListType, String linkCard) {
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowSearchActivity.class);
        builder.withExtra("user_id", userId);
        builder.withExtra("user_list_type", userListType);
        builder.withExtra(KEY_LINK_CARD, linkCard);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_user_fans_follow_search, false);
        ButterKnife.bind(this);
        // Saved state wins over the intent, so a recreated activity keeps the same user, list type
        // and link card.
        if (null != savedInstanceState) {
            userId = savedInstanceState.getLong("user_id", 0);
            userListType = savedInstanceState.getInt("user_list_type", FollowListType.FANS);
            linkCard = savedInstanceState.getString(KEY_LINK_CARD);
        } else {
            userId = getIntent().getLongExtra("user_id", 0);
            userListType = getIntent().getIntExtra("user_list_type", FollowListType.FANS);
            linkCard = getIntent().getStringExtra(KEY_LINK_CARD);
        }
        AppComponent.get().getUserPlusStorage().prepare(userId);
        AppComponent.get().getRelationStorage().refresh();
        // Registration for command 12342 results, which is how end() receives search replies;
        // onDestroy removes it with the same id.
        AppCore.getService().addListener(12342, this);
        initView();
        setupSearchListener();
    }

    @Override
    public void onDestroy() {
        AppCore.getService().removeListener(12342, this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("user_id", userId);
        outState.putInt("user_list_type", userListType);
        outState.putString(KEY_LINK_CARD, linkCard);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        Logger2.info("UserFansFollowSearchActivity end errType=%s,errCode=%s,errMsg=%s,scene=%s", errType, errCode, errMsg, scene);
        if (scene == null) {
            return;
        }
        // isLoading is cleared before the stale-scene check, so any 12342 reply ends the loading
        // state.
        if (scene.getCmdId() == 12342) {
            isLoading = false;
            SearchRelatedUsersRequest searchRelatedUserScene = (SearchRelatedUsersRequest) scene;
            if (searchScene != searchRelatedUserScene) {
                return;
            }
            // Rows are added only when the error type is 0 or 4, errCode is below 246 and the
            // response rcode is 0; other error types or codes show a network error, and a bad
            // rcode adds nothing.
            if ((errType == 0 || errType == 4) && errCode < 246) {
                ZalneRaBusiness.ResponsePPSearchRelatedUser response = searchRelatedUserScene.request.typedResponse().response;
                if (response != null && response.hasRcode() && response.getRcode() == 0) {
                    Logger2.debug("onResponse getRelationsCount=%s", response.getTotalCount());
                    Logger2.debug("onResponse getRelationsCount=%s", response.getUsersCount());
                    appendUsers(response.getUsersList(), response.getTotalCount());
                    // Only a fresh search jumps back to the top; a load-more keeps the scroll
                    // position.
                    if (freshType == FRESH_TYPE_FRESH) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    performanceId = response.getPerformanceId();
                    isLastPage = response.getIsLastPage();
                }
            } else {
                NetworkErrorUtils.showNetworkError(this, errType, errCode, errMsg, scene);

            }
            searchScene = null;
        }
    }

    /**
     * Sets up a list with two row kinds (user beans and the count header) that can load more pages
     * but cannot be pulled to refresh.
     */
    private void initView() {
        mHeader.setSearchHint(getString(R.string.my_fanse_follow_search));
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fansItemBinder = new UserFansProvider(this, true);
        footerItemBinder = new UserSearchSumProvider();
        adapter = new LZMultiTypeAdapter(items);
        adapter.register(UserFansFollowBean.class, fansItemBinder);
        adapter.register(CountItem.class, footerItemBinder);
        mRefreshLoadRecyclerLayout.setCanLoadMore(true);
        mRefreshLoadRecyclerLayout.setToggleLoadCount(4);
        mRefreshLoadRecyclerLayout.setCanRefresh(false);
        recyclerView = mRefreshLoadRecyclerLayout.getSwipeRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turns off change animations, so rows are not cross-faded when notifyDataSetChanged
        // rebinds them.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the soft keyboard, so results are not covered
                // while browsing.
                hideSoftKeyboard();
            }
        });
        mRefreshLoadRecyclerLayout.setAdapter(adapter);
        mRefreshLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh(boolean autoRefresh) {

            }

            @Override
            public void onLoadMore() {
                requestSearch(FRESH_TYPE_LOAD_MORE);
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
            public void showResult() {
                Logger2.debug("showResult");
            }
        });
    }

    @Override
    public void onUserFansItemClick(final UserFansFollowBean fansBean) {
        if (!StringUtils.isNullOrEmpty(linkCard)) {
            // The dialog title is the send_to text filled with the tapped user's name.
            ShareDialog dialog = new ShareDialog(UserFansFollowSearchActivity.this, getString(R.string.send_to, fansBean.getUserPlus().user.name),
                    linkCard, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (fansBean == null || null == fansBean.getUserPlus() || fansBean.getUserPlus().user == null) {
                        return;
                    }
                    FollowEvent userFollowEvent = new FollowEvent(fansBean.getUserPlus().user.userId, false);
                    EventBus.getDefault().post(userFollowEvent);
                    finish();
                }
            });
            new CommonDialogHelper(UserFansFollowSearchActivity.this, dialog).show();
        } else {
            // Opening a profile needs a non-null bean, user-plus and user; otherwise the tap is
            // ignored.
            if (fansBean == null || null == fansBean.getUserPlus() || fansBean.getUserPlus().user == null) {
                return;
            }
            SimpleUser simpleUser = fansBean.getUserPlus().user;
            if (simpleUser == null)
                return;
            hideSoftKeyboard();
            startActivity(UserPlusHomeActivity.intentFor(this, simpleUser.userId, "usercenter"));
            if (userListType == FollowListType.FANS) {
                UmsAgent.onEvent(UserFansFollowSearchActivity.this, "EVENT_FANS_USER_CLICK");
            } else {
                UmsAgent.onEvent(UserFansFollowSearchActivity.this, "EVENT_FOLLOW_USER_CLICK");

            }
        }

    }

    /**
     * isLoading is set first, so the layout will not ask for another page while this one is
     * pending. For example, type FRESH resets the list to just the header with count 0 and clears
     * performanceId, while type LOAD_MORE keeps the rows already loaded.
     */
    private void requestSearch(int type) {
        isLoading = true;
        freshType = type;
        if (freshType == FRESH_TYPE_FRESH) {
            performanceId = "";
            resetResults(false);
        }
        if (null != searchScene) {
            // 取消上一次搜索
            AppCore.getService().cancelScene(searchScene);
        }
        // The query is the header's current text, read at send time and not from the change event.
        searchScene = new SearchRelatedUsersRequest(mHeader.getSearchContent(), userId, userListType);
        AppCore.getService().pushScene(searchScene);
    }

    // 监听搜索输入关键词变化
    private void setupSearchListener() {
        mHeader.setOnSearchOptionsListener(new Header.OnSearchOptionsListener() {

            @Override
            public boolean onSearch(String query) {
                // Pressing the search key does nothing here; searches start only from text
                // changes.
                return false;
            }

            @Override
            public void onSearchContentChanged(CharSequence s, int start, int before, int count) {
                // 联想搜索
                if (s != null && s.length() > 0) {
                    if (StringUtils.isNullOrEmpty(mHeader.getSearchContent())
                            || StringUtils.isNullOrEmpty(mHeader.getSearchContent().trim())) {
                        return;
                    }
                    requestSearch(FRESH_TYPE_FRESH);
                } else {
                    resetResults(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * With feed true the list is left empty; with false it holds only the zeroed header. Neither
     * case notifies the adapter, so callers must refresh it.
     */
    private void resetResults(boolean feed) {
        items.clear();
        if (!feed) {
            headerItem.setCount(0);
            items.add(headerItem);
        }
    }

    /**
     * Each proto user is turned into a UserFansFollowBean and added after the existing rows. For
     * example, a header plus 20 users plus a 20-user page gives 41 items, and the header shows the
     * latest response total.
     */
    private void appendUsers(List<ZalneRaBusiness.ppUserPlus> users, int count) {
        for (int index = 0; index < users.size(); index++) {
            UserFansFollowBean bean = new UserFansFollowBean();
            bean.setUserPlus(PPUserPlus.toUserPlus(users.get(index)));
            items.add(bean);
        }
        // The count is set only when index 0 is a CountItem, which is true after a fresh search
        // and false after clearing for empty text.
        if (items != null && !items.isEmpty() && items.get(0) != null && items.get(0) instanceof CountItem) {
            ((CountItem) items.get(0)).setCount(count);
        }
        adapter.notifyDataSetChanged();
    }
}
