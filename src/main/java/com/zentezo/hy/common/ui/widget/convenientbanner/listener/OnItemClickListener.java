/*
 * Callback that receives the int position of a clicked item.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
