/*
 * Binds the topic option list layout: a ConstraintLayout root with a LinearLayout container, an
 * add-option text and two plain marker views. inflate creates the root, and bind resolves the four
 * children in the order llContainer, tvAddOption, viewBlock, viewLogo. The binding is returned
 * only when all four are present; otherwise the first missing id is named in an exception.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewTopicOptionLayoutBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final ConstraintLayout rootLayout;

    /**
     * 容器布局
     */
    public final LinearLayout containerLayout;

    /**
     * 添加选项文本
     */
    public final TextView addOptionText;

    /**
     * 阻止视图
     */
    public final View blockView;

    /**
     * 标志视图
     */
    public final View logoView;

    /**
     * Stores the views unchecked; going through bind guarantees non-null children.
     */
    public LiveRoomOperationVoteViewTopicOptionLayoutBinding(ConstraintLayout rootLayout, LinearLayout containerLayout, TextView addOptionText, View blockView, View logoView) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.addOptionText = addOptionText;
        this.blockView = blockView;
        this.logoView = logoView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18703);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18703);
        return root;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is inflated unattached so parent only lends layout parameters; attachToParent
     * true adds the view explicitly and needs a non-null parent.
     */
    public static LiveRoomOperationVoteViewTopicOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18701);
        View root = inflater.inflate(R.layout.live_room_operation_vote_view_topic_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteViewTopicOptionLayoutBinding binding = bind(root);
        MethodTracer.o(18701);
        return binding;
    }

    public static LiveRoomOperationVoteViewTopicOptionLayoutBinding bind(View rootView) {
        MethodTracer.i(18702);
        int id;
        // id is reassigned before each lookup so a break leaves the failing id; for example, with
        // tvAddOption and viewLogo missing, llContainer is found and the message names
        // tvAddOption.
        missingId: {
            id = R.id.llContainer;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.tvAddOption;
            TextView addOptionText = ViewBindings.findChildViewById(rootView, id);
            if (addOptionText == null) {
                break missingId;
            }

            id = R.id.viewBlock;
            // blockView and logoView are typed as View, so these two lookups accept any view class
            // and can only fail by absence, unlike the LinearLayout and TextView lookups above.
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView == null) {
                break missingId;
            }

            id = R.id.viewLogo;
            View logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            LiveRoomOperationVoteViewTopicOptionLayoutBinding binding = new LiveRoomOperationVoteViewTopicOptionLayoutBinding((ConstraintLayout) rootView, containerLayout, addOptionText, blockView, logoView);
            MethodTracer.o(18702);
            return binding;
        }
        // Reached only by break; the failed id becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18702);
        throw nullPointerException;
    }
}
