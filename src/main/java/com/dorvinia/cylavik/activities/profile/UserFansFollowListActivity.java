/*
 * Shows a paged list of one user's fans or followed users, fetched through the network scene queue
 * and drawn by a multi-type adapter over the shared dataList. onCreate reads the user id, list
 * type and display flags from saved state or the launch intent. initView wires the adapter, the
 * refresh layout, the scene listener and a broadcast receiver, and initHeader sets the title and
 * sends the first request. Each loadUserList call replaces currentScene, and end applies only that
 * scene's reply: it rebuilds the list on a fresh load and appends to it on load-more. On the
 * follow list, a most-visited section is spliced in after the search bar, and broadcasts or bus
 * events either reload the list or remove one user's row.
 */
package com.dorvinia.cylavik.activities.profile;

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

import com.luojilab.router.facade.annotation.RouteNode;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import com.dorvinia.cylavik.AppCore;
import com.dorvinia.cylavik.activities.profile.localdata.UserFollowPreferences;
import com.dorvinia.cylavik.activities.profile.models.ListItemData;
import com.dorvinia.cylavik.activities.profile.models.UserFansSearchItem;
import com.dorvinia.cylavik.activities.profile.views.ListSmallTextItemProvider;
import com.dorvinia.cylavik.activities.profile.views.UserFansItem;
import com.dorvinia.cylavik.activities.profile.views.UserFansItemBinder;
import com.dorvinia.cylavik.activities.profile.views.UserFansSearchEditorBarProvider;
import com.dorvinia.cylavik.common.base.events.FollowUserEvent;
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.dorvinia.cylavik.common.base.models.storage.PPUserPlusManager;
import com.dorvinia.cylavik.common.base.models.storage.UsersRelationManager;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.dorvinia.cylavik.common.lifecycle.BaseDelegateFragment;
import com.dorvinia.cylavik.common.lifecycle.DelegateFragmentHelper;
import com.dorvinia.cylavik.common.lifecycle.IDelegateFragment;
import com.dorvinia.cylavik.common.network.scene.FollowListType;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝
 * 我的关注
 * 他的粉丝
 * 他的关注
 */
@RouteNode(path = "/UserFansFollowListActivity")
public class UserFansFollowListActivity extends BaseActivity implements ITNetSceneEnd, UserFansItem.OnUserFansItemClickListener {
    /**
     * These keys serve both the launch intent and the saved bundle, so onCreate reads either
     * source with the same defaults.
     */
    public static final String KEY_EXTRA_USER_ID = "user_id";
    public static final String USER_LIST_TYPE = "user_list_type"; // 我的粉丝|我的关注

    public static final String SHOW_SEARCH_EDITOR = "show_search_editor";
    public static final String SHOW_RELATION_VIEW = "show_relation_view";
    public static final String SHOW_HEAD_RIGHT_BTN = "show_head_right_btn";
    public static final String SHOW_FROM_SOURCE = "show_from_source";
    /**
     * onUserFansItemClick sends this code with startActivityForResult, and onActivityResult
     * rebuilds the most-visited section when it sees it.
     */
    private static final int REQUEST_CODE_USER_HOME = 100;
    private SwipeRecyclerView recyclerView;
    private LZMultiTypeAdapter adapter;
    /**
     * Holds the latest request sent; end ignores any reply whose scene is not this object.
     */
    private FollowListType currentScene;

    @BindView(R.id.my_funs_list_refresh_recycler_layout)
    public RefreshLoadRecyclerLayout mRefreshLoadRecyclerLayout;
    @BindView(R.id.empty_my_fans_view)
    public RelativeLayout mRLayoutEmpty;
    @BindView(R.id.my_fans_empty)
    public TextView mTVEmpty;
    @BindView(R.id.header)
    public Header mHeader;
    private long userId;
    private int userListType;//用户列表的类型，fans、follow
    /**
     * The search-bar row, added at index 0 only on the follow list with the search editor shown;
     * addMostVisitUsers inserts nothing unless this item is at index 0.
     */
    private UserFansSearchItem followHeaderItem;
    private boolean showSearchEditor;
    private boolean showRelationView;
    protected UserFansSearchEditorBarProvider followHeaderProvider;
    /**
     * Passed to loadUserList and stored in freshType; end reads it to decide whether a reply
     * replaces the list or extends it.
     */
    public final int FRESH_TYPE_FRESH = 1;
    public final int FRESH_TYPE_LOAD_MORE = 2;
    /**
     * True while index 1 holds the most-visited title and its user rows follow it;
     * addMostVisitUsers uses it to strip the old block before adding a new one.
     */
    private boolean hasMostVisitSection = false;
    /**
     * The adapter is built over this same list, so it mixes the search item, ListItemData titles
     * and UserFansFollowBean rows, and changes reach the screen through notifyDataSetChanged.
     */
    private List/*包括用户和分区标题*/ dataList = new LinkedList<>();
    /**
     * Both flags are reported to the refresh layout through isLastPage and isLoading; loadUserList
     * sets loading, and end clears it for the matching reply.
     */
    private boolean lastPageReached = false;
    private boolean loading = false;
    /**
     * Paging cursor taken from the last reply and sent with the next request; it is reset to empty
     * on a fresh load so the first page is fetched again.
     */
    private String performanceId = "";
    private int freshType = FRESH_TYPE_FRESH;
    private boolean showHeadRightButton = true;

