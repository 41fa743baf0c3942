package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import pushguide.PushTipsHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.ConversationListViewModel;
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationStatsUtils;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.TopConversationItemHelper;

import conversationlist.ConversationAdapter;

import io.rong.imlib.model.Conversation.ConversationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.chat.db.ConversationStorage;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import app.notification.NotificationHelper;

public abstract class BaseConversationsActivity extends NeedLoginOrRegisterActivity {
    public ListView listView;
    public FrameLayout emptyView;
    public Header header;
    public View pushTipsView;
    public ConversationAdapter adapter;
    public LoaderManager loaderManager;

    public ConversationListViewModel viewModel;

    private void observeUserInfo() {
        MethodTracer.onEnter(133317);
        viewModel.getUserSimpleInfoInfoLiveData().observe(this, this::updateTopItemsUserInfo);
        MethodTracer.onExit(133317);
    }

    private Unit requestUserInfo(List<Long> uidList) {
        MethodTracer.onEnter(133333);
        viewModel.requestBatchGetUserSimpleInfo(uidList);
        MethodTracer.onExit(133333);
        return null;
    }

    private class ClearUnreadTask extends AsyncTask<Conversation, Void, Void> {
        ClearUnreadTask() {
        }

        @Override
        protected void onPreExecute() {
            MethodTracer.onEnter(133309);
            BaseConversationsActivity.this.showProgressDialog("", false, null);
            MethodTracer.onExit(133309);
        }

        @Override
        protected Void doInBackground(Conversation... params) {
            MethodTracer.onEnter(133310);
            BaseConversationsActivity.this.clearUnreadMessages(params);
            MethodTracer.onExit(133310);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            MethodTracer.onEnter(133311);
            BaseConversationsActivity.this.dismissProgressDialog();
            MethodTracer.onExit(133311);
        }
    }

    public abstract void clearAllMessages();

    public abstract DBCursorLoader createCursorLoader();

    public View getHeaderView() {
        return null;
    }

    public abstract int getLayoutId();

    public abstract int getLoaderId();

    public abstract void onConversationClick(Conversation conversation);

    /**
     * Called on a long press on a conversation row; header rows are not passed here.
     */
    public void onConversationLongClick(Conversation conversation) {
    }

    public void onConversationsLoaded() {
    }

    public abstract void onHideConversationClick(Conversation conversation);

    public abstract void onTopConversationClick(Conversation conversation);

    public abstract void readAllMessages();

    public static void updateCursorOf(BaseConversationsActivity conversationsActivity, Cursor cursor) {
        conversationsActivity.updateCursor(cursor);
    }

    public static void setAdapterScrollingOf(BaseConversationsActivity conversationsActivity, boolean isScrolling) {
        conversationsActivity.setAdapterScrolling(isScrolling);
    }

    private Unit onMoreOptionSelected(ArrayList options, String key, Integer index) {
        MethodTracer.onEnter(133332);
        if (index.intValue() >= 0 && index.intValue() < options.size()) {
            if (((String) options.get(index.intValue())).equals(getResources().getString(R.string.message_more_options_read))) {
                readAllMessages();
            } else if (((String) options.get(index.intValue())).equals(getResources().getString(R.string.message_more_options_clear))) {
                clearAllMessages();
            }
        }
        MethodTracer.onExit(133332);
        return null;
    }

    private void loadConversationsAsync(List<Conversation> list) {
        MethodTracer.onEnter(133331);
        if (list != null) {
            new ClearUnreadTask().execute(list.toArray(new Conversation[list.size()]));
        }
        MethodTracer.onExit(133331);
    }

    private void updateCursor(Cursor cursor) {
        MethodTracer.onEnter(133318);
        if (cursor != null && cursor.getCount() != 0) {
            refreshTopItems();
            adapter.changeCursor(cursor);
        }
        MethodTracer.onExit(133318);
    }

    private void initView() {
        MethodTracer.onEnter(133316);
        this.header = (Header) findViewById(R.id.header);
        this.listView = (ListView) findViewById(R.id.conversations_list_view);
        this.emptyView = (FrameLayout) findViewById(R.id.empty_conversations_view);
        MethodTracer.onExit(133316);
    }

    public List<ConversationSlideItem> topItems;

    public boolean shouldShowTopConversations() {
        return false;
    }


