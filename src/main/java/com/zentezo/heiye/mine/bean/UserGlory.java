/*
 * Converts glory records from the ZalneRaBusiness protocol structs into plain UserGlory objects.
 * The list form calls the single-record form once per element, and each call is wrapped in a
 * MethodTracer start/end pair.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

public class UserGlory {
    public BadgeImage icon;//标识
    public String gloryName;//荣耀称号
    public long gloryStyleColor;//称号色值

    /**
     * Copies a field only when the struct reports it as set, so absent fields keep Java defaults:
     * gloryName and icon stay null and gloryStyleColor stays 0.
     */
    public static UserGlory from(ZalneRaBusiness.structPPUserGlory userGlory) {
        MethodTracer.start(110919);
        UserGlory userGloryData = new UserGlory();
        if (userGlory.hasGloryName()) {
            userGloryData.gloryName = userGlory.getGloryName();
        }
        if (userGlory.hasGloryStyleColor()) {
            userGloryData.gloryStyleColor = userGlory.getGloryStyleColor();
        }
        if (userGlory.hasIcon()) {
            userGloryData.icon = new BadgeImage(userGlory.getIcon());
        }
        MethodTracer.end(110919);
        return userGloryData;
    }

    /**
     * The result keeps the input's order and size, and an empty input list gives an empty result.
     */
    public static List<UserGlory> from(List<ZalneRaBusiness.structPPUserGlory> pporderList) {
        MethodTracer.start(110920);
        List<UserGlory> userGloryList = new ArrayList<>();
        for (ZalneRaBusiness.structPPUserGlory order : pporderList) {
            userGloryList.add(from(order));
        }
        MethodTracer.end(110920);
        return userGloryList;
    }
}
