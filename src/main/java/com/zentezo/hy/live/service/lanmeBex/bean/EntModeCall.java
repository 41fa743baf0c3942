/*
 * Holds one call-list entry as a multitype Item, with the user, a connect flag, status and rank.
 * The anonymous name and avatar start as empty strings, and isAnonymous starts false.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;

import me.drakeet.multitype.Item;

public class EntModeCall implements Item {

    public long userId;
    public LiveUser user;
    public boolean isShowConnect;

    public int status;

    public String anonymousName = "";
    public String anonymousAvatar = "";
    public int rank;


    public boolean isAnonymous = false;
}
