/*
 * Sync result wrapping one int value, stored unchanged in bean.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

public class GoodNightTimeBean implements ISyncStateResult {

    public int bean;

    public GoodNightTimeBean(int bean)
    {
        this.bean = bean;
    }
}
