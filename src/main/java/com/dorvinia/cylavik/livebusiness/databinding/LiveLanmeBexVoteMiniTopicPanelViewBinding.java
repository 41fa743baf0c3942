/*
 * Binds the five views of the mini topic-vote panel layout to final fields: three images, a
 * CommonNoTouchRecyclerView and a countdown text. inflate adds the layout into a supplied parent
 * and calls bind on that parent. bind resolves each id under the root in a fixed order. It either
 * builds the instance or throws an exception naming the first id it could not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.CommonNoTouchRecyclerView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteMiniTopicPanelViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivMiniIcon;
    @NonNull
    public final ImageView ivMiniVs;
    @NonNull
    public final CommonNoTouchRecyclerView rvOptionList;
    @NonNull
    public final TextView tvCountdown;

    public LiveLanmeBexVoteMiniTopicPanelViewBinding(@NonNull View rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivMiniIcon, @NonNull ImageView ivMiniVs, @NonNull CommonNoTouchRecyclerView rvOptionList, @NonNull TextView tvCountdown) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivMiniIcon = ivMiniIcon;
        this.ivMiniVs = ivMiniVs;
        this.rvOptionList = rvOptionList;
        this.tvCountdown = tvCountdown;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The nested lookups run ivBackground, ivMiniIcon, ivMiniVs, rvOptionList, then tvCountdown.
     * The constructor is called only inside the innermost check, and a null at any level drops
     * through to the throw below.
     */
    @NonNull
    public static LiveLanmeBexVoteMiniTopicPanelViewBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that the exception can name the missing view.
        int id;
        // Both exits call MethodTracer.o with this same number, and the throw path does so before
        // throwing.
        MethodTracer.i(18997);
        id = R.id.ivBackground;
        ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBackground != null) {
            id = R.id.ivMiniIcon;
            ImageView ivMiniIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMiniIcon != null) {
                id = R.id.ivMiniVs;
                ImageView ivMiniVs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivMiniVs != null) {
                    id = R.id.rvOptionList;
                    CommonNoTouchRecyclerView rvOptionList = (CommonNoTouchRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvOptionList != null) {
                        id = R.id.tvCountdown;
                        TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCountdown != null) {
                            LiveLanmeBexVoteMiniTopicPanelViewBinding liveLanmeBexVoteMiniTopicPanelViewBinding = new LiveLanmeBexVoteMiniTopicPanelViewBinding(rootView, ivBackground, ivMiniIcon, ivMiniVs, rvOptionList, tvCountdown);
                            MethodTracer.o(18997);
                            return liveLanmeBexVoteMiniTopicPanelViewBinding;
                        }
                    }
                }
            }
        }
        // Example: if the first three images resolve but rvOptionList does not, id is still
        // R.id.rvOptionList and the message ends with its full resource name. In that case
        // tvCountdown is never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18997);
        throw nullPointerException;
    }

    @NonNull
    public static LiveLanmeBexVoteMiniTopicPanelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18996);
        if (parent != null) {
            inflater.inflate(R.layout.live_room_seating_vote_mini_topic_panel_view, parent);
            LiveLanmeBexVoteMiniTopicPanelViewBinding bind = bind(parent);
            MethodTracer.o(18996);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18996);
        throw nullPointerException;
    }
}
