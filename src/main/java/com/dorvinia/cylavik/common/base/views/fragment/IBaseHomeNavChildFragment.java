package com.dorvinia.cylavik.common.base.views.fragment;

/**
 * Child fragment that is told when its visibility to the user changes; the same as the basic
 * module's, so that a home page may hold children of either.
 */
public interface IBaseHomeNavChildFragment extends com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment {
    /**
     * Receives true when shown and false when hidden.
     */
    void onChildVisibleHint(boolean isVisibleToUser);
}
