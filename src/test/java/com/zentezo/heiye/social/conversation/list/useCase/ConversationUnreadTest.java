package com.zentezo.heiye.social.conversation.list.useCase;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.boot.task.RootInitRongPushTask;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.message.base.listeners.ReceiveMessageListenerImpl;
import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider;
import com.zentezo.hy.basic.bean.Conversation;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the conversation rows count unread messages as they arrive, are recalled and are read. */
@RunWith(RobolectricTestRunner.class)
public class ConversationUnreadTest {

    @Before
    public void signInAndStartIm() throws InterruptedException {
        SessionManager.getSessionHelper().login(1001L);
        storeImToken("1001");
        new RootInitRongPushTask().initRongIm(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        RongYunManager.getInstance().logoutAndReset();
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void aRecalledMessageDoesNotCountAgain() throws Exception {
        Message message = message("6006", "oops");
        receive(message, 0);
        await(() -> unreadOf(6006L) == 1);

        RecallNotificationMessage notice = new RecallNotificationMessage("6006", System.currentTimeMillis(), "RC:TxtMsg", false, false, null, System.currentTimeMillis());
        message.setContent(notice);
        // The recall listener the boot task gave the IM SDK, called as the SDK calls it.
        ReceiveMessageListenerImpl.getInstance().onMessageRecalled(message, notice);

        await(() -> !"oops".equals(ConversationStorage.getInstance().getConversation(6006L).content));
        assertEquals(1, unreadOf(6006L));
    }

    @Test
    public void markingAllReadClearsEveryConversation() throws Exception {
        receive(message("7007", "a"), 0);
        receive(message("8008", "b"), 0);
        await(() -> unreadOf(7007L) == 1 && unreadOf(8008L) == 1);

        new SocialConversationListUseCase().markAllConversationsRead(null, resumedOwner());

        await(() -> ConversationStorage.getInstance().getUnreadCountContainsStranger() == 0);
    }

    private static Message message(String peer, String text) {
        Message message = Message.obtain(peer, ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(peer);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(peer + "-" + text);
        return message;
    }

    /** Hands the message to the receive listener the app registered with the IM SDK, as the SDK does; left: how many follow in the batch. */
    private static void receive(Message message, int left) throws Exception {
        Field field = HYChatMessageDispatchProvider.class.getDeclaredField("receiveListener");
        field.setAccessible(true);
        ((OnReceiveMessageWrapperListener) field.get(HYChatMessageDispatchProvider.get()))
                .onReceivedMessage(message, new ReceivedProfile(left, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int unreadOf(long id) {
        Conversation row = ConversationStorage.getInstance().getConversation(id);
        return row == null ? -1 : row.unreadCount;
    }

    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /** The remark lookup and the database write run on worker threads; waits up to 30 s for them. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue(waitFor(condition));
    }

    /** Stores the session's IM token off the main thread, where the session writes it at once (on the main thread it writes on a worker). */
    private static void storeImToken(String token) throws InterruptedException {
        Thread writer = new Thread(() -> SessionManager.getSessionHelper().setRongYunToken(token));
        writer.start();
        writer.join();
    }
}
