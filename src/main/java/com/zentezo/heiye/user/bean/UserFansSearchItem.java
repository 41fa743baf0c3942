/*
 * Holds the data for one fan-search list entry: a user id, a list type and a query string. The
 * constructor sets the id and list type, while query stays null until setQuery is called.
 */
package com.zentezo.heiye.user.bean;

import me.drakeet.multitype.Item;

public class UserFansSearchItem implements Item {
    public long mUserId;
    public int mListType;

    public String query;

    public UserFansSearchItem(long mUserId, int mListType) {
        this.mUserId = mUserId;
        this.mListType = mListType;
    }

    public String getQuery() {
        return query;
    }

    public int getmListType() {
        return mListType;
    }

    public long getmUserId() {
        return mUserId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setmListType(int mListType) {
        this.mListType = mListType;
    }

    public void setmUserId(long mUserId) {
        this.mUserId = mUserId;
    }
}
