// Stand-in for the IM SDK's RongCoreClient: the core client; shares the device store with
// RongIMClient (see LocalImStore). Receive listeners registered here get every message stored
// by a send.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private final LocalImStore store = LocalImStore.get();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only the app key is kept; the context and the InitOption are ignored, though the SDK uses
     * them to set itself up.
     */
    public static void init(Context context, String appKey, InitOption option) {
        LocalImStore.get().init(appKey);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        LocalImStore.get().addReceiveListener(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        LocalImStore.get().removeReceiveListener(listener);
    }

    public void enableSingleProcess(boolean enable) {
        store.enableSingleProcess(enable);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCoreCallback.ISendMediaMessageCallback callback) {
        store.send(message, pushContent, pushData, true, LocalImStore.SendListener.of(callback));
    }

    /** One page from the device store, from option's time (0: from now) in option's order. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallback callback) {
        // Reads only the in-memory store and always completes with SUCCESS, while the SDK can
        // fetch from its server and report an error code.
        boolean descending = option.getOrder() != HistoryMessageOption.PullOrder.ASCEND;
        final java.util.List<Message> page = store.page(type, targetId, option.getDataTime(), option.getCount(), descending);
        if (callback != null) {
            store.answer(new IRongCoreCallback.ResultCallback<java.util.List<Message>>() {
                @Override
                public void onSuccess(java.util.List<Message> messages) {
                    callback.onComplete(messages, IRongCoreEnum.CoreErrorCode.SUCCESS);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    callback.onComplete(null, e);
                }
            }, page);
        }
    }

    /** No server: the messages are removed from the device store. */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     IRongCoreCallback.OperationCallback callback) {
        store.delete(messages);
        store.done(callback);
    }
}
