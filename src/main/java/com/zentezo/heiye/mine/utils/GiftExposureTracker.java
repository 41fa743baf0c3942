/*
 * Sends analytics exposure events for gifts shown at list positions, reporting each position at
 * most once until clearExposed empties the record. A gift flagged as the more-entrance item sends
 * a plain event, and any other gift sends an event labelled with JSON of its product id, receiving
 * user and count.
 */
package com.zentezo.heiye.mine.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.WallGift;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import analytics.CobubTracker;
import app.common.AppContextHolder;

public class GiftExposureTracker {
    public long userId;
    /**
     * Positions already reported. Being a LinkedList, each contains check scans every entry.
     */
    public List<Integer> exposedPositions;


    public GiftExposureTracker(long userId) {
        exposedPositions = new LinkedList<>();
        this.userId = userId;
    }

    public void clearExposed() {
        MethodTracer.i(30143);
        exposedPositions.clear();
        MethodTracer.o(30143);
    }

    public void reportExposure(int position, long receiveUserId, WallGift gift) {
        MethodTracer.i(30142);
        if (gift == null) {
            MethodTracer.o(30142);
            return;
        }
        // Later calls for a reported position send nothing, whichever gift now sits there.
        if (exposedPositions.contains(position)) {
            MethodTracer.o(30142);
            return;
        }

        if (gift.isMoreEntrance) {
            CobubTracker.trackEvent(AppContextHolder.getContext(),
                    "EVENT_MY_USERHOME_GIFT_ALL_EXPOSURE");
            exposedPositions.add(position);
            MethodTracer.o(30142);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("giftId", gift.productId);
            jsonObject.put("toUserId", receiveUserId);
            jsonObject.put("quantity", gift.giftCount);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_USERHOME_GIFT_EXPOSURE", jsonObject.toString());
            // The position is recorded only after the event call returns, so a position whose JSON
            // building threw is tried again on its next call.
            exposedPositions.add(position);
        } catch (Exception ignore) {
        }
        MethodTracer.o(30142);
    }
}