    /**
     * getSessionDBHelper fetches this again if the initialiser left it null.
     */
    private SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
    /**
     * Replaced by the intent's SHOW_FROM_SOURCE extra when present, and passed on to the user home
     * page on click.
     */
    private String showFromSource = "usercenter";


    /**
     * This overload fixes the source to "usercenter"; the overload below takes it from the caller.
     */
    public static Intent intentFor(Context context, long user_id, int membersListType, boolean showSearchEditor, boolean showRelationInfo, boolean showHeadRightButton
    ) {
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowListActivity.class);
        String from = "usercenter";
        builder.put(KEY_EXTRA_USER_ID, user_id);
        builder.put(USER_LIST_TYPE, membersListType);
        builder.put(SHOW_SEARCH_EDITOR, showSearchEditor);
        builder.put(SHOW_RELATION_VIEW, showRelationInfo);
        builder.put(SHOW_RELATION_VIEW, showRelationInfo);
        builder.put(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
        builder.put(SHOW_FROM_SOURCE, from);
        return builder.build();
    }

    /**
     * If fromSource is null, the default tag stays in place, because onCreate copies the extra
     * only when it is non-null.
     */
    public static Intent intentFor(Context context, long user_id, int membersListType, boolean showSearchEditor, boolean showRelationInfo, boolean showHeadRightButton, String fromSource
    ) {
        IntentBuilder builder = new IntentBuilder(context, UserFansFollowListActivity.class);
        builder.put(KEY_EXTRA_USER_ID, user_id);
        builder.put(USER_LIST_TYPE, membersListType);
        builder.put(SHOW_SEARCH_EDITOR, showSearchEditor);
        builder.put(SHOW_RELATION_VIEW, showRelationInfo);
        builder.put(SHOW_RELATION_VIEW, showRelationInfo);
        builder.put(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
        builder.put(SHOW_FROM_SOURCE, fromSource);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(com.dorvinia.cylavik.R.layout.activity_funslist, false);
        ButterKnife.bind(this);
        // Registered before the list is built; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // After recreation the saved bundle wins over the intent. Missing keys fall back to user
        // id 0, the fans list, hidden search and relation view, and a shown right button.
        if (null != savedInstanceState) {
            userId = savedInstanceState.getLong(KEY_EXTRA_USER_ID, 0);
            userListType = savedInstanceState.getInt(USER_LIST_TYPE, FollowListType.TYPE_FANS);
            userListType = savedInstanceState.getInt(USER_LIST_TYPE, FollowListType.TYPE_FANS);
            showSearchEditor = savedInstanceState.getBoolean(SHOW_SEARCH_EDITOR, false);
            showRelationView = savedInstanceState.getBoolean(SHOW_RELATION_VIEW, false);
            showHeadRightButton = savedInstanceState.getBoolean(SHOW_HEAD_RIGHT_BTN, true);
        } else {
            userId = getIntent().getLongExtra(KEY_EXTRA_USER_ID, 0);
            userListType = getIntent().getIntExtra(USER_LIST_TYPE, FollowListType.TYPE_FANS);
            userListType = getIntent().getIntExtra(USER_LIST_TYPE, FollowListType.TYPE_FANS);
            showSearchEditor = getIntent().getBooleanExtra(SHOW_SEARCH_EDITOR, false);
            showRelationView = getIntent().getBooleanExtra(SHOW_RELATION_VIEW, false);
            showHeadRightButton = getIntent().getBooleanExtra(SHOW_HEAD_RIGHT_BTN, true);
        }

        // Not saved in onSaveInstanceState. The launch intent survives recreation, so both paths
        // read it from there when it carries one.
        if (getIntent().getStringExtra(SHOW_FROM_SOURCE) != null) {
            showFromSource = getIntent().getStringExtra(SHOW_FROM_SOURCE);
        }

        // On one's own lists, relation info and the header button are forced on, and the search
        // bar shows only on the follow list. isSelf is false when the user is not in local
        // storage, so the caller's flags then stand.
        if (isSelf()) {
            showSearchEditor = userListType == FollowListType.TYPE_FOLLOW;
            showHeadRightButton = true;
            showRelationView = true;
        }
        // initView must run first, because it creates the adapter and registers the scene listener
        // that the load started at the end of initHeader relies on.
        initView();
        initHeader();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (received != null) {
            unregisterReceiver(received);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the listener that initView added under the same operation number.
        AppCore.getNetSceneQueue().removeNetSceneEndListener(12339, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_EXTRA_USER_ID, userId);
        outState.putInt(USER_LIST_TYPE, userListType);
        outState.putBoolean(SHOW_SEARCH_EDITOR, showSearchEditor);
        outState.putBoolean(SHOW_RELATION_VIEW, showRelationView);
        outState.putBoolean(SHOW_HEAD_RIGHT_BTN, showHeadRightButton);
    }

    private void initHeader() {
        // The title uses the "my" string when the user is missing locally or is the signed-in
        // user, and uses that user's name otherwise.
        User user = AppCore.getDataStorage().getUserStorage().getUser(userId);
        long ownerUserId = getSessionDBHelper().getUid();//当前登陆用户的id
        String userName = getResources().getString(com.dorvinia.cylavik.R.string.my_fans_follow_title);
        if (user != null) {
            userName =
                    user.id != ownerUserId ? user.name : getResources().getString(com.dorvinia.cylavik.R.string.my_fans_follow_title);
        }
        // Built before the first load, because clearList inserts this object into dataList on
        // every fresh reply.
        followHeaderItem = new UserFansSearchItem(userId, userListType);
        // A fans list formats its title with the name. A follow list does so only when relation
        // info is shown, and otherwise gets a fixed title.
        if (userListType == FollowListType.TYPE_FANS) {
            String headTitle = getResources().getString(com.dorvinia.cylavik.R.string.my_fans_list_head_title);
            mHeader.setTitle(String.format(headTitle, userName));
        } else if (showRelationView) {
            String headTitle = getResources().getString(com.dorvinia.cylavik.R.string.my_follow_list_head_title);
            mHeader.setTitle(String.format(headTitle, userName));
        } else {
            String headTitle = getResources().getString(com.dorvinia.cylavik.R.string.ta_follow);
            mHeader.setTitle(headTitle);
        }

        // Hides the right header button and clears its click handler.
        if (!showHeadRightButton) {
            mHeader.setRightBtnText("");
            mHeader.setRightBtnShown(false);
            mHeader.setRightButtonOnClickListener(null);
        }
        // Starts the first page request; its reply is handled in end.
        loadUserList(FRESH_TYPE_FRESH);
    }

    private boolean isSelf() {//是否是本人
        User user = AppCore.getDataStorage().getUserStorage().getUser(userId);
        long ownerUserId = AppCore.getDataStorage().getSessionHelper().getSessionUid();//当前登陆用户的id
        // Returns false when the user is not in local storage, even if userId is the signed-in
        // user's id.
        return user != null && user.id == ownerUserId;
    }


    /**
     * Handles the follow and cancel broadcasts registered in initView; as an inner class it works
     * directly on this activity's dataList and adapter.
     */
    public class FollowUserScenceReceiver extends BroadcastReceiver {
        public static final String ACTION_FOLLOW = "com.dorvinia.cylavik.follow.receiver";
        public static final String ACTION_CANCEL = "com.dorvinia.cylavik.cancel.receiver";
        public static final String EXTRA_ID = "id";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // A broadcast with no action or an id of 0 is ignored.
            long id = intent.getLongExtra(EXTRA_ID, 0);
            if (StringUtils.isNullOrEmpty(intent.getAction()) || id == 0) {
                return;
            }
            if (action.equals(ACTION_FOLLOW)) {
                // A new follow reloads the first page rather than inserting a row locally.
                loadUserList(FRESH_TYPE_FRESH);
            } else if (action.equals(ACTION_CANCEL)) {
                // Scans from the end down to index 0 and removes only the last row for that id. A
                // user also shown under the most-visited section keeps that earlier row.
                if (!dataList.isEmpty()) {
                    for (int i = dataList.size() - 1; i >= 0; i--) {
                        Object object = dataList.get(i);
                        if (object instanceof UserFansFollowBean && ((UserFansFollowBean) object).getUserPlus().user.userId == id) {
                            dataList.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles replies to the list request. The scene check drops replies from requests that
     * loadUserList has since replaced. For a matching reply, loading is cleared and the spinner
     * stopped whatever the outcome, but the list changes only when the error check passes and the
     * response code is 0.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        Logger2.error("UserFansListActivity end errCode=%s,errType=%s", errCode, errType);
        if (currentScene != scene) {
            return;
        }
        if (scene.getOp() == 12339) {
            loading = false;
            // The response is read only for these error types with a code below 246; any other
            // reply leaves the list unchanged.
            if ((errType == 0 || errType == 4) && errCode < 246) {
                // Failures while reading or applying the response are caught and logged, so the
                // spinner is still stopped below.
                try {
                    ZalneRaBusiness.ResponsePPRelatedUserList response = ((FollowListType) scene).reqResp.getResponse().pbResp;
                    if (response != null && response.hasRcode()) {
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(response.getPrompt());
                        }
                        if (response.getRcode() == 0) {
                            // A fresh load rebuilds the list in this order: the search bar from
                            // clearList, then the most-visited section, then the users from this
                            // page.
                            boolean isFirstPage = freshType == FRESH_TYPE_FRESH;
                            if (isFirstPage) {
                                clearList();
                                addMostVisitUsers();
                            }
                            // Set before appendUsers, which pushes it to the refresh layout.
                            lastPageReached = response.getIsLastpage();
                            appendUsers(isFirstPage, response.getUsersList());
                            // Kept as the cursor for the next load-more request.
                            performanceId = response.getPerformanceId();
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
            if (mRefreshLoadRecyclerLayout != null) {
                mRefreshLoadRecyclerLayout.stopRefreshAndLoad();
            }
        } else {
            // A matching scene with a different operation only has its message logged.
            SignLogger.log(errMsg);
        }
    }

    //从用户主页返回后判断是否更新最近访问的多人用户
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs whatever the resultCode, because onUserFansItemClick already recorded the
        // visit in preferences before the page opened.
        if (requestCode == REQUEST_CODE_USER_HOME) {
            addMostVisitUsers();
        }
    }

    /**
     * Rebuilds the most-visited block in place from index 1, keeping the search bar at 0 and the
     * server rows after the block. Example: given [search, title, A, B, allTitle, C] and stored
     * ids [B, D], it removes title, A and B, inserts a new title, B and D at indexes 1 to 3, and
     * gives D a bottom margin of 20.
     */
    private void addMostVisitUsers() {
        if (userListType != FollowListType.TYPE_FOLLOW) {//不是关注的话不用
            return;
        }

        if (!getSessionDBHelper().isLoggedIn()) {
            return;
        }

        //防止数据源未初始化成功
        if (dataList.isEmpty() || !(dataList.get(0) instanceof UserFansSearchItem)) {
            return;
        }
        //清空之前多人访问的缓存User，防止重复添加
        if (hasMostVisitSection) {
            // The old title sits at index 1; the loop then removes the user rows after it,
            // stopping at the next item that is not a user row.
            if (dataList.size() >= 2) {
                dataList.remove(1);//删除一个分区定义对象
            }
            while (dataList.size() >= 2 && dataList.get(1) instanceof UserFansFollowBean) {
                dataList.remove(1);
            }
        }

        // The ids come from preferences keyed by the signed-in user, and onUserFansItemClick adds
        // to them.
        List<Long> mostVisitUserIds = UserFollowPreferences.getInstance().getMostVisitFollows(getSessionDBHelper().getUid());

        if (mostVisitUserIds.isEmpty()) {
            hasMostVisitSection = false;
        } else {
            ListItemData sectionData = new ListItemData();
            sectionData.title = getString(com.dorvinia.cylavik.R.string.most_visit);
            sectionData.layoutConfig.setHorizontalMargin(16);
            dataList.add(1, sectionData);
            hasMostVisitSection = true;
            PPUserPlusManager userPlusManager = AppCore.getDataStorage().getPPUserPlusManager();
            UsersRelationManager usersRelationManager = AppCore.getDataStorage().getUsersRelationManager();
            // Rows go straight after the title and keep the stored order.
            int startPosition = 2;
            for (Long mostVisitUserId : mostVisitUserIds) {
                UserFansFollowBean fansFollowBean = new UserFansFollowBean();
                // These rows are built from local user and relation storage rather than the server
                // page. Type 1 marks them so that onUserFansItemClick reports them under a
                // separate event.
                fansFollowBean.setUserPlus(userPlusManager.getUserPlus(mostVisitUserId));
                fansFollowBean.setUsersRelation(usersRelationManager.getUsersRelation(mostVisitUserId, getSessionDBHelper().getUid()));
                fansFollowBean.setType(1);
                dataList.add(startPosition, fansFollowBean);
                startPosition++;
            }
            // The last inserted row gets an extra bottom margin to separate the block from the
            // list below it.
            Object latestItem = dataList.get(startPosition - 1);
            if (latestItem instanceof UserFansFollowBean) {
                UserFansFollowBean itemBean = (UserFansFollowBean) latestItem;
                itemBean.layoutConfig.setBottomMargin(20);
            }
        }
        // Also runs when no ids are stored, so a section removed above disappears from the screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * Works like the broadcast receiver: type 1 reloads the first page, type 2 removes the last
     * row with a matching user id, and an id of 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeSuccessEvent(LiveSubscribeSuccessEvent event) {
        if (event == null) {
            return;
        }
        long userId = event.userId;
        if (userId == 0) {
            return;
        }
        if (event.type == 1) {
            loadUserList(FRESH_TYPE_FRESH);
        } else if (event.type == 2) {
            if (!dataList.isEmpty()) {
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    Object object = dataList.get(i);
                    if (object instanceof UserFansFollowBean && ((UserFansFollowBean) object).getUserPlus().user.userId == userId) {
                        dataList.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFollowEvent(FollowUserEvent event) {
        DelegateFragmentHelper.getInstance().getFragment(this, BaseDelegateFragment.class).runTaskOnResume(refreshTask);
    }

    private IDelegateFragment.LifecycleTask refreshTask = new IDelegateFragment.LifecycleTask() {
        @Override
        public void execute(BaseDelegateFragment fragment) {
            if (mRefreshLoadRecyclerLayout != null) {
                mRefreshLoadRecyclerLayout.autoRefresh(true, true);
            }
        }
    };

    private FollowUserScenceReceiver received;

    /**
     * The search-bar type is registered under the same condition that makes clearList add the
     * search item, so the adapter has a binder whenever that item is present.
     */
    private void initView() {
        ListSmallTextItemProvider sectionTitleProvider = new ListSmallTextItemProvider();
        UserFansItemBinder userFansItemBinder = new UserFansItemBinder(this, showRelationView);
        followHeaderProvider = new UserFansSearchEditorBarProvider();
        adapter = new LZMultiTypeAdapter(dataList);
        adapter.register(ListItemData.class, sectionTitleProvider);
        adapter.register(UserFansFollowBean.class, userFansItemBinder);
        if (userListType == FollowListType.TYPE_FOLLOW && showSearchEditor) {
            adapter.register(UserFansSearchItem.class, followHeaderProvider);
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
                finish();
            }
        });
        // Exposes lastPageReached and loading to the layout, and sends both pull-to-refresh and
        // load-more to loadUserList.
        mRefreshLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onLoadMore() {
                loadUserList(FRESH_TYPE_LOAD_MORE);
            }

            @Override
            public void onRefresh(boolean isManual) {
                loadUserList(FRESH_TYPE_FRESH);
            }

            @Override
            public void showResult() {
                Logger2.debug("showResult");
            }
        });

        // Listens for the list operation; end filters the replies by scene.
        AppCore.getNetSceneQueue().addNetSceneEndListener(12339, this);
        // A follow broadcast reloads the list and a cancel broadcast removes a row; onDestroy
        // unregisters the receiver.
        IntentFilter requestFilter = new IntentFilter(
                FollowUserScenceReceiver.ACTION_FOLLOW);
        requestFilter.addAction(FollowUserScenceReceiver.ACTION_CANCEL);
        received = new FollowUserScenceReceiver();
        registerReceiver(received, requestFilter);
    }

    /**
     * Any earlier scene is cancelled and replaced, so end applies only the newest reply. A fresh
     * load resets the cursor, and load-more sends the cursor from the last reply.
     */
    private void loadUserList(int freshType) {
        loading = true;
        this.freshType = freshType;
        if (freshType == FRESH_TYPE_FRESH) {
            performanceId = "";
        }
        if (currentScene != null) {
            AppCore.getNetSceneQueue().cancel(currentScene);
        }
        currentScene = new FollowListType(userId, userListType, 20, performanceId);
        AppCore.getNetSceneQueue().send(currentScene);
    }

    /**
     * Puts the search bar back at index 0 on the follow list so addMostVisitUsers can find it. It
     * clears the section flag because the old section rows are gone.
     */
    private void clearList() {
        dataList.clear();
        if (userListType == FollowListType.TYPE_FOLLOW && showSearchEditor) {
            dataList.add(followHeaderItem);
        }
        hasMostVisitSection = false;
    }

    /**
     * An empty page skips the section title but still applies the last-page flag, refreshes the
     * adapter and checks the empty view.
     */
    private void appendUsers(boolean isRefresh, List<ZalneRaBusiness.ppUserPlus> list) {
        // The "all follow" title is added only on a non-empty first page of the follow list; later
        // pages just append users.
        if (isRefresh && userListType == FollowListType.TYPE_FOLLOW && !list.isEmpty()) {
            ListItemData sectionData = new ListItemData();
            sectionData.title = getString(com.dorvinia.cylavik.R.string.all_follow);
            sectionData.layoutConfig.setHorizontalMargin(16);
            sectionData.layoutConfig.setTopMargin(10);
            // Extra top padding separates this title from a most-visited block above it.
            if (hasMostVisitSection) {
                sectionData.layoutConfig.setTopPadding(8);
            }
            dataList.add(sectionData);
        }
        for (int i = 0; i < list.size(); i++) {
            ZalneRaBusiness.ppUserPlus user = list.get(i);
            UserFansFollowBean fansFollowBean = new UserFansFollowBean();
            // Each server user becomes a bean tagged with the list type; unlike the most-visited
            // rows, no relation object is attached.
            fansFollowBean.setRelationType(userListType);
            fansFollowBean.setUserPlus(PPUserPlus.toUserPlus(user));
            dataList.add(fansFollowBean);
        }
        mRefreshLoadRecyclerLayout.setIsLastPage(lastPageReached);
        adapter.notifyDataSetChanged();
        // When the search bar is present it counts as an item, so the empty view stays hidden even
        // with no users.
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (dataList == null || dataList.size() == 0) {
            mRLayoutEmpty.setVisibility(View.VISIBLE);
            mRefreshLoadRecyclerLayout.setVisibility(View.GONE);
            if (userListType == FollowListType.TYPE_FANS) {
                mTVEmpty.setText(com.dorvinia.cylavik.R.string.my_fans_is_empty);
            } else {
                mTVEmpty.setText(com.dorvinia.cylavik.R.string.my_follow_is_empty);
            }
        } else {
            mRefreshLoadRecyclerLayout.setVisibility(View.VISIBLE);
            mRLayoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 点击用户条目的处理
     */
    @Override
    public void onUserFansItemClick(UserFansFollowBean data) {
        if (data == null || data.getUserPlus() == null || data.getUserPlus().user == null) {
            return;
        }
        SimpleUser user = data.getUserPlus().user;
        if (user != null) {
            // The user's home page opens for a result. On the follow list the visit is also added
            // to the most-visited preferences that addMostVisitUsers reads.
            startActivityForResult(UserPlusHomeActivity.intentFor(this, user.userId, showFromSource), REQUEST_CODE_USER_HOME);
            // Clicks on the fans list and the follow list report different event names, and on the
            // follow list most-visited rows (type 1) differ from ordinary rows.
            if (userListType == FollowListType.TYPE_FANS) {
                UmsAgent.b(this, "EVENT_FANS_USER_CLICK");
            } else {
                UserFollowPreferences.getInstance().addMostVisitFollow(getSessionDBHelper().getUid(), user.userId);
                if (data.getType() == 1) {
                    UmsAgent.b(this, "EVENT_FOLLOW_USER_RECENT_CLICK");
                } else {
                    UmsAgent.b(this, "EVENT_FOLLOW_USER_CLICK");
                }
            }
        }
    }

    /**
     * Fetches the helper again if the field initialiser returned null.
     */
    private SessionDBHelper getSessionDBHelper() {
        if (sessionDBHelper == null) {
            sessionDBHelper = SessionManager.getSessionHelper();
        }
        return sessionDBHelper;
    }
}
