/*
 * Presents a CommonEmptyTipsView as a ViewBinding root. No layout is inflated, and the emptyTips
 * field starts unset until a caller assigns it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.CommonEmptyTipsView;

/**
 * 歌曲列表空状态
 */
public final class SocialChatPrivacyChatProviderSongEmptyBinding implements ViewBinding {
    @NonNull
    public CommonEmptyTipsView emptyTips;

    public SocialChatPrivacyChatProviderSongEmptyBinding() {
    }

    public CommonEmptyTipsView getEmptyTips() {
        return emptyTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns emptyTips as it stands, so that field must be set first for the root to
        // be non-null.
        MethodTracer.i(23581);
        CommonEmptyTipsView root = this.getEmptyTips();
        MethodTracer.o(23581);
        return root;
    }
}
