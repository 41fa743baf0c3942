/*
 * Turns a team-war result user model into a list item with the user id, seat, MVP flag, name and
 * portrait.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.teamWar.network.model.LiveRoomOperationTeamWarResultUserInfoBizModel;

import me.drakeet.multitype.Item;

public class LiveTeamWarResultUserBean implements Item {

    public long userId;
    public int seat;
    public boolean teamWarMvp;
    public String name;
    public String portrait;

    /**
     * Never returns null: a null model yields a bean with id 0, seat 0, MVP false and a null name
     * and portrait, so callers get an empty row rather than a missing one.
     */
    @NonNull
    public static LiveTeamWarResultUserBean from(LiveRoomOperationTeamWarResultUserInfoBizModel bizModel) {
        MethodTracer.i(17381);
        LiveTeamWarResultUserBean teamWarBean = new LiveTeamWarResultUserBean();
        if (bizModel != null) {
            teamWarBean.userId = bizModel.getUserId();
            teamWarBean.seat = bizModel.getSeat();
            teamWarBean.teamWarMvp = bizModel.getTeamWarMvp();
            teamWarBean.name = bizModel.getName();
            teamWarBean.portrait = bizModel.getPortrait();
        }
        MethodTracer.o(17381);
        return teamWarBean;
    }

}
