/*
 * Sync result that only reports whether the sync succeeded, through the isSuccess flag.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

public class SimpleSyncResult implements ISyncStateResult {

    public boolean isSuccess;

    public SimpleSyncResult(boolean isSuccess){
        this.isSuccess =isSuccess;
    }
}
