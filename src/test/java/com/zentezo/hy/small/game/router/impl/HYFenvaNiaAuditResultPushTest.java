/*
 * Sets the room's game to scene type 3, builds an audit-status message for the same scene, wraps
 * it in a push with selector 39 and feeds its bytes to the push bridge. The test then waits for a
 * toast and reads its message view, expecting the text hy_small_game_user_audit_result.
 */
package com.zentezo.hy.small.game.router.impl;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorvinia.cylavik.push.PushFucBridge;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.zalnera.ZalneRaBusiness.HYGameUserAuditStatusData;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structPPSimpleUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A small game's drawing audit result push (selector 39) reaches the game module through the push bridge and, for
 * the scene of the game the room is playing, tells the user in a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFenvaNiaAuditResultPushTest {

    @After
    public void reset() {
        // The game data set by the test lives in the shared manager, so it is cleared for the next
        // test.
        HYFenvaNiaInnerManager.Companion.get().resetOnDestroy();
    }

    private static void push(int sceneType) {
        // Status 1, the given scene type, a game name, an expiry and user 8; only the scene type
        // is matched against the room's game here.
        HYGameUserAuditStatusData result = HYGameUserAuditStatusData.newBuilder().setStatus(1).setSceneType(sceneType)
                .setGameName("Draw").setExpireTime(1700000000000L)
                .setUser(structPPSimpleUser.newBuilder().setUserId(8L).build()).build();
        // The audit message travels as the push's raw bytes, and the bridge takes the whole push
        // serialised to a byte array.
        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(39).setRawData(result.toByteString()).build().toByteArray());
    }

    @Test(timeout = 60000)
    public void anAuditResultForTheRoomsGameIsToasted() throws Exception {
        HYFenvaNiaData game = new HYFenvaNiaData();
        game.setSceneType(3);
        game.setGameId("g-7");
        HYFenvaNiaManager.Companion.get().setGameData(game);

        // The push's scene type matches the game's 3, so the toast is shown.
        push(3);

        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        // The toast's view is inflated from the toast library's layout, and its tvToastMsg holds
        // the message.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals("hy_small_game_user_audit_result", shown.getText().toString());
    }
}
