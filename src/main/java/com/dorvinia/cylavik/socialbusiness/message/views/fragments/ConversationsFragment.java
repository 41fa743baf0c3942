/*
 * Shows the message home tab's conversation list and routes taps on it. createCursorLoader queries
 * the local session database, joining ordinary session rows with the latest stranger row, and
 * getHeaderView stacks the header widgets above the list. onViewCreated registers the fragment on
 * EventBus and onDestroyView unregisters it, so the @Subscribe handlers only run while a view
 * exists. The action sheet's bulk actions change the database inside a transaction and then call
 * resetUnreadCounts, which clears the counters, asks the server to mark messages read and posts a
 * refresh event. The exposureReported flag is shared by scheduleExposure and the scroll listener,
 * so the tools exposure is sent once per visible period.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil;
import com.zentezo.heiye.social.conversation.main.ui.widget.SocialConversationMainOfficialRecommendView;
import com.zentezo.heiye.social.middleware.cloudConfig.manager.SocialMiddlewareCloudConfigManager;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment;
import com.zentezo.hy.basic.utils.ButtonSwitchUtil;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.user.manager.PPUserOnlineStatusManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.player.PlayerOrderMessageHelper;
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ConversationStrangerUtils;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.SocialConversationUtils;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ChatVisibilityUtil;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.MessageConnectionUtils;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.MoreOprTracker;
import com.dorvinia.cylavik.socialbusiness.message.event.SocialMarkInfoChangeEvent;
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader;
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.StrangerConversationsActivity;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialLiveTrendHorizontalView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialMessageConversationHeaderView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialMessageHomeHeaderView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.VisitorsConvHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import account.UserSession;

import event.report.EventReporter;

import conversationdb.ConversationManager;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import display.DpConverter;

import navigation.ChatNavigator;

import notice.SystemNoticeDialog;
import notice.TrendNoticeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playorder.PlayOrderUpdatedEvent;

import scheduler.AppSchedulers;

import scrollevent.ListScrollEvent;

import socialevent.RefreshConversationsEvent;
import socialevent.ShowMoreOprEvent;

import subscriber.ResponseSubscriber;

import tracking.EventTracker;

import visitor.VisitorConversationEvent;

public class ConversationsFragment extends BaseConversationsFragment implements IBaseHomeNavChildFragment,
        DBCursorLoader.OnChangeContentListner {

    /**
     * Created in getHeaderView. refresh is called from onDataChanged, and onShow from
     * onPrimaryChanged and onResume.
     */
    public SocialMessageHomeHeaderView messageHomeHeaderView;
    /**
     * Rebuilt on every getHeaderView call. Its top padding changes with the recommend view's
     * visibility.
     */
    public SocialLiveTrendHorizontalView liveTrendView;
    /**
     * Created in getHeaderView and dereferenced without a null check in swapCursor and
     * onUpdateVisitorConversation, so both rely on the header having been built first.
     */
    public SocialMessageConversationHeaderView conversationHeaderView;
    /**
     * Only built when the fragment is not in a room source. Its fetch callback ends the
     * pull-to-refresh animation.
     */
    public SocialConversationMainOfficialRecommendView officialRecommendView;
    public RelativeLayout headerContainer;
    /**
     * Set when the trend notice dialog is opened. onResume then redraws the adapter so the list
     * reflects whatever the dialog changed.
     */
    public boolean needsListRefresh = false;
    /**
     * Written only by onPrimaryChanged. onResume reads it to decide between scheduling an exposure
     * and resetting the exposure flag.
     */
    public boolean isMenuVisible; // 标记当前 Fragment 是否为可见的主 tab

    // 曝光上报：每次可见只上报一次
    public boolean exposureReported = false;

    /**
     * Builds the fragment with an empty argument bundle, so nothing is stored under formSourceKey.
     */
    public static ConversationsFragment newInstance() {
        Bundle args = new Bundle();
        ConversationsFragment fragment = new ConversationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores formSource in the arguments under formSourceKey, a key defined in the base class.
     */
    public static ConversationsFragment newInstanceWithType(int formSource) {
        Bundle args = new Bundle();
        ConversationsFragment fragment = new ConversationsFragment();
        args.putInt(formSourceKey, formSource);
        fragment.setArguments(args);
        return fragment;
    }

    public ConversationsFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.social_fragment_conversations;
    }

    @Override
    public int getLoaderId() {
        // Identifier returned to the base class for this fragment's cursor loader.
        return 1001;
    }

    // Called when a conversation list item is clicked
    @Override
    public void onConversationClick(Conversation conversation) {
        // A disallowed button key makes the whole tap a no-op, group chats included.
        if (!ButtonSwitchUtil.isAllowed("btn_key_3")) {
            return;
        }
        /*
         * 群聊
         */
        if (conversation.conversationType == 1) {
            Logz.tag("ConversationsFragment").d("group chat conversation item click");
            if (getActivity() != null) {
                String entry = "screenMessage";
                // A player-type source opens the group chat with entry "halfMessage" and passes
                // true as the third argument. Every other source uses "screenMessage" and false.
                if (sourceType == SourceType.PLAYER_TYPE) {
                    entry = "halfMessage";
                }
                SocialGroupChatActivity.Companion.start(getActivity(),
                        String.valueOf(conversation.id),
                        sourceType == SourceType.PLAYER_TYPE,
                        entry);
            }
            return;
        }

        switch (conversation.messageType) {
            // 系统消息
            case MessageType.TYPE_SYS_NOTICE:
                SystemNoticeDialog systemNoticeDialog = new SystemNoticeDialog(getActivity());
                systemNoticeDialog.show();
                break;
            // 动态消息
            case MessageType.TYPE_TREND_NOTICE:
                needsListRefresh = true; // 回到页面时需要刷新列表
                TrendNoticeDialog trendNoticeDialog = new TrendNoticeDialog(getActivity());
                trendNoticeDialog.show();
                break;
            case MessageType.TYPE_PRIVATE_TEXT:
                ChatNavigator.openConversation(getActivity(), conversation.id,
                        isRoomSource ? "roommessage" : "message", isRoomSource);
                // Reports the conversation's contentId as read right after opening the chat.
                SocialConversationUtils.reportRead(1, conversation.contentId);
                break;
            // 陌生人消息
            case MessageType.TYPE_STRANGER_CHAT: {
                // Opens the chat directly unless the id is 7, and only when an order was received,
                // the stranger state is broken, or the user is a friend. Example: id 42 with
                // isStrangerBreak 1 opens the chat. Id 42 with all three conditions false opens
                // the stranger list.
                if (conversation.id != 7 && (conversation.isOrderReceived == 1 || 1 == conversation.isStrangerBreak || ConversationStrangerUtils.isFriend(conversation.id))) {
                    ChatNavigator.openConversation(getActivity(), conversation.id,
                            isRoomSource ? "roommessage" : "message", isRoomSource);
                } else {
                    startActivity(StrangerConversationsActivity.intentFor(getActivity(), isRoomSource));
                }
            }
            default:
                break;
        }
    }

    @Override
    public void onConversationLongClick() {
    }

    @Override
    public void onConversationHide(Conversation conversation) {
        // content is computed here but not passed to removeConversation.
        String content = "";
        if (conversation.messageType == MessageType.TYPE_TREND_NOTICE) {
            content = getString(R.string.trend_messages_title);
        }
        removeConversation(conversation);
    }

    @Override
    public void onDataChanged() {
        // The base class updates first, then the home header refreshes its own data.
        super.onDataChanged();
        if (messageHomeHeaderView != null) {
            messageHomeHeaderView.refresh();
        }
    }

    @Override
    public void onConversationTop(Conversation conversation) {
        // Toggles the pinned state. The sort order in createCursorLoader puts pinned rows first.
        ConversationManager.getInstance().setTopped(conversation.id, !conversation.isTopped);
    }

    @Override
    public void swapCursor(Cursor cursor) {
        super.swapCursor(cursor);
        // The header is only shown for a non-empty cursor. A null or empty cursor leaves its
        // visibility as it was.
        if (cursor != null && cursor.getCount() != 0) {
            conversationHeaderView.showHeader();
        }
    }

    public final void checkRongCloudConnect() {
        // Both the cloud-config switch and MessageConnectionUtils must allow it before a reconnect
        // is attempted. The switch value is logged either way.
        boolean fixEnabled = SocialMiddlewareCloudConfigManager.Companion.get().isRongCloudConnectBugfixEnabled();
        SocialChatPrivacyChatLogUtil.INSTANCE.getRongCloudLogProvider().log("ConversationsFragment", "checkRongCloudConnectStatus",
                "isOpen4RongCloudConnectBugfixSwitch = %s", fixEnabled);
        if (fixEnabled) {
            if (MessageConnectionUtils.isRongCloudEnabled()) {
                RongYunManager.getInstance().connect(null);
            }
        }
    }

    public final void clearAllMessages() {
        // Runs before the transaction. The three arguments are passed through to the base class
        // unchanged.
        setAllSessionsLoaded(5, 6, 7);
        // The value returned by beginTransaction is handed back to setTransactionSuccessful and
        // endTransaction, pairing the calls.
        int size = SessionStorage.getDatabase().beginTransaction();
        try {
            ConversationManager.getInstance().clearAll();
            SessionStorage.getDatabase().setTransactionSuccessful(size);
        } catch (Exception e) {
            // Failures are logged and swallowed. Because endTransaction is in the finally block,
            // the transaction is still closed without being marked successful, and the counters
            // below are reset anyway.
            Logz.e(e);
        } finally {
            SessionStorage.getDatabase().endTransaction(size);
        }
        resetUnreadCounts();
        EventReporter.report(getActivity(), "EVENT_CLEARMESSAGE_CLICK");
    }

    public final void markAllRead() {
        // Same transaction pattern as clearAllMessages, but marks rows read instead of deleting
        // them.
        int size = SessionStorage.getDatabase().beginTransaction();
        try {
            ConversationManager.getInstance().markAllRead();
            SessionStorage.getDatabase().setTransactionSuccessful(size);
        } catch (Exception e) {
            Logz.e(e);
        } finally {
            SessionStorage.getDatabase().endTransaction(size);
        }
        resetUnreadCounts();
        EventReporter.report(getActivity(), "EVENT_READMESSAGE_CLICK");
    }

    public void requestSetMessageRead() {
        // Builds a protobuf request carrying only the current user id and sends it as a PBRxTask
        // with the op code set below.
        ZalneRaBusiness.RequestPPSetMessageReaded.Builder rxTaskJob = ZalneRaBusiness.RequestPPSetMessageReaded.newBuilder();
        rxTaskJob.setUserId(UserSession.getUserId());
        PBRxTask<ZalneRaBusiness.ResponsePPSetMessageReaded.Builder> task =
                new PBRxTask<>(rxTaskJob, ZalneRaBusiness.ResponsePPSetMessageReaded.newBuilder());
        task.setOP(12376);
        // The raw response builder is turned into a built message by buildReadedResponse before it
        // reaches the subscriber.
        task.observe()
                .J(ConversationsFragment::buildReadedResponse)
                .K(AppSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ZalneRaBusiness.ResponsePPSetMessageReaded>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPSetMessageReaded response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    public void handleResponse(ZalneRaBusiness.ResponsePPSetMessageReaded response) {

                    }
                });
    }

    /**
     * 重置未读数量
     */
    public final void resetUnreadCounts() {

        // Counter resets and the server request happen in getData. Listeners get
        // RefreshConversationsEvent from onSucceed, after getData returns.
        RxDB.execute(new RxDB.DBTask<Boolean>() {

            @Override
            public void onSucceed(Boolean aBoolean) {
                super.onSucceed(aBoolean);
                EventBus.getDefault().post(new RefreshConversationsEvent());
            }

            @Override
            public Boolean getData() {
                SessionDBHelper sessionDB = SessionStorage.getSessionDBHelper();
                // If no session helper exists, the five counters are skipped, but trend notice
                // rows are still deleted and the server request is still sent.
                if (sessionDB != null) {
                    sessionDB.storeValue(MessageType.TYPE_FOLLOW, 0);
                    sessionDB.storeValue(MessageType.TYPE_LISTENER_NOTICE_LIKE, 0);
                    sessionDB.storeValue(MessageType.TYPE_LISTENER_NOTICE_DISCUSS, 0);
                    sessionDB.storeValue(MessageType.TYPE_LISTENER_NOTICE_COLLECT, 0);
                    sessionDB.storeValue(MessageType.TYPE_LIVE_TRENDNOTICE, 0);
                }
                ConversationManager.getInstance().deleteByType(MessageType.TYPE_TREND_NOTICE);
                // Called from inside the database task, so the network request starts as part of
                // the same work.
                requestSetMessageRead();
                return true;
            }
        });
    }

    /**
     * Used as a method reference to turn the response builder into the built response.
     */
    private static ZalneRaBusiness.ResponsePPSetMessageReaded buildReadedResponse(ZalneRaBusiness.ResponsePPSetMessageReaded.Builder a) throws Exception {
        return a.build();
    }


    /**
     * 刷新陪玩师陪玩状态
     */
    public void refreshPlayerOrder() {
        PlayerOrderMessageHelper.INSTANCE.refresh();
    }


    /**
     * 获取会话列表滚动距离
     */
    public int getListScrollY() {
        // The offset is estimated from the first attached child, assuming every row above it has
        // the same height.
        View c = conversationsListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = conversationsListView.getFirstVisiblePosition();
        int top = c.getTop();
        // Example: position 3, child top -20 and height 100 give 20 + 3×100 = 320. Position 1 with
        // top -20 gives just 20, because rows above are not added. Position 0 with top -20 also
        // gives 20.
        if (firstVisiblePosition == 1) {
            return -top;
        }
        return -top + firstVisiblePosition * c.getHeight();
    }


    public final void initRefreshLayout() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(context));
            // Pull-to-refresh is disabled in a room source, so the recommend view's callback is
            // never needed there.
            refreshLayout.setEnableRefresh(!isRoomSource);
            refreshLayout.setEnableLoadMore(false);
            // Pull-to-refresh is only stopped by the recommend view's fetch callback set up in
            // getHeaderView.
            refreshLayout.setOnRefreshListener(this::onPullRefresh);
            if (!isRoomSource) {
                // The cast assumes the refresh layout's parent is a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                //52dp头部高度+状态栏，让刷新header在头部之下展示
                layoutParams.topMargin = DensityUtils.dpToPx(52.0f) + DensityUtils.getStatusBarHeight(context);
                refreshLayout.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Refreshes each existing header widget and re-reports the visible rows' exposure. Refreshing
     * does not requery the cursor here.
     */
    private void onPullRefresh(@NonNull RefreshLayout refreshLayout) {
        if (officialRecommendView != null) {
            officialRecommendView.refresh();
        }
        if (liveTrendView != null) {
            liveTrendView.refresh();
        }
        if (adapter != null && conversationsListView != null) {
            adapter.reportExposure(conversationsListView, true);
        }
    }

    /**
     * Only the top padding changes. The other three sides are copied from the view's current
     * values.
     */
    public final void setLiveTrendPadding(int topPadding) {
        if (liveTrendView != null) {
            liveTrendView.setPadding(liveTrendView.getPaddingLeft(),
                    topPadding,
                    liveTrendView.getPaddingRight(),
                    liveTrendView.getPaddingBottom());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Measures how long the base class's onActivityCreated takes and logs it.
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        Logz.d("onActivityCreated need time.....%s", System.currentTimeMillis() - currentTimeMillis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgPlayOrderUpdateEvent(PlayOrderUpdatedEvent event) {
        // Redraws the rows with the current cursor after a play order update.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChangnContent() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatBeforeSendMsgEvent(SocialMarkInfoChangeEvent event) {
        // Refreshes the online status of the user named in the event.
        PPUserOnlineStatusManager.INSTANCE.fetchOnlineStatus(
                event.getUserId(),
                0L
        );
    }

    @Override
    public void onChildVisibleHint(boolean isVisibleToUser) {
        // 可见且已添加时上报页面曝光
        if (isVisibleToUser && isAdded()) {
            // The page exposure is tracked on every visible hint while added, not just once.
            EventTracker.track("", "聊天列表", "im", null, null, null, null, null, 1);
        }

        // The hidden flag follows the hint in both directions.
        ChatVisibilityUtil.setHidden(!isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Logz.d("onCreate need time.....%s", System.currentTimeMillis() - currentTimeMillis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocialShowConvsationMoreOprEvent(ShowMoreOprEvent event) {
        MoreOprTracker.instance.track();
        showMoreOptionsDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVisitorConversation(VisitorConversationEvent event) {
        // Rebinds the visitor header to the view's lifecycle owner, so it must run only while a
        // view exists.
        VisitorsConvHelper.instance.bind(conversationHeaderView.getVisitorHeaderView(), getViewLifecycleOwner());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super ends event delivery while the header views are still
        // non-null.
        EventBus.getDefault().unregister(this);
        if (headerContainer != null) {
            // Detaches the child views before the container reference is dropped.
            headerContainer.removeAllViews();
            headerContainer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a second register call when the view is recreated, since
        // registering an already registered subscriber throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both calls use views the base class inflated in super.onViewCreated, so they must come
        // after it.
        setScrollListener();
        initRefreshLayout();
    }

    @Override
    public View getHeaderView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 8dp top gap for the live trend strip, used when the recommend view is hidden or absent.
        int paddingTop = DensityUtils.dpToPx(8.0f);
        // Order inside the header: conversation header, home header, official recommend (only
        // outside a room), live trend strip.
        conversationHeaderView = new SocialMessageConversationHeaderView(getActivity());
        conversationHeaderView.setCursorHelper(cursorHelper);
        conversationHeaderView.setFromLive(isRoomSource);
        layout.addView(conversationHeaderView);
        // 构造消息首页金刚区
        if (messageHomeHeaderView == null) {
            messageHomeHeaderView = new SocialMessageHomeHeaderView(getContext());
        }
        layout.addView(messageHomeHeaderView);
        /* 构造官方推荐位*/
        if (!isRoomSource) {   //直播房间内不展示
            if (officialRecommendView == null) {
                officialRecommendView = new SocialConversationMainOfficialRecommendView(getContext(), null);
                officialRecommendView.setFetchDataOnResult(result -> {
                    if (officialRecommendView != null) {
                        // A visible recommend view sits directly above the strip with 0 padding.
                        // When it is hidden, the strip keeps the 8dp gap.
                        setLiveTrendPadding(officialRecommendView.getVisibility() == View.VISIBLE ? 0 : paddingTop);
                    }
                    // This ends both pull-to-refresh and any refresh the view starts itself. It
                    // assumes refreshLayout is set.
                    refreshLayout.finishRefresh();
                    return null;
                });
            }
            layout.addView(officialRecommendView);
        }
        // 构造直播房间实时动态
        liveTrendView = new SocialLiveTrendHorizontalView(getContext(), this);
        liveTrendView.setMode(isRoomSource ? 2 : 1);
        layout.addView(liveTrendView);
        // The starting padding is 8dp until the first fetch result adjusts it.
        setLiveTrendPadding(paddingTop);
        return layout;
    }

    @Override
    public View getFooterView() {
        // A blank 70dp spacer row so the last conversation can scroll clear of anything overlaying
        // the bottom of the list.
        View footer = new View(requireContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DpConverter.toPx(requireContext(), 70.0f)
        );
        footer.setLayoutParams(params);
        return footer;
    }

    @Override
    public DBCursorLoader createCursorLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        ConversationManager manager = ConversationManager.getInstance();
        String sortOrder;

        // Without a session helper, the id stays 0 and both subqueries and the selection use
        // session 0.
        long sessionId = 0;
        if (SessionStorage.getSessionDBHelper() != null) {
            sessionId = SessionStorage.getSessionDBHelper().getSessionId();
        }
        String seassion_table = manager.buildSessionQuery(sessionId, MessageType.TYPE_STRANGER_CHAT);
        // The stranger subquery keeps rows whose time equals MAX(time), the newest stranger row,
        // and the UNION merges it with the ordinary session rows.
        String stranger_table = manager.buildStrangerQuery(sessionId, MessageType.TYPE_STRANGER_CHAT, MessageType.TYPE_HAS_STRANGER, true, " MAX(time) = time");
        String table = "(" + seassion_table + " UNION " + stranger_table + ")";
        Logz.i("ConversationsActivity DBCursorLoader table = %s", table);

        // The filter string comes from the manager when the config flag is on. Otherwise it
        // excludes message types 5 and 4.
        String typeFilter = AppConfig.getInstance().isExtraMessageTypesEnabled()
                ? manager.getTypeFilter() : " AND message_type != 5 AND message_type != 4";
        String selection = "session_id=" + sessionId + typeFilter;

        // Pinned rows come first, most recently pinned first. Rows within each group are ordered
        // by time, newest first.
        sortOrder = "is_topped DESC, topped_time DESC, time DESC";

        DBCursorLoader loader = new DBCursorLoader(getActivity(), manager, table, null, selection,
                null, sortOrder);
        Logz.d("createDBCursorLoader need time.....%s", System.currentTimeMillis() - currentTimeMillis);
        // The loader reports content changes back to onChangnContent.
        loader.setOnChangeContentListener(this);
        return loader;
    }


    /**
     * 消息类型常量
     */
    private static class MessageType {
        final static int TYPE_SYS_NOTICE = 1;
        final static int TYPE_TREND_NOTICE = 8;
        final static int TYPE_PRIVATE_TEXT = 6;
        final static int TYPE_STRANGER_CHAT = 7;
        final static int TYPE_FOLLOW = 2001;
        final static int TYPE_LISTENER_NOTICE_LIKE = 2004;
        final static int TYPE_LISTENER_NOTICE_DISCUSS = 2003;
        final static int TYPE_LISTENER_NOTICE_COLLECT = 2002;
        final static int TYPE_LIVE_TRENDNOTICE = 2005;
        final static int TYPE_HAS_STRANGER = 7;
    }

    private static class SourceType {
        final static int PLAYER_TYPE = 1;
    }


    public void showMoreOptionsDialog() {
        // The labels are matched by their resource text, not by position, when an item is picked.
        final ArrayList<String> allOptions = new ArrayList<>();
        allOptions.add(getResources().getString(R.string.message_more_options_read));
        allOptions.add(getResources().getString(R.string.message_more_options_clear));
        SpiderDialogActionSheetDialogBuilder actionList = new SpiderDialogActionSheetDialogBuilder();
        actionList.setCancelable(false);
        actionList.setItems(allOptions);
        // Positions outside the list are ignored. Each branch re-reads the string resource to
        // decide which bulk action to run.
        actionList.setOnItemClick((str, position) -> {
            if (position < 0 || position >= allOptions.size()) {
                return null;
            }
            if (allOptions.get(position).equals(getResources().getString(R.string.message_more_options_read))) {
                markAllRead();
            } else if (allOptions.get(position).equals(getResources().getString(R.string.message_more_options_clear))) {
                clearAllMessages();
            }
            return null;
        });
        // The dialog is shown with the child fragment manager, using a formatted time string as
        // its tag.
        actionList.build().show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        // Refreshes player order state each time the base class reports the fragment as shown.
        refreshPlayerOrder();
    }

    @Override
    public void onPrimaryChanged(boolean isPrimary) {
        super.onPrimaryChanged(isPrimary);
        // Recorded so onResume knows whether this tab is the primary one.
        isMenuVisible = isPrimary;

        ChatVisibilityUtil.setHidden(!isPrimary);

        // Each time the tab becomes primary, the home header is told it is shown, recommendations
        // are refetched, and the connection is checked.
        if (isPrimary) {
            if (messageHomeHeaderView != null) {
                messageHomeHeaderView.onShow();
            }
            if (officialRecommendView != null) {
                officialRecommendView.refresh();
            }
            checkRongCloudConnect();
        }
        if (liveTrendView != null) {
            // The live trend strip's shown flag follows the primary state both ways.
            liveTrendView.setShown(isPrimary);
        }
        // 可见且列表已初始化时才上报
        if (isPrimary && conversationsListView != null) {
            SocialConversationUtils.onConversationsShown();
            scheduleExposure();
        }
    }

    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // Redraws the list after the trend dialog set the flag. A redraw repaints the current
        // cursor.
        if (this.needsListRefresh) {
            this.adapter.notifyDataSetChanged();
        }
        Logz.d("onResume need time.....%s", System.currentTimeMillis() - currentTimeMillis);

        // onPrimaryChanged may not fire on resume, so the home header's onShow is sent here when
        // the parent fragment is user-visible.
        if (getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            //onResume时，宿主可见，则主动通知一次messageHomeHeaderView的onShow事件
            if (messageHomeHeaderView != null) {
                messageHomeHeaderView.onShow();
            }
        }

        if (liveTrendView != null) {
            // Marks the strip shown on every resume, whatever the primary state.
            liveTrendView.setShown(true);
        }
        if (officialRecommendView != null) {
            officialRecommendView.refresh();
        }

        if (getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            SocialConversationUtils.onConversationsShown();
        }

        // 只有当前 tab 可见时才安排曝光上报
        if (isMenuVisible) {
            scheduleExposure();
        } else {
            // 重置曝光状态，准备下次可见时上报
            exposureReported = false;
        }

        // The connection is checked on every resume as well as when the tab becomes primary.
        checkRongCloudConnect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chat is only marked hidden if the base class considered it visible.
        if (isVisibleNow) {
            ChatVisibilityUtil.setHidden(true);
        }
        // 重置曝光状态，以便切回后能重新上报
        exposureReported = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && isVisibleToUser) {
            // 可见时同步一次会话列表滚动距离
            EventBus.getDefault().post(new ListScrollEvent(getListScrollY(), 1));
        }
    }

    /**
     * 在主线程上报可见会话曝光，列表位于顶部时上报一次工具栏曝光
     */
    public final void scheduleExposure() {
        // This runs later on the main thread and uses adapter and conversationsListView without
        // checks, so both must exist by then. The tools exposure is sent once per visible period,
        // and only when the list is at its top.
        TaskExecutor.INSTANCE.postToMain(() -> {
            adapter.reportExposure(conversationsListView, true);
            if (conversationsListView.getFirstVisiblePosition() == 0 && !exposureReported) {
                CommonLanvoTixServiceManager.Companion.get().getService().ppImToolsExposure();
                exposureReported = true;
            }
        });
    }

    /**
     * 监听会话列表滚动：同步滚动距离并上报曝光
     */
    public final void setScrollListener() {
        // Replaces any scroll listener already on the list, so this must be the only place that
        // sets one.
        conversationsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Exposure is reported once the fling or drag settles, with false as the second
                // argument, unlike the true used by pull-to-refresh and scheduleExposure.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 滚动停止后上报可见项曝光
                    adapter.reportExposure(conversationsListView, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is captured when the scroll happens and checked later on the
                // main thread. Every scroll callback queues one check and posts one
                // ListScrollEvent.
                TaskExecutor.INSTANCE.postToMain(() -> checkExposure(firstVisibleItem));
                EventBus.getDefault().post(new ListScrollEvent(getListScrollY(), 1));
            }

            private void checkExposure(int firstVisibleItem) {
                // Example: scrolling back to the top gives firstVisibleItem 0, and the tools
                // exposure is sent once. Later scrolls to the top send nothing until onPause or
                // onResume resets the flag.
                if (firstVisibleItem == 0 && !exposureReported) {
                    CommonLanvoTixServiceManager.Companion.get().getService().ppImToolsExposure();
                    exposureReported = true;
                }
            }
        });
    }

}
