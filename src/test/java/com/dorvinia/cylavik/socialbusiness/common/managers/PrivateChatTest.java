/*
 * Drives private one-to-one chat end to end under Robolectric. Each test starts from a signed-in
 * session whose IM token was written off the main thread, with the IM client set up by the boot
 * task. The test is also subscribed on the default EventBus, so the message events posted
 * meanwhile collect in events. Sends go through RYMessageUtil and are confirmed both by their
 * callbacks and by reading the newest message back from RongYunManager. Receives are handed
 * straight to the dispatch provider's receive listener. Each step idles the main looper so posted
 * callbacks run before asserting, and list rows written on worker threads are polled through
 * await.
 */
package com.dorvinia.cylavik.socialbusiness.common.managers;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.boot.task.RootInitRongPushTask;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.chat.events.rongyun.RongYunMessageEvent;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider;
import com.zentezo.heiye.social.conversation.list.mvvm.viewModel.SocialConversationListViewModel;
import com.zentezo.hy.basic.bean.Conversation;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.chat.db.ConversationStorage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Private chat over the IM SDK, as the app joins it: the user signed in, the boot task that sets up
 * the IM client (init, connect with the session's token, receive listener), then the chat screen's
 * send helper, the IM manager's history, and the conversation list's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    /**
     * The signed-in user's id; its string form is also the stored IM token and the sender id
     * expected on sent messages.
     */
    private static final long ME = 1001L;

    /**
     * Events the default EventBus delivers while this instance is registered, read by eventFor;
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<RongYunMessageEvent> events = new ArrayList<>();

    /**
     * Registered from setup until teardown; collects every RongYunMessageEvent whatever its
     * action, and eventFor filters them afterwards.
     */
    @Subscribe
    public void onMessageEvent(RongYunMessageEvent event) {
        events.add(event);
    }

    @Before
    public void signInAndStartIm() throws InterruptedException {
        SessionManager.getSessionHelper().login(ME);
        // The session must hold the user and the token before initRongIm reads them, so both are
        // written first.
        storeImToken(String.valueOf(ME));
        new RootInitRongPushTask().initRongIm(RuntimeEnvironment.getApplication());
        // Registered before the idle below, so events that the init queued on the main looper
        // still reach this test.
        EventBus.getDefault().register(this);
        // Runs whatever the init posted to the main looper before any test step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        // Unregistered before the IM reset so this instance stops receiving events first.
        EventBus.getDefault().unregister(this);
        // Drops the IM manager's connection and state, so the next test's init starts from
        // nothing.
        RongYunManager.getInstance().logoutAndReset();
        // The conversation rows outlive the test (the app's database is the process's).
        ConversationStorage.getInstance().deleteAll();
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void aTextSentToAFriendIsStoredSentAndShownInTheChat() {
        // Filled only by onSuccess; an error leaves it empty and the size check below fails.
        final List<Message> sent = new ArrayList<>();
        RYMessageUtil.sendTextMessage(ConversationType.PRIVATE, "2002", "hello", "client-1", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent.add(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
        // The send's callbacks are posted to the main looper, so sent stays empty until this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals(Message.SentStatus.SENT, sent.get(0).getSentStatus());
        final List<Message> latest = new ArrayList<>();
        // A count of 1 asks for the newest message of the conversation with 2002, which must be
        // the one just sent.
        RongYunManager.getInstance().getLatestMessages2(ConversationType.PRIVATE, "2002", 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                latest.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ((TextMessage) latest.get(0).getContent()).getContent());
        // The stored copy names the signed-in user as sender.
        assertEquals(String.valueOf(ME), latest.get(0).getSenderUserId());
        // The send also posted an add event for this conversation, which the subscriber caught.
        assertNotNull(eventFor("2002"));
    }

    @Test
    public void aReceivedMessageReachesTheChatAndCountsUnreadInTheConversationList() throws Exception {
        SocialConversationListViewModel list = new SocialConversationListViewModel();
        // Collection starts before any message arrives, so rows show up in the view model's
        // LiveData as they are written.
        list.collectConversationListForMainTab();

        receive("3003", "hi there");
        // Each message's row is written after its own remark lookup on a worker thread; a second
        // message that arrives before the first one's write may be overtaken by it.
        await(() -> {
            Conversation row = rowOf(list.getConversations().getValue(), 3003L);
            return row != null && row.unreadCount == 1;
        });
        // Received only once the first message's row shows one unread, so its write cannot
        // overtake this one.
        receive("3003", "are you there?");

        // eventFor takes the first matching add event, so this passes if either receive posted
        // one.
        assertNotNull(eventFor("3003"));
        await(() -> {
            Conversation row = rowOf(list.getConversations().getValue(), 3003L);
            return row != null && row.unreadCount == 2;
        });
        Conversation row = rowOf(list.getConversations().getValue(), 3003L);
        // The row's content follows the newest of the two messages.
        assertEquals("are you there?", row.content);
    }

    @Test
    public void aSentMessageListsItsConversationWithNothingUnread() throws Exception {
        SocialConversationListViewModel list = new SocialConversationListViewModel();
        list.collectConversationListForMainTab();

        // No callback: the outcome is read only from the conversation list.
        RYMessageUtil.sendTextMessage(ConversationType.PRIVATE, "4004", "see you", "client-2", "", null);

        // Polled, since the row is written off the main thread.
        await(() -> rowOf(list.getConversations().getValue(), 4004L) != null);
        Conversation row = rowOf(list.getConversations().getValue(), 4004L);
        assertEquals("see you", row.content);
        // A message the user sent is not counted as unread.
        assertEquals(0, row.unreadCount);
    }

    @Test
    public void aPictureWhoseFileNameHoldsAPlusIsSentFromThatFile() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a+b.jpg");
        // One byte is enough; the content is never inspected.
        Files.write(picture.toPath(), new byte[]{1});
        final List<Message> sent = new ArrayList<>();
        RYMessageUtil.sendImage(ConversationType.PRIVATE, "2002", picture, "client-3", "", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent.add(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Uri.getPath returns the decoded path, so this holds only if the '+' in the name survives
        // the round trip unchanged.
        assertEquals(picture.getAbsolutePath(), ((ImageMessage) sent.get(0).getContent()).getLocalUri().getPath());
    }

    /** Hands a message from peer to the receive listener the app registered with the IM SDK, as the SDK does. */
    private static long lastSentTime;

    /**
     * Builds a received private message from peer and calls the listener held in
     * HYChatMessageDispatchProvider's private receiveListener field through reflection. It then
     * idles the main looper so the posted work runs.
     */
    private static void receive(String peer, String text) throws Exception {
        Message message = Message.obtain(peer, ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(peer);
        // The server's sent times rise with each message; two received in one millisecond would tie.
        lastSentTime = Math.max(System.currentTimeMillis(), lastSentTime + 1);
        // With lastSentTime at 5000 and the clock still reading 5000, this message gets 5001; once
        // the clock reads 6000 it gets 6000.
        message.setSentTime(lastSentTime);
        // The uid joins peer and the text's hash, so two different texts from one peer get
        // different ids.
        message.setUId(peer + "-" + text.hashCode());
        Field field = HYChatMessageDispatchProvider.class.getDeclaredField("receiveListener");
        field.setAccessible(true);
        ((OnReceiveMessageWrapperListener) field.get(HYChatMessageDispatchProvider.get()))
                .onReceivedMessage(message, new ReceivedProfile(0, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first ACTION_ADD event whose wrapped IM message targets targetId, or null;
     * events of other actions are skipped.
     */
    private RongYunMessageEvent eventFor(String targetId) {
        for (RongYunMessageEvent event : events) {
            if (event.action == RongYunMessageEvent.ACTION_ADD && targetId.equals(event.message.getRyMessage().getTargetId())) {
                return event;
            }
        }
        return null;
    }

    /**
     * Linear scan for the row with this id, or null when none matches.
     */
    private static Conversation rowOf(List<Conversation> rows, long id) {
        for (Conversation row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    /** The remark lookup and the database write run on worker threads; waits up to 30 s for them. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails the test if the condition never held within waitFor's limit.
        assertTrue(waitFor(condition));
    }

    /** Stores the session's IM token off the main thread, where the session writes it at once (on the main thread it writes on a worker). */
    private static void storeImToken(String token) throws InterruptedException {
        Thread writer = new Thread(() -> SessionManager.getSessionHelper().setRongYunToken(token));
        writer.start();
        // Joining makes the write finish before setup goes on to initialize the IM client.
        writer.join();
    }
}
