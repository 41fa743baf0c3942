package com.dorvinia.cylavik.common.base.views.fragment;

/**
 * Child fragment that is told when its visibility to the user changes.
 */
public interface IBaseHomeNavChildFragment {
    /**
     * Receives true when shown and false when hidden.
     */
    void onChildVisibleHint(boolean isVisibleToUser);
}
