package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

//陪玩认证角色
public class Certification implements ISyncStateResult {
    public int role;

    /**
     * The player certification role from the user sync; 0 when the sync carried none.
     */
    public Certification(int role) {
        this.role = role;
    }
}
