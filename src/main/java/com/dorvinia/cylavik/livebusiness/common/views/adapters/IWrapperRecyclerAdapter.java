package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.view.View;

/**
 * Header, footer and empty views can each be given either as a layout resource id or as a ready
 * View.
 */
public interface IWrapperRecyclerAdapter {

    /**
     * add header view resource id
     *
     * @param headerRes resource id
     */
    void addHeaderView(int headerRes);

    /**
     * add header view
     *
     * @param headerRes header view
     */
    void addHeaderView(View headerRes);

    /**
     * add footer view
     *
     * @param footerRes footer  resource id
     */
    void addFooterView(int footerRes);

    /**
     * add footer view
     *
     * @param footerRes footer  view
     */
    void addFooterView(View footerRes);

    /**
     * add empty view
     *
     * @param emptyRes empty view  resource id
     */
    void addEmptyView(int emptyRes);

    /**
     * add empty view
     *
     * @param emptyRes empty view
     */
    void addEmptyView(View emptyRes);

}
