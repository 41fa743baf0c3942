// Stand-in for the IM SDK's ChannelClient: here only the per-conversation push levels, kept in
// the device store (see LocalImStore).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    private final LocalImStore store = LocalImStore.get();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void getConversationNotificationLevel(Conversation.ConversationType type, String targetId,
                                                 IRongCoreCallback.ResultCallback<? super IRongCoreEnum.PushNotificationLevel> callback) {
        // Answers from memory and never with an error; a conversation never set gives
        // PUSH_NOTIFICATION_LEVEL_DEFAULT.
        store.answer(callback, store.level(type, targetId));
    }

    public void setConversationNotificationLevel(Conversation.ConversationType type, String targetId,
                                                 IRongCoreEnum.PushNotificationLevel level,
                                                 IRongCoreCallback.OperationCallback callback) {
        store.setLevel(type, targetId, level);
        store.done(callback);
    }
}
