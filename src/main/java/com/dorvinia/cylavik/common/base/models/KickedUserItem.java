package com.dorvinia.cylavik.common.base.models;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * A user kicked out of the live room, with the manager who kicked them. An absent user or operator
 * stays null.
 */
public class KickedUserItem {

    public SimpleUser user;
    public SimpleUser operator;

    public KickedUserItem(ZalneRaBusiness.structLZPPKickedUser kickedUser) {
        if (kickedUser.hasUser()) {
            user = new SimpleUser(kickedUser.getUser());
        }
        if (kickedUser.hasOperator()) {
            operator = new SimpleUser(kickedUser.getOperator());
        }
    }

    /**
     * A new list in the given order, one item for each kicked user.
     */
    public static List<KickedUserItem> fromList(List<ZalneRaBusiness.structLZPPKickedUser> kickedUsers) {
        List<KickedUserItem> items = new ArrayList<>(kickedUsers.size());
        for (ZalneRaBusiness.structLZPPKickedUser kickedUser : kickedUsers) {
            items.add(new KickedUserItem(kickedUser));
        }
        return items;
    }
}
