/*
 * Drives the buddy page end to end against the fake server held by LoggedInHome. Each test logs
 * in, scripts the close-friend answer and starts the page through its own launch helper. It then
 * reads the list, the requests the server recorded and the intents started. Launching from a plain
 * Activity and reopening the captured intent with home.open starts the page from the exact intent
 * its launcher builds.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.ui.multiadapter.BasicMultipleTypeItemTouchDragAdapter;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user's buddy page: it asks the server for the user's close friends and lists each one's relation card; a card tapped runs the card action for that friend. */
@RunWith(RobolectricTestRunner.class)
public class AccompanyBuddyMainRootActivityTest {

    /**
     * Per-test rule holding the fake server whose scripted answers and recorded calls the tests
     * use.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theBuddyPageListsTheUsersCloseFriends() throws Exception {
        LoggedInHome.logIn();
        // Scripts one close friend, with relation id 71 and user id 2002, and no simple friends.
        home.server().answer("closeFriendInfoWithUserInfoPage", "{\"code\":0,\"data\":{\"closeFriendList\":[{\"closeFriendRelationId\":71,"
                + "\"relation\":\"Besties\",\"userId\":2002,\"userName\":\"Mira\",\"declaration\":\"always\",\"status\":1}],"
                + "\"simpleFriendList\":[],\"action\":\"\",\"taskAction\":\"\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AccompanyBuddyMainRootActivity.Companion.launch(from);
        // The intent the launch helper started, taken from the application so the page can be
        // opened from it.
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(AccompanyBuddyMainRootActivity.class, started).findViewById(R.id.recyclerviewBuddy);

        // The list the page shows takes the server's close friend as a relation card, after the no-couple divider.
        BasicMultipleTypeItemTouchDragAdapter<?> rows = (BasicMultipleTypeItemTouchDragAdapter<?>) list.getAdapter();
        // Rows arrive only after the server answer is handled, so the test polls rather than
        // checking once.
        assertTrue(waitFor(() -> rows.getData().stream().anyMatch(r -> r instanceof AccompanyBuddMainBuddyInfo)));
        AccompanyBuddMainBuddyInfo friend = (AccompanyBuddMainBuddyInfo) rows.getData().stream()
                .filter(r -> r instanceof AccompanyBuddMainBuddyInfo).findFirst().get();
        assertEquals("Mira", friend.getUserName());
        assertEquals("Besties", friend.getRelation());
        // Each recorded call pairs the endpoint name with a map whose "request" entry holds what
        // the page sent.
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("closeFriendInfoWithUserInfoPage")).findFirst().get().getValue().get("request");
        // The request names 1001, not the friend's 2002.
        assertEquals(1001L, ((Number) asked.get("userId")).longValue());
    }

    @Test
    public void aCloseFriendsCardTappedRunsTheCardActionForThatFriend() throws Exception {
        LoggedInHome.logIn();
        // The taskAction is JSON carried inside a string, hence the doubled escaping. Its url is
        // where the tapped card leads.
        home.server().answer("closeFriendInfoWithUserInfoPage", "{\"code\":0,\"data\":{\"closeFriendList\":[{\"closeFriendRelationId\":71,"
                + "\"relation\":\"Besties\",\"userId\":2002,\"userName\":\"Mira\",\"declaration\":\"always\",\"status\":1}],"
                + "\"simpleFriendList\":[],\"action\":\"\",\"taskAction\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://example.com/pair\\\"}\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AccompanyBuddyMainRootActivity.Companion.launch(from);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(AccompanyBuddyMainRootActivity.class, started).findViewById(R.id.recyclerviewBuddy);
        assertTrue(LoggedInHome.showsText(list, "Mira"));
        // findText returns the view holding the name. The loop that follows climbs to the row that
        // is a direct child of the list, the card that takes the tap.
        View card = LoggedInHome.findText(list, "Mira");
        while (card.getParent() != list) card = (View) card.getParent();

        // Advances the main looper by one second, running what the page has posted, before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.performClick();

        // The page's card action (the answer's taskAction) runs with the friend tapped added to its url.
        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        // The card action opens a WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra(WebViewActivity.URL));
        assertEquals("/pair", url.getPath());
        // 2002 is the tapped friend's user id from the answer, added to the taskAction url.
        assertEquals("2002", url.getQueryParameter("targetUserId"));
    }

    @Test
    public void aDeclarationEditedOnTheUsersOwnCardIsSavedAndShown() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("closeFriendInfoWithUserInfoPage", "{\"code\":0,\"data\":{\"closeFriendList\":[{\"closeFriendRelationId\":71,"
                + "\"relation\":\"Besties\",\"userId\":2002,\"userName\":\"Mira\",\"declaration\":\"always\",\"status\":1}],"
                + "\"simpleFriendList\":[],\"action\":\"\",\"taskAction\":\"\"}}");
        // Scripted success for the save, so the page goes on to show the new text.
        home.server().answer("saveDeclaration", "{\"code\":0,\"data\":{\"result\":true}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AccompanyBuddyMainRootActivity.Companion.launch(from);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(AccompanyBuddyMainRootActivity.class, started).findViewById(R.id.recyclerviewBuddy);
        assertTrue(LoggedInHome.showsText(list, "always"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the shown declaration opens an edit dialog, which getLatestDialog then picks up.
        LoggedInHome.findText(list, "always").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etContent)).setText("forever");
        edit.findViewById(R.id.ivConfirm).performClick();

        // The declaration goes to the server for the card's relation, and once saved the card shows it.
        assertTrue(LoggedInHome.showsText(list, "forever"));
        Map<?, ?> saved = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("saveDeclaration")).findFirst().get().getValue().get("request");
        // 71 is the closeFriendRelationId of the only card in the answer.
        assertEquals(71L, ((Number) saved.get("closeFriendRelationId")).longValue());
        assertEquals("forever", saved.get("declaration"));
    }
}
