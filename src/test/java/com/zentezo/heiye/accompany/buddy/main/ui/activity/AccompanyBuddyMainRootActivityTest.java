package com.zentezo.heiye.accompany.buddy.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.ui.multiadapter.BasicMultipleTypeItemTouchDragAdapter;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's buddy page: it asks the server for the user's close friends and lists each one's relation card. */
@RunWith(RobolectricTestRunner.class)
public class AccompanyBuddyMainRootActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theBuddyPageListsTheUsersCloseFriends() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("closeFriendInfoWithUserInfoPage", "{\"code\":0,\"data\":{\"closeFriendList\":[{\"closeFriendRelationId\":71,"
                + "\"relation\":\"Besties\",\"userId\":2002,\"userName\":\"Mira\",\"declaration\":\"always\",\"status\":1}],"
                + "\"simpleFriendList\":[],\"action\":\"\",\"taskAction\":\"\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AccompanyBuddyMainRootActivity.Companion.launch(from);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(AccompanyBuddyMainRootActivity.class, started).findViewById(R.id.recyclerviewBuddy);

        // The list the page shows takes the server's close friend as a relation card, after the no-couple divider.
        BasicMultipleTypeItemTouchDragAdapter<?> rows = (BasicMultipleTypeItemTouchDragAdapter<?>) list.getAdapter();
        assertTrue(waitFor(() -> rows.getData().stream().anyMatch(r -> r instanceof AccompanyBuddMainBuddyInfo)));
        AccompanyBuddMainBuddyInfo friend = (AccompanyBuddMainBuddyInfo) rows.getData().stream()
                .filter(r -> r instanceof AccompanyBuddMainBuddyInfo).findFirst().get();
        assertEquals("Mira", friend.getUserName());
        assertEquals("Besties", friend.getRelation());
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("closeFriendInfoWithUserInfoPage")).findFirst().get().getValue().get("request");
        assertEquals(1001L, ((Number) asked.get("userId")).longValue());
    }
}
