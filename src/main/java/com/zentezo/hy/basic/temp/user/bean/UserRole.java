/*
 * Wraps one user's roles toward a target, given by a target id and type, as a list of RoleInfo
 * entries. Role codes follow UserRoleType: 1 jockey, 2 manager, 5 guardian, 9 super permission.
 * Every check treats operation == 1 as the role being held. The update methods change an entry's
 * operation in place or append a new entry.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.RoleInfo;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户身份包装
 */
public class UserRole {


    public long targetId;
    public int targetType;
    /**
     * Starts as an empty LinkedList. The three-argument constructor replaces it with the caller's
     * list, which may be null.
     */
    public List<RoleInfo> roleInfos = new LinkedList();

    /**
     * Returns the first entry whose roleType is 1 or 2, whatever its operation, or null if there
     * is none.
     */
    private RoleInfo findJockeyOrManagerInfo() {
        MethodTracer.i(48910);
        if (roleInfos != null) {
            Iterator iterator = roleInfos.iterator();

            while (iterator.hasNext()) {
                RoleInfo roleInfo = (RoleInfo) iterator.next();
                if (roleInfo.roleType == 2 || roleInfo.roleType == 1) {
                    MethodTracer.o(48910);
                    return roleInfo;
                }
            }
        }
        MethodTracer.o(48910);
        return null;
    }

    public UserRole() {
    }

    /**
     * Stores the given list itself, so later changes through the update methods affect the
     * caller's list too.
     */
    public UserRole(long targetId, int targetType, List<RoleInfo> roleInfos) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.roleInfos = roleInfos;
    }

    /**
     * A null message leaves targetId 0, targetType 0 and an empty role list. Absent id or type
     * fields also stay 0.
     */
    public UserRole(LZModelsPtlbuf.userRole userRole) {
        if (null != userRole) {
            if (userRole.hasTargetId()) {
                this.targetId = userRole.getTargetId();
            }

            if (userRole.hasTargetType()) {
                this.targetType = userRole.getTargetType();
            }

            // Each protocol role becomes a RoleInfo, appended in message order.
            if (userRole.getRolesCount() > 0) {
                Iterator iterator = userRole.getRolesList().iterator();

                while (iterator.hasNext()) {
                    LZModelsPtlbuf.roleInfo roleInfo = (LZModelsPtlbuf.roleInfo) iterator.next();
                    this.roleInfos.add(new RoleInfo(roleInfo));
                }
            }

        }
    }

    /**
     * True when any entry has roleType 1 and operation 1.
     */
    public boolean isJockey() {
        MethodTracer.i(48918);
        if (this.roleInfos != null) {
            Iterator iterator = this.roleInfos.iterator();

            while (iterator.hasNext()) {
                RoleInfo roleInfo = (RoleInfo) iterator.next();
                if (roleInfo.roleType == 1 && roleInfo.operation == 1) {
                    MethodTracer.o(48918);
                    return true;
                }
            }
        }

        MethodTracer.o(48918);
        return false;
    }

    /**
     * True when any entry has roleType 2 and operation 1.
     */
    public boolean isManager() {
        MethodTracer.i(48917);
        if (this.roleInfos != null) {
            Iterator iterator = this.roleInfos.iterator();

            while (iterator.hasNext()) {
                RoleInfo roleInfo = (RoleInfo) iterator.next();
                if (roleInfo.roleType == 2 && roleInfo.operation == 1) {
                    MethodTracer.o(48917);
                    return true;
                }
            }
        }

        MethodTracer.o(48917);
        return false;
    }

    /**
     * Only the first jockey-or-manager entry is checked. For example, with [type 2 op 0, type 1 op
     * 1] this returns false while isJockey returns true.
     */
    public boolean isManagerOrJockey() {
        boolean result = false;
        MethodTracer.i(48916);
        RoleInfo roleInfo = this.findJockeyOrManagerInfo();
        if (roleInfo != null && (roleInfo.roleType == 2 || roleInfo.roleType == 1) && roleInfo.operation == 1) {
            result = true;
        }

        MethodTracer.o(48916);
        return result;
    }

    /**
     * True when any entry has roleType 5 and operation 1.
     */
    public boolean isGuardPerson() {
        MethodTracer.i(48911);
        boolean result = false;

        if (this.roleInfos != null) {
            Iterator iterator = this.roleInfos.iterator();

            while (iterator.hasNext()) {
                RoleInfo roleInfo = (RoleInfo) iterator.next();
                if (roleInfo.roleType == 5 && roleInfo.operation == 1) {
                    result = true;
                    break;
                }
            }
        }

        MethodTracer.o(48911);
        return result;
    }

    /**
     * Cache for findRoleUrl. Once it is non-null, later changes to roleInfos do not refresh it.
     */
    private String mRoleUrl;

    /**
     * Takes badgeUrl from the first entry only, whatever its role type.
     */
    public String findRoleUrl() {
        MethodTracer.i(48912);
        if (null != this.mRoleUrl) {
            MethodTracer.o(48912);
            return this.mRoleUrl;
        } else {
            if (this.roleInfos != null) {
                Iterator iterator = this.roleInfos.iterator();

                // If the list is empty or the first badgeUrl is null, the cache stays null and the
                // next call looks again.
                if (iterator.hasNext()) {
                    RoleInfo roleInfo = (RoleInfo) iterator.next();
                    this.mRoleUrl = roleInfo.badgeUrl;
                }
            }
            String roleUrl = this.mRoleUrl;

            MethodTracer.o(48912);
            return roleUrl;
        }
    }

    /**
     * Iterates roleInfos without a null check, so it needs a non-null list.
     */
    private void justUpdateRoleOperation(int roleType, int operation) {
        MethodTracer.i(48915);
        RoleInfo roleInfo = null;

        RoleInfo item;
        // Only the first entry with a matching roleType is updated; any later duplicates keep
        // their operation.
        for (Iterator iterator = this.roleInfos.iterator(); iterator.hasNext(); ) {
            item = (RoleInfo) iterator.next();
            if (item.roleType == roleType) {
                roleInfo = item;
                break;
            }
        }

        // With no matching entry, it appends a new RoleInfo carrying only roleType and operation.
        // Its other fields, badgeUrl among them, keep the RoleInfo defaults.
        if (roleInfo == null) {
            item = new RoleInfo();
            item.roleType = roleType;
            item.operation = operation;
            this.roleInfos.add(item);
        } else {
            roleInfo.operation = operation;
        }

        MethodTracer.o(48915);
    }

    /**
     * Sets the operation of the jockey role (type 1), creating the entry if it is missing.
     */
    public void updateJokceyOperation(int operation) {
        MethodTracer.i(48913);
        this.justUpdateRoleOperation(1, operation);
        MethodTracer.o(48913);
    }

    /**
     * Sets the operation of the manager role (type 2), creating the entry if it is missing.
     */
    public void updateManagerOperation(int operation) {
        MethodTracer.i(48914);
        this.justUpdateRoleOperation(2, operation);
        MethodTracer.o(48914);
    }

    /**
     * True when any entry has roleType 9 and operation 1.
     */
    public boolean isSuperManagerPermission() {
        MethodTracer.i(48919);
        boolean result = false;
        Iterator iterator;
        RoleInfo roleInfo;
        if (this.roleInfos != null) {
            iterator = this.roleInfos.iterator();

            while (iterator.hasNext()) {
                roleInfo = (RoleInfo) iterator.next();
                if (roleInfo.roleType == 9 && roleInfo.operation == 1) {
                    result = true;
                    break;
                }
            }
        }

        MethodTracer.o(48919);
        return result;
    }
}
