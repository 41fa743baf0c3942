/*
 * Sync result that records only whether the sync succeeded.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

//简单同步成功与否
public class SimpleSyncResult implements ISyncStateResult {
    public boolean isSuccess;

    public SimpleSyncResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
