package navigation;

import android.content.Context;

import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;

/**
 * Opens a conversation of the message lists: the private chat with its user, tagged with the
 * list's source and whether the list was opened from a live room.
 */
public class ConversationNavigator {

    public static void openChat(Context context, long userId, String source, boolean isFromLive) {
        context.startActivity(PrivateChatActivity.intentFor(context, userId, source, isFromLive));
    }
}
