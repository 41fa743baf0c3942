package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.CountItem;
import com.zentezo.heiye.mine.ui.view.UserFansItem;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.util.ArrayList;
import java.util.List;

import analytics.CobubTracker;
import app.common.IntentBuilder;
import app.common.Logger2;
import app.core.AppCore;
import app.netbase.NetScene;
import app.request.RelatedUsersRequest;
import app.request.SearchRelatedUsersRequest;
import common.StringUtils;
import mine.user.list.UserFansProvider;
import mine.user.list.UserSearchSumProvider;

/**
 * <p>desc：用户粉丝/关注搜索界面</p>
 * Searches the follow or fans list of a user; the result count heads the list.
 */
public class UserFansFollowSearchActivity extends BaseActivity implements ITNetSceneEnd,
        UserFansItem.OnUserFansItemClickListener {

    public static final String KEY_EXTRA_USER_ID = "user_id";
    public static final String USER_LIST_TYPE = "user_list_type";
    public static final String KEY_KEYWORD = "keyword";

    public Header mHeader;
    public RefreshLoadRecyclerLayout mRefreshLoadRecyclerLayout;
    public SwipeRecyclerView recyclerView;
    public LZMultiTypeAdapter adapter;
    public SearchRelatedUsersRequest searchScene;

    public long userId;
    public int listType;
    public List items = new ArrayList();
    public CountItem sumItem = new CountItem(0);
    public boolean isLastPage = false;
    public boolean isLoading = false;

    /**
     * keyword, when not empty, is put in the search box and searched at once.
     */
    public static Intent intentFor(Context context, long userId, int listType, String keyword) {
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowSearchActivity.class);
        builder.putLong(KEY_EXTRA_USER_ID, userId);
        builder.putInt(USER_LIST_TYPE, listType);
        builder.putString(KEY_KEYWORD, keyword);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_user_fans_follow_search, false);
        mHeader = findViewById(R.id.user_fans_search_bar);
        mRefreshLoadRecyclerLayout = findViewById(R.id.user_fans_search_recycler_layout);
        // Saved state wins over the launch intent, so a recreated screen keeps its user and list.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong(KEY_EXTRA_USER_ID, 0);
            listType = savedInstanceState.getInt(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
        } else {
            userId = getIntent().getLongExtra(KEY_EXTRA_USER_ID, 0);
            listType = getIntent().getIntExtra(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
        }
        // Removed in onDestroy, so a finished screen gets no callbacks.
        AppCore.getService().addListener(12342, this);
        initView();
        setupSearchListener();
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        if (!StringUtils.isNullOrEmpty(keyword)) {
            mHeader.setSearchContent(keyword);
        }
    }

    @Override
    public void onDestroy() {
        AppCore.getService().removeListener(12342, this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_EXTRA_USER_ID, userId);
        outState.putInt(USER_LIST_TYPE, listType);
    }

    private void initView() {
        mHeader.setSearchHint(getString(R.string.my_fanse_follow_search));
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
            }
        });
        adapter = new LZMultiTypeAdapter(items);
        adapter.register(UserFansFollowBean.class, new UserFansProvider(this, true));
        adapter.register(CountItem.class, new UserSearchSumProvider());
        mRefreshLoadRecyclerLayout.setCanLoadMore(true);
        mRefreshLoadRecyclerLayout.setToggleLoadCount(4);
        // No pull-to-refresh: searches come from the search box only.
        mRefreshLoadRecyclerLayout.setCanRefresh(false);
        recyclerView = mRefreshLoadRecyclerLayout.getSwipeRecyclerView();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Dragging the results hides the keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        mRefreshLoadRecyclerLayout.setAdapter(adapter);
        mRefreshLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void onRefresh(boolean byUser) {
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void showResult() {
                Logger2.debug("showResult");
            }
        });
    }

    // 监听搜索输入关键词变化
    private void setupSearchListener() {
        mHeader.setOnSearchOptionsListener(new Header.OnSearchOptionsListener() {
            @Override
            public boolean onSearch(String content) {
                return false;
            }

            @Override
            public void onSearchContentChanged(CharSequence s, int start, int before, int count) {
                // 联想搜索
                if (s != null && s.length() > 0) {
                    // Whitespace only sends no request; the previous results stay.
                    String content = mHeader.getSearchContent();
                    if (StringUtils.isNullOrEmpty(content) || StringUtils.isNullOrEmpty(content.trim())) {
                        return;
                    }
                    requestSearch(content);
                } else {
                    // An empty box empties the list at once.
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * At most one search is in flight: typing again cancels the earlier one, so its reply can't
     * mix into the new results.
     */
    public final void requestSearch(String keyword) {
        isLoading = true;
        if (searchScene != null) {
            // 取消上一次搜索
            AppCore.getService().cancelScene(searchScene);
        }
        searchScene = new SearchRelatedUsersRequest(keyword, userId, listType);
        AppCore.getService().pushScene(searchScene);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        Logger2.info("UserFansFollowSearchActivity end errType=%s,errCode=%s", errType, errCode);
        // Only the search sent last is handled.
        if (scene == null || searchScene != scene) {
            return;
        }
        if (scene.getCmdId() == 12342) {
            isLoading = false;
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                ZalneRaBusiness.ResponsePPSearchRelatedUser response = searchScene.request.typedResponse().response;
                if (response != null && response.hasRcode() && response.getRcode() == 0) {
                    showUsers(response.getUsersList(), response.getTotalCount());
                    recyclerView.smoothScrollToPosition(0);
                    isLastPage = response.getIsLastPage();
                }
            } else {
                SpiderToastManagerKt.toastLong(errMsg);
            }
            searchScene = null;
        }
    }

    /**
     * The result count heads the list, followed by the users found.
     */
    private void showUsers(List<ZalneRaBusiness.ppUserPlus> users, int count) {
        items.clear();
        sumItem.setCount(count);
        items.add(sumItem);
        for (ZalneRaBusiness.ppUserPlus user : users) {
            UserFansFollowBean bean = new UserFansFollowBean();
            bean.setUserPlus(PPUserPlus.toUserPlus(user));
            items.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserFansItemClick(UserFansFollowBean userFansItem) {
        if (userFansItem == null || userFansItem.getUserPlus() == null || userFansItem.getUserPlus().user == null) {
            return;
        }
        SimpleUser simpleUser = userFansItem.getUserPlus().user;
        hideSoftKeyboard();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(simpleUser.userId, "usercenter");
        // Every list type other than fans counts as a follow click.
        if (listType == RelatedUsersRequest.TYPE_TWO) {
            CobubTracker.trackEvent(this, "EVENT_FANS_USER_CLICK");
        } else {
            CobubTracker.trackEvent(this, "EVENT_FOLLOW_USER_CLICK");
        }
    }
}
