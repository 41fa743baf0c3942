/*
 * Sync result that holds one integer value named bean.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

//幸运豆
public class LuckyBean implements ISyncStateResult {
    public int bean;

    public LuckyBean(int bean) {
        this.bean = bean;
    }
}