    public final void loadTopConversations() {
        MethodTracer.onEnter(133320);
        if (!shouldShowTopConversations()) {
            MethodTracer.onExit(133320);
            return;
        }

        if (topItems == null) {
            topItems = new ArrayList<>();
        }
        topItems.clear();
        final List<String> topConversationIdList = ServerConfigManager.getInstance().getImTopBands();
        if (topConversationIdList.isEmpty()) {
            MethodTracer.onExit(133320);
            return;
        }
        for (int i = 0; i < topConversationIdList.size(); i++) {
            try {

                long conversationId = Long.parseLong(topConversationIdList.get(i));
                Conversation conversation = new Conversation();
                conversation.id = conversationId;
                final ConversationSlideItem item = TopConversationItemHelper.INSTANCE.createConversationItem(this, conversation, new ConversationSlideItem.OnConversationClickListener() {
                    @Override
                    public void OnConversationClick(Conversation conversation) {

                        MethodTracer.onEnter(133308);
                        if (conversation != null) {
                            onConversationClick(conversation);
                        }
                        MethodTracer.onExit(133308);
                    }

                    @Override
                    public void OnTopConversationClick(Conversation conversation) {
                    }

                    @Override
                    public void OnHideConversationClick(Conversation conversation) {
                    }
                });
                item.setConversationId(conversationId);
                listView.addHeaderView(item);
                topItems.add(item);
                TopConversationItemHelper.INSTANCE.refreshTopConvFromDB(item, conversationId, this);

            } catch (NumberFormatException e) {
                Logz.e(e);
            }
        }

        TopConversationItemHelper.INSTANCE.addTopConversationByServer(topItems, this, this::requestUserInfo);
        MethodTracer.onExit(133320);
    }

    public final void refreshTopItems() {
        MethodTracer.onEnter(133319);
        if (topItems != null) {
            for (int i = 0; i < topItems.size(); i++) {
                TopConversationItemHelper.INSTANCE.refreshTopConvFromDB(topItems.get(i), topItems.get(i).getConversationId(), this);
            }
        }
        MethodTracer.onExit(133319);
    }

    private void updateTopItemsUserInfo(List<UserSimpleInfoBean> simpleInfoBeans) {
        MethodTracer.onEnter(133334);
        if (topItems == null) {
            MethodTracer.onExit(133334);
            return;
        }

        // Server results fill the top items that have no data yet, in order
        int nextPosition = 0;
        int topItemsSize = topItems.size();
        for (int i = 0; i < topItemsSize; i++) {
            ConversationSlideItem item = topItems.get(i);
            if (item.getHasRenderData()) {
                continue;
            }
            if (nextPosition <= simpleInfoBeans.size() - 1) {
                UserSimpleInfoBean userSimpleInfoBean = simpleInfoBeans.get(nextPosition);
                TopConversationItemHelper.INSTANCE.updateTopConversationByServer(item, userSimpleInfoBean, this);
                nextPosition++;
            }
        }
        MethodTracer.onExit(133334);
    }

    public final void setupScrollListener() {
        MethodTracer.onEnter(133329);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                MethodTracer.onEnter(133314);
                if (scrollState == 0) {
                    BaseConversationsActivity.this.setAdapterScrolling(false);
                }
                MethodTracer.onExit(133314);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        MethodTracer.onExit(133329);
    }

    public void loadConversationsByType(int... messageTypes) {
        MethodTracer.onEnter(133326);
        ConversationStorage.getInstance().getConversationsByTypeAsync(list -> loadConversationsAsync(list), messageTypes);
        MethodTracer.onExit(133326);
    }

    public void removeConversation(Conversation conversation) {
        MethodTracer.onEnter(133324);
        if (conversation.id == 7) {
            loadConversationsByType(7);
        } else {
            int messageType = conversation.messageType;
            if (messageType == 5 || messageType == 7 || messageType == 6) {
                clearUnreadMessages(conversation);
            }
            ConversationStorage.getInstance().deleteConversation(conversation.id);
        }
        MethodTracer.onExit(133324);
    }

    public void showMoreOptions() {
        MethodTracer.onEnter(133323);
        ArrayList<String> options = new ArrayList<>();
        options.add(getResources().getString(R.string.message_more_options_read));
        options.add(getResources().getString(R.string.message_more_options_clear));
        SpiderDialogActionSheetDialogBuilder builder = new SpiderDialogActionSheetDialogBuilder();
        builder.setCancelable(false);
        builder.setItems(options);
        builder.setItemClickListener((key, index) -> onMoreOptionSelected(options, key, index));
        builder.build().show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.onExit(133323);
    }

    public boolean supportsScrollState() {
        return false;
    }

    public final void setAdapterScrolling(boolean isScrolling) {
        MethodTracer.onEnter(133330);
        if (supportsScrollState() && this.adapter != null && this.listView != null) {
            this.adapter.setScrolling(this.listView, isScrolling);
        }
        MethodTracer.onExit(133330);
    }

    public void closePush(View view) {
        MethodTracer.onEnter(133328);
        if (this.pushTipsView == null) {
            MethodTracer.onExit(133328);
            return;
        }
        this.pushTipsView.setVisibility(View.GONE);
        PushTipsHelper.setPushTipsVisible(false);
        BasicBuriendPointUtils.Companion.postEvent("EVENT_PUSH_REMINDER_CLOSE");
        MethodTracer.onExit(133328);
    }

