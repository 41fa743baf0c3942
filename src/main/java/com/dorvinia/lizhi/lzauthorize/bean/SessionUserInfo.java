/*
 * Extends UserInfo with a session key and a numeric id, so a user can be carried together with
 * their session. copy pulls the profile fields of another UserInfo in through the inherited
 * setters. toString puts the two session fields in front of the parent's text.
 */
package com.dorvinia.lizhi.lzauthorize.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SessionUserInfo extends UserInfo {


    private String sessionKey;

    private long lizhiId;

    public SessionUserInfo() {
    }

    public SessionUserInfo(String sessionKey, long lizhiId) {
        this.sessionKey = sessionKey;
        this.lizhiId = lizhiId;
    }

    /**
     * Copies nine inherited profile fields from userInfo and leaves sessionKey and lizhiId
     * unchanged; userInfo must not be null.
     */
    public void copy(UserInfo userInfo) {
        MethodTracer.i(95127);
        setUid(userInfo.getUid());
        setCity(userInfo.getCity());
        setChannel(userInfo.getChannel());
        setBirthday(userInfo.getBirthday());
        setName(userInfo.getName());
        setCountry(userInfo.getCountry());
        setGender(userInfo.getGender());
        setPortrait(userInfo.getPortrait());
        setProvice(userInfo.getProvice());
        MethodTracer.o(95127);
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getLizhiId() {
        return lizhiId;
    }

    public void setLizhiId(long lizhiId) {
        this.lizhiId = lizhiId;
    }

    @Override
    public String toString() {
        MethodTracer.i(95128);
        // lizhiId is printed inside quotes like a string, and the parent's toString text follows
        // it with no separator.
        String userString = "SessionUserInfo{" +
                "sessionKey='" + sessionKey + '\'' +
                ", lizhiId='" + lizhiId + '\'' +
                super.toString() +
                '}';
        MethodTracer.o(95128);
        return userString;
    }
}
