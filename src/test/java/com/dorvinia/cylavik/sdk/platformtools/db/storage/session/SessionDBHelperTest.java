package com.dorvinia.cylavik.sdk.platformtools.db.storage.session;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Values of the signed-in user kept in the session storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDBHelperTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLevelAndTheCoinBalanceKeepTheirOwnValues() throws Exception {
        SessionDBHelper helper = new SessionDBHelper(folder.newFile("session").getAbsolutePath());
        helper.login(1001L);
        // Off the main thread the values are written at once.
        Thread writer = new Thread(() -> {
            helper.updateCoin(300);
            helper.setLevel(7);
        });
        writer.start();
        writer.join();

        assertEquals(300, helper.getCoin());
        assertEquals(7, helper.getLevel());
    }
}
