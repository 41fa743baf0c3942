/*
 * Groups a user, the user they picked and that guest's like-moment result into one list item.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;

import me.drakeet.multitype.Item;

public class LiveFunLikeMomentItem implements Item {

    public LiveUser user;
    public LiveUser selectedUser;
    public LiveFunGuestLikeMoment likeMomentResult;

}
