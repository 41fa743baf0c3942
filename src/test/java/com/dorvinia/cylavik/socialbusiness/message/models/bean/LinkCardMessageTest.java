/*
 * Round-trips LinkCardMessage in two ways. Through encode and the byte-array constructor, the link
 * card, a non-empty extra and the sender's user id survive, and an empty extra comes back null;
 * through writeToParcel and CREATOR, the link card and extra come back as set.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkCardMessageTest {
    @Test
    public void aLinkCardCrossesTheWireWithItsSender() {
        LinkCardMessage sent = LinkCardMessage.obtain("{\"url\":\"zalnera://card/7\"}");
        sent.setExtra("from-chat");
        sent.setUserInfo(new UserInfo("1001", "Ann", null));

        // Decodes from the bytes alone, so every field checked below has to come through encode.
        LinkCardMessage received = new LinkCardMessage(sent.encode());

        assertEquals("{\"url\":\"zalnera://card/7\"}", received.getLinkCard());
        assertEquals("from-chat", received.getExtra());
        assertEquals("1001", received.getUserInfo().getUserId());
    }

    @Test
    public void anEmptyExtraIsNotWrittenAndComesBackNull() {
        LinkCardMessage sent = LinkCardMessage.obtain("card");
        sent.setExtra("");

        assertNull(new LinkCardMessage(sent.encode()).getExtra());
    }

    @Test
    public void aParcelKeepsTheFieldsInTheirOrder() {
        LinkCardMessage sent = LinkCardMessage.obtain("card");
        sent.setExtra("x");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, CREATOR would read from the end, after
        // the data just written.
        parcel.setDataPosition(0);

        LinkCardMessage copy = LinkCardMessage.CREATOR.createFromParcel(parcel);

        assertEquals("card", copy.getLinkCard());
        assertEquals("x", copy.getExtra());
    }
}
