/*
 * Shows a paged list of one user's fans or follows, chosen by listType, loaded through a
 * RelatedUsersRequest pushed to the shared network service. onCreate reads the user id, list type
 * and display flags from saved state or the intent. initView then builds the multi-type adapter,
 * and setupTitle sets the header and starts the first refresh. Each response reaches end(), which
 * ignores every scene but the latest requestScene; on a refresh it rebuilds items (search row,
 * recent-visits section, "all follow" header) before appending users, and keeps performanceId as
 * the cursor for load-more. Follow broadcasts, EventBus events and a return with request code 100
 * either start a fresh load or edit items in place.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.ListSmallTextItemModel;
import com.zentezo.heiye.mine.bean.UserFansSearchItem;
import com.zentezo.heiye.mine.ui.provider.ListSmallTextItemProvider;
import com.zentezo.heiye.mine.ui.view.UserFansItem;
import com.zentezo.heiye.mine.utils.UserFollowPreferences;
import com.dorvinia.cylavik.common.lifecycle.BaseDelegateFragment;
import com.dorvinia.cylavik.common.lifecycle.IDelegateFragment;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.LinkedList;
import java.util.List;

import analytics.CobubTracker;

import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;

import app.core.AppCore;

import com.dorvinia.cylavik.common.lifecycle.DelegateFragmentHelper;

import app.event.FollowEvent;

import live.floatsvga.JockeyMatcher;

import app.netbase.NetScene;

import app.request.RelatedUsersRequest;

import app.storage2.RelatedUsersStore;
import app.storage2.UserPlusStorage;

import mine.user.list.UserFansProvider;
import mine.user.list.UserFansSearchProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝和关注页面
 */
@RouteNode(path = "/UserFansFollowListActivity")
public class UserFansFollowListActivity extends BaseActivity implements ITNetSceneEnd, UserFansItem.OnUserFansItemClickListener {
    /**
     * Keys shared by the launch intent and the Bundle written in onSaveInstanceState, so both read
     * paths in onCreate use the same names; SHOW_FROM_SOURCE is only ever read from the intent.
     */
    public static final String USER_LIST_TYPE = "user_list_type";
    public static final String KEY_EXTRA_USER_ID = "user_id";
    public static final String SHOW_SEARCH_EDITOR = "show_search_editor";
    public static final String SHOW_RELATION_VIEW = "show_relation_view";
    public static final String SHOW_HEAD_RIGHT_BTN = "show_head_right_btn";
    public static final String SHOW_FROM_SOURCE = "show_from_source";

    /**
     * The adapter renders the items list directly, so each change to items is followed by
     * notifyDataSetChanged somewhere in the same flow.
     */
    public LZMultiTypeAdapter adapter;
    public UserFansSearchProvider searchItemProvider;
    public RefreshLoadRecyclerLayout mRefreshLoadRecyclerLayout;
    public SwipeRecyclerView recyclerView;
    public FollowUserScenceReceiver followReceiver;

    // 此页面用户id
    public long userId;

    /**
     * RelatedUsersRequest.TYPE_TWO selects the fans strings, empty text and click events; any
     * other value uses the follow ones. TYPE_ONE also enables the search row, the recent-visits
     * section and the "all follow" header.
     */
    public int listType;

    // 是否显示搜索按钮
    public boolean showSearchEditor;
    /**
     * Passed to UserFansProvider, and picks the formatted follow title over the fixed ta_follow
     * title in setupTitle.
     */
    public boolean showRelationView;
    // 是否显示页面右上角按钮
    public boolean showHeadRightButton = true;
    public UserFansSearchItem searchItem;
    /**
     * Latest request sent; requestList cancels it before replacing it, and end() drops any
     * response whose scene is not this one.
     */
    public RelatedUsersRequest requestScene;
    public RelativeLayout mRLayoutEmpty;//空列表根布局
    public TextView mTVEmpty;//空文案

    /**
     * These values are stored in page, so page only ever holds 1 or 2 here and tells end() whether
     * the response belongs to a refresh or a load-more.
     */
    public final int FRESH_TYPE_FRESH = 1;

