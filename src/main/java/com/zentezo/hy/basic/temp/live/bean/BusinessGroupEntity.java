/*
 * Gson model of the server's businessGroup config. Its live member holds the room texts, a guide
 * UI test id, and the fan medal and guard guide configs. Fields the JSON leaves out keep their
 * Java defaults, which is null for objects and 0 for guideUITestId.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端下发的 businessGroup 配置，Gson 解析
 */
public class BusinessGroupEntity {

    /**
     * 直播业务配置
     */
    @SerializedName("live")
    public LiveConfig live;

    /**
     * Static, so Gson can build it without an enclosing BusinessGroupEntity instance.
     */
    public static class LiveConfig {

        /**
         * 进房公屏提示文案
         */
        @SerializedName("enterRoomText")
        public String enterRoomText;

        /**
         * 防诈骗公屏提示文案
         */
        @SerializedName("fraudNoticeText")
        public String fraudNoticeText;

        /**
         * 引导 UI 的 AB 实验 id
         */
        @SerializedName("guideUITestId")
        public int guideUITestId;

        /**
         * 粉丝团配置
         */
        @SerializedName("fanMedal")
        public FanMedalConfig fanMedal;

        /**
         * 守护引导配置
         */
        @SerializedName("guardGuide")
        public GuardGuideConfig guardGuide;
    }
}
