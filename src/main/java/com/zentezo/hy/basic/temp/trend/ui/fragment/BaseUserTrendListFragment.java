/*
 * Base for user trend list fragments: subclasses must implement refreshData, and a listener can be
 * set to learn when a refresh finishes. The listener field stays null until it is set.
 */
package com.zentezo.hy.basic.temp.trend.ui.fragment;

public abstract class BaseUserTrendListFragment extends BaseWrapperFragment {
    public OnfreshListFinishListener refreshListener;

    public interface OnfreshListFinishListener {
        void onRefreshFinished();
    }

    public OnfreshListFinishListener getRefreshListener() {
        return this.refreshListener;
    }

    public void setRefreshListener(OnfreshListFinishListener onfreshListFinishListener) {
        this.refreshListener = onfreshListFinishListener;
    }

    public abstract void refreshData();
}
