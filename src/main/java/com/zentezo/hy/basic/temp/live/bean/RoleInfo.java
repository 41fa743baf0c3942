package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

/**
 * One role a user holds in a live room (roleType: 1 jockey, 2 manager, 5 and 9 other badges) and
 * whether it is granted (operation 1) or taken away, with the badge shown for it.
 */
public class RoleInfo implements Serializable {
    public int roleType;
    public int operation;
    public String badgeUrl;

    public RoleInfo() {
    }

    public RoleInfo(LZModelsPtlbuf.roleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        if (roleInfo.hasRoleType()) {
            roleType = roleInfo.getRoleType();
        }
        if (roleInfo.hasOperation()) {
            operation = roleInfo.getOperation();
        }
        if (roleInfo.hasBadgeUrl()) {
            badgeUrl = roleInfo.getBadgeUrl();
        }
    }
}
