/*
 * Gson model of the fan group config, whose entrance is read from the JSON key entrance2.
 * enableTime stays 0 when the key is absent.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 粉丝团配置
 */
public class FanMedalConfig {

    /**
     * 粉丝团入口
     */
    @SerializedName("entrance2")
    public Entrance entrance2;

    public static class Entrance {

        /**
         * 入口开放时间，单位秒
         */
        @SerializedName("enableTime")
        public long enableTime;
    }
}
