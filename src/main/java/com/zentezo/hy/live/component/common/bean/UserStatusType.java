/*
 * Status type codes compared with StatusInfo.statusType by the UserStatus lookups.
 */
package com.zentezo.hy.live.component.common.bean;

public class UserStatusType {
    public static final int NORMAL = 0;
    public static final int BANNED_TALK = 1;
    public static final int KICKED = 2;
}
