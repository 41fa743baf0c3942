/*
 * Marks every friendmsgs row of the logged-in user as read. Only when the update touched a row
 * does it post the updateFriendMessageState notification and reset the unread count of
 * conversation 1L to 0 through ConversationStorage.
 */
package app.chat.db;

import android.content.ContentValues;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.social.db.IFriendMessageStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.notification.NotificationCenter;
import app.storage.DbProvider;

@SuppressWarnings({"SynchronizeOnNonFinalField", "Convert2Lambda", "Anonymous2MethodRef"})
public class FriendMessageStorage implements IFriendMessageStorage {
    private DbProvider db;

    public static FriendMessageStorage getInstance() {
        return InstanceHolder.get();
    }

    private abstract static class InstanceHolder {
        public static final FriendMessageStorage instance = new FriendMessageStorage();

        public static FriendMessageStorage get() {
            return instance;
        }
    }

    private FriendMessageStorage() {
        db = DbProvider.getInstance();
    }



    @Override
    public void markedAllMsgAsReadedStatus() {
        MethodTracer.i(24126);
        long ownerId = SessionManager.getSessionHelper().getUid();
        ContentValues values = new ContentValues();
        values.put("is_readed", true);
        // The where clause filters on session_id only, not on is_readed, so rows already read are
        // rewritten too. As a result the notification fires whenever the user has any friendmsgs
        // row at all.
        if(db.update("friendmsgs", values, "session_id = "+ownerId,null)>0){
            NotificationCenter.getInstance().post("updateFriendMessageState");
            ConversationStorage.getInstance().setUnreadCount(1L,0);
        }
        MethodTracer.o(24126);
    }
}
