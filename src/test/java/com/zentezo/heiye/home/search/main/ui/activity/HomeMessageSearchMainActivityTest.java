/*
 * Follows the add-friends search from the entry that a plain host activity starts, through a typed
 * query, to the private chat that a result row opens. A local AppServer started per test answers
 * the search op with one user, and the test parses the request it recorded to check its type and
 * keyword. The test builds activities with Robolectric and drives the main looper by hand, so
 * steps that wait on the server poll while advancing the clock.
 */
package com.zentezo.heiye.home.search.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-friends search (the fans page's search): a name typed and sent asks the server's search for users, and a user found is chatted with. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageSearchMainActivityTest {

    private static final int SEARCH_OP = 12344;
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LoggedInHome.forgetTaps();
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void aNameSearchedListsTheUsersFoundAndTheirChatButtonOpensAChat() throws Exception {
        // One user, id 7705, with a name and a portrait thumb; the id is what the chat intent must
        // carry.
        server.answerOp(SEARCH_OP, ZalneRaBusiness.ResponsePPSearch.newBuilder().setRcode(0).setIsLastPage(1)
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder().setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(7705L)
                        .setName("Dora").setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/")
                                .setThumb(LZModelsPtlbuf.image.newBuilder().setFile("dora.png")))))
                .build().toByteArray());
        // What the fans page's search button does.
        Activity fans = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleServiceUtil.HomeService.homeModuleService.startSearchFriendsActivity(fans);
        // The host's shadow records the intent that startSearchFriendsActivity fired; the page is
        // then built from that intent so its extras reach it.
        Intent opened = shadowOf(fans).getNextStartedActivity();
        assertEquals(HomeMessageSearchMainActivity.class.getName(), opened.getComponent().getClassName());
        HomeMessageSearchMainActivity page = Robolectric.buildActivity(HomeMessageSearchMainActivity.class, opened).setup().get();
        // Runs what the page posted during setup before the query is typed.
        shadowOf(Looper.getMainLooper()).idle();

        EditText box = page.findViewById(R.id.search_history_edittext);
        box.setText("dora");
        // Sends the search editor action, as the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> {
            // Each poll moves the looper's clock 100 ms so delayed UI work runs before the text is
            // looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(screen, "Dora");
        }));

        // Type 2 is the users' search, the same value the home search's users tab sends.
        ZalneRaBusiness.RequestPPSearch asked = ZalneRaBusiness.RequestPPSearch.parseFrom(server.opRequests.get(SEARCH_OP));
        assertEquals(2, asked.getType());
        assertEquals("dora", asked.getKeyWord());
        View row = LoggedInHome.findText(screen, "Dora");
        while (row.findViewById(R.id.tv_chat) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_chat).performClick();

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity", chat.getComponent().getClassName());
        // The chat opens with the found user's id, 7705.
        assertEquals(7705L, chat.getLongExtra("user_id", 0L));
    }
}
