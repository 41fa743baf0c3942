/*
 * Tab page-selection listener for the recharge screen; onPageSelected ignores the index and does
 * nothing.
 */
package com.zentezo.heiye.home.ui.activity;

public final class RechargePageSelectListener implements com.zalnera.base.widgets.PPTabsSecondBarView.OnPageSelectLisenter {
    
    public RechargePageSelectListener() {
        super();
    }
    
    @java.lang.Override()
    public void onPageSelected(int index) {
    }
}