    public final int FRESH_TYPE_LOAD_MORE = 2;
    public Header mHeader;//头部
    /**
     * True while a "most visit" header and its rows sit right after the search row; appendItems
     * reads it to give the "all follow" header a top margin.
     */
    public boolean hasVisitSection = false; // 已经添加最近访问分组到列表
    /**
     * Mixed rows: UserFansSearchItem, ListSmallTextItemModel headers and UserFansFollowBean users,
     * each drawn by the provider registered for its class.
     */
    public List items = new LinkedList<>();
    /**
     * Both flags are read by the refresh layout's listener to decide whether load-more may fire;
     * end() sets them from each response.
     */
    public boolean isLastPage = false;

    public boolean isLoading = false;
    /**
     * Cursor from the last successful response: cleared on refresh so the request starts at the
     * first page, sent unchanged on load-more.
     */
    public String performanceId = "";
    public int page = 1;

    /**
     * May be refetched lazily by getDbHelper if it is null.
     */
    public SessionDBHelper dbHelper = SessionManager.getSessionHelper();

    /**
     * Handed to startUserPlusActivity when a row is clicked.
     */
    public String fromSource = "usercenter";

    /**
     * Launch intent with the source fixed to "usercenter"; the overload below takes the source
     * from the caller.
     */
    public static Intent intentFor(Context context, long userId, int listType
            , boolean showSearchEditor, boolean showRelationView, boolean showHeadRightButton) {
        MethodTracer.i(29894);
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowListActivity.class);
        builder.putLong(KEY_EXTRA_USER_ID, userId);
        builder.putInt(USER_LIST_TYPE, listType);
        builder.putBoolean(SHOW_SEARCH_EDITOR, showSearchEditor);
        builder.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        builder.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        builder.putBoolean(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
        builder.putString(SHOW_FROM_SOURCE, "usercenter");
        Intent intent = builder.build();
        MethodTracer.o(29894);
        return intent;
    }

