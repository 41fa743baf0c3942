/*
 * Abstract fragment that subclasses complete by saying whether they can refresh and by starting
 * and stopping a refresh; setRefreshMode does nothing unless overridden.
 */
package com.zentezo.hy.basic.ui.activity;

import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;

public abstract class BaseRefreshFragment extends BaseLazyFragment {

    /**
     * 是否能刷新
     *
     * @return true为能，false为不能
     */
    public abstract boolean canRefresh();

    /**
     * 开始刷新
     */
    public abstract void startRefresh();

    public abstract void stopRefresh();

    public void setRefreshMode(int refreshMode) {
    }

    public interface OnRefreshFinishedListener {
        void refreshFinished(BaseRefreshFragment reqOK);
    }
}
