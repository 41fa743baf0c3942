/*
 * Binds the mine_profile_main_view_user_info_state layout, whose root is a ConstraintLayout
 * holding eight required child views, several of them module widgets such as the identity, video
 * and voice bar views. inflate builds the tree unattached, optionally adds it to the parent, and
 * passes the root to bind. bind looks up each child in a fixed order and builds the binding only
 * when every one is found. On the first missing child, bind closes its MethodTracer pair and
 * throws a NullPointerException naming that view.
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
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainCloseRelationCarouselView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainUserInfoIdentityView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainUserInfoVideoView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainUserInfoVoiceBarView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

/**
 * All ten fields are final; when built by bind, rootView and rootLayout refer to the same root
 * view.
 */
public final class MineProfileMainViewUserInfoStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MineProfileMainCloseRelationCarouselView closeRelationCarouseView;
    @NonNull
    public final ImageView ivNobleIcon;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final SpiderShiningTextView tvUserName;
    @NonNull
    public final MineProfileMainUserInfoIdentityView userIdentityView;
    @NonNull
    public final MineProfileMainUserInfoVideoView videoView;
    @NonNull
    public final MineProfileMainUserInfoVoiceBarView voiceView;

    public MineProfileMainViewUserInfoStateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull MineProfileMainCloseRelationCarouselView closeRelationCarouseView, @NonNull ImageView ivNobleIcon, @NonNull LinearLayout llContainer, @NonNull TextView tvNickName, @NonNull SpiderShiningTextView tvUserName, @NonNull MineProfileMainUserInfoIdentityView userIdentityView, @NonNull MineProfileMainUserInfoVideoView videoView, @NonNull MineProfileMainUserInfoVoiceBarView voiceView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeRelationCarouseView = closeRelationCarouseView;
        this.ivNobleIcon = ivNobleIcon;
        this.llContainer = llContainer;
        this.tvNickName = tvNickName;
        this.tvUserName = tvUserName;
        this.userIdentityView = userIdentityView;
        this.videoView = videoView;
        this.voiceView = voiceView;
    }

    @NonNull
    public static MineProfileMainViewUserInfoStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29207);
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent, while keeping the root unattached until the check below.
        View root = inflater.inflate(R.layout.mine_profile_main_view_user_info_state, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a failing bind leaves the root already added to
            // parent.
            parent.addView(root);
        }
        MineProfileMainViewUserInfoStateBinding bind = bind(root);
        MethodTracer.o(29207);
        return bind;
    }

    @NonNull
    public static MineProfileMainViewUserInfoStateBinding bind(@NonNull View rootView) {
        MethodTracer.i(29208);
        // Here the cast comes before the first lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException rather than with the missing-view message.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id is reassigned just before every lookup so that, on failure, it names the view that
        // was not found. For example, a missing videoView leaves id at R.id.videoView, and
        // voiceView is never searched.
        int id = R.id.closeRelationCarouseView;
        // The cast assumes the view found under this ID is a
        // MineProfileMainCloseRelationCarouselView. A view of another type would throw
        // ClassCastException instead of being reported as missing.
        MineProfileMainCloseRelationCarouselView closeRelationCarouseView = (MineProfileMainCloseRelationCarouselView) ViewBindings.findChildViewById(rootView, id);
        if (closeRelationCarouseView != null) {
            id = R.id.ivNobleIcon;
            ImageView ivNobleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNobleIcon != null) {
                id = R.id.llContainer;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContainer != null) {
                    id = R.id.tvNickName;
                    TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNickName != null) {
                        id = R.id.tvUserName;
                        SpiderShiningTextView tvUserName = (SpiderShiningTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvUserName != null) {
                            id = R.id.userIdentityView;
                            MineProfileMainUserInfoIdentityView userIdentityView = (MineProfileMainUserInfoIdentityView) ViewBindings.findChildViewById(rootView, id);
                            if (userIdentityView != null) {
                                id = R.id.videoView;
                                MineProfileMainUserInfoVideoView videoView = (MineProfileMainUserInfoVideoView) ViewBindings.findChildViewById(rootView, id);
                                if (videoView != null) {
                                    id = R.id.voiceView;
                                    MineProfileMainUserInfoVoiceBarView voiceView = (MineProfileMainUserInfoVoiceBarView) ViewBindings.findChildViewById(rootView, id);
                                    if (voiceView != null) {
                                        // rootLayout fills both the rootView and the rootLayout
                                        // parameters.
                                        MineProfileMainViewUserInfoStateBinding mineProfileMainViewUserInfoStateBinding = new MineProfileMainViewUserInfoStateBinding(rootLayout, rootLayout, closeRelationCarouseView, ivNobleIcon, llContainer, tvNickName, tvUserName, userIdentityView, videoView, voiceView);
                                        MethodTracer.o(29208);
                                        return mineProfileMainViewUserInfoStateBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName expands id into its full resource name
        // for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29208);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29209);
        // getRoot delegates to getRootView and returns the same ConstraintLayout, typed as View
        // for the interface.
        ConstraintLayout root = getRootView();
        MethodTracer.o(29209);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
