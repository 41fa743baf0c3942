/*
 * Abstract fragment that shows conversations from a database cursor, with server-configured pinned
 * items added as list headers; subclasses supply the layout, loader, loader id and click, hide,
 * top and long-press handling. onCreateView inflates the subclass layout. initViews then wires the
 * list, the adapter and listeners that forward to the abstract hooks, and builds the pinned items.
 * After that, onActivityCreated calls initLoader, whose results pass through swapCursor to the
 * adapter and the pinned items. User info requested for the pinned items comes back through the
 * activity-scoped ViewModel's LiveData and fills items that have not yet rendered. Removal either
 * deletes one stored conversation or loads conversations by type and deletes their messages in an
 * AsyncTask behind a progress dialog.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.fragments;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.ConversationListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationStatsUtils;
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationCursorHelper;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.TopConversationItemHelper;

import io.rong.imlib.model.Conversation.ConversationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.chat.db.ConversationStorage;

import conversationlist.ConversationAdapter;

import navigation.ConversationNavigator;

public abstract class BaseConversationsFragment extends BaseLazyFragment {
    /**
     * Created in initViews with no cursor, fed by swapCursor, and its cursor is closed in
     * onDestroy.
     */
    public ConversationAdapter adapter;
    public ListView conversationsListView;
    public FrameLayout emptyView;
    /**
     * Taken from the host activity's support LoaderManager and keyed by getLoaderId(); onDestroy
     * destroys that loader.
     */
    public LoaderManager loaderManager;
    /**
     * Argument key for the source; the value 1 marks a room source, and a missing argument means
     * 0.
     */
    public static String KEY_FORM_SOURCE = "FORM_SOURCE";
    public boolean isRoomSource;
    public ConversationCursorHelper cursorHelper;
    /**
     * Pinned header items, rebuilt by loadTopConversations. Every non-empty load refreshes them,
     * and bindUserInfoToItems fills them by list order.
     */
    public List<ConversationSlideItem> topItems;
    public SmartRefreshLayout refreshLayout;
    public ConversationListViewModel viewModel;
    public int sourceType = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodTracer.begin(133386);
        super.onActivityCreated(savedInstanceState);
        // The loader starts here, after onViewCreated has run initViews, so the adapter, the list
        // and topItems exist when load callbacks arrive.
        initLoader();
        MethodTracer.end(133386);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.begin(133384);
        // Inflated with a null parent, so the root element's XML layout params are not applied.
        View contentView = inflater.inflate(getLayoutResId(), null);
        MethodTracer.end(133384);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.begin(133385);
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        conversationsListView.setVerticalScrollBarEnabled(false);
        MethodTracer.end(133385);
    }

    public final void initViews(View rootView) {
        MethodTracer.begin(133388);
        if (getArguments() != null) {
            sourceType = getArguments().getInt(KEY_FORM_SOURCE, 0);
        }
        // Only source 1 counts as a room source; pinned items pass this on to openChat.
        isRoomSource = sourceType == 1;
        cursorHelper = new ConversationCursorHelper();
        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        conversationsListView = (ListView) rootView.findViewById(R.id.conversations_list_view);
        emptyView = (FrameLayout) rootView.findViewById(R.id.empty_conversations_view);
        View headerView = getHeaderView();
        // The empty view is attached only when the subclass provides no header view.
        if (headerView != null) {
            conversationsListView.addHeaderView(headerView);
        } else {
            conversationsListView.setEmptyView(emptyView);
        }
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so other fragments of the same activity
            // share it. Pinned items and user-info observation are set up only when an activity is
            // attached.
            viewModel = ViewModelProviders.of(getActivity()).get(ConversationListViewModel.class);
            observeUserInfo();
            loadTopConversations();
        }
        adapter = new ConversationAdapter(getActivity().getApplicationContext(), null);
        conversationsListView.setAdapter(adapter);
        conversationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.begin(133373);
                // List positions include header rows, so the item is read through the parent's
                // adapter, which accounts for them, rather than from adapter directly.
                Cursor cursor = (Cursor) parent.getAdapter().getItem(position);
                if (cursor != null) {
                    Conversation conversation = ConversationStorage.fromCursor(cursor);
                    if (conversation != null) {
                        onConversationClick(conversation);
                    }
                }
                MethodTracer.end(133373);
            }
        });
        // Slide-item actions report their stats first and then call the matching abstract hook; a
        // null conversation is ignored.
        adapter.setOnConversationClickListener(new ConversationSlideItem.OnConversationClickListener() {
            @Override
            public void OnConversationClick(Conversation conversation) {
                MethodTracer.begin(133374);
                if (conversation != null) {
                    onConversationClick(conversation);
                }
                MethodTracer.end(133374);
            }

            @Override
            public void OnHideConversationClick(Conversation conversation) {
                MethodTracer.begin(133376);
                if (conversation != null) {
                    ConversationStatsUtils.INSTANCE.reportHideClick(String.valueOf(conversation.userId));
                    onConversationHide(conversation);
                }
                MethodTracer.end(133376);
            }

            @Override
            public void OnTopConversationClick(Conversation conversation) {
                MethodTracer.begin(133375);
                if (conversation != null) {
                    // The report depends on the current state: a pinned conversation reports an
                    // unpin click, otherwise a pin click. The subclass then toggles it.
                    if (conversation.isTopped) {
                        ConversationStatsUtils.INSTANCE.reportUntopClick(String.valueOf(conversation.userId));
                    } else {
                        ConversationStatsUtils.INSTANCE.reportTopClick(String.valueOf(conversation.userId));
                    }
                    onConversationTop(conversation);
                }
                MethodTracer.end(133375);
            }
        });
        conversationsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.begin(133377);
                Cursor cursor = (Cursor) parent.getAdapter().getItem(position);
                if (cursor != null) {
                    Conversation conversation = ConversationStorage.fromCursor(cursor);
                    if (conversation != null) {
                        onConversationLongClick();
                    }
                }
                MethodTracer.end(133377);
                // Returns true in every case, so the long press is consumed even when no
                // conversation was found.
                return true;
            }
        });
        View footerView = getFooterView();
        if (footerView != null) {
            conversationsListView.addFooterView(footerView);
        }
        MethodTracer.end(133388);
    }

    /**
     * 观察用户信息
     */
    private void observeUserInfo() {
        MethodTracer.begin(133389);
        viewModel.getUserSimpleInfoInfoLiveData().observe(getViewLifecycleOwner(), userInfos -> bindUserInfoToItems(userInfos));
        MethodTracer.end(133389);
    }

    /**
     * 获取headerView
     */
    public View getHeaderView() {
        return null;
    }

    /**
     * 获取footerView
     */
    public View getFooterView() {
        return null;
    }

    /**
     * 获取layoutId
     */
    public abstract int getLayoutResId();

    public abstract void onConversationHide(Conversation conversation);

    public abstract void onConversationTop(Conversation conversation);

    public abstract void onConversationClick(Conversation conversation);

    public abstract void onConversationLongClick();

    public final void initLoader() {
        MethodTracer.begin(133387);
        long beginTime = System.currentTimeMillis();
        Logz.tag("SocialBindDef").i("create default conversation finish,onLoaderInit now!!! ");
        loaderManager = getActivity().getSupportLoaderManager();
        LoaderManager.LoaderCallbacks<Cursor> callbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                MethodTracer.begin(133369);
                DBCursorLoader loader = createCursorLoader();
                MethodTracer.end(133369);
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                MethodTracer.begin(133372);
                handleLoadFinished(loader, data);
                MethodTracer.end(133372);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                MethodTracer.begin(133371);
                Logz.d("onLoaderReset");
                MethodTracer.end(133371);
            }

            void handleLoadFinished(Loader<Cursor> loader, @Nullable Cursor data) {
                MethodTracer.begin(133370);
                // Results from loaders with another id are ignored. After a swap, scrolling state
                // is reset to false.
                if (loader.getId() == getLoaderId()) {
                    swapCursor(data);
                    onDataChanged();
                    adapter.setScrolling(conversationsListView, false);
                }
                MethodTracer.end(133370);
            }
        };
        // An existing loader with the same id is restarted, which drops its old data and calls
        // onCreateLoader again. Otherwise a new loader is initialised with these callbacks.
        Loader loader = loaderManager.getLoader(getLoaderId());
        if (loader == null) {
            loaderManager.initLoader(getLoaderId(), null, callbacks);
        } else {
            loaderManager.restartLoader(getLoaderId(), null, callbacks);
        }
        Logz.i("BaseConversationsFragment onActivityCreated need time.....%s", System.currentTimeMillis() - beginTime);
        MethodTracer.end(133387);
    }

    public void onDataChanged() {

    }

    /**
     * 获取LoaderId
     */
    public abstract int getLoaderId();

    /**
     * 创建DBCursorLoader
     */
    public abstract DBCursorLoader createCursorLoader();

    public void removeConversation(Conversation conversation) {
        MethodTracer.begin(133395);
        // A conversation with id 7 is cleared by loading every type-7 conversation instead of
        // deleting a single row.
        if (conversation.id == 7L) {
            loadConversationsByType(7);
        } else {
            // For message types 5, 6 and 7, messages are deleted on the calling thread before the
            // stored conversation is deleted. Other types only lose the local row.
            if (conversation.messageType == 5
                    || conversation.messageType == 7
                    || conversation.messageType == 6) {
                syncConversationType(conversation);
            }
            ConversationStorage.getInstance().deleteConversation(conversation.id);
        }
        MethodTracer.end(133395);
    }

    public void swapCursor(@Nullable Cursor newCursor) {
        MethodTracer.begin(133392);
        // A null or empty result clears the helper and hands the new result to the adapter.
        if (newCursor == null || newCursor.getCount() == 0) {
            if (cursorHelper != null) {
                cursorHelper.bindCursor(null);
            }
            adapter.changeCursor(newCursor);
        } else {
            if (cursorHelper != null) {
                cursorHelper.bindCursor(newCursor);
            }
            for (int i = 0; i < topItems.size(); i++) {
                TopConversationItemHelper.INSTANCE.refreshTopConvFromDB(topItems.get(i), topItems.get(i).getConversationId(), getViewLifecycleOwner());
            }
            adapter.changeCursor(newCursor);
        }
        MethodTracer.end(133392);
    }

    @Override
    public void onResume() {
        MethodTracer.begin(133393);
        super.onResume();
        MethodTracer.end(133393);
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(133394);
        // The adapter's cursor is closed only if it is still open. Then the click listener is
        // cleared and the activity-level loader is destroyed, so it does not outlive this
        // fragment.
        if (adapter.getCursor() != null && !adapter.getCursor().isClosed()) {
            adapter.getCursor().close();
        }
        adapter.setOnConversationClickListener(null);
        loaderManager.destroyLoader(getLoaderId());
        super.onDestroy();
        MethodTracer.end(133394);
    }

    @SuppressLint("StaticFieldLeak")
    public void loadConversationsByType(int... types) {
        MethodTracer.begin(133397);

        // The loaded list goes to updateConversationsAsync, which deletes messages for each
        // conversation.
        ConversationStorage.getInstance().getConversationsByTypeAsync(list -> {
            updateConversationsAsync(list);
        }, types);
        MethodTracer.end(133397);
    }

    private void loadTopConversations() {
        MethodTracer.begin(133391);
        // The list is created on first use and cleared on each call, so entries are not added
        // twice.
        if (topItems == null) {
            topItems = new ArrayList<>();
        }
        topItems.clear();
        // An empty id list skips building pinned items and the server request.
        List<String> ids = ServerConfigManager.getInstance().getImTopBands();
        if (ids.isEmpty()) {
            MethodTracer.end(133391);
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            try {
                // Each id is parsed as a long, so "12345" becomes 12345. An entry such as "abc"
                // throws NumberFormatException, is logged, and the loop continues with the next
                // id.
                long conversationId = Long.parseLong(ids.get(i).toString());
                Conversation conversation = new Conversation();
                conversation.id = conversationId;
                ConversationSlideItem conversationSlideItem =
                        TopConversationItemHelper.INSTANCE.createConversationItem(requireContext(), conversation, new ConversationSlideItem.OnConversationClickListener() {
                    @Override
                    public void OnConversationClick(Conversation conversation) {
                        MethodTracer.begin(133378);
                        // Opens the chat with the captured conversationId rather than the callback
                        // argument, with an empty source label.
                        ConversationNavigator.openChat(getActivity(), conversationId, "", isRoomSource);
                        MethodTracer.end(133378);
                    }

                    @Override
                    public void OnHideConversationClick(Conversation conversation1) {
                    }

                    @Override
                    public void OnTopConversationClick(Conversation conversation1) {
                    }
                });
                conversationSlideItem.setConversationId(conversationId);
                // The conversation bound here holds only the id until refreshTopConvFromDB fills
                // in the rest.
                conversationSlideItem.bindConversation(conversation);
                conversationsListView.addHeaderView(conversationSlideItem);
                topItems.add(conversationSlideItem);
                TopConversationItemHelper.INSTANCE.refreshTopConvFromDB(conversationSlideItem, conversationId, getViewLifecycleOwner());
            } catch (NumberFormatException e) {
                Logz.e(e);
            }
        }
        // The callback gets a list of ids and asks the ViewModel for batch user info. The answer
        // arrives through the LiveData observed in observeUserInfo.
        TopConversationItemHelper.INSTANCE.addTopConversationByServer(topItems, this, new Function1<List<Long>, Unit>() {
            @Override
            public Unit invoke(List<Long> topList) {
                MethodTracer.begin(133399);
                viewModel.requestBatchGetUserSimpleInfo(topList);
                MethodTracer.end(133399);
                return null;
            }
        });
        MethodTracer.end(133391);
    }

    @SuppressLint("StaticFieldLeak")
    private void updateConversationsAsync(final List<Conversation> conversations) {
        MethodTracer.begin(133398);
        // onPreExecute shows the dialog on the main thread, doInBackground deletes messages on a
        // worker thread, and onPostExecute dismisses the dialog.
        new AsyncTask<Conversation, Integer, Void>() {
            @Override
            protected void onPreExecute() {
                MethodTracer.begin(133379);
                getBaseActivity2().showProgressDialog("", false, null);
                MethodTracer.end(133379);
            }

            public Void syncInBackground(Conversation... params) {
                MethodTracer.begin(133380);
                syncConversationType(params);
                MethodTracer.end(133380);
                return null;
            }

            protected void onSyncFinished(Void result) {
                MethodTracer.begin(133381);
                getBaseActivity2().dismissProgressDialog();
                MethodTracer.end(133381);
            }

            @Override
            protected Void doInBackground(Conversation... params) {
                MethodTracer.begin(133383);
                Void result = syncInBackground(params);
                MethodTracer.end(133383);
                return result;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                MethodTracer.begin(133382);
                onSyncFinished(aVoid);
                MethodTracer.end(133382);
            }
        }.execute(conversations.toArray(new Conversation[conversations.size()]));
        MethodTracer.end(133398);
    }

    /**
     * 绑定会话item的用户信息
     */
    private void bindUserInfoToItems(@NonNull List<UserSimpleInfoBean> userInfoList) {
        MethodTracer.begin(133400);
        // index moves through userInfoList separately from i, and items that already rendered do
        // not use up an entry. With three items where the second has rendered and two infos: item0
        // gets info0, item1 is skipped, item2 gets info1.
        int index = 0;
        for (int i = 0; i < topItems.size(); i++) {
            ConversationSlideItem conversationSlideItem = topItems.get(i);
            if (conversationSlideItem.getHasRenderData()) {
                continue;
            }
            // Once the info list runs out, the remaining items are left unchanged.
            if (index <= userInfoList.size() - 1) {
                TopConversationItemHelper.INSTANCE.updateTopConversationByServer(conversationSlideItem, userInfoList.get(index), this);
                index++;
            }
        }
        MethodTracer.end(133400);
    }

    @Override
    public void lazyLoad() {
        MethodTracer.begin(133390);
        super.lazyLoad();
        MethodTracer.end(133390);
    }

    /**
     * 同步会话类型
     */
    public void syncConversationType(Conversation... conversations) {
        MethodTracer.begin(133396);
        if (conversations.length > 0) {
            for (Conversation conversation : conversations) {
                long id = conversation.id;
                ConversationType conversationType = ConversationType.NONE;
                int messageType = conversation.messageType;
                // Type 5 maps to GROUP and types 6 and 7 map to PRIVATE. Any other type stays
                // NONE, and its messages are not deleted.
                switch (messageType) {
                    case 5:
                        conversationType = ConversationType.GROUP;
                        break;
                    case 6:
                    case 7:
                        conversationType = ConversationType.PRIVATE;
                        break;
                    default:
                        break;
                }
                if (conversationType != ConversationType.NONE) {
                    // The numeric conversation id is passed as a string target id.
                    RYMessageUtil.deleteConversationMessages(conversationType, String.valueOf(id));
                }
            }
        }
        MethodTracer.end(133396);
    }
}
