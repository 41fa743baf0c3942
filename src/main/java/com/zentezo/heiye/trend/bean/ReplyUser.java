package com.zentezo.heiye.trend.bean;

/**
 * A user a comment replies to, shown as a clickable name before the comment text.
 */
public class ReplyUser {

    public long userId;
    public String name;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