    public void openPush(View view) {
        MethodTracer.onEnter(133327);
        NotificationHelper.openNotificationSettings(this);
        BasicBuriendPointUtils.Companion.postEvent("EVENT_PUSH_REMINDER_BEGIN");
        MethodTracer.onExit(133327);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.onEnter(133335);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.onExit(133335);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onEnter(133315);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(getLayoutId(), true);
        initView();
        this.listView.setVerticalScrollBarEnabled(false);
        this.header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.onEnter(133299);
                CobraClickReport.startTrace(v);
                BaseConversationsActivity.this.onBackPressed();
                CobraClickReport.reportSafely(0);
                MethodTracer.onExit(133299);
            }
        });
        this.header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.onEnter(133300);
                CobraClickReport.startTrace(v);
                BaseConversationsActivity.this.showMoreOptions();
                CobraClickReport.reportSafely(0);
                MethodTracer.onExit(133300);
            }
        });
        View headerView = getHeaderView();
        if (headerView != null) {
            this.listView.addHeaderView(headerView);
        } else {
            this.listView.setEmptyView(this.emptyView);
        }
        viewModel = ViewModelProviders.of(this).get(ConversationListViewModel.class);
        observeUserInfo();
        loadTopConversations();
        this.adapter = new ConversationAdapter(getApplicationContext(), null);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemLongClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof Cursor)) {
                return false;
            }
            onConversationLongClick(ConversationStorage.fromCursor((Cursor) item));
            return true;
        });

        this.adapter.setOnConversationClickListener(new ConversationSlideItem.OnConversationClickListener() {


            @Override
            public void OnConversationClick(Conversation conversation) {
                MethodTracer.onEnter(133301);

                if (conversation != null) {
                    onConversationClick(conversation);
                }
                MethodTracer.onExit(133301);
            }

            @Override
            public void OnTopConversationClick(Conversation conversation) {
                MethodTracer.onEnter(133302);

                if (conversation != null) {
                    if (conversation.isTopped) {
                        ConversationStatsUtils.INSTANCE.reportUntopClick(String.valueOf(conversation.userId));
                    } else {
                        ConversationStatsUtils.INSTANCE.reportTopClick(String.valueOf(conversation.userId));
                    }
                    onTopConversationClick(conversation);
                }
                MethodTracer.onExit(133302);
            }

            @Override
            public void OnHideConversationClick(Conversation conversation) {
                MethodTracer.onEnter(133303);

                if (conversation != null) {
                    ConversationStatsUtils.INSTANCE.reportHideClick(String.valueOf(conversation.userId));
                    onHideConversationClick(conversation);
                }
                MethodTracer.onExit(133303);
            }

        });
        this.loaderManager = getSupportLoaderManager();
        LoaderManager.LoaderCallbacks<Cursor> callbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                MethodTracer.onEnter(133304);
                DBCursorLoader loader = createCursorLoader();
                MethodTracer.onExit(133304);
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                MethodTracer.onEnter(133307);
                handleCursorLoaded(loader, data);
                MethodTracer.onExit(133307);
            }

            private void handleCursorLoaded(Loader<Cursor> loader, Cursor data) {
                MethodTracer.onEnter(133305);
                if (loader.getId() == getLoaderId()) {
                    updateCursorOf(BaseConversationsActivity.this, data);
                    onConversationsLoaded();
                    setAdapterScrollingOf(BaseConversationsActivity.this, true);
                }
                MethodTracer.onExit(133305);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                MethodTracer.onEnter(133306);
                Logz.d("onLoaderReset");
                MethodTracer.onExit(133306);
            }
        };
        Loader<Cursor> exist = this.loaderManager.getLoader(getLoaderId());
        if (exist == null) {
            this.loaderManager.initLoader(getLoaderId(), null, callbacks);
        } else {
            this.loaderManager.restartLoader(getLoaderId(), null, callbacks);
        }
        this.pushTipsView = findViewById(R.id.ll_push_switch_tips);
        setupScrollListener();
        MethodTracer.onExit(133315);
    }

    @Override
    public void onDestroy() {
        MethodTracer.onEnter(133322);
        if (!(this.adapter.getCursor() == null || this.adapter.getCursor().isClosed())) {
            this.adapter.getCursor().close();
        }
        this.adapter.setOnConversationClickListener(null);
        this.loaderManager.destroyLoader(getLoaderId());
        super.onDestroy();
        MethodTracer.onExit(133322);
    }

    @Override
    public void onResume() {
        MethodTracer.onEnter(133321);
        super.onResume();
        setAdapterScrolling(true);
        MethodTracer.onExit(133321);
    }

    public void clearUnreadMessages(Conversation... conversations) {
        MethodTracer.onEnter(133325);
        if (conversations.length > 0) {
            ConversationType conversationType;
            for (Conversation conversation : conversations) {
                long userId = conversation.id;
                ConversationType conversationType2 = ConversationType.NONE;
                int messageType = conversation.messageType;
                if (!(messageType == 5 || messageType == 6 || messageType == 7)) {
                    conversationType = conversationType2;
                } else if (conversation.messageType == 5) {
                    conversationType = ConversationType.GROUP;
                } else {
                    conversationType = ConversationType.PRIVATE;
                }
                if (conversationType != conversationType2) {
                    RYMessageUtil.clearConversationUnread(conversationType, String.valueOf(userId));
                }
            }
        }
        MethodTracer.onExit(133325);
    }
}
