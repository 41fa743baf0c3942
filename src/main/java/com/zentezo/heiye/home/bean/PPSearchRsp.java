/*
 * Converts a search response into a plain holder of a last-page flag, two totals, users and simple
 * live-room cards. from copies each scalar only when the response marks it present. It converts
 * users through PPUserPlus.copyFrom and fills each SimpleLiveCard field by field, and isLastPage
 * then reads the copied flag.
 */
package com.zentezo.heiye.home.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

public class PPSearchRsp {
    /**
     * Raw flag copied from the response; isLastPage treats only 1 as true.
     */
    public int isLastPage;
    public int userTotal;
    public int liveRoomTotal;
    public List<PPUserPlus> users;
    public List<SimpleLiveCard> liveRooms;

    /**
     * A null rsp returns a holder with zero counts and null users and liveRooms. A non-null rsp
     * always gets non-null lists, which are empty when the response has no entries.
     */
    public static PPSearchRsp from(ZalneRaBusiness.ResponsePPSearch rsp) {
        MethodTracer.i(32818);
        PPSearchRsp info = new PPSearchRsp();
        if (rsp != null) {
            // Fields the response does not report keep Java's default 0 rather than the value the
            // response getter would return.
            if (rsp.hasIsLastPage()) {
                info.isLastPage = rsp.getIsLastPage();
            }
            if (rsp.hasUserTotal()) {
                info.userTotal = rsp.getUserTotal();
            }
            if (rsp.hasLiveRoomTotal()) {
                info.liveRoomTotal = rsp.getLiveRoomTotal();
            }
            List<PPUserPlus> users = new ArrayList<>();
            Logz.d("parser ppSearch,users:%d", rsp.getUsersCount());
            if (rsp.getUsersList() != null && rsp.getUsersList().size() > 0) {
                // Each user becomes a new PPUserPlus, kept in response order.
                for (ZalneRaBusiness.ppUserPlus user : rsp.getUsersList()) {
                    users.add(PPUserPlus.copyFrom(user));
                }
            }

            List<SimpleLiveCard> liveRooms = new ArrayList<>();
            Logz.d("parser ppSearch,rooms:%d", rsp.getLiveRoomsCount());
            if (rsp.getLiveRoomsList() != null && rsp.getLiveRoomsList().size() > 0) {
                for (ZalneRaBusiness.structLZPPSimpleLiveCard room : rsp.getLiveRoomsList()) {
                    SimpleLiveCard card = new SimpleLiveCard();
                    // Each card field is set only when present, so absent ones keep whatever value
                    // a new SimpleLiveCard starts with.
                    if (room.hasImage()) {
                        card.image = room.getImage();
                    }

                    if (room.hasName()) {
                        card.name = room.getName();
                    }

                    if (room.hasState()) {
                        card.state = room.getState();
                    }

                    if (room.hasLiveId()) {
                        card.liveId = room.getLiveId();
                    }

                    if (room.hasTotalListeners()) {
                        card.totalListeners = room.getTotalListeners();
                    }

                    if (room.hasWaveBand()) {
                        card.waveBand = room.getWaveBand();
                    }

                    if (room.hasPreviewTime()) {
                        card.previewTime = room.getPreviewTime();
                    }

                    // Both the nested game-room info and its name must be present; info without a
                    // name leaves gameName unset.
                    if (room.hasGameRoomInfo() && room.getGameRoomInfo().hasName()) {
                        card.gameName = room.getGameRoomInfo().getName();
                    }

                    if (room.hasIsGameRoom()) {
                        card.isGameRoom = room.getIsGameRoom();
                    }

                    if (room.hasLock()) {
                        card.isLock = room.getLock();
                    }

                    liveRooms.add(card);
                }
            }

            info.users = users;
            info.liveRooms = liveRooms;
        }

        MethodTracer.o(32818);
        return info;
    }

    public boolean isLastPage() {
        // Any other value, such as 0 or 2, means not the last page.
        return this.isLastPage == 1;
    }
}
