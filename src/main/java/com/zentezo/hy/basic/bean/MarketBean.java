/*
 * Plain record of time, device id, os, token and ip. os defaults to "android", and toString prints
 * every field, token included.
 */
package com.zentezo.hy.basic.bean;

public class MarketBean {
    public long time;
    public String device_id; //设备id
    public String os="android"; //填定为android
    public String token;
    public String ip;
    @Override
    public String toString() {
        return "MarketBean{" +
                "time=" + time +
                ", device_id='" + device_id + '\'' +
                ", os='" + os + '\'' +
                ", token='" + token + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