    /**
     * Same extras as the overload above, but with the caller's source, which onCreate copies into
     * fromSource when it is non-null.
     */
    public static Intent intentFor(Context context, long userId, int listType
            , boolean showSearchEditor, boolean showRelationView, boolean showHeadRightButton, String fromSource) {
        MethodTracer.i(29895);
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowListActivity.class);
        builder.putLong(KEY_EXTRA_USER_ID, userId);
        builder.putInt(USER_LIST_TYPE, listType);
        builder.putBoolean(SHOW_SEARCH_EDITOR, showSearchEditor);
        builder.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        builder.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        builder.putBoolean(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
        builder.putString(SHOW_FROM_SOURCE, fromSource);
        Intent intent = builder.build();
        MethodTracer.o(29895);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29896);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_funslist, true);
        mRefreshLoadRecyclerLayout = findViewById(R.id.my_funs_list_refresh_recycler_layout);
        mRLayoutEmpty = findViewById(R.id.empty_my_fans_view);
        mTVEmpty = findViewById(R.id.my_fans_empty);
        mHeader = findViewById(R.id.header);
        // Paired with the unregister in onDestroy; the two @Subscribe handlers below receive
        // events only between these calls.
        EventBus.getDefault().register(this);
        // Saved state wins over the intent so a recreated activity keeps its values. Defaults when
        // a key is absent: user id 0, TYPE_TWO, search off, relation view off, right button on.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong(KEY_EXTRA_USER_ID, 0);
            listType = savedInstanceState.getInt(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
            listType = savedInstanceState.getInt(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
            showSearchEditor = savedInstanceState.getBoolean(SHOW_SEARCH_EDITOR, false);
            showRelationView = savedInstanceState.getBoolean(SHOW_RELATION_VIEW, false);
            showHeadRightButton = savedInstanceState.getBoolean(SHOW_HEAD_RIGHT_BTN, true);
        } else {
            userId = getIntent().getLongExtra(KEY_EXTRA_USER_ID, 0);
            listType = getIntent().getIntExtra(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
            listType = getIntent().getIntExtra(USER_LIST_TYPE, RelatedUsersRequest.TYPE_TWO);
            showSearchEditor = getIntent().getBooleanExtra(SHOW_SEARCH_EDITOR, false);
            showRelationView = getIntent().getBooleanExtra(SHOW_RELATION_VIEW, false);
            showHeadRightButton = getIntent().getBooleanExtra(SHOW_HEAD_RIGHT_BTN, true);
        }
        // fromSource comes from the intent when it carries one, since onSaveInstanceState does
        // not store it.
        if (getIntent().getStringExtra(SHOW_FROM_SOURCE) != null) {
            fromSource = getIntent().getStringExtra(SHOW_FROM_SOURCE);
        }
        // On one's own page the flags from the caller are overridden: the search row only for
        // TYPE_ONE, right button and relation view always on. isSelfPage needs userId, so this
        // must follow the reads above.
        if (isSelfPage()) {
            showSearchEditor = listType == RelatedUsersRequest.TYPE_ONE;
            showHeadRightButton = true;
            showRelationView = true;
        }
        // initView must run first: setupTitle starts a request whose response fills the adapter
        // and layout built there, and setupTitle creates searchItem before that request, since
        // clearItems puts searchItem into the list.
        initView();
        setupTitle();
        MethodTracer.o(29896);
    }

    @Override
    public void onResume() {
        MethodTracer.i(29897);
        super.onResume();
        MethodTracer.o(29897);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29898);
        // The receiver is created in initView; the null check covers a destroy before that point.
        if (followReceiver != null) {
            unregisterReceiver(followReceiver);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the listener stops end() from being called on this destroyed activity for later
        // responses.
        AppCore.getService().removeListener(12339, this);
        MethodTracer.o(29898);
    }

    /**
     * The title is the user's name only when the cached user exists and is not the signed-in user,
     * else the generic string; it is then formatted into the fans or follow heading. Hiding the
     * right button clears its text, visibility and listener. Ends by starting the first refresh.
     */
    private void setupTitle() {
        MethodTracer.i(29900);
        User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);
        long selfId = getDbHelper().getUid();
        String title = getResources().getString(R.string.my_fans_follow_title);
        if (user != null) {
            title = user.id != selfId ? user.name : getResources().getString(R.string.my_fans_follow_title);
        }
        searchItem = new UserFansSearchItem(userId, listType);
        if (listType == RelatedUsersRequest.TYPE_TWO) {
            mHeader.setTitle(String.format(getResources().getString(R.string.my_fans_list_head_title),title));
        } else {
            if(showRelationView){
                mHeader.setTitle(String.format(getResources().getString(R.string.my_follow_list_head_title),title));
            }else{
                mHeader.setTitle(getResources().getString(R.string.ta_follow));
            }
        }
        if (!showHeadRightButton) {
            mHeader.setRightBtnText("");
            mHeader.setRightBtnShown(false);
            mHeader.setRightButtonOnClickListener(null);
        }
        requestList(FRESH_TYPE_FRESH);
        MethodTracer.o(29900);
    }

    /**
     * Registers the header and user providers for every list, and the search provider only for
     * TYPE_ONE with the search editor shown, the same case in which clearItems adds searchItem to
     * the list.
     */
    private void initView() {
        MethodTracer.i(29899);
        // 如果是我的关注页面 要加顶部关注
        // 顶部搜索框是要加的
        ListSmallTextItemProvider listSmallTextItemProvider = new ListSmallTextItemProvider();
        UserFansProvider provider = new UserFansProvider(this, showRelationView);
        searchItemProvider = new UserFansSearchProvider();
        adapter = new LZMultiTypeAdapter(items);
        adapter.register(ListSmallTextItemModel.class, listSmallTextItemProvider);
        adapter.register(UserFansFollowBean.class, provider);
        if (listType == RelatedUsersRequest.TYPE_ONE) {
            if (showSearchEditor) {
                adapter.register(UserFansSearchItem.class, searchItemProvider);
            }
        }
        mRefreshLoadRecyclerLayout.setCanLoadMore(true);
        mRefreshLoadRecyclerLayout.setToggleLoadCount(4);
        mRefreshLoadRecyclerLayout.setCanRefresh(true);
        recyclerView = mRefreshLoadRecyclerLayout.getSwipeRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mRefreshLoadRecyclerLayout.setAdapter(adapter);
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29888);
                // 标炼埋点
                CobraClickReport.startTrace(v);
                finish();
                // 标炼埋点
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29888);
            }
        });
        // isLoading and isLastPage come from the fields set in requestList and end();
        // pull-to-refresh and load-more both go through requestList, which replaces any pending
        // request.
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
                // 刷新
                MethodTracer.i(29889);
                requestList(FRESH_TYPE_FRESH);
                MethodTracer.o(29889);
            }

            @Override
            public void onLoadMore() {
                MethodTracer.i(29891);
                requestList(FRESH_TYPE_LOAD_MORE);
                MethodTracer.o(29891);
            }

            @Override
            public void showResult() {
                MethodTracer.i(29890);
                Logger2.debug("showResult");
                MethodTracer.o(29890);
            }
        });

        // Responses for command id 12339 reach end() through this listener until onDestroy removes
        // it.
        AppCore.getService().addListener(12339, this);
        // One receiver handles both the follow action and the cancel action; it is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.dorvinia.cylavik.follow.receiver");
        intentFilter.addAction("com.dorvinia.cylavik.cancel.receiver");
        followReceiver = new FollowUserScenceReceiver();
        registerReceiver(followReceiver, intentFilter);

        MethodTracer.o(29899);
    }

    /**
     * Each ppUserPlus is converted with PPUserPlus.toUserPlus into a UserFansFollowBean tagged
     * with listType and appended after the rows already present.
     */
    public final void appendItems(boolean clear, List<ZalneRaBusiness.ppUserPlus> models) {
        MethodTracer.i(29907);
        // clear is true only for a refresh, so the "all follow" header is added once, above the
        // first page of a follow list. An empty page adds nothing, not even the header, but still
        // updates the last-page flag, the adapter and the empty view.
        if (clear && !models.isEmpty()) {
            if (listType == RelatedUsersRequest.TYPE_ONE) {
                ListSmallTextItemModel listSmallTextItemModel = new ListSmallTextItemModel();
                listSmallTextItemModel.leftText = getString(R.string.all_follow);
                listSmallTextItemModel.layoutConfig.setPaddingLeft(16);
                listSmallTextItemModel.layoutConfig.setPaddingTop(10);
                if (hasVisitSection) {
                    listSmallTextItemModel.layoutConfig.setMarginTop(8);
                }
                items.add(listSmallTextItemModel);
            }
        }
        // Rows go to the end of the list, so on load-more the new page follows the earlier pages
        // and the recent-visits section stays on top.
        for (int i = 0; i < models.size(); i++) {
            ZalneRaBusiness.ppUserPlus pPUserPlus = models.get(i);
            UserFansFollowBean userFansItem = new UserFansFollowBean();
            userFansItem.setRelationType(listType);
            userFansItem.setUserPlus(PPUserPlus.toUserPlus(pPUserPlus));
            items.add(userFansItem);
        }
        // Reads isLastPage as already updated: end() sets it from the response just before calling
        // this.
        mRefreshLoadRecyclerLayout.setIsLastPage(isLastPage);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        MethodTracer.o(29907);
    }

    /**
     * Leaves at most the search row at index 0, which addRecentVisits needs in place before it
     * inserts after it. The adapter is not notified here; the appendItems call that follows in
     * end() does that.
     */
    public final void clearItems() {
        MethodTracer.i(29905);
        items.clear();
        if (listType == RelatedUsersRequest.TYPE_ONE) {
            if (showSearchEditor) {
                items.add(searchItem);
            }
        }
        hasVisitSection = false;
        MethodTracer.o(29905);
    }

    /**
     * Returns the cached helper, fetching it again from SessionManager only when the field is
     * null.
     */
    public final SessionDBHelper getDbHelper() {
        MethodTracer.i(29913);
        if (dbHelper == null) {
            dbHelper = SessionManager.getSessionHelper();
        }
        SessionDBHelper sessionDBHelper = dbHelper;
        MethodTracer.o(29913);
        return sessionDBHelper;
    }

    /**
     * Returns false when the user is not in local storage, even if userId equals the signed-in
     * uid.
     */
    public final boolean isSelfPage() {
        MethodTracer.i(29901);
        User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);
        long selfId = AppCore.getAccountStorage().getSessionDbHelper().getUid();
        boolean result = (user != null && user.id == selfId);
        MethodTracer.o(29901);
        return result;
    }

    /**
     * Runs only for TYPE_ONE lists, a logged-in session and a list whose first row is the search
     * item, so without the search row no recent section is built.
     */
    public final void addRecentVisits() {
        MethodTracer.i(29906);
        if (listType != RelatedUsersRequest.TYPE_ONE) {
            MethodTracer.o(29906);
            return;
        }
        if (!getDbHelper().isLoggedIn()) {
            MethodTracer.o(29906);
            return;
        }
        if (items.isEmpty() || !(items.get(0) instanceof UserFansSearchItem)) {
            MethodTracer.o(29906);
            return;
        }
        // Removes the old section before rebuilding: the header at index 1, then every
        // UserFansFollowBean that follows at index 1, stopping at the first other row, such as the
        // "all follow" header.
        if (hasVisitSection) {
            if (items.size() >= 2) {
                items.remove(1);
            }
            while (items.size() >= 2 && items.get(1) instanceof UserFansFollowBean) {
                items.remove(1);
            }
        }

        // Recent ids are stored per signed-in uid, and rows are inserted in the order the list
        // returns them.
        List<Long> ids = UserFollowPreferences.getInstance().getMostVisitFollows(getDbHelper().getUid());
        // Recent rows start at index 2, after the search item and the section header. With 3 ids
        // they go to 2, 3 and 4; insertIndex ends at 5, so items.get(4), the last recent row, gets the
        // bottom margin.
        int insertIndex = 2;
        if (!ids.isEmpty()) {
            ListSmallTextItemModel listSmallTextItemModel = new ListSmallTextItemModel();
            listSmallTextItemModel.leftText = getString(R.string.most_visit);
            listSmallTextItemModel.layoutConfig.setPaddingLeft(16);
            items.add(1, listSmallTextItemModel);

            UserPlusStorage userPlusStorage = AppCore.getAccountStorage().getUserPlusStorage();
            RelatedUsersStore mRelatedUsersStore = AppCore.getAccountStorage().getRelatedUsersStore();
            for (Long id : ids) {
                UserFansFollowBean userFansItem = new UserFansFollowBean();
                // Recent rows are filled from local storage rather than from the response, with
                // the relation looked up against the signed-in uid; type 1 lets the click handler
                // report a recent-row click.
                userFansItem.setUserPlus(userPlusStorage.getUserPlus(id));
                userFansItem.setUsersRelation(mRelatedUsersStore.getRelation(id, getDbHelper().getUid()));
                userFansItem.setType(1); // 设置为最近用户
                items.add(insertIndex++, userFansItem);
            }
            Object object = items.get(insertIndex - 1);
            if (object instanceof UserFansFollowBean) {
                ((UserFansFollowBean) object).layoutConfig.setMarginBottom(20);
            }
            hasVisitSection = true;
        } else {
            // With no ids the flag is cleared, so the next "all follow" header gets no top margin.
            hasVisitSection = false;
        }
        adapter.notifyDataSetChanged();
        MethodTracer.o(29906);
    }

    /**
     * page keeps freshType so end() knows whether to clear. Example: a refresh sends an empty
     * performanceId and asks for 20 users; a load-more sends the cursor from the last response.
     * Any pending scene is cancelled first so only one response is acted on.
     */
    public final void requestList(int freshType) {
        MethodTracer.i(29902);
        isLoading = true;
        page = freshType;
        if (freshType == FRESH_TYPE_FRESH) {
            performanceId = "";
        }
        if (requestScene != null) {
            AppCore.getService().cancelScene(requestScene);
        }
        requestScene = new RelatedUsersRequest(userId, listType, 20, performanceId);
        AppCore.getService().pushScene(requestScene);
        MethodTracer.o(29902);
    }

    /**
     * The empty view shows only when items has no rows at all; on a TYPE_ONE list with the search
     * row present, items is never empty here, so the list stays visible.
     */
    public final void updateEmptyView() {
        MethodTracer.i(29908);
        if (items == null || items.size() == 0) {
            mRLayoutEmpty.setVisibility(View.VISIBLE);
            mRefreshLoadRecyclerLayout.setVisibility(View.GONE);
            if (listType == RelatedUsersRequest.TYPE_TWO) {
                mTVEmpty.setText(R.string.my_fans_is_empty);
            } else {
                mTVEmpty.setText(R.string.my_follow_is_empty);
            }
        } else {
            mRefreshLoadRecyclerLayout.setVisibility(View.VISIBLE);
            mRLayoutEmpty.setVisibility(View.GONE);
        }
        MethodTracer.o(29908);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        MethodTracer.i(29904);
        Logger2.info("UserFansListActivity end errCode=%s,errType=%s", errCode, errType);
        // Drops responses from any scene other than the latest request, including ones replaced by
        // a newer requestList call.
        if (requestScene != netScene) {
            MethodTracer.o(29904);
            return;
        }
        if (netScene.getCmdId() == 12339) {
            // Cleared before the result check so a failed or rejected response still lets the next
            // refresh or load-more start.
            isLoading = false;
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                try {
                    RelatedUsersRequest request = (RelatedUsersRequest) netScene;
                    ZalneRaBusiness.ResponsePPRelatedUserList response = request.request.typedResponse().response;
                    if (response != null && response.hasRcode()) {
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                        }
                        // Only rcode 0 changes the list; other codes only show the prompt, if one
                        // is present.
                        if (response.getRcode() == 0) {
                            // Decided from page as stored when the request was sent, not from any
                            // later request.
                            boolean clear = page == FRESH_TYPE_FRESH ? true : false;
                            if (clear) {
                                // Order matters: clearing, then the recent section, then
                                // appendItems, so the recent rows sit above the "all follow"
                                // header and hasVisitSection is already set when that header's
                                // margin is chosen.
                                clearItems();
                                addRecentVisits();
                            }
                            isLastPage = response.getIsLastpage();
                            appendItems(clear, response.getUsersList());
                            // The cursor is advanced only after a successful rcode 0 response, so
                            // a failed load-more retries with the same cursor.
                            performanceId = response.getPerformanceId();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading or applying the response is logged, and the
                    // refresh indicator below still stops.
                    Logger2.error(e);
                }
            }
            if (mRefreshLoadRecyclerLayout != null) {
                mRefreshLoadRecyclerLayout.stopRefreshing();
            }
        } else {
            // Shown for responses whose scene is the current request but whose command id is not
            // 12339.
            SpiderToastManagerKt.toastLong(errMsg);
        }
        MethodTracer.o(29904);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeSuccessEvent(JockeyMatcher jockeyMatcher) {
        MethodTracer.i(29912);
        if (jockeyMatcher == null) {
            MethodTracer.o(29912);
            return;
        }
        if (jockeyMatcher.userId == 0) {
            MethodTracer.o(29912);
            return;
        }
        if (jockeyMatcher.type == 1) {
            requestList(FRESH_TYPE_FRESH);
        } else if (jockeyMatcher.type == 2) {
            if (items.isEmpty()) {
                MethodTracer.o(29912);
                return;
            }
            // Backward scan that stops at the first match, so at most one row goes, the one
            // nearest the end.
            for (int i = items.size() - 1; i >= 0; i--) {
                Object object = items.get(i);
                if (object instanceof UserFansFollowBean) {
                    if (((UserFansFollowBean) object).getUserPlus().user.userId == jockeyMatcher.userId) {
                        items.remove(i);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(29912);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFollowEvent(FollowEvent event) {
        MethodTracer.i(29911);
        DelegateFragmentHelper.getInstance().getFragment(this, BaseDelegateFragment.class)
                .runTaskOnResume(refreshTask);
        MethodTracer.o(29911);
    }

    /**
     * Only asks the refresh layout to show its refreshing state; the reload itself goes through
     * the layout's refresh listener set in initView.
     */
    public IDelegateFragment.LifecycleTask refreshTask = new IDelegateFragment.LifecycleTask() {
        @Override
        public void execute(BaseDelegateFragment fragment) {
            MethodTracer.i(29892);
            if (mRefreshLoadRecyclerLayout != null) {
                mRefreshLoadRecyclerLayout.showRefreshing(true, true);
            }
            MethodTracer.o(29892);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(29910);
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the recent-visits section for request code 100, keeping the user rows already
        // loaded.
        if (requestCode == 100) {
            addRecentVisits();
        }
        MethodTracer.o(29910);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(29909);
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_EXTRA_USER_ID, userId);
        outState.putInt(USER_LIST_TYPE, listType);
        outState.putBoolean(SHOW_SEARCH_EDITOR, showSearchEditor);
        outState.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        outState.putBoolean(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
        MethodTracer.o(29909);
    }

    @Override
    public void onUserFansItemClick(UserFansFollowBean userFansItem) {
        MethodTracer.i(29903);
        if (userFansItem == null || userFansItem.getUserPlus() == null || userFansItem.getUserPlus().user == null) {
            MethodTracer.o(29903);
            return;
        }

        SimpleUser mSimpleUserPlus = userFansItem.getUserPlus().user;
        if (mSimpleUserPlus != null) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(mSimpleUserPlus.userId, fromSource);
            if (listType == RelatedUsersRequest.TYPE_TWO) {
                CobubTracker.trackEvent(this, "EVENT_FANS_USER_CLICK");
            } else {
                UserFollowPreferences.getInstance().addToMostVisitFollow(getDbHelper().getUid(), mSimpleUserPlus.userId);
                if (userFansItem.getType() == 1) {
                    CobubTracker.trackEvent(this, "EVENT_FOLLOW_USER_RECENT_CLICK");
                } else {
                    CobubTracker.trackEvent(this, "EVENT_FOLLOW_USER_CLICK");
                }
            }
        }
        MethodTracer.o(29903);
    }

    /**
     * Handles both registered actions; a broadcast with no action or a zero or missing "id" extra
     * is ignored.
     */
    public class FollowUserScenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MethodTracer.i(29893);
            if (intent == null) {
                MethodTracer.o(29893);
                return;
            }
            final String action = intent.getAction();
            long operatorUserId = intent.getLongExtra("id", 0);
            if (StringUtils.isEmpty(intent.getAction()) || operatorUserId == 0) {
                MethodTracer.o(29893);
                return;
            }
            if (action.equals("com.dorvinia.cylavik.follow.receiver")) { // 关注用户 刷新列表
                // Reloads from the first page whichever user was followed; the id only has to be
                // non-zero.
                requestList(FRESH_TYPE_FRESH);
            } else if (action.equals("com.dorvinia.cylavik.cancel.receiver")) { // 取消关注
                if (items.isEmpty()) {
                    MethodTracer.o(29893);
                    return;
                }
                // Scans backward down to index 0: at most one row goes, the one nearest the
                // end.
                for (int i = items.size() - 1; i >= 0; i--) {
                    Object object = items.get(i);
                    if (object instanceof UserFansFollowBean) {
                        if (((UserFansFollowBean) object).getUserPlus().user.userId == operatorUserId) {
                            items.remove(i);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            MethodTracer.o(29893);
            return;
        }
    }
}
