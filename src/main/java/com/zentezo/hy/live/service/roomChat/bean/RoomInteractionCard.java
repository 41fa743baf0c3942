/*
 * Copies a protocol room interaction card into plain public fields.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class RoomInteractionCard {

    public String title;
    public String portrait;
    public String seatNum;
    public String rightTxt;
    public long compereUserId;

    /**
     * Each field is copied only when the message has it set, so absent strings stay null and an
     * absent compereUserId stays 0. The argument must not be null.
     */
    public RoomInteractionCard(LZModelsPtlbuf.structPPRoomInteractionCard structPPRoomInteractionCard) {

        if (structPPRoomInteractionCard.hasTitle()) {
            title = structPPRoomInteractionCard.getTitle();
        }
        if (structPPRoomInteractionCard.hasPortrait()) {
            portrait = structPPRoomInteractionCard.getPortrait();
        }
        if (structPPRoomInteractionCard.hasSeatNum()) {
            seatNum = structPPRoomInteractionCard.getSeatNum();
        }
        if (structPPRoomInteractionCard.hasRightTxt()) {
            rightTxt = structPPRoomInteractionCard.getRightTxt();
        }
        if (structPPRoomInteractionCard.hasCompereUserId()) {
            compereUserId = structPPRoomInteractionCard.getCompereUserId();
        }
    }
}
