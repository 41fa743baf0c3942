/*
 * Encodes a GameEmotionMsg carrying a JSON payload, an extra and user info. It decodes the bytes
 * through the type's byte[] constructor, reached by reflection, and checks that all three arrive
 * intact.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameEmotionMsgTest {
    @Test
    public void aGameEmotionCrossesTheWireThroughItsByteConstructor() throws Exception {
        // The payload is a JSON string holding a game emotion with id 3.
        GameEmotionMsg sent = GameEmotionMsg.obtain("{\"gameEmotion\":{\"id\":3}}");
        sent.setExtra("from-chat");
        sent.setUserInfo(new UserInfo("1001", "Ann", null));

        // The IM library decodes a received or stored message through the type's byte[] constructor.
        GameEmotionMsg received = GameEmotionMsg.class.getConstructor(byte[].class).newInstance((Object) sent.encode());

        // The payload is checked through toString, which prints it under the logicalGameEmotion
        // label with its quotes intact.
        assertTrue(received.toString().contains("logicalGameEmotion='{\"gameEmotion\":{\"id\":3}}'"));
        assertEquals("from-chat", received.getExtra());
        assertEquals("1001", received.getUserInfo().getUserId());
    }
}
