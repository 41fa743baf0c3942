/*
 * Maps the integer role codes 1, 2 and 3 to the matching RoleType values. Any other code maps to
 * null, and isSupport reports whether a code has a mapping.
 */
package com.dorvinia.cylavik.page.json.model;

import com.dorvinia.lizhi.miletro.RoleType;

/**
 * 角色类型，主播、C端家族、P端家族
 */

public class MileTroRoleType {
    /**
     * 主播
     */
    public static final int ROLE_ANCHOR   = 1;

    /**
     * C端家族长
     */
    public static final int ROLE_C_FAMILY = 2;
    /**
     * P端家族长
     */
    public static final int ROLE_P_FAMILY = 3;


    public static RoleType getRoleType(int roleType) {
        RoleType roleTypeEnum = null;
        // Codes without a case, such as 0 or 4, leave the result null.
        switch (roleType) {
            case ROLE_ANCHOR:
                roleTypeEnum = RoleType.ANCHOR;
                break;
            case ROLE_C_FAMILY:
                roleTypeEnum = RoleType.C_FAMILY;
                break;
            case ROLE_P_FAMILY:
                roleTypeEnum = RoleType.P_FAMILY;
                break;
        }
        return roleTypeEnum;
    }

    public static boolean isSupport(int roleType) {
        // True only for codes 1 to 3.
        return getRoleType(roleType) != null;
    }
}
