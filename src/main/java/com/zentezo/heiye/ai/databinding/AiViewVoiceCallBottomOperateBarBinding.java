/*
 * Holds typed references to the voice call bottom bar views: three IconFontTextView views, a
 * RelativeLayout and a TextView under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind resolves five children by ID in a fixed order and throws a NullPointerException
 * naming the first one absent. Once built, every reference is final, and getRoot and getRootLayout
 * return the same root object.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AiViewVoiceCallBottomOperateBarBinding implements ViewBinding {

    /**
     * Bound from R.id.live_line_private_chat_btn, so the field name does not match the layout ID;
     * a missing view is reported under that ID.
     */
    public final IconFontTextView livePrivateChatBtn;

    public final RelativeLayout rlPrivateChat;

    /**
     * The view passed to bind, held as a ConstraintLayout; calling bind on a view of another type
     * fails at the cast.
     */
    public final ConstraintLayout rootView;

    public final IconFontTextView tvHangUp;

    public final IconFontTextView tvMic;

    public final TextView tvUnreadMsg;

    public AiViewVoiceCallBottomOperateBarBinding(ConstraintLayout rootView, IconFontTextView livePrivateChatBtn, RelativeLayout rlPrivateChat, IconFontTextView tvHangUp, IconFontTextView tvMic, TextView tvUnreadMsg) {
        this.rootView = rootView;
        this.livePrivateChatBtn = livePrivateChatBtn;
        this.rlPrivateChat = rlPrivateChat;
        this.tvHangUp = tvHangUp;
        this.tvMic = tvMic;
        this.tvUnreadMsg = tvUnreadMsg;
    }

    /**
     * Five lookups back six fields, because rootView is the passed view itself and needs no
     * search.
     */
    public static AiViewVoiceCallBottomOperateBarBinding bind(View view) {
        MethodTracer.i(39487);
        // id is reassigned before each lookup, so the exception message always matches the lookup
        // that failed. For example, if only tvMic is missing, the message ends in the resource
        // name of R.id.tvMic.
        int id = R.id.live_line_private_chat_btn;
        IconFontTextView livePrivateChatBtn = (IconFontTextView) ViewBindings.findChildViewById(view, id);
        if (livePrivateChatBtn != null) {
            id = R.id.rlPrivateChat;
            RelativeLayout rlPrivateChat = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlPrivateChat != null) {
                id = R.id.tvHangUp;
                IconFontTextView tvHangUp = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                if (tvHangUp != null) {
                    id = R.id.tvMic;
                    IconFontTextView tvMic = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                    if (tvMic != null) {
                        id = R.id.tvUnreadMsg;
                        TextView tvUnreadMsg = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvUnreadMsg != null) {
                            AiViewVoiceCallBottomOperateBarBinding aiViewVoiceCallBottomOperateBarBinding = new AiViewVoiceCallBottomOperateBarBinding((ConstraintLayout) view, livePrivateChatBtn, rlPrivateChat, tvHangUp, tvMic, tvUnreadMsg);
                            MethodTracer.o(39487);
                            return aiViewVoiceCallBottomOperateBarBinding;
                        }
                    }
                }
            }
        }
        // Built only on failure, so the resource name is never resolved on the normal path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39487);
        throw nullPointerException;
    }

    /**
     * getRootLayout has no tracer calls; getRoot adds them around the same return.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(39488);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(39488);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so the new root is not given a parent twice when
     * attachToParent is true. viewGroup must be non-null in that case.
     */
    public static AiViewVoiceCallBottomOperateBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(39486);
        View inflate = layoutInflater.inflate(R.layout.ai_view_voice_call_bottom_operate_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        AiViewVoiceCallBottomOperateBarBinding bind = bind(inflate);
        MethodTracer.o(39486);
        return bind;
    }
}
