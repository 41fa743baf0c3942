/*
 * List-item model for a fans or following list: it pairs a user's UserPlus with the UsersRelation
 * to them, plus an item type and a relation type. The protobuf overloads of the setters convert
 * through each type's copyFrom before storing.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import me.drakeet.multitype.Item;

import ui.util.DimenSet;

public class UserFansFollowBean implements Item {
    public static final int TYPE_NORMAL_ITEM = 0;
    public static final int TYPE_MOST_VISIT_ITEM = 1;
    /**
     * Default spacing values handed to the item's layout; each instance gets its own DimenSet.
     */
    public DimenSet layoutConfig = new DimenSet(16, 10, 16, 10, 0, 0, 0, 0);
    private UsersRelation mUsersRelation;
    private UserPlus mUserPlus;
    private int type;
    private int relationType;

    public int getRelationType() {
        return relationType;
    }

    public int getType() {
        return type;
    }

    public UserPlus getUserPlus() {
        return mUserPlus;
    }

    public UsersRelation getUsersRelation() {
        return mUsersRelation;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserPlus(UserPlus userPlus) {
        this.mUserPlus = userPlus;
    }

    public void setUsersRelation(UsersRelation usersRelation) {
        this.mUsersRelation = usersRelation;
    }

    /**
     * Overloads the model-typed setter, so a literal null argument is ambiguous to the Java
     * compiler and needs a cast.
     */
    public void setUserPlus(LZModelsPtlbuf.userPlus userPlus) {
        MethodTracer.i(48890);
        this.mUserPlus = UserPlus.copyFrom(userPlus);
        MethodTracer.o(48890);
    }

    /**
     * Converts with UsersRelation.copyFrom and keeps only the converted object.
     */
    public void setUsersRelation(LZModelsPtlbuf.usersRelation usersRelation) {
        MethodTracer.i(48889);
        this.mUsersRelation = UsersRelation.copyFrom(usersRelation);
        MethodTracer.o(48889);
    }
}
