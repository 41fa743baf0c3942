/*
 * Converts ZalneRaBusiness glory records into plain UserGlory objects that hold a name, a style
 * color value and a badge image. The list overload maps each element through the single-record
 * overload, in the same order. Each overload wraps its body in a tracer begin/end pair with a
 * matching id.
 */
package com.zentezo.heiye.user.bean;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.bean.BadgeImage;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * ZalneRaBusiness.structPPUserGlory
 */
public class UserGlory {
    public String gloryName;
    /**
     * Stays 0 when the source record has no color set.
     */
    public long gloryStyleColor = 0;
    public BadgeImage icon;

    public static UserGlory from(ZalneRaBusiness.structPPUserGlory glory) {
        MethodTracer.begin(69625);
        UserGlory userGlory = new UserGlory();
        // A field is copied only when the record reports it as present, so an absent name or icon
        // leaves that field null.
        if (glory.hasGloryName()) {
            userGlory.gloryName = glory.getGloryName();
        }
        if (glory.hasGloryStyleColor()) {
            userGlory.gloryStyleColor = glory.getGloryStyleColor();
        }
        if (glory.hasIcon()) {
            userGlory.icon = new BadgeImage(glory.getIcon());
        }
        MethodTracer.end(69625);
        return userGlory;
    }

    public static List<UserGlory> from(List<ZalneRaBusiness.structPPUserGlory> gloryList) {
        MethodTracer.begin(69626);
        List<UserGlory> userGloryList = new ArrayList<>();
        // An empty list gives an empty result; a null list or a null element throws here, since
        // neither is checked.
        for (ZalneRaBusiness.structPPUserGlory glory : gloryList) {
            userGloryList.add(from(glory));
        }
        MethodTracer.end(69626);
        return userGloryList;
    }
}
