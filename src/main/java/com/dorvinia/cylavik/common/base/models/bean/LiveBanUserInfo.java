/*
 * Describes one user banned in a live room: user id, name, portrait, manager id and a tip text.
 * createList maps a protobuf list through create, which uses the constructor, and the constructor
 * copies only the fields each message marks as present. Fields are public and also exposed through
 * getters.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class LiveBanUserInfo {

    public long userId;

    public String name;

    public String portrait;

    public long managerId;

    public String banTips;


    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public long getManagerId() {
        return managerId;
    }

    public String getBanTips() {
        return banTips;
    }

    /**
     * Thin factory over the constructor; a null argument yields an object with default values, not
     * null.
     */
    public static LiveBanUserInfo create(LZModelsPtlbuf.liveBanUserInfo pbLiveManagerInfo) {
        MethodTracer.enter(76914);
        LiveBanUserInfo liveManagerInfo = new LiveBanUserInfo(pbLiveManagerInfo);
        MethodTracer.exit(76914);
        return liveManagerInfo;
    }


    /**
     * Never returns null: a null list gives an empty list, and otherwise the result has the same
     * size and order as the input, with null entries turned into default-valued objects.
     */
    public static List<LiveBanUserInfo> createList(List<LZModelsPtlbuf.liveBanUserInfo> pbLiveBanUserInfos) {
        MethodTracer.enter(76915);

        if (pbLiveBanUserInfos == null) {
            List<LiveBanUserInfo> liveBanUserInfoList = new ArrayList<>();
            MethodTracer.exit(76915);
            return liveBanUserInfoList;
        }

        List<LiveBanUserInfo> liveBanUserInfoList = new ArrayList<>(pbLiveBanUserInfos.size());
        for (LZModelsPtlbuf.liveBanUserInfo pbLiveBanUserInfo : pbLiveBanUserInfos) {
            liveBanUserInfoList.add(create(pbLiveBanUserInfo));
        }
        MethodTracer.exit(76915);
        return liveBanUserInfoList;
    }

    /**
     * Returns early on null, leaving ids at 0 and strings null.
     */
    public LiveBanUserInfo(LZModelsPtlbuf.liveBanUserInfo pbLiveBanUserInfo) {
        if(pbLiveBanUserInfo == null){
            return;
        }

        if(pbLiveBanUserInfo.hasUserId()){
            userId = pbLiveBanUserInfo.getUserId();
        }

        if(pbLiveBanUserInfo.hasName()){
            name = pbLiveBanUserInfo.getName();
        }

        if(pbLiveBanUserInfo.hasPortrait()){
            portrait = pbLiveBanUserInfo.getPortrait();
        }

        if(pbLiveBanUserInfo.hasManagerId()){
            managerId = pbLiveBanUserInfo.getManagerId();
        }

        if(pbLiveBanUserInfo.hasBanTips()){
            banTips = pbLiveBanUserInfo.getBanTips();
        }

    }

    public LiveBanUserInfo() {
    }
}
