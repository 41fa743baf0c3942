/*
 * Holds typed references to the attention button layout: an icon font view, a bubble bottom image,
 * three LinearLayout groups, three TextViews and background and gradient views on a
 * ConstraintLayout root. inflate inflates the layout, adds it to a parent when asked, and passes
 * the root to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException that names the first one it can't find. Both rootLayout and rootContainer
 * hold the root.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class MineProfileMainViewAttentionButtonBinding implements ViewBinding {

    /**
     * Found under R.id.iftvAttention, an ID that does not match the field name.
     */
    @NonNull
    public final IconFontTextView attentionIcon;
    /**
     * Looked up under R.id.imgBubbleBottom.
     */
    @NonNull
    public final ImageView bubbleBottomImage;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llGoChat;
    @NonNull
    public final LinearLayout llGuideBubble;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvGoChat;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewGradient;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, this is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * The parameter order differs from the field declaration order. bind passes the root twice
     * first, then the ten children in the order it looked them up.
     */
    public MineProfileMainViewAttentionButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer,
            @NonNull IconFontTextView attentionIcon,
            @NonNull ImageView bubbleBottomImage,
            @NonNull LinearLayout llAttention,
            @NonNull LinearLayout llGoChat,
            @NonNull LinearLayout llGuideBubble,
            @NonNull TextView tvAttention,
            @NonNull TextView tvGoChat,
            @NonNull TextView tvGuide,
            @NonNull View viewBg,
            @NonNull View viewGradient) {
        this.rootLayout = rootView;
        this.rootContainer = rootContainer;
        this.attentionIcon = attentionIcon;
        this.bubbleBottomImage = bubbleBottomImage;
        this.llAttention = llAttention;
        this.llGoChat = llGoChat;
        this.llGuideBubble = llGuideBubble;
        this.tvAttention = tvAttention;
        this.tvGoChat = tvGoChat;
        this.tvGuide = tvGuide;
        this.viewBg = viewBg;
        this.viewGradient = viewGradient;
    }

    @NonNull
    public static MineProfileMainViewAttentionButtonBinding bind(@NonNull View rootView) {
        MethodTracer.i(29178);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.iftvAttention;
        IconFontTextView iconFontTextView = ViewBindings.findChildViewById(rootView, id);
        if (iconFontTextView != null) {

            id = R.id.imgBubbleBottom;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {

                id = R.id.llAttention;
                LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
                if (attentionLayout != null) {

                    id = R.id.llGoChat;
                    LinearLayout goChatLayout = ViewBindings.findChildViewById(rootView, id);
                    if (goChatLayout != null) {

                        id = R.id.llGuideBubble;
                        LinearLayout guideBubbleLayout = ViewBindings.findChildViewById(rootView, id);
                        if (guideBubbleLayout != null) {

                            id = R.id.tvAttention;
                            TextView attentionText = ViewBindings.findChildViewById(rootView, id);
                            if (attentionText != null) {

                                id = R.id.tvGoChat;
                                TextView goChatText = ViewBindings.findChildViewById(rootView, id);
                                if (goChatText != null) {

                                    id = R.id.tvGuide;
                                    TextView guideText = ViewBindings.findChildViewById(rootView, id);
                                    if (guideText != null) {

                                        id = R.id.viewBg;
                                        View bgView = ViewBindings.findChildViewById(rootView, id);
                                        if (bgView != null) {

                                            id = R.id.viewGradient;
                                            View gradientView = ViewBindings.findChildViewById(rootView, id);
                                            if (gradientView != null) {

                                                // The positions must match the constructor. With two
                                                // roots first, iconFontTextView fills attentionIcon
                                                // and imageView fills bubbleBottomImage, even though
                                                // their IDs differ from those field names.
                                                MineProfileMainViewAttentionButtonBinding mineProfileMainViewAttentionButtonBinding =
                                                        new MineProfileMainViewAttentionButtonBinding(constraintLayout, constraintLayout, iconFontTextView, imageView, attentionLayout, goChatLayout, guideBubbleLayout, attentionText,
                                                                goChatText, guideText, bgView, gradientView);
                                                MethodTracer.o(29178);
                                                return mineProfileMainViewAttentionButtonBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvGoChat is absent, the walk stops right after tvAttention succeeds, id
        // equals R.id.tvGoChat, and the message ends with that resource's full name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29178);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileMainViewAttentionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29177);
        View inflate = inflater.inflate(R.layout.mine_profile_main_view_attention_button, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileMainViewAttentionButtonBinding bind = bind(inflate);
        MethodTracer.o(29177);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29179);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29179);
        return rootLayout;
    }
}
