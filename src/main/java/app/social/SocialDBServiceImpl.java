/*
 * Supplies the social module's database service. It registers the builders for the chat tables of
 * app.chat.db into a caller's map, and it hands out notify, program-message and conversation
 * storages that keep nothing. Each getter builds a new anonymous storage on every call, between a
 * MethodTracer.i and a MethodTracer.o call that share one number. Since the storages hold no
 * state, separate instances behave alike. Their writes and listener calls do nothing, counts read
 * 0, and lookups read false, null or 0, so callers see an empty store whatever they added.
 */
package app.social;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.bean.GeneralCommentMessage;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack;
import com.zentezo.hy.basic.router.provider.social.db.IConversationStorage;
import com.zentezo.hy.basic.router.provider.social.db.INotifyListStorage;
import com.zentezo.hy.basic.router.provider.social.db.IProgramMessageStorage;
import com.zentezo.hy.basic.temp.social.listener.NotifyDBListener;
import com.zentezo.hy.basic.temp.social.listener.ProgramMessageDBListener;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener;

import java.util.HashMap;
import java.util.List;

import app.chat.db.ChatExtendedFunctionStorage;
import app.chat.db.ConversationStorage;
import app.chat.db.FriendStorage;
import app.chat.db.MessageListStorage;
import app.chat.db.NotifyListStorage;
import app.chat.db.ProgramMessageStore;
import app.chat.db.ReadReceiptStore;
import app.chat.db.SendReceiptTable;
import app.registry.AccompanyModuleBase;

public class SocialDBServiceImpl extends AccompanyModuleBase implements ISocialModuleDBService {

    @Override
    public INotifyListStorage getNotifyListStorage() {

        MethodTracer.i(48480);
        INotifyListStorage iNotifyListStorage = new INotifyListStorage() {
            @Override
            public void addNotify(SystemMessage notify) {

            }

            @Override
            public boolean updateNotifyReadState() {

                // Returns false without touching any record, whatever the unread state.
                return false;
            }

            @Override
            public int getUnReadCount() {

                // Always 0, so callers see no unread notifies even after addNotify.
                return 0;
            }

            @Override
            public void removeChangeListener(NotifyDBListener listener) {

            }

            // Listeners are not kept, so a NotifyDBListener added here is never called back.
            @Override
            public void addChangeListener(NotifyDBListener listener) {

            }

            @Override
            public void removeAllNotify() {

            }
        };
        MethodTracer.o(48480);
        return iNotifyListStorage;
    }

    /**
     * Adds the builders of the chat tables of app.chat.db: the conversation table and the tables
     * its stores use in the same database (messages, notifies, program comments, receipts,
     * friends, chat extended functions).
     */
    @Override
    public void initBuildTable(HashMap cacheBuilder) {
        // All eight builders are created before any is stored, so a constructor that throws leaves
        // cacheBuilder untouched.
        BuildTable[] tables = {
                new ConversationStorage.ConversationTable(),
                new MessageListStorage.MessageListTable(),
                new NotifyListStorage.NotifyTable(),
                new ProgramMessageStore.ProgramMessageTable(),
                new ReadReceiptStore.ReadReceiptTable(),
                new SendReceiptTable(),
                new FriendStorage.FriendTable(),
                new ChatExtendedFunctionStorage.ChatExtendedFunctionTable()
        };
        for (BuildTable table : tables) {
            // Entries are keyed by each table's getName(). A name already in the map, or shared by
            // two tables here, is replaced by the later builder, and a null map throws
            // NullPointerException on the first put.
            cacheBuilder.put(table.getName(), table);
        }
    }

    @Override
    public IProgramMessageStorage getProgramMessageStorage() {

        MethodTracer.i(48481);
        IProgramMessageStorage iProgramMessageStorage = new IProgramMessageStorage() {
            @Override
            public void updateMsgReadState() {

            }

            @Override
            public void updateProgramMsgReadState(long programId) {

            }

            @Override
            public List getProgramMessages() {

                // Returns null rather than an empty list, so callers must check for null before
                // iterating.
                return null;
            }

            @Override
            public void deleteProgramMessage(GeneralCommentMessage message) {

            }

            // The message is dropped; getProgramMessages and getUnReadCount do not change after
            // this call.
            @Override
            public void addProgramMessage(GeneralCommentMessage message) {

            }

            @Override
            public void addChangeListener(ProgramMessageDBListener listener) {

            }

            @Override
            public void removeChangeListener(ProgramMessageDBListener listener) {

            }

            @Override
            public int getUnReadCount() {

                return 0;
            }

            @Override
            public void removeAllMsg() {

            }
        };
        MethodTracer.o(48481);
        return iProgramMessageStorage;
    }

    @Override
    public IConversationStorage getConversationStorage() {

        MethodTracer.i(48479);
        IConversationStorage iConversationStorage = new IConversationStorage() {
            @Override
            public long replaceConversation(Conversation conversation) {

                // Returns 0 as the result, whatever conversation is passed.
                return 0;
            }

            @Override
            public void updateMessageType(long conversationId, int messageType) {

            }

            @Override
            public Conversation getConversation(long conversationId) {

                // No conversation is looked up; every id gives null.
                return null;
            }

            // The callback is never invoked, so code waiting on it gets neither a result nor an
            // error.
            @Override
            public void getConversationAsync(long conversationId, DBAsyncCallBack callBack) {

            }

            @Override
            public void replaceConversationAsync(Conversation conversation, DBAsyncCallBack callBack) {

            }

            @Override
            public int getUnreadCountContainsStranger() {

                return 0;
            }

            // The StorageColumnListener is not stored, and removeListener below likewise ignores
            // its argument.
            @Override
            public void addListener(StorageColumnListener listener) {

            }

            @Override
            public void removeListener(StorageColumnListener listener) {

            }
        };
        MethodTracer.o(48479);
        return iConversationStorage;
    }
}
