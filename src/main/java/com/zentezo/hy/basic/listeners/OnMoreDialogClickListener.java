/*
 * Callbacks for the two actions of a more-options dialog, delete and reply.
 */
package com.zentezo.hy.basic.listeners;

public interface OnMoreDialogClickListener {
    /**
     * 点击了删除
     */
    void onDeleteClick();

    /**
     * 点击了回复
     */
    void onReplyClick();
}
