/*
 * Search-row list item that holds a user id and list type set at construction, plus a query string
 * that stays null until setQuery is called. All three fields also have plain getters and setters.
 */
package com.zentezo.heiye.mine.bean;

import me.drakeet.multitype.Item;

public class UserFansSearchItem implements Item {

    private long mUserId;
    private  int mListType;
    private String query;

    public UserFansSearchItem(long userId, int listType){
        mUserId = userId;
        mListType = listType;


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
