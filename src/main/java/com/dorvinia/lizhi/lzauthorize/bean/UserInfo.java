/*
 * A plain mutable holder: every field starts at its Java default (0 for uid, birthday and gender,
 * null for the strings) until a setter writes it, and nothing checks or converts the values on the
 * way in or out.
 */
package com.dorvinia.lizhi.lzauthorize.bean;

/**
 * Profile of a passport user: the fields the register request sends (name, birthday, gender,
 * place, portrait) with the user id and channel. SessionUserInfo adds the session to it.
 */
public class UserInfo {

    /**
     * Stays 0 until setUid is called.
     */
    private long uid;
    private String name;
    /**
     * Kept as a long exactly as setBirthday receives it; this class applies no unit or range.
     */
    private long birthday;
    private int gender;
    private String country;
    private String provice;
    private String city;
    private String portrait;
    private String channel;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, and a null one prints as 'null', so an
        // unset name shows as name='null'; uid, birthday and gender print as bare numbers.
        return "UserInfo{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", birthday=" + birthday +
                ", gender=" + gender +
                ", country='" + country + '\'' +
                ", provice='" + provice + '\'' +
                ", city='" + city + '\'' +
                ", portrait='" + portrait + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
