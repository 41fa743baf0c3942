package com.zentezo.hy.common.common.home.manager;

import static org.junit.Assert.assertEquals;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.common.manager.ServerConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where each tab sits in the home's bottom bar, and which one the home opens on. */
@RunWith(RobolectricTestRunner.class)
public class PageNavIndexManagerTest {

    /** The session and the server's settings are the process's: the next test starts logged out. */
    @After
    public void logOut() {
        SessionManager.getSessionHelper().logout();
        ServerConfigManager.getInstance().defaultTab = "";
    }

    @Test
    public void eachTabKeyHasItsPlaceInTheBarAndAnUnknownKeyTheFirst() {
        PageNavIndexManager tabs = PageNavIndexManager.Companion.get();
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, tabs.getLiveRoomNavIndex());
        assertEquals(1, tabs.getAccompanyNavIndex());
        assertEquals(2, tabs.getSquareNavIndex());
        assertEquals(3, tabs.getMessageNavIndex());
        assertEquals(4, tabs.getMyNavIndex());
        assertEquals(0, tabs.getNavIndex("19@tab"));
    }

    @Test
    public void theServersDefaultTabOpensUnlessItIsSwitchedOff() {
        // The server's default tab is kept only for a logged-in user.
        SessionManager.getSessionHelper().login(1001L);
        PageNavIndexManager tabs = PageNavIndexManager.Companion.get();
        assertEquals(0, tabs.getDefaultTabIndex(() -> { }, false));
        ServerConfigManager.getInstance().setDefaultTab("3@tab");
        assertEquals(4, tabs.getDefaultTabIndex(() -> { }, false));
        // The square tab is off until the server's tab preferences switch it on: the first shown tab opens.
        ServerConfigManager.getInstance().setDefaultTab("30@tab");
        assertEquals(0, tabs.getDefaultTabIndex(() -> { }, false));
    }
}
