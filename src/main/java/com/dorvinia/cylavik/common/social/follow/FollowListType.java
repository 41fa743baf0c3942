package com.dorvinia.cylavik.common.social.follow;

/**
 * Which relation list a follow/fans page shows; the values are the list types the relation
 * lists request (1 follow, 2 fans, 3 friends).
 */
public final class FollowListType {
    public static final int FOLLOW = 1;
    public static final int FANS = 2;
    public static final int FRIENDS = 3;

    private FollowListType() {
    }
}
